/*
 * Holds a detection outcome: a result code and four corner points. The one-argument constructor,
 * which the analyzer uses for failure codes 1 and 3, leaves every corner null, so the code should
 * be checked before the positions are read.
 */
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Point;

import com.huawei.hms.ml.common.utils.KeepOriginal;

/**
 * MLDocumentSkewDetectResult is use to document skew detect result.
 */
@KeepOriginal
public class MLDocumentSkewDetectResult {
    private Point leftBottom;

    private Point leftTop;

    private int resultCode;

    private Point rightBottom;

    private Point rightTop;

    public MLDocumentSkewDetectResult(int resultCode) {
        this.resultCode = resultCode;
        this.leftTop = null;
        this.rightTop = null;
        this.leftBottom = null;
        this.rightBottom = null;
    }

    /**
     * Corners are stored exactly as given; the analyzer supplies them from the service parcel in
     * left top, right top, left bottom, right bottom order.
     */
    public MLDocumentSkewDetectResult(int resultCode, Point leftTop, Point rightTop, Point leftBottom, Point rightBottom) {
        this.resultCode = resultCode;
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    public Point getLeftBottomPosition() {
        return this.leftBottom;
    }

    public Point getLeftTopPosition() {
        return this.leftTop;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public Point getRightBottomPosition() {
        return this.rightBottom;
    }

    public Point getRightTopPosition() {
        return this.rightTop;
    }
}
