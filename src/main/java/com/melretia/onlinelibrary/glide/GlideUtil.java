package com.melretia.onlinelibrary.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.melretia.onlinelibrary.R;

import f.e.a.Glide;
import f.e.a.n.k.DiskCacheStrategy;
import f.e.a.r.RequestOptions;

import java.io.IOException;
import java.util.HashMap;

public class GlideUtil {

    //本地Drawable加载
    public static void loadLocalImage(Context activity, int resId, ImageView imageView) {
        if (activity == null) {
            return;
        }
        Glide.D(activity).s(resId).r2(imageView);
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
        Glide.D(activity).t(url).r2(imageView);
    }

    /**
     * 加载图片，带缓存
     */
    public static void loadImageCache(Context activity, String url, ImageView imageView) {
        if (activity == null) {
            return;
        }
        final RequestOptions requestOptions = new RequestOptions()
                .C(DiskCacheStrategy.a)
                .N1(false);
        Glide.D(activity).u().t(url).u(requestOptions).r2(imageView);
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
        RequestOptions options = RequestOptions.c2().C(DiskCacheStrategy.a).N1(false);
        RequestOptions requestOptions = options.D1(R.mipmap.user_icon_default)
                .I(R.mipmap.user_icon_default);
        Glide.D(context).t(url).u(requestOptions).r2(imageView);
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
        RequestOptions requestOptions = options.w()
                .C(DiskCacheStrategy.a)
                .Q1(new GlideCircleWithBorder(context, 2, Color.parseColor("#ccffffff")));
        Glide.D(context).t(url).u(requestOptions).r2(imageView);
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
        RequestOptions options = RequestOptions.c2().C(DiskCacheStrategy.b).N1(true);
        Glide.D(mContext).s(resource).u(options).r2(imageView);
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
                .Q1(new GlideCircleWithBorder(context, 2, Color.parseColor("#ccffffff")));
        Glide.D(context).s(resource).u(requestOptions).r2(imageView);
    }


    /**
     * Returns null when no frame can be extracted, so callers must handle a null bitmap.
     */
    public static Bitmap getVideoIcon(String videoPath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // An empty header map is passed, and setDataSource throws for paths it cannot open.
        retriever.setDataSource(videoPath, new HashMap<String, String>());
        Bitmap bitmap = null;
        // 取第10秒附近的关键帧
        bitmap = retriever.getFrameAtTime(10 * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        // Releases the retriever's native resources once the frame has been taken.
        retriever.release();
        return bitmap;
    }


    /**
     * Unlike the other loaders, this one has no null-context guard.
     */
    public static void loadVideo(Context context, String imgPath, ImageView image) {
        RequestOptions options = new RequestOptions()
                .C1(260, 260)
                .C(DiskCacheStrategy.a)
                .w()
                .D1(R.drawable.ps_image_placeholder);
        Glide.D(context)
                .u()
                .t(imgPath)
                .u(options)
                .r2(image);
    }
    public static void loadThum(Context context, String imgPath, ImageView image) {
        RequestOptions options = new RequestOptions()
                .C1(260, 260)
                .C(DiskCacheStrategy.a)
                .w()
                .D1(R.drawable.ps_image_placeholder);
        Glide.D(context)
                .u()
                .t(imgPath)
                .u(options)
                .r2(image);
    }
}
