/*
 * Static helpers that build, search, filter and convert arrays, and that write array contents into
 * a StringBuilder as comma-separated text. The array builders (append, concat, concatBytes,
 * removeAll) allocate a new array and do not write into the arrays passed in. removeAll reuses
 * containsObject when several values are removed, and both of these compare elements through
 * Objects2.equal.
 */
package app.util2;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import app.auth.Objects2;

@KeepForSdk
@VisibleForTesting
public final class ArrayUtils {

    /**
     * Returns a new array one slot longer with t in the last slot. Example: append(["a"], "b")
     * copies to length 2 and yields ["a", "b"].
     */
    @KeepForSdk
    @RecentlyNonNull
    public static <T> T[] append(@RecentlyNonNull T[] tArr, @RecentlyNonNull T t) {
        // With a null array the element's runtime class is the only source of a component type, so
        // both being null cannot be handled.
        if (tArr == null && t == null) {
            throw new IllegalArgumentException(
                    "Cannot generate array of generic type w/o class info");
        }
        T[] tArr2;
        if (tArr == null) {
            // A null array yields a one-element array whose component type is t's runtime class,
            // for example Integer[] for an Integer, not the declared T.
            tArr2 = (T[]) ((Object[]) Array.newInstance(t.getClass(), 1));
        } else {
            tArr2 = Arrays.copyOf(tArr, tArr.length + 1);
        }
        tArr2[tArr2.length - 1] = t;
        return tArr2;
    }

    @KeepForSdk
    @RecentlyNonNull
    public static <T> T[] concat(@RecentlyNonNull T[]... tArr) {
        T[] tArr2;
        int i = 0;
        // With no arguments the component type is read from the varargs array's class (T[][] to
        // T[] to T), giving an empty T[].
        if (tArr.length == 0) {
            return (T[]) ((Object[]) Array.newInstance(tArr.getClass().getComponentType().getComponentType(), 0));
        }
        int i2 = 0;
        // The total length is summed first so the result is allocated once; a null inner array
        // throws NullPointerException here.
        for (int i3 = 0; i3 < tArr.length; i3++) {
            i2 += tArr[i3].length;
        }
        int i4 = 0;
        // The first array is copied into the full-length result, leaving trailing null slots that
        // the loop fills. Example: [1,2] and [3] total 3, copyOf yields [1,2,null], then [3] is
        // copied at offset 2.
        T[] tArr3 = (T[]) Arrays.copyOf(tArr[0], i2);
        int length = tArr[0].length;
        // length is the running write offset; i4 is incremented before use, so the loop starts
        // with the second array.
        while (true) {
            i4++;
            if (i4 < tArr.length) {
                tArr2 = tArr[i4];
                int length2 = tArr2.length;
                System.arraycopy(tArr2, i, tArr3, length, length2);
                length += length2;
            } else {
                return tArr3;
            }
        }
    }

    @KeepForSdk
    @RecentlyNonNull
    public static byte[] concatBytes(@RecentlyNonNull byte[]... bArr) {
        byte[] bArr2;
        // Same scheme as concat for bytes: no arguments give an empty array, otherwise the first
        // array is widened to the total length and each later array is copied in at the running
        // offset.
        if (bArr.length == 0) {
            return new byte[0];
        }
        int length = 0;
        for (int i = 0; i < bArr.length; i++) {
            length += bArr[i].length;
        }
        int i2 = 0;
        byte[] bArr3 = Arrays.copyOf(bArr[0], length);
        int length2 = bArr[0].length;
        while (true) {
            i2++;
            if (i2 < bArr.length) {
                bArr2 = bArr[i2];
                int length3 = bArr2.length;
                System.arraycopy(bArr2, 0, bArr3, length2, length3);
                length2 += length3;
            } else {
                return bArr3;
            }
        }
    }

    /**
     * 作用: 内部包含某个int
     */
    @KeepForSdk
    public static boolean contains(@RecentlyNonNull int[] iArr, int i) {
        // A null array is treated as containing nothing.
        if (iArr == null) {
            return false;
        }
        for (int i2 : iArr) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * 作用: 内部包含某个对象
     * note: linear search 线性搜索
     */
    @KeepForSdk
    public static <T> boolean containsObject(@RecentlyNonNull T[] tArr, @RecentlyNonNull T t) {
        // A null array is searched as if empty; the first equal element ends the scan with true.
        int length = tArr != null ? tArr.length : 0;
        for (int i = 0; i < length; i++) {
            if (Objects2.equal(tArr[i], t)) {
                return i >= 0;
            }
        }
        return false;
    }

    @KeepForSdk
    @RecentlyNonNull
    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    /**
     * 作用： 移除给定元素
     */
    @KeepForSdk
    @RecentlyNullable
    public static <T> T[] removeAll(@RecentlyNonNull T[] tArr, @RecentlyNonNull T... tArr2) {
        T[] tArr3;
        // A null source gives null rather than an empty array.
        if (tArr == null) {
            return null;
        }
        // With no values to remove the result is a copy of the source, not the source itself.
        if (tArr2 != null && tArr2.length != 0) {
            int length = tArr.length;
            // The result's component type comes from the runtime class of the removal array, not
            // of the source, and it is sized for the case where nothing is removed.
            T[] tArr4 = (T[]) ((Object[]) Array.newInstance(tArr2.getClass().getComponentType(), length));
            int i2 = 0;
            // A single removal value is compared directly; several values are checked per element
            // with containsObject, costing source length times removal count comparisons.
            if (tArr2.length == 1) {
                int i3 = 0;
                for (int i4 = 0; i4 < length; i4++) {
                    T t = tArr[i4];
                    if (!Objects2.equal(tArr2[0], t)) {
                        tArr4[i3] = t;
                        i3++;
                    }
                }
                i2 = i3;
            } else {
                int length2 = tArr.length;
                int i5 = 0;
                while (i2 < length2) {
                    T t2 = tArr[i2];
                    if (!containsObject(tArr2, t2)) {
                        tArr4[i5] = t2;
                        i5++;
                    }
                    i2++;
                }
                i2 = i5;
            }
            if (tArr4 == null) {
                tArr3 = tArr4;
            } else if (i2 == tArr4.length) {
                tArr3 = tArr4;
            } else {
                tArr3 = (T[]) Arrays.copyOf(tArr4, i2);
            }
            return tArr3;
        }
        return (T[]) Arrays.copyOf(tArr, tArr.length);
    }

    @KeepForSdk
    @RecentlyNonNull
    public static <T> ArrayList<T> toArrayList(@RecentlyNonNull T[] tArr) {
        int length = tArr.length;
        // Presized to the array length; a null array throws NullPointerException when its length
        // is read.
        ArrayList<T> arrayList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            arrayList.add(tArr[i]);
        }
        return arrayList;
    }

    @KeepForSdk
    @RecentlyNonNull
    public static int[] toIntArray(@RecentlyNonNull Collection<Integer> collection) {
        // Null or empty collections give an empty array; elements are written in iteration order,
        // and a null element throws NullPointerException when unboxed.
        if (collection == null || collection.size() == 0) {
            return new int[0];
        }
        int[] iArr = new int[collection.size()];
        Iterator<Integer> it = collection.iterator();
        int i = 0;
        while (it.hasNext()) {
            iArr[i] = it.next().intValue();
            i++;
        }
        return iArr;
    }

    @KeepForSdk
    @RecentlyNullable
    public static Integer[] toIntegerArray(@RecentlyNonNull int[] iArr) {
        // Null input gives null, unlike toIntArray, which maps null to an empty array.
        if (iArr == null) {
            return null;
        }
        Integer[] numArr = new Integer[iArr.length];
        for (int i = 0; i < iArr.length; i++) {
            numArr[i] = Integer.valueOf(iArr[i]);
        }
        return numArr;
    }

    /**
     * Writes the values separated by commas with no spaces or brackets, and an empty array appends
     * nothing; the other append helpers follow the same pattern. Example: {1.0, 2.5} appends
     * "1.0,2.5".
     */
    @KeepForSdk
    public static void appendDoubles(@RecentlyNonNull StringBuilder sb,
            @RecentlyNonNull double[] dArr) {
        int length = dArr.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Double.toString(dArr[i]));
        }
    }

    @KeepForSdk
    public static void appendFloats(@RecentlyNonNull StringBuilder sb,
            @RecentlyNonNull float[] fArr) {
        int length = fArr.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Float.toString(fArr[i]));
        }
    }

    @KeepForSdk
    public static void appendInts(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull int[] iArr) {
        int length = iArr.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Integer.toString(iArr[i]));
        }
    }

    @KeepForSdk
    public static void appendLongs(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull long[] jArr) {
        int length = jArr.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Long.toString(jArr[i]));
        }
    }

    @KeepForSdk
    public static <T> void appendObjects(@RecentlyNonNull StringBuilder sb,
            @RecentlyNonNull T[] tArr) {
        int length = tArr.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            // append(Object) writes "null" for a null element and otherwise the element's
            // toString.
            sb.append(tArr[i]);
        }
    }

    @KeepForSdk
    public static void appendBooleans(@RecentlyNonNull StringBuilder sb,
            @RecentlyNonNull boolean[] zArr) {
        int length = zArr.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Boolean.toString(zArr[i]));
        }
    }

    @KeepForSdk
    public static void appendStrings(@RecentlyNonNull StringBuilder sb,
            @RecentlyNonNull String[] strArr) {
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            // Each string is wrapped in double quotes without escaping, so embedded quotes are
            // written as they are; a null entry appears as null between quotes.
            sb.append("\"");
            sb.append(strArr[i]);
            sb.append("\"");
        }
    }

    /**
     * Private so the class cannot be instantiated.
     */
    private ArrayUtils() {
    }
}
