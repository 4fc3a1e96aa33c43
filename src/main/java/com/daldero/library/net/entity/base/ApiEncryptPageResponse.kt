/*
 * Serializable paged response with a code, message, PageInfo and a list in encryptData.
 */
package com.daldero.library.net.entity.base

import java.io.Serializable

data class ApiEncryptPageResponse<T>(
        var code: Int = 0,
        var encryptData: ArrayList<T>,
        var message: String = "",
        val pageInfo: PageInfo
) : Serializable
