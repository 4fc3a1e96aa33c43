// Stand-in for Umeng share: a share reports, through the callback's onError, that the target app is not installed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The media is dropped here, unlike Umeng's ShareAction, which sends it to the chosen
     * platform.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        UMShareListener listener = callback;
        SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        UMShareAPI.MAIN.post(() -> {
            listener.onStart(target);
            listener.onError(target, UMShareAPI.notInstalled(target));
        });
    }
}
