/*
 * Fetches an Account from an AccountAccessorApi binder while the caller's binder identity is
 * cleared, and yields null when the accessor is null or the remote call throws RemoteException.
 */
package app.auth;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;

public class AccountAccessor extends AccountAccessorApi.Stub {
    @RecentlyNullable
    @KeepForSdk
    public static Account getAccountSafely(@RecentlyNonNull AccountAccessorApi accessor) {
        if (accessor != null) {
            // Clearing makes the call run under this process's identity; the finally block
            // restores the caller's identity on both the return path and the exception path.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return accessor.getAccount();
            } catch (RemoteException unused) {
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
        return null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    @RecentlyNonNull
    public final Account getAccount() {
        throw null;
    }
}
