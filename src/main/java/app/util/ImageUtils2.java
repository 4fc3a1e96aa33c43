/*
 * Bitmap helpers: subsampled decoding from bytes or files, thumbnails passed to
 * AppFileManager.saveJpeg, EXIF rotation lookup and matching rotation, scaling, capture of a View
 * or ScrollView, and saving to the public DCIM folder and MediaStore. Subsampled decoding runs in
 * two passes: a bounds-only decode, then computeSampleSize picks inSampleSize from the dimensions
 * and limits, then the real decode. readExifRotation yields degrees to pass to rotateBitmap or
 * rotateBitmapExact. The only state is the bytes-per-megabyte constant.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;

import com.android.library.utils.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils2 {

    /**
     * 1048576, used to turn a bitmap's pixel memory into whole megabytes.
     */
    private static final int bytesPerMb = 1024 * 1024;


    /**
     * 这个方法，用于对bitmap进行重新压缩，并按最大像素数采样解码。
     */
    public static Bitmap recompressBitmap(Bitmap image) {
        // Round-trips through quality-100 JPEG so the bytes can be re-decoded with sampling; the
        // input bitmap is neither recycled nor changed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return decodeSampledBitmap(bytes);
    }

    public static Bitmap decodeSampledBitmap(byte[] bytes) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight; it allocates
        // no pixels and returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        // targetSize -1 disables the side-length limit, so only the 1080*1920 = 2073600 pixel cap
        // decides. A 4000x3000 image (12000000 px) gives ceil(sqrt(5.79)) = 3, which
        // computeSampleSize rounds up to 4, decoding at 1000x750.
        int sampleSize = computeSampleSize(options, -1, 1080 * 1920);
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * sampleByArea keeps width*height under maxPixels, and sampleBySize is the smaller of
     * width/targetSize and height/targetSize, floored. Passing -1 disables a limit. The result is
     * the larger of the enabled ratios, or 1 when both are disabled; 3000x2000 with targetSize 500
     * gives min(6, 4) = 4.
     */
    private static int calculateSampleRatio(final BitmapFactory.Options options, int targetSize, int maxPixels) {
        int sampleBySize, sampleByArea;
        final double width = options.outWidth;
        final double height = options.outHeight;
        if (maxPixels == -1) {
            sampleByArea = 1;
        } else {
            sampleByArea = (int) Math.ceil(Math.sqrt((width * height) / maxPixels));
        }
        if (targetSize == -1) {
            sampleBySize = 128;
        } else {
            sampleBySize = (int) Math.min(Math.floor(width / targetSize), Math.floor(height / targetSize));
        }
        if (sampleBySize < sampleByArea) {
            return sampleByArea;
        }
        return ((maxPixels == -1) && (targetSize == -1)) ? 1 : targetSize == -1 ? sampleByArea : sampleBySize;
    }

    /**
     * Ratios up to 8 round up to a power of two (3 to 4, 5 to 8), and 0 or 1 gives 1. Larger
     * ratios round up to a multiple of 8 (9 to 16, 17 to 24).
     */
    public static int computeSampleSize(BitmapFactory.Options options, int targetSize, int maxPixels) {
        int samplePow2 = calculateSampleRatio(options, targetSize, maxPixels);
        if (samplePow2 <= 8) {
            int highestBit = 1;
            while (highestBit < samplePow2) {
                highestBit <<= 1;
            }
            return highestBit;
        } else {
            return (samplePow2 + 7) / 8 * 8;
        }
    }

    public static String fileToThumbnailBase64(String sourceFilePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Bounds-only pass to read the raw dimensions before choosing a sample.
        BitmapFactory.decodeFile(sourceFilePath, opts);
        int raw_height = opts.outHeight;
        int raw_width = opts.outWidth;
        String h2 = "真实图片高度：" + raw_height + "宽度:" + raw_width;
        int maximum = Math.max(raw_height, raw_width);
        // The sample is the longer side divided by 256, truncated, with a minimum of 1. A
        // 4032x3024 image gives 15, while an image whose longer side is under 256 px decodes at
        // full size.
        int hceil = maximum / 256;
        opts.inSampleSize = hceil > 0 ? hceil : 1;
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(sourceFilePath, opts);
        // A file that cannot be decoded returns null before anything is saved.
        if (null == bitmap) {
            return null;
        }
        String area = "缩略图高度：" + bitmap.getHeight() + "宽度:" + bitmap.getWidth();
        String base64Data = AppFileManager.saveJpeg(bitmap);
        if (bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return base64Data;
    }

    /**
     * Tags the decoded bitmap with the display's densityDpi, so density-aware drawing treats it as
     * native to this screen; an undecodable file stays null.
     */
    public static Bitmap decodeFileWithDensity(Context context, String srcFilePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcFilePath);
        if (null != bitmap) {
            bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        }
        return bitmap;
    }

    public static int getBitmapSizeMb(Bitmap bitmap) {
        if (null == bitmap)
            return 0;
        // Row bytes times height is the pixel memory, divided as integers by 1 MiB, so anything
        // under 1 MiB reports 0. A 1080x1920 ARGB_8888 bitmap is 4320*1920 = 8294400 bytes, which
        // gives 7.
        return bitmap.getRowBytes() * bitmap.getHeight() / bytesPerMb;
    }

    /**
     * 从本地文件解码图片，网络地址返回null
     */
    public static Bitmap decodeFileSafely(String path) {
        Bitmap bitmap = null;
        // A path containing "http" anywhere returns null without opening a file. Open or decode
        // failures are swallowed and also give null, and the stream is closed in finally.
        if (path.contains("http")) {
            return null;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.toString();
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return bitmap;
    }


    /**
     * 截屏ScrollView
     *
     * @return 返回ScrollView截图
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Sums the children's heights to get the full content height, which can exceed the
            // ScrollView's visible height.
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap
                .createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    public static Bitmap captureView(View view) {
        // Clearing focus and pressed state keeps their highlight out of the captured image.
        view.clearFocus();
        view.setPressed(false);
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        // A nonzero previous background colour means any existing cache was drawn over it, so that
        // cache is dropped and rebuilt with background 0.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // Copies the cache bitmap because destroyDrawingCache on the next line releases the cache.
        // The view's caching flag and background colour are then restored.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees 90, 180 or 270. Mirrored orientations,
     * undefined or missing tags, an unreadable file and an empty path all give 0.
     */
    public static int readExifRotation(String filePath) {
        int degree = 0;
        if (TextUtils.isEmpty(filePath)) {
            return degree;
        }
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    degree = 0;
                    break;
            }
        }
        String exif = "exif" + degree;
        return degree;
    }


    /**
     * Accepts any angle. createBitmap sizes the output to the rotated bounds, so 90 swaps width
     * and height and 45 gives a larger box; filter=true smooths the resampling and the source
     * bitmap is kept.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix m = new Matrix();
        //旋转
        m.postRotate(degree);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), m, true);
        return resizedBitmap;
    }

    /**
     * 图片按照angle（90/180/270度）旋转,并生成Bitmap对象，其他角度返回原图
     *
     * @param bitmap 需要旋转的图片
     * @param angle  旋转角度
     * @return 旋转后的图片的Bitmap对象
     */

    public static Bitmap rotateBitmapExact(Bitmap bitmap, int angle) {
        int left = 0, top = 0;
        int newWidth, newHeight;
        // Negative angles are shifted once by 360, so -90 becomes 270. Any value other than 90,
        // 180 or 270 after that returns the same bitmap object.
        if (angle < 0)
            angle += 360;

        newWidth = bitmap.getWidth();
        newHeight = bitmap.getHeight();


        // 计算将原图旋转angle角度后的大小
        if (angle == 90) {
            newWidth = bitmap.getHeight();
            newHeight = bitmap.getWidth();
        } else if (angle == 270) {
            newWidth = bitmap.getHeight();
            newHeight = bitmap.getWidth();
        } else if (angle != 180)
            return bitmap;


        // 用来原图绕中心点旋转的矩阵
        Matrix matrix = new Matrix();
        // The rotation is about the centre, then shifted so the original top-left corner lands
        // where it belongs: (height, 0) for 90, (0, width) for 270, and (width, height) for 180.
        matrix.setRotate(angle, bitmap.getWidth() / 2F, bitmap.getHeight() / 2F);

        // 旋转后原图左上角在新图中应处的位置
        if (angle == 90) {
            left = bitmap.getHeight();
        } else if (angle == 270) {
            top = bitmap.getWidth();
        } else if (angle == 180) {
            left = bitmap.getWidth();
            top = bitmap.getHeight();
        }

        float[] values = new float[9];
        // values holds where the centre rotation sent the origin. For a 100x50 image rotated 90
        // about (50, 25), the origin goes to (75, -25) and the target is (50, 0), so the
        // post-translate is (-25, 25) and the image fills the 50x100 output.
        matrix.getValues(values);
        // 平移，使旋转后的原图落在新图范围内
        matrix.postTranslate(left - values[Matrix.MTRANS_X], top - values[Matrix.MTRANS_Y]);

        // The output is always ARGB_8888, whatever the source's config.
        Bitmap dst = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(dst);
        canvas.drawBitmap(bitmap, matrix, paint);
        return dst;
    }

    /**
     * 将图片保存至图库
     */
    public static void saveBitmapToGallery(final Context context, final Bitmap bitmap, final String title) {
        // The target is DCIM/Camera on primary external storage, named title plus ".jpg" and
        // written at quality 90; this method does not create the directory. A failed write is
        // swallowed and the gallery steps still run.
        String dirPath = Environment.getExternalStorageDirectory() +
                File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        FileOutputStream fos = null;
        File file = null;
        String filePath = null;
        try {
            file = new File(dirPath, title + ".jpg");
            filePath = file.toString();
            fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    bitmap, filePath, null);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(mediaScanIntent);
            ToastHelper.showDefaultToast(App.getAppInstance().getString(R.string.common_save_success));
        } catch (Exception e) {
            e.printStackTrace();
            // Failures in the gallery steps are printed and shown as a failure toast.
            ToastHelper.showDefaultToast(context.getString(R.string.toast_file_save_failure));
        }
    }

    /**
     * 图片按照90度旋转,并生成Bitmap对象
     *
     * @param bitmap 需要旋转的图片
     * @return 旋转后的图片的Bitmap对象
     */
    public static Bitmap rotateBitmap90(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Same result as rotateBitmap(90, bitmap).
        matrix.postRotate(90);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;

    }

    /**
     * 按指定的尺寸进行缩放
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // The x and y factors are independent, so the aspect ratio changes unless the target
        // matches it; 400x200 scaled to 200x200 gives factors 0.5 and 1.0.
        float scaleHeight = ((float) newHeight) / height;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
        return newbmp;
    }

}
