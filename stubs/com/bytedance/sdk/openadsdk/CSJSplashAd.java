// Stand-in for Pangle (CSJ): a splash ad whose view is the placeholder; once shown it closes at the end of its countdown.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import com.qq.e.comm.util.AdPlaceholder;

public class CSJSplashAd {
    private static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    void show() {
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
        // Closes on the next post; the library closes only when its countdown ends or the user
        // skips.
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER);
            }
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
