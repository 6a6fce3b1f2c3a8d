/*
 * Runs when secondMove ends: turns on the third switch and queues thirdMove. Each listener is
 * created fresh for every step and holds the one before it, so later steps reach the activity
 * through secondListener.guideListener.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ThirdSwitchListener extends AnimatorListenerAdapter {
    final SecondSwitchListener secondListener;

    ThirdSwitchListener(SecondSwitchListener secondListener) {
        this.secondListener = secondListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 第三个动画结束，更新UI并启动第四个动画
        secondListener.guideListener.activity.switchBtn3.setChecked(true);
        secondListener.guideListener.activity.runAnimatorDelayed(secondListener.guideListener.thirdMove, new FourthSwitchListener(this));
    }
}
