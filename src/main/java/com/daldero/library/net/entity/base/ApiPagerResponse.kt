/*
 * Serializable page of results, with helpers derived from its fields.
 */
package com.daldero.library.net.entity.base

import java.io.Serializable

/**
 * 描述： 分页数据请求结果
 */
data class ApiPagerResponse<T>(
    var datas: ArrayList<T>,
    var curPage: Int,
    var offset: Int,
    var over: Boolean,
    var pageCount: Int,
    var size: Int,
    var total: Int
) : Serializable {


    /**
     * 是否还有下一页
     */
    fun hasMore(): Boolean {
        // There is more to load exactly when over is false.
        return !over
    }

    /**
     * 是否为空
     */
    fun isEmpty(): Boolean {
        // Only datas is checked; total and size are ignored.
        return datas.size == 0
    }

    /**
     * desc:  是否是头部刷新
     */
    fun isRefresh(): Boolean {
        // A zero offset marks the first page, which is treated as a refresh.
        return offset == 0
    }
}
