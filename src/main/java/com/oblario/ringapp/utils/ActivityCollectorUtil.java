/*
 * Tracks the app's activities in one static list so that finishAllActivity() can close every
 * tracked screen. Screens are added and removed by their own calls.
 */
package com.oblario.ringapp.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every live screen of the app, so that logout can close them all.
 */
public class ActivityCollectorUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivity() {
        // The loop runs over a copy, so a removeActivity call made while finishing cannot break
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared here because finish() does not remove an entry from the list.
        activities.clear();
    }
}
