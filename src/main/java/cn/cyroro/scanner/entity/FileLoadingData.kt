package cn.cyroro.scanner.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.File

/**
 * <p>说明：文件导出Loading界面传递的数据
 */
@Parcelize
data class FileLoadingData(val type:String,val name:String,val files:List<File>,val params:HashMap<String,String> = HashMap()) :
    Parcelable
