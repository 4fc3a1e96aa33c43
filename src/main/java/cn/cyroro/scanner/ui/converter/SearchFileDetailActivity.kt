package cn.cyroro.scanner.ui.converter

import android.app.Activity
import android.content.Intent
import cn.cyroro.scanner.common.ConverterConstants
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.lxj.xpopup.XPopup

class SearchFileDetailActivity {

    /**
     * Only the denied case reacts; granted permissions need no extra action here.
     */
    class PermissionDeniedHandler : PermissionUtils.FullCallback {
        override fun onGranted(permissionsGranted: MutableList<String>) {
        }

        override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
            ToastHelper.showDefaultToast("请给予SD卡权限获取可以转换的文档！")
        }
    }

    companion object {

        class PermissionRequestCallback(private val activity: Activity, private val path: String) : OnPermissionCallback {

            override fun onDenied(permissions: MutableList<String>, all: Boolean) {
                ToastUtils.showLong("格式转换需要SD卡权限才能查看需要转换的文档！")
            }

            /**
             * The detail screen opens only when every requested permission was granted, carrying
             * the chosen path.
             */
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    val intent = Intent(activity, SearchFileDetailActivity::class.java)
                    intent.putExtra(ConverterConstants.KEY_FILE_PATH, path)
                    activity.startActivity(intent)
                } else {
                    ToastUtils.showLong("格式转换需要SD卡权限才能查看需要转换的文档！")

                }
            }
        }

        class PermissionRationale : IPermissionInterceptor {

            /**
             * Shows the storage rationale dialog first; the permission request continues only
             * after the user confirms it.
             */
            override fun launchPermissionRequest(
                activity: Activity,
                allPermissions: List<String>,
                callback: OnPermissionCallback?
            ) {
                XPopup.Builder(activity)
                    .asConfirm("权限提示", "格式转换需要扫描手机内的文档，该功能需要完全存储权限。除您自行选定的文档资料外，我们不会读取您在存储空间内的其他文档资料!如您不同意我们调用上述权限，您可能因无法完成文档读取和转换，而不能正常使用我们的服务。") {
                        super.launchPermissionRequest(activity, allPermissions, callback)
                    }.show()
            }
        }
    }
}
