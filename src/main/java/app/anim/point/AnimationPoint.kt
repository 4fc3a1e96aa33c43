/*
 * Holds eight float coordinates and supplies a TypeEvaluator that animates one such point toward
 * another by linearly interpolating each coordinate.
 */
package app.anim.point

import android.animation.TypeEvaluator

class AnimationPoint {

    @JvmField
    var coordinates = FloatArray(2 * 4)

    class PointEvaluator : TypeEvaluator<AnimationPoint> {

        // This single instance is overwritten and returned by every evaluate call, so a caller
        // that keeps a value must copy it first.
        @JvmField
        val result = AnimationPoint()

        override fun evaluate(
            fraction: Float,
            animationPoint: AnimationPoint,
            animationPoint2: AnimationPoint,
        ): AnimationPoint {
            for (i in animationPoint.coordinates.indices) {
                // For example, start 2, end 10 and fraction 0.25 give 2 + (10 - 2) * 0.25 = 4.
                result.coordinates[i] = animationPoint.coordinates[i] +
                        (animationPoint2.coordinates[i] - animationPoint.coordinates[i]) * fraction
            }
            return result
        }

    }
}
