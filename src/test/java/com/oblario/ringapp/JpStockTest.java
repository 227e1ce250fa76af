/*
 * Drives the JP white-diamond screens under Robolectric against the stub server, checking what the
 * screens show and which requests they send. Most tests start a screen by calling its show() from
 * a plain host activity, then build the target activity from the intent that next() returns. The
 * search screen stays alive after confirming, so one test can confirm, reset and confirm again on
 * it. Request counts, the members' server-side carts and the notice routes are shared stub-server
 * state that the tests read or replace.
 */
package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblario.ringapp.activity.BulletinBoardActivityJP;
import com.oblario.ringapp.activity.BulletinBoardInfoActivityJP;
import com.oblario.ringapp.activity.DiamondWhiteSelectActivityJP;
import com.oblario.ringapp.activity.HtmlActivity;
import com.oblario.ringapp.activity.ImagePagerActivity;
import com.oblario.ringapp.activity.WhiteDiamondsListActivityJP;
import com.oblario.ringapp.base.bean.DiamondBeanJP.MsgdataBean.RowsBean;
import com.oblario.ringapp.utils.AccountHelperJP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import stubserver.Accounts;
import stubserver.StubServer;

/** JP white-diamond search and list, add to cart, stone photo, notice board. */
public class JpStockTest extends AppTestBase {

    /**
     * Logs in to the JP store first, because the list and cart calls the tests make later need its
     * token.
     */
    private static DiamondWhiteSelectActivityJP openSearch() {
        loginJp();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DiamondWhiteSelectActivityJP.show(from);
        // The intent that show() started is replayed into a real activity. Nothing else in this
        // test class opens the search screen.
        return Robolectric.buildActivity(DiamondWhiteSelectActivityJP.class, next(from)).setup().get();
    }

    /**
     * Clicks the views in the order given. Filter tests rely on that order, for example when a cut
     * is chosen before a three-item preset.
     */
    private static void tap(Activity a, int... ids) {
        for (int id : ids) {
            click(a.findViewById(id));
        }
    }

    /**
     * Looks up the TextView with the given id inside the view passed in, not in the whole
     * activity, so it can read a single list row.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Confirms the search with the given button and opens the list it starts. */
    private static WhiteDiamondsListActivityJP confirm(Activity search, int button) {
        // The query count is taken before the click so the wait below needs one new query. This
        // matters when a test confirms more than once on the same search screen and earlier
        // queries are already counted.
        int before = requests("action=aquerystock");
        tap(search, button);
        WhiteDiamondsListActivityJP list = Robolectric.buildActivity(WhiteDiamondsListActivityJP.class,
                next(search)).setup().get();
        // The list is returned as soon as its query has been sent. Callers still wait for the rows
        // themselves.
        idleUntil("stock query", () -> requests("action=aquerystock") > before);
        return list;
    }

    /**
     * Reads the adapter's whole data list, not just the rows that are bound to views, so size
     * checks include rows scrolled off screen.
     */
    @SuppressWarnings("unchecked")
    private static List<RowsBean> rows(Activity list) {
        return ((BaseQuickAdapter<RowsBean, ?>) ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    /**
     * Counts adapter items rather than child views, so the board is considered loaded even before
     * it is laid out.
     */
    private static int notices(Activity board) {
        return ((RecyclerView) board.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    private static View row(Activity list, int listId, int position) {
        RecyclerView rv = list.findViewById(listId);
        // Scrolling and then idling lays out the target position. findViewHolderForAdapterPosition
        // returns null for a position that has no laid-out holder. Scrolling to the first row past
        // the loaded data is also how the tests trigger the next page.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchShowsOnlyMatchingStonesPagedBy25() {
        DiamondWhiteSelectActivityJP search = openSearch();
        tap(search, R.id.ll_diamonds_round, R.id.ll_diamonds_pear_shape, R.id.tv_color_d, R.id.tv_color_e,
                R.id.tv_purity_vvs1, R.id.tv_purity_vs1, R.id.tv_three_item_3ex, R.id.tv_address_hk);
        ((EditText) search.findViewById(R.id.et_carat_s)).setText("0.30");
        ((EditText) search.findViewById(R.id.et_carat_b)).setText("0.99");
        // The tv_right button confirms the search here. Other tests use tv_determine, and both
        // lead to the list screen.
        WhiteDiamondsListActivityJP list = confirm(search, R.id.tv_right);
        assertEquals("筛选: 形状:圆形,梨形;颜色:D,E;净度:VVS1,VS1;切工:EX;抛光:EX;对称:EX;0.30~0.99;地址:HK;",
                ((TextView) list.findViewById(R.id.tv_select_condition)).getText().toString());
        // The first page holds 25 stones and the stub has 32 that match, so the second page adds 7
        // (25 + 7 = 32).
        idleUntil("page 1", () -> rows(list).size() == 25);
        // Exactly one request carried the HK address filter, which shows that the address choice
        // reaches the query.
        assertEquals(1, requests("s_adr=HK"));
        assertTrue(Arrays.asList("圆形", "梨形").contains(text(row(list, R.id.rv_list, 0), R.id.item_tv_d_shape)));
        // Scrolling to position 25, the first row after page 1, is what requests page 2.
        row(list, R.id.rv_list, 25);
        idleUntil("page 2", () -> rows(list).size() == 32);
        assertEquals(1, requests("page=2"));
        // Row 25 is the first stone of page 2. It carries the page marker, which is made visible
        // and labelled with the page number.
        View marker = row(list, R.id.rv_list, 25);
        assertEquals("第2页", text(marker, R.id.tv_page_text));
        assertEquals(View.VISIBLE, marker.findViewById(R.id.tv_page_text).getVisibility());
        for (RowsBean r : rows(list)) {
            // Checks every loaded row, on both pages, against all the filters chosen above. The
            // stone's diano is the failure message, so a failing row can be identified.
            assertTrue(r.getDiano(), Arrays.asList("round", "paer").contains(r.getShape())
                    && "DE".contains(r.getColor()) && Arrays.asList("VVS1", "VS1").contains(r.getClarity())
                    && (r.getCut() + r.getPolish() + r.getSymmetry()).equals("EXEXEX") && r.getAddress().equals("HK")
                    && Double.parseDouble(r.getCarat()) >= 0.30 && Double.parseDouble(r.getCarat()) <= 0.99);
        }
    }

    /**
     * Checks that neighbouring rows are ordered by carat or by saleback, in either direction.
     * Equal values pass both ways, so ties never fail the check.
     */
    private static void assertSorted(List<RowsBean> rows, boolean byCarat, boolean desc) {
        for (int i = 1; i < rows.size(); i++) {
            double a = Double.parseDouble(byCarat ? rows.get(i - 1).getCarat() : rows.get(i - 1).getSaleback());
            double b = Double.parseDouble(byCarat ? rows.get(i).getCarat() : rows.get(i).getSaleback());
            assertTrue(i + ": " + a + " then " + b, desc ? a >= b : a <= b);
        }
    }

    @Test
    public void sortsBySalebackAndCaratEachWay() {
        DiamondWhiteSelectActivityJP search = openSearch();
        tap(search, R.id.tv_address_hk);
        WhiteDiamondsListActivityJP list = confirm(search, R.id.tv_determine);
        idleUntil("page 1", () -> rows(list).size() == 25);
        // With no sort clicked yet, the list comes back ascending by saleback.
        assertSorted(rows(list), false, false);
        // Each entry is {button, byCarat flag, descending flag}. The first saleback click turns
        // the order descending. The first carat click sorts ascending and a second click flips it
        // to descending.
        int[][] clicks = {{R.id.rl_sale_back, 0, 1}, {R.id.rl_carat, 1, 0}, {R.id.rl_carat, 1, 1}};
        for (int[] c : clicks) {
            String first = rows(list).get(0).getDiano();
            tap(list, c[0]);
            // The wait watches the first row's id, so each click must put a different stone on top
            // before the order is checked.
            idleUntil("sorted", () -> !rows(list).get(0).getDiano().equals(first));
            assertSorted(rows(list), c[1] == 1, c[2] == 1);
            // The carat cell shows the value as Double.toString of the parsed carat, so a stored
            // "0.30" is expected to appear as "0.3".
            assertEquals("" + Double.parseDouble(rows(list).get(0).getCarat()), text(row(list, R.id.rv_list, 0), R.id.item_tv_carat));
        }
        row(list, R.id.rv_list, 25);
        // Page 2 is waited for with at least 50 rows. The extra idle and the exact check then make
        // sure no third page arrives and that page 2 also follows the descending carat sort.
        idleUntil("page 2", () -> rows(list).size() >= 50);
        idle();
        assertEquals(50, rows(list).size());
        assertSorted(rows(list), true, true);
    }

    @Test
    public void rowExpandsOpensCertificateAndPhoto() {
        WhiteDiamondsListActivityJP list = confirm(openSearch(), R.id.tv_right);
        idleUntil("page 1", () -> rows(list).size() == 25);
        View row = row(list, R.id.rv_list, 0);
        // Detail rows start collapsed. Clicking the row header expands them, and the same
        // expansion shows the second add-to-cart button in the matching row of the right-hand
        // list.
        assertEquals(View.GONE, row.findViewById(R.id.rl_lay_d_more_info).getVisibility());
        click(row.findViewById(R.id.item_ll_lay_d));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_lay_d_more_info).getVisibility());
        RowsBean first = rows(list).get(0);
        assertEquals(first.getReportno(), text(row, R.id.item_tv_certificate_no));
        assertEquals(View.VISIBLE, row(list, R.id.rightRecyclerView, 0).findViewById(R.id.ll_lay_add_car2).getVisibility());
        click(row.findViewById(R.id.item_tv_certificate_query));
        Intent html = next(list);
        assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());
        // The certificate query opens an HtmlActivity whose url is built from the first stone's
        // report number.
        assertEquals("http://www.checkdiamond.com/GIA/" + first.getReportno() + ".html", html.getStringExtra("url"));
        // Every row on page 1 is tried. A stone with an empty image url hides its image label and
        // starts nothing, while any other stone opens the pager with a one-item list holding just
        // its url.
        for (int i = 0; i < 25; i++) {
            View r = row(list, R.id.rv_list, i);
            String img = rows(list).get(i).getImgurl();
            click(r.findViewById(R.id.rl_item_image_d));
            Intent photo = next(list);
            if (img.isEmpty()) {
                assertEquals(View.GONE, r.findViewById(R.id.tv_image_text).getVisibility());
                assertNull(photo);
            } else {
                assertEquals(ImagePagerActivity.class.getName(), photo.getComponent().getClassName());
                assertEquals(Arrays.asList(img), photo.getStringArrayListExtra("urls"));
            }
        }
    }

    @Test
    public void addToCartLandsInMemberCartOnceAndNeedsToken() {
        WhiteDiamondsListActivityJP list = confirm(openSearch(), R.id.tv_right);
        idleUntil("page 1", () -> rows(list).size() == 25);
        RowsBean first = rows(list).get(0);
        // Uses the add button in the right-hand list, which is visible without expanding the row.
        click(row(list, R.id.rightRecyclerView, 0).findViewById(R.id.ll_lay_add_car));
        idleUntilToast("加入购物车成功");
        // The cart is the member record the stub server keeps, so these checks see what the server
        // stored, not anything held by the app.
        List<JsonObject> cart = Accounts.jpMembers.get(JP_USER).cart;
        assertEquals(1, cart.size());
        assertEquals(first.getDiano(), cart.get(0).get("diano").getAsString());
        assertEquals(first.getReportno(), cart.get(0).get("reportno").getAsString());
        click(row(list, R.id.rv_list, 0).findViewById(R.id.item_ll_lay_d));
        // The second add button, shown after expanding the row, is refused for a stone that is
        // already in the cart, and the cart keeps one entry.
        click(row(list, R.id.rightRecyclerView, 0).findViewById(R.id.ll_lay_add_car2));
        idleUntilToast("该钻石已在购物车中");
        assertEquals(1, cart.size());
        // Ends the session on the server side only. The app still holds the old token, so the next
        // add is refused and the cart stays at one.
        Accounts.jpLogout(AccountHelperJP.userInfo.getToken());
        click(row(list, R.id.rightRecyclerView, 1).findViewById(R.id.ll_lay_add_car));
        idleUntilToast("请重新登录");
        assertEquals(1, cart.size());
    }

    @Test
    public void badCaratIsRefusedAndNoMatchSaysNoData() {
        DiamondWhiteSelectActivityJP search = openSearch();
        ((EditText) search.findViewById(R.id.et_carat_b)).setText("1.2.3");
        // A carat like "1.2.3" is refused on the search screen before any list intent is started.
        tap(search, R.id.tv_right);
        assertEquals("请输入正确数值", toast());
        assertNull(next(search));
        ((EditText) search.findViewById(R.id.et_carat_b)).setText("");
        ((EditText) search.findViewById(R.id.et_certificate_no)).setText("1234567890");
        // The carat field is cleared first so that only the certificate number filters the query,
        // which matches no stone.
        WhiteDiamondsListActivityJP list = confirm(search, R.id.tv_determine);
        idleUntilToast("没有数据");
        assertEquals(1, requests("s_reportno=1234567890"));
        assertEquals(0, rows(list).size());
    }

    @Test
    public void seriesKeepsFrPopupPicksCaratAndResetClears() {
        DiamondWhiteSelectActivityJP search = openSearch();
        // Choosing FR cut and then the 3VG preset keeps FR, so the cut filter becomes FR, EX and
        // VG while polish and symmetry get EX and VG.
        tap(search, R.id.tv_cut_fr, R.id.tv_three_item_3vg, R.id.tv_fluorescence_n, R.id.tv_milk_color_m0,
                R.id.tv_discount_yhh, R.id.tv_carat_segment);
        // The carat-segment list lives in the latest popup window, not in the activity's own view
        // tree.
        ViewGroup popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_carat_list);
        assertEquals(18, popup.getChildCount());
        // The tenth segment (index 9) is the one that fills in the 0.70 to 0.89 range shown in the
        // summary below.
        click(popup.getChildAt(9).findViewById(R.id.tv_carat));
        WhiteDiamondsListActivityJP list = confirm(search, R.id.tv_determine);
        assertEquals("筛选: 切工:FR,EX,VG;抛光:EX,VG;对称:EX,VG;荧光:N;奶色:M0;0.70~0.89;优惠:优惠货;",
                ((TextView) list.findViewById(R.id.tv_select_condition)).getText().toString());
        idleUntil("rows", () -> rows(list).size() > 0);
        // One query carried discount type 0 for the discount choice, and four stones match all the
        // filters.
        assertEquals(1, requests("s_discountType=0"));
        assertEquals(4, rows(list).size());
        for (RowsBean r : rows(list)) {
            assertTrue(r.getDiano(), "FR,EX,VG".contains(r.getCut()) && "EX,VG".contains(r.getPolish())
                    && "EX,VG".contains(r.getSymmetry()) && r.getFluorescence().equals("N") && r.getMilky().equals("M0")
                    && Double.parseDouble(r.getCarat()) >= 0.70 && Double.parseDouble(r.getCarat()) <= 0.89);
        }
        // Reset runs on the search screen opened earlier, which is still alive after the first
        // list was started.
        tap(search, R.id.tv_reset);
        assertEquals("已重置", toast());
        assertEquals("", ((EditText) search.findViewById(R.id.et_carat_s)).getText().toString());
        WhiteDiamondsListActivityJP all = confirm(search, R.id.tv_right);
        assertEquals("筛选: ", ((TextView) all.findViewById(R.id.tv_select_condition)).getText().toString());
        idleUntil("all stock", () -> rows(all).size() == 25);
        // After the reset, a query with an empty cut value was sent, and the filter summary is
        // empty apart from its prefix.
        assertEquals(1, requests("s_cut="));
    }

    @Test
    public void noticeBoardDotsStayGoneOnceRead() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BulletinBoardActivityJP.show(from);
        // The intent is kept so the board can be rebuilt from it later, which shows that read
        // state outlives the activity.
        Intent open = next(from);
        ActivityController<BulletinBoardActivityJP> board = Robolectric.buildActivity(BulletinBoardActivityJP.class, open).setup();
        idleUntil("notices", () -> notices(board.get()) == 3);
        // The third notice has no English text, so that field is GONE rather than empty.
        assertEquals(View.GONE, row(board.get(), R.id.rv_list, 2).findViewById(R.id.tv_notice_text_eh).getVisibility());
        View first = row(board.get(), R.id.rv_list, 0);
        assertEquals("2024-06-20", text(first, R.id.tv_notice_time));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_dot_jp).getVisibility());
        click(first.findViewById(R.id.rl_lay_notice));
        // Pausing and stopping the board stands in for the detail screen covering it, so the
        // restart below runs the board's own return path.
        board.pause().stop();
        BulletinBoardInfoActivityJP info = Robolectric.buildActivity(BulletinBoardInfoActivityJP.class, next(board.get())).setup().get();
        View page = info.getWindow().getDecorView();
        assertEquals("公告", text(page, R.id.tv_title));
        assertEquals("端午节休息通知", text(page, R.id.tv_title_cn));
        assertEquals("6月22日至24日休息，25日起正常发货。", text(page, R.id.tv_content_cn));
        assertEquals("Dragon Boat Festival holiday", text(page, R.id.tv_title_eh));
        assertEquals("Closed from June 22 to 24; shipping resumes on June 25.", text(page, R.id.tv_content_eh));
        click(page.findViewById(R.id.rl_back));
        assertTrue(info.isFinishing());
        // After returning from the detail screen, only the notice that was opened loses its dot
        // (INVISIBLE, keeping its space), and the second stays unread.
        board.restart().resume();
        idle();
        assertEquals(View.INVISIBLE, row(board.get(), R.id.rv_list, 0).findViewById(R.id.tv_dot_jp).getVisibility());
        assertEquals(View.VISIBLE, row(board.get(), R.id.rv_list, 1).findViewById(R.id.tv_dot_jp).getVisibility());
        board.pause().stop().destroy();
        // A new board instance built from the same intent shows the first notice as read. The read
        // mark therefore lives outside the destroyed activity.
        BulletinBoardActivityJP again = Robolectric.buildActivity(BulletinBoardActivityJP.class, open).setup().get();
        idleUntil("notices again", () -> notices(again) == 3);
        assertEquals(View.INVISIBLE, row(again, R.id.rv_list, 0).findViewById(R.id.tv_dot_jp).getVisibility());
        assertEquals(View.VISIBLE, row(again, R.id.rv_list, 1).findViewById(R.id.tv_dot_jp).getVisibility());
    }

    @Test
    public void noticeBoardStopsSpinningOnAnEmptyOrUnreadableReply() throws Exception {
        BulletinBoardActivityJP board = Robolectric.buildActivity(BulletinBoardActivityJP.class).setup().get();
        idleUntil("notices", () -> notices(board) == 3);
        SwipeRefreshLayout swipe = board.findViewById(R.id.swipeLayout);
        // SwipeRefreshLayout keeps its listener in a private field. Reflection reads it so the
        // refresh callback can be called directly without simulating a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Replaces the notice route with a reply whose msgdata array is empty.
        StubServer.route("action=getsysnotice", req -> {
            JsonObject out = StubServer.jp(1, "");
            out.add("msgdata", new JsonArray());
            return out;
        });
        // Refreshing is turned on before each call so the later false state shows that the reply
        // handler stopped the spinner.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idleUntilToast("没有数据");
        assertFalse(swipe.isRefreshing());
        // A body that is not JSON at all takes the network-error path, which must also stop the
        // spinner.
        StubServer.route("action=getsysnotice", req -> "busy");
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idleUntilToast("网络错误");
        assertFalse(swipe.isRefreshing());
    }
}
