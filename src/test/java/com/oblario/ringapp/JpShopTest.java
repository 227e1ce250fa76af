/*
 * Tests the JP store screens under Robolectric against the stub server. Each test checks both what
 * a screen shows and what the seeded member's cart and order lists on the server hold afterwards.
 * Screens are reached as a user would reach them: login signs in through the login screen, jpTab
 * picks the JP tab of a fresh HomeActivity, tap opens a grid tile, and open builds the next
 * activity from the intent the previous one started. Tests edit Accounts.jpMembers directly to
 * shape the seed before a screen loads. The list helpers force RecyclerView layout at fixed pixel
 * sizes so that rows exist as view holders to read.
 */
package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.oblario.ringapp.activity.BulletinBoardActivityJP;
import com.oblario.ringapp.activity.DiamondWhiteSelectActivityJP;
import com.oblario.ringapp.activity.HomeActivity;
import com.oblario.ringapp.activity.ImagePagerActivity;
import com.oblario.ringapp.activity.LoginActivityJP;
import com.oblario.ringapp.activity.MyOrderActivityJP;
import com.oblario.ringapp.activity.ShoppingCartActivityJP;
import com.oblario.ringapp.activity.UserInfoActivityJP;
import com.oblario.ringapp.dialog.CartExplainDialog;
import com.oblario.ringapp.dialog.CartTipsDialog;
import com.oblario.ringapp.dialog.TipsSingleDialog;
import com.oblario.ringapp.fragment.HomeFragmentJP;
import com.oblario.ringapp.utils.AccountHelperJP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import stubserver.Accounts;
import stubserver.StubServer;

/** JP cart, orders, profile and the JP home tab. */
public class JpShopTest extends AppTestBase {
    /** The member the seed gives a cart and orders. */
    private static final String MEMBER = "jp1002";

    /**
     * Signs in as MEMBER, whose seed holds the cart and the orders, instead of the base class's
     * JP_USER, and returns once the login reply has set userInfo.
     */
    private static void login() {
        LoginActivityJP login = Robolectric.buildActivity(LoginActivityJP.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(MEMBER);
        ((EditText) login.findViewById(R.id.et_password)).setText("jp654321");
        click(login.findViewById(R.id.tv_login));
        idleUntil("JP login", () -> AccountHelperJP.userInfo != null);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.rv_list);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Lays the whole list out, as when scrolled through to its end. */
    private static void showAll(RecyclerView rv) {
        // At 480 by 6000 px the list is tall enough for every row these tests use to be bound; a
        // row lying below 6000 px would have no holder, and the lookup in row would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 6000);
    }

    /** Row i of the list scrolled to in a list two rows high, so rows' views pass to other rows. */
    private static View scrolledTo(RecyclerView rv, int i) {
        // With no view cache, rows scrolled off go straight to the recycled pool and are rebound
        // to other positions, so a checkbox's state has to come from the row's data, not from the
        // view.
        rv.setItemViewCacheSize(0);
        rv.scrollToPosition(i);
        // The window is two rows high, measured from the first laid-out child, so the list must
        // already have one child laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2 * rv.getChildAt(0).getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A view of row i of the list. */
    private static View row(RecyclerView rv, int i, int id) {
        showAll(rv);
        // Returns a view of the current holder. A later layout may rebind it, so callers look it
        // up again rather than keeping it.
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private static String rowText(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i, id)).getText().toString();
    }

    private static int rows(RecyclerView rv) {
        // Counts data rows. getItemCount can be larger, as with the load-more footer at position
        // 10 in the order paging test.
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    private static List<JsonObject> serverCart() {
        // This is the live list the stub server answers from, so editing it before a screen loads
        // changes what that screen receives.
        return Accounts.jpMembers.get(MEMBER).cart;
    }

    private static List<JsonObject> serverOrders() {
        return Accounts.jpMembers.get(MEMBER).orders;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The last dialog of this kind shown, or null. */
    private static Dialog shown(Class<?> kind) {
        Dialog found = null;
        // The latest dialog may be of another kind, so every shown dialog is scanned and the last
        // match is kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = kind.isInstance(d) ? d : found;
        }
        return found;
    }

    private static void tick(RecyclerView rv, int i, int id) {
        ((CheckBox) row(rv, i, id)).performClick();
        idle();
    }

    /** Pulls the layout down: its listener runs as after a swipe. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Calls the private refresh listener directly, with no gesture and no refreshing state
        // involved. The lookup depends on the support library's field being named mListener.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;

    /** The JP tab of the app's main screen, chosen in its bar. */
    private View jpTab() {
        // Each call builds a new HomeActivity and replaces home, so a later open(home, ...) reads
        // the newest one.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        LinearLayout bar = (LinearLayout) home.findViewById(R.id.ll_tabs);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TextView) bar.getChildAt(i)).getText().toString().equals("日本")) {
                click(bar.getChildAt(i));
            }
        }
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentJP && f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no JP tab");
    }

    /** Taps a tile of the JP home grid. */
    private static void tap(View tab, int tile) {
        ((GridView) tab.findViewById(R.id.lineGridView)).performItemClick(null, tile, tile);
        idle();
    }

    /** Checks that from has just asked for the screen cls, and returns its intent. */
    private static Intent opened(Activity from, Class<?> cls) {
        // next() takes the intent off the queue of started screens, so each call checks one start.
        // A screen that started nothing fails here with a NullPointerException.
        Intent intent = next(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen from has just asked for, started from its intent. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, opened(from, cls)).setup().get();
    }

    /** Logs in, then opens a member tile of the JP home tab. */
    private <T extends Activity> T openTile(int tile, Class<T> cls) {
        login();
        tap(jpTab(), tile);
        return open(home, cls);
    }

    private ShoppingCartActivityJP openCart() {
        return openCart(3);
    }

    private ShoppingCartActivityJP openCart(int rows) {
        ShoppingCartActivityJP cart = openTile(2, ShoppingCartActivityJP.class);
        // Waits for the three seeded rows and for the balance reply, which shows as the total sum
        // no longer reading 0.
        idleUntil("cart rows and balances", () -> list(cart).getAdapter().getItemCount() == rows
                && !text(cart, R.id.tv_account_total_sum).equals("0"));
        return cart;
    }

    @Test
    public void jpHomeShowsMarqueeAndBannerAndOpensEachTile() {
        View tab = jpTab();
        TextView marquee = (TextView) tab.findViewById(R.id.tv_marquee_jp);
        idleUntil("marquee", () -> marquee.getVisibility() == View.VISIBLE);
        assertEquals("本店周六周日休息，周一统一发货。", marquee.getText().toString());
        // While logged out, tiles 0, 2 and 3 first ask the user to log in. They start nothing
        // until the positive button is pressed, and that button opens the login screen.
        for (int tile : new int[]{0, 2, 3}) {
            tap(tab, tile);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("请您登陆或注册后使用", shadowOf(ask).getMessage().toString());
            assertNull(next(home));
            click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
            opened(home, LoginActivityJP.class);
        }
        tap(tab, 1);
        opened(home, ImagePagerActivity.class);
        tap(tab, 4);
        opened(home, BulletinBoardActivityJP.class);
        click(tab.findViewById(R.id.iv_user));
        opened(home, LoginActivityJP.class);
        // No banner image is requested while logged out.
        assertEquals(0, requests("getimagefromweb"));

        loginJp();
        // Pausing and resuming runs the home screen's resume path with the session in place before
        // the banner is checked.
        homeController.pause().resume();
        // The pager is taken as the banner's first child, as in DecoratorLayout, whose constructor
        // adds its pager before the dot row. Two pages mean two banner entries.
        ViewPager pages = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        idleUntil("banner", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // Exactly one request: the first banner image is fetched only once.
        idleUntil("banner images", () -> requests("/upload/banner/jp_banner1.jpg") == 1);
        tap(tab, 0);
        opened(home, DiamondWhiteSelectActivityJP.class);
        tap(tab, 2);
        opened(home, ShoppingCartActivityJP.class);
        tap(tab, 3);
        opened(home, MyOrderActivityJP.class);
        click(tab.findViewById(R.id.iv_user));
        opened(home, UserInfoActivityJP.class);
    }

    @Test
    public void cartShowsRowsBalancesAndTotalsAndReloads() throws Exception {
        ShoppingCartActivityJP cart = openCart();
        RecyclerView rv = list(cart);
        assertEquals("800.00", text(cart, R.id.tv_account_total_sum));
        assertEquals("0.00", text(cart, R.id.tv_card_balance));
        assertEquals("证书号: 2214000137", rowText(rv, 0, R.id.tv_certificate_no));
        tick(rv, 0, R.id.cb_cart_item);
        tick(rv, 2, R.id.cb_cart_item);
        // Row prices follow from the sums. Row 0 costs 2008 (its stock price in the discount
        // test), so row 2 is 4040 - 2008 = 2032 and row 1 is 6261 - 4040 = 2221.
        assertEquals("$ 4040", text(cart, R.id.tv_total_amount));
        assertEquals("确认下单(2)", text(cart, R.id.btn_settlement));
        click(cart.findViewById(R.id.checkbox_all));
        assertEquals("$ 6261", text(cart, R.id.tv_total_amount));
        assertEquals("确认下单(3)", text(cart, R.id.btn_settlement));
        pull((SwipeRefreshLayout) cart.findViewById(R.id.swipeLayout));
        // Each count reaching 2 means one request when the screen opened and one from the pull.
        idleUntil("reload", () -> requests("aquery_shopcat") == 2 && requests("checkloginstatus") == 2);
        // The reload drops the selection, so the button loses its count and the total returns to $
        // 0.
        idleUntil("selection cleared", () -> text(cart, R.id.btn_settlement).equals("确认下单"));
        assertEquals("$ 0", text(cart, R.id.tv_total_amount));
        assertFalse(((CheckBox) cart.findViewById(R.id.checkbox_all)).isChecked());
    }

    @Test
    public void ticksOnBothSidesOfAScrollAllCount() {
        // Copies of rows 0 and 1 make five rows, priced 2008, 2221, 2032, 2008 and 2221.
        serverCart().add(serverCart().get(0).deepCopy());
        serverCart().add(serverCart().get(1).deepCopy());
        ShoppingCartActivityJP cart = openCart(5);
        RecyclerView rv = list(cart);
        // Rows 0, 3 and 4 are each ticked in their own two-row window, so views are reused between
        // ticks; the total is 2008 + 2008 + 2221 = 6237.
        for (int i : new int[]{0, 3, 4}) {
            ((CheckBox) scrolledTo(rv, i).findViewById(R.id.cb_cart_item)).performClick();
            idle();
        }
        // Row 0 must still be ticked after its view has served other rows.
        assertTrue(((CheckBox) scrolledTo(rv, 0).findViewById(R.id.cb_cart_item)).isChecked());
        assertEquals("$ 6237", text(cart, R.id.tv_total_amount));
        assertEquals("确认下单(3)", text(cart, R.id.btn_settlement));
    }

    @Test
    public void payInAdvanceTakesTheServersDiscountedPrice() {
        ShoppingCartActivityJP cart = openCart();
        RecyclerView rv = list(cart);
        // The pay-in-advance box appears only once the row is ticked.
        assertEquals(View.GONE, row(rv, 0, R.id.cb_cart_item_discount).getVisibility());
        tick(rv, 0, R.id.cb_cart_item);
        assertEquals(View.VISIBLE, row(rv, 0, R.id.cb_cart_item_discount).getVisibility());
        // Ticking the box asks the server for a price; the discount count reaching 1 marks that
        // the reply has been applied.
        tick(rv, 0, R.id.cb_cart_item_discount);
        idleUntil("discount", () -> text(cart, R.id.tv_discount_goods_num).equals("1"));
        // The server's 1980 replaces the stock 2008 in the row and in both totals, and the row
        // price is shown in red.
        assertEquals("$1980", rowText(rv, 0, R.id.tv_discount_price));
        assertEquals("-29.5", rowText(rv, 0, R.id.tv_retreat_point_new));
        assertEquals(cart.getResources().getColor(R.color.red), ((TextView) row(rv, 0, R.id.tv_discount_price)).getCurrentTextColor());
        assertEquals("$ 1980", text(cart, R.id.tv_discount_total_sum));
        assertEquals("$ 1980", text(cart, R.id.tv_total_amount));
        // Unticking asks the server again and brings back the stock price of 2008.
        tick(rv, 0, R.id.cb_cart_item_discount);
        idleUntil("stock price again", () -> text(cart, R.id.tv_discount_goods_num).equals("0"));
        assertEquals("$2008", rowText(rv, 0, R.id.tv_discount_price));
        assertEquals("$ 2008", text(cart, R.id.tv_total_amount));
    }

    @Test
    public void editModeDeletesTickedRowsDownToTheLast() {
        ShoppingCartActivityJP cart = openCart();
        RecyclerView rv = list(cart);
        // Edit mode relabels the right-hand button and hides the order button.
        click(cart.findViewById(R.id.tv_edit_right));
        assertEquals("完成", text(cart, R.id.tv_edit_right));
        assertEquals(View.GONE, cart.findViewById(R.id.btn_settlement).getVisibility());
        click(cart.findViewById(R.id.tv_car_explain));
        assertTrue(dialog() instanceof CartExplainDialog);
        click(dialog().findViewById(R.id.tv_dialog_positive));
        assertFalse(dialog().isShowing());
        // With nothing ticked, delete answers with a toast.
        click(cart.findViewById(R.id.tv_delete_car));
        assertEquals("请选择删除商品", toast());
        tick(rv, 1, R.id.cb_cart_item);
        click(cart.findViewById(R.id.tv_delete_car));
        idleUntil("two rows", () -> rows(rv) == 2);
        assertEquals("已删除1粒", toast());
        // Row 1 now shows what used to be row 2, since the middle row was removed.
        assertEquals("证书号: 2214001321", rowText(rv, 1, R.id.tv_certificate_no));
        assertEquals(2, serverCart().size());
        // Ticking all rows and deleting them empties both the list and the server cart.
        click(cart.findViewById(R.id.checkbox_all));
        click(cart.findViewById(R.id.tv_delete_car));
        idleUntilToast("没有数据");
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(serverCart().isEmpty());
    }

    @Test
    public void orderingTurnsTickedRowsIntoOrders() {
        ShoppingCartActivityJP cart = openCart();
        RecyclerView rv = list(cart);
        // Ordering with nothing ticked answers with a toast instead of asking for confirmation.
        click(cart.findViewById(R.id.btn_settlement));
        assertEquals("请选择结算商品", toast());
        tick(rv, 0, R.id.cb_cart_item);
        tick(rv, 2, R.id.cb_cart_item);
        click(cart.findViewById(R.id.btn_settlement));
        Dialog ask = dialog();
        // The confirm dialog counts the ticked rows by location.
        assertEquals("您选择的商品有1粒在hk,1粒在ind", text(ask, R.id.tv_dialog_message));
        click(ask.findViewById(R.id.tv_dialog_positive));
        // Waits for a new CartTipsDialog that is not the confirm dialog, which stays the latest
        // until the reply comes back.
        idleUntil("reply", () -> dialog() != ask && dialog() instanceof CartTipsDialog);
        // The total is 2008 + 2032 = 4040.
        assertEquals("下单成功: 2粒, 合计$4040", text(dialog(), R.id.tv_dialog_message));
        // Three seeded cart rows less two leaves 1. The 13 seeded orders gain two, appended in
        // tick order: row 0 at index 13 with price 2008, and row 2 at index 14.
        assertEquals(1, serverCart().size());
        assertEquals(15, serverOrders().size());
        assertEquals("2008", serverOrders().get(13).get("endsaleprice").getAsString());
        assertEquals("IND", serverOrders().get(14).get("address").getAsString());
        click(dialog().findViewById(R.id.tv_dialog_negtive));
        // The negative button opens the order list, whose state 10 tab now holds 12 rows, the 10
        // seeded ones plus the two new orders.
        tab(open(cart, MyOrderActivityJP.class), "10", 12);
    }

    /** The list of the tab of state once it has rows rows; laid out whole, it asks for more pages. */
    private static RecyclerView tab(MyOrderActivityJP a, String state, int rows) {
        // A one-element array so the lambda can store the list it finds.
        RecyclerView[] found = new RecyclerView[1];
        idleUntil("tab " + state + " with " + rows + " rows", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Fragments are matched by their name argument, so every fragment in the manager
                // must have arguments.
                if (state.equals(f.getArguments().getString("name")) && f.getView() != null) {
                    found[0] = (RecyclerView) f.getView().findViewById(R.id.rv_list);
                }
            }
            if (found[0] != null) {
                // Laying out the whole list on each poll brings its last row into view, so any
                // further page gets requested before the row count is compared.
                showAll(found[0]);
            }
            return found[0] != null && rows(found[0]) == rows;
        });
        return found[0];
    }

    private static int pageRequests(int page, String state) {
        synchronized (StubServer.seen) {
            // The value must be followed by a comma or a closing brace, so page 1 does not match
            // 10 and state 1 does not match 12.
            return (int) StubServer.seen.stream().filter(l -> l.matches(".*s_pageindex=" + page + "[,}].*")
                    && l.matches(".*s_state=" + state + "[,}].*")).count();
        }
    }

    private static String total(RecyclerView rv) {
        // The total sits three parents above the list, in the layout of the tab's page.
        return ((TextView) ((View) rv.getParent().getParent().getParent()).findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void ordersListByStateWithTotalsAndDueNotice() {
        MyOrderActivityJP orders = openTile(3, MyOrderActivityJP.class);
        idleUntil("notice", () -> shown(TipsSingleDialog.class) != null);
        assertEquals("您有1笔订单将在3天内到期,请及时付款", text(shown(TipsSingleDialog.class), R.id.tv_dialog_message));
        RecyclerView notDue = tab(orders, "10", 10);
        assertEquals("18667", total(notDue));
        assertEquals("未到期", rowText(notDue, 0, R.id.tv_d_state));
        // Clicking a row gives it the main background colour.
        click(row(notDue, 1, R.id.ll_order_list_item));
        assertEquals(orders.getResources().getColor(R.color.main_background),
                ((ColorDrawable) row(notDue, 1, R.id.ll_order_list_item).getBackground()).getColor());
        click(orders.findViewById(R.id.ll_yddq));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tv_yddq_line).getVisibility());
        assertEquals("5012", total(tab(orders, "4", 2)));
        click(orders.findViewById(R.id.ll_ywc));
        RecyclerView done = tab(orders, "6", 1);
        assertEquals("已完成", rowText(done, 0, R.id.tv_d_state));
        // The completed tab hides its total row.
        assertEquals(View.GONE, ((View) done.getParent().getParent().getParent()).findViewById(R.id.ll_total_price).getVisibility());
        click(orders.findViewById(R.id.ll_qbdd));
        // 13 rows, which is the 10 + 2 + 1 seen in the three tabs above.
        tab(orders, "12", 13);
        orders.finish();
        // The latch holds the reply to the second due check on the server thread until a new order
        // screen has been opened and closed.
        CountDownLatch left = new CountDownLatch(1);
        StubServer.route("action=qorder_check", req -> {
            left.await();
            return StubServer.jp(1, "您有1笔订单将在3天内到期,请及时付款");
        });
        tap(jpTab(), 3);
        open(home, MyOrderActivityJP.class).finish();
        left.countDown();
        // Two checks were made, yet only one notice was ever shown, so the closed screen's late
        // reply shows no dialog.
        idleUntil("notice of the closed screen", () -> requests("qorder_check") == 2);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TipsSingleDialog).count());
    }

    @Test
    public void orderPagesKeepRowsOnAnEmptyPageAndTotalEveryRow() throws Exception {
        // Moving order 0's due date 40 days ahead leaves no order due soon, so the check answers
        // with a toast instead of the notice.
        serverOrders().get(0).addProperty("duedate", java.time.LocalDate.now().plusDays(40).toString());
        MyOrderActivityJP orders = openTile(3, MyOrderActivityJP.class);
        idleUntilToast("暂无即将到期的订单");
        RecyclerView notDue = tab(orders, "10", 10);
        // Page 2 comes back empty, and the footer at position 10 then marks the end of the list.
        idleUntil("empty page 2 ends the list", () -> {
            showAll(notDue);
            RecyclerView.ViewHolder footer = notDue.findViewHolderForAdapterPosition(10);
            return footer != null && ((TextView) footer.itemView).getText().toString().equals("没有更多数据");
        });
        // Exactly one request for page 2 of state 10.
        assertEquals(1, pageRequests(2, "10"));
        View page = (View) notDue.getParent().getParent().getParent();
        // The empty page keeps the 10 rows, keeps the list visible and keeps the no-data view
        // hidden.
        assertEquals(10, rows(notDue));
        assertEquals(View.VISIBLE, page.findViewById(R.id.swipeLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("18667", total(notDue));
        JsonObject extra = serverOrders().get(1).deepCopy();
        extra.addProperty("endsaleprice", "999");
        // An extra copy of order 1 priced 999 gives 11 rows on reload, and the total becomes 18667
        // + 999 = 19666.
        serverOrders().add(extra);
        pull((SwipeRefreshLayout) page.findViewById(R.id.swipeLayout));
        // Two page-1 requests: the first load and the pull.
        idleUntil("page 1 again", () -> pageRequests(1, "10") == 2);
        tab(orders, "10", 11);
        assertEquals("19666", total(notDue));
    }

    @Test
    public void profileShowsMemberAndLogoutEndsTheSession() {
        login();
        // Kept so that after logout the test can show the server no longer maps this token to a
        // member.
        String token = AccountHelperJP.userInfo.getToken();
        click(jpTab().findViewById(R.id.iv_user));
        UserInfoActivityJP info = open(home, UserInfoActivityJP.class);
        assertEquals("个人资料", text(info, R.id.tv_title));
        assertEquals(MEMBER, text(info, R.id.tv_userid));
        assertEquals("09087654321", text(info, R.id.tv_phone));
        assertEquals("田中", text(info, R.id.tv_contacts));
        assertEquals("tanaka@jp.example", text(info, R.id.tv_mailbox));
        assertEquals("田中商会", text(info, R.id.tv_corporate_name));
        assertEquals("大阪府大阪市4-5-6", text(info, R.id.tv_company_address));
        click(info.findViewById(R.id.tv_logout));
        assertNull(AccountHelperJP.userInfo);
        // Logout also blanks the saved user name.
        assertEquals("", AccountHelperJP.getUserName(info).get(AccountHelperJP.sname));
        assertEquals(LoginActivityJP.class.getName(), next(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
        idleUntilToast("已退出登录");
        StubServer.Req req = new StubServer.Req();
        req.form.put("token", token);
        // Accounts.jp returns null for the old token once the session has ended.
        assertNull(Accounts.jp(req));
    }
}
