package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblario.ringapp.activity.DiamondWhiteSelectActivityJP;
import com.oblario.ringapp.activity.WhiteDiamondsListActivityJP;
import com.oblario.ringapp.base.bean.DiamondBeanJP.MsgdataBean.RowsBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** JP white-diamond search and list, add to cart, stone photo, notice board. */
public class JpStockTest extends AppTestBase {

    private static DiamondWhiteSelectActivityJP openSearch() {
        loginJp();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DiamondWhiteSelectActivityJP.show(from);
        return Robolectric.buildActivity(DiamondWhiteSelectActivityJP.class, next(from)).setup().get();
    }

    private static void tap(Activity a, int... ids) {
        for (int id : ids) {
            click(a.findViewById(id));
        }
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Confirms the search with the given button and opens the list it starts. */
    private static WhiteDiamondsListActivityJP confirm(Activity search, int button) {
        int before = requests("action=aquerystock");
        tap(search, button);
        WhiteDiamondsListActivityJP list = Robolectric.buildActivity(WhiteDiamondsListActivityJP.class,
                next(search)).setup().get();
        idleUntil("stock query", () -> requests("action=aquerystock") > before);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<RowsBean> rows(Activity list) {
        return ((BaseQuickAdapter<RowsBean, ?>) ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    private static View row(Activity list, int listId, int position) {
        RecyclerView rv = list.findViewById(listId);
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
        WhiteDiamondsListActivityJP list = confirm(search, R.id.tv_right);
        assertEquals("筛选: 形状:圆形,梨形;颜色:D,E;净度:VVS1,VS1;切工:EX;抛光:EX;对称:EX;0.30~0.99;地址:HK;",
                text(list.getWindow().getDecorView(), R.id.tv_select_condition));
        idleUntil("page 1", () -> rows(list).size() == 25);
        assertEquals(1, requests("s_adr=HK"));
        assertTrue(Arrays.asList("圆形", "梨形").contains(text(row(list, R.id.rv_list, 0), R.id.item_tv_d_shape)));
        row(list, R.id.rv_list, 25);
        idleUntil("page 2", () -> rows(list).size() == 32);
        assertEquals(1, requests("page=2"));
        View marker = row(list, R.id.rv_list, 25);
        assertEquals("第2页", text(marker, R.id.tv_page_text));
        assertEquals(View.VISIBLE, marker.findViewById(R.id.tv_page_text).getVisibility());
        for (RowsBean r : rows(list)) {
            assertTrue(r.getDiano(), Arrays.asList("round", "paer").contains(r.getShape())
                    && "DE".contains(r.getColor()) && Arrays.asList("VVS1", "VS1").contains(r.getClarity())
                    && (r.getCut() + r.getPolish() + r.getSymmetry()).equals("EXEXEX") && r.getAddress().equals("HK")
                    && Double.parseDouble(r.getCarat()) >= 0.30 && Double.parseDouble(r.getCarat()) <= 0.99);
        }
    }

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
        assertSorted(rows(list), false, false);
        int[][] clicks = {{R.id.rl_sale_back, 0, 1}, {R.id.rl_carat, 1, 0}, {R.id.rl_carat, 1, 1}};
        for (int[] c : clicks) {
            String first = rows(list).get(0).getDiano();
            tap(list, c[0]);
            idleUntil("sorted", () -> !rows(list).get(0).getDiano().equals(first));
            assertSorted(rows(list), c[1] == 1, c[2] == 1);
            assertEquals("" + Double.parseDouble(rows(list).get(0).getCarat()), text(row(list, R.id.rv_list, 0), R.id.item_tv_carat));
        }
        row(list, R.id.rv_list, 25);
        idleUntil("page 2", () -> rows(list).size() >= 50);
        idle();
        assertEquals(50, rows(list).size());
        assertSorted(rows(list), true, true);
    }
}
