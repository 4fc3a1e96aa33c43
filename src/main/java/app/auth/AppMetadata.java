/*
 * Reads this app's manifest meta-data once per process and caches an app id string and a version
 * code in static fields. Both public getters run the same locked lazy load and then return the
 * cached field. If the package lookup fails or the app has no meta-data, appId stays null and
 * versionCode stays 0.
 */
package app.auth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import javax.annotation.concurrent.GuardedBy;

import app.permission2.PackageHelper;
import app.permission2.PackageManagerWrapper;

public final class AppMetadata {
    private static final Object lock = new Object();
    @GuardedBy("sLock")
    private static boolean initialized;
    @Nullable
    private static String appId;
    private static int versionCode;

    @Nullable
    public static String getAppId(Context context) {
        loadMetadata(context);
        return appId;
    }

    public static int getVersionCode(Context context) {
        loadMetadata(context);
        return versionCode;
    }

    private static void loadMetadata(Context context) {
        synchronized (lock) {
            // The flag is set before the lookup, so a failed or empty lookup is never retried and
            // the defaults stay for the rest of the process.
            if (!initialized) {
                initialized = true;
                String packageName = context.getPackageName();
                PackageHelper client = PackageManagerWrapper.getPackageHelper(context);
                try {
                    // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled
                    // in.
                    Bundle bundle = client.getApplicationInfo2(packageName, 128).metaData;
                    if (bundle == null) {
                        return;
                    }
                    appId = bundle.getString("com.google.app.id");
                    // Bundle.getInt returns 0 when the key is absent, the same as the unloaded
                    // default.
                    versionCode = bundle.getInt("com.google.android.gms.version");
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
        }
    }
}
