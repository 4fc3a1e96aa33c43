/*
 * Static entry points that send image requests to one of two libraries. Drawable and file requests
 * go to the shared universal-image-loader singleton and are skipped while sLoadDisabled is
 * non-zero. URL requests and loadFileWithGlide go to Glide, which shows a placeholder drawable
 * while loading, on error and for a null source. init has to run first: it stores the context that
 * Glide methods fall back on and configures the singleton through ImageLoaderConfig. The load,
 * loadImage, loadRound and loadResource overloads only delegate to the display methods.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.library.utils.DpPxUtil;
import com.bumptech.glide.Priority;
import com.nostra13.universalimageloader.core.assist.FailReason;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import solvitec.mylibrary.R;

public class ImageLoader {
    private static final String CONFIG_ERROR_MESSAGE = "ImageLoader configuration can not be initialized with null";
    public static final int SCALE_NONE = 0;
    public static final int SCALE_FIT = 1;
    public static final int NO_RESOURCE = -1;
    /**
     * Any non-zero value suppresses the universal-image-loader requests in the drawable and file display
     * methods. The Glide-based methods ignore it.
     */
    public static int sLoadDisabled = 0;
    /**
     * Stored by init. Glide methods use it when their context argument is null, and the
     * context-less overloads pass it on, so calling them before init leaves it null.
     */
    public static Context sAppContext;
    public com.nostra13.universalimageloader.core.DisplayImageOptions.Builder config;

    public static void clearCache() {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
    }

    public static void removeCachedImage(String key) {
        com.nostra13.universalimageloader.utils.DiskCacheUtils.removeFromCache(key, com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache());
        com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(key, com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache());
    }

    /**
     * Forwards each universal-image-loader callback to listener. In onLoadingFailed, the FailReason
     * is dropped because ImageLoadListener has no parameter for it.
     */
    private static com.nostra13.universalimageloader.core.listener.ImageLoadingListener forwardTo(final ImageLoadListener listener) {
        return new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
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
        };
    }

    public static void displayDrawable(int resId, ImageView imageView) {
        displayDrawableWithListener(sAppContext, resId, imageView, (ImageLoadListener) null);
    }

    public static void displayDrawableWithListener(Context context, int resId, ImageView imageView, ImageLoadListener listener) {
        if (listener == null) {
            if (sLoadDisabled == 0) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://" + resId, imageView);
            }

        } else if (sLoadDisabled == 0) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://" + resId, imageView, forwardTo(listener));
        }
    }

    /**
     * With a null context, the request runs through sAppContext and loads a drawable. Otherwise it
     * decodes a bitmap. Both show the default image while loading, on error and for a null file,
     * skip the crossfade, and keep only the decoded resource in the disk cache.
     */
    public static void loadFileWithGlide(Context context, File file, ImageView imageView) {
        RequestOptions glideRequestOptions = new RequestOptions().placeholder(R.drawable.default_image);
        if (context == null) {
            Glide.with(sAppContext).load(file).apply(glideRequestOptions).error(R.drawable.default_image).fallback(R.drawable.default_image).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } else {
            Glide.with(context).asBitmap().load(file).apply(glideRequestOptions).error(R.drawable.default_image).fallback(R.drawable.default_image).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        }

    }

    public static void displayFileInContext(Context context, File file, ImageView imageView, final ImageLoadListener listener) {

        if (listener != null) {
            if (sLoadDisabled == 0) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), imageView, forwardTo(listener));
            }
        } else if (sLoadDisabled == 0) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), imageView);
        }
    }

    /**
     * Passing 0 as the placeholder makes displayUrlWithPlaceholder substitute the default image.
     */
    public static void displayUrl(Context context, String imageUrl, ImageView imageView) {
        displayUrlWithPlaceholder(context, imageUrl, imageView, 0, (ImageLoadListener) null);
    }

    public static void displayRoundedUrlInternal(@NonNull Context context, String imageUrl, ImageView imageView, int placeholderResId, int radius, boolean circle, final ImageLoadListener listener) {

        // Any id of zero or below is replaced by the default image, which is then used for
        // loading, error and null-URL states.
        if (placeholderResId <= 0) {
            placeholderResId = R.drawable.default_image;
        }
        MultiTransformation transformation;
        // circle picks CircleCrop as the first transformation, otherwise CenterCrop. Both are followed by RoundedCorners with
        // the converted radius.
        if (circle) {
            // The radius value is run through DpPxUtil.dip2px with the given context before
            // RoundedCorners receives it.
            transformation = new MultiTransformation<>(new CircleCrop(), new RoundedCorners(DpPxUtil.dip2px(context, radius)));
        } else {
            transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DpPxUtil.dip2px(context, radius)));
        }

        RequestOptions glideRequestOptions = new RequestOptions();
        glideRequestOptions = RequestOptions.bitmapTransform(transformation);
        // The placeholder is added after bitmapTransform because bitmapTransform returns a new
        // options object that holds only the transformation.
        glideRequestOptions = glideRequestOptions.placeholder(placeholderResId);

        if (context == null) {
            Glide.with(sAppContext).asBitmap().load(imageUrl).apply(glideRequestOptions).error(placeholderResId).fallback(placeholderResId).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } else {
            Glide.with(context).asBitmap().load(imageUrl).apply(glideRequestOptions).error(placeholderResId).fallback(placeholderResId).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        }
    }

    public static void displayUrlWithPlaceholder(Context context, String imageUrl, ImageView imageView, int placeholder, final ImageLoadListener listener) {
        // 0 and negative ids both select R.drawable.default_image. For example, the overloads that
        // pass 0 end up with the default image in all three states.
        if (placeholder <= 0) {
            placeholder = R.drawable.default_image;
        }

        RequestOptions glideRequestOptions = new RequestOptions().placeholder(placeholder);
        if (context == null) {
            // The same drawable id serves as placeholder, error image and fallback. Fallback
            // applies when imageUrl is null. The disk cache holds the decoded resource, not the
            // source data.
            Glide.with(sAppContext).asBitmap().load(imageUrl).apply(glideRequestOptions).error(placeholder).fallback(placeholder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } else {
            Glide.with(context).asBitmap().load(imageUrl).apply(glideRequestOptions).error(placeholder).fallback(placeholder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        }
    }

    /**
     * Both file overloads route through displayFileInContext with sAppContext, so sLoadDisabled
     * applies to them too.
     */
    public static void displayFile(File file, ImageView imageView) {
        displayFileInContext(sAppContext, file, imageView, (ImageLoadListener) null);
    }

    public static void displayFileWithListener(File file, ImageView imageView, final ImageLoadListener listener) {

        displayFileInContext(sAppContext, file, imageView, listener);
    }

    public static void displayUrlDefault(String imageUrl, ImageView imageView) {
        // The null context makes the request use sAppContext, which requires an earlier init call.
        displayUrlWithPlaceholder((Context) null, imageUrl, imageView, 0, (ImageLoadListener) null);
    }

    public static void displayUrlWithPlaceholderResId(String imageUrl, ImageView imageView, int resId) {
        displayUrlWithPlaceholder((Context) null, imageUrl, imageView, resId, (ImageLoadListener) null);
    }

    /**
     * All options are built in one object. Unlike the other URL methods, this sets Priority.HIGH
     * and uses DiskCacheStrategy.DATA instead of RESOURCE.
     */
    public static void displayUrlHighPriority(Context context, String imageUrl, ImageView imageView) {
        // skipMemoryCache(true) combined with DATA means every display re-decodes from the cached
        // source bytes rather than reusing a bitmap held in memory. placeholder is set twice with
        // the same id.
        RequestOptions glideRequestOptions = new RequestOptions()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .fallback(R.drawable.default_image)
                .centerCrop()
                .skipMemoryCache(true).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.default_image);

        if (context == null) {
            Glide.with(sAppContext).asDrawable().load(imageUrl).apply(glideRequestOptions).into(imageView);
        } else {
            Glide.with(context).asDrawable().load(imageUrl).apply(glideRequestOptions).into(imageView);
        }
    }

    public static void displayRoundedUrl(Context context, String imageUrl, ImageView imageView, int radius, boolean circle) {
        // A placeholder of 0 is replaced by the default image inside displayRoundedUrlInternal.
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
     * sAppContext is overwritten on every call. initImageLoader runs only when isInited() returns false.
     */
    public static void init(Context context) {
        sAppContext = context;
        if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
            // The configuration is applied only on the first call; later calls only replace the
            // stored context.
            ImageLoaderConfig.initImageLoader(sAppContext, "iask_doctor");
        }

    }
}
