package app.permission;

/**
 * 包    名: app.permission
 */

public interface PermissionCallback {
    //获取请求码
    int getRequestCode();

    //获取权限集合
    String[] getPermissions();

    /**
     * 返回授权状态, 可以用于开启某些功能操作
     */
    void onGranted();

    /**
     * 返回拒绝状态 , 可以关闭APP等操作
     */
    void onDenied();
}
