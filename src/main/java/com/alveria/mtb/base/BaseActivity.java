package com.alveria.mtb.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. Subclasses set their layout and bind their views before
 * super.onCreate, which then runs initData, initAdapter and initView in that order.
 */
public class BaseActivity extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initAdapter();
        initView();
    }

    public void initData() {
    }

    public void initAdapter() {
    }

    public void initView() {
    }
}
