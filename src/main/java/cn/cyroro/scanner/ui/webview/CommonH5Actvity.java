/*
 * Shows a web page in a full-screen WebView, started through static helpers that pack the URL,
 * title and display flags into the Intent. initView reads those extras, configures the WebView and
 * wires its clients, and initData then loads the URL. The page can close the screen through
 * JavaScript methods exposed under the name android. Back presses walk the WebView history before
 * finishing, and the pause, resume and destroy callbacks keep the WebView in step with the
 * activity lifecycle.
 */
package cn.cyroro.scanner.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.StringUtils;

import app.util.StatusBarUtils;

import com.jaeger.library.StatusBarUtil;

import java.lang.reflect.Method;

/**
 * The flag paused is shared by onPause and onResume so that only a WebView paused here gets
 * resumed.
 */
public class CommonH5Actvity extends BaseActivity {
    private String url;
    private String title;
    private WebView webView;
    private boolean isBarTitle;
    private boolean paused;
    private boolean isShowTitle = true;


    public static void startWithZoom(Activity activity, String url, String title, int textZoom) {
        launch(activity, url, title, true, textZoom);
    }

    /**
     * The zoom size is fixed at 250 here, and only the text-zoom flag is chosen by the caller.
     */
    public static void startWithTextZoom(Activity activity, String url, String title, boolean isTextZoom) {
        launch(activity, url, title, isTextZoom, 250);
    }

    public static void launch(Activity activity, String url, String title, boolean isTextZoom, int textZoom) {
        Intent intent = new Intent(activity, CommonH5Actvity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isTextZoom", isTextZoom);
        intent.putExtra("zoomSize", textZoom);
        activity.startActivity(intent);
    }

    public static void actionStart(Activity activity, String url, String title) {
        launch(activity, url, title, true, 250);
    }

    /**
     * No zoomSize extra is written here, and neither this method nor launch writes isShowTitle, so
     * initView falls back to true and the title bar stays visible.
     */
    public static void launchWithBarTitle(Activity activity, String url, String title, boolean isTextZoom, boolean isBarTitle) {
        Intent intent = new Intent(activity, CommonH5Actvity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isTextZoom", isTextZoom);
        intent.putExtra("isBarTitle", isBarTitle);
        activity.startActivity(intent);
    }

    public static void launchWithTitleOptions(Activity activity, String url, String title, boolean isTextZoom, boolean isBarTitle, boolean isShowTitle) {
        Intent intent = new Intent(activity, CommonH5Actvity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isTextZoom", isTextZoom);
        intent.putExtra("isBarTitle", isBarTitle);
        intent.putExtra("isShowTitle", isShowTitle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void closeActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        StatusBarUtils.clearStatusBarDarkIcon(CommonH5Actvity.this);
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @JavascriptInterface
    public void goDownload() {
    }

    /**
     * WebView calls bridge methods on its own background thread, so the finish is posted to the UI
     * thread.
     */
    @JavascriptInterface
    public void goBack() {
        runOnUiThread(this::finish);
    }

    @JavascriptInterface
    public void goClose() {
        runOnUiThread(this::finish);
    }


    @Override
    public void initData() {
        // This needs initView to have run first, because webView and url are only set there.
        webView.loadUrl(url);
    }

    @Override
    public void initView() {
        StatusBarUtils.clearStatusBarDarkIcon(CommonH5Actvity.this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        isBarTitle = getIntent().getBooleanExtra("isBarTitle", false);
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        webView = findViewById(R.id.mWebView);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Page scripts can reach this activity as window.android, for example
        // window.android.goClose().
        webView.addJavascriptInterface(this, "android");
        if (isBarTitle) {
            titleBar.setTitle(title);
        }
        // Mixed-content modes only exist from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许 HTTPS 页面加载 HTTP 图片、媒体等资源（与浏览器兼容模式一致）
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //隐藏标题
        if (!isShowTitle) {
            titleBar.setVisibility(View.GONE);
        }
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Every finished page load dismisses the submit dialog through the static helper.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissDialog(CommonH5Actvity.this);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this same WebView, and returning true stops the system
                // from handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the Intent takes precedence over the page's own title. With
                // the extra "Help", a page titled "Home" still shows Help. With a null or empty
                // extra, the bar shows Home.
                if (StringUtils.isNotEmpty(CommonH5Actvity.getTitleText(CommonH5Actvity.this))) {
                    getTitleBar(CommonH5Actvity.this).setTitle(CommonH5Actvity.getTitleText(CommonH5Actvity.this));
                } else {
                    getTitleBarView(CommonH5Actvity.this).setTitle(title);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first, and only closes the screen once no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The clients are detached and JavaScript is switched off before destroy, so no further
        // page callbacks reach this activity.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.reload();
        webView.removeAllViews();
        webView.destroy();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 通过反射暂停 WebView，节省资源
        try {
            if (webView != null) {
                // onPause is found and invoked by reflection. Any failure is printed and
                // swallowed, and in that case paused stays false.
                Method method = webView.getClass().getMethod("onPause");
                method.invoke(webView, (Object[]) null);
                paused = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The WebView is resumed only if onPause succeeded in pausing it. The flag is cleared
            // either way.
            if (paused) {
                if (webView != null) {
                    Method method = webView.getClass().getMethod("onResume");
                    method.invoke(webView, (Object[]) null);
                }
                paused = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * These static helpers give the anonymous WebView clients access to the instance's dialog,
     * title bar and title.
     */
    public static void dismissDialog(CommonH5Actvity commonH5Actvity) {
        commonH5Actvity.dismissCommonSubmiDialog();
    }

    public static TitleBarView getTitleBar(CommonH5Actvity commonH5Actvity) {
        return commonH5Actvity.titleBar;
    }

    /**
     * This returns the same titleBar field as getTitleBar.
     */
    public static TitleBarView getTitleBarView(CommonH5Actvity commonH5Actvity) {
        return commonH5Actvity.titleBar;
    }

    public static String getTitleText(CommonH5Actvity commonH5Actvity) {
        return commonH5Actvity.title;
    }


}
