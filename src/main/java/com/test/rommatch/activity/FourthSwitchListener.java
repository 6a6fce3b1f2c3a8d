/*
 * Runs when thirdMove ends: turns on the fourth switch and queues the last two finger moves, which
 * share the same 200 ms delay and so run side by side.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FourthSwitchListener extends AnimatorListenerAdapter {
    final ThirdSwitchListener thirdListener;

    FourthSwitchListener(ThirdSwitchListener thirdListener) {
        this.thirdListener = thirdListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 第四个动画结束，更新UI并启动剩余的动画
        thirdListener.secondListener.guideListener.activity.switchBtn4.setChecked(true);
        // Only fifthMove's listener carries the loop on; the listener given to fourthMove has no
        // end callback.
        thirdListener.secondListener.guideListener.activity.runAnimatorDelayed(thirdListener.secondListener.guideListener.fourthMove, new FinalStepListener(this));
        thirdListener.secondListener.guideListener.activity.runAnimatorDelayed(thirdListener.secondListener.guideListener.fifthMove, new PostAnimationListener(this));
    }
}
