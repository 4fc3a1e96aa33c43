/*
 * Holds a correction outcome: a result code and, when the two-argument constructor is used, the
 * corrected bitmap. The one-argument constructor leaves the bitmap null, which is how the analyzer
 * reports codes 2 and 3.
 */
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Bitmap;

import com.huawei.hms.ml.common.utils.KeepOriginal;

/**
 * MLDocumentSkewCorrectionResult is use to document skew correct result.
 */
@KeepOriginal
public class MLDocumentSkewCorrectionResult {
    private Bitmap corrected;

    private int resultCode;

    public MLDocumentSkewCorrectionResult(int resultCode) {
        this.resultCode = resultCode;
        this.corrected = null;
    }

    public MLDocumentSkewCorrectionResult(int resultCode, Bitmap bitmap) {
        this.resultCode = resultCode;
        this.corrected = bitmap;
    }

    public Bitmap getCorrected() {
        return this.corrected;
    }

    public int getResultCode() {
        return this.resultCode;
    }
}
