package com.alveria.mtb.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xgway.sharelibrary.ShareUtils;
import com.alveria.mtb.R;

import f.b.a.b.c_2;
import f.n.a.b_2;

import g.a.n0.g_2;

import per.goweii.anylayer.AnyLayer;

/**
 * Bottom share sheet. It is built and h() is called in the constructor, so each new QRDialog
 * creates its own layer.
 */
public class QRDialog {
    public String con="舞图邦，好多小姐姐都在这！";
    public String url= c_2.c().a("WTBSHARL","http://share.example/app/index.html");
    public String urlpng="https://cdn.example/app/ic_app_launcher.png";
    public String title="舞图邦";
    public Context mContext;
  /**
   * context must be an Activity, because every handler casts it and otherwise throws
   * ClassCastException on click. resourceId is not read.
   */
  public   QRDialog(final Context context, int resourceId){
          mContext = context;
          final AnyLayer anyLayer= AnyLayer.b(context).i(R.layout.dialog_qr_layout).k(Gravity.BOTTOM);
          anyLayer.j(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  ShareUtils.c((Activity) context,url,title,con,urlpng,umShareListener);
                  anyLayer.a();
              }
          });
        anyLayer.j(R.id.tv_wx_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.d((Activity) context,url,title,con,urlpng,umShareListener);
                anyLayer.a();
            }
        });
        anyLayer.j(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ waits for the storage permission, but a() runs right after subscribing,
                // without waiting for the result.
                new b_2((Activity) context)
                .c(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new g_2<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            ShareUtils.a((Activity) context, url, title, con,urlpng,umShareListener);
                        } else {
                            ToastUtils.a("权限获取失败");
                        }
                    }
                });
                anyLayer.a();
            }
        });
        anyLayer.j(R.id.tv_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QZone builds its own UMWeb with the bundled launcher icon as thumb instead of
                // urlpng. Here a() runs inside accept, after either outcome.
                new b_2((Activity) context)
                .c(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new g_2<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);
                            web.setThumb(new UMImage((Activity) context, R.mipmap.ic_app_launcher));
                            web.setDescription(con);
                            new ShareAction((Activity) context)
                                    .setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        } else {
                            ToastUtils.a("权限获取失败");
                        }
                        anyLayer.a();
                    }
                });
            }
        });
        anyLayer.j(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anyLayer.a();
            }
        });


        anyLayer.h();
    }

    /**
     * This is an instance initializer, so it is assigned before the constructor body creates the
     * handlers that pass it.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Compares the SHARE_MEDIA names. Only QQ and QZONE successes set a flag under a key
            // of the same name; other platforms only log and toast.
            if(platform.toString().equals("QQ")){
                c_2.c().b("QQ",true);
            }
            if(platform.toString().equals("QZONE")){
                c_2.c().b("QZONE",true);
            }
            LogUtils.c("QQ",c_2.c().a("QQ",false));
            LogUtils.c("QZONE",c_2.c().a("QZONE",false));
            ToastUtils.a("分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.a("分享失败");
            LogUtils.c(t.getMessage());
        }
        // A cancel shows the same failure toast as an error.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.a("分享失败");
        }
    };


}
