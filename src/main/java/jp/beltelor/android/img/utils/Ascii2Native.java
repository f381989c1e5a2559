/*
 * Turns text containing backslash-u escapes into the characters they name and passes other text
 * through unchanged. For the text a, then the escape for 3042, then b, the segments are a and
 * 3042b: a is copied, 3042 is read as hex, and b is copied, giving a, U+3042, b.
 */
package jp.beltelor.android.img.utils;

import java.util.ArrayList;
import java.util.List;

public class Ascii2Native {
    public static String ascii2Native(String ascii) {
        if (ascii == null)
            return null;
        // The pattern matches a literal backslash followed by u; the first segment is the text
        // before any escape, and each later segment begins with an escape's hex digits.
        // String.split drops trailing empty segments.
        String[] segs = ascii.split("\\\\u");
        List<Integer> native_codes = new ArrayList<Integer>();
        String pushback = null;
        for (int i = 0; i < segs.length; i++) {
            String s = segs[i];
            if (i == 0) {
                if (!StringUtil.isEmpty(s)) {
                    for (int j = 0; j < s.length(); j++) {
                        int ucode = s.codePointAt(j);
                        native_codes.add(ucode);
                        // Skips the second half of a surrogate pair, so a character outside the
                        // Basic Multilingual Plane is added once, as a whole code point.
                        j += Character.charCount(ucode) - 1;
                    }
                }
                continue;
            }
            // process segment s
            if (s.length() > 4) {
                // characters after the 4 hex digits are taken literally
                pushback = s.substring(4);
                s = s.substring(0, 4);
            }
            int ucode = Integer.parseInt(s, 16);
            native_codes.add(ucode);
            if (pushback != null) {
                for (int j = 0; j < pushback.length(); j++) {
                    int ucode2 = pushback.codePointAt(j);
                    native_codes.add(ucode2);
                    j += Character.charCount(ucode2) - 1;
                }
                pushback = null;
            }
        }

        int[] ucodes = new int[native_codes.size()];
        for (int j = 0; j < native_codes.size(); j++) {
            ucodes[j] = native_codes.get(j);
        }
        String u_str = new String(ucodes, 0, ucodes.length);
        return u_str;
    }
}
