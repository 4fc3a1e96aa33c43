/*
 * Loads an image path into a Bitmap with Glide, optionally rotates it, saves it as a JPEG through
 * AppFileManager, and writes the new path to the entity with updateId. It then shows the bitmap in
 * the ImageView and reports the saved path. The two convenience methods lead into loadBitmap:
 * loadBitmapWithCallback supplies default options, and loadBitmapSimple also uses no rotation.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.utils.AppExtKt;

import app.data.dao.NewFileEntityOps;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader {


    public static void loadBitmapWithCallback(Context context,int rotate, String imgPath, ImageView source, Long updateId, ImageLoadCallback callback) {
        loadBitmap(context,rotate, imgPath, source, updateId, new RequestOptions(),callback);
    }

    /**
     * The caller's options are applied after the default placeholder, so a placeholder set in them
     * replaces it.
     */
    public static void loadBitmap(Context context,int rotate, String imgPath, ImageView source, Long updateId, RequestOptions options,ImageLoadCallback callback) {
        Glide.with(context)
            .asBitmap()
            .load(imgPath)
            .placeholder(R.mipmap.icon_convert_default_img)
            .apply(options)
            .into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Bitmap image = resource;
                    // Zero skips rotation and keeps Glide's bitmap as is.
                    if (rotate != 0) {
                        Bitmap rotateBitmap = AppExtKt.rotateBitmap(resource, rotate);
                        image = rotateBitmap;
                    }
                    String savePath = AppFileManager.saveJpegToUseDir(image);
                    NewFileEntityOps.updatePathById(updateId, savePath);
                    source.setImageBitmap(image);
                    // A null callback is allowed; the image is still saved, recorded and shown.
                    if (callback!=null){
                        callback.onImageSaved(savePath);
                    }
                }
            });
    }

    public interface ImageLoadCallback{
        void onImageSaved(String path);
    }


    public static void loadBitmapSimple(Context context,String imgPath,ImageView source,Long updateId,ImageLoadCallback callback) {
        loadBitmapWithCallback(context,0, imgPath, source, updateId, callback);

    }
}
