/*
 * Ends one loop of the guide when the fifthMove step finishes, and schedules the next loop. It
 * reaches the activity and the opening animators through the chain of listeners back to
 * GuideAnimatorListener. One second after the end it returns the switches to their starting state
 * and hides the finger. Two seconds after that it replays the opening pair, and the set's listener
 * then restarts the whole chain.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

class PostAnimationListener extends AnimatorListenerAdapter {
    final FourthSwitchListener fourthListener;

    PostAnimationListener(FourthSwitchListener fourthListener) {
        this.fourthListener = fourthListener;
    }

    /**
     * Sets the same states that onCreate sets, so every loop begins alike.
     */
    private void resetSwitches() {
        fourthListener.thirdListener.secondListener.guideListener.activity.switchBtn1.setChecked(true);
        fourthListener.thirdListener.secondListener.guideListener.activity.switchBtn2.setChecked(false);
        fourthListener.thirdListener.secondListener.guideListener.activity.switchBtn3.setChecked(false);
        fourthListener.thirdListener.secondListener.guideListener.activity.switchBtn4.setChecked(false);
        fourthListener.thirdListener.secondListener.guideListener.activity.guideFinger.setVisibility(View.GONE);
    }

    /**
     * Starting the set fires GuideAnimatorListener again, which shows the finger and, when the
     * pair ends, starts the first move.
     */
    private void playTogether(ObjectAnimator slideInA, ObjectAnimator slideInB) {
        fourthListener.thirdListener.secondListener.guideListener.activity.animatorSet.play(slideInA).with(slideInB);
        fourthListener.thirdListener.secondListener.guideListener.activity.animatorSet.start();
    }

    /**
     * Both delays count from this moment: the reset runs at 1 s and the replay at 3 s, which
     * leaves the finger hidden for two seconds.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // 最后一个动画结束，延时重置开关，并重新组合、启动首段动画
        fourthListener.thirdListener.secondListener.guideListener.activity.handler.postDelayed(() -> resetSwitches(), 1000);
        fourthListener.thirdListener.secondListener.guideListener.activity.handler.postDelayed(() -> playTogether(fourthListener.thirdListener.secondListener.guideListener.slideInA, fourthListener.thirdListener.secondListener.guideListener.slideInB), 3000);
    }
}
