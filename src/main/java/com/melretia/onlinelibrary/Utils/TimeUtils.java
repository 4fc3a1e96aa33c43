/*
 * Formats a millisecond duration as clock text.
 */
package com.melretia.onlinelibrary.Utils;

import java.util.Locale;

/** Time texts of the chat module. */
public class TimeUtils {

    /** Milliseconds as m:ss, or h:mm:ss from an hour up. */
    public static String stringForTime(long timeMs) {
        // For example, 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, so
        // "1:02:05". 65,000 ms gives "01:05".
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
