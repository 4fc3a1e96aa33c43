// Replacement for the PictureSelector 2 fork's entity.LocalMedia: one chosen image's paths, read from PictureSelector v3's LocalMedia, with the fork's isAutoCorp.
package com.luck.picture.lib2.entity;

public class LocalMedia {
    private final String path;
    private final String realPath;
    private final String compressPath;
    private final String originalPath;
    private final String androidQToPath;
    private final boolean compressed;
    private final boolean original;
    private final boolean autoCorp;
    private final boolean cut;

    public LocalMedia(com.luck.picture.lib.entity.LocalMedia media, boolean autoCorp, boolean cutByModel) {
        path = media.getPath();
        realPath = media.getRealPath();
        compressPath = media.getCompressPath();
        originalPath = media.getOriginalPath();
        // v3 keeps the app-private copy made on Android Q and later as its sandbox path.
        androidQToPath = media.getSandboxPath();
        compressed = media.isCompressed();
        original = media.isOriginal();
        this.autoCorp = autoCorp;
        // cut to the aspect ratio by the selection model's compress step
        cut = media.isCut() || (cutByModel && media.isCompressed());
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isAutoCorp() {
        return autoCorp;
    }

    public boolean isCut() {
        return cut;
    }
}
