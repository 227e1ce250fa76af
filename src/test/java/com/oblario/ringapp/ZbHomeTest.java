/*
 * Robolectric tests drive the home activity and its tabs, the member centre and the profile screen
 * against StubServer, asserting which screen each tap starts and what the views show. Helpers find
 * tabs by label and fragments by class, read the class name of the next started intent, and build
 * the started activity from that same intent so a test can carry on inside it. Member badges are
 * checked against order counts computed from Accounts.zbMembers, so a test that edits those orders
 * must do it before the screen reloads. Six of the eight tests call loginZb first; the other two
 * begin logged out.
 */
package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.oblario.ringapp.activity.AboutUsActivity;
import com.oblario.ringapp.activity.AddressActivity;
import com.oblario.ringapp.activity.CalcActivity;
import com.oblario.ringapp.activity.CertificateActivity;
import com.oblario.ringapp.activity.DiamondWhiteSelectActivityZB;
import com.oblario.ringapp.activity.FeedBackActivity;
import com.oblario.ringapp.activity.GoldPriceActivity;
import com.oblario.ringapp.activity.HelpActivity;
import com.oblario.ringapp.activity.HomeActivity;
import com.oblario.ringapp.activity.InternationalPriceActivity;
import com.oblario.ringapp.activity.LoginActivityZB;
import com.oblario.ringapp.activity.MyOrderActivityZB;
import com.oblario.ringapp.activity.RingActivity;
import com.oblario.ringapp.activity.SettingActivity;
import com.oblario.ringapp.activity.ShoppingCartActivityZB;
import com.oblario.ringapp.activity.UpdatePwdActivity;
import com.oblario.ringapp.activity.UserInfoActivityZB;
import com.oblario.ringapp.activity.UserMyActivityZB;
import com.oblario.ringapp.activity.WelcomeActivity;
import com.oblario.ringapp.fragment.DiamondsFragment;
import com.oblario.ringapp.fragment.HomeFragment;
import com.oblario.ringapp.fragment.HomeFragmentZB;
import com.oblario.ringapp.fragment.MyFragment;
import com.oblario.ringapp.fragment.RingFragment;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.view.LineGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.Accounts;
import stubserver.StubServer;

/** ZB home tab, home tab, "my" tab, member centre and profile. */
public class ZbHomeTest extends AppTestBase {
    /**
     * Index i must open page i of the orders pager, as assertOrderRows checks, so the all-orders
     * row maps to page 0 and each state row to the page after it.
     */
    private static final int[] ORDER_ROWS = {R.id.rl_my_order, R.id.ll_to_be_confirmed, R.id.ll_to_be_received,
            R.id.ll_received, R.id.ll_cancelled};
    /**
     * Aligned index for index with STATES: assertMember pairs BADGES[i] with the count of orders
     * in STATES[i].
     */
    private static final int[] BADGES = {R.id.tv_to_be_confirmed_number, R.id.tv_to_be_received_number,
            R.id.tv_received_number, R.id.tv_cancelled_number};
    /**
     * Compared exactly against each stub order's OrderStateName by count.
     */
    private static final String[] STATES = {"待确认", "待收货", "已收货", "已取消"};

    /**
     * Builds and fully sets up a fresh home screen; tests that pause, resume or recreate it keep
     * the controller.
     */
    private static ActivityController<HomeActivity> home() {
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** Taps the bar's tab with this label. */
    private static void tab(HomeActivity home, String label) {
        // Every child of the bar is cast to TextView; the first exact label match is tapped, and a
        // missing label fails the test instead of silently tapping nothing.
        LinearLayout bar = home.findViewById(R.id.ll_tabs);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (label.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                click(bar.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no tab " + label);
    }

    /**
     * Only the top-level fragments of the support manager are searched and the first instance of
     * the type wins; absence fails with an AssertionError rather than returning null.
     */
    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Added and not hidden; a tab that was switched away from stays added but hidden, as the
     * diamond switch below asserts.
     */
    private static boolean showing(HomeActivity home, Class<? extends Fragment> type) {
        Fragment f = fragment(home, type);
        return f.isAdded() && !f.isHidden();
    }

    /** The class name of the screen the activity started, or null. */
    private static String opened(Activity from) {
        // A null result means the tap started no screen, which is how gated tiles are told apart
        // from free ones.
        Intent intent = next(from);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = next(from);
        // The class check comes first; the activity is then built from the very intent that was
        // started, so any extras it carries, such as a starting page, reach the new screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int bannerPages(View root) {
        // The banner's first child is taken as its ViewPager; no adapter yet means no images
        // arrived and counts as 0 pages.
        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /**
     * Counts stub orders whose OrderStateName equals the state; two such orders give 2, which
     * assertMember then expects as the badge text "2".
     */
    private static int count(Accounts.ZbMember m, String state) {
        int n = 0;
        for (JsonObject o : m.orders) {
            n += state.equals(o.get("OrderStateName").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** Name and badges as the server counts the member's orders; a zero count hides its badge. */
    private static void assertMember(View root, String name) {
        Accounts.ZbMember m = Accounts.zbMembers.get(name);
        // Badges update after an asynchronous response, so this waits for an order-sum request and
        // for the first badge to reach its expected visibility; the other badges are checked once
        // that one has settled.
        idleUntil("order counts", () -> requests("/GetMemberOrderSum/") > 0
                && root.findViewById(R.id.tv_to_be_confirmed_number).getVisibility()
                == (count(m, STATES[0]) > 0 ? View.VISIBLE : View.INVISIBLE));
        assertEquals(name, text(root, R.id.tv_user_name));
        for (int i = 0; i < 4; i++) {
            int n = count(m, STATES[i]);
            // A zero count hides the badge as INVISIBLE, not GONE; the state name is the failure
            // message.
            assertEquals(STATES[i], n > 0 ? View.VISIBLE : View.INVISIBLE, root.findViewById(BADGES[i]).getVisibility());
            if (n > 0) {
                assertEquals(n + "", text(root, BADGES[i]));
            }
        }
    }

    /** Each order row opens the orders on its tab: all, then the four states. */
    private static void assertOrderRows(Activity from, View root) {
        // Each tap opens its own orders screen; e.g. the cancelled row, index 4, must land on page
        // 4.
        for (int i = 0; i < ORDER_ROWS.length; i++) {
            click(root.findViewById(ORDER_ROWS[i]));
            MyOrderActivityZB orders = open(from, MyOrderActivityZB.class);
            assertEquals(i, ((ViewPager) orders.findViewById(R.id.vp_book_mall)).getCurrentItem());
        }
    }

    @Test
    public void zbHomeGatesMemberTilesLoadsBannerOnLoginAndOpensEveryTile() {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        LineGridView grid = home.findViewById(R.id.lineGridView);
        // Expected screen for each of the eight grid tiles, in grid position order.
        String[] screens = {DiamondWhiteSelectActivityZB.class.getName(), RingActivity.class.getName(),
                ShoppingCartActivityZB.class.getName(), MyOrderActivityZB.class.getName(),
                CertificateActivity.class.getName(), CalcActivity.class.getName(),
                GoldPriceActivity.class.getName(), InternationalPriceActivity.class.getName()};
        for (int i = 0; i < 8; i++) {
            // Reset so getLatestAlertDialog below can only return a dialog raised by this tap.
            ShadowAlertDialog.reset();
            grid.performItemClick(null, i, i);
            idle();
            // Logged out, only tiles 4 and 6 open their screens; every other tile starts nothing
            // and raises the login dialog, whose positive button leads to ZB login.
            boolean free = i == 4 || i == 6;
            assertEquals(free ? screens[i] : null, opened(home));
            if (!free) {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("请您登陆或注册后使用", shadowOf(dialog).getMessage().toString());
                click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                assertEquals(LoginActivityZB.class.getName(), opened(home));
            }
        }
        click(home.findViewById(R.id.iv_user));
        assertEquals(LoginActivityZB.class.getName(), opened(home));
        // No banner image request is made while logged out.
        assertEquals(0, requests("GetAppImages"));

        loginZb();
        // Pause and resume let the home screen react to the login; the banner then fills three
        // pages from exactly one request.
        controller.pause().resume();
        idleUntil("banner", () -> bannerPages(home.getWindow().getDecorView()) == 3);
        assertEquals(1, requests("api.example /SystemManager/SysConfig/GetAppImages/"));
        // Logged in, every tile opens its screen directly and the user icon leads to the member
        // centre instead of login.
        for (int i = 0; i < 8; i++) {
            grid.performItemClick(null, i, i);
            idle();
            assertEquals(screens[i], opened(home));
        }
        click(home.findViewById(R.id.iv_user));
        assertEquals(UserMyActivityZB.class.getName(), opened(home));
    }

    @Test
    public void loggedOutStartAsksForTheZbLoginBeforeTheHomeTab() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances the main looper 1.2 s so the welcome screen has moved on to the home screen.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        HomeActivity home = open(welcome, HomeActivity.class);
        // Logged out, the home tab starts ZB login while the ZB home fragment remains the one
        // showing.
        tab(home, "首页");
        LoginActivityZB login = open(home, LoginActivityZB.class);
        assertTrue(showing(home, HomeFragmentZB.class));
        ((EditText) login.findViewById(R.id.et_username)).setText(ZB_USER);
        ((EditText) login.findViewById(R.id.et_password)).setText(ZB_PWD);
        click(login.findViewById(R.id.tv_login));
        // Login finishes asynchronously; userInfo being set is the signal.
        idleUntil("logged in", () -> AccountHelperZB.userInfo != null);
        // After login the same tab shows the plain home fragment and starts no further screen.
        tab(home, "首页");
        assertTrue(showing(home, HomeFragment.class));
        assertNull(opened(home));
    }

    @Test
    public void recreatedHomeDropsTheScreensOfTheOldOne() {
        loginZb();
        ActivityController<HomeActivity> controller = home();
        tab(controller.get(), "首页");
        // One child in the content frame after recreate means the new instance shows only its own
        // fragment views.
        controller.recreate();
        idle();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fl_content)).getChildCount());
    }

    @Test
    public void homeTabShowsBannerToolsSamplesAndSwitchesToDiamondAndRingTabs() {
        loginZb();
        HomeActivity home = home().get();
        tab(home, "首页");
        View root = fragment(home, HomeFragment.class).getView();
        // Three banner pages from exactly one request to the images host.
        idleUntil("banner", () -> bannerPages(root) == 3);
        assertEquals(1, requests("images.example /SystemManager/SysConfig/GetAppImages/"));
        // Tool rows, aligned index for index with the screens they must open.
        int[] tools = {R.id.ll_gold_price, R.id.ll_calc, R.id.ll_certificate, R.id.ll_international_price};
        Class<?>[] screens = {GoldPriceActivity.class, CalcActivity.class, CertificateActivity.class,
                InternationalPriceActivity.class};
        for (int i = 0; i < tools.length; i++) {
            click(root.findViewById(tools[i]));
            assertEquals(screens[i].getName(), opened(home));
        }
        RecyclerView list = root.findViewById(R.id.rv_list);
        // The sample list holds eleven entries; only the laid-out first row is read.
        assertEquals(11, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("GIA 123456780", text(first, R.id.tv_d_certificate_number));
        assertEquals("圆形", text(first, R.id.tv_d_shape));

        // The white-diamond shortcut shows the diamonds tab and hides the home fragment; back on
        // home, the ring shortcut shows the ring tab and leaves the diamonds tab not showing.
        click(root.findViewById(R.id.ll_white_diamonds));
        assertTrue(showing(home, DiamondsFragment.class));
        assertTrue(fragment(home, HomeFragment.class).isHidden());
        tab(home, "首页");
        click(root.findViewById(R.id.ll_ring));
        assertTrue(showing(home, RingFragment.class));
        assertFalse(showing(home, DiamondsFragment.class));
    }

    @Test
    public void myTabAndMemberCentreShowMemberAndCountsAndOpenTheirScreens() {
        loginZb();
        HomeActivity home = home().get();
        tab(home, "我的");
        View my = fragment(home, MyFragment.class).getView();
        assertMember(my, ZB_USER);
        // The avatar is fetched from the member's seeded head image path.
        idleUntil("avatar", () -> requests("GET http://api.example /upload/head/zb-0001.jpg") > 0);
        assertOrderRows(home, my);
        // Aligned index for index with the screens below.
        int[] rows = {R.id.iv_head, R.id.rl_about_us, R.id.rl_help, R.id.rl_opinion, R.id.rl_setting};
        Class<?>[] screens = {UserInfoActivityZB.class, AboutUsActivity.class, HelpActivity.class,
                FeedBackActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(my.findViewById(rows[i]));
            assertEquals(screens[i].getName(), opened(home));
        }

        // On the ZB tab the user icon opens the member centre, which must show the same name,
        // badges and order rows as the my tab.
        tab(home, "助宝");
        click(home.findViewById(R.id.iv_user));
        UserMyActivityZB centre = open(home, UserMyActivityZB.class);
        View root = centre.getWindow().getDecorView();
        assertMember(root, ZB_USER);
        assertOrderRows(centre, root);
        click(centre.findViewById(R.id.rl_setting));
        assertEquals(SettingActivity.class.getName(), opened(centre));
        click(centre.findViewById(R.id.iv_head));
        assertEquals(UserInfoActivityZB.class.getName(), opened(centre));
        // The back row finishes the member centre.
        click(centre.findViewById(R.id.rl_back));
        assertTrue(centre.isFinishing());
    }

    @Test
    public void orderBadgesFollowTheServerOnReturnAndHideZeroCounts() {
        loginZb();
        ActivityController<HomeActivity> controller = home();
        tab(controller.get(), "我的");
        View my = fragment(controller.get(), MyFragment.class).getView();
        assertMember(my, ZB_USER);
        // Every stub order is moved to one state, the seen requests are cleared and the screen
        // resumes, so the order sums are fetched again and three badges must now hide.
        for (JsonObject o : Accounts.zbMembers.get(ZB_USER).orders) {
            o.addProperty("OrderStateName", "已收货");
        }
        StubServer.seen.clear();
        controller.pause().resume();
        assertMember(my, ZB_USER);
        assertEquals(View.INVISIBLE, my.findViewById(R.id.tv_cancelled_number).getVisibility());
    }

    @Test
    public void profileUploadsThePickedPictureAsAvatarStoresTheNicknameAndOpensItsScreens() {
        loginZb();
        Accounts.ZbMember member = Accounts.zbMembers.get(ZB_USER);
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        click(home.findViewById(R.id.iv_user));
        // Built from the intent the home screen started, keeping the controller so the centre can
        // be resumed after the upload.
        ActivityController<UserMyActivityZB> centre = Robolectric.buildActivity(UserMyActivityZB.class, next(home)).setup();
        click(centre.get().findViewById(R.id.iv_head));
        ActivityController<UserInfoActivityZB> profileController =
                Robolectric.buildActivity(UserInfoActivityZB.class, next(centre.get())).setup();
        UserInfoActivityZB profile = profileController.get();
        assertEquals("个人资料", text(profile.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(ZB_USER, text(profile.getWindow().getDecorView(), R.id.tv_userid));

        // the gallery: the system hands back a picture
        click(profile.findViewById(R.id.rl_head));
        // The head row opens a popup whose album entry asks the system for any image through
        // ACTION_GET_CONTENT.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A 600x900 PNG is registered under a content URI and returned as the pick result; the
        // profile reads it through the content resolver and uploads it.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(profile.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        idleUntilToast("上传成功");
        // The upload replaces the member's HeadImages path, so it must differ from the seeded one.
        String path = member.user.get("HeadImages").getAsString();
        assertNotEquals("/upload/head/zb-0001.jpg", path);
        byte[] stored = StubServer.files.get(path);
        assertEquals(0xFF, stored[0] & 0xFF); // the JPEG the app made of the picture
        idleUntil("new avatar", () -> requests("GET http://api.example " + path) > 0);
        // the member centre and the my tab show it when they come back
        assertEquals("http://api.example" + path, UserMyActivityZB.img_path);
        centre.pause().resume();
        assertNull(UserMyActivityZB.img_path);
        assertEquals("http://api.example" + path, MyFragment.img_path);
        tab(home, "我的");
        assertNull(MyFragment.img_path);

        // nickname: empty is refused, a name is stored
        click(profile.findViewById(R.id.rl_nick_name));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("修改不能为空", toast());
        click(profile.findViewById(R.id.rl_nick_name));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText("小王");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntilToast("修改成功");
        assertEquals("小王", text(profile.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("小王", member.user.get("DisplayName").getAsString());
        assertEquals(1, requests("/users/modifydata/"));
        // signature and gender open their dialogs and are stored
        click(profile.findViewById(R.id.rl_signature));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText("钻石恒久远");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Signature and gender are saved asynchronously, so the test waits on the stub user rather
        // than the view.
        idleUntil("signature", () -> member.user.has("signature"));
        assertEquals("钻石恒久远", member.user.get("signature").getAsString());
        click(profile.findViewById(R.id.rl_gender));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing the second gender item stores gender as "1".
        shadowOf(dialog).clickOnItem(1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil("gender", () -> member.user.has("gender"));
        assertEquals("1", member.user.get("gender").getAsString());

        click(profile.findViewById(R.id.rl_update_address));
        assertEquals(AddressActivity.class.getName(), opened(profile));
        click(profile.findViewById(R.id.rl_updatepwd));
        assertEquals(UpdatePwdActivity.class.getName(), opened(profile));
    }

    @Test
    public void expiredTokenOnTheBannerLogsInAgainAndTheBannerLoadsOnReturn() {
        loginZb();
        // The expired token makes the first banner request fail; the app logs in again with a
        // toast and a new token, yet the banner stays empty until the screen resumes.
        AccountHelperZB.userInfo.setToken("expired");
        ActivityController<HomeActivity> controller = home();
        idleUntilToast("登录超时,已重新登录");
        assertNotEquals("expired", AccountHelperZB.userInfo.getToken());
        assertEquals(0, bannerPages(controller.get().getWindow().getDecorView()));
        controller.pause().resume();
        idleUntil("banner", () -> bannerPages(controller.get().getWindow().getDecorView()) == 3);
    }
}
