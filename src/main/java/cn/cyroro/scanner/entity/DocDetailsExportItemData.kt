package cn.cyroro.scanner.entity

/**
 * 导出item数据模型
 */
data class DocDetailsExportItemData(val icon:Int,val title:String)
