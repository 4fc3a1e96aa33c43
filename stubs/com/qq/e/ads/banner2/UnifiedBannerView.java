// Stand-in for Tencent GDT ads: a banner view; loading fills it with the placeholder (received, then exposure).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdPlaceholder;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Every load succeeds here; onNoAD never fires, unlike GDT, which reports unfilled loads
     * through it.
     */
    public void loadAD() {
        AdPlaceholder.post(() -> {
            removeAllViews();
            addView(AdPlaceholder.view(getContext()));
            listener.onADReceive();
            AdPlaceholder.post(listener::onADExposure);
        });
    }

    /** Nothing is downloaded from a placeholder. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        removeAllViews();
    }
}
