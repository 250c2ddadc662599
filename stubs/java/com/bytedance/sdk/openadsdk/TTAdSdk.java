/*
 * Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK: only the members the app
 * calls. No network: a slot whose code id is empty or starts with "none" gets no ad (onError), so
 * the caller's fallback runs; any other id is filled with a plain view saying it is an ad, and the
 * SDK's callbacks follow in their order on the main Handler.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    /** Starts the SDK for the app; an empty app id is refused. */
    public static TTAdManager init(Context context, TTAdConfig config) {
        if (config.appId == null || config.appId.isEmpty()) {
            throw new IllegalArgumentException("CSJ app id is empty");
        }
        return new TTAdManager(config);
    }
}
