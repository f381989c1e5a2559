/*
 * Static string helpers: null-safe emptiness and equality checks, a hex digest, prefix and suffix
 * cuts, and a human-readable byte size. The URL encoding and decoding helpers return the input
 * unchanged if they fail.
 */
package jp.beltelor.android.img.lib.util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {
    public static boolean isEmpty(String str) {
        if (null == str) {
            return true;
        }
        if (str.length() == 0) {
            return true;
        }
        return false;
    }

    public static boolean equals(String str1, String str2) {
        // Two nulls count as equal; exactly one null is unequal.
        if (null == str1 && null == str2) {
            return true;
        }
        if (null == str1 && null != str2) {
            return false;
        }
        if (null != str1 && null == str2) {
            return false;
        }
        return str1.equals(str2);
    }

    /**
     * Returns the lowercase hex SHA-256 of the default-charset bytes (64 characters). It falls
     * back to MD5 (32 characters), and to the input itself if neither algorithm exists. A null
     * input throws, since only NoSuchAlgorithmException is caught.
     */
    public static String hash(String hash) {
        String ret = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(hash.getBytes());
            byte [] ary = messageDigest.digest();

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < ary.length; i++) {
                stringBuffer.append(String.format("%02x", ary[i] & 0xff));
            }

            ret = stringBuffer.toString();
        } catch (NoSuchAlgorithmException nsae) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(hash.getBytes());
                byte [] ary = messageDigest.digest();

                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < ary.length; i++) {
                    stringBuffer.append(String.format("%02x", ary[i] & 0xff));
                }
                ret = stringBuffer.toString();
            } catch(NoSuchAlgorithmException nsae2) {
                ret = hash;
            }
        }
        return ret;
    }

    /**
     * Returns at most len leading characters; shorter input comes back whole.
     */
    public static String top(StringBuilder str, int len) {
        if (str.length() > len) {
            return str.substring(0, len);
        }
        return str.toString();
    }

    /**
     * Returns at most len trailing characters, e.g. "abcdef" with 2 gives "ef".
     */
    public static String last(StringBuilder str, int len) {
        if (str.length() > len) {
            return str.substring(str.length() - len, str.length());
        }
        return str.toString();
    }

    public static String decode(String src) {
        String dst = src;
        try {
            // Decodes twice, turning each plus into %2B before each pass so literal pluses survive
            // instead of becoming spaces: "a+b%2520c" becomes "a+b%20c", then "a+b c".
            String once = URLDecoder.decode(src.replace("+", "%2B"), "UTF-8")
                    .replace("+", "%2B");
            dst = URLDecoder.decode(once, "UTF-8");
        } catch (Exception e) {
            // ignore
        }
        return dst;
    }

    public static String decodeQuery(String src) {
        String dst = src;
        try {
            // Here a plus becomes %20 first, so it decodes to a space.
            dst = URLDecoder.decode(src.replace("+", "%20"), "UTF-8");
        } catch (Exception e) {
            // ignore
        }
        return dst;
    }

    public static String encode(String src) {
        String dst = src;
        try {
            dst = URLEncoder.encode(src, "UTF-8");
        } catch (Exception e) {
            // ignore
        }
        return dst;
    }

    /**
     * Both limits are strictly greater-than, so 1024 gives "1024 bytes". KB divides by 10 before
     * 102.4, e.g. 1536 -> 153 / 102.4 -> "1.49 KB". MB truncates to whole KB first, e.g. 1572864
     * -> 1536 / 1024.0 -> "1.50 MB".
     */
    public static String sizeToString(int sz) {
        try {
            if (sz > (1024 * 1024)) {
                return String.format("%.2f MB", ((sz / 1024) / 1024.0f));
            }
            if (sz > 1024) {
                return String.format("%.2f KB", ((sz / 10) / 102.4f));
            }
            return String.format("%d bytes", sz);
        } catch (Exception e) {
            return null;
        }
    }
}
