/*
 * Static helpers that load images into ImageViews with Glide, each with its own RequestOptions:
 * plain loads, disk-cached bitmaps, circle crops with a default user icon, circles with a 2 dp
 * border from GlideCircleWithBorder, and 260x260 centre-cropped bitmaps. getVideoIcon instead
 * reads one frame straight from a video with MediaMetadataRetriever. Most helpers return without
 * loading when the context is null.
 */
package com.melretia.onlinelibrary.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.melretia.onlinelibrary.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.HashMap;

public class GlideUtil {

    //本地Drawable加载
    public static void loadLocalImage(Context activity, int resId, ImageView imageView) {
        if (activity == null) {
            return;
        }
        // Glide ties the request to the context's lifecycle, so it is cancelled when that context
        // is destroyed.
        Glide.with(activity).load(resId).into(imageView);
    }


    /**
     * 加载普通图片
     *
     * @param activity
     * @param url
     * @param imageView
     */
    public static void loadImage(Context activity, String url, ImageView imageView) {
        if (activity == null) {
            return;
        }
        Glide.with(activity).load(url).into(imageView);
    }

    /**
     * 加载图片，带缓存
     */
    public static void loadImageCache(Context activity, String url, ImageView imageView) {
        if (activity == null) {
            return;
        }
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk, so
        // later loads of the same url can skip the network.
        final RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
        // asBitmap decodes a single still bitmap, so an animated image shows one frame.
        Glide.with(activity).asBitmap().load(url).apply(requestOptions).into(imageView);
    }


    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
        // The default user icon shows while loading and also replaces a failed or null url.
        RequestOptions requestOptions = options.placeholder(R.mipmap.user_icon_default)
                .error(R.mipmap.user_icon_default);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void loadCircleImage(Context context, String url,int replace, ImageView imageView) {
    }

    /**
     * 加载带有白色边框的圆形图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadCircleImageWithStroke(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        RequestOptions requestOptions = options.centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleWithBorder(context, 2, Color.parseColor("#ccffffff")));
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param mContext
     * @param resource
     * @param imageView
     */
    public static void loadCircleImage(Context mContext, int resource, ImageView imageView) {
        if (mContext == null) {
            return;
        }
        // Nothing is cached on disk or in memory, so each call decodes the resource again.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(mContext).load(resource).apply(options).into(imageView);
    }

    /**
     * 加载带有白色边框的圆形图片
     *
     * @param context
     * @param resource
     * @param imageView
     */
    public static void loadCircleImageWithStroke(Context context, int resource, ImageView imageView) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        RequestOptions requestOptions = options
                .transform(new GlideCircleWithBorder(context, 2, Color.parseColor("#ccffffff")));
        Glide.with(context).load(resource).apply(requestOptions).into(imageView);
    }


    public static Bitmap getVideoIcon(String videoPath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // This overload takes a URI string with request headers, passed here as an empty map.
        retriever.setDataSource(videoPath, new HashMap<String, String>());
        Bitmap bitmap = null;
        // 取第10秒附近的关键帧
        bitmap = retriever.getFrameAtTime(10 * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        retriever.release();
        return bitmap;
    }


    public static void loadVideo(Context context, String imgPath, ImageView image) {
        // override fixes the decoded size at 260x260 px, and centerCrop fills that square.
        RequestOptions options = new RequestOptions()
                .override(260, 260)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder);
        // asBitmap lets Glide decode a still frame when imgPath points at a video.
        Glide.with(context)
                .asBitmap()
                .load(imgPath)
                .apply(options)
                .into(image);
    }
    /**
     * Uses the same options as loadVideo.
     */
    public static void loadThum(Context context, String imgPath, ImageView image) {
        RequestOptions options = new RequestOptions()
                .override(260, 260)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder);
        Glide.with(context)
                .asBitmap()
                .load(imgPath)
                .apply(options)
                .into(image);
    }
}
