/*
 * Renders a one-line sync banner in one of two modes, recorded in syncType: a cloud-capacity
 * notice with a clickable upgrade link, or a backup-failure warning. The close icon detaches the
 * whole view from its parent, while the VIP and empty-input cases only clear its children.
 */
package cn.cyroro.scanner.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.LayoutSyncTypeHintViewBinding
import cn.cyroro.scanner.utils.checkVip
import cn.cyroro.scanner.utils.clickNoRepeat

import app.util.DeviceUtils

import com.blankj.utilcode.util.SpanUtils

class SyncTypeHintView : RelativeLayout {

    val binding: LayoutSyncTypeHintViewBinding =
        LayoutSyncTypeHintViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_sync_type_hint_view, this))

    var syncType = SyncTypeView.SYNC_ERROR_VIEW

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    init {
        binding.ivSyncClose.clickNoRepeat {
            DeviceUtils.removeFromParent(this)
        }
    }


    /**
     * Runs when the upgrade link is tapped; if checkVip(true) returns true, the banner's contents
     * are cleared.
     */
    private fun onUpgradeClick(view: View) {
        if (checkVip(true)) {
            //已经购买移除当前页面
            removeAllViews()
        }
    }

    /**
     * 显示云盘容量提示
     */
    fun showCloudHint(usedCapacity: String, capacity: String) {
        // Both early exits clear the inflated children but leave this view attached, and syncType
        // keeps its previous value.
        if (checkVip(false)) {
            removeAllViews()
            return
        }
        if (usedCapacity.isEmpty() || capacity.isEmpty()) {
            removeAllViews()
            return
        }
        syncType = SyncTypeView.SYNC_CLOUD_VIEW
        // The format string receives the used capacity first and the total second. The upgrade
        // label, after two spaces, is the only part coloured and clickable, because the span calls
        // apply to the last append.
        SpanUtils.with(binding.tvSyncHintStr)
            .append(
                String.format(
                    context.getString(R.string.sync_type_hint_cloud_size),
                    usedCapacity,
                    capacity
                )
            )
            .append("  ")
            .append(context.getString(R.string.home_me_vip_btn_state_upgrade))
            .setForegroundColor(Color.parseColor("#FF4B2E"))
            .setClickSpan(
                Color.parseColor("#FF4B2E"),
                true,
                this::onUpgradeClick
            )
            .create()
    }

    /**
     * 显示备份失败
     */
    fun showErrorHint() {
        syncType = SyncTypeView.SYNC_ERROR_VIEW
        // The warning icon is placed before the message, with two spaces of padding between them.
        SpanUtils.with(binding.tvSyncHintStr)
            .appendImage(R.mipmap.icon_sync_type_hint_warn)
            .append(
                "  " + context.getString(R.string.sync_type_hint_error)
            )
            .setVerticalAlign(2)
            .create()
    }


    enum class SyncTypeView {
        SYNC_ERROR_VIEW,
        SYNC_CLOUD_VIEW
    }


}
