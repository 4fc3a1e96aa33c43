package app.scan.decode;

import android.graphics.Bitmap;

import com.google.zxing.RGBLuminanceSource;

/**
 * The luminance of a Bitmap's pixels, for decoding a QR code in a picture with ZXing.
 */
public class BitmapLuminanceSource extends RGBLuminanceSource {

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight(), pixels(bitmap));
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }
}
