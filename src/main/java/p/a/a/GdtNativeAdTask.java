/*
 * Loads one GDT native express ad when run. The id comes from gdtNativeHorizontalId or
 * gdtNativeVerticalId according to isYuanShengHeng, the size asks for full width and automatic
 * height, and loadAD(1) starts the request. The loaded view is added to the container before
 * render is called, so it is already in place when rendering ends. When no ad comes back, hasCsj
 * decides between FuMiAd.loadCsjNativeAd with the same activity, container, flag and listener plus
 * false, or an error sent to the listener.
 */
package p.a.a;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import pro.elrevio.fumiad.FuMiAd;

/**
 * Loads a GDT native express ad (the horizontal or the vertical slot) into the container; on a
 * failure loads CSJ's when hasCsj says so.
 */
public class GdtNativeAdTask implements Runnable {
    public final boolean isYuanShengHeng;
    public final ViewGroup container;
    public final Activity activity;
    public final NativeAdListener listener;
    /**
     * Checked only in onNoAD; render failures never fall back.
     */
    public final boolean hasCsj;

    public GdtNativeAdTask(boolean isYuanShengHeng, ViewGroup container, Activity activity,
                           NativeAdListener listener, boolean hasCsj) {
        this.isYuanShengHeng = isYuanShengHeng;
        this.container = container;
        this.activity = activity;
        this.listener = listener;
        this.hasCsj = hasCsj;
    }

    @Override
    public void run() {
        try {
            String id = isYuanShengHeng ? FuMiAd.config.gdtNativeHorizontalId() : FuMiAd.config.gdtNativeVerticalId();
            new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), id,
                    new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onNoAD(AdError error) {
                            if (hasCsj) {
                                FuMiAd.loadCsjNativeAd(activity, container, isYuanShengHeng, false, listener);
                            } else {
                                listener.onError("gdtNative" + error.getErrorMsg());
                            }
                        }

                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            // Only the first view is used, since one ad was requested.
                            NativeExpressADView view = list.get(0);
                            // Here the view is added before rendering, whereas the CSJ tasks add
                            // it only after a successful render. Old children are removed first,
                            // so one ad remains.
                            container.removeAllViews();
                            container.addView(view);
                            view.render();
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView view) {
                            listener.onError("gdtNativeRenderFail");
                        }

                        // Left empty because the view was already placed in onADLoaded.
                        @Override
                        public void onRenderSuccess(NativeExpressADView view) {
                        }

                        // Show is reported on exposure, not on render.
                        @Override
                        public void onADExposure(NativeExpressADView view) {
                            listener.onAdShow();
                        }

                        @Override
                        public void onADClicked(NativeExpressADView view) {
                            listener.onAdClick();
                        }
                    }).loadAD(1);
        } catch (Exception e) {
            // Catches what throws while run creates and starts the ad, not exceptions in later
            // callbacks.
            listener.onError("gdtNative未知异常" + FuMiAd.stackTraceOf(e));
            e.printStackTrace();
        }
    }
}
