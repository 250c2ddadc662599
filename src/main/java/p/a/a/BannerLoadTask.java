/*
 * Loads one CSJ express banner when run. The slot's accepted width is the container's current
 * width in dp, the ad is requested through FuMiAd.csjAdManager, and after a successful render its
 * view replaces whatever the container held. When hasGdt is set, a load error falls back to
 * FuMiAd.loadGdtBanner with the same activity, container and listener. Render failures and
 * exceptions go to the listener only. FuMiAd.config and FuMiAd.csjAdManager must be set before
 * run.
 */
package p.a.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import pro.elrevio.fumiad.FuMiAd;

/** Loads a CSJ express banner into the container; on a failure loads GDT's when hasGdt says so. */
public class BannerLoadTask implements Runnable {
    public final ViewGroup container;
    public final Activity activity;
    public final boolean hasGdt;
    public final BannerAdListener listener;

    public BannerLoadTask(ViewGroup container, Activity activity, boolean hasGdt, BannerAdListener listener) {
        this.container = container;
        this.activity = activity;
        this.hasGdt = hasGdt;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The width is read when run executes, so a container not yet laid out has width 0 and
            // the slot asks for 0 dp. Example: 1080 px at density 3.0 gives 360 dp.
            float density = container.getResources().getDisplayMetrics().density;
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(FuMiAd.config.csjBannerId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(container.getWidth() / density, 0)
                    .build();
            FuMiAd.csjAdManager.createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    // The fallback receives false as its third argument. Without hasGdt, the CSJ
                    // message goes to the listener prefixed with csjBanner.
                    if (hasGdt) {
                        FuMiAd.loadGdtBanner(activity, container, false, listener);
                    } else {
                        listener.onError("csjBanner" + message);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // One ad was requested, so only the first in the list is used.
                    TTNativeExpressAd ad = list.get(0);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            listener.onAdClick();
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            listener.onAdShow();
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            listener.onError("csjBannerRenderFail" + msg);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // The container is cleared first, so a repeated run replaces the old
                            // banner instead of stacking a second one.
                            container.removeAllViews();
                            container.addView(view);
                        }

                        @Override
                        public void onAdDismiss() {
                            container.removeAllViews();
                            listener.onAdClose();
                        }
                    });
                    ad.render();
                }
            });
        } catch (Exception e) {
            // This covers only what throws while run builds the slot and starts the load;
            // callbacks the SDK makes after run returns are outside this try.
            listener.onError("csjBanner未知异常" + FuMiAd.stackTraceOf(e));
            e.printStackTrace();
        }
    }
}
