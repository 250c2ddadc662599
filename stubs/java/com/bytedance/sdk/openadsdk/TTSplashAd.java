/*
 * Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK: only the members the app
 * calls. No network: a slot whose code id is empty or starts with "none" gets no ad (onError), so
 * the caller's fallback runs; any other id is filled with a plain view saying it is an ad, and the
 * SDK's callbacks follow in their order on the main Handler.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A splash ad: shown for SHOW_MS, then over; its skip control ends it at once. */
public class TTSplashAd {
    public static final int SHOW_MS = 3000;

    private final LinearLayout view;
    private final TextView skip;

    TTSplashAd(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        skip = new TextView(context);
        skip.setText("跳过");
        view.addView(skip);
        view.addView(TTAdNative.adView(context, "splash"), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        Runnable over = listener::onAdTimeOver;
        view.getChildAt(1).setOnClickListener(v -> listener.onAdClicked(v, 0));
        skip.setOnClickListener(v -> {
            TTAdNative.MAIN.removeCallbacks(over);
            listener.onAdSkip();
        });
        TTAdNative.MAIN.post(() -> listener.onAdShow(view, 0));
        TTAdNative.MAIN.postDelayed(over, SHOW_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
