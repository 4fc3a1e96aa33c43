/*
 * Fixes the setup order of the module's screens. The layout is set before initView, so views can
 * be looked up there, and initData runs once those views exist.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen of the chat module: sets getLayoutId(), then initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is set before any subclass hook runs, so initView and initData can use it.
        mActivity = this;
        setContentView(getLayoutId());
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();
}
