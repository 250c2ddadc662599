package com.alveria.mtb;

import android.app.Application;

/**
 * The program starts here; what it starts at launch is added by the issues that need it.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
