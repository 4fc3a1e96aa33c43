/*
 * Centered popup warning that cloud storage is full, offering a cancel button and an upgrade
 * button. Each button notifies ProxyClickListener and then closes the popup. initView looks up the
 * title, detail text and two buttons into nullable fields. initData fills them with text and click
 * handlers, so initView must run before initData for anything to appear.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import cn.cyroro.scanner.R
import cn.cyroro.scanner.utils.setOnDelayClickListener
import cn.cyroro.scanner.widgets.dialog.BaseCenterPopupView
import com.blankj.utilcode.util.SpanUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class SyncCloudFullDialog constructor(context: Context,
                                      var proxyClick: ProxyClickListener) : BaseCenterPopupView(context) {

    override val layoutId: Int get() {
        return R.layout.layout_xpopup_cloud_full
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 295f)
    }

    /**
     * These stay null until initView runs; every use in initData goes through a safe call, so an
     * unfilled field is silently skipped.
     */
    var tv_sync_cloud_title: TextView? = null
    var tv_sync_cloud_details: TextView? = null
    var iv_sync_cloud_btn_1: ImageView? = null
    var iv_sync_cloud_btn_2: ImageView? = null

    override fun initData() {
        tv_sync_cloud_title?.text = context.getString(R.string.syn_srl_header_failed)
        SpanUtils.with(tv_sync_cloud_details)
            .append("您的云端空间已满，可能造成")
            .appendLine("文档丢失！").setForegroundColor(Color.parseColor("#FF4317")).setFontSize(16, true)
            .append("点击升级可获得")
            .append("10G").setForegroundColor(Color.parseColor("#5B86E5")).setFontSize(20, true)
            .appendLine("云空间")
            .append("储存海量文件！")
            .create()

        iv_sync_cloud_btn_1?.setOnDelayClickListener {
            // The listener is notified before dismiss() is called, so it runs while the popup is still
            // in place.
            proxyClick.onCancel()
            dismiss()
        }

        // The upgrade button follows the same order as cancel: onConfirm runs first, then the
        // popup closes.
        iv_sync_cloud_btn_2?.setOnDelayClickListener {
            proxyClick.onConfirm()
            dismiss()
        }
    }

    override fun initView() {
        tv_sync_cloud_title = findViewById(R.id.tv_sync_cloud_title)
        tv_sync_cloud_details = findViewById(R.id.tv_sync_cloud_details)
        iv_sync_cloud_btn_1 = findViewById(R.id.iv_sync_cloud_btn_1)
        iv_sync_cloud_btn_2 = findViewById(R.id.iv_sync_cloud_btn_2)
    }

    /**
     * Both methods have empty default bodies, so a listener can override only the one it needs.
     */
    interface ProxyClickListener {
        fun onCancel() {}
        fun onConfirm() {}
    }
}
