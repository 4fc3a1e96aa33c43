/*
 * Wraps a file bean with a selection flag for a compress list.
 */
package cn.cyroro.scanner.entity

import com.zp.z_file.content.ZFileBean

data class CompressListData(
    var select: Boolean,
    val zFileBean: ZFileBean
)
