/*
 * Builds the zfile picker configuration used by openFilePicker. It allows a single selection with
 * a one-file limit, selects a file on the first tap, and shows only doc and docx for Word-to-PDF
 * and only pdf for every other type.
 */
package cn.cyroro.scanner.ui.converter

import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.content.getZFileConfig

/***
 * 配置zFile的初始化参数
 */
class SearchFileDetailActivityStartAllFileClosure1x1(private val activity: SearchFileDetailActivity) : () -> ZFileConfiguration {
    override fun invoke(): ZFileConfiguration {
        return getZFileConfig().apply {
            boxStyle = 2
            maxLength = 1
            maxSize = 300
            clickAndAutoSelected = true
            needTwiceClick = false
            fileFilterArray = if (activity.converterType == "application_word_to_pdf") arrayOf(
                "doc", "docx"
            ) else arrayOf("pdf")
            titleGravity = 1
            maxLengthStr = "最多选择1个文件"
            authority = "cn.cyroro.scanner.fileprovider"
        }
    }
}
