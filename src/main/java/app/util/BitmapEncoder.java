/*
 * Converts images to and from Base64 text. A Bitmap is JPEG-encoded at quality 100, or a file's
 * raw bytes are read whole, and the bytes are encoded with NO_WRAP. The reverse path decodes
 * Base64 and passes the bytes to BitmapFactory. The three static helpers share no state.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片和base64 编码工具
 */
public class BitmapEncoder {
    /**
     * Bitmap转换成Base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG carries no alpha channel, so any transparency in the bitmap is lost in the encoded
        // string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.NO_WRAP).replace("\r\n", "");
    }

    /**
     * 文件转换成base64
     */
    public static String fileToBase64(String path) {
        // A null or empty path returns "" before any file is opened.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String base64 = null;
        InputStream in;
        byte[] bytes = null;
        try {
            in = new FileInputStream(path);
            // The buffer is sized from available() and filled by one read(); on an IOException
            // bytes stays null and an empty string is returned.
            bytes = new byte[in.available()];
            in.read(bytes);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bytes == null) {
            return "";
        }
        base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        return base64;
    }

    /**
     * Base64转换成Bitmap
     */
    public static Bitmap base64ToBitmap(String base64) {
        // DEFAULT decoding accepts text with or without line breaks, so output from either encoder
        // here decodes; bytes BitmapFactory cannot read give a null Bitmap.
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bitmap;
    }
}
