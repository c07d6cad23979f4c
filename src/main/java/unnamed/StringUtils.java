/*
 * Null-safe string helpers. decode turns URL-encoded UTF-8 back into text, so "Blue+Harbor"
 * becomes "Blue Harbor".
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StringUtils {

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Gives back the text of URL-encoded UTF-8, "" for null.
     */
    public static String decode(String s) {
        try {
            return URLDecoder.decode(nullToEmpty(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch cannot be reached in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
