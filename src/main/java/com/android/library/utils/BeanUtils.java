/*
 * Answers emptiness for values whose type is unknown at the call site by testing the container
 * kinds in turn. Also offers a null guard that hands its argument back, so it can wrap an
 * expression inline.
 */
package com.android.library.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks for any object: strings, collections, maps and arrays are empty when
 * they hold nothing; any other object is empty only when null.
 */
public class BeanUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        // Array.getLength reads the length of any array, primitive ones included, which share no
        // interface with the other kinds.
        if (obj.getClass().isArray()) return Array.getLength(obj) == 0;
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
