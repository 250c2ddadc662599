/*
 * Stand-in for the GDT (Tencent Youlianghui, com.qq.e) ad SDK: only the members the app calls.
 * No network: a position id that is empty or starts with "none" gets no ad (onNoAD / onError),
 * so the caller's fallback runs; any other id is filled with a plain view saying it is an ad, and
 * the SDK's callbacks follow in their order on the main Handler.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/** A banner view: loadAD() fills it with the ad, which then counts as exposed. */
public class UnifiedBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (posId == null || posId.isEmpty() || posId.startsWith("none")) {
                listener.onNoAD(new AdError(5004, "no ad for position '" + posId + "'"));
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("广告 (GDT banner)");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setMinHeight(120);
            ad.setOnClickListener(v -> listener.onADClicked());
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            listener.onADReceive();
            main.post(listener::onADExposure);
        });
    }
}
