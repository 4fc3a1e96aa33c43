/*
 * Builds the universal-image-loader configuration and display options, and exposes helpers over
 * the singleton's memory and disk caches. initImageLoader sets up three download threads, a
 * weak-reference memory cache, an MD5-named disk cache in the app's cache directory, a
 * last-in-first-out task queue and network timeouts. It installs createExactOptions(true) as the
 * default display options. The cache helpers all go through the singleton, so they rely on
 * initImageLoader having run.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.library.utils.FileUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

import solvitec.mylibrary.R;

public class ImageLoaderConfig {

    /**
     * Measures the directory reached through getDiskCache().getDirectory() using FileUtils.
     */
    public static double getCacheSize() {
        // The path is the disk cache's directory as reported by the singleton, so the result
        // covers every file stored there.
        return FileUtils.getFileOrFilesSize(com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath(), 3);
    }

    /**
     * Memory is cleared before disk; clearCache in ImageLoader does the same two steps in the
     * opposite order.
     */
    public static void clearAllCaches() {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
    }

    public static void clearMemoryCache() {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * EXACTLY_STRETCHED scales the decoded image to the target size, enlarging it if it is
     * smaller. RoundedBitmapDisplayer(5) rounds the corners with a 5-pixel radius.
     */
    public static DisplayImageOptions createExactStretchedOptions(int width, boolean height) {
        DisplayImageOptions.Builder displayImageOptions = new DisplayImageOptions.Builder();

        displayImageOptions.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        displayImageOptions.cacheInMemory(true);
        displayImageOptions.cacheOnDisk(true);
        // RGB_565 stores 2 bytes per pixel with no alpha, so a 1000×1000 image takes 2,000,000
        // bytes instead of the 4,000,000 that ARGB_8888 would need.
        displayImageOptions.bitmapConfig(Bitmap.Config.RGB_565);
        displayImageOptions.displayer(new RoundedBitmapDisplayer(5));
        return displayImageOptions.build();
    }

    public static DisplayImageOptions createExactOptions(boolean imageResOnFail) {
        DisplayImageOptions.Builder displayImageOptions = new DisplayImageOptions.Builder();

        displayImageOptions.imageScaleType(ImageScaleType.EXACTLY);
        // With true, the default image covers loading, empty-URI and failure states. With false,
        // no placeholder drawables are set.
        if (imageResOnFail) {
            displayImageOptions.showImageOnLoading(R.drawable.default_image);
            displayImageOptions.showImageForEmptyUri(R.drawable.default_image);
            displayImageOptions.showImageOnFail(R.drawable.default_image);
        }

        displayImageOptions.cacheInMemory(true);
        displayImageOptions.cacheOnDisk(true);
        displayImageOptions.bitmapConfig(Bitmap.Config.RGB_565);
        return displayImageOptions.build();
    }

    public static void initImageLoader(Context context, String name) {
        // The second argument prefers external storage, falling back to the internal cache
        // directory when external is unavailable.
        File cacheDir = StorageUtils.getCacheDirectory(context, true);
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPoolSize(3);
        config.threadPriority(5);
        config.memoryCache(new WeakMemoryCache());
        // Only one decoded size per URI is kept in memory; a new size replaces the older one.
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCache(new UnlimitedDiskCache(cacheDir));
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 × 1024 × 1024 = 52,428,800 bytes.
        config.diskCacheSize(50 * 1024 * 1024);
        // The most recently queued display task runs first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        // The connect timeout is 10,000 ms and the read timeout is 60,000 ms.
        config.imageDownloader(new BaseImageDownloader(context, 10000, 60000));
        // These options apply to every displayImage call made without explicit options, which
        // covers all the calls in ImageLoader.
        config.defaultDisplayImageOptions(createExactOptions(true));
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());
    }
}
