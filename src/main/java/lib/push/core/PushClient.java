/*
 * Sends a push token to the backend. setToken calls the deviceToken endpoint through Retrofit,
 * observes the result on the main thread, and ignores both success and error. One eagerly created
 * instance is shared through getInstance.
 */
package lib.push.core;

import cn.cyroro.scanner.http.BaseResponse;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.http.RetrofitServiceManager;
import cn.cyroro.scanner.http.RxSubcriber;
import cn.cyroro.scanner.http.RxjavaHelper;

import scanner.api.ScannerApi;

/**
 * Hands the device's push token of whichever vendor channel registered to the backend.
 */
public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance() {
        return INSTANCE;
    }

    /**
     * Every call sends a new request. Nothing in this code stores or compares the token, and a
     * failed request is not retried.
     */
    public void setToken(String token) {
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi.class)
            .deviceToken(token)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(new RxSubcriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse model) {
                }

                @Override
                public void onError(ErrorMessage error) {
                }
            });
    }
}
