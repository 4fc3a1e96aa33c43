// Replacement for BubbleSeekBar (com.xw.repo): a SeekBar (range from android:min/android:max) reporting to an OnProgressChangedListener.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        // The bsb_ layout attributes of BubbleSeekBar are not read, and no bubble is drawn. The
        // float argument that the listener receives is always the whole-number progress, where the
        // library reports fractional values for float ranges.
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            private boolean tracking;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                    if (!tracking) {
                        listener.getProgressOnFinally(BubbleSeekBar.this, progress, progress, fromUser);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (listener != null) {
                    int progress = getProgress();
                    listener.getProgressOnActionUp(BubbleSeekBar.this, progress, progress);
                    listener.getProgressOnFinally(BubbleSeekBar.this, progress, progress, true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /** Called when the finger is lifted. */
        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** Called once the value is settled: on lifting the finger, or on a change made without dragging. */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
