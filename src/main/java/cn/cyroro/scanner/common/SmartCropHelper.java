/*
 * Bridges Java callers to the native library "auto_crop" for document images: it finds and checks
 * a four-corner outline, warps an image to that outline, and enhances raw byte or Bitmap images.
 * The static initializer loads the library once, when the class is first initialised, and every
 * native method below depends on that load. The wrapper methods convert between Point arrays and
 * the flat int[8] layout x0,y0,x1,y1,x2,y2,x3,y3 that the native side takes. They return status 1
 * for a point count other than four, and otherwise hand back the native result unchanged.
 */
package cn.cyroro.scanner.common;

import android.graphics.Bitmap;
import android.graphics.Point;

public class SmartCropHelper {

    static {
        // If the library can't be found, loading throws UnsatisfiedLinkError and the class fails
        // to initialise, so neither the Java wrappers nor the native methods can be used.
        System.loadLibrary("auto_crop");
    }

    /**
     * 校验四点框线
     * @param point
     * @return 识别状态
     */
    public static int checkPoints(Point[] point){
        // Any length but 4 returns 1 before native code runs; a null array or a null element
        // throws NullPointerException.
        if (point.length != 4) {
            return  1;
        }
        // Example: corners (10,20),(300,20),(300,400),(10,400) become
        // [10,20,300,20,300,400,10,400], keeping the corners in the order given.
        int[] point1 = new int[8];
        for (int i = 0; i < 4; ++i) {
            point1[i * 2] = (int)point[i].x;
            point1[i * 2 + 1] = (int)point[i].y;
        }

        // The native status is returned as is, so 1 here can come from either the length guard or
        // the native check.
        return jniSmartAutoCheck(point1);
    }

    /**
     * 智能矫正渐变背景图像
     * @param width
     * @param height
     * @param channel
     * @param tempImg
     * @param outBarImg
     * @param odr 渐变范围
     * @return 状态值
     */
    public static int dataEnhanceAWB(int width, int height, int channel, byte[] tempImg, byte[] outBarImg,float odr){
        // channel fills the native level slot and odr the amount slot; outBarImg is the buffer
        // passed to native code as its output.
        return  jniSmartAutoDataEnhanceAWB(width,height,channel,tempImg,outBarImg,odr);

    }

    /**
     * 智能模糊调整图像 accuracy精确度
     * @param frontImgWidth
     * @param fontImgHeight
     * @param channel
     * @param fontImg
     * @param outImg
     * @param accuracy 精确度
     * @return
     */
    public static int dataEnhanceDiffGaussianBlur(int frontImgWidth, int fontImgHeight, int channel, byte[] fontImg,byte[] outImg,int accuracy){
        return jniSmartAutoDataEnhanceDiffGaussianBlur(frontImgWidth,fontImgHeight,channel,fontImg,outImg,accuracy);
    }

    /**
     * 智能锐化（延迟）算法
     * @param width
     * @param height
     * @param channel
     * @param tempImg
     * @param outImg
     * @param odr 锐化范围
     * @param cnt 锐化算法次数
     * @param gdr 智能锐化灰色范围
     * @return
     */
    public static int dataEnhanceSharp(int width, int height, int channel, byte[] tempImg, byte[] outImg,double odr,int cnt,float gdr){
        // odr, cnt and gdr are forwarded in that order into the native right, accuracy and
        // threshold parameters.
        return jniSmartAutoDataEnhanceSharp(width,height,channel,tempImg,outImg,odr,cnt,gdr);
    }

    /**
     * 智能锐化图像
     * @param width
     * @param height
     * @param channel
     * @param tempImg
     * @param outImg
     * @return
     */
    public static int dataEnhanceSharpen(int width, int height, int channel, byte[] tempImg, byte[] outImg){
        return jniSmartAutoDataEnhanceSharpen(width,height,channel,tempImg,outImg);
    }

    /**
     * 智能识别四点框线接口
     * @param width
     * @param height
     * @param channel
     * @param frontBarImg
     * @return 返回列表
     */
    public static Point[] findPoints(int width,int height,int channel,byte[] frontBarImg){
        //获取四点坐标
        int[] coord = jniSmartAutoDataFind(width,height,channel,frontBarImg);
        // Null, or any length other than 8, from native code yields null, so callers must check
        // before indexing; an 8-int result becomes four Points in the same order.
        if(coord == null){
            return null;
        }
        if(coord.length !=8){
            return null;
        }
        // 转换成Point数组
        Point[] boxPoints = new Point[4];
        for(int i=0;i<4;i++){
            boxPoints[i] = new Point();
            boxPoints[i].x = coord[i*2];
            boxPoints[i].y = coord[i*2+1];
        }

        return boxPoints;
    }

    /**
     * 按四点框线变换图像数据
     * @param width
     * @param height
     * @param channel
     * @param tempImg
     * @param point
     * @param baseWidth
     * @param baseHeight
     * @param outImg
     * @return 状态值
     */
    public static int dataTransform(int width, int height, int channel,byte[] tempImg,Point[] point,int baseWidth,int baseHeight,byte[] outImg){
        // Same four-point guard and flattening as checkPoints.
        if (point.length != 4) {
            return  1;
        }
        int[] point1 = new int[8];
        for (int i = 0; i < 4; ++i) {
            point1[i * 2] = (int)point[i].x;
            point1[i * 2 + 1] = (int)point[i].y;
        }
        // width, height and channel describe the input buffer, while baseWidth and baseHeight go
        // to the native inWidth and inHeight.
        int outFlags = jniSmartAutoDataTrans(width,height,channel,tempImg,point1,baseWidth,baseHeight,outImg);

        return outFlags;

    }



    /**
     * 初始化本地库
     * @param context
     * @return 状态值
     */
    public static int initSmartAuto(Object context) {
        return jniSmartAutoInit(context);
    }

    /**
     * File-path form of dataTransform: native code gets source and output paths instead of byte
     * buffers, behind the same four-point guard.
     */
    public static int smartAutoTrans(String path,Point[] point,int width,int height,String outPath){
        if (point.length != 4) {
            return  1;
        }
        int[] point1 = new int[8];
        for (int i = 0; i < 4; ++i) {
            point1[i * 2] = (int)point[i].x;
            point1[i * 2 + 1] = (int)point[i].y;
        }
        int outFlags = jniSmartAutoTrans(path,point1,width,height,outPath);
        return outFlags;

    }

    public static native int jniSmartAutoInit(Object context);
    public static native int jniSmartAutoBitmapToMat(Bitmap bitmap);

    // 校验四点坐标
    public static native int jniSmartAutoCheck(int[] points);
    /**
     * Bitmap-based finder with no Point wrapper here; callers get the raw int array.
     */
    public static native int[] jniSmartAutoFind(Bitmap bitmap);
    public static native int jniSmartAutoTrans(String path, int[] points, int width, int height,String outPath);

    // 图像数据处理
    @Deprecated
    public static native int[] jniSmartAutoDataFind(int width,int height,int channel,byte[] frontBarImg);//计算点了的函数
    /**
     * Raw native form of dataTransform; inCoord must already be in the flat int[8] layout.
     */
    public static native int jniSmartAutoDataTrans(int width, int height, int channel,byte[] inBitmap,int[] inCoord,int inWidth,int inHeight,byte[] outBitmap);
    public static native int jniSmartAutoDataEnhanceDiffGaussianBlur(int inWidth, int inHeight,int level, byte[] inBitmap, byte[] outBitmap,int accuracy);
    @Deprecated
    public static native int jniSmartAutoDataEnhanceSharp(int width, int height, int level, byte[] inBitmap, byte[] outBitmap,double right,int accuracy,float threshold);
    @Deprecated
    public static native int jniSmartAutoDataEnhanceCurves(int width, int height,int level, byte[] inBitmap, byte[] outBitmap,int accuracy);
    @Deprecated
    public static native int jniSmartAutoDataEnhanceAWB(int width, int height,int level, byte[] inBitmap, byte[] outBitmap, float amount);
    @Deprecated
    public static native int jniSmartAutoDataEnhanceSharpen(int width, int height, int level, byte[] inBitmap, byte[] outBitmap);

    // 图像增强
    public static native Bitmap jniSmartAutoEnhanceBW(Bitmap inBitmap, Bitmap outBitmap);
    /**
     * Each Bitmap enhancer takes an input and an output Bitmap and returns a Bitmap; native code
     * decides which object comes back.
     */
    public static native Bitmap jniSmartAutoEnhanceCurves(Bitmap inBitmap, float level, Bitmap outBitmap);
    public static native Bitmap jniSmartAutoEnhanceAWB(Bitmap inBitmap, float level, Bitmap outBitmap);
    public static native Bitmap jniSmartAutoEnhanceSharpen(Bitmap inBitmap, Bitmap outBitmap);

    /**
     * Sharpen2 through Sharpen4 share the signature of jniSmartAutoEnhanceSharpen and have no Java
     * wrapper.
     */
    public static native Bitmap jniSmartAutoEnhanceSharpen2(Bitmap inBitmap, Bitmap outBitmap);

    public static native Bitmap jniSmartAutoEnhanceSharpen3(Bitmap inBitmap, Bitmap outBitmap);

    public static native Bitmap jniSmartAutoEnhanceSharpen4(Bitmap inBitmap, Bitmap outBitmap);
}
