package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.test.rommatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermissionHwGuideActivityTest {

    @Test
    public void launchStartsTheGuideInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionHwGuideActivity.launch(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionHwGuideActivity.class.getName(), started.getComponent().getClassName());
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

        assertTrue(content.getChildAt(0).performClick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyDropsPendingCallbacks() {
        ActivityController<PermissionHwGuideActivity> controller = createStoppingAtHiddenStrings();
        PermissionHwGuideActivity activity = controller.get();
        Runnable step = () -> { };
        activity.handler.postDelayed(step, 200);

        controller.destroy();
        assertFalse(activity.handler.hasCallbacks(step));
    }

    // The blank hidden strings make onCreate's first highlight span run from 1 to 0.
    private static ActivityController<PermissionHwGuideActivity> createStoppingAtHiddenStrings() {
        ActivityController<PermissionHwGuideActivity> controller = Robolectric.buildActivity(PermissionHwGuideActivity.class);
        try {
            controller.create();
            fail("onCreate ran past the hidden-string span");
        } catch (IndexOutOfBoundsException e) {
            assertEquals("setSpan (1 ... 0) has end before start", e.getMessage());
        }
        return controller;
    }
}
