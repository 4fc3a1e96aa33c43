/*
 * Gives the Euclidean distance between two integer points, from raw coordinates or from Point
 * objects; for (0,0) and (3,4) it is 5.0.
 */
package app.anim.point

import android.graphics.Point
import kotlin.math.pow
import kotlin.math.sqrt

object GeometryUtils {


    fun distance(aX: Int, aY: Int, bX: Int, bY: Int): Double {
        return sqrt(
            (aX - bX).toDouble().pow(2.0) + (aY - bY).toDouble().pow(2.0)
        )
    }


    fun distanceBetween(p1: Point, p2: Point): Double {
        return distance(p1.x, p1.y, p2.x, p2.y)
    }
}
