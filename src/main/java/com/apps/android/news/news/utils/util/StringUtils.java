/*
 * Checks whether text is blank, treating null the same as empty text.
 */
package com.apps.android.news.news.utils.util;

public class StringUtils {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Negates isBlank, so null text gives false.
     */
    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }
}
