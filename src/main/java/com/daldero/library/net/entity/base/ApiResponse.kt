/*
 * Generic response with data, a code defaulting to 0 and an empty message.
 */
package com.daldero.library.net.entity.base

data class ApiResponse<T>(
        var data: T,
        var code: Int = 0,
        var message: String = ""
)
