package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.oblario.ringapp.activity.ColorDiamondsListActivity;
import com.oblario.ringapp.activity.DiamondWhiteSelectActivityZB;
import com.oblario.ringapp.activity.HomeActivity;
import com.oblario.ringapp.activity.HtmlActivity;
import com.oblario.ringapp.activity.ImagePagerActivity;
import com.oblario.ringapp.activity.OfferPriceActivity;
import com.oblario.ringapp.activity.WhiteDiamondsListActivityZB;
import com.oblario.ringapp.base.bean.DiamondBeanZB;
import com.oblario.ringapp.fragment.DiamondColorSelectFragment;
import com.oblario.ringapp.fragment.DiamondWhiteSelectFragment;
import com.oblario.ringapp.fragment.DiamondsFragment;
import com.oblario.ringapp.fragment.DiamondsOldFragment;
import com.oblario.ringapp.utils.AccountHelperZB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.function.ToDoubleFunction;

import stubserver.Accounts;
import stubserver.StubServer;

/** ZB diamonds: white search and list, quotes, cart, the stock tab and the white/colour filter tab. */
public class ZbDiamondTest extends AppTestBase {
    private static final String INDEX = "/DiamondBusiness/Diamond/Index/";
    private static final String W001 = "圆形 0.3ct D FL EX EX EX N ";
    private static final String W004 = "圆形 0.35ct G I1 EX EX EX S ";

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickAll(View root, int... ids) {
        for (int id : ids) {
            click(root.findViewById(id));
        }
    }

    /** The TextView under v showing exactly s (popup rows, tabs), or null. */
    private static TextView withText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = withText(((ViewGroup) v).getChildAt(i), s);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @SuppressWarnings("unchecked")
    private static List<DiamondBeanZB.DataBean> rows(View root, int listId) {
        return ((BaseQuickAdapter<DiamondBeanZB.DataBean, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter()).getData();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The row view at pos of a list, scrolled into place. */
    private static View row(View root, int listId, int pos) {
        RecyclerView rv = root.findViewById(listId);
        rv.scrollToPosition(pos);
        idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String started(Activity a) {
        return next(a).getComponent().getClassName();
    }

    private static HomeActivity home() {
        loginZb();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The fragment of a HomeActivity tab, after a tap on that tab. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(HomeActivity home, String label, Class<T> type) {
        click(withText(home.findViewById(R.id.ll_tabs), label));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(label);
    }

    /** The search screen, opened by its show() from the main screen, logged in. */
    private static DiamondWhiteSelectActivityZB whiteSelect() {
        HomeActivity home = home();
        DiamondWhiteSelectActivityZB.show(home);
        return Robolectric.buildActivity(DiamondWhiteSelectActivityZB.class, next(home)).setup().get();
    }

    /** A result list the activity started, once its first page has come. */
    private static <T extends Activity> T opened(Activity from, Class<T> type, String host) {
        int before = requests(host + " " + INDEX);
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T list = Robolectric.buildActivity(type, intent).setup().get();
        idleUntil("first page", () -> requests(host + " " + INDEX) > before && !rows(root(list), R.id.rv_list).isEmpty());
        return list;
    }

    /** 确定 on the search screen and the list it opens. */
    private static WhiteDiamondsListActivityZB search(DiamondWhiteSelectActivityZB select) {
        click(select.findViewById(R.id.tv_determine));
        return opened(select, WhiteDiamondsListActivityZB.class, "stone.example");
    }

    /** Taps a sort header and waits for the new first page. */
    private static void resort(Activity list, int header) {
        List<DiamondBeanZB.DataBean> before = rows(root(list), R.id.rv_list);
        click(list.findViewById(header));
        idleUntil("sorted", () -> rows(root(list), R.id.rv_list) != before);
    }

    private static void pickCarat(View anchor, String range) {
        click(anchor);
        click(withText(popup(), range));
    }

    /** The last search the server saw. */
    private static String lastSearch() {
        synchronized (StubServer.seen) {
            for (int i = StubServer.seen.size() - 1; ; i--) {
                if (StubServer.seen.get(i).contains(INDEX)) {
                    return StubServer.seen.get(i);
                }
            }
        }
    }

    @Test
    public void whiteSearchShowsSummaryAndMatchingStonesTwentyFiveAPage() {
        DiamondWhiteSelectActivityZB select = whiteSelect();
        click(select.findViewById(R.id.ll_diamonds_round));
        WhiteDiamondsListActivityZB list = search(select);
        assertEquals("筛选: 形状:圆形;", text(root(list), R.id.tv_select_condition));
        assertEquals(25, rows(root(list), R.id.rv_list).size());
        row(root(list), R.id.rv_list, 25);
        idleUntil("page 2", () -> rows(root(list), R.id.rv_list).size() == 32);
        assertTrue(lastSearch().contains("Page=2"));
        for (DiamondBeanZB.DataBean d : rows(root(list), R.id.rv_list)) {
            assertEquals("round", d.getShape());
        }

        clickAll(root(select), R.id.tv_color_d, R.id.tv_purity_fl, R.id.tv_three_item_3ex, R.id.tv_certificate_gia);
        pickCarat(select.findViewById(R.id.tv_carat_segment), "0.30-0.39");
        type(root(select), R.id.et_certificate_no, "2100007919");
        WhiteDiamondsListActivityZB narrow = search(select);
        assertEquals("筛选: 形状:圆形;颜色:D;净度:FL;切工:EX;抛光:EX;对称:EX;0.30~0.39;证书:GIA;证书号:2100007919;",
                text(root(narrow), R.id.tv_select_condition));
        List<DiamondBeanZB.DataBean> found = rows(root(narrow), R.id.rv_list);
        assertEquals(1, found.size());
        assertEquals("W001", found.get(0).getStoneId());
        assertEquals("圆形", text(row(root(narrow), R.id.rv_list, 0), R.id.item_tv_d_shape));
    }

    @Test
    public void sortsByDiscountUsdAndCaratEachWayAndPagesOnceAfterASort() {
        DiamondWhiteSelectActivityZB select = whiteSelect();
        click(select.findViewById(R.id.ll_diamonds_round));
        WhiteDiamondsListActivityZB list = search(select);
        int[] headers = {R.id.rl_sale_back, R.id.rl_usd_grain, R.id.rl_carat};
        String[] names = {"Discount", "PresellUsdPrice", "Carat"};
        List<ToDoubleFunction<DiamondBeanZB.DataBean>> keys = java.util.Arrays.asList(
                d -> Double.parseDouble(d.getDiscount()), d -> Double.parseDouble(d.getPresellUsdPrice()),
                d -> Double.parseDouble(d.getCarat()));
        String firstAsc = rows(root(list), R.id.rv_list).get(0).getGuid();
        for (int h = 0; h < 3; h++) {
            for (String dir : h == 0 ? new String[]{"desc", "asc"} : new String[]{"asc", "desc"}) {
                resort(list, headers[h]);
                assertTrue(lastSearch().contains("Order[0].Name=" + names[h]));
                assertTrue(lastSearch().contains("Order[0].Dir=" + dir));
                List<DiamondBeanZB.DataBean> page = rows(root(list), R.id.rv_list);
                assertEquals(25, page.size());
                for (int i = 1; i < page.size(); i++) {
                    double step = keys.get(h).applyAsDouble(page.get(i)) - keys.get(h).applyAsDouble(page.get(i - 1));
                    assertTrue(names[h] + " " + dir, dir.equals("asc") ? step >= 0 : step <= 0);
                }
            }
        }
        assertNotEquals(firstAsc, rows(root(list), R.id.rv_list).get(0).getGuid());
        // the next page after a sort comes once into each column
        row(root(list), R.id.rv_list, 25);
        idleUntil("page 2", () -> rows(root(list), R.id.rv_list).size() == 32);
        idle();
        assertEquals(32, rows(root(list), R.id.rightRecyclerView).size());
        HashSet<String> guids = new HashSet<>();
        for (DiamondBeanZB.DataBean d : rows(root(list), R.id.rv_list)) {
            guids.add(d.getGuid());
        }
        assertEquals(32, guids.size());
    }

    @Test
    public void rowShowsDetailsPricesCertificateAndPhoto() {
        DiamondWhiteSelectActivityZB select = whiteSelect();
        type(root(select), R.id.et_a_little, "1");
        click(select.findViewById(R.id.tv_add));
        assertEquals("2.00", text(root(select), R.id.et_a_little));
        type(root(select), R.id.et_exchange_rate, "7");
        type(root(select), R.id.et_certificate_no, "2100015838");
        WhiteDiamondsListActivityZB list = search(select);
        View row = row(root(list), R.id.rv_list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.rl_lay_d_more_info).getVisibility());
        click(row.findViewById(R.id.item_ll_lay_d));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_lay_d_more_info).getVisibility());
        assertEquals("-37.4", text(row, R.id.item_tv_sale_back));
        assertEquals("预算退点: -35.40", text(row, R.id.item_tv_advance_sale_back));
        assertEquals("RMB/Ct: 24871.00", text(row, R.id.item_tv_rmb_ct));
        assertEquals("RMB/粒: 7710.01", text(row, R.id.item_tv_rmb_grain));
        type(row, R.id.item_et_spot, "3");
        assertEquals("预算退点: -34.40", text(row, R.id.item_tv_advance_sale_back));
        assertEquals("RMB/Ct: 25256.00", text(row, R.id.item_tv_rmb_ct));
        assertEquals("RMB/粒: 7829.36", text(row, R.id.item_tv_rmb_grain));
        click(row.findViewById(R.id.item_tv_spot_reduce));
        type(row, R.id.item_et_exchange_rate, "8");
        assertEquals("RMB/Ct: 28424.00", text(row, R.id.item_tv_rmb_ct));
        assertEquals("RMB/粒: 8811.44", text(row, R.id.item_tv_rmb_grain));
        click(row.findViewById(R.id.item_tv_cost_info));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_rl_cost_info_lay).getVisibility());
        assertEquals("USD/Ct: 3443.00", text(row, R.id.item_tv_usd_ct));

        click(row.findViewById(R.id.item_tv_certificate_query));
        Intent html = next(list);
        assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());
        assertEquals("http://www.checkdiamond.com/GIA/2100015838.html", html.getStringExtra("url"));
        click(row.findViewById(R.id.rl_item_image_d));
        Intent photo = next(list);
        assertEquals(ImagePagerActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("[http://stone.example/img/stone/W002.jpg]", photo.getStringArrayListExtra("urls").toString());
    }

    @Test
    public void rowQuoteAndBatchQuoteOpenTheThreeTexts() {
        DiamondWhiteSelectActivityZB select = whiteSelect();
        clickAll(root(select), R.id.ll_diamonds_round, R.id.tv_three_item_3ex);
        pickCarat(select.findViewById(R.id.tv_carat_segment), "0.30-0.39");
        type(root(select), R.id.et_exchange_rate, "7");
        WhiteDiamondsListActivityZB list = search(select);
        assertEquals(2, rows(root(list), R.id.rv_list).size());
        click(row(root(list), R.id.rv_list, 0).findViewById(R.id.item_tv_offer_price));
        OfferPriceActivity one = Robolectric.buildActivity(OfferPriceActivity.class, next(list)).setup().get();
        assertEquals(W001 + "RMB/粒:6549.06 GIA 2100007919 \n\n", text(root(one), R.id.tv_offer_price_content));
        assertEquals(W001 + "RMB/粒:6549.06 GIA \n\n", text(root(one), R.id.tv_offer_price_content2));
        assertEquals(W001 + "-49.7 RMB/粒:6549.06 GIA 2100007919 \n\n", text(root(one), R.id.tv_offer_price_content3));

        ((CheckBox) row(root(list), R.id.rv_list, 0).findViewById(R.id.item_ck_diamonds)).setChecked(true);
        ((CheckBox) row(root(list), R.id.rv_list, 1).findViewById(R.id.item_ck_diamonds)).setChecked(true);
        click(list.findViewById(R.id.tv_batch_offer));
        OfferPriceActivity batch = Robolectric.buildActivity(OfferPriceActivity.class, next(list)).setup().get();
        assertEquals(W001 + "RMB/粒:6549.06 GIA 2100007919 \n\n" + W004 + "RMB/粒:5439.00 IGI 5100524 \n\n",
                text(root(batch), R.id.tv_offer_price_content));
        assertEquals(W001 + "-49.7 RMB/粒:6549.06 GIA 2100007919 \n\n" + W004 + "-44.5 RMB/粒:5439.00 IGI 5100524 \n\n",
                text(root(batch), R.id.tv_offer_price_content3));
    }

    @Test
    public void offerPriceShowsTheThreeTextsAndCopiesEach() {
        Activity host = Robolectric.buildActivity(HtmlActivity.class).setup().get();
        OfferPriceActivity.show(host, "港版", "京东", "全部");
        OfferPriceActivity offer = Robolectric.buildActivity(OfferPriceActivity.class, next(host)).setup().get();
        assertEquals("白钻报价", text(root(offer), R.id.tv_title));
        int[] texts = {R.id.tv_offer_price_content, R.id.tv_offer_price_content2, R.id.tv_offer_price_content3};
        int[] copies = {R.id.tv_copy, R.id.tv_copy2, R.id.tv_copy3};
        ClipboardManager clip = (ClipboardManager) offer.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int i = 0; i < 3; i++) {
            click(offer.findViewById(copies[i]));
            assertEquals(text(root(offer), texts[i]), clip.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("已复制到粘贴板", toast());
        }
        assertEquals("全部", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void addToCartPutsTheStoneInTheMembersCart() {
        DiamondWhiteSelectActivityZB select = whiteSelect();
        type(root(select), R.id.et_carat_s, "abc");
        click(select.findViewById(R.id.tv_determine));
        assertEquals("请输入正确数值", toast());
        assertNull(next(select));
        type(root(select), R.id.et_carat_s, "");
        type(root(select), R.id.et_certificate_no, "2100007919");
        WhiteDiamondsListActivityZB list = search(select);
        assertEquals("0", rows(root(list), R.id.rv_list).get(0).getCartStates());
        click(row(root(list), R.id.rightRecyclerView, 0).findViewById(R.id.ll_lay_add_car));
        idleUntilToast("加入购物车成功");
        List<JsonObject> cart = Accounts.zbMembers.get(ZB_USER).cartDiamonds;
        assertEquals(1, cart.size());
        assertEquals("W001", cart.get(0).get("StoneId").getAsString());
        assertEquals("-49.7", cart.get(0).get("sellerDiscount").getAsString());
        assertTrue(cart.get(0).get("Status").getAsBoolean());
        idleUntil("reloaded", () -> "1".equals(rows(root(list), R.id.rv_list).get(0).getCartStates()));
        ImageView icon = row(root(list), R.id.rightRecyclerView, 0).findViewById(R.id.iv_d_cat);
        assertEquals(R.mipmap.log_lock, shadowOf(icon.getDrawable()).getCreatedFromResId());
        int adds = requests("CreateDiamondCart");
        click(row(root(list), R.id.rightRecyclerView, 0).findViewById(R.id.ll_lay_add_car));
        assertEquals(adds, requests("CreateDiamondCart"));
    }

    @Test
    public void expiredTokenLogsInAgainAndAnEmptyResultIsToasted() {
        DiamondWhiteSelectActivityZB select = whiteSelect();
        AccountHelperZB.userInfo.setToken("stale");
        type(root(select), R.id.et_certificate_no, "2100007919");
        click(select.findViewById(R.id.tv_determine));
        Robolectric.buildActivity(WhiteDiamondsListActivityZB.class, next(select)).setup();
        idleUntilToast("登录超时,已重新登录");
        assertNotEquals("stale", AccountHelperZB.userInfo.getToken());
        type(root(select), R.id.et_certificate_no, "0000");
        click(select.findViewById(R.id.tv_determine));
        Robolectric.buildActivity(WhiteDiamondsListActivityZB.class, next(select)).setup();
        idleUntilToast("没有数据");
    }

    @Test
    public void stockTabListsFiltersAndPricesAStone() {
        HomeActivity home = home();
        View tab = tab(home, "钻石", DiamondsFragment.class).getView();
        idleUntil("stock", () -> !rows(tab, R.id.rv_list).isEmpty());
        List<DiamondBeanZB.DataBean> stock = rows(tab, R.id.rv_list);
        assertEquals(25, stock.size());
        for (int i = 1; i < stock.size(); i++) {
            assertTrue(stock.get(i).getLastTime().compareTo(stock.get(i - 1).getLastTime()) >= 0);
        }
        pickCarat(tab.findViewById(R.id.tv_carat_segment), "0.30-0.39");
        idleUntil("carat", () -> rows(tab, R.id.rv_list).size() == 8);
        assertEquals("筛选: 0.30~0.39;", text(tab, R.id.tv_select_condition));
        click(tab.findViewById(R.id.ll_appearance));
        clickAll(popup(), R.id.ll_diamonds_round, R.id.tv_color_d, R.id.tv_determine);
        idleUntil("appearance", () -> rows(tab, R.id.rv_list).size() == 1);
        assertEquals("筛选: 形状:圆形;颜色:D;0.30~0.39;", text(tab, R.id.tv_select_condition));
        assertTrue(lastSearch().contains("Conditions[3].Name=Color"));

        View row = row(tab, R.id.rv_list, 0);
        assertEquals("GIA 2100007919", text(row, R.id.tv_d_certificate_number));
        click(row.findViewById(R.id.rl_diamonds_lay));
        View info = popup();
        assertEquals("0.3 D FL EX EX EX N", text(info, R.id.tv_carat_color_purity_cut_polishing_symmetric_fluorescence));
        type(info, R.id.et_exchange_rate, "7");
        assertEquals("RMB/Ct: 21830.20", text(info, R.id.tv_rmb_ct));
        assertEquals("RMB/粒: 6549.06", text(info, R.id.tv_rmb_grain));
        type(info, R.id.et_spot, "0");
        click(info.findViewById(R.id.tv_spot_add));
        assertEquals("-48.70", text(info, R.id.tv_advance_sale_back));
        assertEquals("22264.20", text(info, R.id.tv_rmb_ct));
        assertEquals("6679.26", text(info, R.id.tv_rmb_grain));
        click(info.findViewById(R.id.tv_d_certificate_number));
        Intent html = next(home);
        assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());
        assertEquals("http://www.checkdiamond.com/GIA/2100007919.html", html.getStringExtra("url"));
    }

    @Test
    public void filterTabSwitchesPagesAndSearchesWhiteAndColourStones() {
        HomeActivity home = home();
        DiamondsOldFragment old = tab(home, "筛选", DiamondsOldFragment.class);
        ViewPager pager = old.getView().findViewById(R.id.vp_diamonds);
        click(old.getView().findViewById(R.id.tv_color_diamonds));
        assertEquals(1, pager.getCurrentItem());
        click(old.getView().findViewById(R.id.tv_white_diamonds));
        assertEquals(0, pager.getCurrentItem());
        View white = null;
        View colour = null;
        for (Fragment f : old.getChildFragmentManager().getFragments()) {
            if (f instanceof DiamondWhiteSelectFragment) {
                white = f.getView();
            } else if (f instanceof DiamondColorSelectFragment) {
                colour = f.getView();
            }
        }
        click(white.findViewById(R.id.tv_certificate_gia));
        type(white, R.id.et_certificate_no, "2100015838");
        click(white.findViewById(R.id.tv_determine));
        WhiteDiamondsListActivityZB list = opened(home, WhiteDiamondsListActivityZB.class, "stone.example");
        assertTrue(lastSearch().contains("Conditions[0].Name=Lab"));
        assertEquals(1, rows(root(list), R.id.rv_list).size());
        assertEquals("W002", rows(root(list), R.id.rv_list).get(0).getStoneId());

        clickAll(colour, R.id.tv_color_yellow, R.id.tv_purity_vvs2, R.id.tv_purity_si1, R.id.tv_determine);
        ColorDiamondsListActivity found = opened(home, ColorDiamondsListActivity.class, "api.example");
        assertEquals("筛选: 颜色:Yellow;净度:VVS2,SI1;", text(root(found), R.id.tv_select_condition));
        assertTrue(lastSearch().contains("Name=Clarity"));
        for (String dir : new String[]{"asc", "desc"}) {
            resort(found, R.id.rl_carat);
            assertTrue(lastSearch().contains("Order[0].Dir=" + dir));
        }
        List<DiamondBeanZB.DataBean> stones = rows(root(found), R.id.rv_list);
        assertEquals("C042", stones.get(0).getStoneId());
        assertEquals("C043", stones.get(1).getStoneId());
        View first = row(root(found), R.id.rv_list, 0);
        click(first.findViewById(R.id.item_tv_offer_price));
        assertEquals(OfferPriceActivity.class.getName(), started(found));
        click(first.findViewById(R.id.rl_item_image_d));
        assertEquals(ImagePagerActivity.class.getName(), started(found));
        View cart = row(root(found), R.id.rightRecyclerView, 0);
        click(cart.findViewById(R.id.ll_lay_add_car));
        idleUntilToast("加入购物车成功");
        assertEquals("C042", Accounts.zbMembers.get(ZB_USER).cartDiamonds.get(0).get("StoneId").getAsString());
        click(cart.findViewById(R.id.ll_lay_add_car));
        idleUntilToast("该钻石已在购物车中");
        assertEquals(1, Accounts.zbMembers.get(ZB_USER).cartDiamonds.size());
    }
}
