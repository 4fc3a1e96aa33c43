/*
 * closeKeybord hides the input method for the field's window. setListener registers a global
 * layout listener on the decor view that compares each visible frame height with the last height
 * it acted on. The baseline moves only when a change passes the threshold.
 */
package com.melretia.onlinelibrary.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Closes the soft keyboard and reports when it opens or closes. */
public class SoftKeyBoardUtils {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Watches the visible height of the window: a drop of more than 200px is the keyboard. */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View root = activity.getWindow().getDecorView();
        // This is a one-element array so the layout lambda can update the last height it acted on.
        int[] lastHeight = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // The first layout pass only records the starting height and reports nothing.
            if (lastHeight[0] == 0) {
                lastHeight[0] = height;
            } else if (lastHeight[0] - height > 200) {
                listener.keyBoardShow(lastHeight[0] - height);
                lastHeight[0] = height;
            } else if (height - lastHeight[0] > 200) {
                listener.keyBoardHide(height - lastHeight[0]);
                lastHeight[0] = height;
            }
        });
    }
}
