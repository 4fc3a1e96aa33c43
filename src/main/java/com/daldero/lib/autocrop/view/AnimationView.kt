/*
 * Draws one bitmap through drawMatrix and warps it between two four-corner outlines when animated.
 * Each write to animationValues, as made by CropImageLayout's animator, rebuilds drawMatrix as
 * initMatrix followed by a perspective map from mStartPoint to the new corners. So mStartPoint and
 * initMatrix must be filled before animating.
 */
package com.daldero.lib.autocrop.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.anim.point.AnimationPoint

class AnimationView @JvmOverloads constructor(
        context: Context?,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    var endBitmap: Bitmap? = null
    var paint: Paint? = null
    var animator: ObjectAnimator? = null

    /**
     * 动画主要变量
     */
    val imgRect = Rect()
    val endRect = Rect()
    val drawMatrix = Matrix()
    val fitMatrix = Matrix()
    val initMatrix = Matrix()
    var mStartPoint = AnimationPoint()
    var mEndPoint = AnimationPoint()

    var animationDuration = 800L

    /**
     * 图片的坐标数据，
     */
    var animationValues = AnimationPoint()
        set(value) {
            field = value
            // Four point pairs give a full perspective map from the start outline to the current
            // one. When value equals mStartPoint the map is identity and drawMatrix equals
            // initMatrix.
            drawMatrix.setPolyToPoly(mStartPoint.coordinates, 0, value.coordinates, 0, 4)
            drawMatrix.preConcat(initMatrix)
            invalidate()
        }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()
    }

    fun initPaint() {
        paint = Paint().also {
            it.isAntiAlias = true
            it.isFilterBitmap = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        endBitmap?.also {
            canvas.drawBitmap(it, drawMatrix, paint)
        }
    }

    fun setEndAnimationBitmap(bitmap: Bitmap) {
        endBitmap = bitmap
        // Uses the view's current size, so before layout width and height are zero and the bitmap
        // is scaled to nothing.
        fitMatrix.setRectToRect(
                RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
        )
        drawMatrix.set(fitMatrix)
        invalidate()
    }
}
