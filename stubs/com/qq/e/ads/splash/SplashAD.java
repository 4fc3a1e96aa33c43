// Stand-in for Tencent GDT ads: a splash ad; showing puts the placeholder in the container until its countdown ends.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdPlaceholder;

public class SplashAD {
    private static final long VALIDITY_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        AdPlaceholder.post(() -> listener.onADLoaded(System.currentTimeMillis() + VALIDITY_MILLIS));
    }

    /**
     * No countdown runs here: onADTick never fires and the ad dismisses a main-loop turn later,
     * unlike GDT's timed splash.
     */
    public void showFullScreenAd(ViewGroup container) {
        AdPlaceholder.post(() -> {
            View view = AdPlaceholder.view(context);
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            AdPlaceholder.post(() -> {
                AdPlaceholder.detach(view);
                listener.onADDismissed();
            });
        });
    }

    /** Nothing is downloaded from a placeholder. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
