// Replacement for TickSeekBar (com.warkiz.tickseekbar): the state reported while seeking.
package com.warkiz.tickseekbar;

public class SeekParams {
    public TickSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
