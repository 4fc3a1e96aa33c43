// Stand-in for the Kuaishou ad SDK: a full-screen video; showing plays the placeholder to its end, then closes.
package com.kwad.sdk.api;

import android.app.Activity;
import com.qq.e.comm.util.AdPlaceholder;

public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdPlaceholder.showFullScreen(activity, () -> {
            if (listener != null) {
                // No video plays here; start and end are reported one right after the other.
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
            }
        }, () -> {
            if (listener != null) {
                listener.onPageDismiss();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
