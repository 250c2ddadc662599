/*
 * Stand-in for the GDT (Tencent Youlianghui, com.qq.e) ad SDK: only the members the app calls.
 * No network: a position id that is empty or starts with "none" gets no ad (onNoAD / onError),
 * so the caller's fallback runs; any other id is filled with a plain view saying it is an ad, and
 * the SDK's callbacks follow in their order on the main Handler.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * A reward video: loadAD() loads it, showAD() plays it in a dialog; after VIDEO_MS the reward is
 * granted, the video is complete and the ad closes. Closing it earlier grants nothing.
 */
public class RewardVideoAD {
    public static final int VIDEO_MS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (posId == null || posId.isEmpty() || posId.startsWith("none")) {
                listener.onError(new AdError(5004, "no ad for position '" + posId + "'"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        if (!loaded) return;
        loaded = false;
        TextView ad = new TextView(activity);
        ad.setText("广告 (GDT reward video)");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setMinHeight(400);
        ad.setOnClickListener(v -> listener.onADClick());
        Dialog dialog = new Dialog(activity);
        Runnable end = () -> {
            listener.onReward();
            listener.onVideoComplete();
            dialog.dismiss();
        };
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            main.removeCallbacks(end);
            listener.onADClose();
        });
        dialog.show();
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        });
        main.postDelayed(end, VIDEO_MS);
    }
}
