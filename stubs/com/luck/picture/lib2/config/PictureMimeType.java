// Replacement for the PictureSelector 2 fork's config.PictureMimeType: the media kinds to choose, as PictureSelector v3 numbers them.
package com.luck.picture.lib2.config;

import com.luck.picture.lib.config.SelectMimeType;

public final class PictureMimeType {
    public static int ofAll() {
        return SelectMimeType.ofAll();
    }

    public static int ofImage() {
        return SelectMimeType.ofImage();
    }
}
