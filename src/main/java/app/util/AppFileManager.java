/*
 * Every path comes from getDir, which prefers the app's external files folder, falls back to
 * internal storage and creates the subfolder on demand. New file names pair the current time with
 * a process-wide counter. The save and copy methods write to such a name and return it on success.
 * copyTo leaves a file that is already in the target folder in place and returns its own path.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import cn.cyroro.scanner.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's image and file folders: temp_dir holds pictures being worked on, use_dir the pictures
 * and files kept for documents. Every save returns the path written, or null when it failed.
 */
public class AppFileManager {

    private static final String TEMP_DIR = "temp_dir";
    private static final String USE_DIR = "use_dir";
    /**
     * Shared by all threads; incrementAndGet gives each call its own number.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private static String getDir(String name) {
        Context context = App.getAppInstance();
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage isn't available, and the internal
        // files folder is used instead.
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            // The result of mkdirs isn't checked; if the folder is still missing, the later
            // FileOutputStream throws and the save returns null.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** A new file name: the current time and a sequence number, so two saves in one millisecond differ. */
    private static String newPath(String dirName, String ext) {
        // For example, the third name in temp_dir at millisecond 12345 ends in 12345_3.jpg.
        return getDir(dirName) + File.separator + System.currentTimeMillis() + "_" + SEQUENCE.incrementAndGet() + ext;
    }

    public static String getTempImageDir() {
        return getDir(TEMP_DIR);
    }

    public static String createTempImagePath() {
        return newPath(TEMP_DIR, ".jpg");
    }

    public static String getUseFilePath(String name, String ext) {
        // Unlike newPath, there is no sequence number, so the same name twice in one millisecond
        // gives the same path.
        return getDir(USE_DIR) + File.separator + name + "_" + System.currentTimeMillis() + ext;
    }

    public static String saveJpeg(Bitmap bitmap) {
        return saveBitmapToFile(bitmap, newPath(TEMP_DIR, ".jpg"));
    }

    public static String saveJpegToUseDir(Bitmap bitmap) {
        return saveBitmapToFile(bitmap, newPath(USE_DIR, ".jpg"));
    }

    public static String savePng(Bitmap bitmap) {
        return saveBitmapToFile(bitmap, newPath(TEMP_DIR, ".png"));
    }

    public static String saveBitmapWithTimestamp(Bitmap bitmap, boolean temp) {
        return saveBitmapToFile(bitmap, newPath(temp ? TEMP_DIR : USE_DIR, ".jpg"));
    }

    /** Writes the bitmap to path, as PNG when the path ends in .png, else as JPEG. */
    public static String saveBitmapToFile(Bitmap bitmap, String path) {
        // A recycled bitmap can't be compressed, so this returns null without touching the file.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // The check ignores case, so IMG.PNG also gives PNG; .webp or no extension gives JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality 100; PNG ignores it because the format is lossless.
            bitmap.compress(format, 100, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String copyToTempImage(String path) {
        return copyTo(path, TEMP_DIR);
    }

    /** Copies the picture into use_dir, where a document keeps its pages; a file already there stays. */
    public static String copyToUseImage(String path) {
        return copyTo(path, USE_DIR);
    }

    private static String copyTo(String path, String dirName) {
        if (path == null) {
            return null;
        }
        File source = new File(path);
        // Compares the parent path string with getDir's absolute path, so a file already there but
        // given by a relative path is still copied.
        if (source.getParent() != null && source.getParent().equals(getDir(dirName))) {
            return path;
        }
        String name = source.getName();
        // Keeps the source's extension with its dot, so photo.png gives a new name ending in .png;
        // a name without a dot gets .jpg.
        int dot = name.lastIndexOf('.');
        String target = newPath(dirName, dot >= 0 ? name.substring(dot) : ".jpg");
        // try-with-resources closes both streams on leaving the block, on success or on an
        // exception.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
