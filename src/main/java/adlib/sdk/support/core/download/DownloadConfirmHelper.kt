/*
 * Implements the ad SDK's download-confirm listener as a singleton, and DOWNLOAD_CONFIRM_LISTENER
 * exposes that same object to Java as a static field. Each confirm request builds a new dialog on
 * the activity it is given, and the dialog's buttons and its cancel path answer the SDK's
 * callback.
 */
package adlib.sdk.support.core.download

import android.app.Activity
import android.app.AlertDialog
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener

/**
 * Asks the user before a GDT ad starts an app download; the download goes on only on confirm.
 */
object DownloadConfirmHelper : DownloadConfirmListener {
    @JvmField
    val DOWNLOAD_CONFIRM_LISTENER: DownloadConfirmListener = this

    override fun onDownloadConfirm(activity: Activity, scenes: Int, infoUrl: String?, callBack: DownloadConfirmCallBack) {
        // Back or a tap outside the dialog goes through the cancel listener, so these also report
        // onCancel rather than leaving the download waiting.
        AlertDialog.Builder(activity)
            .setTitle("下载确认")
            .setMessage("是否下载该应用？")
            .setPositiveButton("下载") { _, _ -> callBack.onConfirm() }
            .setNegativeButton("取消") { _, _ -> callBack.onCancel() }
            .setOnCancelListener { callBack.onCancel() }
            .show()
    }
}
