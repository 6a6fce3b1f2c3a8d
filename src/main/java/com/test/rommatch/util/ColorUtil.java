/*
 * Turns a color string into an ARGB int with Color.parseColor.
 */
package com.test.rommatch.util;

import android.graphics.Color;

public class ColorUtil {

    public static int toColor(String color) {
        return Color.parseColor(color);
    }
}
