// Stand-in for the Kuaishou ad SDK: a feed ad whose view is the placeholder; it reports shown once its view is made.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import com.qq.e.comm.util.AdPlaceholder;

public class KsFeedAd {
    private AdInteractionListener listener;
    private View view;

    KsFeedAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        // The view is a placeholder, not an ad; of the listener's methods, only onAdShow is ever
        // called here, once.
        if (view == null && context != null) {
            view = AdPlaceholder.view(context);
            AdPlaceholder.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
