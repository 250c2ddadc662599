package com.alveria.mtb;

import android.app.Application;

import com.arialyy.aria.core.Aria;

import pro.elrevio.fumiad.FuMiAd;

/**
 * The program starts here; what it starts at launch is added by the issues that need it.
 * The ad library starts with the app's user name at its config server (setting fumiad.user).
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Aria.init(this);
        FuMiAd.initSdk(this, System.getProperty("fumiad.user", "mtb"));
    }
}
