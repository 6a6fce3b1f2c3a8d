/*
 * Robolectric tests for PermissionHwGuideActivity: the launch intent, the inflated views,
 * tap-to-finish, dropping callbacks on destroy, and the looping guide animation. Every test but
 * the first builds the activity through createStoppingAtHiddenStrings, where onCreate throws
 * partway, so the layout exists but later setup is skipped. The tests then set package-visible
 * fields directly and call the private startGuideAnimation by reflection.
 */
package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.test.rommatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionHwGuideActivityTest {

    @Test
    public void launchStartsTheGuideInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionHwGuideActivity.launch(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionHwGuideActivity.class.getName(), started.getComponent().getClassName());
        // The flag is needed because launch starts the activity from an Application context, not
        // an Activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void createInflatesTheGuideAndStopsAtTheHiddenStringSpan() {
        PermissionHwGuideActivity activity = createStoppingAtHiddenStrings().get();

        assertNotNull(activity.findViewById(R.id.switch_btn_1));
        assertNotNull(activity.findViewById(R.id.switch_btn_2));
        assertNotNull(activity.findViewById(R.id.switch_btn_3));
        assertNotNull(activity.findViewById(R.id.switch_btn_4));
    }

    @Test
    public void tapOnTheGuideFinishesIt() {
        PermissionHwGuideActivity activity = createStoppingAtHiddenStrings().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        // performClick returns true only when a click listener ran, so this also checks that the
        // root view has one.
        assertTrue(content.getChildAt(0).performClick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyDropsPendingCallbacks() {
        ActivityController<PermissionHwGuideActivity> controller = createStoppingAtHiddenStrings();
        PermissionHwGuideActivity activity = controller.get();
        Runnable step = () -> { };
        // The delay keeps this no-op pending when destroy runs, so the activity must remove it
        // itself.
        activity.handler.postDelayed(step, 200);

        controller.destroy();
        assertFalse(activity.handler.hasCallbacks(step));
    }

    @Test
    public void lastMoveStartsTheGuideAgain() throws Exception {
        PermissionHwGuideActivity activity = createStoppingAtHiddenStrings().get();
        // Views that onCreate binds past the span it stops at.
        activity.guideFinger = activity.findViewById(R.id.guide_finger);
        activity.switchBtn1 = activity.findViewById(R.id.switch_btn_1);
        activity.switchBtn2 = activity.findViewById(R.id.switch_btn_2);
        activity.switchBtn3 = activity.findViewById(R.id.switch_btn_3);
        activity.switchBtn4 = activity.findViewById(R.id.switch_btn_4);
        // The views this method animates were bound by hand just above, because onCreate stopped
        // before binding them.
        Method start = PermissionHwGuideActivity.class.getDeclaredMethod("startGuideAnimation");
        start.setAccessible(true);
        start.invoke(activity);
        // This cast assumes the first listener on animatorSet is the GuideAnimatorListener that
        // startGuideAnimation registers.
        GuideAnimatorListener guide = (GuideAnimatorListener) activity.animatorSet.getListeners().get(0);
        int[] restarts = {0};
        activity.animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                restarts[0]++;
            }
        });

        // Twenty seconds of main-looper time must see the set start at least twice, so the end of
        // the sequence has to restart it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(restarts[0] >= 2);
        // Restarting must not stack listeners on firstMove, so it still has exactly one after
        // several loops.
        assertEquals(1, guide.firstMove.getListeners().size());
    }

    // The blank hidden strings make onCreate's first highlight span run from 1 to 0.
    private static ActivityController<PermissionHwGuideActivity> createStoppingAtHiddenStrings() {
        ActivityController<PermissionHwGuideActivity> controller = Robolectric.buildActivity(PermissionHwGuideActivity.class);
        try {
            // create has to throw here. The message check ties the throw to that exact span and
            // not to another bad index.
            controller.create();
            fail("onCreate ran past the hidden-string span");
        } catch (IndexOutOfBoundsException e) {
            assertEquals("setSpan (1 ... 0) has end before start", e.getMessage());
        }
        // The controller comes back half-created, and get() still reaches the views inflated
        // before the throw.
        return controller;
    }
}
