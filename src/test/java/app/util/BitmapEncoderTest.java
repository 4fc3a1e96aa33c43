/*
 * Round-trips data through BitmapEncoder. A 40 by 30 red bitmap is encoded to base64 and decoded
 * again, and must keep its size and a red centre. A file's bytes must encode to the same text
 * java.util.Base64 gives, and an empty path must give empty text.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;

/** The base64 form in which pictures go to the cloud image APIs, and back. */
@RunWith(AndroidJUnit4.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class BitmapEncoderTest {
    @Test
    public void bitmapAndFileRoundTripThroughBase64() throws Exception {
        Bitmap page = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.RED);
        Bitmap back = BitmapEncoder.base64ToBitmap(BitmapEncoder.bitmapToBase64(page));
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
        // The delta of 8 lets the centre pixel (20, 15) differ slightly in red after the round
        // trip.
        assertEquals(255, Color.red(back.getPixel(20, 15)), 8);

        File file = File.createTempFile("page", ".bin");
        // 0xff and 0 are included so that bytes at both ends of the range must come through
        // unchanged.
        byte[] bytes = {1, 2, 3, (byte) 0xff, 0};
        Files.write(file.toPath(), bytes);
        assertEquals(Base64.getEncoder().encodeToString(bytes), BitmapEncoder.fileToBase64(file.getPath()));
        assertEquals("", BitmapEncoder.fileToBase64(""));
    }
}
