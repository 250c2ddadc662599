/*
 * Stand-in for the GDT (Tencent Youlianghui, com.qq.e) ad SDK: only the members the app calls.
 * No network: a position id that is empty or starts with "none" gets no ad (onNoAD / onError),
 * so the caller's fallback runs; any other id is filled with a plain view saying it is an ad, and
 * the SDK's callbacks follow in their order on the main Handler.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK for the app; false for an empty app id. */
    public boolean initWith(Context context, String appId) {
        if (appId == null || appId.isEmpty()) return false;
        this.appId = appId;
        return true;
    }
}
