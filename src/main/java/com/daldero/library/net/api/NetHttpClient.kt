/*
 * Keeps headers in a concurrent map so they can be added from any thread. getHttpHeaders returns
 * the live map, and initHttpHeaders merges into it rather than replacing it.
 */
package com.daldero.library.net.api

/**
 * The common header table that NetManagerHolder adds to every request.
 */
object NetHttpClient {
    private val httpHeaders = java.util.concurrent.ConcurrentHashMap<String, Any>()

    fun initHttpHeaders(headers: Map<String, Any>) {
        httpHeaders.putAll(headers)
    }

    fun getHttpHeaders(): Map<String, Any> = httpHeaders

    fun addHttpHeader(key: String, value: Any) {
        httpHeaders[key] = value
    }
}
