/*
 * getCacheSize adds up both folders in megabytes through FileUtils. clearCache walks both trees
 * depth first and deletes every file and subfolder.
 */
package app.util;

import android.content.Context;

import com.android.library.utils.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: everything under its internal and external cache folders (Glide, the image
 * loader and downloads keep theirs there).
 */
public class CacheUtils {

    /** Size of both cache folders, as "12.34M". */
    public static String getCacheSize(Context context) {
        double size = FileUtils.getFileOrFilesSize(context.getCacheDir().getAbsolutePath(), FileUtils.SIZETYPE_MB);
        // The external cache folder may be null, and then it adds nothing.
        if (context.getExternalCacheDir() != null) {
            size += FileUtils.getFileOrFilesSize(context.getExternalCacheDir().getAbsolutePath(), FileUtils.SIZETYPE_MB);
        }
        // Locale.US keeps a dot as the decimal mark; 3.14159 becomes "3.14M".
        return String.format(Locale.US, "%.2fM", size);
    }

    /** Deletes what both cache folders hold, keeping the folders. */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion
        // there.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first, because delete() fails on a folder that isn't empty.
            deleteContents(child);
            child.delete();
        }
    }
}
