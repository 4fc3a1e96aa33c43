/*
 * Receives the picker's selection and starts a conversion with the first file's name and path. A
 * null or empty list does nothing, and any further entries are ignored.
 */
package cn.cyroro.scanner.ui.converter

import cn.cyroro.scanner.entity.AddFileInfo
import com.zp.z_file.content.ZFileBean

/***
 * zFile结果返回处理
 */
class SearchFileDetailActivityStartAllFileClosure1x2(private val activity: SearchFileDetailActivity) : (MutableList<ZFileBean>?) -> Unit {
    override fun invoke(list: MutableList<ZFileBean>?) {
        if (list != null && list.size > 0) {
            val zFileBean = list[0]
            val fileInfo = AddFileInfo().apply {
                this.name = zFileBean.fileName
                this.path = zFileBean.filePath
            }
            activity.startConversion(fileInfo)
        }
    }

}
