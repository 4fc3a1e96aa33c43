/*
 * initSmartCrop stores the application context that cropBitmap hands to the auto-cropper, so it
 * has to run before any crop. enhanceByMode packs the bitmap into an RGBA byte buffer and runs one
 * SmartCropHelper routine into an output buffer of the same size. It then unpacks the result into
 * a new ARGB_8888 bitmap and leaves the input untouched.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.daldero.lib.autocrop.AutoCropper;

import cn.cyroro.scanner.common.SmartCropHelper;

/**
 * The page filters, computed on the pixels by the native smart-crop library, and the
 * perspective crop of a page by its four corners.
 */
public class ImageEnhancer {

    /**
     * Holds the application context, not an activity, so this static field keeps no screen alive.
     */
    private static Context context;

    public static void initSmartCrop(Context context) {
        ImageEnhancer.context = context.getApplicationContext();
        SmartCropHelper.initSmartAuto(ImageEnhancer.context);
    }

    public static Bitmap cropBitmap(Bitmap bitmap, Point[] points) {
        return AutoCropper.Companion.getInstance().crop(context, bitmap, points);
    }

    /**
     * Recycles the source only when asked and only when the cropper returned a different bitmap,
     * because recycling the returned bitmap would leave the caller an unusable result.
     */
    public static Bitmap cropBitmapRecycle(boolean recycle, Bitmap bitmap, Point[] points) {
        Bitmap crop = cropBitmap(bitmap, points);
        if (recycle && crop != bitmap) {
            bitmap.recycle();
        }
        return crop;
    }

    /**
     * 6: sharpen, 7: strong (repeated) sharpen, 8: black and white, 9: flattened background.
     * Returns a new bitmap, or null for another mode or when the native routine fails.
     */
    public static Bitmap enhanceByMode(Bitmap bitmap, int mode) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Four bytes per pixel in R, G, B, A order. For example, the ARGB int 0x80FF1020 becomes
        // the bytes FF, 10, 20, 80.
        byte[] in = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            in[i * 4] = (byte) (p >> 16);
            in[i * 4 + 1] = (byte) (p >> 8);
            in[i * 4 + 2] = (byte) p;
            in[i * 4 + 3] = (byte) (p >>> 24);
        }
        byte[] out = new byte[in.length];
        int status;
        switch (mode) {
            case 6:
                // The 4 passed to each routine matches the four bytes per pixel that in and out
                // hold.
                status = SmartCropHelper.dataEnhanceSharpen(width, height, 4, in, out);
                break;
            case 7:
                status = SmartCropHelper.dataEnhanceSharp(width, height, 4, in, out, 1.0, 2, 4f);
                break;
            case 8:
                status = SmartCropHelper.dataEnhanceDiffGaussianBlur(width, height, 4, in, out, 15);
                break;
            case 9:
                status = SmartCropHelper.dataEnhanceAWB(width, height, 4, in, out, 0.05f);
                break;
            default:
                return null;
        }
        // Any non-zero status gives null, and out is then never read.
        if (status != 0) {
            return null;
        }
        for (int i = 0; i < pixels.length; i++) {
            // Reverses the packing. & 0xff stops sign extension, so the byte 0x80 counts as 128,
            // not -128, before it is shifted into place.
            pixels[i] = (out[i * 4 + 3] & 0xff) << 24 | (out[i * 4] & 0xff) << 16
                    | (out[i * 4 + 1] & 0xff) << 8 | (out[i * 4 + 2] & 0xff);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
