// Stand-in for Tencent GDT ads: a rewarded video; showing plays the placeholder to its end, grants the reward, then closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdPlaceholder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /**
     * The reward is always granted and onError never fires here, unlike GDT, which reports
     * failures through onError.
     */
    public void showAD(Activity activity) {
        AdPlaceholder.showFullScreen(activity, () -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> info = new HashMap<>();
            info.put("transId", UUID.randomUUID().toString());
            listener.onReward(info);
        }, listener::onADClose);
    }

    /** Nothing is downloaded from a placeholder. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
