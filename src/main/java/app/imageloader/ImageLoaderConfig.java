package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.library.utils.FileUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

import solvitec.mylibrary.R;

public class ImageLoaderConfig {

    /**
     * Measures the directory reached through w().getDirectory() using FileUtils.
     */
    public static double getCacheSize() {
        return FileUtils.getFileOrFilesSize(f.z.a.c.d.x().w().getDirectory().getAbsolutePath(), 3);
    }

    /**
     * Makes the same two calls as ImageLoader.clearCache, but in the opposite order.
     */
    public static void clearAllCaches() {
        f.z.a.c.d.x().f();
        f.z.a.c.d.x().e();
    }

    public static void clearMemoryCache() {
        f.z.a.c.d.x().f();
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888. For example, a 1000x1000 bitmap
     * takes 2 MB rather than 4 MB.
     */
    public static f.z.a.c.c_2 createExactStretchedOptions(int width, boolean height) {
        f.z.a.c.c_2.b_2 displayImageOptions = new f.z.a.c.c_2.b_2();

        displayImageOptions.H(ImageScaleType.EXACTLY_STRETCHED);
        displayImageOptions.w(true);
        displayImageOptions.z(true);
        displayImageOptions.t(Bitmap.Config.RGB_565);
        displayImageOptions.E(new f.z.a.c.k.d(5));
        return displayImageOptions.u();
    }

    public static f.z.a.c.c_2 createExactOptions(boolean imageResOnFail) {
        f.z.a.c.c_2.b_2 displayImageOptions = new f.z.a.c.c_2.b_2();

        displayImageOptions.H(ImageScaleType.EXACTLY);
        // When imageResOnFail is false, none of the three image slots is set.
        if (imageResOnFail) {
            displayImageOptions.Q(R.drawable.default_image);
            displayImageOptions.M(R.drawable.default_image);
            displayImageOptions.O(R.drawable.default_image);
        }

        displayImageOptions.w(true);
        displayImageOptions.z(true);
        displayImageOptions.t(Bitmap.Config.RGB_565);
        return displayImageOptions.u();
    }

    public static void initImageLoader(Context context, String name) {
        File cacheDir = f.z.a.d.f_2.b(context, true);
        f.z.a.c.e_2.b_2 config = new f.z.a.c.e_2.b_2(context);
        config.Q(3);
        solvitec.mylibrary.R(5);
        config.J(new f.z.a.b.b.d.h());
        config.v();
        config.B(new f.z.a.b.a.b.c_2(cacheDir));
        config.E(new f.z.a.b.a.c.c_2());
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        config.F(50 * 1024 * 1024);
        // LIFO means the most recently queued requests are processed first.
        config.P(QueueProcessingType.LIFO);
        config.H(new f.z.a.c.l.a_2(context, 10000, 60000));
        // The default options come from createExactOptions(true), so default_image fills all three
        // slots.
        config.u(createExactOptions(true));
        f.z.a.c.d.x().C(config.t());
    }
}
