/*
 * Small string helpers: copying and splitting StringBuilder content without first converting it to
 * a String, and null-tolerant emptiness and equality checks.
 */
package jp.beltelor.android.img.utils;

import java.util.ArrayList;

public class StringUtil {

    /**
     * Copies chars from start up to but not including end; an end less than start fails when the
     * array is created, and out-of-range indexes make getChars throw.
     */
    public static StringBuilder subString(StringBuilder src, int start, int end) {
        char[] dest = new char[end - start];
        src.getChars(start, end, dest, 0);
        StringBuilder sb = new StringBuilder(dest.length);
        sb.append(dest);
        return sb;
    }

    /**
     * Despite the parameter name, the delimiter is matched literally with indexOf, not as a
     * regular expression, and empty pieces are kept: splitting a,,b, on a comma gives a, empty, b
     * and empty, while text without the delimiter gives one copy.
     */
    public static StringBuilder[] split(StringBuilder src, String regex) {
        ArrayList<StringBuilder> strings = new ArrayList<StringBuilder>();
        int offset = 0;
        int index = src.indexOf(regex);
        final int delimiterLength = regex.length();

        while (index != -1) {
            StringBuilder sb = subString(src, offset, index);
            strings.add(sb);
            offset = index + delimiterLength;
            index = src.indexOf(regex, offset);
        }
        StringBuilder sb = subString(src, offset, src.length());
        strings.add(sb);
        StringBuilder[] dest = strings.toArray(new StringBuilder[0]);
        return dest;
    }

    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        }
        if (str.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Two nulls count as equal and one null as unequal; otherwise String.equals decides.
     */
    public static boolean equals(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return true;
        }
        if (str1 == null && str2 != null) {
            return false;
        }
        if (str1 != null && str2 == null) {
            return false;
        }
        return str1.equals(str2);
    }
}
