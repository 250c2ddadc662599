package com.alveria.mtb;

import android.app.Application;

import com.alveria.mtb.utils.maneger.ConfigNetManager;
import com.blankj.utilcode.util.Utils;

/**
 * The program starts here: the utilities, then the remote config from the backend.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ConfigNetManager.getConfig();
    }
}
