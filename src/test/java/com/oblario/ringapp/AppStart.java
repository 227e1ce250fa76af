/*
 * Saves both stores' accounts, starts the welcome screen and waits until both auto logins have set
 * their user info. It then advances the main looper by 1200 ms so work posted with that delay
 * runs, and reads the intent the welcome screen started. The home screen is built from that
 * intent. Each tab in the bar is clicked, given time for its replies, and read by walking the
 * visible views of the content area.
 */
package com.oblario.ringapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblario.ringapp.activity.HomeActivity;
import com.oblario.ringapp.activity.WelcomeActivity;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.AccountHelperZB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start runner (README: "Start the app"): with both stores' accounts saved, launches
 * WelcomeActivity as the launcher would, lets its splash pass and prints what HomeActivity shows,
 * tab by tab.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        AccountHelperZB.saveUserName(RuntimeEnvironment.getApplication(), ZB_USER, ZB_PWD);
        AccountHelperJP.saveUserName(RuntimeEnvironment.getApplication(), JP_USER, JP_PWD);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleUntil("auto login", () -> AccountHelperZB.userInfo != null && AccountHelperJP.userInfo != null);
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        LinearLayout bar = (LinearLayout) home.findViewById(R.id.ll_tabs);
        System.out.println("== HomeActivity: " + bar.getChildCount() + " tabs");
        for (int i = 0; i < bar.getChildCount(); i++) {
            click(bar.getChildAt(i));
            settle();
            StringBuilder texts = new StringBuilder();
            collect(home.findViewById(R.id.fl_content), texts);
            System.out.println("== tab " + (i + 1) + " " + ((TextView) bar.getChildAt(i)).getText() + ":" + texts);
        }
    }

    /** Lets the tab's requests come back. */
    private static void settle() {
        // This is a fixed span of real time, not a condition. The main looper is idled every 20 ms
        // for 1.5 s so that results posted during that span get run.
        long until = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < until) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextViews too, and empty texts are left out. Output reads like
        // " [A] [B]", in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
