/*
 * Shows a camera2 preview in a SurfaceView and saves one JPEG photo each time the camera is
 * opened. When the surface is created, it starts a background handler thread, takes the largest
 * output size from CameraSizeHelper, sizes both an ImageReader and this view's aspect ratio to it,
 * and opens the camera. onOpened then builds a session that holds the preview surface and the
 * reader surface, and starts a repeating preview request. takePicture sends a still capture to the
 * reader; onImageAvailable closes the camera, decodes and saves the image through FileUtils, and
 * passes the file path to the listener. Camera state and image callbacks run on the main thread,
 * and session callbacks run on the background thread.
 */
package cn.cyroro.scanner.widgets;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.cyroro.scanner.R;

import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;

import app.util.CameraSizeHelper;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomCameraView extends SurfaceView {

    private SurfaceHolder surfaceHolder;
    private ImageReader imageReader;

    private CameraManager cameraManager;

    private CameraDevice cameraDevice;

    private Context context;
    private CameraCaptureSession captureSession;

    /**
     * Maps the display rotation from getRotation to the JPEG_ORIENTATION degrees set in
     * takePicture; a display at ROTATION_0, for example, tags the photo with 90.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    private static final int DEFAULT_WIDTH = 1920;
    private static final int DEFAULT_HEIGHT = 1080;

    private String cameraId;
    private Handler mainHandler;
    private Handler backgroundHandler;

    private PhotoSavedListener photoListener;
    private CaptureRequest.Builder previewRequestBuilder;

    /**
     * 预览大小
     */
    private int previewHeight = 0;
    /**
     * Holds the camera output size that onMeasure uses for the view's aspect ratio; while either
     * value is 0, the view takes its full measure spec.
     */
    private int previewWidth = 0;
    private Size previewSize;

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCameraView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSurfaceCallback();
    }

    /**
     * 监听预览界面，创建时初始化并打开相机，销毁时关闭相机
     */
    @SuppressLint("CheckResult")
    private void initSurfaceCallback() {
        surfaceHolder = getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                setupCamera();
            }

            @SuppressLint("MissingPermission")
            private void setupCamera() {
                // A new handler thread is started on every surfaceCreated and quit when the surface is destroyed.
                HandlerThread handlerThread = new HandlerThread("Camera2");
                handlerThread.start();
                backgroundHandler = new Handler(handlerThread.getLooper());
                mainHandler = new Handler(Looper.getMainLooper());
                cameraId = "0";
                cameraId = CameraSizeHelper.getInstance().findCameraId(false);
                List<Size> sizes = CameraSizeHelper.getInstance().getSortedOutputSizes(cameraId, SurfaceTexture.class);
                // Sorts by pixel area ascending, and the reverse makes it descending, so get(0) is
                // the largest size; 1920x1080 (2073600) comes before 1280x720 (921600). The list
                // must hold at least one size, or get(0) throws.
                Collections.sort(sizes, new Comparator<Size>() {
                    @Override
                    public int compare(Size size, Size t1) {
                        int area1 = size.getWidth() * size.getHeight();
                        int area2 = t1.getWidth() * t1.getHeight();
                        return area1 - area2;
                    }
                });
                Collections.reverse(sizes);
                Size size = sizes.get(0);
                // The reader produces JPEGs at the same size and holds at most two images at once.
                imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 2);
                setPreviewSize(size.getWidth(), size.getHeight());
                // Image callbacks go to the main thread, so onImageAvailable decodes and saves
                // there.
                imageReader.setOnImageAvailableListener(imageAvailableListener, mainHandler);

                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                openCamera();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // Closing the device here stops the camera when the view goes away; quitSafely
                // lets messages already due on the background thread finish before the looper
                // stops.
                if (cameraDevice != null) {
                    cameraDevice.close();
                    cameraDevice = null;
                }
                if (backgroundHandler != null) {
                    backgroundHandler.getLooper().quitSafely();
                }
            }
        });
    }

    /**
     * 打开相机
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        // Without CAMERA permission, only a toast is shown, and nothing tries again until the
        // surface is created again.
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            try {
                // State callbacks arrive on the main handler, so onOpened and createPreviewSession
                // run on the main thread.
                cameraManager.openCamera(cameraId, cameraStateCallback, mainHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showDefaultToast(getContext().getString(R.string.toast_not_camera_permission));
        }
    }

    /**
     * 相机状态回调，打开后开启相机显示会话
     */

    private CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraDevice = camera;
            createPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // Clearing the field makes takePicture return early and stops onConfigured from
            // starting a preview.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            ToastHelper.showDefaultToast(getContext().getString(R.string.toast_not_camera_failed));
        }
    };

    /**
     * 创建预览会话
     */
    private void createPreviewSession() {
        try {
            // The preview request targets only the display surface; the reader surface is still
            // listed in the session below, because a capture request may target only surfaces the
            // session was configured with.
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surfaceHolder.getSurface());
            cameraDevice.createCaptureSession(Arrays.asList(surfaceHolder.getSurface(), imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The camera may have been closed by surfaceDestroyed, onDisconnected or a
                    // captured photo while the session was being set up, and in that case no
                    // preview is started.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        // Continuous-picture autofocus is set on the shared builder, so the flash
                        // methods, which build from the same builder, keep it.
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        CaptureRequest request = previewRequestBuilder.build();
                        captureSession.setRepeatingRequest(request, null, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    ToastHelper.showDefaultToast("配置失败");
                }
            }, backgroundHandler);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a configured preview session, because it uses previewRequestBuilder and
     * captureSession; it replaces the repeating preview request with one whose flash mode is off.
     */
    public void turnFlashOff() {
        try {
            previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
            CaptureRequest captureRequest = previewRequestBuilder.build();
            captureSession.setRepeatingRequest(captureRequest, null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * TORCH keeps the flash lit through the repeating preview; takePicture builds a fresh request,
     * so this flash mode is not set on the still capture itself.
     */
    public void turnFlashOn() {
        try {
            previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
            CaptureRequest captureRequest = previewRequestBuilder.build();
            captureSession.setRepeatingRequest(captureRequest, null, backgroundHandler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置预览界面大小
     */
    public void setPreviewSize(int width, int height) {
        // Zero is accepted and makes onMeasure fall back to the full measure spec.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("width or height can not be negative.");
        }
        this.previewHeight = height;
        this.previewWidth = width;
        // requestLayout makes onMeasure run again with the new size.
        this.requestLayout();
    }


    /**
     * 设置SurfaceView的大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (previewHeight == 0 || previewWidth == 0) {
            setMeasuredDimension(width, height);
        } else if (width < height * previewHeight / previewWidth) {
            setMeasuredDimension(width, previewWidth * width / previewHeight);
        } else {
            setMeasuredDimension(previewHeight * height / previewWidth, height);
        }
    }

    /**
     * 拍照
     */
    public void takePicture() {
        // Returns before the camera is open and its session configured, and also after a photo has
        // closed the camera.
        if (cameraDevice == null || captureSession == null)
            return;
        CaptureRequest.Builder builder;
        try {
            builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Targets only the reader, so the JPEG arrives in onImageAvailable.
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The cast requires this view to have been created with an Activity context.
            int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
            builder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATIONS.get(rotation));
            CaptureRequest request = builder.build();
            captureSession.capture(request, null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {

        @Override
        public void onImageAvailable(ImageReader reader) {
            // 关闭相机
            if (cameraDevice != null) {
                // The camera is closed before the image is read, so this view takes no more photos
                // until its surface is created again.
                cameraDevice.close();
                cameraDevice = null;
            }
            // A JPEG image keeps all of its compressed bytes in a single plane; they are copied
            // into an array so BitmapFactory can decode them.
            ByteBuffer buffer = reader.acquireNextImage().getPlanes()[0].getBuffer();
            int remaining = buffer.remaining();
            byte[] bytes = new byte[remaining];
            buffer.get(bytes);
            String path = FileUtils.saveBitmap(BitmapFactory.decodeByteArray(bytes, 0, remaining));
            if (photoListener != null) {
                photoListener.onPhotoSaved(path);
            }
            // Closing the reader releases its images; a further capture is also blocked because
            // cameraDevice is null by this point.
            reader.close();
        }
    };

    public void setOnCameraListener(PhotoSavedListener cameraListener) {
        photoListener = cameraListener;
    }

    public interface PhotoSavedListener {
        void onPhotoSaved(String path);
    }
}
