package app.base.mvp;

import cn.cyroro.scanner.http.ErrorMessage;

/**
 * - BaseView
 *
 */
public interface Callback2<T> {

    /**
     * Called with the result of a request that completed without error.
     */
    void onSuccess2(T responses);

    /**
     * Called instead of onSuccess2 when the request fails; the error details travel in
     * errorMessage.
     */
    void onError2(ErrorMessage errorMessage);
}
