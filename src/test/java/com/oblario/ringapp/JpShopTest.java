package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.oblario.ringapp.activity.LoginActivityJP;
import com.oblario.ringapp.activity.MyOrderActivityJP;
import com.oblario.ringapp.activity.ShoppingCartActivityJP;
import com.oblario.ringapp.activity.UserInfoActivityJP;
import com.oblario.ringapp.dialog.CartTipsDialog;
import com.oblario.ringapp.dialog.TipsSingleDialog;
import com.oblario.ringapp.utils.AccountHelperJP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Accounts;
import stubserver.StubServer;

/** JP cart, orders, profile and the JP home tab. */
public class JpShopTest extends AppTestBase {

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
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 6000);
    }

    /** A view of row i of the list. */
    private static View row(RecyclerView rv, int i, int id) {
        showAll(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private static String rowText(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i, id)).getText().toString();
    }

    private static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    private static List<JsonObject> serverCart() {
        return Accounts.jpMembers.get(JP_USER).cart;
    }

    private static List<JsonObject> serverOrders() {
        return Accounts.jpMembers.get(JP_USER).orders;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The last dialog of this kind shown, or null. */
    private static Dialog shown(Class<?> kind) {
        Dialog found = null;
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
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    private ShoppingCartActivityJP openCart() {
        loginJp();
        ShoppingCartActivityJP cart = Robolectric.buildActivity(ShoppingCartActivityJP.class).setup().get();
        idleUntil("cart rows and balances", () -> list(cart).getAdapter().getItemCount() == 3
                && !text(cart, R.id.tv_card_balance).equals("0"));
        return cart;
    }

    @Test
    public void cartShowsRowsBalancesAndTotalsAndReloads() throws Exception {
        ShoppingCartActivityJP cart = openCart();
        RecyclerView rv = list(cart);
        assertEquals("12500.00", text(cart, R.id.tv_account_total_sum));
        assertEquals("3000.00", text(cart, R.id.tv_card_balance));
        assertEquals("证书号: 2200007919", ((TextView) row(rv, 0, R.id.tv_certificate_no)).getText().toString());
        tick(rv, 0, R.id.cb_cart_item);
        tick(rv, 2, R.id.cb_cart_item);
        assertEquals("$ 10500", text(cart, R.id.tv_total_amount));
        assertEquals("确认下单(2)", text(cart, R.id.btn_settlement));
        click(cart.findViewById(R.id.checkbox_all));
        row(rv, 0, R.id.cb_cart_item);
        idle();
        assertEquals("$ 12775", text(cart, R.id.tv_total_amount));
        assertEquals("确认下单(3)", text(cart, R.id.btn_settlement));
        pull((SwipeRefreshLayout) cart.findViewById(R.id.swipeLayout));
        idleUntil("reload", () -> requests("aquery_shopcat") == 2 && requests("checkloginstatus") == 2);
        idleUntil("selection cleared", () -> text(cart, R.id.btn_settlement).equals("确认下单"));
        assertEquals("$ 0", text(cart, R.id.tv_total_amount));
        assertFalse(((CheckBox) cart.findViewById(R.id.checkbox_all)).isChecked());
    }

    @Test
    public void payInAdvanceTakesTheServersDiscountedPrice() {
        ShoppingCartActivityJP cart = openCart();
        RecyclerView rv = list(cart);
        assertEquals(View.GONE, row(rv, 0, R.id.cb_cart_item_discount).getVisibility());
        tick(rv, 0, R.id.cb_cart_item);
        assertEquals(View.VISIBLE, row(rv, 0, R.id.cb_cart_item_discount).getVisibility());
        tick(rv, 0, R.id.cb_cart_item_discount);
        idleUntil("discount", () -> text(cart, R.id.tv_discount_goods_num).equals("1"));
        assertEquals("$7080", rowText(rv, 0, R.id.tv_discount_price));
        assertEquals("-41", rowText(rv, 0, R.id.tv_retreat_point_new));
        assertEquals(cart.getResources().getColor(R.color.red), ((TextView) row(rv, 0, R.id.tv_discount_price)).getCurrentTextColor());
        assertEquals("$ 7080", text(cart, R.id.tv_discount_total_sum));
        assertEquals("$ 7080", text(cart, R.id.tv_total_amount));
        tick(rv, 0, R.id.cb_cart_item_discount);
        idleUntil("stock price again", () -> text(cart, R.id.tv_discount_goods_num).equals("0"));
        assertEquals("$7200", rowText(rv, 0, R.id.tv_discount_price));
        assertEquals("$ 7200", text(cart, R.id.tv_total_amount));
    }

    @Test
    public void editModeDeletesTickedRowsDownToTheLast() {
        ShoppingCartActivityJP cart = openCart();
        RecyclerView rv = list(cart);
        click(cart.findViewById(R.id.tv_edit_right));
        assertEquals("完成", text(cart, R.id.tv_edit_right));
        assertEquals(View.GONE, cart.findViewById(R.id.btn_settlement).getVisibility());
        click(cart.findViewById(R.id.tv_delete_car));
        assertEquals("请选择删除商品", toast());
        tick(rv, 1, R.id.cb_cart_item);
        click(cart.findViewById(R.id.tv_delete_car));
        idleUntil("two rows", () -> rows(rv) == 2);
        assertEquals("已删除1粒", toast());
        assertEquals("证书号: 2200023757", rowText(rv, 1, R.id.tv_certificate_no));
        assertEquals(2, serverCart().size());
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
        click(cart.findViewById(R.id.btn_settlement));
        assertEquals("请选择结算商品", toast());
        tick(rv, 0, R.id.cb_cart_item);
        tick(rv, 2, R.id.cb_cart_item);
        click(cart.findViewById(R.id.btn_settlement));
        Dialog ask = dialog();
        assertEquals("您选择的商品有1粒在hk,1粒在ind", text(ask, R.id.tv_dialog_message));
        click(ask.findViewById(R.id.tv_dialog_positive));
        idleUntil("reply", () -> dialog() != ask && dialog() instanceof CartTipsDialog);
        assertEquals("下单成功: 2粒, 合计$10500", text(dialog(), R.id.tv_dialog_message));
        assertEquals(1, serverCart().size());
        assertEquals(15, serverOrders().size());
        assertEquals("7200", serverOrders().get(13).get("endsaleprice").getAsString());
        assertEquals("IND", serverOrders().get(14).get("address").getAsString());
        click(dialog().findViewById(R.id.tv_dialog_negtive));
        assertEquals(MyOrderActivityJP.class.getName(), next(cart).getComponent().getClassName());
    }

    private static RecyclerView tab(MyOrderActivityJP a, String state, int rows) {
        RecyclerView[] found = new RecyclerView[1];
        idleUntil("tab " + state + " with " + rows + " rows", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (state.equals(f.getArguments().getString("name")) && f.getView() != null) {
                    found[0] = (RecyclerView) f.getView().findViewById(R.id.rv_list);
                }
            }
            return found[0] != null && rows(found[0]) == rows;
        });
        return found[0];
    }

    private static int pageRequests(int page, String state) {
        synchronized (StubServer.seen) {
            return (int) StubServer.seen.stream().filter(l -> l.matches(".*s_pageindex=" + page + "[,}].*")
                    && l.matches(".*s_state=" + state + "[,}].*")).count();
        }
    }

    private static String total(RecyclerView rv) {
        return ((TextView) ((View) rv.getParent().getParent().getParent()).findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void ordersListByStateWithTotalsAndDueNotice() {
        loginJp();
        MyOrderActivityJP orders = Robolectric.buildActivity(MyOrderActivityJP.class).setup().get();
        idleUntil("notice", () -> shown(TipsSingleDialog.class) != null);
        assertEquals("您有1笔订单将在3天内到期,请及时付款", text(shown(TipsSingleDialog.class), R.id.tv_dialog_message));
        RecyclerView notDue = tab(orders, "10", 10);
        assertEquals("21250", total(notDue));
        assertEquals("未到期", rowText(notDue, 0, R.id.tv_d_state));
        View item = row(notDue, 1, R.id.ll_order_list_item);
        click(item);
        assertEquals(orders.getResources().getColor(R.color.main_background),
                ((ColorDrawable) row(notDue, 1, R.id.ll_order_list_item).getBackground()).getColor());
        click(orders.findViewById(R.id.ll_yddq));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tv_yddq_line).getVisibility());
        assertEquals("7250", total(tab(orders, "4", 2)));
        click(orders.findViewById(R.id.ll_ywc));
        RecyclerView done = tab(orders, "6", 1);
        assertEquals("已完成", rowText(done, 0, R.id.tv_d_state));
        assertEquals(View.GONE, ((View) done.getParent().getParent().getParent()).findViewById(R.id.ll_total_price).getVisibility());
        click(orders.findViewById(R.id.ll_qbdd));
        RecyclerView all = tab(orders, "12", 10);
        showAll(all);
        tab(orders, "12", 13);
    }

    @Test
    public void orderPagesKeepRowsOnAnEmptyPageAndTotalEveryRow() throws Exception {
        serverOrders().get(0).addProperty("duedate", java.time.LocalDate.now().plusDays(40).toString());
        loginJp();
        MyOrderActivityJP orders = Robolectric.buildActivity(MyOrderActivityJP.class).setup().get();
        idleUntilToast("暂无即将到期的订单");
        RecyclerView notDue = tab(orders, "10", 10);
        showAll(notDue);
        idleUntil("empty page 2 ends the list", () -> {
            showAll(notDue);
            RecyclerView.ViewHolder footer = notDue.findViewHolderForAdapterPosition(10);
            return footer != null && ((TextView) footer.itemView).getText().toString().equals("没有更多数据");
        });
        assertEquals(1, pageRequests(2, "10"));
        View page = (View) notDue.getParent().getParent().getParent();
        assertEquals(10, rows(notDue));
        assertEquals(View.VISIBLE, page.findViewById(R.id.swipeLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("21250", total(notDue));
        JsonObject extra = serverOrders().get(1).deepCopy();
        extra.addProperty("endsaleprice", "999");
        serverOrders().add(extra);
        pull((SwipeRefreshLayout) page.findViewById(R.id.swipeLayout));
        idleUntil("page 1 again", () -> pageRequests(1, "10") == 2);
        showAll(notDue);
        tab(orders, "10", 11);
        assertEquals("22249", total(notDue));
    }

    @Test
    public void profileShowsMemberAndLogoutEndsTheSession() {
        loginJp();
        String token = AccountHelperJP.userInfo.getToken();
        UserInfoActivityJP info = Robolectric.buildActivity(UserInfoActivityJP.class).setup().get();
        assertEquals("个人资料", text(info, R.id.tv_title));
        assertEquals("jp1001", text(info, R.id.tv_userid));
        assertEquals("09012345678", text(info, R.id.tv_phone));
        assertEquals("佐藤", text(info, R.id.tv_contacts));
        assertEquals("sato@jp.example", text(info, R.id.tv_mailbox));
        assertEquals("佐藤宝石", text(info, R.id.tv_corporate_name));
        assertEquals("东京都台东区1-2-3", text(info, R.id.tv_company_address));
        click(info.findViewById(R.id.tv_logout));
        assertNull(AccountHelperJP.userInfo);
        assertEquals("", AccountHelperJP.getUserName(info).get(AccountHelperJP.sname));
        assertEquals(LoginActivityJP.class.getName(), next(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
        idleUntilToast("已退出登录");
        StubServer.Req req = new StubServer.Req();
        req.form.put("token", token);
        assertNull(Accounts.jp(req));
    }
}
