/*
 * Centered popup for editing a watermark's text, one of seven preset colours, a size and an
 * opacity. When a WaterMarkEntity is given, its values preload the text field, colour list and two
 * seek bars; otherwise the default hint text and black are used. Paired helpers convert entity
 * values to stepped bar progress and back. Confirm builds a new WaterMarkEntity from the current
 * controls and hands it to WaterMarkCallback; both buttons close the popup.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.WaterMarkColorAdapter
import cn.cyroro.scanner.databinding.DialogPopupWaterMarkBinding
import cn.cyroro.scanner.entity.WaterMarkColorEntity
import cn.cyroro.scanner.entity.WaterMarkEntity
import cn.cyroro.scanner.utils.setViewsOnClickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import com.warkiz.tickseekbar.TickSeekBar
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import me.jessyan.autosize.utils.AutoSizeUtils

class WaterMarkDialog(
    context: Context,
    val mWaterMarkEntity: WaterMarkEntity?,
    val callbark: WaterMarkCallback
) : CenterPopupView(context) {

    // 延迟初始化颜色数据列表
    val mDataColor by lazy {
        // Black is the only entry preselected, matching the starting selectedColorIndex of 0. The
        // adapter receives this list, and both setColorIndex and the click listener edit its
        // flags.
        mutableListOf(
            WaterMarkColorEntity(R.mipmap.icon_water_mark_black_color, "#000000", select = true),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_white_color, "#FFFFFF"),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_red_color, "#F2494B"),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_blue_color, "#53A1F9"),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_yellow_color, "#F0CA19"),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_green_color, "#2ADBBA"),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_purple_color, "#996FF7")
        )
    }

    // 视图绑定延迟初始化
    val mViewBind by lazy { DialogPopupWaterMarkBinding.bind(popupImplView) }

    // RecyclerView Adapter 延迟初始化
    private val adapter by lazy {
        WaterMarkColorAdapter().apply {
            // Clears every flag and marks the tapped entry, keeping selectedColorIndex in step
            // with the highlighted colour that confirm reads.
            setOnItemClickListener { _, _, position ->
                mDataColor.forEach {
                    it.select = false
                }
                selectedColorIndex = position
                // 选中指定颜色
                mDataColor[position].select = true
                notifyDataSetChanged()
            }
            setNewInstance(mDataColor)
        }
    }

    // 选中颜色在 mDataColor 列表中的索引
    private var selectedColorIndex = 0

    // 根据水印透明度描述转换为 SeekBar 进度
    private fun alphaToProgress(alpha: Int): Float {
        // Inverse of getWaterAlpha: 255 maps to 10 and 102 maps to 4.
        return alpha / 25.5f
    }

    // 根据水印大小描述转换为 SeekBar 进度
    private fun sizeToProgress(size: Int): Float {
        // Inverse of getWaterSize: size 10 maps to 0 and 30 maps to 4; sizes off a step of 5 give
        // a fractional progress.
        return (size - 10) / 5f
    }

    // 根据 WaterMarkEntity 中的颜色字符串，设置 mDataColor 中对应的颜色为选中状态
    private fun setColorIndex(colorStr: String) {
        // If no entry matches, every entry ends up unselected and selectedColorIndex keeps its
        // earlier value.
        mDataColor.forEachIndexed { index, colorEntity ->
            if (colorEntity.colorStr == colorStr) {
                selectedColorIndex = index
                colorEntity.select = true
            } else {
                colorEntity.select = false
            }
        }
    }
    override fun getImplLayoutId(): Int = R.layout.dialog_popup_water_mark

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 325f)
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            rlvColor.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rlvColor.adapter = adapter

            barWaterSize.setOnSeekChangeListener(SeekBarTextListener(tvWaterSize))
            barWaterAlpha.setOnSeekChangeListener(SeekBarTextListener(tvWaterAlpha))
            etWaterStr.setText(context.getString(R.string.pdf_page_watermark_hint))
            // Puts the cursor after the fourth character, which assumes the default text is at
            // least that long; any preloaded text below replaces this.
            etWaterStr.setSelection(4)

            mWaterMarkEntity?.let {
                mViewBind.apply {
                    etWaterStr.setText(it.waterStr)
                    etWaterStr.setSelection(it.waterStr.length)
                    setColorIndex(it.colorStr)
                    barWaterSize.setProgress(sizeToProgress(it.waterSize))
                    // 设置透明度 SeekBar 进度
                    barWaterAlpha.setProgress(alphaToProgress(it.waterAlpha))
                }
            }

            // The cancel branch is empty, so cancel only dismisses. On confirm the text is trimmed
            // and may be empty, since nothing checks it.
            setViewsOnClickNoRepeat(btnCancel, btnConfirm) { view ->
                when (view) {
                    mViewBind.btnCancel -> {}
                    mViewBind.btnConfirm -> {
                        callbark.onConfirm(
                            WaterMarkEntity(
                                etWaterStr.text.toString().trim(),
                                mDataColor[selectedColorIndex].colorStr,
                                getWaterSize(),
                                getWaterAlpha()
                            )
                        )
                    }
                }
                dismiss()
            }
        }
    }

    private fun getWaterAlpha(): Int {
        // Reads the integer progress, so a preloaded alpha of 128 (progress 5.02) comes back as
        // 127 if the bar holds 5.
        return (mViewBind.barWaterAlpha.progress * 25.5f).toInt()
    }

    private fun getWaterSize(): Int {
        // Progress 0 gives size 10, and each step adds 5; for example, 4 gives 30.
        return mViewBind.barWaterSize.progress * 5  + 10
    }

    interface WaterMarkCallback {
        fun onConfirm(entity: WaterMarkEntity)
        fun onCancel()
    }

    class SeekBarTextListener(val textView: TextView) : OnSeekChangeListener {

        // 以百分比显示进度
        override fun onSeeking(seekParams: SeekParams) {
            // Appends a literal 0 to the progress, so 4 shows as 40%; progress 0 is special-cased
            // to avoid showing 00%.
            textView.text = "${if (seekParams.progress == 0) 0 else "${seekParams.progress}0"}%"
        }

        override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
        }
    }
}
