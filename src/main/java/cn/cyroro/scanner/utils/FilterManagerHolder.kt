package cn.cyroro.scanner.utils

import android.content.Context
import android.graphics.Bitmap

import cn.cyroro.scanner.R
import cn.cyroro.scanner.entity.FilterEntity

import com.blankj.utilcode.util.ImageUtils

import app.analytics.ImageEnhancer
import app.util.AppFileManager

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter

import java.io.File

import jp.co.cyberagent.android.gpuimage.GPUImage

class FilterManagerHolder {

    /**
     * 根据给定的位图应用不同的滤镜效果。
     *
     * @param context 上下文，用于获取资源或执行其他操作。
     * @param bitmap 需要应用滤镜的位图。
     * @param index 滤镜的索引，用于选择要应用的滤镜。
     * @return 返回应用了滤镜的位图，如果索引不匹配任何滤镜，则返回null。
     */
    fun applyFilter(context: Context, bitmap: Bitmap, index: Int): Bitmap? {
        // Index 0 returns the input bitmap itself; indexes 1 to 4 map to enhance modes 7, 6, 8 and
        // 9. Any other index gives null.
        when (index) {
            0 -> {
                // 如果索引为0，不应用任何滤镜，直接返回原始位图。
                return bitmap
            }

            1 -> return sharpenBitmap(bitmap)  // 应用锐化滤镜。
            2 -> return sharpenBitmap2(bitmap) // 应用另一种锐化滤镜。
            3 -> return toBlackAndWhite(context, bitmap) // 应用黑白滤镜。
            4 -> return sharpenBitmap3(bitmap) // 应用第三种锐化滤镜。
        }
        // 如果索引不匹配任何滤镜，返回null。
        return null
    }

    /**
     * 将位图转换为黑白效果。
     *
     * @param context 上下文。
     * @param bitmap 待处理的位图。
     * @return 转换为黑白效果后的位图，如果输入的位图为空，则返回null。
     */
    fun toBlackAndWhite(context: Context, bitmap: Bitmap?): Bitmap? {
        if (bitmap != null) {
            return ImageEnhancer.enhanceByMode(bitmap, 8)
        }
        return null
    }

    /**
     * 灰度处理
     */
    fun toGrayBitmap(context: Context, bitmap: Bitmap?): Bitmap? {
        if (bitmap != null) {
            // 初始化GPUImage实例，准备进行图像处理
            val image = GPUImage(context)
            image.setImage(bitmap)
            // Applies GPUImageBrightnessFilter with -0.4f to the GPUImage copy of the bitmap; the input
            // bitmap is left as given.
            image.setFilter(GPUImageBrightnessFilter(-0.4f))
            return image.bitmapWithFilterApplied
        }
        return null
    }

    /** 对位图应用第三种锐化效果 */
    fun sharpenBitmap3(bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            ImageEnhancer.enhanceByMode(bitmap, 9)
        } else
            null
    }

    /**
     * 对位图应用锐化效果。
     *
     * @param bitmap 待处理的位图。
     * @return 应用锐化效果后的位图，如果输入的位图为空则返回null。
     */
    fun sharpenBitmap(bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            ImageEnhancer.enhanceByMode(bitmap, 7)
        } else null
    }

    /**
     * 对位图应用第二种锐化效果。
     *
     * @param bitmap 待处理的位图。
     * @return 应用锐化效果后的位图，如果输入的位图为空则返回null。
     */
    fun sharpenBitmap2(bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            ImageEnhancer.enhanceByMode(bitmap, 6)
        } else
            null
    }

    /**
     * 保存筛后的位图到文件。
     *
     * @param bitmap 筛选后的位图。
     * @param filePathName 文件路径及名称列表，包含文件的基本名称和扩展名。
     * @param filterState 筛状态，用于生成文件名后缀。
     */
    fun saveFilteredBitmap(
        bitmap: Bitmap?,
        filePathName: List<String>,
        filterState: FilterState
    ) {
        // 若输入位图为空，则直接返回
        if (bitmap == null) return
        // 保存筛后的位图到文件
        AppFileManager.saveBitmapToFile(
            bitmap,
            "${AppFileManager.getTempImageDir()}${File.separator}${filePathName[0]}${filterState.value}.${filePathName[1]}"
        )
        // 如果位图未回收，则进行回收操作
        if (!bitmap.isRecycled) bitmap.recycle()
    }


    /**
     * 分割文件路径和扩展名。
     *
     * 此函数接受一个表示文件路径的字符串，取出最后一个"/"之后的文件名，再按"."进行分割。
     *
     * @param path 文件的路径字符串。
     * @return 返回分割后的列表，第一个字符串是文件名，第二个字符串是扩展名。
     */
    fun splitFileNameAndExt(path: String) =
        path.split("/").last().split(".")

    /**
     * 构建滤镜效果名的路径列表。
     *
     * @param filePath 文件路径字符串，包含文件名和扩展名。
     * @return 返回一个字符串列表，包含处理后的文件路径。
     */
    fun buildFilterPaths(filePath: String): MutableList<String> {
        // 初始化路径列表
        val list = mutableListOf<String>()
        // 检查文件路径是否包含扩展名
        if (filePath.contains(".")) {
            // 遍历所有滤镜效果名称
            FilterState.values().forEach {
                // 提取文件名部分
                val fileName = filePath.split("/").last().split(".")[0]
                // 构建并添加新的文件路径到列表中
                list.add(filePath.replace(fileName, "${fileName}${it.value}"))
            }
        }
        // Holds one path per FilterState, ORIGINAL first with the path unchanged, or is empty when
        // the path has no dot. Example: "/a/p.jpg" gives "/a/p.jpg", "/a/penhance.jpg" and so on.
        return list
    }

    /**
     * 构建滤镜效果的文件路径。
     *
     * 该函数接受一个原始文件路径和一个滤镜效果索引，然后根据滤镜效果名称构建并返回新的文件路径。
     * 新路径是通过在原始文件名后添加滤镜效果的后缀来生成的。
     *
     * @param path 原始文件的路径字符串。
     * @param index 滤镜效果的索引，用于从FilterState枚举中获取滤镜效果名称。
     * @return 新的文件路径字符串，包含滤镜效果。
     */
    fun buildFilterPath(path: String, index: Int): String {
        // 提取原始文件名，不包含路径
        val fileName = path.split("/").last().split(".")[0]
        // 构建新的文件路径，包含滤镜效果的后缀
        val filterPath = path.replace(fileName, "${fileName}${FilterState.values()[index].value}")
        // replace changes every match of the file name, including any in directory names. Example:
        // "/p/p.jpg" with index 1 gives "/penhance/penhance.jpg". Index must be 0 to 4.
        return filterPath
    }


    /**
     * 保存所有的过滤效果位图到文件。
     *
     * 此函数接受一个上下文（context）和一个图片路径（path），
     * 它的主要目的是通过不同的过滤效果处理图片，并将处理后的结果保存到指定的路径。
     *
     * @param context 应用上下文。
     * @param path 图片的路径，用于加载原始图片和生成保存的文件名。
     */
    fun saveAllFilters(context: Context, path: String) {
        // 分割文件名和扩展名，并将结果存储在列表中
        val list = splitFileNameAndExt(path)
        // 加载原始位图
        val bitmap = ImageUtils.getBitmap(path)
        // 保存不同过滤效果的位图
        saveFilteredBitmap(sharpenBitmap(bitmap), list, FilterState.ENHANCE)
        // Each filter starts from the same original bitmap, so the order of these saves does not
        // change the output.
        saveFilteredBitmap(sharpenBitmap2(bitmap), list, FilterState.ENHANCE2)
        saveFilteredBitmap(toBlackAndWhite(context, bitmap), list, FilterState.BLACKWHITE)
        // File names follow splitFileNameAndExt, so a name with more than one dot keeps only the
        // text up to the first dot before the suffix and the second part as the extension.
        saveFilteredBitmap(sharpenBitmap3(bitmap), list, FilterState.ENHANCE3)
        // 如果原始位图未回收，则进行回收操作
        if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
    }


    /**
     * 填充滤镜数据列表
     *
     * 此函数用于根据给定的位图和上下文，向滤镜数据列表中添加不同的图像处理效果。
     * 包括原始图像、锐化图像、第二种锐化图像、黑白图像和灰度图像。
     *
     * @param context 上下文，用于获取资源字符串。
     * @param thumbnailT0 缩略图位图，用于应用图像处理效果。
     * @param filterData 滤镜数据列表，这是一个输出参数，用于存储处理后的图像及其名称。
     */
    fun fillFilterData(context: Context?,thumbnailT0: Bitmap?,filterData: MutableList<FilterEntity>) {
        // Nothing changes when context is null. Entries 1 to 3 follow the saved filter order, but
        // entry 4 is the gray filter, not ENHANCE3.
        if (context != null) {
            // 清空现有的滤镜数据，避免重复添加
            filterData.clear()

            // 添加原始图像
            filterData.add(FilterEntity(thumbnailT0, context.getString(R.string.filter_original)))
            // 添加锐化图像
            filterData.add(FilterEntity(sharpenBitmap(thumbnailT0), context.getString(R.string.filter_sharpening)))
            // 添加第二种锐化图像
            filterData.add(FilterEntity(sharpenBitmap2(thumbnailT0), context.getString(R.string.filter_sharpening2)))
            // 添加黑白图像
            filterData.add(FilterEntity(toBlackAndWhite(context, thumbnailT0), context.getString(R.string.filter_black_and_white)))
            // 添加灰度图像
            filterData.add(FilterEntity(toGrayBitmap(context, thumbnailT0), context.getString(R.string.filter_gray)))
        }
    }

    /**
     * 定义滤镜状态枚举
     *
     * 此枚举用于表示图像处理中的不同滤镜状态。
     *
     * @param value 滤镜效果的字符串表示，用作保存文件名的后缀。
     */
    enum class FilterState(val value: String) {
        /** 原始图像，无任何滤镜效果 */
        ORIGINAL(""),
        /** 锐化效果 */
        ENHANCE("enhance"),
        /** 第二种锐化效果 */
        ENHANCE2("enhance2"),
        /** 黑白效果 */
        BLACKWHITE("blackwhite"),
        /** 第三种锐化效果 */
        ENHANCE3("enhance3");
    }

}
