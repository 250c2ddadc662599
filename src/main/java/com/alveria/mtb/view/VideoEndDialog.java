package com.alveria.mtb.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.alveria.mtb.R;

import f.b.a.b.c_2;

import n.a.a.b_2;

import per.goweii.anylayer.AnyLayer;

/**
 * Centered end-of-video layer, reached through one static instance that is cleared on dismiss.
 */
public class VideoEndDialog {

    public static VideoEndDialog webViewPresenter;//单例模式

    public  AnyLayer anyLayer;
    public Context context;
    public VideoEndDialog(Context context) {
       this.context = context;
    }
    public synchronized static VideoEndDialog getInstance(Context context)
    {
        if(webViewPresenter == null){
            webViewPresenter = new VideoEndDialog(context);
        }
        return webViewPresenter;
    }

    public void destory(){
        if(anyLayer!=null){
            if(anyLayer.f()){
                anyLayer.a();
            }
        }
    }

    public boolean iShow(){
        if(anyLayer==null)
            return  false;
        return anyLayer.f();
    }

    public void showLoad(Context context ){
        // This gate runs before the context check. Unless the value read for "开启公众号广告" equals
        // "开启广告", nothing is built.
        if(!c_2.c().a("开启公众号广告","").equals("开启广告")){
           return;
        }

        if (context==null)return;
        if(anyLayer!=null){
            if(anyLayer.f()){
                return;
            }
        }
        anyLayer = AnyLayer.b(context)
                .i(R.layout.item_video_end)
                .b(Color.parseColor("#30000000"))
                .k(Gravity.CENTER)
                .b(true)
               .a(true);
        anyLayer.h();
        // Clearing the static field lets the next getInstance create a new instance.
        anyLayer.a(new b_2.o_2() {
            @Override
            public void onDismissing(AnyLayer anyLayer) {

            }

            @Override
            public void onDismissed(AnyLayer anyLayer) {
                webViewPresenter = null;
            }
        });
    }
}
