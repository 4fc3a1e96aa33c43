/*
 * Checks that BitmapLuminanceSource feeds ZXing correctly. The test encodes a known text into a
 * 300 by 300 QR matrix and paints it pixel by pixel into an ARGB bitmap. It then binarizes the
 * bitmap through the source and HybridBinarizer, and expects QRCodeReader to return the same text.
 */
package app.scan.decode;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The camera's QR mode: a QR code in a picture is read back as its text. */
@RunWith(AndroidJUnit4.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class BitmapLuminanceSourceTest {
    @Test
    public void qrCodeInAPictureIsDecoded() throws Exception {
        // The bitmap below takes its size from the matrix, so the picture is exactly the encoder's
        // output, with no scaling.
        BitMatrix matrix = new QRCodeWriter().encode("https://example.com/doc?id=7", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set bits become black modules and clear bits white, giving full contrast for the
                // binarizer.
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(picture)));
        assertEquals("https://example.com/doc?id=7", new QRCodeReader().decode(binaryBitmap).getText());
    }
}
