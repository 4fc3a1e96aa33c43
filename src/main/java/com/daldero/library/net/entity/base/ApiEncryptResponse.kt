package com.daldero.library.net.entity.base

import java.io.Serializable

/**
 * 描述： 数据加密
 */
data class ApiEncryptResponse<T>(
        var code: Int = 0,
        var encryptData: T,
        var message: String = ""
) : Serializable
