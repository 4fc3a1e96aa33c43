/*
 * Makes the long picture in two passes over the image paths. The first pass reads only each file's
 * dimensions to size the canvas. The second decodes each page at a reduced sample size and scales
 * it into its slot below the previous one. startDraw runs draw on a new thread and posts the
 * outcome through a main-looper Handler, so both listener callbacks run on the main thread. Call
 * setData before startDraw; the listener is read only when the posted task runs.
 */
package cn.cyroro.scanner.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import app.util.AppFileManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the pictures of a document one below the other into one long picture, off the main
 * thread. Every page is scaled to the width of the first (at most MAX_WIDTH px); the result is
 * saved as a JPEG and its path given to the listener on the main thread.
 */
public class DrawLongPictureUtil {
    /**
     * Cap on the output width in px; a first page narrower than this keeps its own width.
     */
    private static final int MAX_WIDTH = 1080;

    private List<String> data = new ArrayList<>();
    private DrawListener listener;

    public DrawLongPictureUtil(Context context) {
    }

    public void setListener(DrawListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void startDraw() {
        new Thread(() -> {
            String path = draw();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) {
                    return;
                }
                if (path == null) {
                    listener.onFail();
                } else {
                    listener.onSuccess(path);
                }
            });
        }).start();
    }

    private String draw() {
        List<BitmapFactory.Options> sizes = new ArrayList<>();
        for (String path : data) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                sizes.add(options);
            }
        }
        // One unreadable file fails the whole draw, because sizes must match data index by index
        // in the second loop; an empty list fails too.
        if (sizes.isEmpty() || sizes.size() != data.size()) {
            return null;
        }
        int width = Math.min(sizes.get(0).outWidth, MAX_WIDTH);
        int height = 0;
        for (BitmapFactory.Options size : sizes) {
            // Each page is scaled to width with its aspect ratio kept: at width 1080, a 1000x1500
            // page takes round(1500*1080/1000) = 1620 px.
            height += Math.round((float) size.outHeight * width / size.outWidth);
        }
        Bitmap result;
        try {
            // RGB_565 needs half the memory of ARGB_8888; a canvas too large to allocate is
            // reported as onFail instead of crashing the thread.
            result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return null;
        }
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (int i = 0; i < data.size(); i++) {
            BitmapFactory.Options size = sizes.get(i);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Coarse downsampling saves memory: a 2160 px wide page at width 1080 gets sample size
            // 2, and the destination Rect below does the exact scaling.
            options.inSampleSize = Math.max(1, size.outWidth / width);
            Bitmap page = BitmapFactory.decodeFile(data.get(i), options);
            if (page == null) {
                result.recycle();
                return null;
            }
            // This is the same formula as the height loop, so the slots add up to exactly the
            // canvas height.
            int pageHeight = Math.round((float) size.outHeight * width / size.outWidth);
            canvas.drawBitmap(page, null, new Rect(0, top, width, top + pageHeight), null);
            page.recycle();
            top += pageHeight;
        }
        String path = AppFileManager.saveJpeg(result);
        result.recycle();
        return path;
    }

    public interface DrawListener {
        void onFail();

        void onSuccess(String path);
    }
}
