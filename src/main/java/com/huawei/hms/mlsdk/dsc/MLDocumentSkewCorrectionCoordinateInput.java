package com.huawei.hms.mlsdk.dsc;

import android.graphics.Point;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the coordinates of four corners of a recognized document.
 */
@KeepOriginal
public class MLDocumentSkewCorrectionCoordinateInput {
    /**
     * Stores the coordinates of four corners of a recognized document.
     */
    private List<Point> points = new ArrayList();

    /**
     * Leaves an empty list, which correctInit rejects because it does not hold four points.
     */
    public MLDocumentSkewCorrectionCoordinateInput() {
    }

    /**
     * Keeps the given list reference as is. A null list is rejected later, in correctInit.
     */
    public MLDocumentSkewCorrectionCoordinateInput(List<Point> list) {
        this.points = list;
    }

    public List<Point> getPoints() {
        return this.points;
    }
}
