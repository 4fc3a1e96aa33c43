/*
 * Gathers small file-system helpers: existence and folder checks, an app storage path, recursive
 * size and delete, and saving a bitmap to the public camera folder. Size and delete both walk a
 * folder depth first through listFiles. saveBitmap reuses createDir so its folder exists before it
 * writes.
 */
package com.android.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * These are the unit codes for getFileOrFilesSize; any other value falls back to plain bytes.
     */
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        // Returns true when the folder was already there or mkdirs made it together with any
        // missing parents.
        return dir.exists() || dir.mkdirs();
    }

    /**
     * The app's own folder sub under its external files dir (internal files dir when there is no
     * external storage).
     */
    public static String getBaseFilePath(Context context, String sub) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, so the internal
        // files dir is used instead.
        if (base == null) base = context.getFilesDir();
        return new File(base, sub).getAbsolutePath();
    }

    /**
     * Size of a file or of a whole folder, in the unit given by sizeType (1 B, 2 KB, 3 MB, 4 GB).
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = sizeOf(new File(filePath));
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024d;
            case SIZETYPE_MB:
                // The divisors are powers of 1024: 1,572,864 bytes with SIZETYPE_MB gives 1.5.
                return size / 1048576d;
            case SIZETYPE_GB:
                return size / 1073741824d;
            default:
                return size;
        }
    }

    public static long getFileSize(String filePath) {
        return sizeOf(new File(filePath));
    }

    private static long sizeOf(File file) {
        // A missing path counts as zero bytes instead of failing.
        if (!file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the folder can't be read, and such a folder then adds
        // nothing.
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteAllFiles(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            // Children are removed first because File.delete only removes an empty folder.
            for (File child : children) deleteAllFiles(child);
        }
        file.delete();
    }

    /**
     * Saves the bitmap as a JPEG in the camera folder and returns its path, or null when it can't
     * be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        createDir(dir.getAbsolutePath());
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // If the folder could not be made or the file can't be opened, the stream constructor
        // throws and null is returned. The try block closes the stream on both paths.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
