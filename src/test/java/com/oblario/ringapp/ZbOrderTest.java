package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblario.ringapp.activity.CheckOrderActivity;
import com.oblario.ringapp.activity.ShoppingCartActivityZB;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.Accounts;

/** ZB cart and cart tab, checkout, addresses and orders. */
public class ZbOrderTest extends AppTestBase {

    private Accounts.ZbMember member;

    @Before
    public void logIn() {
        loginZb();
        member = Accounts.zbMembers.get(ZB_USER);
        CheckOrderActivity.oAddress = null;
    }

    /** The screen the activity started, set up. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = next(from);
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity launcher() {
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
        rv.scrollToPosition(i);
        idle();
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private static void waitRows(RecyclerView rv, int n) {
        idleUntil(n + " rows", () -> rv.getAdapter().getItemCount() == n);
    }

    private static List<JsonObject> rows(String kind, Accounts.ZbMember m) {
        return kind.equals("d") ? m.cartDiamonds : m.cartRings;
    }

    private ShoppingCartActivityZB openCart() {
        Activity from = launcher();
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
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.item_text_invalid).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.cb_cart_item).getVisibility());
        assertEquals("经典六爪", text(row(rv, 2), R.id.tv_ring_name));

        click(cart.findViewById(R.id.btn_settlement));
        assertEquals("请选择结算商品", toast());
        click(row(rv, 0).findViewById(R.id.cb_cart_item));
        click(row(rv, 2).findViewById(R.id.cb_cart_item));
        assertEquals("¥ 13600.00", text(root, R.id.tv_total_amount));
        click(cart.findViewById(R.id.checkbox_all));
        assertEquals("¥ 23200.00", text(root, R.id.tv_total_amount));
        click(cart.findViewById(R.id.checkbox_all));
        assertEquals("¥ 0.00", text(root, R.id.tv_total_amount));

        click(cart.findViewById(R.id.tv_edit_right));
        assertEquals("完成", text(root, R.id.tv_edit_right));
        click(cart.findViewById(R.id.tv_delete_car));
        assertEquals("请选择删除商品", toast());
        click(row(rv, 2).findViewById(R.id.cb_cart_item));
        click(cart.findViewById(R.id.tv_delete_car));
        idleUntilToast("删除成功");
        waitRows(rv, 3);
        assertEquals(1, member.cartRings.size());
        click(cart.findViewById(R.id.tv_clear_invalid_car));
        idleUntilToast("已清除2件失效商品");
        waitRows(rv, 1);
        assertEquals("cd1", member.cartDiamonds.get(0).get("Guid").getAsString());
    }
}
