/*
 * Offers a bottom share sheet that sends one fixed link, title, description and image to WeChat,
 * WeChat Moments, QQ or QZone. WeChat, Moments and QQ go through ShareUtils, while QZone builds a
 * UMeng ShareAction directly. QQ and QZone first ask for the storage permission through
 * RxPermissions. All four paths report to one UMShareListener, which shows result toasts and
 * records QQ and QZONE successes as flags in SPUtils.
 */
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

import com.blankj.utilcode.util.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import per.goweii.anylayer.AnyLayer;

/**
 * Bottom share sheet. It is built and shown in the constructor, so each new QRDialog
 * creates its own layer.
 */
public class QRDialog {
    /**
     * Description text sent with every share.
     */
    public String con="舞图邦，好多小姐姐都在这！";
    /**
     * The link is read from SPUtils key WTBSHARL, with a default, once per QRDialog object. Later
     * changes to that key only affect dialogs created afterwards.
     */
    public String url= SPUtils.getInstance().getString("WTBSHARL","http://share.example/app/index.html");
    /**
     * Remote thumbnail URL passed to the WeChat, Moments and QQ shares.
     */
    public String urlpng="https://cdn.example/app/ic_app_launcher.png";
    public String title="舞图邦";
    public Context mContext;
  /**
   * context must be an Activity, because every handler casts it and otherwise throws
   * ClassCastException on click. color is not read.
   */
  public   QRDialog(final Context context, int color){
          mContext = context;
          // Bottom-anchored layer from dialog_qr_layout. No touch-outside or back-key options are
          // set here, unlike the other dialogs.
          final AnyLayer anyLayer= AnyLayer.with(context).contentView(R.layout.dialog_qr_layout).gravity(Gravity.BOTTOM);
          anyLayer.getView(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Starts the share and closes the sheet at once; the outcome arrives later
                  // through umShareListener.
                  ShareUtils.shareWeixin((Activity) context,url,title,con,urlpng,umShareListener);
                  anyLayer.dismiss();
              }
          });
        anyLayer.getView(R.id.tv_wx_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareWeixinCircle((Activity) context,url,title,con,urlpng,umShareListener);
                anyLayer.dismiss();
            }
        });
        anyLayer.getView(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ waits for the storage permission, but dismiss() runs right after subscribing,
                // without waiting for the result.
                new RxPermissions((Activity) context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            ShareUtils.shareQQ((Activity) context, url, title, con,urlpng,umShareListener);
                        } else {
                            ToastUtils.showShort("权限获取失败");
                        }
                    }
                });
                anyLayer.dismiss();
            }
        });
        anyLayer.getView(R.id.tv_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QZone builds its own UMWeb with the bundled launcher icon as thumb instead of
                // urlpng. Here dismiss() runs inside accept, after either outcome.
                new RxPermissions((Activity) context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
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
                            ToastUtils.showShort("权限获取失败");
                        }
                        anyLayer.dismiss();
                    }
                });
            }
        });
        anyLayer.getView(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button only dismisses the layer.
                anyLayer.dismiss();
            }
        });


        anyLayer.show();
    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when the handlers above are wired up. All four share paths use this same listener.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Matches on the platform's string form. Only QQ and QZONE successes set persistent
            // true flags, which this code never clears. The two log lines that follow print both
            // flags after the update.
            if(platform.toString().equals("QQ")){
                SPUtils.getInstance().put("QQ",true);
            }
            if(platform.toString().equals("QZONE")){
                SPUtils.getInstance().put("QZONE",true);
            }
            LogUtils.e("QQ",SPUtils.getInstance().getBoolean("QQ",false));
            LogUtils.e("QZONE",SPUtils.getInstance().getBoolean("QZONE",false));
            ToastUtils.showShort("分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Error and cancel show the same failure toast; only errors also log the throwable's
            // message.
            ToastUtils.showShort("分享失败");
            LogUtils.e(t.getMessage());
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享失败");
        }
    };


}
