/*
 * Holds one string constant, a relative path prefix ending in a slash.
 */
package ad.util

object AdViewPaths {
    const val viewPath = "ad/view/"
}
