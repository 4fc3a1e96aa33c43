/*
 * A screen that shows one web page: actionStart puts the address and the title into the Intent
 * extras "url" and "title", and onCreate reads them back, sets the title, and loads the address in
 * a WebView it builds in code with JavaScript turned on.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Web page of the chat module (the WeChat service link), titled as asked.
 */
public class BrowserXingActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, BrowserXingActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links clicked in the page load inside this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
