/*
 * Stand-in for the GDT (Tencent Youlianghui, com.qq.e) ad SDK: only the members the app calls.
 * No network: a position id that is empty or starts with "none" gets no ad (onNoAD / onError),
 * so the caller's fallback runs; any other id is filled with a plain view saying it is an ad, and
 * the SDK's callbacks follow in their order on the main Handler.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/** Loads native express ads: views the caller places and renders. */
public class NativeExpressAD {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final ADSize size;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        MAIN.post(() -> {
            if (posId == null || posId.isEmpty() || posId.startsWith("none")) {
                listener.onNoAD(new AdError(5004, "no ad for position '" + posId + "'"));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) views.add(new NativeExpressADView(context, size, listener));
            listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);
    }
}
