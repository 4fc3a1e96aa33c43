/*
 * Hosts two inflated layouts and swaps between them with scenes: the crop view appears at once on
 * construction, and setCropAnimationStart switches to the animation view. That method reads the
 * crop view's bitmap, crop points and size, and fills the AnimationView's matrices, start and end
 * corners and clip rectangles. It then runs a transition whose start callback launches an
 * ObjectAnimator, warping the crop outline into a centered rectangle. The crop view should be laid
 * out and hold a bitmap before the call.
 */
package com.daldero.lib.autocrop.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.RectEvaluator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.transition.Scene
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import app.anim.point.AnimationPoint
import app.anim.point.GeometryUtils
import cn.cyroro.scanner.widgets.cropImageView.CropImageView
import com.daldero.lib.R

/**
 * 本控件，用[Transition]从Scene1切换至Scene2
 * Scene1展示Crop的裁剪视图，
 * Scene2展示Crop结束时的动画效果
 */
class CropImageLayout : FrameLayout {
    /**
     * Inflated lazily without a parent; first access in a constructor creates it, and the Scene
     * later attaches it to this layout.
     */
    private val mLayoutCorpView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.lib_autocrop_corp_image, null)
    }
    private val mLayoutAnimation: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.lib_autocrop_animation_view, null)
    }

    val mCropImageView: CropImageView
    val mAnimationView: AnimationView

    constructor(context: Context)
            : super(context) {
        mCropImageView = mLayoutCorpView.findViewById<CropImageView>(R.id.crop_image_view)
        mAnimationView = mLayoutAnimation.findViewById<AnimationView>(R.id.animation_view)
        initTransition()
    }

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs) {
        mCropImageView = mLayoutCorpView.findViewById<CropImageView>(R.id.crop_image_view)
        mAnimationView = mLayoutAnimation.findViewById<AnimationView>(R.id.animation_view)
        initTransition()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        mCropImageView = mLayoutCorpView.findViewById<CropImageView>(R.id.crop_image_view)
        mAnimationView = mLayoutAnimation.findViewById<AnimationView>(R.id.animation_view)
        initTransition()
    }

    fun initTransition() {
        val scene1 = Scene(this, mLayoutCorpView)
        val transitionSet = TransitionSet()
        // A zero duration makes the crop layout appear immediately instead of animating in.
        transitionSet.duration = 0
        TransitionManager.go(scene1, transitionSet)
    }

    fun setImageAndPoint(bm: Bitmap) {
        mCropImageView.setImageAndPoint(bm)
    }

    /**
     * 展示Crop结束时的动画效果
     */
    fun setCropAnimationStart(listener: Transition.TransitionListener) {
        // Without a bitmap the call does nothing, and the listener is never notified.
        if (mCropImageView.bitmap != null) {
            val bm = mCropImageView.bitmap
            val cropImg = mCropImageView

            /**
             * FitCenter模式展示，图片变形动画的起点1
             */
            mAnimationView.endBitmap = bm
            // Fits the whole bitmap, centered, into the crop view's padded content area. With
            // drawMatrix set to the same matrix, the first frame matches the identity warp at the
            // start of the animation.
            mAnimationView.initMatrix.setRectToRect(
                    RectF(0f, 0f, bm!!.width.toFloat(), bm.height.toFloat()),
                    RectF(cropImg.paddingLeft.toFloat(), cropImg.paddingTop.toFloat(), (cropImg.width - cropImg.paddingRight).toFloat(), (cropImg.height - cropImg.paddingBottom).toFloat()),
                    Matrix.ScaleToFit.CENTER)
            //计算展示矩阵
            mAnimationView.drawMatrix.set(mAnimationView.initMatrix)
            // Clipping starts as the full crop view and is animated toward endRect.
            mAnimationView.imgRect.set(0, 0, cropImg.width, cropImg.height)
            mAnimationView.invalidate()

            // Corners of the crop outline in view pixels, truncated to Int; without crop points
            // all four are (0, 0).
            val startPoint = Array(4) {
                if (cropImg.cropPoints == null) {
                    Point()
                } else {
                    Point(cropImg.getViewPointX(cropImg.cropPoints[it]).toInt(), cropImg.getViewPointY(cropImg.cropPoints[it]).toInt())
                }
            }

            var endRect: Rect
            if (cropImg.cropPoints == null) {
                // Without crop points, the end rectangle is whatever bitmapBound already holds.
                endRect = cropImg.bitmapBound
            } else {
                val upLeft = cropImg.cropPoints[0]
                val upRight = cropImg.cropPoints[1]
                val downRight= cropImg.cropPoints[2]
                val downLeft = cropImg.cropPoints[3]
                val viewWidth = cropImg.width
                val viewHeight = cropImg.height
                // Target size is the mean of opposite edge lengths, taking points 0 to 3 as
                // upper-left, upper-right, lower-right and lower-left.
                val width =((GeometryUtils.distanceBetween(upLeft, upRight) + GeometryUtils.distanceBetween(downLeft, downRight)) / 2.0).toFloat()
                val height = ((GeometryUtils.distanceBetween(upLeft, downLeft) + GeometryUtils.distanceBetween(upRight, downRight)) / 2.0).toFloat()
                val srcRects = RectF(0f, 0f, width, height)
                val dstRects = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
                val matrix = Matrix()
                // CENTER uses one uniform scale. For a 400x300 outline in an 800x1000 view, that
                // is min(800/400, 1000/300) = 2, giving 800x600 at left 0, top 200, so bitmapBound
                // becomes (0, 200, 800, 800).
                matrix.setRectToRect(srcRects, dstRects, Matrix.ScaleToFit.CENTER)
                // Overwrites the crop view's matrixValues array as scratch space.
                matrix.getValues(cropImg.matrixValues)
                val scaleX = cropImg.matrixValues[Matrix.MSCALE_X]
                val scaleY = cropImg.matrixValues[Matrix.MSCALE_Y]
                val objectWidth = Math.round(width * scaleX).toFloat()
                val objectHeight = Math.round(height * scaleY).toFloat()
                val left = (viewWidth.toFloat() - objectWidth) / 2
                val top = (viewHeight.toFloat() - objectHeight) / 2
                // Stores the result in the crop view's bitmapBound, which endRect then refers to.
                cropImg.bitmapBound.set(left.toInt(), top.toInt(), (left + objectWidth).toInt(), (top + objectHeight).toInt())
                endRect = cropImg.bitmapBound
            }

            // Copies the values, so later changes to bitmapBound do not move the animation target.
            mAnimationView.endRect.set(endRect)
            val dst = mAnimationView.mStartPoint.coordinates
            // Flattens the corners into x, y pairs in the same order as the crop points.
            for (index in 0..3) {
                dst[index * 2] = startPoint[index].x.toFloat()
                dst[index * 2 + 1] = startPoint[index].y.toFloat()
            }

            val left1 = endRect.left.toFloat()
            val top1 = endRect.top.toFloat()
            val right = endRect.right.toFloat()
            val bottom = endRect.bottom.toFloat()
            val dst1 = mAnimationView.mEndPoint.coordinates
            // End corners follow the same order as the start corners, so each crop corner travels
            // to the matching rectangle corner.
            dst1[0] = left1
            dst1[1] = top1
            dst1[2] = right
            dst1[3] = top1
            dst1[4] = right
            dst1[5] = bottom
            dst1[6] = left1
            dst1[7] = bottom

            mAnimationView.fitMatrix.setPolyToPoly(mAnimationView.mStartPoint.coordinates, 0, dst1, 0, 4)


            // Entering this scene replaces this layout's children with the animation layout.
            val scene2 = Scene(this, mLayoutAnimation)
            val transitionSet = TransitionSet()
            // Forwards every callback to the caller's listener; the start callback also builds and
            // starts the warp animator.
            transitionSet.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition?) {
                    // After notifying the caller, animates animationValues through its setter from
                    // mStartPoint to mEndPoint, together with the View clipBounds from imgRect to
                    // endRect. The image warps while the visible area shrinks to the end
                    // rectangle.
                    listener.onTransitionStart(transition)
                    // apply animations to the views here.
                    mAnimationView.animator = ObjectAnimator.ofPropertyValuesHolder(
                            mAnimationView,
                            PropertyValuesHolder.ofObject("animationValues", AnimationPoint.PointEvaluator(), mAnimationView.mStartPoint, mAnimationView.mEndPoint),
                            PropertyValuesHolder.ofObject("clipBounds", RectEvaluator(), mAnimationView.imgRect, mAnimationView.endRect)
                    )
                    // Runs for animationDuration, 800 ms unless changed, easing in and out.
                    mAnimationView.animator!!.duration = mAnimationView.animationDuration
                    mAnimationView.animator!!.interpolator = AccelerateDecelerateInterpolator()
                    mAnimationView.animator!!.start()
                }

                override fun onTransitionEnd(transition: Transition?) {
                    listener.onTransitionEnd(transition)
                }

                override fun onTransitionCancel(transition: Transition?) {
                    listener.onTransitionCancel(transition)
                }

                override fun onTransitionPause(transition: Transition?) {
                    listener.onTransitionPause(transition)
                }

                override fun onTransitionResume(transition: Transition?) {
                    listener.onTransitionResume(transition)
                }
            })
            // Starting the scene change fires onTransitionStart above, which launches the
            // animator.
            TransitionManager.go(scene2, transitionSet)
        }
    }
}
