/*
 * Eagerly created singleton that hands out one fixed primary color string in a form
 * Color.parseColor accepts.
 */
package com.test.rommatch.util;

public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    private final String primaryColor = "#FF3F7CFF";

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }
}
