/*
 * Splash screen that either goes straight on or first shows a full-screen ad in a container and
 * moves on when the ad reports completion. The ad is skipped when the stored ADVERTISINGSWITCH
 * value is "0" or when IntergraTaskManager.OpenScreenAdvertisingRelief returns true. Every path
 * ends in GoActivity, which starts MainActivity only if it is not already in the activity stack
 * and then finishes this screen.
 */
package com.alveria.mtb.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveria.mtb.MainActivity;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.utils.maneger.IntergraTaskManager;

import com.blankj.utilcode.util.SPUtils;

import p.a.a.SplashCallback;

import pro.elrevio.fumiad.FuMiAd;

public class WelcomeActivity extends BaseActivity {
    public FrameLayout mSplashContainer;
    private void GoActivity(){
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            ActivityUtils.startActivity(MainActivity.class);
        }
        // Closed either way: a main screen already open shows again beneath it.
        finish();

    }

    /**
     * 加载欢迎页广告
     */
    private void loadSplashAd() {
        // onComplete is the only way on from the ad; the screen stays until it fires.
        FuMiAd.showFullScreenAd(WelcomeActivity.this, mSplashContainer, new SplashCallback() {
            @Override
            public void onComplete(String id) {
                GoActivity();
                Log.e(TAG, "onComplete: "+id);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//ADVERTISINGSWITCH(广告开关)为"0"时跳过广告

        if(SPUtils.getInstance().getString("ADVERTISINGSWITCH").equals("0")){
            // This path returns before full screen, layout or binding, so no view is ever shown.
            GoActivity();
            return;
        }
        ScreenUtils.setFullScreen(this);

        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        mSplashContainer = findViewById(R.id.splash_container);
        if(IntergraTaskManager.getInstance().OpenScreenAdvertisingRelief()){
            GoActivity();
            return;
        }
        loadSplashAd();
    }


}
