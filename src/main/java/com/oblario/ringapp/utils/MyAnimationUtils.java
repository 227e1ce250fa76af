/*
 * Plays a short press effect on any view.
 */
package com.oblario.ringapp.utils;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class MyAnimationUtils {

    /** The press effect of the app's buttons: shrink to 90% and back. */
    public static void executeAnimation(View target) {
        // The pivot is the view's centre (0.5, 0.5 of its own size), so the view shrinks evenly on
        // all sides.
        ScaleAnimation animation = new ScaleAnimation(1, 0.9f, 1, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        // One reverse repeat runs 200 ms down to 0.9 and 200 ms back, 400 ms in all, and ends at
        // full size.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        target.startAnimation(animation);
    }
}
