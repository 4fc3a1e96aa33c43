// Stand-in for Huawei Account Kit: sign-in with a Huawei ID is not available on this device (no HMS Core).
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

/**
 * Ignores the intent and always gives a failed task, where Account Kit reads the sign-in result
 * from it.
 */
public final class AccountAuthManager {
    private static final int SIGN_IN_UNAVAILABLE = 2001;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return Tasks.fromException(unavailable());
    }

    /** The error every sign-in reports here. */
    public static ApiException unavailable() {
        return new ApiException(new Status(SIGN_IN_UNAVAILABLE, "Huawei ID sign-in is not available on this device"));
    }
}
