/*
 * Wraps the camera2 CameraManager in a singleton. It finds a camera id by lens facing, lists the
 * output sizes a camera supports for a format or consumer class, and closes camera objects when
 * they are non-null. init must run before any lookup, because it stores the application context
 * and CameraManager in static fields that every lookup reads; later init calls are ignored.
 * CameraAccessException is printed and turned into a null result.
 */
package app.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraSizeHelper {

    /**
     * Static and set once by init, so every caller of getInstance shares the same context and
     * manager for the life of the process.
     */
    private static Context appContext;
    private static CameraManager cameraManager;
    private static CameraSizeHelper instance = new CameraSizeHelper();

    private CameraSizeHelper() {
    }

    public static CameraSizeHelper getInstance() {
        return instance;
    }

    /**
     * Only the first call has an effect. Storing the application context rather than the caller's
     * context keeps a short-lived Activity out of a static field.
     */
    public static void init(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
        cameraManager = (CameraManager) appContext.getSystemService(Context.CAMERA_SERVICE);
    }

    public String getFrontCameraId() {
        return findCameraId(true);
    }

    public String getBackCameraId() {
        return findCameraId(false);
    }

    /**
     * Walks ids in the order CameraManager lists them and returns the first whose LENS_FACING
     * matches. Lenses that are neither front nor back match neither branch. Returns null when
     * nothing matches or access fails.
     */
    public String findCameraId(boolean frontFacing) {
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                int cameraFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                if (frontFacing) {
                    if (cameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                        return cameraId;
                    }
                } else {
                    if (cameraFacing == CameraCharacteristics.LENS_FACING_BACK) {
                        return cameraId;
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public List<Size> getOutputSizes2(String cameraId, int imgForm) { // imgForm: ImageFormat.JPEG ..
        try {
            // Sizes come back unsorted, in the order the stream configuration map reports them;
            // imgForm is an ImageFormat constant.
            return Arrays.asList(cameraManager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    .getOutputSizes(imgForm));
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the sizes for a consumer class, largest pixel area first.
     */
    public List<Size> getSortedOutputSizes(String cameraId, Class imgClass) { // imgClass: SurfaceTexture.class ..
        try {
            CameraManager cameraManager = CameraSizeHelper.cameraManager;
            StreamConfigurationMap streamConfigurationMap = cameraManager.getCameraCharacteristics(cameraId).get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
            );
            // Arrays.asList gives a fixed-size list whose elements can still be swapped, so
            // Collections.sort and reverse can reorder it in place.
            List<Size> sizes = Arrays.asList(streamConfigurationMap.getOutputSizes(imgClass));
            // Sorts ascending by width*height and then reverses, so 1920x1080 (2073600 px) ends up
            // ahead of 1280x720 (921600 px).
            Collections.sort(sizes, new Comparator<Size>() {
                @Override
                public int compare(Size lhs, Size rhs) {
                    int lv = lhs.getWidth() * lhs.getHeight();
                    int rv = rhs.getWidth() * rhs.getHeight();
                    return lv - rv;
                }
            });
            Collections.reverse(sizes); // 降序翻转
            return sizes;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each close helper ignores null, so teardown can run on state that was only partly opened.
     */
    public void closeDevice(CameraDevice mCamera) {
        if (null != mCamera) {
            mCamera.close();
        }
    }

    public void closeSession(CameraCaptureSession mCaptureSession) {
        if (null != mCaptureSession) {
            mCaptureSession.close();
        }
    }

    public void closeImageReader(ImageReader imageReader) {
        if (null != imageReader) {
            imageReader.close();
        }
    }

    /**
     * Orders sizes ascending by area. The products are computed as long and reduced with signum,
     * so compare returns only -1, 0 or 1.
     */
    public static class SizeAreaComparator implements Comparator<Size> {
        @Override
        public int compare(Size a, Size b) {
            return Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
        }
    }
}
