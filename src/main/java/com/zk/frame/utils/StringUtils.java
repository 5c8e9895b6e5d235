/*
 * Null-tolerant blank checks, used by the parsing and error helpers.
 */
package com.zk.frame.utils;

/**
 * String checks that accept null.
 */
public class StringUtils {
    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(String str) {
        // trim removes only characters up to U+0020, so text holding only a full-width space is
        // not blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Exact negation of isBlank, so null is never "not blank".
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
