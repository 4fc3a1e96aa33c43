// Stand-in for Huawei ML Kit: the base of the analyzers, which turn a frame into results.
package com.huawei.hms.mlsdk.common;

import android.util.SparseArray;

public abstract class MLAnalyzer<T> {
    public abstract SparseArray<T> analyseFrame(MLFrame frame);
}
