/*
 * Wires a TTNativeExpressAd to AdCallbacks and renders it. Click, show and render-failure events
 * are forwarded, each tagged with adLogId. showAd is the entry point: it sets the interaction
 * listener, calls render, then installs dislike handling and a download listener whose methods all
 * do nothing. Dislike handling takes one of two forms. One is a custom DislikeDialog built from
 * the ad's filter words. The other is an SDK dislike callback that clears container when the user
 * picks a reason.
 */
package app.ad.nativeexpress

import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import app.ad.DislikeDialog
import app.util.ActivityHelper

class TTNativeExpressAdHolder(
    private val container: FrameLayout,
    private val adLogId: Int,
    private val callbacks: AdCallbacks,
) {



    /**
     * dislikeDlg chooses between the custom dialog and the SDK dislike callback; showAd passes
     * false.
     */
    private fun setDislike(ttNativeExpressAd: TTNativeExpressAd, dislikeDlg: Boolean) {
        if (dislikeDlg) {
            val dislikeInfo = ttNativeExpressAd.dislikeInfo
            // With no dislike info or no filter words, no dialog is set and the method returns
            // early.
            if (dislikeInfo == null || dislikeInfo.filterWords.isNullOrEmpty()) {
                return
            }
            // The dialog is tied to whatever activity ActivityHelper reports as topmost at call
            // time.
            val dislikeDialog = DislikeDialog(ActivityHelper.getTopActivity(), dislikeInfo)
            dislikeDialog.setFilterWordListener { filterWord ->
                ignoreFilterWord(
                    filterWord
                )
            }
            ttNativeExpressAd.setDislikeDialog(dislikeDialog)
            return
        }
        // This callback is also registered against the topmost activity at call time. Only a
        // selected reason acts; show and cancel do nothing.
        ttNativeExpressAd.setDislikeCallback(
            ActivityHelper.getTopActivity(),
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    //用户选择不喜欢原因后，移除广告展示
                    container?.removeAllViews()
                }

                override fun onCancel() {
                }
            })
    }

    private fun ignoreFilterWord(filterWord: FilterWord?) {



    }

    fun showAd(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                callbacks.onClick(adLogId)

            }

            override fun onAdShow(view: View, type: Int) {
                callbacks.onAdShow(adLogId)


            }

            // Render failures reach onFail with the SDK's message and code.
            override fun onRenderFail(view: View, msg: String, code: Int) {
                callbacks.onFail(
                    adLogId, msg, code
                )
            }

            // A successful render triggers no callback here.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {

            }
        })
        // render
        ad.render()
        setDislike(ad, false)
        ad.setDownloadListener(EmptyDownloadListener())
    }

    /**
     * Each method is empty, so download progress, failure and install events are reported nowhere.
     */
    class EmptyDownloadListener : TTAppDownloadListener {
        override fun onIdle() {
        }

        override fun onDownloadActive(
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?,
        ) {
        }

        override fun onDownloadPaused(
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?,
        ) {
        }

        override fun onDownloadFailed(
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?,
        ) {
        }

        override fun onDownloadFinished(
            totalBytes: Long,
            fileName: String?,
            appName: String?,
        ) {
        }

        override fun onInstalled(
            fileName: String?,
            appName: String?,
        ) {
        }
    }
}
