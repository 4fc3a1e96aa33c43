package app.base.mvp;

import cn.cyroro.scanner.http.ErrorMessage;

/**
 * - BaseView
 *
 */
public interface Callback2<T> {

    /**
     * Called by the presenter when it is built, handing itself to the view.
     */
    void setPresenter(T presenter);

    /**
     * Called when a request fails; the error details travel in errorMessage.
     */
    void onError2(ErrorMessage errorMessage);
}
