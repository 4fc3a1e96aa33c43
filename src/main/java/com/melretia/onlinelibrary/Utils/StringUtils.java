/*
 * Null and zero-length strings both count as empty, while whitespace does not.
 */
package com.melretia.onlinelibrary.Utils;

/** Text checks of the chat module. */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
