// Replacement for the PictureSelector 2 fork's selection builder: the options the app sets, handed on to PictureSelector v3 (crop and compress by the engine below).
package com.luck.picture.lib2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib2.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectionModel {
    /** The fork's own flag: the isAutoCorp of the last request, carried to the media it returns. */
    static boolean lastAutoCorp;
    static boolean lastCut;

    private final Activity activity;
    private final int chooseMode;
    private final boolean camera;
    private ImageEngine imageEngine;
    private int selectionMode = SelectModeConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private boolean displayCamera = true;
    private boolean compress;
    private boolean crop;
    private int aspectRatioX, aspectRatioY;
    private int minimumCompressSize = 100;
    private long filterMaxFileSize;
    private String imageFormat;
    private boolean autoCorp;

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        displayCamera = isCamera;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        imageFormat = suffix;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        crop = enable;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        compress = isCompress;
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        compress = isCompress;
        return this;
    }

    /** In KB: smaller images are not compressed. */
    public PictureSelectionModel minimumCompressSize(int size) {
        minimumCompressSize = size;
        return this;
    }

    /** In KB: larger files are not offered; 0 offers all. */
    public PictureSelectionModel filterMaxFileSize(long size) {
        filterMaxFileSize = size;
        return this;
    }

    public PictureSelectionModel isAutoCorp(boolean isAutoCorp) {
        autoCorp = isAutoCorp;
        return this;
    }

    /** Opens v3's gallery or camera; the result comes to the activity's onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        lastAutoCorp = autoCorp;
        lastCut = crop && aspectRatioX > 0 && aspectRatioY > 0;
        com.luck.picture.lib.basic.PictureSelector selector = com.luck.picture.lib.basic.PictureSelector.create(activity);
        if (camera) {
            com.luck.picture.lib.basic.PictureSelectionCameraModel model = selector.openCamera(chooseMode);
            if (imageFormat != null) model.setCameraImageFormat(imageFormat);
            if (compress || crop) model.setCompressEngine(engine());
            model.forResultActivity(requestCode);
            return;
        }
        com.luck.picture.lib.basic.PictureSelectionModel model = selector.openGallery(chooseMode)
                .setImageEngine(imageEngine)
                .setSelectionMode(selectionMode)
                .setMaxSelectNum(maxSelectNum)
                .isDisplayCamera(displayCamera)
                .setFilterMaxFileSize(filterMaxFileSize);
        if (compress || crop) model.setCompressEngine(engine());
        model.forResult(requestCode);
    }

    /**
     * v3 has no cropper of its own, so cropping is done here with compressing: the image is cut to
     * the aspect ratio around its centre and written as JPEG (quality 80) into the selector's cache.
     */
    private CompressFileEngine engine() {
        return (context, source, call) -> {
            for (Uri uri : source) {
                String key = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                call.onCallback(key, process(context, uri));
            }
        };
    }

    private String process(Context context, Uri uri) {
        try {
            // Cropping here is automatic and always centred, whereas PictureSelector 2 opens a
            // crop screen where the user places the frame.
            boolean cut = crop && aspectRatioX > 0 && aspectRatioY > 0;
            if (!cut && size(context, uri) < minimumCompressSize * 1024L) return null;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) return null;
            if (cut) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int cw = Math.min(w, h * aspectRatioX / aspectRatioY), ch = cw * aspectRatioY / aspectRatioX;
                bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            }
            File dir = PictureFileUtils.getCacheDir(context);
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private static long size(Context context, Uri uri) throws java.io.IOException {
        long size = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            for (int n; (n = in.read(buffer)) > 0; ) size += n;
        }
        return size;
    }
}
