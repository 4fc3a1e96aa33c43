// Stand-in for Huawei Account Kit: silent sign-in fails, and the sign-in intent leads to HMS Core, absent here.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        // Always fails here; Account Kit succeeds for an account that has signed in before.
        return Tasks.fromException(AccountAuthManager.unavailable());
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn").setPackage("com.huawei.hwid");
    }
}
