/*
 * Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK: only the members the app
 * calls. No network: a slot whose code id is empty or starts with "none" gets no ad (onError), so
 * the caller's fallback runs; any other id is filled with a plain view saying it is an ad, and the
 * SDK's callbacks follow in their order on the main Handler.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** A full screen video: shown in a dialog; after VIDEO_MS the video is complete and the ad closes. */
public class TTFullScreenVideoAd {
    public static final int VIDEO_MS = 3000;

    private FullScreenVideoAdInteractionListener listener;
    private Dialog dialog;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (dialog != null) return;
        View view = TTAdNative.adView(activity, "full screen video");
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
        Runnable end = () -> {
            listener.onVideoComplete();
            dialog.dismiss();
        };
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            TTAdNative.MAIN.removeCallbacks(end);
            listener.onAdClose();
        });
        dialog.show();
        TTAdNative.MAIN.post(listener::onAdShow);
        TTAdNative.MAIN.postDelayed(end, VIDEO_MS);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onSkippedVideo();

        void onVideoComplete();

        void onAdClose();
    }
}
