/*
 * String helpers: emptiness tests and cleaning of values bound for HTTP headers.
 */
package com.ym.ecpark.sxia.commons.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace-only text is not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Makes a value safe for an HTTP header such as the User-Agent: null gives "null", line breaks
     * are dropped and a value with non-ASCII characters is URL-encoded.
     */
    public static String getValueEncoded(String value) throws UnsupportedEncodingException {
        if (value == null) {
            return "null";
        }
        // CR and LF are removed first, so a value made unsafe only by line breaks is returned
        // unencoded.
        String newValue = value.replace("\n", "").replace("\r", "");
        for (int i = 0, length = newValue.length(); i < length; i++) {
            char c = newValue.charAt(i);
            // Any remaining control character, DEL or non-ASCII character makes the whole value
            // get encoded. "Pixel 7" stays as it is, "é" becomes "%C3%A9", and once encoding
            // happens spaces turn into "+".
            if (c <= '\u001f' || c >= '\u007f') {
                return URLEncoder.encode(newValue, "UTF-8");
            }
        }
        return newValue;
    }
}
