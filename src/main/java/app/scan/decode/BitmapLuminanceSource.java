/*
 * Converts the whole bitmap to one grey byte per pixel in the constructor, row after row, and
 * serves rows and the full matrix from that array. The bitmap itself isn't kept after
 * construction.
 */
package app.scan.decode;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * The luminance of a Bitmap's pixels, for decoding a QR code in a picture with ZXing.
 */
public class BitmapLuminanceSource extends LuminanceSource {
    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // For example, white 0xFFFFFFFF gives (255 + 510 + 255) / 4 = 255. The byte cast
            // stores this as -1, which ZXing reads back with & 0xff.
            int pixel = pixels[i];
            // green counts twice, as the eye is most sensitive to it
            luminances[i] = (byte) ((((pixel >> 16) & 0xff) + 2 * ((pixel >> 8) & 0xff) + (pixel & 0xff)) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        // A missing or short buffer is replaced; a longer one is reused, and only its first width
        // bytes are written.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y starts at y * width in the row-major array.
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // Returns the internal array itself, so a caller that writes into it changes the rows that
        // getRow serves later.
        return luminances;
    }
}
