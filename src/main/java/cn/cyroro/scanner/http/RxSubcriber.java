/*
 * Base observer for ordinary requests that routes results to onSuccess and all failures to one
 * abstract onError(ErrorMessage). Failures arrive in two ways. A thrown error is first checked
 * against network state and then mapped by type. A BaseResponse whose code is not 0 is caught in
 * onNext.
 */
package cn.cyroro.scanner.http;

import android.app.ProgressDialog;
import android.content.Context;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.http.ExceptionHandler.ERROR;
import cn.cyroro.scanner.http.ExceptionHandler.ResponeThrowable;

import app.util.DeviceUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * desc:正常情况下的数据订阅
 */
public abstract class RxSubcriber<T> implements Observer<T> {

    private String errorMsg;
    private Disposable disposable;
    private Context context;

    /**
     * progressDialog可能为null
     */
    private ProgressDialog mProgressDialog;

    public abstract void onSuccess(T o);

    public RxSubcriber(Context context) {
        this.context = context;
    }

    public RxSubcriber() {
        // context is assigned to itself here, so it stays null with this constructor.
        this.context = context;
    }

    @Override
    public void onError(Throwable e) {
        String messgae = e.getMessage();
        // When the device is offline, every error becomes the 无网络连接 message, whatever its type.
        if (!DeviceUtils.isNetworkAvailable(App.getContext())) {
            onError(new ErrorMessage(GlobalErrorMessage.ErrorMessage.ERROR_MESSAGE_1000));
        } else {
            // AnalysisErrorException, thrown by GsonResponseBodyConverter, keeps the server's own
            // code and text.
            if (e instanceof AnalysisErrorException) {
                AnalysisErrorException mAnalysisErrorException = (AnalysisErrorException) e;
                onError(new ErrorMessage(mAnalysisErrorException.getCode(), mAnalysisErrorException.getMessage()));
            } else if (e instanceof Exception) {
                ResponeThrowable mResponeThrowable = ExceptionHandler.handleException(e);
                onError(new ErrorMessage(mResponeThrowable.code, mResponeThrowable.message));
            } else {
                //进来这里一般代表未知错误
                ResponeThrowable mResponeThrowable = new ResponeThrowable(e, ERROR.UNKNOWN);
                onError(new ErrorMessage(mResponeThrowable.code, mResponeThrowable.message));
            }
        }
    }

    /**
     * Receives failures from both onError(Throwable) and onNext, always wrapped as an
     * ErrorMessage.
     */
    public abstract void onError(ErrorMessage errorMessage);

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        // A BaseResponse with code 0 is a success. Any other code, such as 400001, goes to onError
        // with its message instead of onSuccess. Other types always go to onSuccess.
        if (t instanceof BaseResponse) {
            BaseResponse baseObj = (BaseResponse) t;
            //API错误信息回调 onError
            if (baseObj.getCode() != 0) {
                onError(new ErrorMessage(baseObj.getCode(), baseObj.getMessage()));
            } else {
                onSuccess(t);
            }
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = new CompositeDisposable();
    }
}
