// Stand-in for Umeng share: an image to share (not kept: no share is performed here).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
