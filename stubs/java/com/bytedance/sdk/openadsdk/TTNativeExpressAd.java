/*
 * Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK: only the members the app
 * calls. No network: a slot whose code id is empty or starts with "none" gets no ad (onError), so
 * the caller's fallback runs; any other id is filled with a plain view saying it is an ad, and the
 * SDK's callbacks follow in their order on the main Handler.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * An express ad (banner, native or interstitial): render() hands over its view, then it counts
 * as shown; an interstitial shows the view in a dialog whose closing dismisses the ad.
 */
public class TTNativeExpressAd {
    private final TextView view;
    private final AdSlot slot;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot, String kind) {
        this.slot = slot;
        view = TTAdNative.adView(context, kind);
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdNative.MAIN.post(() -> {
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            TTAdNative.MAIN.post(() -> listener.onAdShow(view, 0));
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        dialog.show();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
