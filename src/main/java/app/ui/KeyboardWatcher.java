/*
 * Detects the soft keyboard opening and closing by watching the visible height of an activity's
 * window on each global layout pass. The first pass stores a baseline height. Later passes report
 * a change only when the height shrinks or grows by more than 200 pixels, and then move the
 * baseline to the new height.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 包    名: app.ui
 */

public class KeyboardWatcher{

    private View decorView;
    public int previousHeight;
    private KeyboardListener listener;

    /**
     * The watcher is kept alive only through the layout listener it registers on the decor view.
     * The listener can be set after registration because each callback checks it for null.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        new KeyboardWatcher(activity).setListener(listener);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public KeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.height();
                System.out.println("" + displayHeight);
                if (previousHeight != 0) {
                    if (previousHeight != displayHeight) {
                        // Example: baseline 1920 and visible 1100 give 820, which is reported as
                        // shown. Returning to 1920 gives -820 here and 820 in the next branch,
                        // which is reported as hidden. Smaller changes leave the baseline
                        // unchanged.
                        int height = previousHeight - displayHeight;
                        if (height > 200) {
                            if (listener != null) {
                                listener.keyBoardShow(previousHeight - displayHeight);
                            }
                            previousHeight = displayHeight;
                        } else if ((displayHeight - previousHeight) > 200) {
                            if (listener != null) {
                                listener.keyBoardHide(displayHeight - previousHeight);
                            }
                            previousHeight = displayHeight;
                        }
                    }
                } else {
                    previousHeight = displayHeight;
                }
            }
        });
    }


    public interface KeyboardListener {
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }
}
