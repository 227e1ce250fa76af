package com.oblario.ringapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.oblario.ringapp.activity.LoginActivityJP;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.LoginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Every test runs against the stub server, started once and put back to its seed data before
 * each test; nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String ZB_USER = "13800000001";
    public static final String ZB_PWD = "zb123456";
    public static final String JP_USER = "jp1001";
    public static final String JP_PWD = "jp123456";

    @Before
    public void startStubServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        AccountHelperZB.userInfo = null;
        AccountHelperJP.userInfo = null;
    }

    /**
     * Lets the calls a test started answer within it, and clears Glide's caches. No token or
     * password went over plain http.
     */
    @After
    public void letCallsAnswer() {
        idleUntil("calls under way", () -> true);
        Glide.tearDown();
        synchronized (StubServer.seen) {
            for (String line : StubServer.seen) {
                assertFalse(line, line.matches("\\w+ http://.*[{ ]\\w*(?i)(token|password|psd)=.*"));
            }
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds, for 20 s at most. */
    public static void idleUntil(String what, BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what + "; server saw " + StubServer.seen);
            }
            idle();
            pause();
        }
        // the replies of calls still under way reach the screens too
        while (HttpApi.client != null && HttpApi.client.dispatcher().runningCallsCount() > 0
                && System.currentTimeMillis() < deadline) {
            pause();
        }
        idle();
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** How many requests the stub server saw whose line contains part (a path, an action). */
    public static int requests(String part) {
        int n = 0;
        synchronized (StubServer.seen) {
            for (String line : StubServer.seen) {
                if (line.contains(part)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Clicks a view and lets the click and its debounce run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void idleUntilToast(String text) {
        idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen the activity started, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Saves the ZB account and logs in with it the way the app logs in again after a 201. */
    public static void loginZb(String name, String pwd) {
        AccountHelperZB.saveUserName(RuntimeEnvironment.getApplication(), name, pwd);
        LoginUtils.autoLogin(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
        idleUntil("ZB login", () -> AccountHelperZB.userInfo != null);
    }

    public static void loginZb() {
        loginZb(ZB_USER, ZB_PWD);
    }

    /** Logs in to the JP store through its login screen. */
    public static void loginJp() {
        LoginActivityJP login = Robolectric.buildActivity(LoginActivityJP.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(JP_USER);
        ((EditText) login.findViewById(R.id.et_password)).setText(JP_PWD);
        click(login.findViewById(R.id.tv_login));
        idleUntil("JP login", () -> AccountHelperJP.userInfo != null);
    }
}
