package com.alveria.mtb;

import android.app.Application;

import com.alveria.mtb.utils.maneger.ConfigNetManager;
import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.Utils;

import pro.elrevio.fumiad.FuMiAd;

/**
 * The program starts here: the utilities, the ad library with the app's user name at its config
 * server (setting fumiad.user), then the remote config from the backend.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Aria.init(this);
        FuMiAd.initSdk(this, System.getProperty("fumiad.user", "mtb"));
        ConfigNetManager.getConfig();
    }
}
