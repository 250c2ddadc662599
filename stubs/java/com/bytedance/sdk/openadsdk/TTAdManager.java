/*
 * Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK: only the members the app
 * calls. No network: a slot whose code id is empty or starts with "none" gets no ad (onError), so
 * the caller's fallback runs; any other id is filled with a plain view saying it is an ad, and the
 * SDK's callbacks follow in their order on the main Handler.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
