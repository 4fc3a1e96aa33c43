package ad.loading

import com.lxj.xpopup.impl.LoadingPopupView
import app.util.ActivityHelper
import com.lxj.xpopup.XPopup

object LoadingDialogHelper {
    private var loadingView: LoadingPopupView? = null

    /**
     * Does nothing without a current activity. An earlier popup is dismissed before a new one
     * replaces it, so only one is referenced.
     */
    fun show() {
        val activity = ActivityHelper.getCurrentActivity()
        if (activity != null) {
            if (loadingView != null) {
                dismiss()
            }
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
        // Does nothing if no popup was created. The reference is kept after dismissing.
        loadingView?.dismiss()
    }
}
