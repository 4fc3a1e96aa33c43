// Stand-in for Pangle (CSJ): a rewarded video; showing it plays the placeholder to its end, grants the reward, then closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import com.qq.e.comm.util.AdPlaceholder;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Nothing is downloaded from a placeholder. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
                // Always a verified reward with these fixed values, never the slot's reward or the
                // server's answer that the library reports.
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
