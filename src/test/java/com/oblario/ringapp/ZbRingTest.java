/*
 * Robolectric tests drive the ZB ring-mount screens through their views and check both what those
 * screens show and the form fields of each request, as recorded in StubServer.seen. Most tests
 * start from openList or openTab, which log in and wait for a first page of ten rows. openDetails
 * then opens a row's details once its GetListByVQ stock request has been counted. Helpers lay
 * views out at a fixed 480 by 800 size so that RecyclerView rows and popup contents exist to be
 * found and clicked.
 */
package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.oblario.ringapp.activity.HomeActivity;
import com.oblario.ringapp.activity.RingActivity;
import com.oblario.ringapp.activity.RingDetailsActivity;
import com.oblario.ringapp.activity.ShoppingCartActivityZB;
import com.oblario.ringapp.base.bean.RingListBean;
import com.oblario.ringapp.utils.AccountHelperZB;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.Accounts;

/** Ring mounts of the ZB store: list and tab, tags, side filter, details, stock choice, add to cart. */
public class ZbRingTest extends AppTestBase {

    /**
     * Counts the rows the adapter holds, not the rows laid out, and the cast throws for any list
     * whose adapter is not a BaseQuickAdapter.
     */
    private static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Throws if the id is absent under root or is not a TextView, so a wrong id fails at the
     * lookup.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Lays a view out at phone size, as a frame would. */
    private static void layout(View v) {
        // EXACTLY specs force the size regardless of layout params, so a RecyclerView binds enough
        // rows to fill 800 pixels; without a layout pass findViewByPosition finds nothing.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    /** The laid-out row at position i. */
    private static View row(RecyclerView rv, int i) {
        // scrollToPosition only records the target, and the layout pass that follows binds that
        // row. Position 10 on a ten-row page is the footer, and laying it out makes the list ask
        // for the next page, which the paging tests rely on.
        rv.scrollToPosition(i);
        layout(rv);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The view under root showing exactly this text. */
    private static View withText(View root, String text) {
        // The search is depth-first in child order, so the first match in tree order wins; callers
        // get null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View popup() {
        // This must follow the click that opens the popup, or it returns an earlier popup; the
        // layout pass is what creates the popup's list rows.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layout(pop.getContentView());
        return pop.getContentView();
    }

    /** Reloads through a list's tag or 确定 and waits for the answer. */
    private static void reload(View tap, RecyclerView rv, int n) {
        // The list object is kept by identity, so the wait needs both a new data list and n rows.
        // A reload from 10 rows to 10 rows is therefore still told apart from no reload.
        Object shown = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        click(tap);
        idleUntil("reload with " + n + " rows",
                () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData() != shown && rows(rv) == n);
    }

    /** The last request to path held each of these form fields. */
    private static void assertSent(String path, String... fields) {
        // Only the newest matching request is checked, and it is null if none matched. Each field
        // must sit after '{' or a space and before ',' or '}', so 'Page=1' does not match inside
        // 'Page=10'; Pattern.quote keeps '[' and '.' in names like Conditions[0].Name literal.
        String line = last(path);
        for (String f : fields) {
            assertTrue(f + " in " + line, line.matches(".*[{ ]" + java.util.regex.Pattern.quote(f) + "[,}].*"));
        }
    }

    private static String last(String path) {
        // Keeps the last line containing path. Locking on seen itself keeps the walk from racing
        // with writers that synchronize on it.
        String last = null;
        synchronized (stubserver.StubServer.seen) {
            for (String line : stubserver.StubServer.seen) {
                if (line.contains(path)) {
                    last = line;
                }
            }
        }
        return last;
    }

    private static RingActivity openList() {
        loginZb();
        // HomeFragmentZB's tile opens the list this way
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent that RingActivity.show starts from caller is taken by next(caller) and used
        // to build the list, so the list receives the same extras as in the app.
        RingActivity.show(caller);
        RingActivity a = Robolectric.buildActivity(RingActivity.class, next(caller)).setup().get();
        // The first page must hold exactly ten rows; the footer and paging steps in the tests
        // depend on that size.
        idleUntil("first page", () -> rows(a.findViewById(R.id.rv_list)) == 10);
        return a;
    }

    private static View openTab() {
        loginZb();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The ring list here is a tab of HomeActivity, reached by clicking its label text in
        // ll_tabs.
        click(withText(home.findViewById(R.id.ll_tabs), "戒托"));
        View tab = home.findViewById(R.id.swipeLayout);
        // tab is looked up once, right after the click, so if it is null this wait cannot succeed.
        idleUntil("ring tab", () -> tab != null && rows(tab.findViewById(R.id.rv_list)) == 10);
        // The swipe layout's grandparent also holds the tags and filter button that the tests look
        // up, such as tv_best_seller and tv_right_text.
        return (View) tab.getParent().getParent();
    }

    /** The price in the details' bottom bar (each chosen row has its own tv_ring_price). */
    private static String price(RingDetailsActivity d) {
        return text((View) d.findViewById(R.id.tv_add_car).getParent(), R.id.tv_ring_price);
    }

    /** Opens the details of the list row at position i once its stock items came. */
    private static RingDetailsActivity openDetails(Activity list, int i) {
        // Counting GetListByVQ requests before the click lets the wait pick out this screen's
        // stock request rather than an earlier one; the extra idle lets its answer be bound.
        int before = requests("GetListByVQ");
        click(row(list.findViewById(R.id.rv_list), i).findViewById(R.id.rl_lay_ring));
        Intent intent = next(list);
        assertEquals(RingDetailsActivity.class.getName(), intent.getComponent().getClassName());
        RingDetailsActivity d = Robolectric.buildActivity(RingDetailsActivity.class, intent).setup().get();
        idleUntil("stock items", () -> requests("GetListByVQ") > before);
        idle();
        return d;
    }

    private static String badge(RingDetailsActivity d) {
        TextView num = d.findViewById(R.id.tv_car_num);
        // A hidden badge reads as an empty string, so a wait for "4" holds until the badge is both
        // shown and set.
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    /** Taps these rows of the stock popup, then 完成. */
    private static void choose(RingDetailsActivity d, int... positions) {
        // The stock popup opens from the first chosen row. The positions are popup rows, clicked
        // in order, and tapping rows that are already chosen is how the details test clears them
        // all.
        click(row(d.findViewById(R.id.rv_list_ring_more), 0).findViewById(R.id.rl_ring_info));
        View pop = popup();
        for (int i : positions) {
            click(row(pop.findViewById(R.id.rv_list_ring_more_stock), i));
        }
        click(pop.findViewById(R.id.tv_select_complete));
    }

    @Test
    public void ringListPagesInTwoColumnsAndRefreshes() throws Exception {
        RingActivity a = openList();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        assertEquals("戒托", text(root(a), R.id.tv_title));
        // A span count of 2 lays the list out in two columns.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        View first = row(rv, 0);
        assertEquals("经典六爪", text(first, R.id.tv_ring_name));
        assertEquals("¥ 980.00", text(first, R.id.tv_ring_price));
        assertEquals("库存:3件", text(first, R.id.tv_ring_stock));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_ring_tag1).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_ring_tag4).getVisibility());
        // Laying out the footer at position 10 fetches page 2, whose three rows bring the list to
        // 13.
        row(rv, 10);
        idleUntil("second page", () -> rows(rv) == 13);
        assertSent("GetStyleNoInfo", "Page=2");

        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeLayout);
        // The refresh listener is read from SwipeRefreshLayout's private mListener and called
        // directly, as a pull gesture would; setRefreshing does not call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Refreshing drops back to 10 rows and requests Page=1, so paging restarts from the first
        // page.
        idleUntil("refreshed", () -> rows(rv) == 10);
        assertSent("GetStyleNoInfo", "Page=1");
    }

    @Test
    public void ringTabListsStylesAndOpensDetails() {
        View tab = openTab();
        RecyclerView rv = tab.findViewById(R.id.rv_list);
        // Row 4 is a style with zero stock; in the list the same position opens details with
        // nothing to choose.
        assertEquals("定制花托", text(row(rv, 4), R.id.tv_ring_name));
        assertEquals("库存:0件", text(row(rv, 4), R.id.tv_ring_stock));
        click(row(rv, 0).findViewById(R.id.rl_lay_ring));
        // The details intent is started from HomeActivity, the context of the tab's views.
        Intent intent = next((Activity) tab.getContext());
        assertEquals(RingDetailsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void tagsFilterAndSortAndTappingActiveTagClearsIt() {
        RingActivity a = openList();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        TextView newStyle = a.findViewById(R.id.tv_new_style);
        reload(newStyle, rv, 3);
        assertSent("GetStyleNoInfo", "Conditions[0].Name=IsNew", "Conditions[0].Value[0]=1", "Conditions[0].Op=eq");
        assertEquals(a.getResources().getColor(R.color.red), newStyle.getCurrentTextColor());
        // tv_plus replaces the new-style tag rather than adding to it: the list reloads to 2 rows
        // and tv_new_style returns to textColor.
        reload(a.findViewById(R.id.tv_plus), rv, 2);
        assertEquals("皇冠群镶", text(row(rv, 0), R.id.tv_ring_name));
        assertEquals(a.getResources().getColor(R.color.textColor), newStyle.getCurrentTextColor());
        // The first tap on tv_seiko filters to 4 rows. The second clears the active tag, so the
        // request carries no Conditions and the full page of 10 returns.
        reload(a.findViewById(R.id.tv_seiko), rv, 4);
        reload(a.findViewById(R.id.tv_seiko), rv, 10);
        assertTrue(!last("GetStyleNoInfo").contains("Conditions"));
        // The price tag keeps all 10 rows but reorders them, bringing the 860.00 style first.
        reload(a.findViewById(R.id.tv_price), rv, 10);
        assertEquals("简约四爪", text(row(rv, 0), R.id.tv_ring_name));
        assertEquals("¥ 860.00", text(row(rv, 0), R.id.tv_ring_price));
        assertEquals("¥ 1050.00", text(row(rv, 2), R.id.tv_ring_price));
    }

    @Test
    public void sideFilterChipsAndBoxesNarrowTheListAndResetClears() {
        RingActivity a = openList();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        click(a.findViewById(R.id.tv_right_text));
        View pop = popup();
        // The two chips merge into one range from the first chip's lower bound to the second's
        // upper bound, 5.0 to 24.0. This range is sent as a ge and an lt condition on MainInlaied.
        click(withText(pop, "10分"));
        click(withText(pop, "20分"));
        assertEquals("5.0", ((EditText) pop.findViewById(R.id.et_insert_s)).getText().toString());
        assertEquals("24.0", ((EditText) pop.findViewById(R.id.et_insert_b)).getText().toString());
        reload(pop.findViewById(R.id.tv_determine), rv, 3);
        assertSent("GetStyleNoInfo", "Conditions[0].Name=MainInlaied", "Conditions[0].Value[0]=5.0", "Conditions[0].Op=ge",
                "Conditions[1].Name=MainInlaied", "Conditions[1].Value[0]=24.0", "Conditions[1].Op=lt");

        click(a.findViewById(R.id.tv_right_text));
        pop = popup();
        // The popup keeps the last range when reopened, so the 7# finger chip adds to it, and the
        // two filters together leave one row.
        assertEquals("24.0", ((EditText) pop.findViewById(R.id.et_insert_b)).getText().toString());
        click(withText(pop, "7#"));
        assertEquals("7.5", ((EditText) pop.findViewById(R.id.et_finger_inch_b)).getText().toString());
        reload(pop.findViewById(R.id.tv_determine), rv, 1);
        assertEquals("经典六爪", text(row(rv, 0), R.id.tv_ring_name));

        click(a.findViewById(R.id.tv_right_text));
        pop = popup();
        // Reset writes 0 into the boxes, and with zero ranges no Conditions are sent, so the full
        // page returns.
        click(pop.findViewById(R.id.tv_reset));
        assertEquals("0", ((EditText) pop.findViewById(R.id.et_insert_s)).getText().toString());
        assertEquals("0", ((EditText) pop.findViewById(R.id.et_finger_inch_b)).getText().toString());
        reload(pop.findViewById(R.id.tv_determine), rv, 10);
        assertTrue(!last("GetStyleNoInfo").contains("Conditions"));
    }

    @Test
    public void detailsShowStyleMediaAndSumTheChosenStock() {
        RingActivity a = openList();
        RingDetailsActivity d = openDetails(a, 0);
        View r = root(d);
        assertEquals("经典六爪", text(r, R.id.tv_ring_name));
        assertEquals("款号: R100", text(r, R.id.tv_style_no));
        assertEquals("库存:3件", text(r, R.id.tv_ring_stock));
        assertEquals("工费: ￥150.00", text(r, R.id.tv_factory_loss_cost));
        // The bottom-bar price stays empty until the first stock item is chosen, so it is awaited
        // before being read.
        idleUntil("first item", () -> price(d).length() > 0);
        ViewGroup media = d.findViewById(R.id.decoratorLayout);
        // decoratorLayout holds the pager as child 0 and its indicator as child 1, with one dot
        // for each of the 3 pages.
        ViewPager pager = (ViewPager) media.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) media.getChildAt(1)).getChildCount());
        layout(media);
        View page = pager.getChildAt(0);
        // Page 0 is the video page: the video frame is shown and the still image is gone. Pressing
        // play hides the cover and sets the player to preparing its url.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_lay_video).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_ring_info).getVisibility());
        click(page.findViewById(R.id.iv_play));
        assertEquals(View.GONE, page.findViewById(R.id.iv_video_cover).getVisibility());
        JCVideoPlayer video = page.findViewById(R.id.vv_ring_info);
        assertEquals("http://shop.example/video/ring/r100.mp4", video.url);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, video.currentState);

        // The price sums the chosen items: B001 alone gives 1000.00, and adding popup rows 1 and 2
        // gives 3080.00, so those two items together come to 2080.00.
        assertEquals("¥ 1000.00", price(d));
        assertEquals("条码:B001", text(row(d.findViewById(R.id.rv_list_ring_more), 0), R.id.tv_bar_code));
        choose(d, 1, 2);
        assertEquals("¥ 3080.00", price(d));
        assertEquals(3, rows(d.findViewById(R.id.rv_list_ring_more)));
        // Tapping all three rows again would leave nothing chosen; the screen refuses with a
        // toast, and the price then reads 980.00.
        choose(d, 0, 1, 2);
        assertEquals("至少选择一款", toast());
        assertEquals("¥ 980.00", price(d));
    }

    @Test
    public void emptyLaterPageKeepsTheListButEmptyResultHidesIt() {
        View tab = openTab();
        RecyclerView rv = tab.findViewById(R.id.rv_list);
        // The IsReadySale condition still yields a full page of 10, so the footer at row 10 asks
        // for page 2.
        reload(tab.findViewById(R.id.tv_best_seller), rv, 10);
        assertSent("GetStyleNoInfo", "Conditions[0].Name=IsReadySale");
        int before = requests("GetStyleNoInfo");
        ShadowToast.reset();
        row(rv, 10);
        // The wait counts requests rather than rows, because an empty page 2 leaves the count at
        // 10.
        idleUntil("page 2", () -> requests("GetStyleNoInfo") > before);
        idle();
        assertSent("GetStyleNoInfo", "Page=2");
        // An empty later page keeps the 10 rows and the list visible and shows no toast; only the
        // footer changes to its end text.
        assertEquals(10, rows(rv));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.swipeLayout).getVisibility());
        assertEquals(null, toast());
        assertEquals("没有更多数据", ((TextView) row(rv, 10)).getText().toString());

        click(tab.findViewById(R.id.tv_right_text));
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_finger_inch_s)).setText("28");
        ((EditText) pop.findViewById(R.id.et_finger_inch_b)).setText("29");
        click(pop.findViewById(R.id.tv_determine));
        idleUntilToast("没有搜索到数据");
        assertEquals(View.GONE, tab.findViewById(R.id.swipeLayout).getVisibility());
    }

    @Test
    public void expiredTokenLogsInAgain() {
        loginZb();
        String old = AccountHelperZB.userInfo.getToken();
        // With the token replaced, the list's first request is refused and the app logs in again,
        // so the final token differs from both the value set here and the one before.
        AccountHelperZB.userInfo.setToken("expired");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RingActivity.show(caller);
        Robolectric.buildActivity(RingActivity.class, next(caller)).setup();
        idleUntilToast("登录超时,已重新登录");
        assertNotEquals("expired", AccountHelperZB.userInfo.getToken());
        assertNotEquals(old, AccountHelperZB.userInfo.getToken());
    }

    @Test
    public void addToCartPutsChosenItemsInMembersCartAndTakesThem() {
        RingActivity a = openList();
        // Row 4 has no stock, so its details have nothing chosen and adding to the cart is refused
        // with a toast.
        RingDetailsActivity empty = openDetails(a, 4);
        click(empty.findViewById(R.id.tv_add_car));
        assertEquals("请选择戒托", toast());

        RingDetailsActivity d = openDetails(a, 0);
        // The badge reads 4 before two items are added and 6 after, so it grows by the number of
        // items added.
        idleUntil("badge", () -> badge(d).equals("4"));
        choose(d, 1);
        RecyclerView chosen = d.findViewById(R.id.rv_list_ring_more);
        // The adapter itself is kept, because the stock reload after adding replaces the adapter
        // and the later wait compares against it.
        Object shown = chosen.getAdapter();
        click(d.findViewById(R.id.tv_add_car));
        idleUntilToast("加入购物车成功");
        // Barcodes are joined with '|' and end with a trailing '|', one for each chosen item:
        // B001, chosen by default, then B002.
        assertSent("CreateRingCart", "Barcode=B001|B002|");
        // The new rows are appended to the member's cart, so index 3, the last, is B002 with
        // status true.
        List<JsonObject> cart = Accounts.zbMembers.get(ZB_USER).cartRings;
        assertEquals(4, cart.size());
        assertEquals("B002", cart.get(3).get("Barcode").getAsString());
        assertEquals("1100", cart.get(3).get("RealSalePrice").getAsString());
        assertTrue(cart.get(3).get("Status").getAsBoolean());
        idleUntil("badge and stock reload", () -> badge(d).equals("6") && chosen.getAdapter() != shown);
        idle();

        click(row(d.findViewById(R.id.rv_list_ring_more), 0).findViewById(R.id.rl_ring_info));
        RecyclerView stock = popup().findViewById(R.id.rv_list_ring_more_stock);
        List<?> items = ((BaseQuickAdapter<?, ?>) stock.getAdapter()).getData();
        // After adding, B001 and B002 have ring state "1" and the third item has "0". Completing
        // without changes keeps both chosen, so adding again reports B001 sold and the cart stays
        // at 4.
        assertEquals("1", ((RingListBean.DataBean) items.get(0)).getRingStates());
        assertEquals("1", ((RingListBean.DataBean) items.get(1)).getRingStates());
        assertEquals("0", ((RingListBean.DataBean) items.get(2)).getRingStates());
        click(stock.getRootView().findViewById(R.id.tv_select_complete));
        click(d.findViewById(R.id.tv_add_car));
        idleUntilToast("戒托B001已售出");
        assertEquals(4, cart.size());

        // rl_go_car opens the cart screen, which lists 6 rows, the same number as the badge, with
        // B002 in the last row.
        click(d.findViewById(R.id.rl_go_car));
        Intent intent = next(d);
        assertEquals(ShoppingCartActivityZB.class.getName(), intent.getComponent().getClassName());
        ShoppingCartActivityZB screen = Robolectric.buildActivity(ShoppingCartActivityZB.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        idleUntil("cart rows", () -> rows.getAdapter().getItemCount() == 6);
        assertEquals("条码: B002", text(row(rows, 5), R.id.tv_bar_code));
    }
}
