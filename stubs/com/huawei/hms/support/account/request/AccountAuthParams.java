// Stand-in for Huawei Account Kit: the scopes a sign-in asks for (no sign-in runs here, so none are kept).
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams();

    AccountAuthParams() {
    }
}
