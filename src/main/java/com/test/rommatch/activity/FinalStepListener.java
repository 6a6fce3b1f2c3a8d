/*
 * Marks the end of the fourthMove step; it overrides no callback, so that animator finishing
 * triggers nothing further.
 */
package com.test.rommatch.activity;

import android.animation.AnimatorListenerAdapter;

class FinalStepListener extends AnimatorListenerAdapter {
    final FourthSwitchListener fourthListener;

    FinalStepListener(FourthSwitchListener fourthListener) {
        this.fourthListener = fourthListener;
    }
}
