/*
 * Finds and straightens a document's four corners in a bitmap using the shared ScanDocManager
 * analyzer. scan can first run the companion-held model on a 256x256 copy and threshold its output
 * into a black/white mask. It scales that mask back to source size and passes it to the analyzer
 * for corner detection. The corners are clamped to the image, and the full image bounds are used
 * when none are found. crop takes four corners in that same order and asks the analyzer for a
 * corrected bitmap. buildImageDetector must succeed before scan uses the model; otherwise scan
 * analyses the source bitmap directly.
 */
package com.daldero.lib.autocrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import app.autocrop.model.CropModel
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionCoordinateInput
import java.io.IOException

class AutoCropper {

    var context: Context? = null

    init {
        // Loads the native library that backs the external declarations at the end of the class.
        System.loadLibrary("auto_crop")
    }

    companion object {
        val instance: AutoCropper by lazy { AutoCropper() }

        /**
         * Shared across all callers and stays null until buildImageDetector succeeds; while null,
         * scan skips the model.
         */
        private var sImageDetector: CropModel? = null

        @JvmOverloads
        fun buildImageDetector(context: Context?, modelFile: String? = null) {
            try {
                // If construction throws IOException, the detector keeps its previous value.
                sImageDetector = CropModel(context, modelFile)
            } catch (e: IOException) {
            }
        }
    }

    fun crop(context: Context, srcBmp: Bitmap?, cropPoints: Array<Point>): Bitmap? {
        if (srcBmp == null) {
            throw IllegalArgumentException("srcBmp and cropPoints cannot be null")
        }
        if (cropPoints.size != 4) {
            throw IllegalArgumentException("The length of cropPoints must be 4 , and sort by leftTop, rightTop, rightBottom, leftBottom")
        }
        val ins = ScanDocManager.instance
        // The four points go to the analyzer as a list in the order leftTop, rightTop,
        // rightBottom, leftBottom.
        val hh: MLDocumentSkewCorrectionCoordinateInput? = MLDocumentSkewCorrectionCoordinateInput(
                cropPoints.toList())
        ins.startAnalyzer()
        val tmp = ins.analyzer?.syncDocumentSkewCorrect(MLFrame.fromBitmap(srcBmp), hh)
        ins.stopAnalyzer()
        // A bitmap is returned only when the first result exists and reports result code 0; any
        // other outcome yields null.
        if (tmp != null && tmp.size() > 0 && tmp[0] != null && tmp[0].resultCode == 0) {
            return tmp[0].corrected
        }

        return null
    }

    fun scan(context: Context, srcBmp: Bitmap?): Array<Point> {
        if (srcBmp == null) {
            throw IllegalArgumentException("srcBmp cannot be null")
        }
        var out: Array<Point>? = null

        // Copied to a local so the same object is both locked and used, even if buildImageDetector
        // replaces the field meanwhile.
        val d = sImageDetector
        var mask : Bitmap? = null
        if(d != null) {
            // The detector's buffers and pixel array are shared state, so concurrent scans must
            // not interleave their writes.
            mask = synchronized(d) {
                d.inputBuffer.clear()
                d.outputBuffer.clear()

                val scaledBitmap = Bitmap.createScaledBitmap(srcBmp, 256, 256, false)
                d.inputBuffer?.run {
                    scaledBitmap.getPixels(
                            d.intValues,
                            0,
                            256,
                            0,
                            0,
                            256,
                            256
                    )

                    rewind()
                    // Writes three unnormalized floats per pixel in row order: red, green, blue.
                    // For example, 0xFF336699 becomes 51, 102, 153.
                    for (i in 0 until 256) {
                        for (j in 0 until 256) {
                            val value = d.intValues[i * 256 + j]
                            d.inputBuffer.putFloat((value shr 16 and 0xFF).toFloat())
                            d.inputBuffer.putFloat((value shr 8 and 0xFF).toFloat())
                            d.inputBuffer.putFloat((value and 0xFF).toFloat())
                        }
                    }
                }
                d.interpreter.run(d.inputBuffer, d.outputBuffer)
                d.outputBuffer?.run {
                    rewind()
                    val bmp =
                            Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
                    val colors = IntArray(256 * 256)
                    // Reads one output float per pixel in the same row order. Values above 0.2
                    // become opaque white (-0x1), and the rest become opaque black (-0x1000000).
                    for (i in colors.indices) {
                        if (float > 0.2) {
                            colors[i] = -0x1
                        } else {
                            colors[i] = -0x1000000
                        }
                    }
                    bmp.setPixels(
                            colors, 0, 256, 0, 0, 256, 256)
                    bmp
                }
            }
            // Scaling the mask back to source size keeps the detected corners in source pixel
            // coordinates.
            mask = Bitmap.createScaledBitmap(mask!!, srcBmp.width, srcBmp.height, false)
        }else {
            mask = srcBmp
        }

        val ins = ScanDocManager.instance
        ins.startAnalyzer()
        val tmp = ins.analyzer?.analyseFrame(MLFrame.fromBitmap(mask))

        if (tmp != null && tmp.size() > 0 && tmp[0] != null) {
            if (tmp[0].resultCode == 0) {
                val result = tmp[0]
                // The corners are unpacked in the same order crop expects.
                val (p1, p2, p3, p4) = arrayListOf(
                        result.leftTopPosition,
                        result.rightTopPosition,
                        result.rightBottomPosition,
                        result.leftBottomPosition
                )

                if(p1 != null && p2 != null && p3 != null && p4 != null) {
                    // Corners are clamped in place to 0..width and 0..height inclusive.
                    val bounds = Point(mask.width, mask.height)
                    ins.clampPoint(bounds, p1)
                    ins.clampPoint(bounds, p2)
                    ins.clampPoint(bounds, p3)
                    ins.clampPoint(bounds, p4)
                    ins.stopAnalyzer()
                    out = arrayOf(p1, p2, p3, p4)
                }
            }else {
                ins.stopAnalyzer()
            }
        } else {
            ins.stopAnalyzer()
        }

        val width = mask.width
        val height = mask.height

        // Falls back to the full image bounds when no complete quadrilateral was detected.
        val found = out
        // Falls back to the full image bounds if detection failed or any corner was null.
        out = if (found == null || found.size != 4) {
            ins.fullImageCorners(width, height)
        } else {
            if (found[0] == null || found[1] == null || found[2] == null || found[3] == null) {
                ins.fullImageCorners(width, height)
            } else {
                found
            }
        }

        return out
    }

    private external fun nativeCrop(context: Context, srcBmp: Bitmap, tempPoints: Array<Point>,
                                    outBmp: Bitmap)

    private external fun nativeScan(context: Context, srcBmp: Bitmap, outBmp: Array<Point>,
                           isCanny: Boolean)

}
