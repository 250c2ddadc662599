// Stand-in for xgway's ShareUtils (not served): shares a web page to one platform through
// Umeng's ShareAction.
package com.xgway.sharelibrary;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    public static void shareQQ(Activity activity, String url, String title, String description, String imageUrl, UMShareListener listener) {
        shareWeb(activity, SHARE_MEDIA.QQ, url, title, description, imageUrl, listener);
    }

    public static void shareWeixin(Activity activity, String url, String title, String description, String imageUrl, UMShareListener listener) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN, url, title, description, imageUrl, listener);
    }

    public static void shareWeixinCircle(Activity activity, String url, String title, String description, String imageUrl, UMShareListener listener) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, title, description, imageUrl, listener);
    }

    private static void shareWeb(Activity activity, SHARE_MEDIA platform, String url, String title, String description, String imageUrl, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}
