/*
 * Holds a single skew-correction analyzer that callers create with startAnalyzer before use and
 * release with stopAnalyzer afterwards. It also offers two geometry helpers for corner points.
 */
package com.daldero.lib.autocrop

import android.graphics.Point
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting
import kotlin.LazyThreadSafetyMode

class ScanDocManager {

    companion object {
        val instance: ScanDocManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ScanDocManager() }
    }

    var analyzer: MLDocumentSkewCorrectionAnalyzer? = null

    // Creates the analyzer when none is held.
    fun startAnalyzer() {
        if (analyzer == null) {
            // Built with default settings.
            analyzer = MLDocumentSkewCorrectionAnalyzerFactory.getInstance().getDocumentSkewCorrectionAnalyzer(
                    MLDocumentSkewCorrectionAnalyzerSetting.Factory().create())
        }
    }

    /**
     * The analyzer is released after stop, so the next startAnalyzer creates a new one.
     */
    fun stopAnalyzer() {
        analyzer?.let {
            it.stop()
        }
        analyzer = null
    }

    fun clampPoint(bounds: Point, point: Point) {
        // Both bounds are inclusive. With bounds (800, 600), the point (-5, 900) becomes (0, 600).
        val x = point.x.coerceAtLeast(0).coerceAtMost(bounds.x)
        val y = point.y.coerceAtLeast(0).coerceAtMost(bounds.y)
        point.x = x
        point.y = y
    }

    fun fullImageCorners(width: Int, height: Int): Array<Point> {
        // The corners are ordered leftTop, rightTop, rightBottom, leftBottom, matching the order
        // scan returns.
        return arrayOf(Point(0, 0),
                Point(width, 0),
                Point(width, height),
                Point(0, height))
    }
}
