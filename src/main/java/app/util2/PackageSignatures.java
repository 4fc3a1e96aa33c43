/*
 * Looks up a package's signing data through PackageManagerWrapper and hashes it, and picks a
 * device-protected storage context where the platform offers one. getSha1Signature relies on
 * getMessageDigest, which returns null instead of throwing when the algorithm is unavailable.
 */
package app.util2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.platform.ApiLevels;
import app.permission2.PackageManagerWrapper;

@KeepForSdk
@ShowFirstParty
public class PackageSignatures {

    private static volatile int cachedValue = -1;

    @Deprecated
    @TargetApi(24)
    @KeepForSdk
    @RecentlyNonNull
    public static Context getProtectedContext(@RecentlyNonNull Context context) {
        // From API 24 a context not already backed by device-protected storage is swapped for one
        // that is; otherwise the given context is returned.
        return ApiLevels.isAtLeastN() && !context.isDeviceProtectedStorage() ?
                context.createDeviceProtectedStorageContext() : context;
    }

    @Deprecated
    @KeepForSdk
    @RecentlyNullable
    public static byte[] getSha1Signature(@RecentlyNonNull Context context,
            @RecentlyNonNull String str) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo =
                PackageManagerWrapper.getPackageHelper(context)
                        .getPackageInfo2(str, 64);
        Signature[] sigArr = packageInfo.signatures;
        // A digest is produced only for exactly one signature; none, null or several give null, as
        // does a missing SHA1 provider.
        if (sigArr != null && sigArr.length == 1) {
            MessageDigest digest = getMessageDigest("SHA1");
            if (digest != null) {
                return digest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return null;
    }

    @RecentlyNullable
    public static MessageDigest getMessageDigest(@RecentlyNonNull String algorithm) {
        // Asks for the algorithm up to twice and returns the first non-null instance, or null if
        // both attempts throw.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                if (digest != null) return digest;
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        return null;
    }
}
