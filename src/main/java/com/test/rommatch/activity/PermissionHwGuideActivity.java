/*
 * Shows a guide screen with the app's name and icon, two tip lines with a highlighted part, and
 * four switches that a finger image toggles in a looping animation. onCreate sets up the views and
 * starts the animation. An AnimatorSet plays the opening pair, then a chain of listener objects
 * runs the remaining moves one by one through runAnimatorDelayed and the shared handler, flipping
 * a switch when the previous move ends. After the last move the switches reset and the opening
 * pair replays, so the loop runs until onDestroy clears the handler and cancels the animators.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.util.AppInfoUtil;
import com.test.rommatch.util.ColorUtil;
import com.test.rommatch.util.DensityUtil;
import com.test.rommatch.util.EventTracker;
import com.test.rommatch.util.ThemeManager;
import com.test.rommatch.view.Switch;
import com.xmiles.step_xmiles.ResourceStrings;

import java.util.ArrayList;
import java.util.List;

public class PermissionHwGuideActivity extends AppCompatActivity {

    private TextView tipsTv1, tipsTv2;
    /**
     * Package-private so the listener classes can toggle them as the finger reaches each one.
     */
    Switch switchBtn1;
    Switch switchBtn2;
    Switch switchBtn3;
    Switch switchBtn4;
    ImageView guideFinger;

    /**
     * Built once in startGuideAnimation and reused; PostAnimationListener restarts it on every
     * loop.
     */
    AnimatorSet animatorSet;
    /**
     * Holds every animator created for the guide so that cancelAnimations can stop them all.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);

    /**
     * Created during activity construction, so it posts to the main thread; every delayed step and
     * reset of the loop goes through it, and clearing it in onDestroy halts the chain.
     */
    Handler handler = new Handler();

    private void startGuideAnimation() {
        // Nothing starts once the screen has begun closing.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // The finger starts from its layout position each time this method runs.
        guideFinger.setTranslationX(0);
        guideFinger.setTranslationY(0);
        // Animators are created only on the first call, so a later call reuses them and does not
        // attach a second listener to the set.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            // Each animator drives a guideFinger property whose name comes from ResourceStrings,
            // and dp values go through DensityUtil so the distances scale with screen density.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(guideFinger, ResourceStrings.getString(""), DensityUtil.dp2px(10), 0);
            animator1.setDuration(600);
            animators.add(animator1);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(guideFinger, ResourceStrings.getString(""), -DensityUtil.dp2px(100), 0);
            animator2.setDuration(600);
            animators.add(animator2);
            // Moves 3 to 6 carry the finger forward in stages: 0 to 142 dp over one second, then
            // roughly 45 dp per half second up to 274 dp.
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(guideFinger, ResourceStrings.getString(""), 0, DensityUtil.dp2px(142));
            animator3.setDuration(1000);
            animators.add(animator3);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(guideFinger, ResourceStrings.getString(""), DensityUtil.dp2px(138), DensityUtil.dp2px(182));
            animator4.setDuration(500);
            animators.add(animator4);
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(guideFinger, ResourceStrings.getString(""), DensityUtil.dp2px(182), DensityUtil.dp2px(227));
            animator5.setDuration(500);
            animators.add(animator5);
            ObjectAnimator animator6 = ObjectAnimator.ofFloat(guideFinger, ResourceStrings.getString(""), DensityUtil.dp2px(227), DensityUtil.dp2px(274));
            animator6.setDuration(500);
            animators.add(animator6);
            // Move 7 runs alongside move 6 and goes from 0 to -100 dp on its property.
            ObjectAnimator animator7 = ObjectAnimator.ofFloat(guideFinger, ResourceStrings.getString(""), 0, -DensityUtil.dp2px(100));
            animator7.setDuration(500);
            animators.add(animator7);
            // Only the first two animators are played through the set; the listener chain starts
            // the others one at a time.
            animatorSet.play(animator1).with(animator2);
            // The argument order maps animators 3 to 7 to the first through fifth moves, and
            // animators 1 and 2 to the opening pair.
            animatorSet.addListener(new GuideAnimatorListener(this,  animator3,  animator4,  animator5,  animator6,  animator7,  animator1,  animator2));
        }
        animatorSet.start();
    }

    /**
     * Runs one chain step: after a 200 ms delay it replaces the animator's listeners with the
     * given one and starts it. The same animators are reused on every loop with a new listener
     * each time. Without the removal, old listeners would stay attached and one step's end would
     * launch the next step more than once.
     */
    final void runAnimatorDelayed(ObjectAnimator animator, Animator.AnimatorListener listener) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.removeAllListeners();
                animator.addListener(listener);
                animator.start();
            }
        }, 200);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity, such as
     * the application context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PermissionHwGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Listeners are removed before each cancel because cancelling a running animator also fires
     * onAnimationEnd, which would otherwise post the next step of the chain.
     */
    private void cancelAnimations() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            ResourceStrings.getString("");
            ResourceStrings.getString("");
        }
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            ResourceStrings.getString("");
            ResourceStrings.getString("");
        }
    }

    @Override
    public void finish() {
        // The exit event is reported before the screen closes, whichever path reaches finish.
        EventTracker.track(ResourceStrings.getString(""));
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // Closes the screen first, then reports the click to the tracking helper.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hw_guide);
        String appName = AppInfoUtil.getAppName(getApplicationContext(), getPackageName());
        Drawable drawable = AppInfoUtil.getAppIcon(getApplicationContext(), getPackageName());
        tipsTv1 = findViewById(R.id.tips_tv1);
        // The tip puts the app name between two strings, and the two indexOf calls then look for
        // marker strings in the joined text.
        String tips1 = ResourceStrings.getString("") + appName + ResourceStrings.getString("");
        int startIndex = tips1.indexOf(ResourceStrings.getString(""));
        int endIndex = tips1.indexOf(ResourceStrings.getString(""));
        // Highlights the characters after the first marker up to, but not including, the second,
        // in the theme's primary colour; for markers at 3 and 8 the span covers characters 4 to 7.
        // If either marker is missing, the text is shown plain.
        if (startIndex >= 0 && endIndex >= 0) {
            SpannableString spannableString = new SpannableString(tips1);
            spannableString.setSpan(new ForegroundColorSpan(ColorUtil.toColor(ThemeManager.getInstance().getPrimaryColor())), startIndex + 1, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsTv1.setText(spannableString);
        } else {
            tipsTv1.setText(tips1);
        }


        String tips2 = ResourceStrings.getString("");
        tipsTv2 = findViewById(R.id.tips_tv2);
        SpannableString spannableString = new SpannableString(tips2);
        // Colours exactly the ninth character (index 8), so tips2 must be at least nine characters
        // long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtil.toColor(ThemeManager.getInstance().getPrimaryColor())), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsTv2.setText(spannableString);

        TextView  nameTv =  findViewById(R.id.tv_app_name);
        ImageView iconIv =  findViewById(R.id.iv_app_icon);
        nameTv.setText(appName);
        iconIv.setImageDrawable(drawable);

        guideFinger = findViewById(R.id.guide_finger);
        switchBtn1 = findViewById(R.id.switch_btn_1);
        // These starting states match the reset in PostAnimationListener: the first switch is on
        // and the others are off.
        switchBtn1.setChecked(true);
        // Each colour string must be in a form that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        switchBtn1.setColors(Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")));

        switchBtn2 = findViewById(R.id.switch_btn_2);
        switchBtn2.setChecked(false);
        switchBtn2.setColors(Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")));

        switchBtn3 = findViewById(R.id.switch_btn_3);
        switchBtn3.setChecked(false);
        switchBtn3.setColors(Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")));

        switchBtn4 = findViewById(R.id.switch_btn_4);
        switchBtn4.setChecked(false);
        switchBtn4.setColors(Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")),
                Color.parseColor(ResourceStrings.getString("")));


        // Runs last because the listeners use the finger and all four switches found above.
        startGuideAnimation();
    }

    @Override
    protected void onDestroy() {
        // Pending steps are dropped first so that no queued runnable starts an animator or touches
        // the views after destruction.
        handler.removeCallbacksAndMessages(null);
        cancelAnimations();
        super.onDestroy();
    }
}
