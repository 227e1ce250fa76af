/*
 * Collects white-diamond search criteria from a form of toggle chips and number boxes, then opens
 * a result list with them. Each criteria group is an ArrayList of string values. The chip click
 * handlers add a value to its list or remove it, and repaint the chip green when it is selected
 * and white when it is not. A separate handler for the three-item chips rewrites the cut,
 * polishing and symmetry lists together. The carat range comes either from two edit boxes or from
 * a drop-down of fixed ranges that fills both boxes. On confirm the boxes are checked and copied
 * into shared fields, and showtCondition packs everything into a DiamondWhiteConditionBeanZB with
 * a readable summary before calling WhiteDiamondsListActivityZB.show.
 */
package com.oblario.ringapp.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.activity.WhiteDiamondsListActivityZB;
import com.oblario.ringapp.base.bean.DiamondWhiteConditionBeanZB;
import com.oblario.ringapp.base.fragments.BaseFragment;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.oblario.ringapp.widget.SimplexToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment holding the whole filter form. Implementing View.OnClickListener lets the
 * ButterKnife-bound onClick below handle the minus, plus and carat-range views. Every other chip
 * gets one of the two anonymous listeners built in initappearance.
 */
public class DiamondWhiteSelectFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Minus button. Each tap lowers the number in et_a_little by one and formats it with
     * decimalFormat.
     */
    @BindView(R.id.tv_reduce)
    TextView tv_reduce;
    /**
     * Plus button. It mirrors tv_reduce and raises et_a_little by one per tap.
     */
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Opens the carat-range popup. It is also the anchor view the popup drops down beneath.
     */
    @BindView(R.id.tv_carat_segment)
    TextView tv_carat_segment;
    /**
     * Lower carat bound. It is typed by the user or filled from the left half of a popup range,
     * and it is read and checked when confirm is pressed.
     */
    @BindView(R.id.et_carat_s)
    EditText et_carat_s;
    /**
     * Upper carat bound, filled from the right half of a popup range. On confirm it becomes
     * s_carat2.
     */
    @BindView(R.id.et_carat_b)
    EditText et_carat_b;
    /**
     * Numeric box stepped by tv_reduce and tv_add or typed directly. On confirm its text is parsed
     * into the field a_little.
     */
    @BindView(R.id.et_a_little)
    EditText et_a_little;
    /**
     * Exchange-rate box. Nothing in this class writes to it; it is only read on confirm, where it
     * is parsed into exchange_rate.
     */
    @BindView(R.id.et_exchange_rate)
    EditText et_exchange_rate;
    /**
     * Current carat popup. showPop_carat replaces it on every call, and closePopupWindow sets it
     * back to null after dismissing it when a range is picked.
     */
    private PopupWindow pop_carat;
    /**
     * Selected shape labels. Each toggle checks contains before adding, so a label appears at most
     * once. The list keeps click order, which is the order the labels later take in the summary
     * string.
     */
    private List<String> appearance_shape = null;// 外观-形状
    /**
     * Selected colour grades, from single letters D to N. It is toggled the same way as the shape
     * list and joined the same way in showtCondition.
     */
    private List<String> appearance_color = null;// 外观-颜色
    private List<String> appearance_purity = null;// 操作-净度
    /**
     * Selected cut grades. Both selectListener toggles and threeItemListener write to it, so a
     * three-item click can replace single-chip choices made earlier.
     */
    private List<String> appearance_cut = null;// 操作-切工
    /**
     * Selected polishing grades. It is written by the same two listeners as the cut list, and with
     * the same rules.
     */
    private List<String> appearance_polishing = null;// 操作-抛光
    /**
     * Selected symmetry grades. It follows the same rules as the cut and polishing lists.
     */
    private List<String> appearance_symmetric = null;// 操作-对称
    private List<String> appearance_fluorescence = null;// 操作-荧光
    /**
     * Milk-tint choices. The value "待查" is also used by the coffee and green lists, but each group
     * has its own list, so the three never clash.
     */
    private List<String> appearance_milk_color = null;// 操作-奶色
    private List<String> appearance_coffee_color = null;// 操作-咖色
    private List<String> appearance_green_color = null;// 操作-绿色
    /**
     * Active three-item level: "3EX", "3VG" or "3GD", "清除" after the clear chip, or empty after
     * reset. It only decides which three-item chip initappearance repaints, and it is not put into
     * the condition bean.
     */
    private String appearance_three_item = "";
    /**
     * Formats stepped values with exactly two decimals. For example, "2" minus one gives "1.00"
     * and "0.5" plus one gives "1.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Selected certificate labs, "GIA" and/or "IGI". showtCondition sends it to the bean through
     * setAppearance_lab rather than under a certificate name.
     */
    private List<String> appearance_certificate = null;// 证书

    /**
     * Lower carat bound as text. The popup sets it directly and confirm overwrites it from
     * et_carat_s, so after confirm it always matches that box or is empty.
     */
    String s_carat1 = "";// 输入框克拉数1
    /**
     * Upper carat bound as text. It pairs with s_carat1, and the summary shows the range only when
     * both are non-empty.
     */
    String s_carat2 = "";// 输入框克拉数2
    /**
     * Parsed value of et_a_little, set on confirm. It falls back to 0 when the box is not numeric,
     * and it reaches the bean through setAdd_a_little.
     */
    double a_little = 0;// 几分钻
    /**
     * Parsed value of et_exchange_rate, set on confirm. Like a_little, it falls back to 0 when the
     * box is not numeric.
     */
    double exchange_rate = 0;// 汇率

    /**
     * Fixed carat ranges offered in the popup, in display order. Each entry is "low-high" with
     * exactly one hyphen, because the row handler splits at the first '-'. For example,
     * "1.00-1.49" fills 1.00 and 1.49 into the two boxes.
     */
    private String[] str_carat = {"0.01-0.03", "0.04-0.07", "0.08-0.14", "0.15-0.17", "0.18-0.22", "0.23-0.29", "0.30-0.39", "0.40-0.49", "0.50-0.69", "0.70-0.89", "0.90-0.99", "1.00-1.49", "1.50-1.99", "2.00-2.99", "3.00-3.99", "4.00-4.99", "5.00-9.99", "10.00-99.99"};

    /**
     * 初始化View
     */
    @Override
    protected void initWidget(View root) {
        // Lets the base fragment finish its own setup before this class builds its lists and looks
        // up views through findView.
        super.initWidget(root);
        // The lists must be allocated before initappearance. Its restore step and every click
        // handler call contains, add, remove or clear on them, and the null defaults would throw
        // NullPointerException. Each initWidget call replaces them with new empty lists, so
        // earlier choices are dropped.
        appearance_shape = new ArrayList<String>();
        appearance_color = new ArrayList<String>();
        appearance_purity = new ArrayList<String>();
        appearance_cut = new ArrayList<String>();
        appearance_polishing = new ArrayList<String>();
        appearance_symmetric = new ArrayList<String>();
        appearance_fluorescence = new ArrayList<String>();
        appearance_milk_color = new ArrayList<String>();
        appearance_coffee_color = new ArrayList<String>();
        appearance_green_color = new ArrayList<String>();
        appearance_certificate = new ArrayList<String>();
        // Looks up every chip, repaints the selected ones from the lists just allocated, and
        // attaches the two listeners.
        initappearance();
    }

    @Override
    protected int getLayoutId() {
        // Form layout inflated by the base fragment. It must contain every id looked up in
        // initappearance, or the casts and setters there fail.
        return R.layout.lay_fragment_diamond_white_select_zb;
    }

    /**
     * Left empty. The form needs no remote data; all state comes from user input and the fixed
     * str_carat table.
     */
    @Override
    protected void loadData() {

    }


    /**
     * ButterKnife sends clicks on these three ids here. Any other id falls through the switch with
     * no effect, since there is no default branch.
     */
    @OnClick({R.id.tv_reduce, R.id.tv_add, R.id.tv_carat_segment})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                // Plays the click animation on the pressed button before its value changes.
                MyAnimationUtils.executeAnimation(tv_reduce);
                // Reads the current text with the spaces trimmed, so a box with only spaces counts
                // as blank and is not parsed.
                String a_little = et_a_little.getText().toString().trim();
                // Only a numeric entry is stepped. Anything else, including a blank box, is
                // replaced by "0" instead of being changed.
                if (StringUtils.isNumeric(a_little)) {
                    // Parsed with default 0 and then lowered by one. For example, "3" becomes
                    // "2.00", and "0.25" becomes "-0.75" because the format keeps the sign.
                    double temp = ConvertUtil.convertToDouble(a_little, 0);
                    et_a_little.setText("" + decimalFormat.format(temp - 1));
                } else {
                    et_a_little.setText("0");
                }
                break;
            case R.id.tv_add:
                // Same as the minus branch but adds one. For example, "2.00" becomes "3.00", and
                // non-numeric text is reset to "0" instead of being stepped.
                MyAnimationUtils.executeAnimation(tv_add);
                String a_little2 = et_a_little.getText().toString().trim();
                if (StringUtils.isNumeric(a_little2)) {
                    double temp = ConvertUtil.convertToDouble(a_little2, 0);
                    et_a_little.setText("" + decimalFormat.format(temp + 1));
                } else {
                    et_a_little.setText("0");
                }
                break;
            case R.id.tv_carat_segment://克拉区间
                // Builds and shows the carat-range drop-down below tv_carat_segment.
                showPop_carat();
                break;
        }
    }

    /**
     * 外观
     */
    private void initappearance() {
        // Reset and confirm are routed through selectListener together with the chips. That
        // listener tells them apart by view id.
        TextView tvReset = (TextView) findView(R.id.tv_reset);// 重置
        TextView tv_determine = (TextView) findView(R.id.tv_determine);// 确定

        // Shape chips are LinearLayouts rather than TextViews. Only their background is changed,
        // so any view type works.
        LinearLayout ll_diamonds_round = (LinearLayout) findView(R.id.ll_diamonds_round);
        LinearLayout ll_diamonds_cushion_shape = (LinearLayout) findView(R.id.ll_diamonds_cushion_shape);
        LinearLayout ll_diamonds_marquise = (LinearLayout) findView(R.id.ll_diamonds_marquise);
        LinearLayout ll_diamonds_pear_shape = (LinearLayout) findView(R.id.ll_diamonds_pear_shape);
        LinearLayout ll_diamonds_princess_square = (LinearLayout) findView(R.id.ll_diamonds_princess_square);
        LinearLayout ll_diamonds_heart_shape = (LinearLayout) findView(R.id.ll_diamonds_heart_shape);
        LinearLayout ll_diamonds_ellipse_shape = (LinearLayout) findView(R.id.ll_diamonds_ellipse_shape);
        LinearLayout ll_diamonds_emerald = (LinearLayout) findView(R.id.ll_diamonds_emerald);
        LinearLayout ll_diamonds_radiant = (LinearLayout) findView(R.id.ll_diamonds_radiant);
        LinearLayout ll_diamonds_triangle = (LinearLayout) findView(R.id.ll_diamonds_triangle);

        TextView tv_color_d = (TextView) findView(R.id.tv_color_d);
        TextView tv_color_e = (TextView) findView(R.id.tv_color_e);
        TextView tv_color_f = (TextView) findView(R.id.tv_color_f);
        TextView tv_color_g = (TextView) findView(R.id.tv_color_g);
        TextView tv_color_h = (TextView) findView(R.id.tv_color_h);
        TextView tv_color_i = (TextView) findView(R.id.tv_color_i);
        TextView tv_color_j = (TextView) findView(R.id.tv_color_j);
        TextView tv_color_k = (TextView) findView(R.id.tv_color_k);
        TextView tv_color_l = (TextView) findView(R.id.tv_color_l);
        TextView tv_color_m = (TextView) findView(R.id.tv_color_m);
        TextView tv_color_n = (TextView) findView(R.id.tv_color_n);

        TextView tv_purity_fl = (TextView) findView(R.id.tv_purity_fl);
        TextView tv_purity_if = (TextView) findView(R.id.tv_purity_if);
        TextView tv_purity_vvs1 = (TextView) findView(R.id.tv_purity_vvs1);
        TextView tv_purity_vvs2 = (TextView) findView(R.id.tv_purity_vvs2);
        TextView tv_purity_vs1 = (TextView) findView(R.id.tv_purity_vs1);
        TextView tv_purity_vs2 = (TextView) findView(R.id.tv_purity_vs2);
        TextView tv_purity_si1 = (TextView) findView(R.id.tv_purity_si1);
        TextView tv_purity_si2 = (TextView) findView(R.id.tv_purity_si2);
        TextView tv_purity_si3 = (TextView) findView(R.id.tv_purity_si3);
        TextView tv_purity_i1 = (TextView) findView(R.id.tv_purity_i1);

        // Three-item chips, one per level plus a clear chip. These four go to threeItemListener
        // instead of selectListener.
        TextView tv_three_item_3ex = (TextView) findView(R.id.tv_three_item_3ex);
        TextView tv_three_item_3vg = (TextView) findView(R.id.tv_three_item_3vg);
        TextView tv_three_item_3gd = (TextView) findView(R.id.tv_three_item_3gd);
        TextView tv_three_item_clear = (TextView) findView(R.id.tv_three_item_clear);

        TextView tv_cut_ex = (TextView) findView(R.id.tv_cut_ex);
        TextView tv_cut_vg = (TextView) findView(R.id.tv_cut_vg);
        TextView tv_cut_gd = (TextView) findView(R.id.tv_cut_gd);
        TextView tv_cut_fr = (TextView) findView(R.id.tv_cut_fr);
        TextView tv_polishing_ex = (TextView) findView(R.id.tv_polishing_ex);
        TextView tv_polishing_vg = (TextView) findView(R.id.tv_polishing_vg);
        TextView tv_polishing_gd = (TextView) findView(R.id.tv_polishing_gd);
        TextView tv_polishing_fr = (TextView) findView(R.id.tv_polishing_fr);
        TextView tv_symmetric_ex = (TextView) findView(R.id.tv_symmetric_ex);
        TextView tv_symmetric_vg = (TextView) findView(R.id.tv_symmetric_vg);
        TextView tv_symmetric_gd = (TextView) findView(R.id.tv_symmetric_gd);
        TextView tv_symmetric_fr = (TextView) findView(R.id.tv_symmetric_fr);
        TextView tv_fluorescence_n = (TextView) findView(R.id.tv_fluorescence_n);
        TextView tv_fluorescence_f = (TextView) findView(R.id.tv_fluorescence_f);
        TextView tv_fluorescence_m = (TextView) findView(R.id.tv_fluorescence_m);
        TextView tv_fluorescence_s = (TextView) findView(R.id.tv_fluorescence_s);
        TextView tv_fluorescence_vs = (TextView) findView(R.id.tv_fluorescence_vs);

        TextView tv_milk_color_not = (TextView) findView(R.id.tv_milk_color_not);
        TextView tv_milk_color_have = (TextView) findView(R.id.tv_milk_color_have);
        TextView tv_milk_color_unknown = (TextView) findView(R.id.tv_milk_color_unknown);
        TextView tv_coffee_color_not = (TextView) findView(R.id.tv_coffee_color_not);
        TextView tv_coffee_color_have = (TextView) findView(R.id.tv_coffee_color_have);
        TextView tv_coffee_color_unknown = (TextView) findView(R.id.tv_coffee_color_unknown);
        TextView tv_green_color_not = (TextView) findView(R.id.tv_green_color_not);
        TextView tv_green_color_have = (TextView) findView(R.id.tv_green_color_have);
        TextView tv_green_color_unknown = (TextView) findView(R.id.tv_green_color_unknown);
        TextView tv_certificate_gia = (TextView) findView(R.id.tv_certificate_gia);
        TextView tv_certificate_igi = (TextView) findView(R.id.tv_certificate_igi);
        // Certificate-number box. showtCondition reads its text again through findView when it
        // builds the bean.
        EditText et_certificate_no = (EditText) findView(R.id.et_certificate_no);

        /**
         * 外观
         */
        if (appearance_shape.contains("圆形")) {
            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_shape.contains("垫形")) {
            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_shape.contains("马眼形")) {
            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_shape.contains("梨形")) {
            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_shape.contains("公主方")) {
            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_shape.contains("心形")) {
            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_shape.contains("椭圆形")) {
            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_shape.contains("祖母绿")) {
            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_shape.contains("雷迪恩")) {
            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_shape.contains("三角形")) {
            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        // Colour restore. Each letter D to N maps to its own chip.
        if (appearance_color.contains("D")) {
            tv_color_d.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_color.contains("E")) {
            tv_color_e.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_color.contains("F")) {
            tv_color_f.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_color.contains("G")) {
            tv_color_g.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_color.contains("H")) {
            tv_color_h.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_color.contains("I")) {
            tv_color_i.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_color.contains("J")) {
            tv_color_j.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_color.contains("K")) {
            tv_color_k.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_color.contains("L")) {
            tv_color_l.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_color.contains("M")) {
            tv_color_m.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_color.contains("N")) {
            tv_color_n.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        if (appearance_purity.contains("FL")) {
            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_purity.contains("IF")) {
            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_purity.contains("VVS1")) {
            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_purity.contains("VVS2")) {
            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_purity.contains("VS1")) {
            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_purity.contains("VS2")) {
            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_purity.contains("SI1")) {
            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_purity.contains("SI2")) {
            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_purity.contains("SI3")) {
            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_purity.contains("I1")) {
            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        // Cut, polishing and symmetry restore. The same four codes EX, VG, GD and FR are looked up
        // in three separate lists, each with its own row of chips.
        if (appearance_cut.contains("EX")) {
            tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_cut.contains("VG")) {
            tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_cut.contains("GD")) {
            tv_cut_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_cut.contains("FR")) {
            tv_cut_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        if (appearance_polishing.contains("EX")) {
            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_polishing.contains("VG")) {
            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_polishing.contains("GD")) {
            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_polishing.contains("FR")) {
            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        if (appearance_symmetric.contains("EX")) {
            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_symmetric.contains("VG")) {
            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_symmetric.contains("GD")) {
            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_symmetric.contains("FR")) {
            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        // The three-item level is a single string, not a list. At most one of the three checks can
        // match, and "清除" or an empty value highlights none of the level chips.
        if (appearance_three_item.equals("3EX")) {
            tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_three_item.equals("3VG")) {
            tv_three_item_3vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_three_item.equals("3GD")) {
            tv_three_item_3gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        // Fluorescence restore. It uses N, F, M, S and VS; contains matches whole strings, so "S"
        // does not match "VS".
        if (appearance_fluorescence.contains("N")) {
            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_fluorescence.contains("F")) {
            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_fluorescence.contains("M")) {
            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_fluorescence.contains("S")) {
            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_fluorescence.contains("VS")) {
            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        // Milk, coffee and green tint restore. Each group has "none", "has" and "待查" chips.
        if (appearance_milk_color.contains("无奶")) {
            tv_milk_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_milk_color.contains("带奶")) {
            tv_milk_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_milk_color.contains("待查")) {
            tv_milk_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        if (appearance_coffee_color.contains("无咖")) {
            tv_coffee_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_coffee_color.contains("带咖")) {
            tv_coffee_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_coffee_color.contains("待查")) {
            tv_coffee_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        if (appearance_green_color.contains("无绿")) {
            tv_green_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_green_color.contains("带绿")) {
            tv_green_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_green_color.contains("待查")) {
            tv_green_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        // Certificate restore for the two lab chips.
        if (appearance_certificate.contains("GIA")) {
            tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_certificate.contains("IGI")) {
            tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        // Single listener for every toggle chip, plus reset and confirm. Each chip case changes
        // the list and the background in the same branch, so the chip colour keeps matching
        // whether its value is in the list.
        View.OnClickListener selectListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    // Toggle pattern used by every chip case below. If the label is present it is
                    // removed and the chip turns white; otherwise it is appended and the chip
                    // turns green. For example, two taps on the round chip leave appearance_shape
                    // as it was.
                    case R.id.ll_diamonds_round:// 圆形
                        if (appearance_shape.contains("圆形")) {
                            appearance_shape.remove("圆形");
                            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("圆形");
                            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_cushion_shape:// 垫形
                        if (appearance_shape.contains("垫形")) {
                            appearance_shape.remove("垫形");
                            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("垫形");
                            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_marquise:// 马眼形
                        if (appearance_shape.contains("马眼形")) {
                            appearance_shape.remove("马眼形");
                            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("马眼形");
                            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_pear_shape:// 梨形
                        if (appearance_shape.contains("梨形")) {
                            appearance_shape.remove("梨形");
                            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("梨形");
                            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_princess_square:// 公主方
                        if (appearance_shape.contains("公主方")) {
                            appearance_shape.remove("公主方");
                            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("公主方");
                            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_heart_shape:// 心形
                        if (appearance_shape.contains("心形")) {
                            appearance_shape.remove("心形");
                            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("心形");
                            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_ellipse_shape:// 椭圆形
                        if (appearance_shape.contains("椭圆形")) {
                            appearance_shape.remove("椭圆形");
                            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("椭圆形");
                            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_emerald:// 祖母绿
                        if (appearance_shape.contains("祖母绿")) {
                            appearance_shape.remove("祖母绿");
                            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("祖母绿");
                            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_radiant:// 雷迪恩
                        if (appearance_shape.contains("雷迪恩")) {
                            appearance_shape.remove("雷迪恩");
                            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("雷迪恩");
                            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_triangle:// 三角形
                        if (appearance_shape.contains("三角形")) {
                            appearance_shape.remove("三角形");
                            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("三角形");
                            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Colour chips toggle their letter in appearance_color. Other colour letters
                    // are not affected, so any combination can be chosen.
                    case R.id.tv_color_d:
                        if (appearance_color.contains("D")) {
                            appearance_color.remove("D");
                            tv_color_d.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("D");
                            tv_color_d.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_e:
                        if (appearance_color.contains("E")) {
                            appearance_color.remove("E");
                            tv_color_e.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("E");
                            tv_color_e.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_f:
                        if (appearance_color.contains("F")) {
                            appearance_color.remove("F");
                            tv_color_f.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("F");
                            tv_color_f.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_g:
                        if (appearance_color.contains("G")) {
                            appearance_color.remove("G");
                            tv_color_g.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("G");
                            tv_color_g.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_h:
                        if (appearance_color.contains("H")) {
                            appearance_color.remove("H");
                            tv_color_h.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("H");
                            tv_color_h.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_i:
                        if (appearance_color.contains("I")) {
                            appearance_color.remove("I");
                            tv_color_i.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("I");
                            tv_color_i.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_j:
                        if (appearance_color.contains("J")) {
                            appearance_color.remove("J");
                            tv_color_j.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("J");
                            tv_color_j.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_k:
                        if (appearance_color.contains("K")) {
                            appearance_color.remove("K");
                            tv_color_k.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("K");
                            tv_color_k.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_l:
                        if (appearance_color.contains("L")) {
                            appearance_color.remove("L");
                            tv_color_l.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("L");
                            tv_color_l.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_m:
                        if (appearance_color.contains("M")) {
                            appearance_color.remove("M");
                            tv_color_m.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("M");
                            tv_color_m.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_n:
                        if (appearance_color.contains("N")) {
                            appearance_color.remove("N");
                            tv_color_n.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("N");
                            tv_color_n.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Purity chips toggle their grade in appearance_purity, one case per grade.
                    case R.id.tv_purity_fl:
                        if (appearance_purity.contains("FL")) {
                            appearance_purity.remove("FL");
                            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("FL");
                            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_if:
                        if (appearance_purity.contains("IF")) {
                            appearance_purity.remove("IF");
                            tv_purity_if.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("IF");
                            tv_purity_if.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_i1:
                        if (appearance_purity.contains("I1")) {
                            appearance_purity.remove("I1");
                            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("I1");
                            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vvs1:
                        if (appearance_purity.contains("VVS1")) {
                            appearance_purity.remove("VVS1");
                            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("VVS1");
                            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vvs2:
                        if (appearance_purity.contains("VVS2")) {
                            appearance_purity.remove("VVS2");
                            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("VVS2");
                            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vs1:
                        if (appearance_purity.contains("VS1")) {
                            appearance_purity.remove("VS1");
                            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("VS1");
                            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vs2:
                        if (appearance_purity.contains("VS2")) {
                            appearance_purity.remove("VS2");
                            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("VS2");
                            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_si1:
                        if (appearance_purity.contains("SI1")) {
                            appearance_purity.remove("SI1");
                            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("SI1");
                            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_si2:
                        if (appearance_purity.contains("SI2")) {
                            appearance_purity.remove("SI2");
                            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("SI2");
                            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_si3:
                        if (appearance_purity.contains("SI3")) {
                            appearance_purity.remove("SI3");
                            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("SI3");
                            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Single cut chips toggle one grade. They do not update appearance_three_item
                    // or the three-item chip colours, so a level chip can stay green after the
                    // grades it set were changed by hand.
                    case R.id.tv_cut_ex:
                        if (appearance_cut.contains("EX")) {
                            appearance_cut.remove("EX");
                            tv_cut_ex.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_cut.add("EX");
                            tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_cut_vg:
                        if (appearance_cut.contains("VG")) {
                            appearance_cut.remove("VG");
                            tv_cut_vg.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_cut.add("VG");
                            tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_cut_gd:
                        if (appearance_cut.contains("GD")) {
                            appearance_cut.remove("GD");
                            tv_cut_gd.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_cut.add("GD");
                            tv_cut_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_cut_fr:
                        if (appearance_cut.contains("FR")) {
                            appearance_cut.remove("FR");
                            tv_cut_fr.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_cut.add("FR");
                            tv_cut_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Polishing chips use the same toggle as cut, but on appearance_polishing.
                    case R.id.tv_polishing_ex:
                        if (appearance_polishing.contains("EX")) {
                            appearance_polishing.remove("EX");
                            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_polishing.add("EX");
                            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_polishing_vg:
                        if (appearance_polishing.contains("VG")) {
                            appearance_polishing.remove("VG");
                            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_polishing.add("VG");
                            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_polishing_gd:
                        if (appearance_polishing.contains("GD")) {
                            appearance_polishing.remove("GD");
                            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_polishing.add("GD");
                            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_polishing_fr:
                        if (appearance_polishing.contains("FR")) {
                            appearance_polishing.remove("FR");
                            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_polishing.add("FR");
                            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Symmetry chips use the same toggle, on appearance_symmetric.
                    case R.id.tv_symmetric_ex:
                        if (appearance_symmetric.contains("EX")) {
                            appearance_symmetric.remove("EX");
                            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_symmetric.add("EX");
                            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_symmetric_vg:
                        if (appearance_symmetric.contains("VG")) {
                            appearance_symmetric.remove("VG");
                            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_symmetric.add("VG");
                            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_symmetric_gd:
                        if (appearance_symmetric.contains("GD")) {
                            appearance_symmetric.remove("GD");
                            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_symmetric.add("GD");
                            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_symmetric_fr:
                        if (appearance_symmetric.contains("FR")) {
                            appearance_symmetric.remove("FR");
                            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_symmetric.add("FR");
                            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Fluorescence chips toggle their code in appearance_fluorescence.
                    case R.id.tv_fluorescence_n:
                        if (appearance_fluorescence.contains("N")) {
                            appearance_fluorescence.remove("N");
                            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_fluorescence.add("N");
                            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_f:
                        if (appearance_fluorescence.contains("F")) {
                            appearance_fluorescence.remove("F");
                            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_fluorescence.add("F");
                            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_m:
                        if (appearance_fluorescence.contains("M")) {
                            appearance_fluorescence.remove("M");
                            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_fluorescence.add("M");
                            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_s:
                        if (appearance_fluorescence.contains("S")) {
                            appearance_fluorescence.remove("S");
                            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_fluorescence.add("S");
                            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_vs:
                        if (appearance_fluorescence.contains("VS")) {
                            appearance_fluorescence.remove("VS");
                            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_fluorescence.add("VS");
                            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Milk-tint chips. Several can be on at once, including both "无奶" and "带奶",
                    // because the toggle does not clear the others in the group.
                    case R.id.tv_milk_color_not:
                        if (appearance_milk_color.contains("无奶")) {
                            appearance_milk_color.remove("无奶");
                            tv_milk_color_not.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_milk_color.add("无奶");
                            tv_milk_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_milk_color_have:
                        if (appearance_milk_color.contains("带奶")) {
                            appearance_milk_color.remove("带奶");
                            tv_milk_color_have.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_milk_color.add("带奶");
                            tv_milk_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_milk_color_unknown:
                        if (appearance_milk_color.contains("待查")) {
                            appearance_milk_color.remove("待查");
                            tv_milk_color_unknown.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_milk_color.add("待查");
                            tv_milk_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Coffee-tint chips. They use the same toggle on their own list, so a "待查"
                    // entry here is independent of the milk one.
                    case R.id.tv_coffee_color_not:
                        if (appearance_coffee_color.contains("无咖")) {
                            appearance_coffee_color.remove("无咖");
                            tv_coffee_color_not.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_coffee_color.add("无咖");
                            tv_coffee_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_coffee_color_have:
                        if (appearance_coffee_color.contains("带咖")) {
                            appearance_coffee_color.remove("带咖");
                            tv_coffee_color_have.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_coffee_color.add("带咖");
                            tv_coffee_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_coffee_color_unknown:
                        if (appearance_coffee_color.contains("待查")) {
                            appearance_coffee_color.remove("待查");
                            tv_coffee_color_unknown.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_coffee_color.add("待查");
                            tv_coffee_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Green-tint chips, the last tint group. They use the same toggle pattern.
                    case R.id.tv_green_color_not:
                        if (appearance_green_color.contains("无绿")) {
                            appearance_green_color.remove("无绿");
                            tv_green_color_not.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_green_color.add("无绿");
                            tv_green_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_green_color_have:
                        if (appearance_green_color.contains("带绿")) {
                            appearance_green_color.remove("带绿");
                            tv_green_color_have.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_green_color.add("带绿");
                            tv_green_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_green_color_unknown:
                        if (appearance_green_color.contains("待查")) {
                            appearance_green_color.remove("待查");
                            tv_green_color_unknown.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_green_color.add("待查");
                            tv_green_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Certificate chips. Both labs can be selected together.
                    case R.id.tv_certificate_gia:
                        if (appearance_certificate.contains("GIA")) {
                            appearance_certificate.remove("GIA");
                            tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_certificate.add("GIA");
                            tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_certificate_igi:
                        if (appearance_certificate.contains("IGI")) {
                            appearance_certificate.remove("IGI");
                            tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_certificate.add("IGI");
                            tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Confirm. The four boxes are checked in order: lower carat, upper carat, the
                    // stepped number, then the rate. The first non-empty box that is not numeric
                    // shows a toast and returns, so no field changes and no list screen opens.
                    case R.id.tv_determine://确定
                        String a = et_a_little.getText().toString().trim();// 几分钻
                        String e = et_exchange_rate.getText().toString().trim();// 汇率
                        String c1 = et_carat_s.getText().toString().trim();// 克拉数1
                        String c2 = et_carat_b.getText().toString().trim();// 克拉数2
                        // An empty box is allowed. Only text that is present must pass
                        // StringUtils.isNumeric.
                        if (c1.length() > 0) {
                            if (!StringUtils.isNumeric(c1)) {
                                SimplexToast.show(mContext, "请输入正确数值");
                                return;
                            }
                        }
                        if (c2.length() > 0) {
                            if (!StringUtils.isNumeric(c2)) {
                                SimplexToast.show(mContext, "请输入正确数值");
                                return;
                            }
                        }
                        if (a.length() > 0) {
                            if (!StringUtils.isNumeric(a)) {
                                SimplexToast.show(mContext, "请输入正确数值");
                                return;
                            }
                        }
                        if (e.length() > 0) {
                            if (!StringUtils.isNumeric(e)) {
                                SimplexToast.show(mContext, "请输入正确数值");
                                return;
                            }
                        }

                        // After validation c1 is either numeric or empty. An empty box leaves
                        // s_carat1 empty whichever branch runs, so a carat typed earlier or picked
                        // from the popup is replaced by the box's current text.
                        if (StringUtils.isNumeric(c1)) {
                            s_carat1 = c1;
                        } else {
                            s_carat1 = "";
                        }

                        // Same rule for the upper bound. Clearing et_carat_b clears s_carat2,
                        // which later drops the range from the summary.
                        if (StringUtils.isNumeric(c2)) {
                            s_carat2 = c2;
                        } else {
                            s_carat2 = "";
                        }

                        // Parsed with default 0. A non-numeric box cannot reach this point, so the
                        // else branch is taken only in the cases isNumeric rejects.
                        if (StringUtils.isNumeric(a)) {
                            a_little = ConvertUtil.convertToDouble(a, 0);
                        } else {
                            a_little = 0;
                        }

                        // Exchange rate is parsed with the same rule and default as a_little.
                        if (StringUtils.isNumeric(e)) {
                            exchange_rate = ConvertUtil.convertToDouble(e, 0);
                        } else {
                            exchange_rate = 0;
                        }

                        // Runs only after all four fields are updated, because showtCondition
                        // reads them rather than the boxes.
                        showtCondition();

                        break;
                    // Reset empties the lists and the three-item level and repaints the listed
                    // chips white. The carat, number, rate and certificate-number boxes keep their
                    // text.
                    case R.id.tv_reset://重置
                        appearance_shape.clear();
                        appearance_color.clear();
                        appearance_purity.clear();

                        ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_white);

                        tv_color_d.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_e.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_f.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_g.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_h.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_i.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_j.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_k.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_l.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_m.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_n.setBackgroundResource(R.drawable.shape_select_white);


                        tv_purity_fl.setBackgroundResource(R.drawable.shape_select_white);
                        tv_purity_if.setBackgroundResource(R.drawable.shape_select_white);
                        tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_white);
                        tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_white);
                        tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_white);
                        tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_white);
                        tv_purity_si1.setBackgroundResource(R.drawable.shape_select_white);
                        tv_purity_si2.setBackgroundResource(R.drawable.shape_select_white);
                        tv_purity_si3.setBackgroundResource(R.drawable.shape_select_white);
                        tv_purity_i1.setBackgroundResource(R.drawable.shape_select_white);

                        // Clearing the level means a later initappearance highlights no three-item
                        // chip.
                        appearance_three_item = "";
                        appearance_cut.clear();
                        appearance_polishing.clear();
                        appearance_symmetric.clear();
                        appearance_fluorescence.clear();
                        appearance_milk_color.clear();
                        appearance_coffee_color.clear();
                        appearance_green_color.clear();

                        // The clear chip is whitened too, so after reset no three-item chip looks
                        // active.
                        tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_white);
                        tv_three_item_3vg.setBackgroundResource(R.drawable.shape_select_white);
                        tv_three_item_3gd.setBackgroundResource(R.drawable.shape_select_white);
                        tv_three_item_clear.setBackgroundResource(R.drawable.shape_select_white);
                        tv_cut_ex.setBackgroundResource(R.drawable.shape_select_white);
                        tv_cut_vg.setBackgroundResource(R.drawable.shape_select_white);
                        tv_cut_gd.setBackgroundResource(R.drawable.shape_select_white);
                        tv_cut_fr.setBackgroundResource(R.drawable.shape_select_white);
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_white);
                        tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_white);
                        tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_white);
                        tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_white);
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_white);
                        tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_white);
                        tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_white);
                        tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_white);
                        tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_white);
                        tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_white);
                        tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_white);
                        tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_white);
                        tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_white);
                        tv_milk_color_not.setBackgroundResource(R.drawable.shape_select_white);
                        tv_milk_color_have.setBackgroundResource(R.drawable.shape_select_white);
                        tv_milk_color_unknown.setBackgroundResource(R.drawable.shape_select_white);
                        tv_coffee_color_not.setBackgroundResource(R.drawable.shape_select_white);
                        tv_coffee_color_have.setBackgroundResource(R.drawable.shape_select_white);
                        tv_coffee_color_unknown.setBackgroundResource(R.drawable.shape_select_white);
                        tv_green_color_not.setBackgroundResource(R.drawable.shape_select_white);
                        tv_green_color_have.setBackgroundResource(R.drawable.shape_select_white);
                        tv_green_color_unknown.setBackgroundResource(R.drawable.shape_select_white);
                        break;
                    default:
                        break;
                }
            }
        };

        // Three-item listener. It makes the level chips behave as a single choice and fills cut,
        // polishing and symmetry together. First it whitens all level chips and the EX, VG and GD
        // chips of the three groups, and strips those grades from the lists. Then it selects the
        // tapped level, including every better grade.
        View.OnClickListener threeItemListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_white);
                tv_three_item_3vg.setBackgroundResource(R.drawable.shape_select_white);
                tv_three_item_3gd.setBackgroundResource(R.drawable.shape_select_white);
                tv_three_item_clear.setBackgroundResource(R.drawable.shape_select_white);
                tv_cut_ex.setBackgroundResource(R.drawable.shape_select_white);
                tv_cut_vg.setBackgroundResource(R.drawable.shape_select_white);
                tv_cut_gd.setBackgroundResource(R.drawable.shape_select_white);
                tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_white);
                tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_white);
                tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_white);
                tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_white);
                tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_white);
                tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_white);
                // FR is kept because its chips are not repainted above. Keeping it in the list
                // keeps the list matching the still-green FR chip. For example, cut [GD, FR]
                // becomes [FR], and a tap on 3VG then makes it [FR, EX, VG].
                if (appearance_cut.contains("FR")) {
                    appearance_cut.clear();
                    appearance_cut.add("FR");
                } else {
                    appearance_cut.clear();
                }
                // Same FR-preserving reset for polishing.
                if (appearance_polishing.contains("FR")) {
                    appearance_polishing.clear();
                    appearance_polishing.add("FR");
                } else {
                    appearance_polishing.clear();
                }
                // Same FR-preserving reset for symmetry.
                if (appearance_symmetric.contains("FR")) {
                    appearance_symmetric.clear();
                    appearance_symmetric.add("FR");
                } else {
                    appearance_symmetric.clear();
                }
                switch (view.getId()) {
                    // 3EX selects only EX in all three groups, so each list ends as [EX] or [FR,
                    // EX].
                    case R.id.tv_three_item_3ex:// 三EX
                        tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        appearance_three_item = "3EX";
                        appearance_cut.add("EX");
                        appearance_polishing.add("EX");
                        appearance_symmetric.add("EX");
                        break;
                    // 3VG adds EX and VG to each group, making it cumulative. The summary then
                    // reads, for example, "切工:EX,VG".
                    case R.id.tv_three_item_3vg:// 三VG
                        tv_three_item_3vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);

                        tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        appearance_three_item = "3VG";
                        appearance_cut.add("EX");
                        appearance_polishing.add("EX");
                        appearance_symmetric.add("EX");

                        appearance_cut.add("VG");
                        appearance_polishing.add("VG");
                        appearance_symmetric.add("VG");
                        break;
                    // 3GD adds EX, VG and GD to each group, the widest level. There are no
                    // duplicates, because the lists were just stripped of these grades.
                    case R.id.tv_three_item_3gd:// 三GD
                        tv_three_item_3gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);

                        tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_zb);

                        tv_cut_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_green_zb);

                        appearance_three_item = "3GD";
                        appearance_cut.add("EX");
                        appearance_polishing.add("EX");
                        appearance_symmetric.add("EX");

                        appearance_cut.add("VG");
                        appearance_polishing.add("VG");
                        appearance_symmetric.add("VG");

                        appearance_cut.add("GD");
                        appearance_polishing.add("GD");
                        appearance_symmetric.add("GD");
                        break;
                    // Clear marks only its own chip. The three lists keep just FR, if it was
                    // there, so the level grades are dropped.
                    case R.id.tv_three_item_clear:// 清除
                        tv_three_item_clear.setBackgroundResource(R.drawable.shape_select_green_zb);
                        appearance_three_item = "清除";
                        break;
                    default:
                        break;

                }
            }
        };

        // Attaches the listeners. The four three-item chips use threeItemListener and every other
        // chip, plus reset and confirm, uses selectListener. A chip missing here would show its
        // restored colour but never toggle.
        tvReset.setOnClickListener(selectListener);
        tv_determine.setOnClickListener(selectListener);
        ll_diamonds_round.setOnClickListener(selectListener);
        ll_diamonds_cushion_shape.setOnClickListener(selectListener);
        ll_diamonds_marquise.setOnClickListener(selectListener);
        ll_diamonds_pear_shape.setOnClickListener(selectListener);
        ll_diamonds_princess_square.setOnClickListener(selectListener);
        ll_diamonds_heart_shape.setOnClickListener(selectListener);
        ll_diamonds_ellipse_shape.setOnClickListener(selectListener);
        ll_diamonds_emerald.setOnClickListener(selectListener);
        ll_diamonds_radiant.setOnClickListener(selectListener);
        ll_diamonds_triangle.setOnClickListener(selectListener);
        tv_color_d.setOnClickListener(selectListener);
        tv_color_e.setOnClickListener(selectListener);
        tv_color_f.setOnClickListener(selectListener);
        tv_color_g.setOnClickListener(selectListener);
        tv_color_h.setOnClickListener(selectListener);
        tv_color_i.setOnClickListener(selectListener);
        tv_color_j.setOnClickListener(selectListener);
        tv_color_k.setOnClickListener(selectListener);
        tv_color_l.setOnClickListener(selectListener);
        tv_color_m.setOnClickListener(selectListener);
        tv_color_n.setOnClickListener(selectListener);
        tv_purity_fl.setOnClickListener(selectListener);
        tv_purity_if.setOnClickListener(selectListener);
        tv_purity_vvs1.setOnClickListener(selectListener);
        tv_purity_vvs2.setOnClickListener(selectListener);
        tv_purity_vs1.setOnClickListener(selectListener);
        tv_purity_vs2.setOnClickListener(selectListener);
        tv_purity_si1.setOnClickListener(selectListener);
        tv_purity_si2.setOnClickListener(selectListener);
        tv_purity_si3.setOnClickListener(selectListener);
        tv_purity_i1.setOnClickListener(selectListener);
        tv_cut_ex.setOnClickListener(selectListener);
        tv_cut_vg.setOnClickListener(selectListener);
        tv_cut_gd.setOnClickListener(selectListener);
        tv_cut_fr.setOnClickListener(selectListener);
        tv_polishing_ex.setOnClickListener(selectListener);
        tv_polishing_vg.setOnClickListener(selectListener);
        tv_polishing_gd.setOnClickListener(selectListener);
        tv_polishing_fr.setOnClickListener(selectListener);
        tv_symmetric_ex.setOnClickListener(selectListener);
        tv_symmetric_vg.setOnClickListener(selectListener);
        tv_symmetric_gd.setOnClickListener(selectListener);
        tv_symmetric_fr.setOnClickListener(selectListener);
        tv_three_item_3ex.setOnClickListener(threeItemListener);
        tv_three_item_3vg.setOnClickListener(threeItemListener);
        tv_three_item_3gd.setOnClickListener(threeItemListener);
        tv_three_item_clear.setOnClickListener(threeItemListener);
        tv_fluorescence_n.setOnClickListener(selectListener);
        tv_fluorescence_f.setOnClickListener(selectListener);
        tv_fluorescence_m.setOnClickListener(selectListener);
        tv_fluorescence_s.setOnClickListener(selectListener);
        tv_fluorescence_vs.setOnClickListener(selectListener);
        tv_milk_color_not.setOnClickListener(selectListener);
        tv_milk_color_have.setOnClickListener(selectListener);
        tv_milk_color_unknown.setOnClickListener(selectListener);
        tv_coffee_color_not.setOnClickListener(selectListener);
        tv_coffee_color_have.setOnClickListener(selectListener);
        tv_coffee_color_unknown.setOnClickListener(selectListener);
        tv_green_color_not.setOnClickListener(selectListener);
        tv_green_color_have.setOnClickListener(selectListener);
        tv_green_color_unknown.setOnClickListener(selectListener);
        tv_certificate_gia.setOnClickListener(selectListener);
        tv_certificate_igi.setOnClickListener(selectListener);

    }

    /**
     * Turns the lists and carat fields into a summary such as "形状:圆形,心形;颜色:D;0.30~0.39;". It then
     * packs the lists, numbers, summary and report number into a DiamondWhiteConditionBeanZB and
     * opens the result list. It is called only from confirm, after the fields have been refreshed.
     */
    private void showtCondition() {
        // Each group starts from its label, two Chinese characters and a colon, and appends values
        // joined by commas, with no comma after the last. For example, [圆形, 心形] gives "形状:圆形,心形".
        String cond_shape = "形状:";
        if (appearance_shape != null && appearance_shape.size() > 0) {
            cond_shape = "形状:";
            for (int i = 0; i < appearance_shape.size(); i++) {
                if (i == appearance_shape.size() - 1) {
                    cond_shape += appearance_shape.get(i);
                } else {
                    cond_shape += appearance_shape.get(i) + ",";
                }
            }
        }

        // Colour segment, built like the shape one. [D, E] gives "颜色:D,E".
        String cond_color = "颜色:";
        if (appearance_color != null && appearance_color.size() > 0) {
            cond_color = "颜色:";
            for (int i = 0; i < appearance_color.size(); i++) {
                if (i == appearance_color.size() - 1) {
                    cond_color += appearance_color.get(i);
                } else {
                    cond_color += appearance_color.get(i) + ",";
                }
            }
        }

        String cond_purity = "净度:";
        if (appearance_purity != null && appearance_purity.size() > 0) {
            cond_purity = "净度:";
            for (int i = 0; i < appearance_purity.size(); i++) {
                if (i == appearance_purity.size() - 1) {
                    cond_purity += appearance_purity.get(i);
                } else {
                    cond_purity += appearance_purity.get(i) + ",";
                }
            }
        }

        // Cut segment. After a 3VG tap it becomes "切工:EX,VG", or "切工:FR,EX,VG" if FR was kept.
        String cond_cut = "切工:";
        if (appearance_cut != null && appearance_cut.size() > 0) {
            cond_cut = "切工:";
            for (int i = 0; i < appearance_cut.size(); i++) {
                if (i == appearance_cut.size() - 1) {
                    cond_cut += appearance_cut.get(i);
                } else {
                    cond_cut += appearance_cut.get(i) + ",";
                }
            }
        }

        String cond_polishing = "抛光:";
        if (appearance_polishing != null && appearance_polishing.size() > 0) {
            cond_polishing = "抛光:";
            for (int i = 0; i < appearance_polishing.size(); i++) {
                if (i == appearance_polishing.size() - 1) {
                    cond_polishing += appearance_polishing.get(i);
                } else {
                    cond_polishing += appearance_polishing.get(i) + ",";
                }
            }
        }

        String cond_symmetric = "对称:";
        if (appearance_symmetric != null && appearance_symmetric.size() > 0) {
            cond_symmetric = "对称:";
            for (int i = 0; i < appearance_symmetric.size(); i++) {
                if (i == appearance_symmetric.size() - 1) {
                    cond_symmetric += appearance_symmetric.get(i);
                } else {
                    cond_symmetric += appearance_symmetric.get(i) + ",";
                }
            }
        }

        // Fluorescence segment. The order follows the order of the taps, not the order of the
        // chips.
        String cond_fluorescence = "荧光:";
        if (appearance_fluorescence != null && appearance_fluorescence.size() > 0) {
            cond_fluorescence = "荧光:";
            for (int i = 0; i < appearance_fluorescence.size(); i++) {
                if (i == appearance_fluorescence.size() - 1) {
                    cond_fluorescence += appearance_fluorescence.get(i);
                } else {
                    cond_fluorescence += appearance_fluorescence.get(i) + ",";
                }
            }
        }

        String cond_milk_color = "奶色:";
        if (appearance_milk_color != null && appearance_milk_color.size() > 0) {
            cond_milk_color = "奶色:";
            for (int i = 0; i < appearance_milk_color.size(); i++) {
                if (i == appearance_milk_color.size() - 1) {
                    cond_milk_color += appearance_milk_color.get(i);
                } else {
                    cond_milk_color += appearance_milk_color.get(i) + ",";
                }
            }
        }

        String cond_coffee_color = "咖色:";
        if (appearance_coffee_color != null && appearance_coffee_color.size() > 0) {
            cond_coffee_color = "咖色:";
            for (int i = 0; i < appearance_coffee_color.size(); i++) {
                if (i == appearance_coffee_color.size() - 1) {
                    cond_coffee_color += appearance_coffee_color.get(i);
                } else {
                    cond_coffee_color += appearance_coffee_color.get(i) + ",";
                }
            }
        }

        // Green-tint segment. The label was already set on the line above, so the loop appends
        // straight to it.
        String cond_green_color = "绿色:";
        if (appearance_green_color != null && appearance_green_color.size() > 0) {
            for (int i = 0; i < appearance_green_color.size(); i++) {
                if (i == appearance_green_color.size() - 1) {
                    cond_green_color += appearance_green_color.get(i);
                } else {
                    cond_green_color += appearance_green_color.get(i) + ",";
                }
            }
        }
        // Each label is three characters long. A length over 3 therefore means at least one value
        // was appended, and empty groups are left out. For example, "颜色:" alone is skipped, while
        // "颜色:D" is five characters and is added with a trailing ";".
        String condition = "";
        if (cond_shape.length() > 3) {
            condition += cond_shape + ";";
        }
        if (cond_color.length() > 3) {
            condition += cond_color + ";";
        }
        if (cond_purity.length() > 3) {
            condition += cond_purity + ";";
        }
        if (cond_cut.length() > 3) {
            condition += cond_cut + ";";
        }
        if (cond_polishing.length() > 3) {
            condition += cond_polishing + ";";
        }
        if (cond_symmetric.length() > 3) {
            condition += cond_symmetric + ";";
        }
        if (cond_fluorescence.length() > 3) {
            condition += cond_fluorescence + ";";
        }
        if (cond_milk_color.length() > 3) {
            condition += cond_milk_color + ";";
        }
        if (cond_coffee_color.length() > 3) {
            condition += cond_coffee_color + ";";
        }
        if (cond_green_color.length() > 3) {
            condition += cond_green_color + ";";
        }
        // The range is shown as "low~high" only when both bounds are set. A single bound still
        // reaches the bean through the setters below but is not in the summary.
        if (s_carat1.length() > 0 && s_carat2.length() > 0) {
            condition += s_carat1 + "~" + s_carat2 + ";";
        }
        // The bean gets the field lists, the carat text, the two parsed numbers and the summary
        // built above.
        DiamondWhiteConditionBeanZB conditionBean = new DiamondWhiteConditionBeanZB();
        conditionBean.setAppearance_shape(appearance_shape);
        conditionBean.setAppearance_color(appearance_color);
        conditionBean.setAppearance_purity(appearance_purity);
        conditionBean.setAppearance_cut(appearance_cut);
        conditionBean.setAppearance_polishing(appearance_polishing);
        conditionBean.setAppearance_symmetric(appearance_symmetric);
        conditionBean.setAppearance_fluorescence(appearance_fluorescence);
        conditionBean.setAppearance_milk_color(appearance_milk_color);
        conditionBean.setAppearance_coffee_color(appearance_coffee_color);
        conditionBean.setAppearance_green_color(appearance_green_color);
        conditionBean.setS_carat1(s_carat1);
        conditionBean.setS_carat2(s_carat2);
        conditionBean.setAdd_a_little(a_little);
        conditionBean.setExchange_rate(exchange_rate);
        conditionBean.setCondition(condition);
        // The certificate lab selection goes in through setAppearance_lab. The number is read
        // fresh from its box with spaces trimmed, and the box is not validated the way the numeric
        // boxes are.
        conditionBean.setAppearance_lab(appearance_certificate);
        conditionBean.setReportNo(((EditText) findView(R.id.et_certificate_no)).getText().toString().trim());
        // Hands the context and the filled bean to the list activity's static show method. Nothing
        // in this fragment changes after that.
        WhiteDiamondsListActivityZB.show(mContext, conditionBean);
    }

    /**
     * 展示popupwindow
     */
    private void showPop_carat() {
        // Drops any earlier popup reference before creating the new one. An earlier popup still on
        // screen is not dismissed here.
        pop_carat = null;
        View contentView = View.inflate(mContext, R.layout.lay_pop_carat_list, null);
        LinearLayout ll_carat_list = (LinearLayout) contentView.findViewById(R.id.ll_carat_list);
        // Full width and content height, so the list takes the screen width below the anchor.
        pop_carat = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部消失
        pop_carat.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //要为popWindow设置一个背景才有效
        //设置可以点击
        pop_carat.setOutsideTouchable(true);
        // Focusable lets the popup receive touches and the back key, so it can be dismissed
        // without picking a range.
        pop_carat.setFocusable(true);
        // 控制activity透明度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to half opacity. The dismiss listener below restores it
        // to 1 on every dismissal, whether by outside touch, back key or closePopupWindow.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        // Restoring alpha in onDismiss rather than after a pick means any way of closing the popup
        // undims the window.
        pop_carat.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // 设置PopupWindow显示在克拉区间下方
        PopupWindowCompat.showAsDropDown(pop_carat, tv_carat_segment, 0, 1, Gravity.START);
        // The content view was just inflated. Clearing it leaves only the rows generated below,
        // one per str_carat entry.
        ll_carat_list.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        // Rows are added after the popup is shown. They fill a window that is already on screen,
        // which is why the popup uses wrap-content height.
        for (int i = 0; i < str_carat.length; i++) {
            LinearLayout ll_carat_child_vlist = (LinearLayout) inflater.inflate(R.layout.lay_pop_carat_text, null);
            TextView tv_carat = (TextView) ll_carat_child_vlist.findViewById(R.id.tv_carat);
            TextView tv_line_ct = (TextView) ll_carat_child_vlist.findViewById(R.id.tv_line_ct);
            tv_carat.setText(str_carat[i]);
            // The last row hides its divider, so a line is drawn only between rows.
            if (i == str_carat.length - 1) {
                tv_line_ct.setVisibility(View.GONE);
            }
            // Copies the loop index into a local variable that the anonymous listener can capture.
            int index = i;
            tv_carat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Splits the range at its first hyphen. For example, "0.30-0.39" gives
                    // s_carat1 "0.30" and s_carat2 "0.39", and "10.00-99.99" gives "10.00" and
                    // "99.99".
                    s_carat1 = str_carat[index].substring(0, str_carat[index].indexOf("-"));
                    s_carat2 = str_carat[index].substring(str_carat[index].indexOf("-") + 1, str_carat[index].length());
                    // Writes both bounds into the boxes too. Confirm reads the boxes again and
                    // overwrites the fields, so the boxes are what count in the end.
                    et_carat_s.setText(s_carat1);
                    et_carat_b.setText(s_carat2);
                    // Closes the popup after a pick, which triggers the dismiss listener and
                    // restores the window alpha.
                    closePopupWindow();
                }
            });
            ll_carat_list.addView(ll_carat_child_vlist);
        }
    }


    /**
     * Dismisses the carat popup only when it exists and is on screen, then clears the reference.
     * Calling it with no popup open does nothing.
     */
    public void closePopupWindow(){
        if(pop_carat != null && pop_carat.isShowing()){
            pop_carat.dismiss();
            pop_carat = null;
        }
    }
}
