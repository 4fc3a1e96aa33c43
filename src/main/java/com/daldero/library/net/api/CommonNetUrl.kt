/*
 * Holds one mutable base URL; @JvmField exposes it to Java as a plain static field.
 */
package com.daldero.library.net.api

/**
 * Base URL of the rxhttp requests; set by NetManagerHolder.initHttpSDK.
 */
object CommonNetUrl {
    @JvmField
    var BASE_URL: String = ""
}
