/*
 * Decides whether and how to show a flash-sale popup for a single ActivityListEntity that is held
 * in shared mutable state. maybeShowFlashSale checks user-mode flags, the entity's takeIn flag and
 * a stored preference before calling showFlashSaleDialog. That method either builds the popup on
 * the top activity or, once a popup has been created, opens FlashSaleActivity or dismisses the
 * popup. Dialog callbacks send confirm to receiveCoupon, and send close to either a secondary
 * close popup or the id listener. activityListEntity must be set first, because several paths
 * dereference it with !!.
 */
package app.flashsale

import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.entity.ActivityListEntity
import cn.cyroro.scanner.ui.vip.FlashSaleActivity
import cn.cyroro.scanner.utils.checkLogin
import cn.cyroro.scanner.utils.checkVip
import cn.cyroro.scanner.utils.showMessage
import cn.cyroro.scanner.utils.showPopup
import cn.cyroro.scanner.widgets.dialog.PopupFlashSaleCloseDialog
import cn.cyroro.scanner.widgets.dialog.PopupFlashSaleDialog
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import app.util.ActivityHelper

/**
 * 限时活动弹窗显示管理单例
 * 确保全局只有一个限时活动弹窗实例，避免重复显示
 */
object FlashSaleRepository {

    interface OnFlashSaleIdListener {
        fun onIdSelected(idFlashSale: Int)
    }

    /**
     * Only dismissFlashSaleDialog sets this back to null; the other dismiss calls keep the
     * reference, so showFlashSaleDialog takes its else branch afterwards.
     */
    var flashSaleDialog: PopupFlashSaleDialog? = null
    var activityListEntity: ActivityListEntity? = null
    var isRepeatEnabled = false
    var idListener: OnFlashSaleIdListener? = null
    /**
     * Nothing in this object resets this to false, so after the first creation showFlashSaleDialog
     * never builds another popup, even once dismissFlashSaleDialog has cleared flashSaleDialog.
     */
    var isDialogCreated = false // 防止重复创建弹窗的核心标识

    /**
     * 领取优惠券（登录检查 + VIP检查）
     */
    private fun receiveCoupon(type: String) {
        // When checkLogin(true) fails, the flow ends here and the popup stays open.
        if (!checkLogin(true)) return

        if (!checkVip(false)) {
            FlashSaleActivity.start(ActivityHelper.getTopActivity())
            // The message key is the type plus "_receive"; for example, type "home" gives
            // "home_receive".
            showMessage("${type}_receive")
            flashSaleDialog?.dismiss()
        } else {
            ToastHelper.showDefaultToast("您已经不是新用户了，请查看其他活动！")
        }
    }

    /**
     * 通知ID监听器
     */
    private fun notifyIdListener() {
        // Fires only for an entity not yet taken in and a logged-in, non-VIP user with VIP display
        // on; throws if activityListEntity is null.
        if (!activityListEntity!!.takeIn && UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser() && UserModeConfig.getInstance().isLogin()) {
            idListener?.onIdSelected(activityListEntity!!.id)
        }
    }

    /**
     * 显示限时活动弹窗（内部逻辑，加锁防重复）
     */
    @Synchronized
    private fun showFlashSaleDialog(showCloseViewIfNecessary: Boolean, type: String) {
        // 先判断标识+弹窗是否为空，避免重复创建
        if (flashSaleDialog == null && !isDialogCreated) {
            // Returns before isDialogCreated is set, so a later call made while MainActivity or
            // MemberActivity is on top can still create the popup.
            if (!(ActivityHelper.getTopActivity().localClassName.contains("MainActivity") || ActivityHelper.getTopActivity().localClassName.contains("MemberActivity"))) { //判断显示页面
                return
            }
            isDialogCreated = true // 标记为已创建，后续不再进入此分支

            flashSaleDialog = PopupFlashSaleDialog(ActivityHelper.getTopActivity(), activityListEntity!!,
                type, FlashSaleDialogListener(type, showCloseViewIfNecessary))
            showPopup(ActivityHelper.getTopActivity(), flashSaleDialog!!)
        } else if (activityListEntity != null) {
            if (UserModeConfig.getInstance().isVipUser()) {
                flashSaleDialog?.dismiss()
            } else {
                // 弹窗已存在或标识为true，已登录时直接打开限时活动页面
                if (checkLogin(false)) {
                    FlashSaleActivity.start(ActivityHelper.getTopActivity())
                    flashSaleDialog?.dismiss()
                }
            }
        }
    }

    /**
     * 限时活动弹窗监听器
     */
    class FlashSaleDialogListener(
        private val type: String,
        private val showCloseViewIfNecessary: Boolean
    ) : PopupFlashSaleDialog.FlashSaleDialogListener {

        override fun onConfirm() {
            receiveCoupon(type)
        }

        override fun onClose() {
            flashSaleDialog?.dismiss()
            // If true, a second close popup appears, and its cancel later notifies the listener;
            // if false, the listener is notified at once.
            if (showCloseViewIfNecessary) {
                showPopup(ActivityHelper.getTopActivity(), FlashSaleCloseListener(type).let {
                    PopupFlashSaleCloseDialog(ActivityHelper.getTopActivity(), it)
                })
            } else {
                notifyIdListener()
            }
        }

        /**
         * 限时活动关闭监听器（内部类）
         */
        class FlashSaleCloseListener(private val type: String) :
            PopupFlashSaleCloseDialog.CloseDialogListener {
            override fun onCancel() {
                notifyIdListener()
            }

            override fun onConfirm() {
                receiveCoupon(type)
            }
        }
    }

    /**
     * 对外暴露：显示限时活动弹窗（公开方法）
     * 按设置判断和重复显示控制决定是否显示
     */
    fun maybeShowFlashSale(showCloseViewIfNecessary: Boolean = true, type: String) {
        if (activityListEntity == null) return
        val isShow =
            SharedPreferencesHelper.get("flash_sale${activityListEntity!!.id}", false) as Boolean
        if (UserModeConfig.getInstance()
                .isShowVip() && !UserModeConfig.getInstance()
                .isVipUser() && UserModeConfig.getInstance()
                .isNewShowCoupon() && !activityListEntity!!.takeIn
        ) {
            // 已标记时直接显示，否则只有允许重复显示才显示
            if (isShow) {
                showFlashSaleDialog(showCloseViewIfNecessary, type)
            } else if (!isShow && isRepeatEnabled) {
                showFlashSaleDialog(showCloseViewIfNecessary, type)
            }
        }
    }


    /**
     * 检查限时活动是否正在显示
     *
     * @return 如果限时活动弹窗正在显示返回 true，否则返回 false
     */
    fun isDialogShowing(): Boolean {
        // Reports false when no dialog reference is held.
        return flashSaleDialog?.isShow() ?: false
    }

    /**
     * 关闭限时活动弹窗
     * @param message 提示消息，如果为 null 则不显示
     */
    fun dismissFlashSaleDialog(message: String?) {
        message?.let {
            ToastHelper.showDefaultToast(it)
        }
        flashSaleDialog?.let {
            it.dismiss()
            // Clearing the reference makes isDialogShowing report false, but isDialogCreated stays
            // true.
            flashSaleDialog = null
        }
    }
}
