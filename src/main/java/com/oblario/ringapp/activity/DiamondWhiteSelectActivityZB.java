/*
 * Collects white-diamond search criteria and opens the results list with them. The criteria are
 * multi-select grade chips, a carat range, a markup, an exchange rate and a certificate number.
 * initWidget creates the selection lists, then initappearance looks up the chip views, highlights
 * any values already in the lists, and wires two anonymous listeners: one toggles single chips and
 * handles reset and confirm, the other applies a three-item preset across cut, polishing and
 * symmetry. The ButterKnife-bound onClick handles back, the carat-range popup and the markup step
 * buttons. Confirm validates the text fields, and showtCondition then packs everything into a
 * DiamondWhiteConditionBeanZB with a readable summary and calls WhiteDiamondsListActivityZB.show.
 */
package com.oblario.ringapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.PopupWindowCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.bean.DiamondWhiteConditionBeanZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.oblario.ringapp.widget.SimplexToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the whole query state in instance fields shared by the ButterKnife handler, the anonymous
 * listeners and the popup rows. Each list holds one criterion's selected values in tap order. No
 * value appears twice: the single-chip toggles check contains before adding, and the preset only
 * adds codes right after clearing a list down to at most FR.
 */
public class DiamondWhiteSelectActivityZB  extends BaseActivity implements View.OnClickListener{
    // 助宝白钻查询
    private List<String> appearance_shape = null;
    private List<String> appearance_color = null;
    private List<String> appearance_purity = null;
    private List<String> appearance_cut = null;
    private List<String> appearance_polishing = null;
    private List<String> appearance_symmetric = null;
    private List<String> appearance_fluorescence = null;
    private List<String> appearance_milk_color = null;
    private List<String> appearance_coffee_color = null;
    private List<String> appearance_green_color = null;
    /**
     * Preset picked in the three-item row: empty when none, "3EX", "3VG" or "3GD", or "清除" after
     * the clear button. The restore code compares it with equals against only the three grade
     * presets, so both the empty string and "清除" leave every preset button white.
     */
    private String appearance_three_item = "";

    /**
     * Pattern "0.00" gives at least one integer digit and exactly two decimals, so a markup of 2.5
     * stepped up by one is written back as "3.50" and 7 becomes "7.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Selected grading labs. Unlike the other lists, it reaches the bean through
     * setAppearance_lab, so a rename of this field will not match the setter name.
     */
    private List<String> appearance_certificate = null;
    /**
     * Lower and upper carat bounds kept as text, exactly as typed or picked in the popup. Confirm
     * overwrites both from the two edit fields, so those fields are what finally counts.
     * showtCondition adds a range to the summary only when both are non-empty.
     */
    String s_carat1 = "";
    String s_carat2 = "";
    /**
     * Parsed markup. It is set only on confirm or reset. The step buttons declare a local variable
     * with this same name, so pressing them changes the edit text but leaves this field untouched.
     */
    double a_little = 0;//加价
    /**
     * Parsed exchange rate, set on confirm: 0 when the field is blank, otherwise the value from
     * ConvertUtil. It goes into the bean but is never written into the summary string.
     */
    double exchange_rate = 0;//汇率

    @BindView(R.id.et_a_little)
    EditText et_a_little;
    @BindView(R.id.et_exchange_rate)
    EditText et_exchange_rate;
    /**
     * Lower carat bound input. A popup pick writes into it, the user can also type into it, and
     * confirm takes its trimmed text as s_carat1.
     */
    @BindView(R.id.et_carat_s)
    EditText et_carat_s;
    /**
     * Upper carat bound input, paired with et_carat_s. It gets the part after the hyphen of the
     * picked segment and becomes s_carat2 on confirm.
     */
    @BindView(R.id.et_carat_b)
    EditText et_carat_b;
    /**
     * Certificate number input. Only showtCondition reads it, trimmed and with no numeric check,
     * and that value is the one added to both the summary and the bean's report number.
     */
    @BindView(R.id.et_certificate_no)
    EditText et_certificate_no;
    /**
     * Step-up button for the markup. ButterKnife routes its click to onClick through the
     * annotation list there.
     */
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_reduce)
    TextView tv_reduce;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Anchor view for the carat-segment popup: tapping it opens the list, and the popup drops down
     * directly beneath it.
     */
    @BindView(R.id.tv_carat_segment)
    TextView tv_carat_segment;
    /**
     * Preset carat segments, each written as "low-high" with exactly one hyphen. The popup splits
     * each entry at the first hyphen to fill the two carat fields, so any new entry must keep that
     * shape or its bounds will be cut wrongly.
     */
    private String[] str_carat = {"0.01-0.03", "0.04-0.07", "0.08-0.14", "0.15-0.17", "0.18-0.22", "0.23-0.29",
            "0.30-0.39", "0.40-0.49", "0.50-0.69", "0.70-0.89", "0.90-0.99", "1.00-1.49",
            "1.50-1.99", "2.00-2.99", "3.00-3.99", "4.00-4.99", "5.00-9.99", "10.00-99.99"};
    /**
     * Popup currently on screen, or null. showPop_carat replaces it on every open, and
     * closePopupWindow sets it back to null after dismissing.
     */
    private PopupWindow pop_carat;

    /**
     * Starts this screen with an explicit intent that carries no extras, so each new instance
     * begins with the empty lists created in initWidget rather than earlier criteria.
     */
    public static void show(Context context){
        Intent intent = new Intent(context,DiamondWhiteSelectActivityZB.class);//创建Intent对象
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        // Layout resource holding every chip, field and button that the bindings and the
        // findViewById calls in initappearance expect to find by id.
        return R.layout.lay_ac_diamond_white_select;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Title is set in code rather than by the layout, using the bound tv_title.
        tv_title.setText("助宝白钻查询");
        // All eleven lists must exist before initappearance runs, because its restore checks call
        // contains on each of them and a null list would throw a NullPointerException there.
        appearance_shape = new ArrayList<>();
        appearance_color = new ArrayList<>();
        appearance_purity = new ArrayList<>();
        appearance_cut = new ArrayList<>();
        appearance_polishing = new ArrayList<>();
        appearance_symmetric = new ArrayList<>();
        appearance_fluorescence = new ArrayList<>();
        appearance_milk_color = new ArrayList<>();
        appearance_coffee_color = new ArrayList<>();
        appearance_green_color = new ArrayList<>();
        appearance_certificate = new ArrayList<>();

        // Runs after the lists exist. It looks up the chip views, restores their highlights and
        // attaches their listeners.
        initappearance();
    }

    /**
     * ButterKnife routes only the four listed ids to this method. The chips, reset and confirm get
     * listeners in initappearance instead, so any id added to this switch must also be added to
     * the annotation.
     */
    @OnClick({R.id.tv_add,R.id.tv_reduce,R.id.rl_back,R.id.tv_carat_segment})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Closes the screen without sending the selections anywhere; nothing is saved.
                finish();
                break;
            case R.id.tv_carat_segment:
                // Builds a new popup on each tap; see showPop_carat.
                showPop_carat();
                break;
            case R.id.tv_add:
                // Plays the press animation on the button before the markup text is read and
                // rewritten.
                MyAnimationUtils.executeAnimation(tv_add);
                // Reads the current markup text trimmed, so surrounding spaces do not affect the
                // numeric check.
                String str_a_little = et_a_little.getText().toString().trim();
                // Only text that isNumeric accepts is stepped. Anything it rejects, such as "abc",
                // is replaced by "0" and is not stepped on that tap.
                if(StringUtils.isNumeric(str_a_little)){
                    // This local shadows the a_little field. The stepped value therefore lives
                    // only in the edit text until confirm parses it again.
                    double a_little = ConvertUtil.convertToDouble(str_a_little, 0.0);
                    // Adds one and formats with two decimals, e.g. "4" becomes "5.00".
                    et_a_little.setText("" + decimalFormat.format(a_little+1));
                }else{
                    // Falls back to "0" instead of leaving text that confirm would reject with a
                    // toast.
                    et_a_little.setText("0");
                }
                break;
            case R.id.tv_reduce:
                // Same sequence as the step-up case, with the animation on the reduce button.
                MyAnimationUtils.executeAnimation(tv_reduce);
                String str_a_little1 = et_a_little.getText().toString().trim();
                if(StringUtils.isNumeric(str_a_little1)){
                    double a_little = ConvertUtil.convertToDouble(str_a_little1, 0.0);
                    // No lower bound is applied, so "0.5" becomes "-0.50" and repeated taps keep
                    // going down.
                    et_a_little.setText("" + decimalFormat.format(a_little-1));
                }else{
                    et_a_little.setText("0");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up every chip view by id, highlights the views whose values are already in the lists,
     * and attaches the two click listeners. The views are local variables, and the anonymous
     * listeners use them directly, which Java allows because none of them is ever reassigned. Each
     * chip's selected state lives only in its list. The background drawable is the only visual
     * mark: shape_select_green_zb for selected, shape_select_white otherwise. The toggles and
     * reset therefore change the list and the background together.
     */
    private void initappearance() {
        //重置
        TextView tv_reset = (TextView) findViewById(R.id.tv_reset);
        // Reset and confirm are looked up here instead of bound, and both are handled by the
        // shared `listener` below.
        TextView tv_determine = (TextView) findViewById(R.id.tv_determine);

        //形状
        LinearLayout ll_diamonds_round = (LinearLayout) findViewById(R.id.ll_diamonds_round);
        // Shape chips are LinearLayouts while the other criteria use TextViews, but every chip is
        // marked only through setBackgroundResource, so the type difference does not matter to the
        // listeners.
        LinearLayout ll_diamonds_cushion_shape = (LinearLayout) findViewById(R.id.ll_diamonds_cushion_shape);
        LinearLayout ll_diamonds_marquise = (LinearLayout) findViewById(R.id.ll_diamonds_marquise);
        LinearLayout ll_diamonds_pear_shape = (LinearLayout) findViewById(R.id.ll_diamonds_pear_shape);
        LinearLayout ll_diamonds_princess_square = (LinearLayout) findViewById(R.id.ll_diamonds_princess_square);
        LinearLayout ll_diamonds_heart_shape = (LinearLayout) findViewById(R.id.ll_diamonds_heart_shape);
        LinearLayout ll_diamonds_ellipse_shape = (LinearLayout) findViewById(R.id.ll_diamonds_ellipse_shape);
        LinearLayout ll_diamonds_emerald = (LinearLayout) findViewById(R.id.ll_diamonds_emerald);
        LinearLayout ll_diamonds_radiant = (LinearLayout) findViewById(R.id.ll_diamonds_radiant);
        LinearLayout ll_diamonds_triangle = (LinearLayout) findViewById(R.id.ll_diamonds_triangle);
        LinearLayout ll_diamonds_asscher = (LinearLayout) findViewById(R.id.ll_diamonds_asscher);
        //颜色
        TextView tv_color_d = (TextView) findViewById(R.id.tv_color_d);
        TextView tv_color_e = (TextView) findViewById(R.id.tv_color_e);
        TextView tv_color_f = (TextView) findViewById(R.id.tv_color_f);
        TextView tv_color_g = (TextView) findViewById(R.id.tv_color_g);
        TextView tv_color_h = (TextView) findViewById(R.id.tv_color_h);
        TextView tv_color_i = (TextView) findViewById(R.id.tv_color_i);
        TextView tv_color_j = (TextView) findViewById(R.id.tv_color_j);
        TextView tv_color_k = (TextView) findViewById(R.id.tv_color_k);
        TextView tv_color_l = (TextView) findViewById(R.id.tv_color_l);
        TextView tv_color_m = (TextView) findViewById(R.id.tv_color_m);
        TextView tv_color_n = (TextView) findViewById(R.id.tv_color_n);
        //净度
        TextView tv_purity_fl = (TextView) findViewById(R.id.tv_purity_fl);
        TextView tv_purity_if = (TextView) findViewById(R.id.tv_purity_if);
        TextView tv_purity_vvs1 = (TextView) findViewById(R.id.tv_purity_vvs1);
        TextView tv_purity_vvs2 = (TextView) findViewById(R.id.tv_purity_vvs2);
        TextView tv_purity_vs1 = (TextView) findViewById(R.id.tv_purity_vs1);
        TextView tv_purity_vs2 = (TextView) findViewById(R.id.tv_purity_vs2);
        TextView tv_purity_si1 = (TextView) findViewById(R.id.tv_purity_si1);
        TextView tv_purity_si2 = (TextView) findViewById(R.id.tv_purity_si2);
        TextView tv_purity_si3 = (TextView) findViewById(R.id.tv_purity_si3);
        TextView tv_purity_i1 = (TextView) findViewById(R.id.tv_purity_i1);

        // Three-item preset buttons. They are wired to three_item_listener, not `listener`,
        // because one press changes the cut, polishing and symmetry lists together.
        TextView tv_three_item_3ex = (TextView) findViewById(R.id.tv_three_item_3ex);
        TextView tv_three_item_3vg = (TextView) findViewById(R.id.tv_three_item_3vg);
        TextView tv_three_item_3gd = (TextView) findViewById(R.id.tv_three_item_3gd);
        TextView tv_three_item_clear = (TextView) findViewById(R.id.tv_three_item_clear);

        //切工
        TextView tv_cut_ex = (TextView) findViewById(R.id.tv_cut_ex);
        TextView tv_cut_vg = (TextView) findViewById(R.id.tv_cut_vg);
        TextView tv_cut_gd = (TextView) findViewById(R.id.tv_cut_gd);
        TextView tv_cut_fr = (TextView) findViewById(R.id.tv_cut_fr);

        //抛光
        TextView tv_polishing_ex = (TextView) findViewById(R.id.tv_polishing_ex);
        TextView tv_polishing_vg = (TextView) findViewById(R.id.tv_polishing_vg);
        TextView tv_polishing_gd = (TextView) findViewById(R.id.tv_polishing_gd);
        TextView tv_polishing_fr = (TextView) findViewById(R.id.tv_polishing_fr);

        //对称
        TextView tv_symmetric_ex = (TextView) findViewById(R.id.tv_symmetric_ex);
        TextView tv_symmetric_vg = (TextView) findViewById(R.id.tv_symmetric_vg);
        TextView tv_symmetric_gd = (TextView) findViewById(R.id.tv_symmetric_gd);
        TextView tv_symmetric_fr = (TextView) findViewById(R.id.tv_symmetric_fr);

        //荧光
        TextView tv_fluorescence_n = (TextView) findViewById(R.id.tv_fluorescence_n);
        TextView tv_fluorescence_f = (TextView) findViewById(R.id.tv_fluorescence_f);
        TextView tv_fluorescence_m = (TextView) findViewById(R.id.tv_fluorescence_m);
        TextView tv_fluorescence_s = (TextView) findViewById(R.id.tv_fluorescence_s);
        TextView tv_fluorescence_vs = (TextView) findViewById(R.id.tv_fluorescence_vs);

        //奶色 咖色 绿
        TextView tv_milk_color_not = (TextView) findViewById(R.id.tv_milk_color_not);
        TextView tv_milk_color_have = (TextView) findViewById(R.id.tv_milk_color_have);
        TextView tv_milk_color_unknown = (TextView) findViewById(R.id.tv_milk_color_unknown);

        TextView tv_coffee_color_not = (TextView) findViewById(R.id.tv_coffee_color_not);
        TextView tv_coffee_color_have = (TextView) findViewById(R.id.tv_coffee_color_have);
        TextView tv_coffee_color_unknown = (TextView) findViewById(R.id.tv_coffee_color_unknown);

        TextView tv_green_color_not = (TextView) findViewById(R.id.tv_green_color_not);
        TextView tv_green_color_have = (TextView) findViewById(R.id.tv_green_color_have);
        TextView tv_green_color_unknown = (TextView) findViewById(R.id.tv_green_color_unknown);
        //证书
        TextView tv_certificate_gia = (TextView) findViewById(R.id.tv_certificate_gia);
        TextView tv_certificate_igi = (TextView) findViewById(R.id.tv_certificate_igi);
        TextView tv_certificate_hrd = (TextView) findViewById(R.id.tv_certificate_hrd);
        TextView tv_certificate_cn = (TextView) findViewById(R.id.tv_certificate_cn);
        // 返回选择状态
        if(appearance_shape.contains("圆形")){
            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        // Each check in this restore block compares a list with the literal value its chip stores
        // and turns that chip green on a match. The literals here must stay identical to the ones
        // the toggle cases add, or a restored selection will not show.
        if(appearance_shape.contains("垫形")){
            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_shape.contains("马眼形")){
            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_shape.contains("梨形")){
            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_shape.contains("公主方")){
            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_shape.contains("心形")){
            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_shape.contains("椭圆形")){
            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_shape.contains("祖母绿")){
            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_shape.contains("雷迪恩")){
            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_shape.contains("三角形")){
            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_shape.contains("上方丁形")){
            ll_diamonds_asscher.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        //颜色
        if(appearance_color.contains("D")){
            // Color chips store single uppercase letters D to N, one per view, in
            // appearance_color.
            tv_color_d.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_color.contains("E")){
            tv_color_e.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_color.contains("F")){
            tv_color_f.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_color.contains("G")){
            tv_color_g.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_color.contains("H")){
            tv_color_h.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_color.contains("I")){
            tv_color_i.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_color.contains("J")){
            tv_color_j.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_color.contains("K")){
            tv_color_k.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_color.contains("L")){
            tv_color_l.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_color.contains("M")){
            tv_color_m.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_color.contains("N")){
            tv_color_n.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        //净度
        if(appearance_purity.contains("FL")){
            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_purity.contains("IF")){
            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_purity.contains("VVS1")){
            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_purity.contains("VVS2")){
            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_purity.contains("VS1")){
            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_purity.contains("VS2")){
            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_purity.contains("SI1")){
            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_purity.contains("SI2")){
            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_purity.contains("SI3")){
            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_purity.contains("I1")){
            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        //切工
        if(appearance_cut.contains("EX")){
            // Cut, polishing and symmetry each use the codes EX, VG, GD and FR in separate lists,
            // so a code can be selected for one criterion and not for another.
            tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_cut.contains("VG")){
            tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_cut.contains("GD")){
            tv_cut_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_cut.contains("FR")){
            tv_cut_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        //抛光
        if(appearance_polishing.contains("EX")){
            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_polishing.contains("VG")){
            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_polishing.contains("GD")){
            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_polishing.contains("FR")){
            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        //对称
        if(appearance_symmetric.contains("EX")){
            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_symmetric.contains("VG")){
            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_symmetric.contains("GD")){
            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_symmetric.contains("FR")){
            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        //三项比例
        if(appearance_three_item.equals("3EX")){
            // Only the three grade presets are matched, so the clear button never comes back
            // highlighted, even when the stored value is "清除".
            tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_three_item.equals("3VG")){
            tv_three_item_3vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_three_item.equals("3GD")){
            tv_three_item_3gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        //荧光
        if(appearance_fluorescence.contains("N")){
            // Fluorescence reuses letters that also appear as color codes, such as "F", "M" and
            // "N". They do not clash because each criterion has its own list.
            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_fluorescence.contains("F")){
            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_fluorescence.contains("M")){
            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_fluorescence.contains("S")){
            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_fluorescence.contains("VS")){
            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        //奶色 咖色 绿
        if(appearance_milk_color.contains("无奶")){
            // Milk, coffee and green each keep a "待查" value in their own list, so the same text
            // marks a separate chip in each of the three rows.
            tv_milk_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_milk_color.contains("带奶")){
            tv_milk_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_milk_color.contains("待查")){
            tv_milk_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        if(appearance_coffee_color.contains("无咖")){
            tv_coffee_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_coffee_color.contains("带咖")){
            tv_coffee_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_coffee_color.contains("待查")){
            tv_coffee_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        if(appearance_green_color.contains("无绿")){
            tv_green_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_green_color.contains("带绿")){
            tv_green_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_green_color.contains("待查")){
            tv_green_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        //证书
        if(appearance_certificate.contains("GIA")){
            // Certificate chips store lab names, and the tv_certificate_cn view stores "国检".
            tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_certificate.contains("IGI")){
            tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_certificate.contains("HRD")){
            tv_certificate_hrd.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if(appearance_certificate.contains("国检")){
            tv_certificate_cn.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        // Single listener for reset, confirm and every one-value chip. It dispatches on view id
        // and works directly on the activity's list and number fields, so a change made here is
        // what showtCondition later reads.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    // Reset returns every list, the preset, the four numeric inputs, the
                    // certificate number and every chip background to their starting state.
                    case R.id.tv_reset:
                        //清空选中的数据
                        appearance_shape.clear();
                        // Clearing keeps the same list objects rather than replacing them, so
                        // anything that still holds a reference to them sees them empty.
                        appearance_color.clear();
                        appearance_purity.clear();

                        // Empty preset value, which the restore code treats as no preset selected.
                        appearance_three_item ="";
                        appearance_cut.clear();
                        appearance_polishing.clear();
                        appearance_symmetric.clear();
                        appearance_fluorescence.clear();
                        appearance_milk_color.clear();
                        appearance_coffee_color.clear();
                        appearance_green_color.clear();
                        appearance_certificate.clear();

                        // Each text field is cleared together with its parsed field, so the stored
                        // markup, rate and carat bounds drop back to their start values without
                        // waiting for confirm.
                        et_a_little.setText("");
                        a_little = 0;
                        et_exchange_rate.setText("");
                        exchange_rate = 0;
                        et_carat_s.setText("");
                        s_carat1 = "";
                        et_carat_b.setText("");
                        s_carat2 = "";
                        // Only the text is cleared here, because the certificate number has no
                        // field and is read from this edit text at confirm.
                        et_certificate_no.setText("");

                        // Whitens every chip, including the FR chips and the preset buttons, to
                        // match the now-empty lists.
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
                        ll_diamonds_asscher.setBackgroundResource(R.drawable.shape_select_white);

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

                        tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_white);
                        tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_white);
                        tv_certificate_hrd.setBackgroundResource(R.drawable.shape_select_white);
                        tv_certificate_cn.setBackgroundResource(R.drawable.shape_select_white);

                        // Animates the reset button after the state change, so the animation does
                        // not delay the clearing.
                        MyAnimationUtils.executeAnimation(tv_reset);

                        // Shows a toast confirming the reset; it is the only feedback, since no
                        // dialog asks first.
                        SimplexToast.show(DiamondWhiteSelectActivityZB.this, "已重置");
                        break;
                    // Confirm checks four fields in order: lower carat, upper carat, markup, then
                    // rate. The first non-empty field that isNumeric rejects shows a toast and
                    // returns, so none of the stored values change and showtCondition does not
                    // run.
                    case R.id.tv_determine:
                        String str_a_little = et_a_little.getText().toString().trim();
                        String str_exchange_rate = et_exchange_rate.getText().toString().trim();
                        String str_carat_s = et_carat_s.getText().toString().trim();
                        String str_carat_b = et_carat_b.getText().toString().trim();

                        // A blank field skips its check, so every numeric input is optional.
                        if (str_carat_s.length() > 0) {
                            if (!StringUtils.isNumeric(str_carat_s)) {
                                SimplexToast.show(DiamondWhiteSelectActivityZB.this, "请输入正确数值");
                                return;
                            }
                        }

                        if (str_carat_b.length() > 0) {
                            if (!StringUtils.isNumeric(str_carat_b)) {
                                SimplexToast.show(DiamondWhiteSelectActivityZB.this, "请输入正确数值");
                                return;
                            }
                        }

                        if (str_a_little.length() > 0) {
                            if (!StringUtils.isNumeric(str_a_little)) {
                                SimplexToast.show(DiamondWhiteSelectActivityZB.this, "请输入正确数值");
                                return;
                            }
                        }

                        if (str_exchange_rate.length() > 0) {
                            if (!StringUtils.isNumeric(str_exchange_rate)) {
                                SimplexToast.show(DiamondWhiteSelectActivityZB.this, "请输入正确数值");
                                return;
                            }
                        }

                        // Only blank text can still fail isNumeric at this point, because
                        // non-empty non-numeric text has already returned. Such a field stores ""
                        // for the carat bounds or 0 for markup and rate.
                        if(StringUtils.isNumeric(str_carat_s)){
                            s_carat1 = str_carat_s;
                        }else{
                            s_carat1 = "";
                        }

                        // The upper bound is stored on its own. A lower bound of "0.5" with a
                        // blank upper bound still reaches the bean, but showtCondition adds no
                        // range to the summary.
                        if(StringUtils.isNumeric(str_carat_b)){
                            s_carat2 = str_carat_b;
                        }else{
                            s_carat2 = "";
                        }

                        if(StringUtils.isNumeric(str_a_little)){
                            // Passes 0.0 as the fallback argument to the converter, the same value
                            // the else branch uses.
                            a_little = ConvertUtil.convertToDouble(str_a_little, 0.0);
                        }else{
                            a_little = 0;
                        }

                        if(StringUtils.isNumeric(str_exchange_rate)){
                            // The rate is parsed the same way as the markup and stored only for
                            // the bean.
                            exchange_rate = ConvertUtil.convertToDouble(str_exchange_rate, 0.0);
                        }else{
                            exchange_rate = 0;
                        }
                        // Must come after the four assignments above, because showtCondition reads
                        // s_carat1, s_carat2, a_little and exchange_rate from the fields.
                        showtCondition();
                        break;
                    // Every chip case below follows one toggle rule: if the value is in its list,
                    // remove it and whiten the view; otherwise append it and turn the view green.
                    // Appending keeps tap order, which becomes the order in the summary, e.g.
                    // tapping 心形 then 圆形 gives "形状:心形,圆形".
                    case R.id.ll_diamonds_round:
                        if(appearance_shape.contains("圆形")){
                            // Removes by equals on the String, and since the list never holds
                            // duplicates this takes out the single entry.
                            appearance_shape.remove("圆形");
                            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("圆形");
                            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_cushion_shape:
                        if(appearance_shape.contains("垫形")){
                            appearance_shape.remove("垫形");
                            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("垫形");
                            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_marquise:
                        if(appearance_shape.contains("马眼形")){
                            appearance_shape.remove("马眼形");
                            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("马眼形");
                            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_pear_shape:
                        if(appearance_shape.contains("梨形")){
                            appearance_shape.remove("梨形");
                            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("梨形");
                            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_princess_square:
                        if(appearance_shape.contains("公主方")){
                            appearance_shape.remove("公主方");
                            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("公主方");
                            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_heart_shape:
                        if(appearance_shape.contains("心形")){
                            appearance_shape.remove("心形");
                            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("心形");
                            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_ellipse_shape:
                        if(appearance_shape.contains("椭圆形")){
                            appearance_shape.remove("椭圆形");
                            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("椭圆形");
                            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_emerald:
                        if(appearance_shape.contains("祖母绿")){
                            appearance_shape.remove("祖母绿");
                            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("祖母绿");
                            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_radiant:
                        if(appearance_shape.contains("雷迪恩")){
                            appearance_shape.remove("雷迪恩");
                            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("雷迪恩");
                            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_triangle:
                        if(appearance_shape.contains("三角形")){
                            appearance_shape.remove("三角形");
                            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("三角形");
                            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_asscher:
                        if(appearance_shape.contains("上方丁形")){
                            appearance_shape.remove("上方丁形");
                            ll_diamonds_asscher.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("上方丁形");
                            ll_diamonds_asscher.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Color toggles follow the same pattern. For example, tapping D, then F, then
                    // D again leaves appearance_color as [F].
                    case R.id.tv_color_d:
                        if(appearance_color.contains("D")){
                            appearance_color.remove("D");
                            tv_color_d.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("D");
                            tv_color_d.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_e:
                        if(appearance_color.contains("E")){
                            appearance_color.remove("E");
                            tv_color_e.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("E");
                            tv_color_e.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_f:
                        if(appearance_color.contains("F")){
                            appearance_color.remove("F");
                            tv_color_f.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("F");
                            tv_color_f.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_g:
                        if(appearance_color.contains("G")){
                            appearance_color.remove("G");
                            tv_color_g.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("G");
                            tv_color_g.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_h:
                        if(appearance_color.contains("H")){
                            appearance_color.remove("H");
                            tv_color_h.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("H");
                            tv_color_h.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_i:
                        if(appearance_color.contains("I")){
                            appearance_color.remove("I");
                            tv_color_i.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("I");
                            tv_color_i.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_j:
                        if(appearance_color.contains("J")){
                            appearance_color.remove("J");
                            tv_color_j.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("J");
                            tv_color_j.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_k:
                        if(appearance_color.contains("K")){
                            appearance_color.remove("K");
                            tv_color_k.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("K");
                            tv_color_k.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_l:
                        if(appearance_color.contains("L")){
                            appearance_color.remove("L");
                            tv_color_l.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("L");
                            tv_color_l.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_m:
                        if(appearance_color.contains("M")){
                            appearance_color.remove("M");
                            tv_color_m.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("M");
                            tv_color_m.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_n:
                        if(appearance_color.contains("N")){
                            appearance_color.remove("N");
                            tv_color_n.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("N");
                            tv_color_n.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Purity cases are listed in a different order from the views, but each case
                    // touches only its own value and its own view, so their order has no effect.
                    case R.id.tv_purity_vvs1:
                        if(appearance_purity.contains("VVS1")){
                            appearance_purity.remove("VVS1");
                            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("VVS1");
                            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vvs2:
                        if(appearance_purity.contains("VVS2")){
                            appearance_purity.remove("VVS2");
                            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("VVS2");
                            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vs1:
                        if(appearance_purity.contains("VS1")){
                            appearance_purity.remove("VS1");
                            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("VS1");
                            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vs2:
                        if(appearance_purity.contains("VS2")){
                            appearance_purity.remove("VS2");
                            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("VS2");
                            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_si1:
                        if(appearance_purity.contains("SI1")){
                            appearance_purity.remove("SI1");
                            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("SI1");
                            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_si2:
                        if(appearance_purity.contains("SI2")){
                            appearance_purity.remove("SI2");
                            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("SI2");
                            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_si3:
                        if(appearance_purity.contains("SI3")){
                            appearance_purity.remove("SI3");
                            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("SI3");
                            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_i1:
                        if(appearance_purity.contains("I1")){
                            appearance_purity.remove("I1");
                            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("I1");
                            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // FL toggles its own value and view, the same way as the other purity chips.
                    case R.id.tv_purity_fl:
                        if(appearance_purity.contains("FL")){
                            appearance_purity.remove("FL");
                            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("FL");
                            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // IF is the purity value "IF", stored in appearance_purity like the others.
                    case R.id.tv_purity_if:
                        if(appearance_purity.contains("IF")){
                            appearance_purity.remove("IF");
                            tv_purity_if.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("IF");
                            tv_purity_if.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Cut toggles edit appearance_cut one code at a time. A code added by a preset
                    // can be removed here individually.
                    case R.id.tv_cut_ex:
                        if(appearance_cut.contains("EX")){
                            appearance_cut.remove("EX");
                            tv_cut_ex.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_cut.add("EX");
                            tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_cut_vg:
                        if(appearance_cut.contains("VG")){
                            appearance_cut.remove("VG");
                            tv_cut_vg.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_cut.add("VG");
                            tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_cut_gd:
                        if(appearance_cut.contains("GD")){
                            appearance_cut.remove("GD");
                            tv_cut_gd.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_cut.add("GD");
                            tv_cut_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_cut_fr:
                        if(appearance_cut.contains("FR")){
                            appearance_cut.remove("FR");
                            tv_cut_fr.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_cut.add("FR");
                            tv_cut_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Polishing toggles mirror the cut cases against appearance_polishing.
                    case R.id.tv_polishing_ex:
                        if(appearance_polishing.contains("EX")){
                            appearance_polishing.remove("EX");
                            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_polishing.add("EX");
                            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_polishing_vg:
                        if(appearance_polishing.contains("VG")){
                            appearance_polishing.remove("VG");
                            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_polishing.add("VG");
                            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_polishing_gd:
                        if(appearance_polishing.contains("GD")){
                            appearance_polishing.remove("GD");
                            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_polishing.add("GD");
                            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_polishing_fr:
                        if(appearance_polishing.contains("FR")){
                            appearance_polishing.remove("FR");
                            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_polishing.add("FR");
                            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Symmetry toggles mirror the cut cases against appearance_symmetric.
                    case R.id.tv_symmetric_ex:
                        if(appearance_symmetric.contains("EX")){
                            appearance_symmetric.remove("EX");
                            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_symmetric.add("EX");
                            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_symmetric_vg:
                        if(appearance_symmetric.contains("VG")){
                            appearance_symmetric.remove("VG");
                            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_symmetric.add("VG");
                            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_symmetric_gd:
                        if(appearance_symmetric.contains("GD")){
                            appearance_symmetric.remove("GD");
                            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_symmetric.add("GD");
                            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_symmetric_fr:
                        if(appearance_symmetric.contains("FR")){
                            appearance_symmetric.remove("FR");
                            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_symmetric.add("FR");
                            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Fluorescence toggles work on appearance_fluorescence, where "VS" and "S" are
                    // separate values.
                    case R.id.tv_fluorescence_n:
                        if(appearance_fluorescence.contains("N")){
                            appearance_fluorescence.remove("N");
                            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_fluorescence.add("N");
                            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_f:
                        if(appearance_fluorescence.contains("F")){
                            appearance_fluorescence.remove("F");
                            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_fluorescence.add("F");
                            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_m:
                        if(appearance_fluorescence.contains("M")){
                            appearance_fluorescence.remove("M");
                            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_fluorescence.add("M");
                            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_s:
                        if(appearance_fluorescence.contains("S")){
                            appearance_fluorescence.remove("S");
                            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_fluorescence.add("S");
                            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_vs:
                        if(appearance_fluorescence.contains("VS")){
                            appearance_fluorescence.remove("VS");
                            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_fluorescence.add("VS");
                            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Milk, coffee and green toggles each change only their own row's list, even
                    // where the text "待查" repeats.
                    case R.id.tv_milk_color_not:
                        if(appearance_milk_color.contains("无奶")){
                            appearance_milk_color.remove("无奶");
                            tv_milk_color_not.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_milk_color.add("无奶");
                            tv_milk_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_milk_color_have:
                        if(appearance_milk_color.contains("带奶")){
                            appearance_milk_color.remove("带奶");
                            tv_milk_color_have.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_milk_color.add("带奶");
                            tv_milk_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_milk_color_unknown:
                        if(appearance_milk_color.contains("待查")){
                            appearance_milk_color.remove("待查");
                            tv_milk_color_unknown.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_milk_color.add("待查");
                            tv_milk_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_coffee_color_not:
                        if(appearance_coffee_color.contains("无咖")){
                            appearance_coffee_color.remove("无咖");
                            tv_coffee_color_not.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_coffee_color.add("无咖");
                            tv_coffee_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_coffee_color_have:
                        if(appearance_coffee_color.contains("带咖")){
                            appearance_coffee_color.remove("带咖");
                            tv_coffee_color_have.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_coffee_color.add("带咖");
                            tv_coffee_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_coffee_color_unknown:
                        if(appearance_coffee_color.contains("待查")){
                            appearance_coffee_color.remove("待查");
                            tv_coffee_color_unknown.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_coffee_color.add("待查");
                            tv_coffee_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_green_color_not:
                        if(appearance_green_color.contains("无绿")){
                            appearance_green_color.remove("无绿");
                            tv_green_color_not.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_green_color.add("无绿");
                            tv_green_color_not.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_green_color_have:
                        if(appearance_green_color.contains("带绿")){
                            appearance_green_color.remove("带绿");
                            tv_green_color_have.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_green_color.add("带绿");
                            tv_green_color_have.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_green_color_unknown:
                        if(appearance_green_color.contains("待查")){
                            appearance_green_color.remove("待查");
                            tv_green_color_unknown.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_green_color.add("待查");
                            tv_green_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Certificate toggles fill appearance_certificate, which the bean receives as
                    // its lab list.
                    case R.id.tv_certificate_gia:
                        if(appearance_certificate.contains("GIA")){
                            appearance_certificate.remove("GIA");
                            tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_certificate.add("GIA");
                            tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_certificate_igi:
                        if(appearance_certificate.contains("IGI")){
                            appearance_certificate.remove("IGI");
                            tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_certificate.add("IGI");
                            tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_certificate_hrd:
                        if(appearance_certificate.contains("HRD")){
                            appearance_certificate.remove("HRD");
                            tv_certificate_hrd.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_certificate.add("HRD");
                            tv_certificate_hrd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // This view's value is the text "国检", not a code, and it appears in the
                    // summary as written.
                    case R.id.tv_certificate_cn:
                        if(appearance_certificate.contains("国检")){
                            appearance_certificate.remove("国检");
                            tv_certificate_cn.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_certificate.add("国检");
                            tv_certificate_cn.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Ids not listed fall through here and do nothing.
                    default:
                        break;
                }
            }
        };


        // Applies a three-item preset. It first whitens the preset buttons and the EX, VG and GD
        // chips of cut, polishing and symmetry, and cuts those three lists down to FR if FR was
        // selected. It then adds the codes the pressed preset covers and highlights them. FR chips
        // are neither whitened nor removed, so an FR choice survives any preset.
        View.OnClickListener three_item_listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //三项比例
                tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_white);
                // Thirteen views are whitened: the four preset buttons and the nine EX/VG/GD
                // chips. The three FR chips keep their current background because their list
                // entries are kept below.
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
                // 切工是选择了FR
                if(appearance_cut.contains("FR")){
                    // Keeps only FR. For example, a cut list of [VG, FR] becomes [FR] before the
                    // preset adds its codes.
                    appearance_cut.clear();
                    appearance_cut.add("FR");
                }else{
                    // Without FR the list is emptied completely, so only the preset's own codes
                    // remain.
                    appearance_cut.clear();
                }
                // 抛光是选择了FR
                if(appearance_polishing.contains("FR")){
                    // Same FR-keeping step for polishing.
                    appearance_polishing.clear();
                    appearance_polishing.add("FR");
                }else{
                    appearance_polishing.clear();
                }
                // 对称是选择了FR
                if(appearance_symmetric.contains("FR")){
                    // Same FR-keeping step for symmetry.
                    appearance_symmetric.clear();
                    appearance_symmetric.add("FR");
                }else{
                    appearance_symmetric.clear();
                }
                // Runs after the lists are trimmed, so the adds below cannot create duplicates:
                // none of the three lists holds EX, VG or GD at this point.
                switch (v.getId()){
                    case R.id.tv_three_item_3ex:
                        tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_green_zb);

                        tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        // 3EX adds EX to all three lists, e.g. cut [FR] becomes [FR, EX].
                        appearance_three_item = "3EX";
                        appearance_cut.add("EX");
                        appearance_polishing.add("EX");
                        appearance_symmetric.add("EX");
                        break;
                    // Presets are cumulative. 3VG covers EX and VG, so both chips of each
                    // criterion turn green.
                    case R.id.tv_three_item_3vg:
                        tv_three_item_3vg.setBackgroundResource(R.drawable.shape_select_green_zb);

                        tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);

                        tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_zb);

                        // After 3VG, a list that started with FR reads [FR, EX, VG], and the
                        // summary shows it in that order.
                        appearance_three_item = "3VG";
                        appearance_cut.add("EX");
                        appearance_polishing.add("EX");
                        appearance_symmetric.add("EX");

                        appearance_cut.add("VG");
                        appearance_polishing.add("VG");
                        appearance_symmetric.add("VG");
                        break;
                    // 3GD covers EX, VG and GD in each of the three criteria.
                    case R.id.tv_three_item_3gd:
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
                        // Nine codes are added here: EX, VG and GD in each of the three lists.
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
                    // Clear adds no codes. Its effect is the trimming above, leaving each list
                    // empty or holding only FR, plus a green clear button.
                    case R.id.tv_three_item_clear:
                        tv_three_item_clear.setBackgroundResource(R.drawable.shape_select_green_zb);
                        // Stored as text that matches none of the restore checks, so the clear
                        // highlight is not brought back on a restore.
                        appearance_three_item = "清除";
                        break;
                    default:
                        break;
                }
            }
        };

        // Every view wired in this method uses `listener` except the four preset buttons, which
        // use three_item_listener. A new chip needs both a case there and a line here.
        tv_reset.setOnClickListener(listener);
        tv_determine.setOnClickListener(listener);
        // 形状
        ll_diamonds_round.setOnClickListener(listener);
        // Shape chips are LinearLayouts, and a click anywhere inside one reaches `listener` with
        // the layout's id.
        ll_diamonds_cushion_shape.setOnClickListener(listener);
        ll_diamonds_marquise.setOnClickListener(listener);
        ll_diamonds_pear_shape.setOnClickListener(listener);
        ll_diamonds_princess_square.setOnClickListener(listener);
        ll_diamonds_heart_shape.setOnClickListener(listener);
        ll_diamonds_ellipse_shape.setOnClickListener(listener);
        ll_diamonds_emerald.setOnClickListener(listener);
        ll_diamonds_radiant.setOnClickListener(listener);
        ll_diamonds_triangle.setOnClickListener(listener);
        ll_diamonds_asscher.setOnClickListener(listener);

        // 颜色:[D,E，F，G,H,I,J,K,L,M,N]
        tv_color_d.setOnClickListener(listener);
        // Color chips share `listener`, which tells them apart by view id.
        tv_color_e.setOnClickListener(listener);
        tv_color_f.setOnClickListener(listener);
        tv_color_g.setOnClickListener(listener);
        tv_color_h.setOnClickListener(listener);
        tv_color_i.setOnClickListener(listener);
        tv_color_j.setOnClickListener(listener);
        tv_color_k.setOnClickListener(listener);
        tv_color_l.setOnClickListener(listener);
        tv_color_m.setOnClickListener(listener);
        tv_color_n.setOnClickListener(listener);

        // 净度
        tv_purity_fl.setOnClickListener(listener);
        tv_purity_if.setOnClickListener(listener);
        tv_purity_vvs1.setOnClickListener(listener);
        tv_purity_vvs2.setOnClickListener(listener);
        tv_purity_vs1.setOnClickListener(listener);
        tv_purity_vs2.setOnClickListener(listener);
        tv_purity_si1.setOnClickListener(listener);
        tv_purity_si2.setOnClickListener(listener);
        tv_purity_si3.setOnClickListener(listener);
        tv_purity_i1.setOnClickListener(listener);

        //切工
        tv_cut_ex.setOnClickListener(listener);
        tv_cut_vg.setOnClickListener(listener);
        tv_cut_gd.setOnClickListener(listener);
        tv_cut_fr.setOnClickListener(listener);

        //抛光
        tv_polishing_ex.setOnClickListener(listener);
        tv_polishing_vg.setOnClickListener(listener);
        tv_polishing_gd.setOnClickListener(listener);
        tv_polishing_fr.setOnClickListener(listener);

        //对称
        tv_symmetric_ex.setOnClickListener(listener);
        tv_symmetric_vg.setOnClickListener(listener);
        tv_symmetric_gd.setOnClickListener(listener);
        tv_symmetric_fr.setOnClickListener(listener);

        //三项比例
        tv_three_item_3ex.setOnClickListener(three_item_listener);
        // The preset buttons must not also get `listener`, since setOnClickListener keeps only the
        // last listener set.
        tv_three_item_3vg.setOnClickListener(three_item_listener);
        tv_three_item_3gd.setOnClickListener(three_item_listener);
        tv_three_item_clear.setOnClickListener(three_item_listener);

        //荧光
        tv_fluorescence_n.setOnClickListener(listener);
        // Fluorescence, milk, coffee, green and certificate chips all share `listener` as well.
        tv_fluorescence_f.setOnClickListener(listener);
        tv_fluorescence_m.setOnClickListener(listener);
        tv_fluorescence_s.setOnClickListener(listener);
        tv_fluorescence_vs.setOnClickListener(listener);
        //奶色 咖色 绿
        tv_milk_color_not.setOnClickListener(listener);
        tv_milk_color_have.setOnClickListener(listener);
        tv_milk_color_unknown.setOnClickListener(listener);

        tv_coffee_color_not.setOnClickListener(listener);
        tv_coffee_color_have.setOnClickListener(listener);
        tv_coffee_color_unknown.setOnClickListener(listener);

        tv_green_color_not.setOnClickListener(listener);
        tv_green_color_have.setOnClickListener(listener);
        tv_green_color_unknown.setOnClickListener(listener);
        //证书
        tv_certificate_gia.setOnClickListener(listener);
        tv_certificate_igi.setOnClickListener(listener);
        tv_certificate_hrd.setOnClickListener(listener);
        tv_certificate_cn.setOnClickListener(listener);
    }

    // 拼接查询条件并打开结果列表
    private void showtCondition() {
        // Builds one "label:values" segment per criterion and joins the non-empty ones with ';'
        // into a summary. It then fills a DiamondWhiteConditionBeanZB with the same lists and the
        // parsed values and opens the results list. The only caller is confirm, after the carat,
        // markup and rate fields have been set.
        String shape = "形状:";
        // The null test is defensive. An empty list leaves the segment as the bare label, which is
        // filtered out later.
        if(appearance_shape != null && appearance_shape.size() > 0){
            for(int m=0;m<appearance_shape.size();m++){
                // Adds a comma after every value except the last. For example, a color list of [D,
                // E, F] gives "颜色:D,E,F".
                if(m == appearance_shape.size()-1){
                    shape = shape + appearance_shape.get(m);
                }else{
                    shape = shape + appearance_shape.get(m) + ",";
                }

            }
        }
        // Color, purity, cut, polishing, symmetry and fluorescence segments are built the same way
        // as shape.
        String color = "颜色:";
        if(appearance_color != null && appearance_color.size() > 0){
            for(int m=0;m<appearance_color.size();m++){
                if(m == appearance_color.size()-1){
                    color = color + appearance_color.get(m);
                }else{
                    color = color + appearance_color.get(m) + ",";
                }
            }
        }
        String purity = "净度:";
        if(appearance_purity != null && appearance_purity.size() > 0){
            for(int m=0;m<appearance_purity.size();m++){
                if(m == appearance_purity.size()-1){
                    purity = purity + appearance_purity.get(m);
                }else{
                    purity = purity + appearance_purity.get(m) + ",";
                }
            }
        }
        String cut = "切工:";
        if(appearance_cut != null && appearance_cut.size() > 0){
            for(int m=0;m<appearance_cut.size();m++){
                if(m == appearance_cut.size()-1){
                    cut = cut + appearance_cut.get(m);
                }else{
                    cut = cut + appearance_cut.get(m) + ",";
                }
            }
        }
        String polishing = "抛光:";
        if(appearance_polishing != null && appearance_polishing.size() > 0){
            for(int m=0;m<appearance_polishing.size();m++){
                if(m == appearance_polishing.size()-1){
                    polishing = polishing + appearance_polishing.get(m);
                }else{
                    polishing = polishing + appearance_polishing.get(m) + ",";
                }
            }
        }
        String symmetric = "对称:";
        if(appearance_symmetric != null && appearance_symmetric.size() > 0){
            for(int m=0;m<appearance_symmetric.size();m++){
                if(m == appearance_symmetric.size()-1){
                    symmetric = symmetric + appearance_symmetric.get(m);
                }else{
                    symmetric = symmetric + appearance_symmetric.get(m) + ",";
                }
            }
        }
        String fluorescence = "荧光:";
        if(appearance_fluorescence != null && appearance_fluorescence.size() > 0){
            for(int m=0;m<appearance_fluorescence.size();m++){
                if(m == appearance_fluorescence.size()-1){
                    fluorescence = fluorescence + appearance_fluorescence.get(m);
                }else{
                    fluorescence = fluorescence + appearance_fluorescence.get(m) + ",";
                }
            }
        }

        // Milk and coffee segments use the same join. Their values include words such as "待查",
        // which appear in the summary as they are.
        String milk_color = "奶色:";
        if(appearance_milk_color != null && appearance_milk_color.size() > 0){
            for(int m=0;m<appearance_milk_color.size();m++){
                if(m == appearance_milk_color.size()-1){
                    milk_color = milk_color + appearance_milk_color.get(m);
                }else{
                    milk_color = milk_color + appearance_milk_color.get(m) + ",";
                }
            }
        }
        String coffee_color = "咖色:";
        if(appearance_coffee_color != null && appearance_coffee_color.size() > 0){
            for(int m=0;m<appearance_coffee_color.size();m++){
                if(m == appearance_coffee_color.size()-1){
                    coffee_color = coffee_color + appearance_coffee_color.get(m);
                }else{
                    coffee_color = coffee_color + appearance_coffee_color.get(m) + ",";
                }
            }
        }

        // The green segment's label is "绿色:", three characters long like every other label, which
        // the length test below depends on.
        String green_color = "绿色:";
        if(appearance_green_color != null && appearance_green_color.size() > 0){
            for(int m=0;m<appearance_green_color.size();m++){
                if(m == appearance_green_color.size()-1){
                    green_color = green_color + appearance_green_color.get(m);
                }else{
                    green_color = green_color + appearance_green_color.get(m) + ",";
                }
            }
        }

        // Certificate segment, built the same way from appearance_certificate.
        String certificate = "证书:";
        if(appearance_certificate != null && appearance_certificate.size() > 0){
            for(int m=0;m<appearance_certificate.size();m++){
                if(m == appearance_certificate.size()-1){
                    certificate = certificate + appearance_certificate.get(m);
                }else{
                    certificate = certificate + appearance_certificate.get(m) + ",";
                }
            }
        }

        // The summary starts empty and grows in a fixed order: shape, color, purity, cut,
        // polishing, symmetry, fluorescence, milk, coffee, green, carat range, certificate, then
        // certificate number.
        String condition = "";
        // Each label is three characters, two CJK characters plus ':', so a length above 3 means
        // at least one value was appended. "形状:" alone has length 3 and is skipped, while "形状:圆形"
        // has length 5 and adds "形状:圆形;".
        if(shape.length() >3 ){
            condition = condition + shape + ";";
        }
        if(color.length() >3 ){
            condition = condition + color + ";";
        }
        if(purity.length() >3 ){
            condition = condition + purity + ";";
        }
        if(cut.length() >3 ){
            condition = condition + cut + ";";
        }
        if(polishing.length() >3 ){
            condition = condition + polishing + ";";
        }
        if(symmetric.length() >3 ){
            condition = condition + symmetric + ";";
        }
         if(fluorescence.length() >3 ){
            condition = condition + fluorescence + ";";
        }
         if(milk_color.length() >3 ){
            condition = condition + milk_color + ";";
        }
         if(coffee_color.length() >3 ){
            condition = condition + coffee_color + ";";
        }
         if(green_color.length() >3 ){
            condition = condition + green_color + ";";
        }
        // The carat range has no label and is added only when both bounds are non-empty, e.g.
        // "0.30" and "0.39" give "0.30~0.39;".
        if(s_carat1.length() >0 && s_carat2.length() >0 ){
            condition = condition + s_carat1 + "~" +s_carat2 + ";";
        }
         // Added after the carat range, so in the summary the certificate labs come after the
         // carat text.
         if(certificate.length() >3 ){
            condition = condition + certificate + ";";
        }
         // The certificate number is read straight from the field at this point, not when confirm
         // ran its checks. It is only trimmed, never validated.
         String str_certificate_no = et_certificate_no.getText().toString().trim();
         if(str_certificate_no.length() >0 ){
            // Labeled "证书号:" and ends the summary when present. A blank field adds nothing.
            condition = condition + "证书号:" +str_certificate_no + ";";
        }

        // The bean carries both the structured criteria and the summary text to the results
        // screen.
        DiamondWhiteConditionBeanZB diamondWhiteConditionBeanZB = new DiamondWhiteConditionBeanZB();
        // Each criterion list goes to its own setter, and the certificate list goes through
        // setAppearance_lab further down.
        diamondWhiteConditionBeanZB.setAppearance_shape(appearance_shape);
        diamondWhiteConditionBeanZB.setAppearance_color(appearance_color);
        diamondWhiteConditionBeanZB.setAppearance_purity(appearance_purity);
        diamondWhiteConditionBeanZB.setAppearance_cut(appearance_cut);
        diamondWhiteConditionBeanZB.setAppearance_polishing(appearance_polishing);
        diamondWhiteConditionBeanZB.setAppearance_symmetric(appearance_symmetric);
        diamondWhiteConditionBeanZB.setAppearance_fluorescence(appearance_fluorescence);
        diamondWhiteConditionBeanZB.setAppearance_milk_color(appearance_milk_color);
        diamondWhiteConditionBeanZB.setAppearance_coffee_color(appearance_coffee_color);
        diamondWhiteConditionBeanZB.setAppearance_green_color(appearance_green_color);
        // The carat strings are passed as stored, even when only one of them is set, unlike the
        // summary, which needs both.
        diamondWhiteConditionBeanZB.setS_carat1(s_carat1);
        diamondWhiteConditionBeanZB.setS_carat2(s_carat2);
        // Markup and exchange rate travel only in the bean, with 0 when their fields were blank.
        diamondWhiteConditionBeanZB.setAdd_a_little(a_little);
        diamondWhiteConditionBeanZB.setExchange_rate(exchange_rate);
        diamondWhiteConditionBeanZB.setAppearance_lab(appearance_certificate);
        // Sets the report number from the trimmed certificate number read above, which may be
        // empty.
        diamondWhiteConditionBeanZB.setReportNo(str_certificate_no);
        // The summary is set last, then the bean is handed to WhiteDiamondsListActivityZB.show.
        // This method does not call finish, so the screen and its selections stay in place behind
        // the results.
        diamondWhiteConditionBeanZB.setCondition(condition);

        //启动新活动
        WhiteDiamondsListActivityZB.show(this, diamondWhiteConditionBeanZB);
    }

    // 克拉段选择弹窗
    private void showPop_carat() {
        // Drops any earlier popup reference and builds a fresh window and row list on every tap of
        // the anchor.
        pop_carat = null;
        // The inflated root provides ll_carat_list, into which the segment rows are added below.
        View view = View.inflate(DiamondWhiteSelectActivityZB.this, R.layout.lay_pop_carat_list, null);
        final LinearLayout ll_carat_list = (LinearLayout) view.findViewById(R.id.ll_carat_list);
        // Full screen width, with the height wrapping the row list.
        pop_carat = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent drawable is set because PopupWindow needs some background for an outside
        // touch to dismiss it.
        pop_carat.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // With outside touches enabled, tapping beyond the popup dismisses it and fires the
        // dismiss listener.
        pop_carat.setOutsideTouchable(true);
        // Focusable, so the popup takes input focus and the back key dismisses it before it can
        // close the activity.
        pop_carat.setFocusable(true);
        // 设置背景透明度
        WindowManager.LayoutParams lp = DiamondWhiteSelectActivityZB.this.getWindow().getAttributes();
        // Dims the activity window to half opacity while the popup is open.
        lp.alpha = 0.5f;
        DiamondWhiteSelectActivityZB.this.getWindow().setAttributes(lp);
        // Restores full opacity on any dismissal: a row pick, an outside tap or the back key.
        // Without this listener the screen would stay dimmed.
        pop_carat.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Reads the window attributes again inside the callback instead of reusing the
                // earlier object, then sets alpha to 1.
                WindowManager.LayoutParams lp = DiamondWhiteSelectActivityZB.this.getWindow().getAttributes();
                lp.alpha = 1f;
                DiamondWhiteSelectActivityZB.this.getWindow().setAttributes(lp);
            }
        });
        // Drops below tv_carat_segment, 1 pixel lower, aligned to its start edge.
        PopupWindowCompat.showAsDropDown(pop_carat, tv_carat_segment, 0, 1, GravityCompat.START);

        // Rows are added after the popup is shown. The popup's content height wraps, so it grows
        // as the rows arrive.
        ll_carat_list.removeAllViews();
        LayoutInflater layoutInflater =getLayoutInflater();
        // One row per entry of str_carat, 18 rows in all, in array order.
        for(int t=0; t<str_carat.length; t++){
            // Inflated with no parent, so each row is a separate LinearLayout until addView
            // attaches it.
            LinearLayout linearLayout_list = (LinearLayout) layoutInflater.inflate(R.layout.lay_pop_carat_text, null);
            TextView tv_carat = (TextView) linearLayout_list.findViewById(R.id.tv_carat);
            TextView tv_line_ct = (TextView) linearLayout_list.findViewById(R.id.tv_line_ct);
            tv_carat.setText(str_carat[t]);
            // Hides the divider under the last row only, so the list ends without a trailing line.
            if(t == str_carat.length-1){
                tv_line_ct.setVisibility(View.GONE);
            }
            // The loop counter changes on each pass, so each row's listener captures its own final
            // copy.
            final int index = t;
            tv_carat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Text before the first hyphen, e.g. "0.30-0.39" has its hyphen at index 4 and
                    // gives "0.30", and "10.00-99.99" has it at index 5 and gives "10.00".
                    s_carat1 = str_carat[index].substring(0, str_carat[index].indexOf("-"));
                    // Text after the hyphen up to the end, giving "0.39" and "99.99" for the
                    // examples above.
                    s_carat2 = str_carat[index].substring(str_carat[index].indexOf("-")+1, str_carat[index].length());
                    // Writes both bounds into the edit fields, which confirm later reads back as
                    // the values that are sent.
                    et_carat_s.setText(s_carat1);
                    et_carat_b.setText(s_carat2);
                    // Closing fires the dismiss listener, which brings the window opacity back to
                    // 1.
                    closePopupWindow();
                }
            });
            // Adds the finished row, with its click listener already set, to the list container.
            ll_carat_list.addView(linearLayout_list);

        }
    }
    // 关闭弹窗
    public void closePopupWindow() {
        // Does nothing when no popup exists or it is already hidden, so repeated calls are
        // harmless.
        if (pop_carat != null && pop_carat.isShowing()) {
            // Dismissing runs the OnDismissListener set in showPop_carat, so the dimming is undone
            // here too.
            pop_carat.dismiss();
            // Cleared so a later call finds nothing to dismiss until the next showPop_carat.
            pop_carat = null;
        }
    }

}
