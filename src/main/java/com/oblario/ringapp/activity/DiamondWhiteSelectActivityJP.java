/*
 * Drives a diamond search filter screen: the user toggles criterion tiles such as shape, colour,
 * clarity, cut, polish, symmetry, fluorescence, tints, eye-clean, discount and address, and types
 * or picks a carat range and a certificate number. Each group's chosen codes live in a String list
 * field, and a tile's background is switched between the green and white drawables whenever its
 * code is added or removed. initWidget creates the lists and then initappearance paints the tiles
 * and attaches their listeners. On confirm, either the title-bar button or tv_determine, the carat
 * text is validated and stored, then showtCondition turns every list into a readable summary,
 * packs everything into a DiamondWhiteConditionBeanJP and hands it to WhiteDiamondsListActivityJP.
 * A popup of preset carat ranges can fill both carat boxes in one tap.
 */
package com.oblario.ringapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.oblario.ringapp.base.bean.DiamondWhiteConditionBeanJP;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.oblario.ringapp.widget.SimplexToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 日本番美色选型
 */

public class DiamondWhiteSelectActivityJP extends BaseActivity implements View.OnClickListener {

    /**
     * Starts this screen with an explicit intent that carries no extras, so nothing is passed in.
     * Each launch begins from the empty selection lists that initWidget creates. The same context
     * both builds the intent and starts it.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, DiamondWhiteSelectActivityJP.class));
    }

    /*--------------------------------------------通用条件--------------------------------------------*/
    //地址
    private List<String> appearance_address = null;    //地址 HK, IND,
    //形状
    private List<String> appearance_shape = null;    //形状
    //颜色
    private List<String> appearance_color = null;        //颜色 D;E;F;G;H;I;J;K;L;M;N
    //净度
    private List<String> appearance_purity = null;        //净度 FL;IF;VVS1;VVS2;VS1;VS2;SI1;SI2;SI3;I1
    //切工
    private List<String> appearance_cut = null;        //切工 EX;VG;GD;FR
    //抛光
    private List<String> appearance_polishing = null;    //抛光 EX;VG;GD;FR
    //对称
    private List<String> appearance_symmetric = null;    //对称 EX;VG;GD;FR
    //荧光
    private List<String> appearance_fluorescence = null;    //荧光 N;F;M;S;VS
    //奶色
    private List<String> appearance_milk_color = null;    //奶色 M0;M1;M2
    //咖色
    private List<String> appearance_coffee_color = null;    //咖色 B0;B1;B2
    //绿色
    private List<String> appearance_green_color = null;    //绿色 G0;G1;G2
    //其他色调
    private List<String> appearance_other_tones = null;    //其他色调 OT0;OT1;OT2
    //肉眼干净
    private List<String> appearance_eye_clean = null;    //肉眼干净 EC0;EC1;EC2
    //优惠
    private List<String> appearance_discount = null;    //优惠 优惠货;DTB

    /**
     * Holds which cut/polish/symmetry series tile is chosen: "3EX", "3VG" or "3GD", "清除" after the
     * clear tile, or "" after a reset. Only the o1 listener in initappearance and the reset branch
     * write it. Toggling a single cut, polish or symmetry tile leaves it unchanged. initappearance
     * compares it with equals, and every assignment is a literal, so it is never null.
     */
    private String appearance_three_item = "";    //三个系列 3EX,3GD,3VG

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Confirm button in the title bar. It runs the same carat validation and showtCondition call
     * as the tv_determine tile handled inside initappearance.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Anchor for the carat-range popup. Its tap opens showPop_carat, and
     * PopupWindowCompat.showAsDropDown places the popup directly beneath it.
     */
    @BindView(R.id.tv_carat_segment)
    TextView tv_carat_segment;

    /**
     * Free-text certificate number. It is read only in showtCondition, where its trimmed text
     * becomes reportNo, and the reset branch empties it.
     */
    @BindView(R.id.et_certificate_no)
    EditText et_certificate_no;

    /**
     * Tile for the "HK" address code. onClick toggles the code in appearance_address and swaps
     * this tile's background to match.
     */
    @BindView(R.id.tv_address_hk)
    TextView tv_address_hk;
    /**
     * Tile for the "IND" address code. It follows the same toggle pattern as the HK tile, against
     * the same appearance_address list.
     */
    @BindView(R.id.tv_address_ind)
    TextView tv_address_ind;

    /**
     * Lower carat bound as typed text. A popup row writes into it, but confirm re-reads and
     * re-validates it, so this text, not an earlier popup choice, is what reaches the bean.
     */
    @BindView(R.id.et_carat_s)
    EditText et_carat_s;                 //克拉开始
    /**
     * Upper carat bound as typed text. It is handled exactly like et_carat_s: filled by popup
     * rows, cleared by reset, and re-read on confirm.
     */
    @BindView(R.id.et_carat_b)
    EditText et_carat_b;                 //克拉结束

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Carat bounds as strings, where "" means no bound. Confirm stores validated text here, popup
     * rows store split range ends, and reset empties them; showtCondition reads them. Every
     * assignment is a literal, a trim() result or a substring, so neither field is ever null. The
     * confirm handlers declare locals with the same names, which is why they write through this or
     * the outer class reference.
     */
    String s_carat1 = "", s_carat2 = "";        //克拉分段 开始 结束
    /**
     * The currently built carat popup, or null. showPop_carat replaces it on every call, and
     * closePopupWindow dismisses it and sets it back to null.
     */
    private PopupWindow pop_carat;
    /**
     * Eighteen preset carat ranges written as "low-high", shown as popup rows in this order. Each
     * entry holds exactly one hyphen, which the row click handler relies on to split it into the
     * two bounds. The final entry's row gets no divider line. The trailing comma in the
     * initializer adds no element.
     */
    private String[] str_carat = {"0.01-0.03", "0.04-0.07", "0.08-0.14", "0.15-0.17", "0.18-0.22",
            "0.23-0.29", "0.30-0.39", "0.40-0.49", "0.50-0.69", "0.70-0.89", "0.90-0.99", "1.00-1.49", "1.50-1.99",
            "2.00-2.99", "3.00-3.99", "4.00-4.99", "5.00-9.99", "10.00-99.99",};

    @Override
    protected int getContentView() {
        return R.layout.lay_fragment_diamond_white_select_jp;
    }

    /**
     * Order matters here. The fourteen selection lists must exist before initappearance runs,
     * because it calls contains on them while painting and captures them in its listeners. The
     * address tiles are painted last, because they are bound fields that initappearance does not
     * look up.
     */
    @Override
    protected void initWidget() {
        // The base class's widget set-up runs first, before any bound view or list in this class
        // is touched.
        super.initWidget();

        // Each list starts empty and is never reassigned in this class. Reset clears the lists in
        // place, so the same list objects stay in use for the whole life of the screen, including
        // inside the listeners that capture them.
        appearance_address = new ArrayList<>();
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
        appearance_other_tones = new ArrayList<>();
        appearance_eye_clean = new ArrayList<>();
        appearance_discount = new ArrayList<>();

        // Called only after all lists exist, since it reads them immediately and wires listeners
        // that add to and remove from them.
        initappearance();

        // The lists were just created empty on this path, so on first display neither address tile
        // turns green here. The checks paint whatever codes appearance_address holds when this
        // runs.
        if (appearance_address.contains("HK")) {
            tv_address_hk.setBackgroundResource(R.drawable.shape_select_green_jp);
        }

        if (appearance_address.contains("IND")) {
            tv_address_ind.setBackgroundResource(R.drawable.shape_select_green_jp);
        }

    }

    /**
     * Handles the views ButterKnife binds on this class: back, the carat popup anchor, the confirm
     * button and the two address tiles. Every other tile is wired to the anonymous listeners built
     * in initappearance.
     */
    @Override
    @OnClick({R.id.rl_back, R.id.tv_carat_segment, R.id.tv_right, R.id.tv_address_hk, R.id.tv_address_ind})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.tv_right://确定
                // The press animation plays before validation, so it also runs when the input is
                // then rejected.
                MyAnimationUtils.executeAnimation(tv_right);
                // These locals shadow the fields of the same names. The fields are updated further
                // down through this, only after both checks pass.
                String s_carat1 = et_carat_s.getText().toString().trim();            //克拉开始
                String s_carat2 = et_carat_b.getText().toString().trim();            //克拉结束

                // Empty text passes and means no bound. Non-empty text that StringUtils.isNumeric
                // rejects shows a toast and returns. That leaves both fields with their earlier
                // values, and the list screen does not open.
                if (s_carat1.length() > 0 && !StringUtils.isNumeric(s_carat1)) {
                    SimplexToast.show(this, "请输入正确数值");
                    return;
                }

                if (s_carat2.length() > 0 && !StringUtils.isNumeric(s_carat2)) {
                    SimplexToast.show(this, "请输入正确数值");
                    return;
                }
                //克拉重量
                if (StringUtils.isNumeric(s_carat1)) {
                    // Reached only when the text is empty or numeric. Empty text therefore ends up
                    // as "" whichever way isNumeric treats it, for example "" gives "" and "0.5"
                    // gives "0.5". The upper bound below follows the same rule.
                    this.s_carat1 = s_carat1;
                } else {
                    this.s_carat1 = "";
                }
                if (StringUtils.isNumeric(s_carat2)) {
                    this.s_carat2 = s_carat2;
                } else {
                    this.s_carat2 = "";
                }

                // Runs after both fields are set, because showtCondition reads the fields, not the
                // edit texts.
                showtCondition();
                break;
            //克拉分段
            case R.id.tv_carat_segment:
                // Rebuilds and shows the preset range popup under this tile. Choosing a row fills
                // both carat boxes.
                showPop_carat();
                break;
            case R.id.tv_address_hk:
                // The contains check keeps at most one "HK" in the list. The tap order decides the
                // list order: tapping IND and then HK produces "地址:IND,HK" in the summary.
                if (appearance_address.contains("HK")) {
                    appearance_address.remove("HK");
                    tv_address_hk.setBackgroundResource(R.drawable.shape_select_white);

                } else {
                    appearance_address.add("HK");
                    tv_address_hk.setBackgroundResource(R.drawable.shape_select_green_jp);

                }

                break;
            case R.id.tv_address_ind:
                // Same toggle as HK for the "IND" code. Both codes share appearance_address, so
                // their relative order follows the order they were selected.
                if (appearance_address.contains("IND")) {
                    appearance_address.remove("IND");
                    tv_address_ind.setBackgroundResource(R.drawable.shape_select_white);

                } else {
                    appearance_address.add("IND");
                    tv_address_ind.setBackgroundResource(R.drawable.shape_select_green_jp);
                }

                break;
        }

    }

    //获取条件筛选条件
    private void initappearance() {
        // Looks up every criterion tile by id and paints it green when its code is already in its
        // list. It then builds two listeners and attaches them. Listener o toggles single codes
        // and also handles reset and confirm. Listener o1 handles the series tiles, which rewrite
        // cut, polish and symmetry together. The views are locals captured by those anonymous
        // listeners, so all later background changes for these tiles happen inside the listeners.
        TextView tv_reset = findViewById(R.id.tv_reset);
        TextView tv_determine = findViewById(R.id.tv_determine);

        //形状
        /*--------------------------------------------钻石形状--------------------------------------------*/
        LinearLayout ll_diamonds_round = findViewById(R.id.ll_diamonds_round);                  //圆形
        // Shape tiles are LinearLayouts; the other criteria use TextViews. All of them only ever
        // have their background swapped. Shape codes are the Chinese names used in the checks and
        // toggles below, and contains compares them with equals, so the strings must match
        // exactly.
        LinearLayout ll_diamonds_cushion_shape = findViewById(R.id.ll_diamonds_cushion_shape);  //垫形
        LinearLayout ll_diamonds_marquise = findViewById(R.id.ll_diamonds_marquise);            //马眼
        LinearLayout ll_diamonds_pear_shape = findViewById(R.id.ll_diamonds_pear_shape);        //梨形
        LinearLayout ll_diamonds_princess_square = findViewById(R.id.ll_diamonds_princess_square);//公主方
        LinearLayout ll_diamonds_heart_shape = findViewById(R.id.ll_diamonds_heart_shape);          //心形
        LinearLayout ll_diamonds_ellipse_shape = findViewById(R.id.ll_diamonds_ellipse_shape);      //椭圆形
        LinearLayout ll_diamonds_emerald = findViewById(R.id.ll_diamonds_emerald);            //祖母绿
        LinearLayout ll_diamonds_radiant = findViewById(R.id.ll_diamonds_radiant);                  //雷迪恩
        LinearLayout ll_diamonds_triangle = findViewById(R.id.ll_diamonds_triangle);            //三角形
        LinearLayout ll_diamonds_asscher = findViewById(R.id.ll_diamonds_asscher);          //上方丁形
        //颜色
        /*--------------------------------------------颜色--------------------------------------------*/
        TextView tv_color_d = findViewById(R.id.tv_color_d);
        // Colour grade tiles for codes D through N, one tile per letter, all backed by
        // appearance_color.
        TextView tv_color_e = findViewById(R.id.tv_color_e);
        TextView tv_color_f = findViewById(R.id.tv_color_f);
        TextView tv_color_g = findViewById(R.id.tv_color_g);
        TextView tv_color_h = findViewById(R.id.tv_color_h);
        TextView tv_color_i = findViewById(R.id.tv_color_i);
        TextView tv_color_j = findViewById(R.id.tv_color_j);
        TextView tv_color_k = findViewById(R.id.tv_color_k);
        TextView tv_color_l = findViewById(R.id.tv_color_l);
        TextView tv_color_m = findViewById(R.id.tv_color_m);
        TextView tv_color_n = findViewById(R.id.tv_color_n);
        //净度
        /*--------------------------------------------净度--------------------------------------------*/
        TextView tv_purity_fl = findViewById(R.id.tv_purity_fl);
        // Clarity tiles for FL through I1, backed by appearance_purity.
        TextView tv_purity_if = findViewById(R.id.tv_purity_if);
        TextView tv_purity_vvs1 = findViewById(R.id.tv_purity_vvs1);
        TextView tv_purity_vvs2 = findViewById(R.id.tv_purity_vvs2);
        TextView tv_purity_vs1 = findViewById(R.id.tv_purity_vs1);
        TextView tv_purity_vs2 = findViewById(R.id.tv_purity_vs2);
        TextView tv_purity_si1 = findViewById(R.id.tv_purity_si1);
        TextView tv_purity_si2 = findViewById(R.id.tv_purity_si2);
        TextView tv_purity_si3 = findViewById(R.id.tv_purity_si3);
        TextView tv_purity_i1 = findViewById(R.id.tv_purity_i1);
        //三个系列
        /*--------------------------------------------三个系列--------------------------------------------*/
        TextView tv_three_item_3ex = findViewById(R.id.tv_three_item_3ex);
        // Series tiles, including the clear tile, are wired to o1 rather than o, because a tap on
        // one of them rewrites three lists at once.
        TextView tv_three_item_3vg = findViewById(R.id.tv_three_item_3vg);
        TextView tv_three_item_3gd = findViewById(R.id.tv_three_item_3gd);
        TextView tv_three_item_clear = findViewById(R.id.tv_three_item_clear);
        //切工
        /*--------------------------------------------切工--------------------------------------------*/
        TextView tv_cut_ex = findViewById(R.id.tv_cut_ex);
        // Cut, polish and symmetry each have EX, VG, GD and FR tiles. The codes are the same
        // strings, but they go into three separate lists, so for example "EX" in cut says nothing
        // about polish.
        TextView tv_cut_vg = findViewById(R.id.tv_cut_vg);
        TextView tv_cut_gd = findViewById(R.id.tv_cut_gd);
        TextView tv_cut_fr = findViewById(R.id.tv_cut_fr);
        //抛光
        /*--------------------------------------------抛光--------------------------------------------*/
        TextView tv_polishing_ex = findViewById(R.id.tv_polishing_ex);
        TextView tv_polishing_vg = findViewById(R.id.tv_polishing_vg);
        TextView tv_polishing_gd = findViewById(R.id.tv_polishing_gd);
        TextView tv_polishing_fr = findViewById(R.id.tv_polishing_fr);
        //对称
        /*--------------------------------------------对称--------------------------------------------*/
        TextView tv_symmetric_ex = findViewById(R.id.tv_symmetric_ex);
        TextView tv_symmetric_vg = findViewById(R.id.tv_symmetric_vg);
        TextView tv_symmetric_gd = findViewById(R.id.tv_symmetric_gd);
        TextView tv_symmetric_fr = findViewById(R.id.tv_symmetric_fr);
        //荧光
        /*--------------------------------------------荧光--------------------------------------------*/
        TextView tv_fluorescence_n = findViewById(R.id.tv_fluorescence_n);
        // Fluorescence also uses the letters "F" and "M", as colour does. They sit in a separate
        // list, so a colour "M" and a fluorescence "M" never affect each other.
        TextView tv_fluorescence_f = findViewById(R.id.tv_fluorescence_f);
        TextView tv_fluorescence_m = findViewById(R.id.tv_fluorescence_m);
        TextView tv_fluorescence_s = findViewById(R.id.tv_fluorescence_s);
        TextView tv_fluorescence_vs = findViewById(R.id.tv_fluorescence_vs);
        //奶色
        /*--------------------------------------------奶色--------------------------------------------*/
        TextView tv_milk_color_m0 = findViewById(R.id.tv_milk_color_m0);
        // Milk, brown and green tint tiles, each a level 0 to 2 with its own prefix: M, B and G.
        TextView tv_milk_color_m1 = findViewById(R.id.tv_milk_color_m1);
        TextView tv_milk_color_m2 = findViewById(R.id.tv_milk_color_m2);
        //咖色
        /*--------------------------------------------咖色--------------------------------------------*/
        TextView tv_coffee_color_b0 = findViewById(R.id.tv_coffee_color_b0);
        TextView tv_coffee_color_b1 = findViewById(R.id.tv_coffee_color_b1);
        TextView tv_coffee_color_b2 = findViewById(R.id.tv_coffee_color_b2);
        //绿色
        /*--------------------------------------------绿色--------------------------------------------*/
        TextView tv_green_color_g0 = findViewById(R.id.tv_green_color_g0);
        TextView tv_green_color_g1 = findViewById(R.id.tv_green_color_g1);
        TextView tv_green_color_g2 = findViewById(R.id.tv_green_color_g2);
        //其他色调
        /*--------------------------------------------其他色调--------------------------------------------*/
        TextView tv_other_tones_ot0 = findViewById(R.id.tv_other_tones_ot0);
        // Other-tone and eye-clean tiles use three-character codes such as "OT1" and "EC2".
        TextView tv_other_tones_ot1 = findViewById(R.id.tv_other_tones_ot1);
        TextView tv_other_tones_ot2 = findViewById(R.id.tv_other_tones_ot2);
        //肉眼干净
        /*--------------------------------------------肉眼干净--------------------------------------------*/
        TextView tv_eye_clean_ec0 = findViewById(R.id.tv_eye_clean_ec0);
        TextView tv_eye_clean_ec1 = findViewById(R.id.tv_eye_clean_ec1);
        TextView tv_eye_clean_ec2 = findViewById(R.id.tv_eye_clean_ec2);
        //优惠
        TextView tv_discount_yhh = findViewById(R.id.tv_discount_yhh);
        // Discount tiles: "优惠货" and "DTB" go into appearance_discount.
        TextView tv_discount_dtb = findViewById(R.id.tv_discount_dtb);

        //形状
        /*--------------------------------------------钻石形状--------------------------------------------*/
        if (appearance_shape.contains("圆形")) {
            // Painting step: a tile turns green only when its exact code is already present.
            // Nothing here turns tiles white, so a tile the layout draws white stays white when
            // its code is absent.
            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_shape.contains("垫形")) {
            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_shape.contains("马眼形")) {
            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_shape.contains("梨形")) {
            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_shape.contains("公主方")) {
            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_shape.contains("心形")) {
            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_shape.contains("椭圆形")) {
            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_shape.contains("祖母绿")) {
            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_shape.contains("雷迪恩")) {
            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_shape.contains("三角形")) {
            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_shape.contains("上方丁形")) {
            ll_diamonds_asscher.setBackgroundResource(R.drawable.shape_select_green_jp);
        }

        //颜色
        /*--------------------------------------------颜色--------------------------------------------*/
        if (appearance_color.contains("D")) {
            // Colour grades are checked one letter at a time. A list holding "D" and "H" paints
            // exactly those two tiles.
            tv_color_d.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_color.contains("E")) {
            tv_color_e.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_color.contains("F")) {
            tv_color_f.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_color.contains("G")) {
            tv_color_g.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_color.contains("H")) {
            tv_color_h.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_color.contains("I")) {
            tv_color_i.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_color.contains("J")) {
            tv_color_j.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_color.contains("K")) {
            tv_color_k.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_color.contains("L")) {
            tv_color_l.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_color.contains("M")) {
            tv_color_m.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_color.contains("N")) {
            tv_color_n.setBackgroundResource(R.drawable.shape_select_green_jp);
        }

        /*--------------------------------------------净度--------------------------------------------*/
        if (appearance_purity.contains("FL")) {
            // Clarity codes are compared whole, so "VS1" does not match "VVS1" even though one
            // string is contained in the other.
            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_purity.contains("IF")) {
            tv_purity_if.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_purity.contains("VVS1")) {
            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_purity.contains("VVS2")) {
            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_purity.contains("VS1")) {
            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_purity.contains("VS2")) {
            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_purity.contains("SI1")) {
            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_purity.contains("SI2")) {
            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_purity.contains("SI3")) {
            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_purity.contains("I1")) {
            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_jp);
        }

        /*--------------------------------------------切工--------------------------------------------*/
        if (appearance_cut.contains("EX")) {
            // Cut tiles are painted from appearance_cut. After a series tap this list can hold
            // several grades at once, for example [EX, VG].
            tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_cut.contains("VG")) {
            tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_cut.contains("GD")) {
            tv_cut_gd.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_cut.contains("FR")) {
            tv_cut_fr.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        /*--------------------------------------------抛光--------------------------------------------*/
        if (appearance_polishing.contains("EX")) {
            // Polish tiles are painted from appearance_polishing, with the same codes and rule as
            // cut.
            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_polishing.contains("VG")) {
            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_polishing.contains("GD")) {
            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_polishing.contains("FR")) {
            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        /*--------------------------------------------对称--------------------------------------------*/
        if (appearance_symmetric.contains("EX")) {
            // Symmetry tiles are painted from appearance_symmetric, with the same codes and rule
            // as cut.
            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_symmetric.contains("VG")) {
            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_symmetric.contains("GD")) {
            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_symmetric.contains("FR")) {
            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        /*--------------------------------------------三个系列--------------------------------------------*/
        if (appearance_three_item.equals("3EX")) {
            // equals is used here because the series marker is one string, not a list, so at most
            // one of these three tiles turns green. "清除" and "" paint none of them, and the clear
            // tile is not painted in this block.
            tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_three_item.equals("3VG")) {
            tv_three_item_3vg.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_three_item.equals("3GD")) {
            tv_three_item_3gd.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        /*--------------------------------------------荧光--------------------------------------------*/
        if (appearance_fluorescence.contains("N")) {
            // Fluorescence tiles are painted from appearance_fluorescence.
            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_fluorescence.contains("F")) {
            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_fluorescence.contains("M")) {
            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_fluorescence.contains("S")) {
            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_fluorescence.contains("VS")) {
            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        /*--------------------------------------------奶色--------------------------------------------*/
        if (appearance_milk_color.contains("M0")) {
            // Milk, brown, green, other-tone, eye-clean and discount tiles are painted the same
            // way, each from its own list.
            tv_milk_color_m0.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_milk_color.contains("M1")) {
            tv_milk_color_m1.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_milk_color.contains("M2")) {
            tv_milk_color_m2.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        /*--------------------------------------------咖色--------------------------------------------*/
        if (appearance_coffee_color.contains("B0")) {
            tv_coffee_color_b0.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_coffee_color.contains("B1")) {
            tv_coffee_color_b1.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_coffee_color.contains("B2")) {
            tv_coffee_color_b2.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        /*--------------------------------------------绿色--------------------------------------------*/
        if (appearance_green_color.contains("G0")) {
            tv_green_color_g0.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_green_color.contains("G1")) {
            tv_green_color_g1.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_green_color.contains("G2")) {
            tv_green_color_g2.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        /*--------------------------------------------其他色调--------------------------------------------*/
        if (appearance_other_tones.contains("OT0")) {
            tv_other_tones_ot0.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_other_tones.contains("OT1")) {
            tv_other_tones_ot1.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_other_tones.contains("OT2")) {
            tv_other_tones_ot2.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        /*--------------------------------------------肉眼干净--------------------------------------------*/
        if (appearance_eye_clean.contains("EC0")) {
            tv_eye_clean_ec0.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_eye_clean.contains("EC1")) {
            tv_eye_clean_ec1.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_eye_clean.contains("EC2")) {
            tv_eye_clean_ec2.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        /*--------------------------------------------优惠--------------------------------------------*/
        if (appearance_discount.contains("优惠货")) {
            // "优惠货" is matched as the exact Chinese code that the discount toggle adds.
            tv_discount_yhh.setBackgroundResource(R.drawable.shape_select_green_jp);
        }
        if (appearance_discount.contains("DTB")) {
            tv_discount_dtb.setBackgroundResource(R.drawable.shape_select_green_jp);
        }

        //条件选择、重置、确定
        View.OnClickListener o = new View.OnClickListener() {
            // One listener for reset, confirm and every single-code tile. It dispatches on the
            // view id, and each tile case flips its code between present and absent in its list
            // and sets the matching background.
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_reset://重置
                        //清空源数据
                        appearance_address.clear();
                        appearance_shape.clear();
                        appearance_color.clear();
                        appearance_purity.clear();
                        // Resetting the series marker means no series tile is considered chosen
                        // afterwards.
                        appearance_three_item = "";
                        appearance_cut.clear();
                        appearance_polishing.clear();
                        appearance_symmetric.clear();
                        appearance_fluorescence.clear();
                        appearance_milk_color.clear();
                        appearance_coffee_color.clear();
                        appearance_green_color.clear();
                        appearance_other_tones.clear();
                        appearance_eye_clean.clear();
                        appearance_discount.clear();

                        //清空证书号
                        et_certificate_no.setText("");
                        //清空克拉值
                        et_carat_s.setText("");
                        et_carat_b.setText("");

                        // These names resolve to the activity fields. The local copies declared in
                        // the tv_determine case further down the same switch are only in scope
                        // after their declaration.
                        s_carat1 = "";
                        s_carat2 = "";
                        //清空选中状态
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
                        tv_milk_color_m0.setBackgroundResource(R.drawable.shape_select_white);
                        tv_milk_color_m1.setBackgroundResource(R.drawable.shape_select_white);
                        tv_milk_color_m2.setBackgroundResource(R.drawable.shape_select_white);
                        tv_coffee_color_b0.setBackgroundResource(R.drawable.shape_select_white);
                        tv_coffee_color_b1.setBackgroundResource(R.drawable.shape_select_white);
                        tv_coffee_color_b2.setBackgroundResource(R.drawable.shape_select_white);
                        tv_green_color_g0.setBackgroundResource(R.drawable.shape_select_white);
                        tv_green_color_g1.setBackgroundResource(R.drawable.shape_select_white);
                        tv_green_color_g2.setBackgroundResource(R.drawable.shape_select_white);
                        tv_other_tones_ot0.setBackgroundResource(R.drawable.shape_select_white);
                        tv_other_tones_ot1.setBackgroundResource(R.drawable.shape_select_white);
                        tv_other_tones_ot2.setBackgroundResource(R.drawable.shape_select_white);
                        tv_eye_clean_ec0.setBackgroundResource(R.drawable.shape_select_white);
                        tv_eye_clean_ec1.setBackgroundResource(R.drawable.shape_select_white);
                        tv_eye_clean_ec2.setBackgroundResource(R.drawable.shape_select_white);
                        tv_discount_yhh.setBackgroundResource(R.drawable.shape_select_white);
                        tv_discount_dtb.setBackgroundResource(R.drawable.shape_select_white);

                        tv_address_hk.setBackgroundResource(R.drawable.shape_select_white);
                        tv_address_ind.setBackgroundResource(R.drawable.shape_select_white);

                        // Feedback comes after all state is cleared. The toast text confirms the
                        // reset to the user.
                        MyAnimationUtils.executeAnimation(tv_reset);
                        SimplexToast.show(DiamondWhiteSelectActivityJP.this, "已重置");

                        break;
                    // Mirrors tv_right in onClick. It validates the carat text, stores it on the
                    // outer fields and opens the list. Invalid text shows a toast and returns, so
                    // showtCondition is skipped.
                    case R.id.tv_determine://确定
                        // Local copies shadow the outer fields. The validated values are written
                        // back through DiamondWhiteSelectActivityJP.this below.
                        String s_carat1 = et_carat_s.getText().toString().trim();            //克拉开始
                        String s_carat2 = et_carat_b.getText().toString().trim();            //克拉结束

                        // Empty text is allowed. Non-empty text rejected by StringUtils.isNumeric
                        // stops the whole confirm before any field changes.
                        if (s_carat1.length() > 0 && !StringUtils.isNumeric(s_carat1)) {
                            SimplexToast.show(DiamondWhiteSelectActivityJP.this, "请输入正确数值");
                            return;
                        }

                        if (s_carat2.length() > 0 && !StringUtils.isNumeric(s_carat2)) {
                            SimplexToast.show(DiamondWhiteSelectActivityJP.this, "请输入正确数值");
                            return;
                        }
                        //克拉重量
                        if (StringUtils.isNumeric(s_carat1)) {
                            // The outer-class qualifier is needed here, because a plain s_carat1
                            // would name the local just declared in this case.
                            DiamondWhiteSelectActivityJP.this.s_carat1 = s_carat1;
                        } else {
                            DiamondWhiteSelectActivityJP.this.s_carat1 = "";
                        }
                        if (StringUtils.isNumeric(s_carat2)) {
                            DiamondWhiteSelectActivityJP.this.s_carat2 = s_carat2;
                        } else {
                            DiamondWhiteSelectActivityJP.this.s_carat2 = "";
                        }

                        // Builds the summary and bean from the field values assigned just above.
                        showtCondition();

                        break;
                    /*--------------------------------------------钻石形状--------------------------------------------*/
                    case R.id.ll_diamonds_round:    //圆形
                        // Add-or-remove toggle. The list keeps the order of selection, so tapping
                        // 心形 and then 圆形 yields "形状:心形,圆形" in the summary, and tapping a tile
                        // twice leaves its code out.
                        if (appearance_shape.contains("圆形")) {
                            appearance_shape.remove("圆形");
                            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_white);

                        } else {
                            appearance_shape.add("圆形");
                            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_green_jp);

                        }
                        break;
                    case R.id.ll_diamonds_cushion_shape:    //垫形
                        // Every shape case repeats the same toggle with its own code string and
                        // its own tile.
                        if (appearance_shape.contains("垫形")) {
                            appearance_shape.remove("垫形");
                            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("垫形");
                            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.ll_diamonds_marquise:    //马眼形
                        if (appearance_shape.contains("马眼形")) {
                            appearance_shape.remove("马眼形");
                            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("马眼形");
                            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.ll_diamonds_pear_shape:    //梨形
                        if (appearance_shape.contains("梨形")) {
                            appearance_shape.remove("梨形");
                            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("梨形");
                            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.ll_diamonds_princess_square:    //公主方
                        if (appearance_shape.contains("公主方")) {
                            appearance_shape.remove("公主方");
                            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("公主方");
                            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.ll_diamonds_heart_shape:    //心形
                        if (appearance_shape.contains("心形")) {
                            appearance_shape.remove("心形");
                            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("心形");
                            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.ll_diamonds_ellipse_shape:    //椭圆形
                        if (appearance_shape.contains("椭圆形")) {
                            appearance_shape.remove("椭圆形");
                            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("椭圆形");
                            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.ll_diamonds_emerald:    //祖母绿
                        if (appearance_shape.contains("祖母绿")) {
                            appearance_shape.remove("祖母绿");
                            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("祖母绿");
                            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.ll_diamonds_radiant:    //雷迪恩
                        if (appearance_shape.contains("雷迪恩")) {
                            appearance_shape.remove("雷迪恩");
                            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("雷迪恩");
                            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.ll_diamonds_triangle:    //三角形
                        if (appearance_shape.contains("三角形")) {
                            appearance_shape.remove("三角形");
                            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("三角形");
                            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.ll_diamonds_asscher:    //上方丁形
                        if (appearance_shape.contains("上方丁形")) {
                            appearance_shape.remove("上方丁形");
                            ll_diamonds_asscher.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("上方丁形");
                            ll_diamonds_asscher.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------颜色--------------------------------------------*/
                    case R.id.tv_color_d:    //D
                        // Colour toggles work like the shape ones. A code is added at the end of
                        // appearance_color when it is absent and removed when it is present.
                        if (appearance_color.contains("D")) {
                            appearance_color.remove("D");
                            tv_color_d.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("D");
                            tv_color_d.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_color_e:    //E
                        if (appearance_color.contains("E")) {
                            appearance_color.remove("E");
                            tv_color_e.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("E");
                            tv_color_e.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_color_f:    //F
                        if (appearance_color.contains("F")) {
                            appearance_color.remove("F");
                            tv_color_f.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("F");
                            tv_color_f.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_color_g:    //G
                        if (appearance_color.contains("G")) {
                            appearance_color.remove("G");
                            tv_color_g.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("G");
                            tv_color_g.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_color_h:    //H
                        if (appearance_color.contains("H")) {
                            appearance_color.remove("H");
                            tv_color_h.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("H");
                            tv_color_h.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_color_i:    //I
                        if (appearance_color.contains("I")) {
                            appearance_color.remove("I");
                            tv_color_i.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("I");
                            tv_color_i.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_color_j:    //J
                        if (appearance_color.contains("J")) {
                            appearance_color.remove("J");
                            tv_color_j.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("J");
                            tv_color_j.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_color_k:    //K
                        if (appearance_color.contains("K")) {
                            appearance_color.remove("K");
                            tv_color_k.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("K");
                            tv_color_k.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_color_l:    //L
                        if (appearance_color.contains("L")) {
                            appearance_color.remove("L");
                            tv_color_l.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("L");
                            tv_color_l.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_color_m:    //M
                        if (appearance_color.contains("M")) {
                            appearance_color.remove("M");
                            tv_color_m.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("M");
                            tv_color_m.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_color_n:    //N
                        if (appearance_color.contains("N")) {
                            appearance_color.remove("N");
                            tv_color_n.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_color.add("N");
                            tv_color_n.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------净度--------------------------------------------*/
                    case R.id.tv_purity_fl:    //FL
                        // The clarity cases are listed in a different order from the tiles. That
                        // has no effect, since each case matches one view id; the summary order
                        // follows the tap order.
                        if (appearance_purity.contains("FL")) {
                            appearance_purity.remove("FL");
                            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("FL");
                            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_purity_i1:    //I1
                        if (appearance_purity.contains("I1")) {
                            appearance_purity.remove("I1");
                            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("I1");
                            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_purity_if:    //IF
                        if (appearance_purity.contains("IF")) {
                            appearance_purity.remove("IF");
                            tv_purity_if.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("IF");
                            tv_purity_if.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_purity_si1:    //SI1
                        if (appearance_purity.contains("SI1")) {
                            appearance_purity.remove("SI1");
                            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("SI1");
                            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_purity_si2:    //SI2
                        if (appearance_purity.contains("SI2")) {
                            appearance_purity.remove("SI2");
                            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("SI2");
                            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_purity_si3:    //SI3
                        if (appearance_purity.contains("SI3")) {
                            appearance_purity.remove("SI3");
                            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("SI3");
                            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_purity_vs1:    //VS1
                        if (appearance_purity.contains("VS1")) {
                            appearance_purity.remove("VS1");
                            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("VS1");
                            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_purity_vs2:    //VS2
                        if (appearance_purity.contains("VS2")) {
                            appearance_purity.remove("VS2");
                            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("VS2");
                            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_purity_vvs1:    //VVS1
                        if (appearance_purity.contains("VVS1")) {
                            appearance_purity.remove("VVS1");
                            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("VVS1");
                            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_purity_vvs2:    //VVS2
                        if (appearance_purity.contains("VVS2")) {
                            appearance_purity.remove("VVS2");
                            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("VVS2");
                            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------切工--------------------------------------------*/
                    case R.id.tv_cut_ex:    //EX
                        // A single cut toggle changes only appearance_cut and this tile. The
                        // series marker and the series tiles stay as they were, so after a 3EX
                        // tap, deselecting cut EX leaves the 3EX tile green.
                        if (appearance_cut.contains("EX")) {
                            appearance_cut.remove("EX");
                            tv_cut_ex.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_cut.add("EX");
                            tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_cut_vg:    //VG
                        if (appearance_cut.contains("VG")) {
                            appearance_cut.remove("VG");
                            tv_cut_vg.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_cut.add("VG");
                            tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_cut_gd:    //GD
                        if (appearance_cut.contains("GD")) {
                            appearance_cut.remove("GD");
                            tv_cut_gd.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_cut.add("GD");
                            tv_cut_gd.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_cut_fr:    //FR
                        if (appearance_cut.contains("FR")) {
                            appearance_cut.remove("FR");
                            tv_cut_fr.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_cut.add("FR");
                            tv_cut_fr.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------抛光--------------------------------------------*/
                    case R.id.tv_polishing_ex:    //EX
                        // Polish toggles use the same four codes as cut, against
                        // appearance_polishing.
                        if (appearance_polishing.contains("EX")) {
                            appearance_polishing.remove("EX");
                            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_polishing.add("EX");
                            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_polishing_vg:    //VG
                        if (appearance_polishing.contains("VG")) {
                            appearance_polishing.remove("VG");
                            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_polishing.add("VG");
                            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_polishing_gd:    //GD
                        if (appearance_polishing.contains("GD")) {
                            appearance_polishing.remove("GD");
                            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_polishing.add("GD");
                            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_polishing_fr:    //FR
                        if (appearance_polishing.contains("FR")) {
                            appearance_polishing.remove("FR");
                            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_polishing.add("FR");
                            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------对称--------------------------------------------*/
                    case R.id.tv_symmetric_ex:    //EX
                        // Symmetry toggles use the same four codes, against appearance_symmetric.
                        if (appearance_symmetric.contains("EX")) {
                            appearance_symmetric.remove("EX");
                            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_symmetric.add("EX");
                            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_symmetric_vg:    //VG
                        if (appearance_symmetric.contains("VG")) {
                            appearance_symmetric.remove("VG");
                            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_symmetric.add("VG");
                            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_symmetric_gd:    //GD
                        if (appearance_symmetric.contains("GD")) {
                            appearance_symmetric.remove("GD");
                            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_symmetric.add("GD");
                            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_symmetric_fr:    //FR
                        if (appearance_symmetric.contains("FR")) {
                            appearance_symmetric.remove("FR");
                            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_symmetric.add("FR");
                            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------荧光--------------------------------------------*/
                    case R.id.tv_fluorescence_n:    //N
                        // Fluorescence toggles: N, F, M, S and VS.
                        if (appearance_fluorescence.contains("N")) {
                            appearance_fluorescence.remove("N");
                            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_fluorescence.add("N");
                            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_fluorescence_f:    //F
                        if (appearance_fluorescence.contains("F")) {
                            appearance_fluorescence.remove("F");
                            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_fluorescence.add("F");
                            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_fluorescence_m:    //M
                        if (appearance_fluorescence.contains("M")) {
                            appearance_fluorescence.remove("M");
                            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_fluorescence.add("M");
                            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_fluorescence_s:    //S
                        if (appearance_fluorescence.contains("S")) {
                            appearance_fluorescence.remove("S");
                            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_fluorescence.add("S");
                            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_fluorescence_vs:    //VS
                        if (appearance_fluorescence.contains("VS")) {
                            appearance_fluorescence.remove("VS");
                            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_fluorescence.add("VS");
                            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------奶色--------------------------------------------*/
                    case R.id.tv_milk_color_m0:    //M0
                        // Milk-tint toggles: M0, M1 and M2 in appearance_milk_color.
                        if (appearance_milk_color.contains("M0")) {
                            appearance_milk_color.remove("M0");
                            tv_milk_color_m0.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_milk_color.add("M0");
                            tv_milk_color_m0.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_milk_color_m1:    //M1
                        if (appearance_milk_color.contains("M1")) {
                            appearance_milk_color.remove("M1");
                            tv_milk_color_m1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_milk_color.add("M1");
                            tv_milk_color_m1.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_milk_color_m2:    //M2
                        if (appearance_milk_color.contains("M2")) {
                            appearance_milk_color.remove("M2");
                            tv_milk_color_m2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_milk_color.add("M2");
                            tv_milk_color_m2.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------咖色--------------------------------------------*/
                    case R.id.tv_coffee_color_b0:    //B0
                        // Brown-tint toggles: B0, B1 and B2 in appearance_coffee_color.
                        if (appearance_coffee_color.contains("B0")) {
                            appearance_coffee_color.remove("B0");
                            tv_coffee_color_b0.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_coffee_color.add("B0");
                            tv_coffee_color_b0.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_coffee_color_b1:    //B1
                        if (appearance_coffee_color.contains("B1")) {
                            appearance_coffee_color.remove("B1");
                            tv_coffee_color_b1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_coffee_color.add("B1");
                            tv_coffee_color_b1.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_coffee_color_b2:    //B2
                        if (appearance_coffee_color.contains("B2")) {
                            appearance_coffee_color.remove("B2");
                            tv_coffee_color_b2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_coffee_color.add("B2");
                            tv_coffee_color_b2.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------绿色--------------------------------------------*/
                    case R.id.tv_green_color_g0:    //G0
                        // Green-tint toggles: G0, G1 and G2 in appearance_green_color.
                        if (appearance_green_color.contains("G0")) {
                            appearance_green_color.remove("G0");
                            tv_green_color_g0.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_green_color.add("G0");
                            tv_green_color_g0.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_green_color_g1:    //G1
                        if (appearance_green_color.contains("G1")) {
                            appearance_green_color.remove("G1");
                            tv_green_color_g1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_green_color.add("G1");
                            tv_green_color_g1.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_green_color_g2:    //G2
                        if (appearance_green_color.contains("G2")) {
                            appearance_green_color.remove("G2");
                            tv_green_color_g2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_green_color.add("G2");
                            tv_green_color_g2.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------其他色调--------------------------------------------*/
                    case R.id.tv_other_tones_ot0:    //OT0
                        // Other-tone toggles. Their summary prefix is five characters long, which
                        // is why showtCondition tests this group with length > 5.
                        if (appearance_other_tones.contains("OT0")) {
                            appearance_other_tones.remove("OT0");
                            tv_other_tones_ot0.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_other_tones.add("OT0");
                            tv_other_tones_ot0.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_other_tones_ot1:    //OT1
                        if (appearance_other_tones.contains("OT1")) {
                            appearance_other_tones.remove("OT1");
                            tv_other_tones_ot1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_other_tones.add("OT1");
                            tv_other_tones_ot1.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_other_tones_ot2:    //OT2
                        if (appearance_other_tones.contains("OT2")) {
                            appearance_other_tones.remove("OT2");
                            tv_other_tones_ot2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_other_tones.add("OT2");
                            tv_other_tones_ot2.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------肉眼干净--------------------------------------------*/
                    case R.id.tv_eye_clean_ec0:    //EC0
                        // Eye-clean toggles, EC0 to EC2. Like other tones, their prefix is five
                        // characters long.
                        if (appearance_eye_clean.contains("EC0")) {
                            appearance_eye_clean.remove("EC0");
                            tv_eye_clean_ec0.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_eye_clean.add("EC0");
                            tv_eye_clean_ec0.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_eye_clean_ec1:    //EC1
                        if (appearance_eye_clean.contains("EC1")) {
                            appearance_eye_clean.remove("EC1");
                            tv_eye_clean_ec1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_eye_clean.add("EC1");
                            tv_eye_clean_ec1.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_eye_clean_ec2:    //EC2
                        if (appearance_eye_clean.contains("EC2")) {
                            appearance_eye_clean.remove("EC2");
                            tv_eye_clean_ec2.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_eye_clean.add("EC2");
                            tv_eye_clean_ec2.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    /*--------------------------------------------优惠--------------------------------------------*/
                    case R.id.tv_discount_yhh:    //优惠货
                        // Discount toggles store the Chinese code "优惠货" or "DTB".
                        if (appearance_discount.contains("优惠货")) {
                            appearance_discount.remove("优惠货");
                            tv_discount_yhh.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_discount.add("优惠货");
                            tv_discount_yhh.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                    case R.id.tv_discount_dtb:    //DTB
                        if (appearance_discount.contains("DTB")) {
                            appearance_discount.remove("DTB");
                            tv_discount_dtb.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_discount.add("DTB");
                            tv_discount_dtb.setBackgroundResource(R.drawable.shape_select_green_jp);
                        }
                        break;
                }
            }
        };

        //三个系列单独处理
        /*--------------------------------------------三个系列--------------------------------------------*/
        View.OnClickListener o1 = new View.OnClickListener() {
            // Every series tap first whitens all series tiles and the EX, VG and GD tiles of cut,
            // polish and symmetry. The FR tiles are left alone. The tapped series then paints and
            // adds its grades on top.
            @Override
            public void onClick(View v) {

                //清空对称,抛光,切工的选中状态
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

                //清空源数据,保存FR数据
                if (appearance_cut.contains("FR")) {
                    // FR survives the rewrite of each of these three lists. For example, cut [VG,
                    // FR] becomes [FR] here, and after 3VG it becomes [FR, EX, VG], which is also
                    // the order shown in the summary.
                    appearance_cut.clear();
                    appearance_cut.add("FR");
                } else {
                    appearance_cut.clear();
                }

                if (appearance_polishing.contains("FR")) {
                    appearance_polishing.clear();
                    appearance_polishing.add("FR");
                } else {
                    appearance_polishing.clear();
                }

                if (appearance_symmetric.contains("FR")) {
                    appearance_symmetric.clear();
                    appearance_symmetric.add("FR");
                } else {
                    appearance_symmetric.clear();
                }

                // Dispatches on the tapped series tile. The lists were just cleared apart from FR,
                // so the adds below never create duplicates.
                switch (v.getId()) {
                    case R.id.tv_three_item_3ex:    //3EX
                        // 3EX selects EX alone in all three groups.
                        tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_green_jp);

                        tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_jp);

                        appearance_three_item = "3EX";

                        appearance_cut.add("EX");
                        appearance_polishing.add("EX");
                        appearance_symmetric.add("EX");
                        break;
                    case R.id.tv_three_item_3vg:    //3VG
                        // 3VG is cumulative: it selects EX and VG in each of the three groups, so
                        // six tiles turn green besides the series tile.
                        tv_three_item_3vg.setBackgroundResource(R.drawable.shape_select_green_jp);

                        tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_jp);

                        tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_jp);

                        appearance_three_item = "3VG";

                        appearance_cut.add("EX");
                        appearance_polishing.add("EX");
                        appearance_symmetric.add("EX");
                        appearance_cut.add("VG");
                        appearance_polishing.add("VG");
                        appearance_symmetric.add("VG");
                        break;
                    case R.id.tv_three_item_3gd:    //3GD
                        // 3GD selects EX, VG and GD in each group, nine grade tiles in all.
                        tv_three_item_3gd.setBackgroundResource(R.drawable.shape_select_green_jp);

                        tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_jp);

                        tv_cut_vg.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_jp);

                        tv_cut_gd.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_green_jp);
                        tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_green_jp);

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
                    case R.id.tv_three_item_clear:    //清除
                        // Clear only highlights itself and sets the marker. The three lists keep
                        // nothing but a previously chosen FR.
                        tv_three_item_clear.setBackgroundResource(R.drawable.shape_select_green_jp);

                        appearance_three_item = "清除";

                        break;
                }
            }
        };
        // Reset and confirm share listener o with the single-code tiles, and the switch inside it
        // tells them apart by view id.
        tv_reset.setOnClickListener(o);
        tv_determine.setOnClickListener(o);
        //钻石形状
        //圆形
        ll_diamonds_round.setOnClickListener(o);
        //垫形
        ll_diamonds_cushion_shape.setOnClickListener(o);
        //马眼形
        ll_diamonds_marquise.setOnClickListener(o);
        //梨形
        ll_diamonds_pear_shape.setOnClickListener(o);
        //公主方
        ll_diamonds_princess_square.setOnClickListener(o);
        //心形
        ll_diamonds_heart_shape.setOnClickListener(o);
        //椭圆形
        ll_diamonds_ellipse_shape.setOnClickListener(o);
        //祖母绿
        ll_diamonds_emerald.setOnClickListener(o);
        //雷迪恩
        ll_diamonds_radiant.setOnClickListener(o);
        //三角形
        ll_diamonds_triangle.setOnClickListener(o);
        //上方丁形
        ll_diamonds_asscher.setOnClickListener(o);

        //颜色
        tv_color_d.setOnClickListener(o);
        tv_color_e.setOnClickListener(o);
        tv_color_f.setOnClickListener(o);
        tv_color_g.setOnClickListener(o);
        tv_color_h.setOnClickListener(o);
        tv_color_i.setOnClickListener(o);
        tv_color_j.setOnClickListener(o);
        tv_color_k.setOnClickListener(o);
        tv_color_l.setOnClickListener(o);
        tv_color_m.setOnClickListener(o);
        tv_color_n.setOnClickListener(o);

        //净度
        tv_purity_fl.setOnClickListener(o);
        tv_purity_if.setOnClickListener(o);
        tv_purity_vvs1.setOnClickListener(o);
        tv_purity_vvs2.setOnClickListener(o);
        tv_purity_vs1.setOnClickListener(o);
        tv_purity_vs2.setOnClickListener(o);
        tv_purity_si1.setOnClickListener(o);
        tv_purity_si2.setOnClickListener(o);
        tv_purity_si3.setOnClickListener(o);
        tv_purity_i1.setOnClickListener(o);

        //切工
        tv_cut_ex.setOnClickListener(o);
        tv_cut_vg.setOnClickListener(o);
        tv_cut_gd.setOnClickListener(o);
        tv_cut_fr.setOnClickListener(o);
        //抛光
        tv_polishing_ex.setOnClickListener(o);
        tv_polishing_vg.setOnClickListener(o);
        tv_polishing_gd.setOnClickListener(o);
        tv_polishing_fr.setOnClickListener(o);
        //对称
        tv_symmetric_ex.setOnClickListener(o);
        tv_symmetric_vg.setOnClickListener(o);
        tv_symmetric_gd.setOnClickListener(o);
        tv_symmetric_fr.setOnClickListener(o);
        //三个系列
        tv_three_item_3ex.setOnClickListener(o1);
        // The series tiles use o1, so a tap on them never reaches the reset or toggle cases in o.
        tv_three_item_3vg.setOnClickListener(o1);
        tv_three_item_3gd.setOnClickListener(o1);
        tv_three_item_clear.setOnClickListener(o1);
        //荧光
        tv_fluorescence_n.setOnClickListener(o);
        tv_fluorescence_f.setOnClickListener(o);
        tv_fluorescence_m.setOnClickListener(o);
        tv_fluorescence_s.setOnClickListener(o);
        tv_fluorescence_vs.setOnClickListener(o);
        //奶色
        tv_milk_color_m0.setOnClickListener(o);
        tv_milk_color_m1.setOnClickListener(o);
        tv_milk_color_m2.setOnClickListener(o);
        //咖色
        tv_coffee_color_b0.setOnClickListener(o);
        tv_coffee_color_b1.setOnClickListener(o);
        tv_coffee_color_b2.setOnClickListener(o);
        //绿色
        tv_green_color_g0.setOnClickListener(o);
        tv_green_color_g1.setOnClickListener(o);
        tv_green_color_g2.setOnClickListener(o);
        //其他色调
        tv_other_tones_ot0.setOnClickListener(o);
        tv_other_tones_ot1.setOnClickListener(o);
        tv_other_tones_ot2.setOnClickListener(o);
        //肉眼干净
        tv_eye_clean_ec0.setOnClickListener(o);
        tv_eye_clean_ec1.setOnClickListener(o);
        tv_eye_clean_ec2.setOnClickListener(o);
        //优惠
        tv_discount_yhh.setOnClickListener(o);
        tv_discount_dtb.setOnClickListener(o);

    }

    //跳转条件列表
    private void showtCondition() {
        // Builds one "prefix:code,code" segment per group, then joins the non-empty segments with
        // ";" into the summary. Example: shape [圆形], colour [D, E] and carat 0.30 to 0.39 give
        // "形状:圆形;颜色:D,E;0.30~0.39;". Finally it fills the bean and opens the list screen.
        String shape = "形状:";

        // The comma goes after every element except the last, so [圆形, 心形] becomes "形状:圆形,心形" with
        // no trailing comma. An empty list leaves just the prefix.
        if (appearance_shape != null && appearance_shape.size() > 0) {
            for (int i = 0; i < appearance_shape.size(); i++) {
                if (i == appearance_shape.size() - 1) {
                    shape = shape + appearance_shape.get(i);
                } else {
                    shape = shape + appearance_shape.get(i) + ",";
                }
            }
        }
        // Colour, clarity, cut, polish, symmetry, fluorescence, tints, other tones, eye-clean and
        // discount are all joined the same way, each behind its own prefix.
        String color = "颜色:";
        if (appearance_color != null && appearance_color.size() > 0) {
            for (int i = 0; i < appearance_color.size(); i++) {
                if (i == appearance_color.size() - 1) {
                    color = color + appearance_color.get(i);
                } else {
                    color = color + appearance_color.get(i) + ",";
                }
            }
        }
        String purity = "净度:";
        if (appearance_purity != null && appearance_purity.size() > 0) {
            for (int i = 0; i < appearance_purity.size(); i++) {
                if (i == appearance_purity.size() - 1) {
                    purity = purity + appearance_purity.get(i);
                } else {
                    purity = purity + appearance_purity.get(i) + ",";
                }
            }
        }

        String cut = "切工:";
        if (appearance_cut != null && appearance_cut.size() > 0) {
            for (int i = 0; i < appearance_cut.size(); i++) {
                if (i == appearance_cut.size() - 1) {
                    cut = cut + appearance_cut.get(i);
                } else {
                    cut = cut + appearance_cut.get(i) + ",";
                }
            }
        }
        String polishing = "抛光:";
        if (appearance_polishing != null && appearance_polishing.size() > 0) {
            for (int i = 0; i < appearance_polishing.size(); i++) {
                if (i == appearance_polishing.size() - 1) {
                    polishing = polishing + appearance_polishing.get(i);
                } else {
                    polishing = polishing + appearance_polishing.get(i) + ",";
                }
            }
        }
        String symmetric = "对称:";
        if (appearance_symmetric != null && appearance_symmetric.size() > 0) {
            for (int i = 0; i < appearance_symmetric.size(); i++) {
                if (i == appearance_symmetric.size() - 1) {
                    symmetric = symmetric + appearance_symmetric.get(i);
                } else {
                    symmetric = symmetric + appearance_symmetric.get(i) + ",";
                }
            }
        }
        String fluorescence = "荧光:";
        if (appearance_fluorescence != null && appearance_fluorescence.size() > 0) {
            for (int i = 0; i < appearance_fluorescence.size(); i++) {
                if (i == appearance_fluorescence.size() - 1) {
                    fluorescence = fluorescence + appearance_fluorescence.get(i);
                } else {
                    fluorescence = fluorescence + appearance_fluorescence.get(i) + ",";
                }
            }
        }
        String milk_color = "奶色:";
        if (appearance_milk_color != null && appearance_milk_color.size() > 0) {
            for (int i = 0; i < appearance_milk_color.size(); i++) {
                if (i == appearance_milk_color.size() - 1) {
                    milk_color = milk_color + appearance_milk_color.get(i);
                } else {
                    milk_color = milk_color + appearance_milk_color.get(i) + ",";
                }
            }
        }
        String coffee_color = "咖色:";
        if (appearance_coffee_color != null && appearance_coffee_color.size() > 0) {
            for (int i = 0; i < appearance_coffee_color.size(); i++) {
                if (i == appearance_coffee_color.size() - 1) {
                    coffee_color = coffee_color + appearance_coffee_color.get(i);
                } else {
                    coffee_color = coffee_color + appearance_coffee_color.get(i) + ",";
                }
            }
        }
        String green_color = "绿色:";
        if (appearance_green_color != null && appearance_green_color.size() > 0) {
            for (int i = 0; i < appearance_green_color.size(); i++) {
                if (i == appearance_green_color.size() - 1) {
                    green_color = green_color + appearance_green_color.get(i);
                } else {
                    green_color = green_color + appearance_green_color.get(i) + ",";
                }
            }
        }
        String other_tones = "其他色调:";
        if (appearance_other_tones != null && appearance_other_tones.size() > 0) {
            for (int i = 0; i < appearance_other_tones.size(); i++) {
                if (i == appearance_other_tones.size() - 1) {
                    other_tones = other_tones + appearance_other_tones.get(i);
                } else {
                    other_tones = other_tones + appearance_other_tones.get(i) + ",";
                }
            }
        }
        String eye_clean = "肉眼干净:";
        if (appearance_eye_clean != null && appearance_eye_clean.size() > 0) {
            for (int i = 0; i < appearance_eye_clean.size(); i++) {
                if (i == appearance_eye_clean.size() - 1) {
                    eye_clean = eye_clean + appearance_eye_clean.get(i);
                } else {
                    eye_clean = eye_clean + appearance_eye_clean.get(i) + ",";
                }
            }
        }
        String discount = "优惠:";
        if (appearance_discount != null && appearance_discount.size() > 0) {
            for (int i = 0; i < appearance_discount.size(); i++) {
                if (i == appearance_discount.size() - 1) {
                    discount = discount + appearance_discount.get(i);
                } else {
                    discount = discount + appearance_discount.get(i) + ",";
                }
            }
        }

        // Segments are appended in a fixed order that ignores tap order between groups. The carat
        // range sits between the green tint and other tones.
        String condition = "";

        // "形状:" is three characters long, so a length over three means at least one code was
        // appended. The same test applies to every three-character prefix below.
        if (shape.length() > 3) {
            condition = condition + shape + ";";
        }
        if (color.length() > 3) {
            condition = condition + color + ";";
        }
        if (purity.length() > 3) {
            condition = condition + purity + ";";
        }
        if (cut.length() > 3) {
            condition = condition + cut + ";";
        }
        if (polishing.length() > 3) {
            condition = condition + polishing + ";";
        }
        if (symmetric.length() > 3) {
            condition = condition + symmetric + ";";
        }
        if (fluorescence.length() > 3) {
            condition = condition + fluorescence + ";";
        }
        if (milk_color.length() > 3) {
            condition = condition + milk_color + ";";
        }
        if (coffee_color.length() > 3) {
            condition = condition + coffee_color + ";";
        }
        if (green_color.length() > 3) {
            condition = condition + green_color + ";";
        }

        // The range appears only when both bounds are set, for example "0.30~0.39;". A single
        // typed bound is left out of the summary but still goes into the bean.
        if (s_carat1.length() > 0 && s_carat2.length() > 0) {
            condition = condition + s_carat1 + "~" + s_carat2 + ";";
        }

        // "其他色调:" is five characters long, hence > 5 here instead of > 3.
        if (other_tones.length() > 5) {
            condition = condition + other_tones + ";";
        }

        // "肉眼干净:" is also five characters long, so the same > 5 test applies.
        if (eye_clean.length() > 5) {
            condition = condition + eye_clean + ";";
        }

        if (discount.length() > 3) {
            condition = condition + discount + ";";
        }
        // Address codes are joined with TextUtils.join in selection order, for example
        // "地址:HK,IND;".
        if (appearance_address.size() > 0) {
            condition = condition + "地址:" + TextUtils.join(",", appearance_address) + ";";
        }

        // A blank certificate number is omitted from the summary but is still set on the bean as
        // "".
        String reportNo = et_certificate_no.getText().toString().trim();
        if (reportNo.length() > 0) {
            condition = condition + "证书号:" + reportNo + ";";
        }

        // The bean carries each selection list, both carat strings, reportNo and the summary.
        // appearance_three_item is not set on it; the chosen series reaches the bean only through
        // the cut, polish and symmetry lists.
        DiamondWhiteConditionBeanJP bean = new DiamondWhiteConditionBeanJP();
        bean.setAppearance_shape(appearance_shape);
        bean.setAppearance_color(appearance_color);
        bean.setAppearance_purity(appearance_purity);
        bean.setAppearance_cut(appearance_cut);
        bean.setAppearance_polishing(appearance_polishing);
        bean.setAppearance_symmetric(appearance_symmetric);
        bean.setAppearance_fluorescence(appearance_fluorescence);
        bean.setAppearance_milk_color(appearance_milk_color);
        bean.setAppearance_coffee_color(appearance_coffee_color);
        bean.setAppearance_green_color(appearance_green_color);
        bean.setS_carat1(s_carat1);
        bean.setS_carat2(s_carat2);
        bean.setAppearance_other_tones(appearance_other_tones);
        bean.setAppearance_eye_clean(appearance_eye_clean);
        bean.setAppearance_discount(appearance_discount);
        bean.setAppearance_address(appearance_address);
        bean.setReportNo(reportNo);
        bean.setCondition(condition);

        // Opens the result list with this bean. The activity is not finished here, so the filter
        // screen is left as it is behind the list.
        WhiteDiamondsListActivityJP.show(this, bean);
    }


    /**
     * Builds a new popup on every call, lists the preset ranges in it and dims the screen until it
     * closes. Choosing a row writes both bounds into the carat boxes and closes the popup.
     */
    private void showPop_carat() {
        // The previous reference is dropped before rebuilding, so pop_carat always refers to the
        // popup created by the latest call.
        pop_carat = null;
        View view = View.inflate(this, R.layout.lay_pop_carat_list, null);
        LinearLayout ll_carat_list = view.findViewById(R.id.ll_carat_list);
        pop_carat = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background drawable, together with outside-touchable and focusable,
        // lets a tap outside the popup or the back key dismiss it.
        pop_carat.setBackgroundDrawable(new ColorDrawable(0));
        pop_carat.setOutsideTouchable(true);
        pop_carat.setFocusable(true);
        // Dims the whole window to half opacity while the popup is up. The dismiss listener below
        // restores full opacity however the popup closes.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        pop_carat.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including a row choice through closePopupWindow and a
                // tap outside, so the dimming never outlasts the popup.
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
        // Shows the popup one pixel below the carat anchor, aligned to its start edge. The rows
        // are added afterwards into the view the popup already holds.
        PopupWindowCompat.showAsDropDown(pop_carat, tv_carat_segment, 0, 1, Gravity.START | Gravity.LEFT);

        // The row container starts from a fresh inflate each time, so clearing it keeps only the
        // rows added below.
        ll_carat_list.removeAllViews();
        LayoutInflater layoutInflater = getLayoutInflater();
        for (int i = 0; i < str_carat.length; i++) {
            // Each row is inflated from its own layout, with a text view for the range and a
            // divider view below it.
            LinearLayout lay_carat_text = (LinearLayout) layoutInflater.inflate(R.layout.lay_pop_carat_text, null);
            TextView tv_carat = lay_carat_text.findViewById(R.id.tv_carat);
            TextView tv_line_ct = lay_carat_text.findViewById(R.id.tv_line_ct);
            tv_carat.setText(str_carat[i]);
            // The divider is hidden only on the last row, so "10.00-99.99" has no line under it.
            if (i == str_carat.length - 1) {
                tv_line_ct.setVisibility(View.GONE);
            }
            // A final copy of the loop index is captured by the click listener, so each row keeps
            // its own entry.
            final int index = i;
            tv_carat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Splits at the single hyphen. For "0.30-0.39", indexOf gives 4, so the lower
                    // bound is "0.30" and the upper is "0.39". For "10.00-99.99", the hyphen is at
                    // 5, giving "10.00" and "99.99".
                    s_carat1 = str_carat[index].substring(0, str_carat[index].indexOf("-"));
                    s_carat2 = str_carat[index].substring(str_carat[index].indexOf("-") + 1, str_carat[index].length());
                    // Writing the boxes matters, because confirm re-reads these edit texts and
                    // overwrites the fields from them.
                    et_carat_s.setText(s_carat1);
                    et_carat_b.setText(s_carat2);

                    // Closing restores the window opacity through the dismiss listener.
                    closePopupWindow();
                }
            });
            ll_carat_list.addView(lay_carat_text);
        }

    }

    //关闭popWindow
    public void closePopupWindow() {
        // Does nothing when no popup is built or showing. Otherwise it dismisses the popup, which
        // triggers the opacity restore, and clears the reference so a second call is a no-op.
        if (pop_carat != null && pop_carat.isShowing()) {
            pop_carat.dismiss();
            pop_carat = null;
        }
    }
}
