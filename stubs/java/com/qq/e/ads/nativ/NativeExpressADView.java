/*
 * Stand-in for the GDT (Tencent Youlianghui, com.qq.e) ad SDK: only the members the app calls.
 * No network: a position id that is empty or starts with "none" gets no ad (onNoAD / onError),
 * so the caller's fallback runs; any other id is filled with a plain view saying it is an ad, and
 * the SDK's callbacks follow in their order on the main Handler.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** One native express ad's view: render() draws the ad, which then counts as exposed. */
public class NativeExpressADView extends FrameLayout {
    private final ADSize size;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
    }

    public void render() {
        NativeExpressAD.MAIN.post(() -> {
            TextView ad = new TextView(getContext());
            ad.setText("广告 (GDT native)");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setMinHeight(size.height > 0 ? size.height : 200);
            ad.setOnClickListener(v -> listener.onADClicked(this));
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            listener.onRenderSuccess(this);
            NativeExpressAD.MAIN.post(() -> listener.onADExposure(this));
        });
    }
}
