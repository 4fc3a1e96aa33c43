/*
 * Static helpers for runtime permissions: they find which of a set are not granted, check a single
 * one, decide whether a rationale should be shown, and start the system request. Every method
 * checks the SDK level first. Below Android M (API 23) the helpers report nothing denied,
 * everything granted and no rationale, and they make no request. PermissionRequester combines the
 * first and last helpers: it requests only the denied subset and treats a null result as all
 * granted.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 包    名: app.permission
 */

public class PermissionUtils {

    /**
     * 返回未授权的权限集合
     *
     * @param context    本身, 不需要强转为 {@code Activity}
     * @param permission 权限集合
     * @return 返回一个已存放未授权的权限对象, 没有则返回 null。
     */
    public static String[] getDeniedPermissions(Context context, String[] permission) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            List<String> deniedPermissionList = new ArrayList<>();
            // Each permission that is not reported as granted is collected in input order. An
            // empty input array yields an empty list.
            for (String permission_item : permission) {
                int flag = ContextCompat.checkSelfPermission(context, permission_item);
                if (flag != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissionList.add(permission_item);
                }
            }
            // An empty result is returned as null, not as a zero-length array. That is the same
            // value returned on pre-M devices, so callers must check for null.
            if (deniedPermissionList.size() > 0) {
                return deniedPermissionList.toArray(new String[deniedPermissionList.size()]);
            }
        }
        return null;
    }

    /**
     * 判断当前权限是否授权
     *
     * @param context    本身, 不需要强转为 {@code Activity}
     * @param permission 单个权限
     * @return true已授权
     */
    public static boolean hasPermission(Context context, String permission) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int flag = context.checkSelfPermission(permission);
            return flag == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * 判断是否需要向用户说明申请权限的理由
     *
     * @param activity   Activity
     * @param permission 权限集合
     * @return true 存在未授权且应向用户显示说明的权限。
     */
    public static boolean shouldShowRationale(Activity activity, String[] permission) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Returns true at the first permission that is still denied and for which the system
            // says a rationale should be shown. Granted permissions are skipped without asking.
            for (String permission_item : permission) {
                int flag = activity.checkSelfPermission(permission_item);
                if (flag != PackageManager.PERMISSION_GRANTED) {
                    boolean isShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission_item);
                    if (isShow) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 通过{@link Activity#requestPermissions(String[], int)}方法申请权限
     * 申请权限的结果会在用户对话框消失后，调用{@link Activity#onRequestPermissionsResult(int, String[], int[])}方法
     *
     * @param activity     Activity
     * @param permissions  权限集合
     * @param requestCode  请求码
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
