/*
 * Runs document skew detection, which yields four corner points, and skew correction, which yields
 * a bitmap from four given corners, through a remote service reached by DscRemoteConnector. create
 * hands out one cached analyzer per application key and setting, and connects and initializes the
 * service on every call. Each detect or correct call first runs detectInit or correctInit; these
 * build a DscFrameParcel and store the preview size, the corner points and isBothCall on the
 * instance. validityCheck then reads those fields, and only a passing check leads to a process
 * call whose DscParcel is converted into a result. The async variants build the parcel on the
 * caller's thread and run the check and the remote call in a background task.
 */
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlkit.dsc.common.DscFrameParcel;
import com.huawei.hms.mlkit.dsc.common.DscOptionsParcel;
import com.huawei.hms.mlkit.dsc.common.DscParcel;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLAnalyzer;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dsc.internal.DscRemoteConnector;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The type ml document skew correction analyzer
 */
@KeepOriginal
public class MLDocumentSkewCorrectionAnalyzer extends MLAnalyzer<MLDocumentSkewDetectResult> {
    private static final int COORDINATE_FIRST_INDEX = 0;

    private static final int COORDINATE_FOURTH_INDEX = 3;

    private static final int COORDINATE_SECOND_INDEX = 1;

    private static final int COORDINATE_SIZE = 4;

    private static final int COORDINATE_THIRD_INDEX = 2;

    /**
     * These are inclusive bounds on preview width and height: 100 to 10000 pass, while 99 or 10001
     * yields result code 3.
     */
    private static final int IMAGE_MAX_SIZE = 10000;

    private static final int IMAGE_MIN_SIZE = 100;

    /**
     * This name is joined with a version string and stored in the Bundle under
     * SDK_MODULE_VERSION_KEY_SRC during create.
     */
    private static final String SDK_MODULE_NAME = "ml-computer-vision-documentskew:";

    private static final String SDK_MODULE_VERSION_KEY_SRC = "com.huawei.hms.client.service.name:ml-computer-vision";

    private static final String TAG = MLDocumentSkewCorrectionAnalyzer.class.getSimpleName();

    /**
     * The cache is keyed by the application's unique key plus the setting and is guarded by the
     * class lock in create; entries are added there and not removed by any code in this class.
     */
    private static Map<AppSettingHolder<MLDocumentSkewCorrectionAnalyzerSetting>, MLDocumentSkewCorrectionAnalyzer> localDocumentSkewCorrectionMap = new HashMap();

    private MLApplication app;

    /**
     * Holds the corner points of the last correction request, which validityCheck tests against
     * width and height.
     */
    private List<Point> coordinates;

    /**
     * height and width hold the preview bitmap size from the last init call; they stay 0 when the
     * frame has no preview bitmap, which makes validityCheck return 3.
     */
    private int height;

    /**
     * isBothCall is set to true by detectInit and not reset by correctInit; while it is true,
     * validityCheck skips the per-point bounds test.
     */
    private boolean isBothCall;

    private MLDocumentSkewCorrectionAnalyzerSetting setting;

    private int width;

    private MLDocumentSkewCorrectionAnalyzer(MLApplication mLApplication, MLDocumentSkewCorrectionAnalyzerSetting mLDocumentSkewCorrectionAnalyzerSetting) {
        this.app = mLApplication;
        this.setting = mLDocumentSkewCorrectionAnalyzerSetting;
        this.isBothCall = false;
        this.width = 0;
        this.height = 0;
    }

    /**
     * Result code 0 gives a result holding the service's bitmap; any other code is logged and
     * replaced by code 2 with no bitmap.
     */
    private static MLDocumentSkewCorrectionResult convertToCorrection(DscParcel dscParcel) {
        int resultCode = dscParcel.getResultCode();
        if (resultCode == 0) {
            SmartLog.i(TAG, "document skew correction is successful.");
            return new MLDocumentSkewCorrectionResult(resultCode, dscParcel.getBitmap());
        }
        SmartLog.e(TAG, "Failed resultCode = " + resultCode);
        return new MLDocumentSkewCorrectionResult(2);
    }

    /**
     * Result code 0 copies the four corners from the parcel; any other code is logged and becomes
     * code 1 with null corners.
     */
    private static MLDocumentSkewDetectResult convertToDetect(DscParcel dscParcel) {
        int resultCode = dscParcel.getResultCode();
        if (resultCode == 0) {
            SmartLog.i(TAG, "document skew detect is successful, resultCode = " + resultCode);
            return new MLDocumentSkewDetectResult(resultCode, dscParcel.getLeftTop(), dscParcel.getRightTop(), dscParcel.getLeftBottom(), dscParcel.getRightBottom());
        }
        SmartLog.e(TAG, "Failed resultCode = " + resultCode);
        return new MLDocumentSkewDetectResult(1);
    }

    /**
     * A null frame throws "Missing frame.". A null input, null list, list whose size is not 4, or
     * any null point throws "The coordinate data is invalid." before the frame is touched. On
     * success the method records the points and preview size and builds a correction-mode parcel.
     */
    private DscFrameParcel correctInit(MLFrame mLFrame, MLDocumentSkewCorrectionCoordinateInput mLDocumentSkewCorrectionCoordinateInput) {
        IllegalArgumentException exception;
        if (mLFrame != null) {
            if (!(mLDocumentSkewCorrectionCoordinateInput == null || mLDocumentSkewCorrectionCoordinateInput.getPoints() == null || mLDocumentSkewCorrectionCoordinateInput.getPoints().size() != COORDINATE_SIZE || mLDocumentSkewCorrectionCoordinateInput.getPoints().get(0) == null || mLDocumentSkewCorrectionCoordinateInput.getPoints().get(1) == null || mLDocumentSkewCorrectionCoordinateInput.getPoints().get(2) == null || mLDocumentSkewCorrectionCoordinateInput.getPoints().get(3) == null)) {
                mLFrame.initialize();
                MLFrame frame = mLFrame.getFrame(true, false);
                this.width = 0;
                this.height = 0;
                this.coordinates = mLDocumentSkewCorrectionCoordinateInput.getPoints();
                Bitmap previewBitmap = frame.getPreviewBitmap();
                if (previewBitmap != null) {
                    this.height = previewBitmap.getHeight();
                    this.width = previewBitmap.getWidth();
                }
                return mlFrameToFrameParcel(false, frame, mLDocumentSkewCorrectionCoordinateInput);
            }
            exception = new IllegalArgumentException("The coordinate data is invalid.");
        } else {
            exception = new IllegalArgumentException("Missing frame.");
        }
        throw exception;
    }

    /**
     * Looks up or creates the cached analyzer, then connects and calls initialize on every call,
     * even when the analyzer came from the cache. A negative initialize result is only logged, and
     * the analyzer is still returned.
     */
    public static synchronized MLDocumentSkewCorrectionAnalyzer create(MLApplication mLApplication, MLDocumentSkewCorrectionAnalyzerSetting mLDocumentSkewCorrectionAnalyzerSetting) {
        MLDocumentSkewCorrectionAnalyzer mLDocumentSkewCorrectionAnalyzer;
        synchronized (MLDocumentSkewCorrectionAnalyzer.class) {
            AppSettingHolder<MLDocumentSkewCorrectionAnalyzerSetting> holder = AppSettingHolder.create(mLApplication.getUniqueKey(), mLDocumentSkewCorrectionAnalyzerSetting);
            mLDocumentSkewCorrectionAnalyzer = localDocumentSkewCorrectionMap.get(holder);
            if (mLDocumentSkewCorrectionAnalyzer == null) {
                mLDocumentSkewCorrectionAnalyzer = new MLDocumentSkewCorrectionAnalyzer(mLApplication, mLDocumentSkewCorrectionAnalyzerSetting);
                localDocumentSkewCorrectionMap.put(holder, mLDocumentSkewCorrectionAnalyzer);
            }
            DscRemoteConnector.getInstance().connect(mLApplication.getAppContext());
            Bundle bundle = mLApplication.toBundle();
            // Adds the module name and version to the application Bundle, which is then sent as
            // the initialize options.
            bundle.putString(SDK_MODULE_VERSION_KEY_SRC, SDK_MODULE_NAME + "3.3.0.300");
            if (DscRemoteConnector.getInstance().initialize(new DscOptionsParcel(bundle)) < 0) {
                SmartLog.w(TAG, "Initial failed.");
            }
        }
        return mLDocumentSkewCorrectionAnalyzer;
    }

    /**
     * Detection needs only a frame, and a null frame throws. The method sets isBothCall and passes
     * an empty coordinate input, which mlFrameToFrameParcel never reads because isTextDetect is
     * true.
     */
    private DscFrameParcel detectInit(MLFrame mLFrame) {
        if (mLFrame != null) {
            mLFrame.initialize();
            MLFrame frame = mLFrame.getFrame(true, false);
            this.width = 0;
            this.height = 0;
            this.isBothCall = true;
            Bitmap previewBitmap = frame.getPreviewBitmap();
            if (previewBitmap != null) {
                this.height = previewBitmap.getHeight();
                this.width = previewBitmap.getWidth();
            }
            return mlFrameToFrameParcel(true, frame, new MLDocumentSkewCorrectionCoordinateInput());
        }
        throw new IllegalArgumentException("Missing frame.");
    }

    /**
     * Copies the frame's bitmap, mode, and width and height into a new DscFrameParcel; the width
     * and height come from acquireProperty, not from the preview bitmap.
     */
    private DscFrameParcel mlFrameToFrameParcel(boolean isTextDetect, MLFrame mLFrame, MLDocumentSkewCorrectionCoordinateInput mLDocumentSkewCorrectionCoordinateInput) {
        DscFrameParcel dscFrameParcel = new DscFrameParcel();
        MLFrame.Property acquireProperty = mLFrame.acquireProperty();
        Bitmap readBitmap = mLFrame.readBitmap();
        if (readBitmap != null) {
            int bitmapWidth = readBitmap.getWidth();
            int bitmapHeight = readBitmap.getHeight();
            // Convert to ARGB_8888 unless the bitmap already uses 4 bytes per pixel
            if (readBitmap.getByteCount() != bitmapWidth * bitmapHeight * 4) {
                // For example, a 200x300 bitmap should hold 240000 bytes. An RGB_565 one holds
                // 120000, so it is copied as a mutable ARGB_8888 bitmap, and a null copy throws
                // below.
                readBitmap = readBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (readBitmap != null) {
                dscFrameParcel.setBitmap(readBitmap);
            } else {
                throw new IllegalArgumentException("The bitmap copy could not be made.");
            }
        }
        if (!isTextDetect) {
            // The input list is read clockwise: index 2 is the right bottom corner and index 3 the
            // left bottom corner. Corners passed in another order land in the wrong fields.
            List<Point> points = mLDocumentSkewCorrectionCoordinateInput.getPoints();
            dscFrameParcel.setLeftTop(points.get(0));
            dscFrameParcel.setRightTop(points.get(1));
            dscFrameParcel.setLeftBottom(points.get(3));
            dscFrameParcel.setRightBottom(points.get(2));
        }
        dscFrameParcel.setTextDetect(isTextDetect);
        dscFrameParcel.setWidth(acquireProperty.getWidth());
        dscFrameParcel.setHeight(acquireProperty.getHeight());
        return dscFrameParcel;
    }

    /**
     * Returns 0 on a pass and 3 on a failure. The size test runs first in both modes. The point
     * test runs only for correction while isBothCall is false, and each point must lie within
     * 0..width and 0..height inclusive. For example, with a 400x300 preview, (400, 300) passes and
     * (401, 0) fails.
     */
    private int validityCheck(boolean isDetect) {
        int frameWidth = this.width;
        if (frameWidth < 100 || frameWidth > IMAGE_MAX_SIZE || this.height < 100 || this.height > IMAGE_MAX_SIZE) {
            SmartLog.e(TAG, "validity check Failed! width = " + this.width + ", height = " + this.height + ", isBothCall = " + this.isBothCall);
            return 3;
        } else if (this.isBothCall || isDetect) {
            return 0;
        } else {
            for (Point point : this.coordinates) {
                int pointX = point.x;
                if (pointX < 0 || pointX > this.width || point.y < 0 || point.y > this.height) {
                    SmartLog.e(TAG, "invalid point! x = " + point.x + ", y = " + point.y);
                    return 3;
                }
            }
            return 0;
        }
    }

    @Override
    public SparseArray<MLDocumentSkewDetectResult> analyseFrame(MLFrame mLFrame) {
        DscFrameParcel detectInit = detectInit(mLFrame);
        SparseArray<MLDocumentSkewDetectResult> sparseArray = new SparseArray<>();
        int validityCheck = validityCheck(true);
        if (validityCheck != 0) {
            sparseArray.put(0, new MLDocumentSkewDetectResult(validityCheck));
            return sparseArray;
        }
        // Two separate toBundle calls are made here: one Bundle goes to process directly and the
        // other is wrapped in the options. The async variants reuse one Bundle for both.
        Bundle bundle = this.app.toBundle();
        DscOptionsParcel dscOptionsParcel = new DscOptionsParcel(this.app.toBundle());
        sparseArray.put(0, convertToDetect(DscRemoteConnector.getInstance().process(this.app.getAppContext(), bundle, detectInit, dscOptionsParcel)));
        return sparseArray;
    }

    /**
     * A missing frame or bad coordinates throws IllegalArgumentException at once on the calling
     * thread. The size and point checks and the remote call run later in the background task,
     * where a failed check becomes a result code rather than an exception.
     */
    public Task<MLDocumentSkewCorrectionResult> asyncDocumentSkewCorrect(MLFrame mLFrame, MLDocumentSkewCorrectionCoordinateInput mLDocumentSkewCorrectionCoordinateInput) {
        DscFrameParcel correctInit = correctInit(mLFrame, mLDocumentSkewCorrectionCoordinateInput);
        return Tasks.callInBackground(new Callable<MLDocumentSkewCorrectionResult>() {
            @Override // java.util.concurrent.Callable
            public MLDocumentSkewCorrectionResult call() throws Exception {
                MLDocumentSkewCorrectionResult mLDocumentSkewCorrectionResult;
                int validityCheck = MLDocumentSkewCorrectionAnalyzer.this.validityCheck(false);
                if (validityCheck != 0) {
                    mLDocumentSkewCorrectionResult = new MLDocumentSkewCorrectionResult(validityCheck);
                } else {
                    Bundle bundle = MLDocumentSkewCorrectionAnalyzer.this.app.toBundle();
                    DscOptionsParcel dscOptionsParcel = new DscOptionsParcel(bundle);
                    mLDocumentSkewCorrectionResult = MLDocumentSkewCorrectionAnalyzer.convertToCorrection(DscRemoteConnector.getInstance().process(MLDocumentSkewCorrectionAnalyzer.this.app.getAppContext(), bundle, correctInit, dscOptionsParcel));
                }
                return mLDocumentSkewCorrectionResult;
            }
        });
    }

    /**
     * In the detection counterpart, frame errors throw on the caller's thread, while the checks
     * and the remote call run in the background.
     */
    public Task<MLDocumentSkewDetectResult> asyncDocumentSkewDetect(MLFrame mLFrame) {
        DscFrameParcel detectInit = detectInit(mLFrame);
        return Tasks.callInBackground(new Callable<MLDocumentSkewDetectResult>() {
            @Override // java.util.concurrent.Callable
            public MLDocumentSkewDetectResult call() throws Exception {
                MLDocumentSkewDetectResult mLDocumentSkewDetectResult;
                int validityCheck = MLDocumentSkewCorrectionAnalyzer.this.validityCheck(true);
                if (validityCheck != 0) {
                    mLDocumentSkewDetectResult = new MLDocumentSkewDetectResult(validityCheck);
                } else {
                    Bundle bundle = MLDocumentSkewCorrectionAnalyzer.this.app.toBundle();
                    DscOptionsParcel dscOptionsParcel = new DscOptionsParcel(bundle);
                    mLDocumentSkewDetectResult = MLDocumentSkewCorrectionAnalyzer.convertToDetect(DscRemoteConnector.getInstance().process(MLDocumentSkewCorrectionAnalyzer.this.app.getAppContext(), bundle, detectInit, dscOptionsParcel));
                }
                return mLDocumentSkewDetectResult;
            }
        });
    }

    /**
     * Disconnects the connector for this app context. The analyzer stays in the cache, and the
     * next create call connects again.
     */
    public void stop() throws IOException {
        DscRemoteConnector.getInstance().disconnect(this.app.getAppContext());
    }

    /**
     * Synchronous correction uses the same layout as analyseFrame: key 0 holds either code 3 for a
     * failed check or the converted service result.
     */
    public SparseArray<MLDocumentSkewCorrectionResult> syncDocumentSkewCorrect(MLFrame mLFrame, MLDocumentSkewCorrectionCoordinateInput mLDocumentSkewCorrectionCoordinateInput) {
        DscFrameParcel correctInit = correctInit(mLFrame, mLDocumentSkewCorrectionCoordinateInput);
        SparseArray<MLDocumentSkewCorrectionResult> sparseArray = new SparseArray<>();
        int validityCheck = validityCheck(false);
        if (validityCheck != 0) {
            sparseArray.put(0, new MLDocumentSkewCorrectionResult(validityCheck));
            return sparseArray;
        }
        Bundle bundle = this.app.toBundle();
        DscOptionsParcel dscOptionsParcel = new DscOptionsParcel(this.app.toBundle());
        sparseArray.put(0, convertToCorrection(DscRemoteConnector.getInstance().process(this.app.getAppContext(), bundle, correctInit, dscOptionsParcel)));
        return sparseArray;
    }
}
