/*
 * Tests start-up auto-login and the two login screens against the stub server, along with the
 * combined register and forget-password form. Saved credentials and the static userInfo of each
 * account helper act as shared state. Tests write that state before a screen starts or read it
 * after the stub replies.
 */
package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.oblario.ringapp.activity.ForgetPwdActivity;
import com.oblario.ringapp.activity.HomeActivity;
import com.oblario.ringapp.activity.LoginActivityJP;
import com.oblario.ringapp.activity.LoginActivityZB;
import com.oblario.ringapp.activity.WelcomeActivity;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.AccountHelperZB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Start, both logins, register and the forget-password form. */
public class LoginTest extends AppTestBase {

    /**
     * Fills an EditText. The click that follows is what runs the screen's checks.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static WelcomeActivity start() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Start-up sends one login to each store. The wait holds until both have been sent once.
        idleUntil("both logins answered", () -> requests("/Members/Login/") == 1
                && requests("action=alogin") == 1);
        // Advances the main looper a further 1200 ms so that work the welcome screen posted with a
        // delay of up to that long runs before next() is read.
        ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS);
        return welcome;
    }

    @Test
    public void startLogsInBothStoresAndOpensHome() {
        AccountHelperZB.saveUserName(RuntimeEnvironment.getApplication(), ZB_USER, ZB_PWD);
        AccountHelperJP.saveUserName(RuntimeEnvironment.getApplication(), JP_USER, JP_PWD);
        WelcomeActivity welcome = start();
        // The tokens arrive asynchronously, so the test waits for both userInfo objects before
        // checking their contents.
        idleUntil("tokens", () -> AccountHelperZB.userInfo != null && AccountHelperJP.userInfo != null);
        assertNotNull(AccountHelperZB.userInfo.getToken());
        assertEquals(ZB_USER, AccountHelperZB.userInfo.getUser().getLoginName());
        assertEquals("佐藤", AccountHelperJP.userInfo.getName());
        Intent home = next(welcome);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void startWithWrongSavedPasswordToastsAndStillOpensHome() {
        // Only the ZB password is wrong. The JP login still succeeds, and home opens even though
        // the ZB login fails.
        AccountHelperZB.saveUserName(RuntimeEnvironment.getApplication(), ZB_USER, "wrong");
        AccountHelperJP.saveUserName(RuntimeEnvironment.getApplication(), JP_USER, JP_PWD);
        WelcomeActivity welcome = start();
        idleUntilToast("用户名或密码错误");
        assertNull(AccountHelperZB.userInfo);
        assertEquals(HomeActivity.class.getName(), next(welcome).getComponent().getClassName());
    }

    @Test
    public void zbLoginChecksFieldsAndPassword() {
        LoginActivityZB login = Robolectric.buildActivity(LoginActivityZB.class).setup().get();
        // The empty-account check runs first and fires without a request. The empty-password check
        // comes next, and only then is the server asked.
        type(login, R.id.et_username, "");
        click(login.findViewById(R.id.tv_login));
        assertEquals("账号/手机号不能为空", toast());
        type(login, R.id.et_username, ZB_USER);
        type(login, R.id.et_password, "");
        click(login.findViewById(R.id.tv_login));
        assertEquals("密码不能为空", toast());
        type(login, R.id.et_password, "bad");
        click(login.findViewById(R.id.tv_login));
        idleUntilToast("用户名或密码错误");
        assertNull(AccountHelperZB.userInfo);
        type(login, R.id.et_password, ZB_PWD);
        click(login.findViewById(R.id.tv_login));
        idleUntil("logged in", () -> AccountHelperZB.userInfo != null);
        assertTrue(login.isFinishing());
        // A successful login stores the password under the spwd key of the saved credentials.
        assertEquals(ZB_PWD, AccountHelperZB.getUserName(login).get(AccountHelperZB.spwd));
    }

    @Test
    public void jpLoginChecksPasswordThenLogsIn() {
        LoginActivityJP login = Robolectric.buildActivity(LoginActivityJP.class).setup().get();
        type(login, R.id.et_username, JP_USER);
        type(login, R.id.et_password, "bad");
        click(login.findViewById(R.id.tv_login));
        idleUntilToast("账号或密码错误");
        assertNull(AccountHelperJP.userInfo);
        type(login, R.id.et_password, JP_PWD);
        click(login.findViewById(R.id.tv_login));
        idleUntil("logged in", () -> AccountHelperJP.userInfo != null);
        assertTrue(login.isFinishing());
        assertEquals(JP_USER, AccountHelperJP.getUserName(login).get(AccountHelperJP.sname));
    }

    @Test
    public void registerFromLoginThenLogInWithNewAccount() {
        LoginActivityZB login = Robolectric.buildActivity(LoginActivityZB.class).setup().get();
        // The register link opens ForgetPwdActivity, so this form serves registration as well as
        // password reset.
        click(login.findViewById(R.id.tv_go_register));
        Intent intent = next(login);
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());
        ForgetPwdActivity form = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        type(form, R.id.et_username, "13900000009");
        type(form, R.id.et_password, "newpass");
        type(form, R.id.et_confirm_password, "newpass");
        type(form, R.id.et_verify_code, "1234");
        click(form.findViewById(R.id.tv_register));
        idleUntilToast("注册成功");
        assertTrue(form.isFinishing());
        // Logging in with the new account shows that the stub server stored it.
        loginZb("13900000009", "newpass");

        // Opened without an intent. Registering a name that already exists gets an error toast
        // instead of success.
        ForgetPwdActivity again = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(again, R.id.et_username, ZB_USER);
        type(again, R.id.et_password, "x");
        type(again, R.id.et_confirm_password, "x");
        type(again, R.id.et_verify_code, "1234");
        click(again.findViewById(R.id.tv_register));
        idleUntilToast("邮箱已被注册");
    }

    @Test
    public void forgetPasswordCodeUsesPhoneFieldAndFieldsAreChecked() {
        ForgetPwdActivity form = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(form, R.id.et_username, "13800000003");
        click(form.findViewById(R.id.tv_get_code));
        // The code request goes to the register endpoint and uses the phone number in the username
        // field.
        idleUntil("code request", () -> requests("/Members/Register/") == 1);
        // After the request, the button label ends in "S".
        assertTrue(((android.widget.TextView) form.findViewById(R.id.tv_get_code)).getText().toString().endsWith("S"));
        type(form, R.id.et_password, "");
        click(form.findViewById(R.id.tv_register));
        assertEquals("密码不能为空", toast());
        type(form, R.id.et_password, "p");
        click(form.findViewById(R.id.tv_register));
        assertEquals("确认密码不能为空", toast());
        type(form, R.id.et_confirm_password, "q");
        type(form, R.id.et_verify_code, "1234");
        click(form.findViewById(R.id.tv_register));
        assertEquals("两次输入的密码不一致", toast());
        // None of the failed submits reached the server, so only the code request is counted.
        assertEquals(1, requests("/Members/Register/"));
        type(form, R.id.et_username, "123");
        click(form.findViewById(R.id.tv_register));
        // The passwords still differ here, yet the phone error is what toast() returns.
        assertEquals("请输入正确的手机号", toast());
    }
}
