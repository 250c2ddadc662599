/*
 * Shows a centered item_video_end layer over a dimmed background, through a lazily created shared
 * instance. It appears only when the SPUtils string under key 开启公众号广告 equals 开启广告. It builds a new
 * layer only when none is showing, and dismissing clears the static instance so getInstance builds
 * a new one.
 */
package com.alveria.mtb.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.alveria.mtb.R;

import com.blankj.utilcode.util.SPUtils;


import per.goweii.anylayer.AnyLayer;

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
            if(anyLayer.isShow()){
                anyLayer.dismiss();
            }
        }
    }

    public boolean iShow(){
        if(anyLayer==null)
            return  false;
        return anyLayer.isShow();
    }

    public void showLoad(Context context ){
        // The flag check runs before everything else. Its empty-string default never matches, so
        // nothing appears unless the key holds exactly 开启广告.
        if(!SPUtils.getInstance().getString("开启公众号广告","").equals("开启广告")){
           return;
        }

        if (context==null)return;
        if(anyLayer!=null){
            if(anyLayer.isShow()){
                return;
            }
        }
        // #30000000 is black at alpha 0x30, which is 48/255 or about 19% opacity.
        anyLayer = AnyLayer.with(context)
                .contentView(R.layout.item_video_end)
                .backgroundColorInt(Color.parseColor("#30000000"))
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
               .cancelableOnClickKeyBack(true);
        anyLayer.show();
        anyLayer.onLayerDismissListener(new AnyLayer.OnLayerDismissListener() {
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
