package ad.loading

import com.lxj.xpopup.impl.LoadingPopupView
import app.util.ActivityHelper
import ui.popup.PopupFactory.PopupBuilder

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
            loadingView = PopupBuilder(activity)
                .isDestroyOnDismiss(true)
                .isLightStatusBar(false)
                .asLoading("加载中") as LoadingPopupView
            val loadingView = loadingView!!
            if (!loadingView.C()) {
                loadingView.K()
            }
        }
    }

    fun dismiss() {
        // Does nothing if no popup was created. The reference is kept after dismissing.
        loadingView?.o()
    }
}
