// Stand-in for Pangle (CSJ): a template (express) ad whose view is the placeholder; render() reports it rendered, then shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import com.qq.e.comm.util.AdPlaceholder;

public class TTNativeExpressAd {
    private final View view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View view, float width, float height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public View getExpressAdView() {
        return view;
    }

    /** A placeholder opens no download. */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Render never fails, and onAdShow follows on the next post whether or not the view is on
     * screen, unlike the library.
     */
    public void render() {
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, width, height);
            }
            AdPlaceholder.post(() -> {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
            });
        });
    }

    /**
     * Ignored, so a banner never rotates, unlike the library's carousel.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /** Nothing is downloaded from a placeholder. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo();
    }

    /** The placeholder has no dislike button, so neither dialog nor callback is ever opened. */
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void destroy() {
        AdPlaceholder.detach(view);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
