package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.library.utils.DpPxUtil;
import com.bumptech.glide.Priority;
import com.nostra13.universalimageloader.core.assist.FailReason;

import f.e.a.n.m.d.b0;
import f.e.a.n.m.d.l_2;
import f.e.a.n.m.d.s;

import java.io.File;

import solvitec.mylibrary.R;

public class ImageLoader {
    private static final String CONFIG_ERROR_MESSAGE = "ImageLoader configuration can not be initialized with null";
    public static final int SCALE_NONE = 0;
    public static final int SCALE_FIT = 1;
    public static final int NO_RESOURCE = -1;
    /**
     * Any non-zero value suppresses the f.z.a.c.d.x() requests in the drawable and file display
     * methods. The Glide-based methods ignore it.
     */
    public static int sLoadDisabled = 0;
    /**
     * Set by init and used whenever a caller passes a null context, so init must run before any
     * call that uses it.
     */
    public static Context sAppContext;
    public f.z.a.c.c_2.b_2 config;

    public static void clearCache() {
        f.z.a.c.d.x().e();
        f.z.a.c.d.x().f();
    }

    public static void removeCachedImage(String key) {
        f.z.a.d.a_2.b(key, f.z.a.c.d.x().w());
        f.z.a.d.e_2.e(key, f.z.a.c.d.x().A());
    }

    public static void displayDrawable(int resId, ImageView imageView) {
        displayDrawableWithListener(sAppContext, resId, imageView, (ImageLoadListener) null);
    }

    public static void displayDrawableWithListener(Context context, int resId, ImageView imageView, ImageLoadListener listener) {
        if (listener == null) {
            if (sLoadDisabled == 0) {
                f.z.a.c.d.x().j("drawable://" + resId, imageView);
            }

        }
    }

    public static void loadFileWithGlide(Context context, File file, ImageView imageView) {
        f.e.a.r.h glideRequestOptions = new f.e.a.r.h().D1(R.drawable.default_image);
        if (context == null) {
            GlideApp.with(sAppContext).k(file).u(glideRequestOptions).I(R.drawable.default_image).K(R.drawable.default_image).M().C(f.e.a.n.k.h.d).r2(imageView);
        } else {
            GlideApp.with(context).u().k(file).u(glideRequestOptions).I(R.drawable.default_image).K(R.drawable.default_image).M().C(f.e.a.n.k.h.d).r2(imageView);
        }

    }

    /**
     * file must not be null because getAbsolutePath is called on it in both branches.
     */
    public static void displayFileInContext(Context context, File file, ImageView imageView, final ImageLoadListener listener) {

        if (listener != null) {
            if (sLoadDisabled == 0) {
                // The adapter forwards each callback to listener. In a(...), the FailReason is
                // dropped because ImageLoadListener has no parameter for it.
                f.z.a.c.d.x().o("file://" + file.getAbsolutePath(), imageView, new f.z.a.c.n.a_2() {
                    @Override
                    public void a(String imageUri, View view, FailReason failReason) {
                        listener.onLoadingFailed(imageUri, view);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        listener.onLoadingCancelled(imageUri, view);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        listener.onLoadingComplete(imageUri, view, loadedImage);
                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        listener.onLoadingStarted(imageUri, view);
                    }
                });
            }
        } else if (sLoadDisabled == 0) {
            f.z.a.c.d.x().j("file://" + file.getAbsolutePath(), imageView);
        }
    }

    public static void displayUrl(Context context, String imageUrl, ImageView imageView) {
        displayUrlWithPlaceholder(context, imageUrl, imageView, 0, (ImageLoadListener) null);
    }

    /**
     * radius is given in dp and converted to pixels by DpPxUtil before use. A placeholderResId of
     * 0 or below means default_image.
     */
    public static void displayRoundedUrlInternal(@NonNull Context context, String imageUrl, ImageView imageView, int placeholderResId, int radius, boolean circle, final ImageLoadListener listener) {

        if (placeholderResId <= 0) {
            placeholderResId = R.drawable.default_image;
        }
        f.e.a.n.d transformation;
        // circle picks l_2 as the first transformation, otherwise s. Both are followed by b0 with
        // the converted radius.
        if (circle) {
            transformation = new f.e.a.n.d<>(new l_2(), new b0(DpPxUtil.dip2px(context, radius)));
        } else {
            transformation = new f.e.a.n.d<>(new s(), new b0(DpPxUtil.dip2px(context, radius)));
        }

        f.e.a.r.h glideRequestOptions = new f.e.a.r.h();
        glideRequestOptions = f.e.a.r.h.Z1(transformation);
        glideRequestOptions = glideRequestOptions.D1(placeholderResId);

        if (context == null) {
            GlideApp.with(sAppContext).u().t(imageUrl).u(glideRequestOptions).I(placeholderResId).K(placeholderResId).C(f.e.a.n.k.h.d).r2(imageView);
        } else {
            GlideApp.with(context).u().t(imageUrl).u(glideRequestOptions).I(placeholderResId).K(placeholderResId).C(f.e.a.n.k.h.d).r2(imageView);
        }
    }

    public static void displayUrlWithPlaceholder(Context context, String imageUrl, ImageView imageView, int placeholder, final ImageLoadListener listener) {
        // This covers both the 0 passed by displayUrl and NO_RESOURCE (-1), mapping each to
        // default_image.
        if (placeholder <= 0) {
            placeholder = R.drawable.default_image;
        }

        f.e.a.r.h glideRequestOptions = new f.e.a.r.h().D1(placeholder);
        if (context == null) {
            GlideApp.with(sAppContext).u().t(imageUrl).u(glideRequestOptions).I(placeholder).K(placeholder).M().C(f.e.a.n.k.h.d).r2(imageView);
        } else {
            GlideApp.with(context).u().t(imageUrl).u(glideRequestOptions).I(placeholder).K(placeholder).M().C(f.e.a.n.k.h.d).r2(imageView);
        }
    }

    public static void displayFile(File file, ImageView imageView) {
        displayFileInContext(sAppContext, file, imageView, (ImageLoadListener) null);
    }

    public static void displayFileWithListener(File file, ImageView imageView, final ImageLoadListener listener) {

        displayFileInContext(sAppContext, file, imageView, listener);
    }

    /**
     * A null context here always means sAppContext, so init must have been called first.
     */
    public static void displayUrlDefault(String imageUrl, ImageView imageView) {
        displayUrlWithPlaceholder((Context) null, imageUrl, imageView, 0, (ImageLoadListener) null);
    }

    public static void displayUrlWithPlaceholderResId(String imageUrl, ImageView imageView, int resId) {
        displayUrlWithPlaceholder((Context) null, imageUrl, imageView, resId, (ImageLoadListener) null);
    }

    /**
     * All options are built in one object. Unlike the other URL methods, this sets Priority.HIGH
     * and uses h.c instead of h.d.
     */
    public static void displayUrlHighPriority(Context context, String imageUrl, ImageView imageView) {
        f.e.a.r.h glideRequestOptions = new f.e.a.r.h()
                .D1(R.drawable.default_image)
                .I(R.drawable.default_image)
                .K(R.drawable.default_image)
                .w()
                .N1(true).F1(Priority.HIGH).C(f.e.a.n.k.h.c)
                .D1(R.drawable.default_image);

        if (context == null) {
            GlideApp.with(sAppContext).v().t(imageUrl).u(glideRequestOptions).r2(imageView);
        } else {
            GlideApp.with(context).v().t(imageUrl).u(glideRequestOptions).r2(imageView);
        }
    }

    public static void displayRoundedUrl(Context context, String imageUrl, ImageView imageView, int radius, boolean circle) {
        displayRoundedUrlInternal(context, imageUrl, imageView, 0, radius, circle, (ImageLoadListener) null);
    }

    public static void loadRound(Context context, String url, ImageView imageView, int radius, boolean circle) {
        displayRoundedUrl(context, url, imageView, radius, circle);
    }

    public static void load(Context context, String url, ImageView imageView) {
        displayUrl(context, url, imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholder, ImageLoadListener listener) {
        displayUrlWithPlaceholder(context, url, imageView, placeholder, listener);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        displayUrl(context, url, imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        displayDrawableWithListener(context, resId, imageView, null);
    }

    /**
     * sAppContext is overwritten on every call. initImageLoader runs only when D() returns false.
     */
    public static void init(Context context) {
        sAppContext = context;
        if (!f.z.a.c.d.x().D()) {
            ImageLoaderConfig.initImageLoader(sAppContext, "iask_doctor");
        }

    }
}
