/*
 * Maps a data value to the Callback class the layout should show.
 */
package app.loadsir;

import com.android.library.loadview.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> convert(T data);
}
