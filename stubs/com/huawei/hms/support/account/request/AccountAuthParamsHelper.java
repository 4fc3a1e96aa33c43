// Stand-in for Huawei Account Kit: builds AccountAuthParams.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    public AccountAuthParamsHelper(AccountAuthParams params) {
    }

    public AccountAuthParamsHelper setEmail() {
        return this;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        return this;
    }

    /**
     * The scopes set above are dropped here; Account Kit keeps them in the params.
     */
    public AccountAuthParams createParams() {
        return new AccountAuthParams();
    }
}
