/*
 * Declares an empty class with no members or behavior.
 */
package ad.util

class AdPlaceholder
