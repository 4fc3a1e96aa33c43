/*
 * Carries the answer of the version check; MainActivity offers an update only when versionCode is
 * higher than the running build's code, then downloads downloadUrl.
 */
package cn.cyroro.scanner.entity;

/** The backend's answer to the app version check. */
public class AppUpdateEntity {
    private int versionCode;
    private String versionName;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
