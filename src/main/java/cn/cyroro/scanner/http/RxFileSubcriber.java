/*
 * Observer for file transfers that forwards each item to onSuccess and turns errors into an
 * ErrorMessage for onFaile. It also converts byte counts into a percent for onProgress.
 */
package cn.cyroro.scanner.http;

import cn.cyroro.scanner.http.ExceptionHandler.ERROR;
import cn.cyroro.scanner.http.ExceptionHandler.ResponeThrowable;

import io.reactivex.observers.DefaultObserver;

/**
 * 文件请求监听
 */
public abstract class RxFileSubcriber<T> extends DefaultObserver<T> {

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        // Exceptions go through ExceptionHandler. Any other Throwable gets code 1000 and a null
        // message, because that constructor sets only the code.
        if (e instanceof Exception) {
            ResponeThrowable mResponeThrowable = ExceptionHandler.handleException(e);
            onFaile(new ErrorMessage(mResponeThrowable.code, mResponeThrowable.message));
        } else {
            //进来这里一般代表未知错误
            ResponeThrowable mResponeThrowable = new ResponeThrowable(e, ERROR.UNKNOWN);
            onFaile(new ErrorMessage(mResponeThrowable.code, mResponeThrowable.message));
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T data);

    public abstract void onFaile(ErrorMessage errorMessage);

    public abstract void onProgress(int progress);

    /**
     * 监听进度的改变
     *
     * @param progress 已处理字节数
     * @param total    总字节数
     */
    public void onProgressChange(long progress, long total) {
        // Multiplies before dividing so the percent is not rounded down to 0; 512 of 2048 bytes
        // gives 25. A total of 0 throws ArithmeticException.
        onProgress((int) (progress * 100 / total));
    }

}
