package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * 包    名: app.permission
 */

public class PermissionRequester {

    private Activity activity;
    private PermissionCallback callback;

    public PermissionRequester(@NonNull Activity activity, @NonNull PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 用于在Activity#PermissionsResult()中调用。
     * 也可以在Fragment#PermissionsResult()中调用, 此时参数{@code Activity} 是 {@code Fragment#getActivity()}.
     *
     * @param requestCode  请求码。
     * @param permissions  权限集合。
     * @param grantResults 对应权限集合的授予了权限（允许）or拒绝权限授权（拒绝）
     *                     如果用户点了"拒绝"，并且"不再提醒"，一定不要在这个方法中重新调用申请权限，除非另外有用户授权管理。
     * @return true: 此权限的callback就被执行了, 请勿继续执行其它的{@code onPermissionResult}。
     * false: 此权限申请未被执行，继续执行其它的{@code onPermissionResult}。
     */
    public boolean onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results carrying this callback's request code are handled. Any other code returns
        // false, so another requester can try the same result.
        if (requestCode == callback.getRequestCode()) {

            // An empty grantResults array leaves this false, so the callback reports denied.
            boolean hasGrant = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant == PackageManager.PERMISSION_DENIED) {
                    hasGrant = false;
                    break;
                }
            }

            if (hasGrant) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
            return true;
        }
        return false;
    }

    public void requestPermissions() {
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(activity, callback.getPermissions());
        // Null means every permission is already granted, or the platform is below M. In that case
        // onGranted runs at once and no dialog is shown.
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtils.requestPermissions(activity, deniedPermissions, callback.getRequestCode());
        } else {
            callback.onGranted();
        }
    }
}
