/*
 * Listens to the activity's opening AnimatorSet and starts the chain of guide steps when it ends.
 * It holds the activity, the five step animators and the two opening animators, and every later
 * listener reaches them through its link back to this object. The set keeps this listener across
 * loops, so each replay of the opening pair shows the finger again and restarts the chain.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.xmiles.step_xmiles.ResourceStrings;

class GuideAnimatorListener implements Animator.AnimatorListener {
    final PermissionHwGuideActivity activity;
    /**
     * Steps run in order from firstMove to fifthMove, and each one is launched by the listener of
     * the step before it.
     */
    final ObjectAnimator firstMove;
    final ObjectAnimator secondMove;
    final ObjectAnimator thirdMove;
    final ObjectAnimator fourthMove;
    final ObjectAnimator fifthMove;
    /**
     * The pair played together at the start of each loop; PostAnimationListener replays them
     * through the activity's set.
     */
    final ObjectAnimator slideInA;
    final ObjectAnimator slideInB;

    GuideAnimatorListener(PermissionHwGuideActivity activity,  ObjectAnimator firstMove,  ObjectAnimator secondMove,  ObjectAnimator thirdMove,  ObjectAnimator fourthMove, ObjectAnimator fifthMove,  ObjectAnimator slideInA,  ObjectAnimator slideInB) {
        this.activity = activity;
        this.firstMove =  firstMove;
        this.secondMove =  secondMove;
        this.thirdMove =  thirdMove;
        this.fourthMove =  fourthMove;
        this.fifthMove =  fifthMove;
        this.slideInA =  slideInA;
        this.slideInB =  slideInB;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ResourceStrings.getString("");
        ResourceStrings.getString("");

        // 第一个动画结束，更新UI并启动第二个动画
        activity.switchBtn1.setChecked(false);
        // Unchecking the first switch is the first change of each loop, and firstMove follows 200
        // ms after the opening pair ends.
        activity.runAnimatorDelayed(firstMove, new SecondSwitchListener(this));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The finger is hidden when the switches reset after each loop, so it has to be made
        // visible again here.
        activity.guideFinger.setVisibility(View.VISIBLE);
        ResourceStrings.getString("");
        ResourceStrings.getString("");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
