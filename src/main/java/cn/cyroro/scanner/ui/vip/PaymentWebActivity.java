/*
 * Loads a URL passed in the intent inside a full-size AgentWeb view, under a colored status bar
 * with light icons. actionStart is the only way the URL gets in; initData reads it and loads it
 * straight away.
 */
package cn.cyroro.scanner.ui.vip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;

import com.just.agentweb.AgentWeb;

import app.util.StatusBarUtils;

import com.jaeger.library.StatusBarUtil;

public class PaymentWebActivity extends BaseActivity {

    public static void actionStart(Activity context, String url) {
        Intent intent = new Intent(context, PaymentWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_web;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initStatusBar() {
        // An alpha of 0 leaves the status bar the plain given color, with no dark overlay.
        StatusBarUtil.setColor(this, Color.parseColor("#5B86E5"), 0);
        StatusBarUtils.clearStatusBarDarkIcon(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        LinearLayout mWebLayout = findViewById(R.id.ll_web_layout);
        String url = getIntent().getStringExtra("url");
        // A size of -1 in LayoutParams is MATCH_PARENT, so the web view fills ll_web_layout and
        // shows the default progress indicator while loading.
        AgentWeb.with(this)
                .setAgentWebParent(mWebLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }
}
