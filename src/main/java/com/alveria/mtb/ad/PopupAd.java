package com.alveria.mtb.ad;

import android.app.Activity;

import pro.elrevio.fumiad.FuMiAd;

/** The popup ad that screens show on opening: FuMiAd's interstitial. */
public class PopupAd {
    private static final PopupAd INSTANCE = new PopupAd();

    public static PopupAd getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        FuMiAd.showInterstitial(activity);
    }
}
