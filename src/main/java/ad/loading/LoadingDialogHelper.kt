/*
 * Keeps at most one loading popup for the current activity and offers a callback wrapper that
 * closes it. show replaces any popup it still holds with a new one, and dismiss closes the held
 * popup. dismissOn forwards every AdCallbacks event, calling dismiss first on show or failure.
 * loadingView is the state these three share.
 */
package ad.loading

import com.lxj.xpopup.impl.LoadingPopupView
import app.util.ActivityHelper
import com.lxj.xpopup.XPopup
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView

object LoadingDialogHelper {
    private var loadingView: LoadingPopupView? = null

    fun show() {
        val activity = ActivityHelper.getCurrentActivity()
        // With no current activity nothing is shown, and the held popup stays as it was.
        if (activity != null) {
            if (loadingView != null) {
                dismiss()
            }
            // Each call builds a fresh popup, and isDestroyOnDismiss(true) keeps a dismissed one
            // from being shown again.
            loadingView = XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .isLightStatusBar(false)
                .asLoading("加载中") as LoadingPopupView
            val loadingView = loadingView!!
            if (!loadingView.isShow()) {
                loadingView.show()
            }
        }
    }

    fun dismiss() {
        // The field is not cleared, so later calls reach the same popup instance.
        loadingView?.dismiss()
    }

    /** Hands every event on to callbacks; the popup closes once the ad shows or fails. */
    fun dismissOn(callbacks: AdCallbacks): AdCallbacks = object : AdCallbacks() {
        override fun onAdShow(adLogid: Int) {
            dismiss()
            callbacks.onAdShow(adLogid)
        }

        override fun onFail(adLogid: Int, msg: String, code: Int) {
            dismiss()
            callbacks.onFail(adLogid, msg, code)
        }

        override fun onAdNativeExpress(adListView: List<BaseAdNativeExpressView>) = callbacks.onAdNativeExpress(adListView)
        override fun onRewardVerify(adLogid: Int) = callbacks.onRewardVerify(adLogid)
        override fun onClose() = callbacks.onClose()
        override fun onSuccess() = callbacks.onSuccess()
        override fun onVideoComplete() = callbacks.onVideoComplete()
        override fun onClick(adLogid: Int) = callbacks.onClick(adLogid)
    }
}
