/*
 * Parses text to a long, with 0 as the fallback.
 */
package com.ym.ecpark.sxia.commons.utils;

public class NumberUtils {

    /**
     * 0 for null or text that is not a long.
     */
    public static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // The text is trimmed, so " 42 " gives 42. "4.2" or a value past Long.MAX_VALUE gives
            // 0.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
