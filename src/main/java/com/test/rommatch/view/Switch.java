/*
 * Platform switch whose thumb and track tints can be set from code, each as one color when checked
 * and another when not.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class Switch extends android.widget.Switch {
    /**
     * Checked comes first because the first matching state set wins, and the empty set catches
     * every other state.
     */
    private static final int[][] STATES = {{android.R.attr.state_checked}, {}};

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int checkedThumbColor, int checkedTrackColor, int uncheckedThumbColor, int uncheckedTrackColor) {
        setThumbTintList(new ColorStateList(STATES, new int[]{checkedThumbColor, uncheckedThumbColor}));
        setTrackTintList(new ColorStateList(STATES, new int[]{checkedTrackColor, uncheckedTrackColor}));
    }
}
