/*
 * Shows the about screen: once the layout is set and the base activity is created, the version
 * line reads "版本" followed by the installed app's version name.
 */
package com.alveria.mtb.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;

/**
 * The app's name and version.
 */
public class AboutActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.about_version)).setText("版本 " + AppUtils.getAppVersionName());
    }
}
