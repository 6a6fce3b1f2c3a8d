/*
 * Runs when firstMove ends: turns on the second switch and queues secondMove with the next
 * listener. It keeps a link back to GuideAnimatorListener so later steps can reach the activity
 * and the animators.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SecondSwitchListener extends AnimatorListenerAdapter {
    final GuideAnimatorListener guideListener;

    SecondSwitchListener(GuideAnimatorListener guideListener) {
        this.guideListener = guideListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 第二个动画结束，更新UI并启动第三个动画
        guideListener.activity.switchBtn2.setChecked(true);
        guideListener.activity.runAnimatorDelayed(guideListener.secondMove, new ThirdSwitchListener(this));
    }
}
