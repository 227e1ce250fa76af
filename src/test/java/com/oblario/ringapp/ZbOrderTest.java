/*
 * Robolectric tests walk the ZB cart, the cart tab, checkout, the address lists and editor, and
 * the orders screen against StubServer, checking both the views and the member's stub data
 * afterwards. Each test logs in, keeps the member's stub record in member, and clears the static
 * CheckOrderActivity.oAddress so no address picked earlier carries over. Screens are reached by
 * letting one activity start them and then building the started activity from that intent. Lists
 * are read through helpers that scroll a row into place before reading it, and a pull helper fires
 * the refresh listener directly.
 */
package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.oblario.ringapp.activity.AddressActivity;
import com.oblario.ringapp.activity.AddressEditActivity;
import com.oblario.ringapp.activity.CheckOrderActivity;
import com.oblario.ringapp.activity.HomeActivity;
import com.oblario.ringapp.activity.MyOrderActivityZB;
import com.oblario.ringapp.activity.SelectAddressActivity;
import com.oblario.ringapp.activity.ShoppingCartActivityZB;
import com.oblario.ringapp.activity.UserInfoActivityZB;
import com.oblario.ringapp.fragment.ShoppingCartFragment2;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.view.AddressPickerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import stubserver.Accounts;
import stubserver.StubServer;

/** ZB cart and cart tab, checkout, addresses and orders. */
public class ZbOrderTest extends AppTestBase {

    /**
     * The logged-in member's stub record; tests read and edit its carts, addresses and orders
     * directly.
     */
    private Accounts.ZbMember member;

    @Before
    public void logIn() {
        loginZb();
        member = Accounts.zbMembers.get(ZB_USER);
        // Static on CheckOrderActivity, so it is reset before each test.
        CheckOrderActivity.oAddress = null;
    }

    /** The screen the activity started, set up. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = next(from);
        // Names the source when nothing was started, before the class check would fail on a null
        // intent.
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity launcher() {
        // A bare activity for the static show helpers to start screens from, so tests need not
        // pass through the home screen.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.rv_list);
    }

    /** The row view at position i, laid out. */
    private static View row(RecyclerView rv, int i) {
        // A row exists only once scrolled into view and laid out; findViewByPosition returns null
        // otherwise.
        rv.scrollToPosition(i);
        idle();
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private static void waitRows(RecyclerView rv, int n) {
        // Counts every adapter item, including a paged list's footer; data gives the data rows
        // alone.
        idleUntil(n + " rows", () -> rv.getAdapter().getItemCount() == n);
    }

    /** The rows of a paged list, without its footer. */
    private static int data(RecyclerView rv) {
        // E.g. ten orders plus a load-more footer give 10 here but 11 adapter items; the footer is
        // then row 10.
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    /** What a pull on the list does: the spinner turns and the listener runs. */
    private static void pull(View root) throws Exception {
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeLayout);
        // SwipeRefreshLayout has no public way to fire its listener, so the private field is read
        // by reflection; refreshing is set first, as a real pull would, so tests can check that
        // the screen stops the spinner.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for the alert with this title and taps its button. */
    private static void answer(String title, int button) {
        // Dialogs appear after asynchronous responses, so this polls until the newest alert
        // carries the title, then presses the button and idles so its action runs.
        idleUntil("dialog " + title, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Linear search of the stub addresses by Guid; null when absent.
     */
    private JsonObject address(String guid) {
        for (JsonObject a : member.addresses) {
            if (a.get("Guid").getAsString().equals(guid)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Linear search of the stub orders by OrderNo; null when absent.
     */
    private JsonObject order(String no) {
        for (JsonObject o : member.orders) {
            if (o.get("OrderNo").getAsString().equals(no)) {
                return o;
            }
        }
        return null;
    }

    /** The order list of page i of the orders screen, once its fragment shows. */
    private static RecyclerView tab(MyOrderActivityZB orders, int i) {
        // Pager pages carry the FragmentPagerAdapter tag built from the pager id and page index;
        // the wait covers both the fragment's creation and its view.
        String tag = "android:switcher:" + R.id.vp_book_mall + ":" + i;
        idleUntil("tab " + i, () -> {
            Fragment f = orders.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return list(orders.getSupportFragmentManager().findFragmentByTag(tag).getView());
    }

    /** Opens the area picker once the areas are in, and picks province, city and district. */
    private static void pickArea(Activity edit, String... names) {
        // A one-element array lets the polling lambda hand the picker out.
        AddressPickerView[] picker = {null};
        idleUntil("areas", () -> {
            // The area list fills only after the areas load, so each poll opens the picker, checks
            // the list in its second child, and dismisses it to try again while the list is empty.
            click(edit.findViewById(R.id.tv_address_area));
            picker[0] = popup().getContentView().findViewById(R.id.apvAddress);
            if (((ListView) picker[0].getChildAt(1)).getAdapter().getCount() > 0) {
                return true;
            }
            popup().dismiss();
            return false;
        });
        ListView lv = (ListView) picker[0].getChildAt(1);
        // Each name is looked up in the same list, which holds the next level after a pick; a name
        // not in the list runs the index past the end and throws.
        for (String name : names) {
            int i = 0;
            while (!name.equals(lv.getAdapter().getItem(i))) {
                i++;
            }
            lv.performItemClick(null, i, i);
        }
        // Tapped after the last pick to close the picker, after which the area text reads the
        // three picked names.
        click(((ViewGroup) picker[0].getChildAt(0)).getChildAt(1));
    }


    private ShoppingCartActivityZB openCart() {
        Activity from = launcher();
        // The stub cart has four rows.
        ShoppingCartActivityZB.show(from);
        ShoppingCartActivityZB cart = open(from, ShoppingCartActivityZB.class);
        waitRows(list(cart.getWindow().getDecorView()), 4);
        return cart;
    }

    @Test
    public void cartListsMarksSumsAndDeletes() {
        ShoppingCartActivityZB cart = openCart();
        View root = cart.getWindow().getDecorView();
        RecyclerView rv = list(root);
        assertTrue(text(row(rv, 0), R.id.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green).startsWith("ROUND 0.50 D VS1"));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.cb_cart_item).getVisibility());
        // Row 1 is an invalid item: it shows the invalid label and hides its checkbox, so it
        // cannot be ticked.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.item_text_invalid).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.cb_cart_item).getVisibility());
        assertEquals("经典六爪", text(row(rv, 2), R.id.tv_ring_name));

        // Settling with nothing ticked is refused by toast.
        click(cart.findViewById(R.id.btn_settlement));
        assertEquals("请选择结算商品", toast());
        click(row(rv, 0).findViewById(R.id.cb_cart_item));
        click(row(rv, 2).findViewById(R.id.cb_cart_item));
        // Rows 0 and 2 are the valid diamond and ring: 12600.00 + 1000.00 = 13600.00, the same
        // totals checkout shows later.
        assertEquals("¥ 13600.00", text(root, R.id.tv_total_amount));
        // Select-all ticks only valid rows, so the total stays 13600.00; a second tap unticks all,
        // back to 0.00.
        click(cart.findViewById(R.id.checkbox_all));
        assertEquals("¥ 13600.00", text(root, R.id.tv_total_amount));
        click(cart.findViewById(R.id.checkbox_all));
        assertEquals("¥ 0.00", text(root, R.id.tv_total_amount));

        // Edit mode changes the title button and turns the bar into delete actions, which refuse
        // to delete with nothing ticked.
        click(cart.findViewById(R.id.tv_edit_right));
        assertEquals("完成", text(root, R.id.tv_edit_right));
        click(cart.findViewById(R.id.tv_delete_car));
        assertEquals("请选择删除商品", toast());
        click(row(rv, 0).findViewById(R.id.cb_cart_item));
        click(row(rv, 2).findViewById(R.id.cb_cart_item));
        // Deleting rows 0 and 2 leaves cd2 and cr2 as the first stub cart items.
        click(cart.findViewById(R.id.tv_delete_car));
        idleUntilToast("删除成功");
        waitRows(rv, 2);
        assertEquals("cd2", member.cartDiamonds.get(0).get("Guid").getAsString());
        assertEquals("cr2", member.cartRings.get(0).get("Guid").getAsString());
        // Clearing invalid goods empties both stub carts; the empty reload reports no data and
        // leaves no rows.
        click(cart.findViewById(R.id.tv_clear_invalid_car));
        idleUntilToast("没有数据");
        assertTrue(member.cartDiamonds.isEmpty() && member.cartRings.isEmpty());
        idle();
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void cartTabSettlesTickedRowsAndEmptiesWithoutStaleRowsOrSpinner() throws Exception {
        // The same cart as ShoppingCartFragment2 inside the home screen's tab bar.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.ll_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("购物车".equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                click(tabs.getChildAt(i));
            }
        }
        View root = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment2) {
                root = f.getView();
            }
        }
        RecyclerView rv = list(root);
        waitRows(rv, 4);
        click(row(rv, 0).findViewById(R.id.cb_cart_item));
        click(row(rv, 2).findViewById(R.id.cb_cart_item));
        assertEquals("¥ 13600.00", text(root, R.id.tv_total_amount));
        click(root.findViewById(R.id.btn_settlement));
        assertEquals(CheckOrderActivity.class.getName(), next(home).getComponent().getClassName());

        click(root.findViewById(R.id.tv_edit_right));
        // Rows 0 and 2 are still ticked from before edit mode, so the delete goes through without
        // new ticks.
        click(root.findViewById(R.id.tv_delete_car));
        idleUntilToast("删除成功");
        waitRows(rv, 2);
        click(root.findViewById(R.id.tv_clear_invalid_car));
        idleUntilToast("没有数据");
        idle();
        assertEquals(0, rv.getChildCount());
        // With the cart empty, a pull must still request the cart again and then stop the spinner.
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeLayout);
        int loads = requests("/GetCartInfo/");
        pull(root);
        idleUntil("reload", () -> requests("/GetCartInfo/") > loads);
        idleUntil("spinner stops", () -> !swipe.isRefreshing());
    }

    @Test
    public void checkoutOrdersTickedRowsWithChosenTakeTypeAndAddress() {
        ShoppingCartActivityZB cart = openCart();
        RecyclerView rv = list(cart.getWindow().getDecorView());
        click(row(rv, 0).findViewById(R.id.cb_cart_item));
        click(row(rv, 2).findViewById(R.id.cb_cart_item));
        click(cart.findViewById(R.id.btn_settlement));
        // The controller is kept so checkout can be resumed after the address pick.
        ActivityController<CheckOrderActivity> ctrl = Robolectric.buildActivity(CheckOrderActivity.class, next(cart)).setup();
        CheckOrderActivity check = ctrl.get();
        View root = check.getWindow().getDecorView();
        // The default address and company load asynchronously.
        idleUntil("address and company", () -> text(root, R.id.tv_consignee).equals("收件人 : 张三")
                && text(root, R.id.tv_uint_name).equals("企业名称: 明辉珠宝有限公司"));
        assertEquals("收货地址: 广东省深圳市罗湖区 人民路1号", text(root, R.id.tv_order_address));
        // One diamond at 12600.00 and one ring at 1000.00, the two ticked rows.
        assertEquals("1 12600.00 1 1000.00", text(root, R.id.tv_diamonds_total_count) + " " + text(root, R.id.tv_diamonds_total_price)
                + " " + text(root, R.id.tv_ring_total_count) + " " + text(root, R.id.tv_ring_total_price));
        ImageView thumb = row(list(root), 1).findViewById(R.id.iv_ring_image);
        // Glide keeps the request on the ImageView, so a new target around the same view reads it
        // to see whether the thumbnail finished loading.
        idleUntil("ring thumbnail at checkout", () -> new BitmapImageViewTarget(thumb).getRequest().isComplete());
        // Fees load asynchronously, so the fee popup is reopened until its service fee reads 50
        // and dismissed on each miss.
        idleUntil("mounting fees", () -> {
            click(check.findViewById(R.id.tv_inlay_fee_standard));
            if (text(popup().getContentView(), R.id.tv_service_fee).equals("50")) {
                return true;
            }
            popup().dismiss();
            return false;
        });
        assertEquals(3, ((ViewGroup) popup().getContentView().findViewById(R.id.ll_plan_info)).getChildCount());
        click(popup().getContentView().findViewById(R.id.tv_close));

        // Express delivery hides the company address block and shows the delivery address row.
        click(check.findViewById(R.id.cb_express));
        assertEquals(View.GONE, root.findViewById(R.id.rl_uint_address).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_order_address).getVisibility());
        click(check.findViewById(R.id.rl_order_address));
        SelectAddressActivity select = open(check, SelectAddressActivity.class);
        RecyclerView addresses = list(select.getWindow().getDecorView());
        waitRows(addresses, 2);
        // Row 0, the default, is marked as the current choice; tapping row 1 picks it and closes
        // the list, and checkout shows the new consignee once resumed.
        assertEquals(View.VISIBLE, row(addresses, 0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, row(addresses, 0).findViewById(R.id.tv_default).getVisibility());
        click(row(addresses, 1));
        assertTrue(select.isFinishing());
        ctrl.pause().resume();
        assertEquals("收件人 : 李四", text(root, R.id.tv_consignee));

        // Ordering without a valid phone is refused by toast.
        click(check.findViewById(R.id.tv_add_order));
        assertEquals("请输入正确的手机号", toast());
        type(check, R.id.et_place_order_phone, "13800138000");
        type(check, R.id.et_remarks, "周五前送到");
        click(check.findViewById(R.id.tv_add_order));
        // Accepting the success dialog opens the orders and finishes checkout.
        answer("下单成功,是否查看订单?", DialogInterface.BUTTON_POSITIVE);
        assertEquals(MyOrderActivityZB.class.getName(), next(check).getComponent().getClassName());
        assertTrue(check.isFinishing());
        // The two new orders sit at the head of the stub list in the first state, carrying
        // TakeType 2 after express was chosen, address a2 and the typed remark.
        for (JsonObject o : member.orders.subList(0, 2)) {
            assertEquals("待确认", o.get("OrderStateName").getAsString());
            assertEquals("2", o.get("TakeType").getAsString());
            assertEquals("a2", o.getAsJsonObject("Address").get("Guid").getAsString());
            assertEquals("周五前送到", o.get("Remark").getAsString());
        }
        assertEquals("12600 1000", member.orders.get(0).get("SellRmbPrice").getAsString() + " " + member.orders.get(1).get("SellRmbPrice").getAsString());
        // Ordered goods leave the cart; only cd2 and cr2 remain.
        assertEquals("cd2 cr2", member.cartDiamonds.get(0).get("Guid").getAsString() + " " + member.cartRings.get(0).get("Guid").getAsString());
        assertEquals(2, member.cartDiamonds.size() + member.cartRings.size());
    }

    @Test
    public void addressesAddWithPickedAreaAfterFieldChecks() throws Exception {
        Activity from = launcher();
        // Opened with null as its second argument.
        SelectAddressActivity.show(from, null);
        SelectAddressActivity select = open(from, SelectAddressActivity.class);
        View root = select.getWindow().getDecorView();
        RecyclerView rv = list(root);
        waitRows(rv, 2);
        // Row 0 joins the consignee, phone, and the area names separated by spaces before the
        // street.
        assertEquals("张三 13800138000 广东省 深圳市 罗湖区 人民路1号", text(row(rv, 0), R.id.tv_consignee_name) + " "
                + text(row(rv, 0), R.id.tv_consignee_phone) + " " + text(row(rv, 0), R.id.tv_consignee_address));

        click(select.findViewById(R.id.tv_add_address));
        AddressEditActivity edit = open(select, AddressEditActivity.class);
        assertEquals("新增收货地址", text(edit.getWindow().getDecorView(), R.id.tv_title));
        // Each step saves, expects the refusal for the first empty field, then fills it, so the
        // checks run in form order; the field id rides as a string in the table and is parsed
        // back.
        String[][] steps = {{"收货人不能为空", R.id.et_consignee_name + "", "王五"},
                {"请输入正确的手机号", R.id.et_consignee_phone + "", "13700137000"}};
        for (String[] step : steps) {
            click(edit.findViewById(R.id.tv_save));
            assertEquals(step[0], toast());
            type(edit, Integer.parseInt(step[1]), step[2]);
        }
        click(edit.findViewById(R.id.tv_save));
        assertEquals("省市区不能为空", toast());
        pickArea(edit, "广东省", "深圳市", "福田区");
        assertEquals("广东省 深圳市 福田区", text(edit.getWindow().getDecorView(), R.id.tv_address_area));
        click(edit.findViewById(R.id.tv_save));
        assertEquals("详细地址不能为空", toast());
        type(edit, R.id.et_consignee_address_info, "福华路3号");
        // The default box is ticked, so the saved address is appended third with its area ids and
        // IsDefault 1, and the former default a1 drops to 0.
        click(edit.findViewById(R.id.ck_default));
        click(edit.findViewById(R.id.tv_save));
        idleUntilToast("保存成功");
        assertTrue(edit.isFinishing());
        JsonObject added = member.addresses.get(2);
        assertEquals("王五 44 4403 440304 福田区 1", added.get("ReceiveName").getAsString() + " " + added.get("ProvinceId").getAsString()
                + " " + added.get("CityId").getAsString() + " " + added.get("CountyId").getAsString() + " "
                + added.get("CountyName").getAsString() + " " + added.get("IsDefault").getAsString());
        assertEquals("0", address("a1").get("IsDefault").getAsString());
    }

    @Test
    public void profileAddressesOpenTheTappedAddressAndSaveItUnderItsId() throws Exception {
        UserInfoActivityZB profile = Robolectric.buildActivity(UserInfoActivityZB.class).setup().get();
        click(profile.findViewById(R.id.rl_update_address));
        AddressActivity addresses = open(profile, AddressActivity.class);
        View root = addresses.getWindow().getDecorView();
        assertEquals("收货地址", text(root, R.id.tv_title));
        RecyclerView rv = list(root);
        waitRows(rv, 2);
        // Tapping row 1's address block opens the editor prefilled with that address and its area.
        click(row(rv, 1).findViewById(R.id.rl_s_address));
        AddressEditActivity change = open(addresses, AddressEditActivity.class);
        assertEquals("编辑收货地址", text(change.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("浙江省 杭州市 西湖区", text(change.getWindow().getDecorView(), R.id.tv_address_area));
        type(change, R.id.et_consignee_phone, "13911112222");
        type(change, R.id.et_consignee_address_info, "文三路9号");
        // Saving edits a2 in place, so the count stays 2, and keeps the prefilled county id;
        // oAddress stays null since no checkout took part.
        click(change.findViewById(R.id.tv_save));
        idleUntilToast("保存成功");
        assertEquals(2, member.addresses.size());
        assertEquals("13911112222 文三路9号 330106", address("a2").get("Receivephone").getAsString() + " "
                + address("a2").get("MemberAddress").getAsString() + " " + address("a2").get("CountyId").getAsString());
        assertNull(CheckOrderActivity.oAddress);
        // The list shows the change only after a pull.
        pull(root);
        idleUntil("changed row", () -> text(row(rv, 1), R.id.tv_consignee_address).endsWith(" 文三路9号"));
        assertEquals("13911112222", text(row(rv, 1), R.id.tv_consignee_phone));
    }

    @Test
    public void ordersCancelAndConfirmMoveToTheirTabs() throws Exception {
        Activity from = launcher();
        // Opens the orders screen on page 1, whose tab underline is visible.
        MyOrderActivityZB.show(from, 1);
        MyOrderActivityZB orders = open(from, MyOrderActivityZB.class);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tv_to_be_confirmed_line).getVisibility());
        RecyclerView confirming = tab(orders, 1);
        idleUntil("to confirm", () -> data(confirming) == 3);
        View first = row(confirming, 0);
        assertEquals("订单号: D2024030101 取消订单", text(first, R.id.tv_order_no) + " " + text(first, R.id.tv_confirm_received));
        // On this tab the row's action button cancels after a confirm dialog; the looper is
        // advanced 600 ms before the row is expected to leave the list.
        click(first.findViewById(R.id.tv_confirm_received));
        answer("确定要取消订单嘛?", DialogInterface.BUTTON_POSITIVE);
        idleUntilToast("订单已取消");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        idleUntil("cancelled order gone", () -> data(confirming) == 2);
        assertEquals("已取消", order("D2024030101").get("OrderStateName").getAsString());
        click(orders.findViewById(R.id.ll_cancelled));
        RecyclerView cancelled = tab(orders, 4);
        idleUntil("cancelled tab", () -> data(cancelled) == 2);
        assertEquals("订单号: D2024030101", text(row(cancelled, 0), R.id.tv_order_no));
        // Cancelled orders hide their action row.
        assertEquals(View.GONE, row(cancelled, 0).findViewById(R.id.rl_confirm_received).getVisibility());

        click(orders.findViewById(R.id.ll_to_be_received));
        RecyclerView receiving = tab(orders, 2);
        idleUntil("to receive", () -> data(receiving) == 2);
        View ring = row(receiving, 1);
        assertEquals("皇冠四爪 确认收货", text(ring, R.id.tv_ring_name) + " " + text(ring, R.id.tv_confirm_received));
        // On the to-receive tab the same button confirms receipt without a dialog.
        click(ring.findViewById(R.id.tv_confirm_received));
        idleUntilToast("已确认收货");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        idleUntil("received order gone", () -> data(receiving) == 1);
        click(orders.findViewById(R.id.ll_goods_received));
        RecyclerView received = tab(orders, 3);
        // The received tab is pulled so it refetches and shows the newly received order first.
        pull((View) received.getParent());
        idleUntil("received tab", () -> data(received) == 10 && text(row(received, 0), R.id.tv_ring_name).equals("皇冠四爪"));
        assertEquals("已收货", order("R2024021801").get("OrderStateName").getAsString());
    }

    @Test
    public void ordersPageNewestFirstAndAnEmptyLastPageKeepsTheList() {
        Activity from = launcher();
        MyOrderActivityZB.show(from, 0);
        MyOrderActivityZB orders = open(from, MyOrderActivityZB.class);
        RecyclerView all = tab(orders, 0);
        // Ten orders per page, newest first; reaching position 10, the footer, fetches the second
        // page with six more.
        idleUntil("first page", () -> data(all) == 10);
        assertEquals("订单号: D2024030101", text(row(all, 0), R.id.tv_order_no));
        assertEquals("订单号: D2023090101", text(row(all, 9), R.id.tv_order_no));
        row(all, 10);
        idleUntil("second page", () -> data(all) == 16);
        assertEquals("订单号: D2023030101", text(row(all, 15), R.id.tv_order_no));

        click(orders.findViewById(R.id.ll_goods_received));
        RecyclerView received = tab(orders, 3);
        idleUntil("received", () -> data(received) == 10);
        // Here the next page is empty: the footer shows its no-more text while the ten rows, the
        // list and the hidden empty view all stay.
        row(received, 10);
        idleUntil("empty page answered", () -> "没有更多数据".equals(((TextView) row(received, 10)).getText().toString()));
        View page = (View) received.getParent().getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.swipeLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(10, data(received));
    }

    @Test
    public void ordersShowColourStonesAndStopSpinningWhenAPageFails() throws Exception {
        // Marks the newest order DiamondType 1 so its row uses the colour-stone layout.
        order("D2024030101").addProperty("DiamondType", "1");
        Activity from = launcher();
        MyOrderActivityZB.show(from, 0);
        MyOrderActivityZB orders = open(from, MyOrderActivityZB.class);
        RecyclerView all = tab(orders, 0);
        idleUntil("first page", () -> data(all) == 10);
        View colour = row(all, 0);
        assertEquals(View.VISIBLE, colour.findViewById(R.id.rl_lay_color_diamonds).getVisibility());
        assertEquals("ROUND 0.52 E VS2 GIA 2201000001 价格: ¥13200.00", text(colour,
                R.id.tv_c_d_shape_carat_color_clear_polishing_symmetric_fluorescence).trim() + " "
                + text(colour, R.id.tv_certificate_c_d) + " " + text(colour, R.id.tv_certificate_no_c_d)
                + " " + text(colour, R.id.tv_c_d_price));

        // From now on the order route throws, so the next page fails and the footer offers a
        // retry; a failing refresh must still stop the spinner.
        StubServer.route("/DiamondBusiness/Diamond/GetMemberOrderInfo/", req -> {
            throw new IllegalStateException("down");
        });
        row(all, 10);
        idleUntil("failed page", () -> "加载失败，点击重试".equals(((TextView) row(all, 10)).getText().toString()));
        View page = (View) all.getParent().getParent();
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeLayout);
        pull(page);
        idleUntil("failed refresh", () -> !swipe.isRefreshing());
        // With no logged-in user the spinner is already off when pull returns.
        AccountHelperZB.userInfo = null;
        pull(page);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void selectAllChecksOutOnlyValidGoods() throws Exception {
        ShoppingCartActivityZB cart = openCart();
        // Select-all ticks only the valid rows, so checkout gets one diamond and one ring.
        click(cart.findViewById(R.id.checkbox_all));
        click(cart.findViewById(R.id.btn_settlement));
        CheckOrderActivity check = open(cart, CheckOrderActivity.class);
        View root = check.getWindow().getDecorView();
        assertEquals("1 12600.00 1 1000.00", text(root, R.id.tv_diamonds_total_count) + " " + text(root, R.id.tv_diamonds_total_price)
                + " " + text(root, R.id.tv_ring_total_count) + " " + text(root, R.id.tv_ring_total_price));
        idleUntil("address", () -> CheckOrderActivity.oAddress != null);
        type(check, R.id.et_place_order_phone, "13800138000");
        click(check.findViewById(R.id.tv_add_order));
        // Declining the dialog still leaves the order placed: only cd2 and cr2 stay in the cart.
        answer("下单成功,是否查看订单?", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("cd2 cr2", member.cartDiamonds.get(0).get("Guid").getAsString() + " "
                + member.cartRings.get(0).get("Guid").getAsString());
    }
}
