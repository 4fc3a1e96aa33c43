/*
 * Declares a singleton object with no members in this package.
 */
package app.analytics

object EmptyHolder
