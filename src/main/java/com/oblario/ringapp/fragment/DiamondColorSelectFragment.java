/*
 * Runs a coloured-diamond filter screen in which nine string lists record which option tiles are
 * selected. A single click listener toggles each value in its list and flips the tile between a
 * white and a green background. The confirm tap joins the selections and a carat range into a
 * summary string and hands that string, several of the lists and the carat bounds to
 * ColorDiamondsListActivity.show inside a DiamondWhiteConditionBeanZB. initWidget must create the
 * lists before initappearance runs, because the restore checks, the listener and showtCondition
 * all read them. Two popups feed text fields: a carat-segment list that fills both carat bounds
 * and submits at once, and a four-column multiplier grid that only fills et_multiple.
 */
package com.oblario.ringapp.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.oblario.ringapp.activity.ColorDiamondsListActivity;
import com.oblario.ringapp.base.bean.DiamondWhiteConditionBeanZB;
import com.oblario.ringapp.base.fragments.BaseFragment;
import com.oblario.ringapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/*彩钻筛选*/
public class DiamondColorSelectFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Anchor view for the multiplier popup; its width is also used in showPop_multiple to work out
     * the sideways offset of that popup.
     */
    @BindView(R.id.tv_multiple_select)
    TextView tv_multiple_select;
    /**
     * Anchor view for the carat-segment popup; the popup opens just below it, one pixel down.
     */
    @BindView(R.id.tv_carat_segment)
    TextView tv_carat_segment;
    /**
     * Lower carat bound. It is read and trimmed on confirm, and it is overwritten with the left
     * half of a segment when a row in the carat popup is picked.
     */
    @BindView(R.id.et_carat_s)
    EditText et_carat_s;
    /**
     * Upper carat bound, handled like et_carat_s but fed from the right half of the chosen
     * segment.
     */
    @BindView(R.id.et_carat_b)
    EditText et_carat_b;
    /**
     * Receives the multiplier label picked in the grid popup, copied as text such as "1.25"; no
     * method here reads it back.
     */
    @BindView(R.id.et_multiple)
    EditText et_multiple;
    @BindView(R.id.et_exchange_rate)
    EditText et_exchange_rate;

    /**
     * 形状、颜色、光泽、强度、净度、抛光、对称、荧光、证书
     */
    private List<String> appearance_shape=null;
    /**
     * Intensity grades such as "Fancy Vivid". Membership is tested with List.contains, which
     * compares whole strings, so "Light" and "Fancy Light" are separate entries and one never
     * matches the other.
     */
    private List<String> appearance_strength=null;
    /**
     * Overtone values. They are kept in their own list, so "Yellow" here and "Yellow" in
     * appearance_color are independent selections, even though the two lists share some strings.
     */
    private List<String> appearance_splendor=null;
    /**
     * Main colour values; the order of entries is the order in which they were tapped, and
     * showtCondition reproduces that order in the summary.
     */
    private List<String> appearance_color=null;
    /**
     * Clarity grades such as "VS1" and "SI2", added and removed by the purity tiles and included
     * in the summary under the purity prefix.
     */
    private List<String> appearance_purity=null;
    /**
     * Polish grades "EX", "VG", "GD" and "FR"; the same four strings are used in
     * appearance_symmetric, so keeping the two lists apart is what tells polish from symmetry.
     */
    private List<String> appearance_polishing=null;
    /**
     * Symmetry grades, which use the same four codes as polishing and are passed to the bean
     * separately.
     */
    private List<String> appearance_symmetric=null;
    /**
     * Fluorescence codes. Because matching is on whole strings, "S" and "VS" are different
     * selections, and "VS" does not count as containing "S".
     */
    private List<String> appearance_fluorescence=null;
    /**
     * Certificate bodies "GIA" and "IGI". The restore checks and the listener use this list, and
     * reset clears it.
     */
    private List<String> appearance_certificate=null;
    //克拉段选择
    private PopupWindow pop_carat;
    /**
     * Lower carat bound as text. An empty string means no bound. It is set on confirm only when
     * the field passes StringUtils.isNumeric, and it is set directly from a preset when a carat
     * popup row is chosen.
     */
    String s_carat1="";
    /**
     * Upper carat bound as text. The range is added to the summary only when both this field and
     * s_carat1 are non-empty.
     */
    String s_carat2="";
    //倍率选择
    private PopupWindow pop_multiple;
    /**
     * Eighteen preset segments in "low-high" form. The popup splits each one at its first '-', so
     * every entry must contain a '-': with none, indexOf returns -1 and substring(0, -1) throws.
     * For example, "10.00-99.99" splits into "10.00" and "99.99".
     */
    private String[] str_carat={
            "0.01-0.03",
            "0.04-0.07",
            "0.08-0.14",
            "0.15-0.17",
            "0.18-0.22",
            "0.23-0.29",
            "0.30-0.39",
            "0.40-0.49",
            "0.50-0.69",
            "0.70-0.89",
            "0.90-0.99",
            "1.00-1.49",
            "1.50-1.99",
            "2.00-2.99",
            "3.00-3.99",
            "4.00-4.99",
            "5.00-9.99",
            "10.00-99.99"
    };

    /**
     * Nineteen multiplier labels shown in a four-column grid, giving four full rows and a last row
     * of three. The chosen text goes into et_multiple exactly as written here.
     */
    String[] multiples={
            "1.05",
            "1.10",
            "1.15",
            "1.20",
            "1.25",
            "1.30",
            "1.40",
            "1.50",
            "1.60",
            "1.70",
            "1.80",
            "1.90",
            "2.00",
            "2.50",
            "3.00",
            "3.50",
            "4.00",
            "4.50",
            "5.00",
    };



    @Override
    protected int getLayoutId() {
        return R.layout.lay_fragment_diamond_color_select;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Creates nine new empty lists and then builds the option panel. The order matters:
     * initappearance and its listener call contains, add and clear on these fields, so running it
     * before the lists exist would throw NullPointerException. Each run also replaces any earlier
     * lists, so selections made before a re-init are dropped.
     */
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        appearance_shape=new ArrayList<String>();
        appearance_strength=new ArrayList<String>();
        appearance_splendor=new ArrayList<String>();
        appearance_color=new ArrayList<String>();
        appearance_purity=new ArrayList<String>();
        appearance_polishing=new ArrayList<String>();
        appearance_symmetric=new ArrayList<String>();
        appearance_fluorescence=new ArrayList<String>();
        appearance_certificate=new ArrayList<String>();
        initappearance();
    }

    /**
     * Butter Knife sends taps on the carat-segment and multiple-select views here once the
     * fragment's views are bound. Every other tile is wired by hand in initappearance, so only
     * these two ids reach this method.
     */
    @OnClick({R.id.tv_carat_segment, R.id.tv_multiple_select})
    @Override
    public void onClick(View v) {
        // Each call builds a fresh popup under the tapped view; any other id falls through the
        // switch with no effect.
        switch (v.getId()){
            case R.id.tv_carat_segment:
                showPop_carat();
                break;
            case R.id.tv_multiple_select:
                showPop_multiple();
                break;
        }

    }

    /**
     * 成色
     */
    private void initappearance() {
        // Finds every option tile, repaints tiles whose values are already listed, and registers
        // one shared listener on all of them. Each local is assigned once below, which keeps it
        // effectively final so the anonymous listener can capture it; a second assignment to any
        // of them would stop compilation.
        TextView tv_reset;
        TextView tv_determine;
        LinearLayout ll_diamonds_round;
        LinearLayout ll_diamonds_cushion_shape;
        LinearLayout ll_diamonds_marquise;
        LinearLayout ll_diamonds_pear_shape;
        LinearLayout ll_diamonds_princess_square;
        LinearLayout ll_diamonds_heart_shape;
        LinearLayout ll_diamonds_ellipse_shape;
        LinearLayout ll_diamonds_emerald;
        LinearLayout ll_diamonds_radiant;
        LinearLayout ll_diamonds_other;
        //强度
        TextView tv_strength_faint;
        TextView tv_strength_very_light;
        TextView tv_strength_light;
        TextView tv_strength_fancy_light;
        TextView tv_strength_fancy;
        TextView tv_strength_light_fancy_dark;
        TextView tv_strength_fancy_intense;
        TextView tv_strength_fancy_vivid;
        TextView tv_strength_light_fancy_deep;
        //光彩
        TextView tv_splendor_none;
        TextView tv_splendor_yellow;
        TextView tv_splendor_yellowish;
        TextView tv_splendor_brown;
        TextView tv_splendor_brownish;
        TextView tv_splendor_green;
        TextView tv_splendor_greenish;
        TextView tv_splendor_pink;
        TextView tv_splendor_pinkish;
        TextView tv_splendor_purple;
        TextView tv_splendor_purplish;
        TextView tv_splendor_orangle;
        TextView tv_splendor_orangley;
        TextView tv_splendor_gray;
        TextView tv_splendor_grayish;
        TextView tv_splendor_others;
        //颜色
        TextView tv_color_yellow;
        TextView tv_color_pink;
        TextView tv_color_red;
        TextView tv_color_blue;
        TextView tv_color_green;
        TextView tv_color_orange;
        TextView tv_color_purple;
        TextView tv_color_black;
        TextView tv_color_brown;
        TextView tv_color_others;
        //净度
        TextView tv_purity_fl;
        TextView tv_purity_if;
        TextView tv_purity_vvs1;
        TextView tv_purity_vvs2;
        TextView tv_purity_vs1;
        TextView tv_purity_vs2;
        TextView tv_purity_si1;
        TextView tv_purity_si2;
        TextView tv_purity_si3;
        TextView tv_purity_i1;
        //抛光
        TextView tv_polishing_ex;
        TextView tv_polishing_vg;
        TextView tv_polishing_gd;
        TextView tv_polishing_fr;
        //对称
        TextView tv_symmetric_ex;
        TextView tv_symmetric_vg;
        TextView tv_symmetric_gd;
        TextView tv_symmetric_fr;
        //荧光
        TextView tv_fluorescence_n;
        TextView tv_fluorescence_f;
        TextView tv_fluorescence_m;
        TextView tv_fluorescence_s;
        TextView tv_fluorescence_vs;
        //证书
        TextView tv_certificate_gia;
        TextView tv_certificate_igi;
        EditText et_certificate_no;

        //重置及确认
        tv_reset = (TextView) findView(R.id.tv_reset);
        tv_determine = (TextView)findView(R.id.tv_determine);
        //形状
        ll_diamonds_cushion_shape = (LinearLayout) findView(R.id.ll_diamonds_cushion_shape);
        ll_diamonds_radiant = (LinearLayout) findView(R.id.ll_diamonds_radiant);
        ll_diamonds_princess_square = (LinearLayout) findView(R.id.ll_diamonds_princess_square);
        ll_diamonds_pear_shape = (LinearLayout) findView(R.id.ll_diamonds_pear_shape);
        ll_diamonds_heart_shape = (LinearLayout) findView(R.id.ll_diamonds_heart_shape);
        ll_diamonds_ellipse_shape = (LinearLayout) findView(R.id.ll_diamonds_ellipse_shape);
        ll_diamonds_emerald = (LinearLayout) findView(R.id.ll_diamonds_emerald);
        ll_diamonds_marquise = (LinearLayout) findView(R.id.ll_diamonds_marquise);
        ll_diamonds_round = (LinearLayout) findView(R.id.ll_diamonds_round);
        ll_diamonds_other = (LinearLayout) findView(R.id.ll_diamonds_other);
        //强度
        tv_strength_faint = (TextView) findView(R.id.tv_strength_faint);
        tv_strength_very_light = (TextView) findView(R.id.tv_strength_very_light);
        tv_strength_light = (TextView) findView(R.id.tv_strength_light);
        tv_strength_fancy_light = (TextView) findView(R.id.tv_strength_fancy_light);
        tv_strength_fancy = (TextView) findView(R.id.tv_strength_fancy);
        tv_strength_light_fancy_dark = (TextView) findView(R.id.tv_strength_light_fancy_dark);
        tv_strength_fancy_intense = (TextView) findView(R.id.tv_strength_fancy_intense);
        tv_strength_fancy_vivid = (TextView) findView(R.id.tv_strength_fancy_vivid);
        tv_strength_light_fancy_deep = (TextView) findView(R.id.tv_strength_light_fancy_deep);
        //光彩
        tv_splendor_none = (TextView) findView(R.id.tv_splendor_none);
        tv_splendor_yellow = (TextView) findView(R.id.tv_splendor_yellow);
        tv_splendor_yellowish = (TextView) findView(R.id.tv_splendor_yellowish);
        tv_splendor_brown = (TextView) findView(R.id.tv_splendor_brown);
        tv_splendor_brownish = (TextView) findView(R.id.tv_splendor_brownish);
        tv_splendor_green = (TextView) findView(R.id.tv_splendor_green);
        tv_splendor_greenish = (TextView) findView(R.id.tv_splendor_greenish);
        tv_splendor_pink = (TextView) findView(R.id.tv_splendor_pink);
        tv_splendor_pinkish = (TextView) findView(R.id.tv_splendor_pinkish);
        tv_splendor_purple = (TextView) findView(R.id.tv_splendor_purple);
        tv_splendor_purplish = (TextView) findView(R.id.tv_splendor_purplish);
        tv_splendor_orangle = (TextView) findView(R.id.tv_splendor_orangle);
        tv_splendor_orangley = (TextView) findView(R.id.tv_splendor_orangley);
        tv_splendor_gray = (TextView) findView(R.id.tv_splendor_gray);
        tv_splendor_grayish = (TextView) findView(R.id.tv_splendor_grayish);
        tv_splendor_others = (TextView) findView(R.id.tv_splendor_others);
        //颜色
        tv_color_yellow = (TextView) findView(R.id.tv_color_yellow);
        tv_color_pink = (TextView) findView(R.id.tv_color_pink);
        tv_color_red = (TextView) findView(R.id.tv_color_red);
        tv_color_blue = (TextView) findView(R.id.tv_color_blue);
        tv_color_green = (TextView) findView(R.id.tv_color_green);
        tv_color_orange = (TextView) findView(R.id.tv_color_orange);
        tv_color_purple = (TextView) findView(R.id.tv_color_purple);
        tv_color_black = (TextView) findView(R.id.tv_color_black);
        tv_color_brown = (TextView) findView(R.id.tv_color_brown);
        tv_color_others = (TextView) findView(R.id.tv_color_others);
        //净度
        tv_purity_fl = (TextView) findView(R.id.tv_purity_fl);
        tv_purity_if = (TextView) findView(R.id.tv_purity_if);
        tv_purity_vvs1 = (TextView) findView(R.id.tv_purity_vvs1);
        tv_purity_vvs2 = (TextView) findView(R.id.tv_purity_vvs2);
        tv_purity_vs1 = (TextView) findView(R.id.tv_purity_vs1);
        tv_purity_vs2 = (TextView) findView(R.id.tv_purity_vs2);
        tv_purity_si1 = (TextView) findView(R.id.tv_purity_si1);
        tv_purity_si2 = (TextView) findView(R.id.tv_purity_si2);
        tv_purity_si3 = (TextView) findView(R.id.tv_purity_si3);
        tv_purity_i1 = (TextView) findView(R.id.tv_purity_i1);
        //抛光
        tv_polishing_ex = (TextView) findView(R.id.tv_polishing_ex);
        tv_polishing_vg = (TextView) findView(R.id.tv_polishing_vg);
        tv_polishing_gd = (TextView) findView(R.id.tv_polishing_gd);
        tv_polishing_fr = (TextView) findView(R.id.tv_polishing_fr);
        //对称
        tv_symmetric_ex = (TextView) findView(R.id.tv_symmetric_ex);
        tv_symmetric_vg = (TextView) findView(R.id.tv_symmetric_vg);
        tv_symmetric_gd = (TextView) findView(R.id.tv_symmetric_gd);
        tv_symmetric_fr = (TextView) findView(R.id.tv_symmetric_fr);
        //荧光
        tv_fluorescence_n = (TextView) findView(R.id.tv_fluorescence_n);
        tv_fluorescence_f = (TextView) findView(R.id.tv_fluorescence_f);
        tv_fluorescence_m = (TextView) findView(R.id.tv_fluorescence_m);
        tv_fluorescence_s = (TextView) findView(R.id.tv_fluorescence_s);
        tv_fluorescence_vs = (TextView) findView(R.id.tv_fluorescence_vs);
        //证书
        tv_certificate_gia = (TextView) findView(R.id.tv_certificate_gia);
        tv_certificate_igi = (TextView) findView(R.id.tv_certificate_igi);
        // Certificate number field; in this class it is only cleared by reset, and its text is not
        // read.
        et_certificate_no = (EditText)findView(R.id.et_certificate_no);
        //恢复原本状态
        //形状
        if (appearance_shape.contains("垫形"))
            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        // Restore pass: every tile whose value is already in its list, starting with the cushion
        // check before this line, is painted green so the screen matches the lists. When
        // initWidget is the caller the lists were just created empty, so no branch matches; the
        // pass matters only if the lists already hold entries when this method runs. Tiles that
        // are not listed keep the background the layout gives them.
        if (appearance_shape.contains("雷迪恩"))
            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_shape.contains("公主方"))
            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_shape.contains("梨形"))
            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_shape.contains("心形"))
            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_shape.contains("椭圆形"))
            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_shape.contains("祖母绿"))
            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_shape.contains("马眼形"))
            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_shape.contains("圆形"))
            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_shape.contains("其他"))
            ll_diamonds_other.setBackgroundResource(R.drawable.shape_select_green_zb);
        //强度
        if (appearance_strength.contains("Faint"))
            tv_strength_faint.setBackgroundResource(R.drawable.shape_select_green_zb);
        // Whole-string matching keeps neighbouring grades apart. With ["Fancy Light"] in the list,
        // this check is false and only the fancy-light tile turns green.
        if (appearance_strength.contains("Very Light"))
            tv_strength_very_light.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_strength.contains("Light"))
            tv_strength_light.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_strength.contains("Fancy Light"))
            tv_strength_fancy_light.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_strength.contains("Fancy"))
            tv_strength_fancy.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_strength.contains("Fancy Dark"))
            tv_strength_light_fancy_dark.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_strength.contains("Fancy Intense"))
            tv_strength_fancy_intense.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_strength.contains("Fancy Vivid"))
            tv_strength_fancy_vivid.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_strength.contains("Fancy Deep"))
            tv_strength_light_fancy_deep.setBackgroundResource(R.drawable.shape_select_green_zb);
        //光彩
        if (appearance_splendor.contains("None"))
            tv_splendor_none.setBackgroundResource(R.drawable.shape_select_green_zb);
        // Overtone values are checked against appearance_splendor only, so a "Yellow" main-colour
        // selection does not light the "Yellow" overtone tile.
        if (appearance_splendor.contains("Yellow"))
            tv_splendor_yellow.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Yellowish"))
            tv_splendor_yellowish.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Brown"))
            tv_splendor_brown.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Brownish"))
            tv_splendor_brownish.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Green"))
            tv_splendor_green.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Greenish"))
            tv_splendor_greenish.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Pink"))
            tv_splendor_pink.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Pinkish"))
            tv_splendor_pinkish.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Purple"))
            tv_splendor_purple.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Purplish"))
            tv_splendor_purplish.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Orangle"))
            tv_splendor_orangle.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Orangley"))
            tv_splendor_orangley.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Gray"))
            tv_splendor_gray.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Grayish"))
            tv_splendor_grayish.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_splendor.contains("Others"))
            tv_splendor_others.setBackgroundResource(R.drawable.shape_select_green_zb);
        //颜色
        if (appearance_color.contains("Yellow"))
            tv_color_yellow.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_color.contains("Pink"))
            tv_color_pink.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_color.contains("Red"))
            tv_color_red.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_color.contains("Blue"))
            tv_color_blue.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_color.contains("Green"))
            tv_color_green.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_color.contains("Orange"))
            tv_color_orange.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_color.contains("Purple"))
            tv_color_purple.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_color.contains("Black"))
            tv_color_black.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_color.contains("Brown"))
            tv_color_brown.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_color.contains("Others"))
            tv_color_others.setBackgroundResource(R.drawable.shape_select_green_zb);
        //净度
        if (appearance_purity.contains("FL"))
            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_purity.contains("IF"))
            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_purity.contains("VVS1"))
            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_purity.contains("VVS2"))
            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_purity.contains("VS1"))
            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_purity.contains("VS2"))
            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_purity.contains("SI1"))
            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_purity.contains("SI2"))
            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_purity.contains("SI3"))
            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_purity.contains("I1"))
            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_zb);
        //抛光
        if (appearance_polishing.contains("EX"))
            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_polishing.contains("VG"))
            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_polishing.contains("GD"))
            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_polishing.contains("FR"))
            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
        //对称
        if (appearance_symmetric.contains("EX"))
            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_symmetric.contains("VG"))
            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_symmetric.contains("GD"))
            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_symmetric.contains("FR"))
            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
        //荧光
        if (appearance_fluorescence.contains("N"))
            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_green_zb);
        // With ["VS"] in the list, both the "S" check and this one are false, and only the "VS"
        // check lights a tile.
        if (appearance_fluorescence.contains("F"))
            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_fluorescence.contains("M"))
            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_fluorescence.contains("S"))
            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_green_zb);
        if (appearance_fluorescence.contains("VS"))
            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_green_zb);
        //证书
        if (appearance_certificate.contains("GIA"))
            tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_green_zb);
        // Certificate restore; the certificate number text is not restored here.
        if (appearance_certificate.contains("IGI"))
            tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_green_zb);
        //选项、重置及确认的点击监听
        View.OnClickListener listener = new View.OnClickListener() {
            // One listener serves all tiles plus reset and confirm, and it picks the action by the
            // tapped view's id. A new tile needs a lookup, a restore check, a reset line, a case
            // here and a setOnClickListener call; without the last one, taps never arrive.
            @Override
            public void onClick(View view) {
                int id = view.getId();
                switch (id){
                    // Reset empties all nine lists and then repaints every tile white, so the
                    // lists and the backgrounds agree again. The carat fields, s_carat1, s_carat2
                    // and et_multiple are not touched, so a range typed earlier survives a reset.
                    case R.id.tv_reset:
                        //清空选择的选择项
                        appearance_shape.clear();
                        appearance_strength.clear();
                        appearance_splendor.clear();
                        appearance_color.clear();
                        appearance_purity.clear();
                        appearance_polishing.clear();
                        appearance_symmetric.clear();
                        appearance_fluorescence.clear();
                        appearance_certificate.clear();
                        //取消所选框及证书框
                        ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_white);
                        ll_diamonds_other.setBackgroundResource(R.drawable.shape_select_white);
                        //强度
                        tv_strength_faint.setBackgroundResource(R.drawable.shape_select_white);
                        tv_strength_very_light.setBackgroundResource(R.drawable.shape_select_white);
                        tv_strength_light.setBackgroundResource(R.drawable.shape_select_white);
                        tv_strength_fancy_light.setBackgroundResource(R.drawable.shape_select_white);
                        tv_strength_fancy.setBackgroundResource(R.drawable.shape_select_white);
                        tv_strength_light_fancy_dark.setBackgroundResource(R.drawable.shape_select_white);
                        tv_strength_fancy_intense.setBackgroundResource(R.drawable.shape_select_white);
                        tv_strength_fancy_vivid.setBackgroundResource(R.drawable.shape_select_white);
                        tv_strength_light_fancy_deep.setBackgroundResource(R.drawable.shape_select_white);
                        //光彩
                        tv_splendor_none.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_yellow.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_yellowish.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_brown.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_brownish.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_green.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_greenish.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_pink.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_pinkish.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_purple.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_purplish.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_orangle.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_orangley.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_gray.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_grayish.setBackgroundResource(R.drawable.shape_select_white);
                        tv_splendor_others.setBackgroundResource(R.drawable.shape_select_white);
                        //颜色
                        tv_color_yellow.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_pink.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_red.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_blue.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_green.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_orange.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_purple.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_black.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_brown.setBackgroundResource(R.drawable.shape_select_white);
                        tv_color_others.setBackgroundResource(R.drawable.shape_select_white);
                        //净度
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
                        //抛光
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_white);
                        tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_white);
                        tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_white);
                        tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_white);
                        //对称
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_white);
                        tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_white);
                        tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_white);
                        tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_white);
                        //荧光
                        tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_white);
                        tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_white);
                        tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_white);
                        tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_white);
                        tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_white);
                        //证书
                        tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_white);
                        tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_white);
                        // Clears the typed certificate number along with the certificate tiles.
                        et_certificate_no.setText("");
                        break;
                    // Confirm reads both carat fields afresh, trimmed of surrounding spaces, so
                    // edits typed after a popup pick take effect.
                    case R.id.tv_determine:
                        String s_carat_s = et_carat_s.getText().toString().trim();
                        String s_carat_b = et_carat_b.getText().toString().trim();
                        // Whatever StringUtils.isNumeric accepts is kept as the bound, and
                        // anything else becomes the empty string. If either bound ends up empty,
                        // showtCondition leaves the carat range out of the summary.
                        if (StringUtils.isNumeric(s_carat_s)){
                            s_carat1=s_carat_s;
                        }else{
                            s_carat1="";
                        }
                        if (StringUtils.isNumeric(s_carat_b)){
                            s_carat2=s_carat_b;
                        }else{
                            s_carat2="";
                        }
                        // Builds the summary from the current fields and hands the bean to
                        // ColorDiamondsListActivity.show; nothing here closes or resets the
                        // fragment afterwards.
                        showtCondition();
                        break;
                    // Toggle pattern used by every tile case: if the value is listed, remove it
                    // and paint white; otherwise add it and paint green. This keeps each value in
                    // its list at most once, and a tile is green exactly when its value is listed.
                    // Tapping cushion twice leaves the list as it was and the tile white.
                    case R.id.ll_diamonds_cushion_shape:
                        if (appearance_shape.contains("垫形")) {
                            appearance_shape.remove("垫形");
                            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("垫形");
                            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_pear_shape:
                        if (appearance_shape.contains("梨形")) {
                            appearance_shape.remove("梨形");
                            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("梨形");
                            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_marquise:
                        if (appearance_shape.contains("马眼形")) {
                            appearance_shape.remove("马眼形");
                            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("马眼形");
                            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_princess_square:
                        if (appearance_shape.contains("公主方")) {
                            appearance_shape.remove("公主方");
                            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("公主方");
                            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_heart_shape:
                        if (appearance_shape.contains("心形")) {
                            appearance_shape.remove("心形");
                            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("心形");
                            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;

                    // Tile ids and their stored labels are paired only by these cases, so the
                    // label must match the one in the restore check exactly, or a restored tile
                    // and a tapped tile would disagree.
                    case R.id.ll_diamonds_radiant:
                        if (appearance_shape.contains("雷迪恩")) {
                            appearance_shape.remove("雷迪恩");
                            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("雷迪恩");
                            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;

                    case R.id.ll_diamonds_ellipse_shape:
                        if (appearance_shape.contains("椭圆形")) {
                            appearance_shape.remove("椭圆形");
                            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("椭圆形");
                            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_emerald:
                        if (appearance_shape.contains("祖母绿")) {
                            appearance_shape.remove("祖母绿");
                            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("祖母绿");
                            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_round:
                        if (appearance_shape.contains("圆形")) {
                            appearance_shape.remove("圆形");
                            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("圆形");
                            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_other:
                        if (appearance_shape.contains("其他")) {
                            appearance_shape.remove("其他");
                            ll_diamonds_other.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_shape.add("其他");
                            ll_diamonds_other.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Intensity cases store English grade names, while the shape cases above store
                    // Chinese display labels; the stored string is what later appears in the
                    // summary after "强度:".
                    case R.id.tv_strength_faint:
                        if (appearance_strength.contains("Faint")){
                            appearance_strength.remove("Faint");
                            tv_strength_faint.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_strength.add("Faint");
                            tv_strength_faint.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_strength_very_light:
                        if (appearance_strength.contains("Very Light")){
                            appearance_strength.remove("Very Light");
                            tv_strength_very_light.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_strength.add("Very Light");
                            tv_strength_very_light.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_strength_light:
                        if (appearance_strength.contains("Light")){
                            appearance_strength.remove("Light");
                            tv_strength_light.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_strength.add("Light");
                            tv_strength_light.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_strength_fancy_light:
                        if (appearance_strength.contains("Fancy Light")){
                            appearance_strength.remove("Fancy Light");
                            tv_strength_fancy_light.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_strength.add("Fancy Light");
                            tv_strength_fancy_light.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_strength_fancy:
                        if (appearance_strength.contains("Fancy")){
                            appearance_strength.remove("Fancy");
                            tv_strength_fancy.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_strength.add("Fancy");
                            tv_strength_fancy.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_strength_light_fancy_dark:
                        if (appearance_strength.contains("Fancy Dark")){
                            appearance_strength.remove("Fancy Dark");
                            tv_strength_light_fancy_dark.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_strength.add("Fancy Dark");
                            tv_strength_light_fancy_dark.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_strength_fancy_intense:
                        if (appearance_strength.contains("Fancy Intense")){
                            appearance_strength.remove("Fancy Intense");
                            tv_strength_fancy_intense.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_strength.add("Fancy Intense");
                            tv_strength_fancy_intense.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_strength_fancy_vivid:
                        if (appearance_strength.contains("Fancy Vivid")){
                            appearance_strength.remove("Fancy Vivid");
                            tv_strength_fancy_vivid.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_strength.add("Fancy Vivid");
                            tv_strength_fancy_vivid.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_strength_light_fancy_deep:
                        if (appearance_strength.contains("Fancy Deep")){
                            appearance_strength.remove("Fancy Deep");
                            tv_strength_light_fancy_deep.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_strength.add("Fancy Deep");
                            tv_strength_light_fancy_deep.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Overtone cases; tapping "Yellow" and then "Yellowish" gives
                    // ["Yellow","Yellowish"], joined later as "光彩:Yellow,Yellowish".
                    case R.id.tv_splendor_none:
                        if (appearance_splendor.contains("None")){
                            appearance_splendor.remove("None");
                            tv_splendor_none.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("None");
                            tv_splendor_none.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_yellow:
                        if (appearance_splendor.contains("Yellow")){
                            appearance_splendor.remove("Yellow");
                            tv_splendor_yellow.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Yellow");
                            tv_splendor_yellow.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_yellowish:
                        if (appearance_splendor.contains("Yellowish")){
                            appearance_splendor.remove("Yellowish");
                            tv_splendor_yellowish.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Yellowish");
                            tv_splendor_yellowish.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_brown:
                        if (appearance_splendor.contains("Brown")){
                            appearance_splendor.remove("Brown");
                            tv_splendor_brown.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Brown");
                            tv_splendor_brown.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_brownish:
                        if (appearance_splendor.contains("Brownish")){
                            appearance_splendor.remove("Brownish");
                            tv_splendor_brownish.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Brownish");
                            tv_splendor_brownish.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_green:
                        if (appearance_splendor.contains("Green")){
                            appearance_splendor.remove("Green");
                            tv_splendor_green.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Green");
                            tv_splendor_green.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_greenish:
                        if (appearance_splendor.contains("Greenish")){
                            appearance_splendor.remove("Greenish");
                            tv_splendor_greenish.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Greenish");
                            tv_splendor_greenish.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_pink:
                        if (appearance_splendor.contains("Pink")){
                            appearance_splendor.remove("Pink");
                            tv_splendor_pink.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Pink");
                            tv_splendor_pink.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_pinkish:
                        if (appearance_splendor.contains("Pinkish")){
                            appearance_splendor.remove("Pinkish");
                            tv_splendor_pinkish.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Pinkish");
                            tv_splendor_pinkish.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_purple:
                        if (appearance_splendor.contains("Purple")){
                            appearance_splendor.remove("Purple");
                            tv_splendor_purple.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Purple");
                            tv_splendor_purple.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_purplish:
                        if (appearance_splendor.contains("Purplish")){
                            appearance_splendor.remove("Purplish");
                            tv_splendor_purplish.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Purplish");
                            tv_splendor_purplish.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_orangle:
                        if (appearance_splendor.contains("Orangle")){
                            appearance_splendor.remove("Orangle");
                            tv_splendor_orangle.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Orangle");
                            tv_splendor_orangle.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_orangley:
                        if (appearance_splendor.contains("Orangley")){
                            appearance_splendor.remove("Orangley");
                            tv_splendor_orangley.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Orangley");
                            tv_splendor_orangley.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_gray:
                        if (appearance_splendor.contains("Gray")){
                            appearance_splendor.remove("Gray");
                            tv_splendor_gray.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Gray");
                            tv_splendor_gray.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_grayish:
                        if (appearance_splendor.contains("Grayish")){
                            appearance_splendor.remove("Grayish");
                            tv_splendor_grayish.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Grayish");
                            tv_splendor_grayish.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_splendor_others:
                        if (appearance_splendor.contains("Others")){
                            appearance_splendor.remove("Others");
                            tv_splendor_others.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_splendor.add("Others");
                            tv_splendor_others.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Colour cases write only to appearance_color, so the same label can be
                    // selected here and under overtone without either toggle affecting the other.
                    case R.id.tv_color_yellow:
                        if (appearance_color.contains("Yellow")){
                            appearance_color.remove("Yellow");
                            tv_color_yellow.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("Yellow");
                            tv_color_yellow.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_pink:
                        if (appearance_color.contains("Pink")){
                            appearance_color.remove("Pink");
                            tv_color_pink.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("Pink");
                            tv_color_pink.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_red:
                        if (appearance_color.contains("Red")){
                            appearance_color.remove("Red");
                            tv_color_red.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("Red");
                            tv_color_red.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_blue:
                        if (appearance_color.contains("Blue")){
                            appearance_color.remove("Blue");
                            tv_color_blue.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("Blue");
                            tv_color_blue.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_green:
                        if (appearance_color.contains("Green")){
                            appearance_color.remove("Green");
                            tv_color_green.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("Green");
                            tv_color_green.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_orange:
                        if (appearance_color.contains("Orange")){
                            appearance_color.remove("Orange");
                            tv_color_orange.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("Orange");
                            tv_color_orange.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_purple:
                        if (appearance_color.contains("Purple")){
                            appearance_color.remove("Purple");
                            tv_color_purple.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("Purple");
                            tv_color_purple.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_black:
                        if (appearance_color.contains("Black")){
                            appearance_color.remove("Black");
                            tv_color_black.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("Black");
                            tv_color_black.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_brown:
                        if (appearance_color.contains("Brown")){
                            appearance_color.remove("Brown");
                            tv_color_brown.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("Brown");
                            tv_color_brown.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_color_others:
                        if (appearance_color.contains("Others")){
                            appearance_color.remove("Others");
                            tv_color_others.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_color.add("Others");
                            tv_color_others.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Clarity cases; the list order follows tap order, not grade order, so tapping
                    // "SI1" and then "VVS1" gives "净度:SI1,VVS1" in the summary.
                    case R.id.tv_purity_fl:
                        if (appearance_purity.contains("FL")){
                            appearance_purity.remove("FL");
                            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("FL");
                            tv_purity_fl.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_if:
                        if (appearance_purity.contains("IF")){
                            appearance_purity.remove("IF");
                            tv_purity_if.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("IF");
                            tv_purity_if.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vvs1:
                        if (appearance_purity.contains("VVS1")){
                            appearance_purity.remove("VVS1");
                            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("VVS1");
                            tv_purity_vvs1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vvs2:
                        if (appearance_purity.contains("VVS2")){
                            appearance_purity.remove("VVS2");
                            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("VVS2");
                            tv_purity_vvs2.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vs1:
                        if (appearance_purity.contains("VS1")){
                            appearance_purity.remove("VS1");
                            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("VS1");
                            tv_purity_vs1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_vs2:
                        if (appearance_purity.contains("VS2")){
                            appearance_purity.remove("VS2");
                            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("VS2");
                            tv_purity_vs2.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_si1:
                        if (appearance_purity.contains("SI1")){
                            appearance_purity.remove("SI1");
                            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("SI1");
                            tv_purity_si1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_si2:
                        if (appearance_purity.contains("SI2")){
                            appearance_purity.remove("SI2");
                            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("SI2");
                            tv_purity_si2.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;

                    case R.id.tv_purity_si3:
                        if (appearance_purity.contains("SI3")){
                            appearance_purity.remove("SI3");
                            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("SI3");
                            tv_purity_si3.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_purity_i1:
                        if (appearance_purity.contains("I1")){
                            appearance_purity.remove("I1");
                            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_purity.add("I1");
                            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Polish cases write to appearance_polishing only; the symmetry cases below
                    // use the same codes against their own list.
                    case R.id.tv_polishing_ex:
                        if (appearance_polishing.contains("EX")){
                            appearance_polishing.remove("EX");
                            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_polishing.add("EX");
                            tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_polishing_vg:
                        if (appearance_polishing.contains("VG")){
                            appearance_polishing.remove("VG");
                            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_polishing.add("VG");
                            tv_polishing_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_polishing_gd:
                        if (appearance_polishing.contains("GD")){
                            appearance_polishing.remove("GD");
                            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_polishing.add("GD");
                            tv_polishing_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_polishing_fr:
                        if (appearance_polishing.contains("FR")){
                            appearance_polishing.remove("FR");
                            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_polishing.add("FR");
                            tv_polishing_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_symmetric_ex:
                        if (appearance_symmetric.contains("EX")){
                            appearance_symmetric.remove("EX");
                            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_symmetric.add("EX");
                            tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_symmetric_vg:
                        if (appearance_symmetric.contains("VG")){
                            appearance_symmetric.remove("VG");
                            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_symmetric.add("VG");
                            tv_symmetric_vg.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_symmetric_gd:
                        if (appearance_symmetric.contains("GD")){
                            appearance_symmetric.remove("GD");
                            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_symmetric.add("GD");
                            tv_symmetric_gd.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_symmetric_fr:
                        if (appearance_symmetric.contains("FR")){
                            appearance_symmetric.remove("FR");
                            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_symmetric.add("FR");
                            tv_symmetric_fr.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Fluorescence cases; remove(Object) takes out the first equal element, and
                    // since add never duplicates, that is the only copy.
                    case R.id.tv_fluorescence_n:
                        if (appearance_fluorescence.contains("N")){
                            appearance_fluorescence.remove("N");
                            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_fluorescence.add("N");
                            tv_fluorescence_n.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_f:
                        if (appearance_fluorescence.contains("F")){
                            appearance_fluorescence.remove("F");
                            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_fluorescence.add("F");
                            tv_fluorescence_f.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_m:
                        if (appearance_fluorescence.contains("M")){
                            appearance_fluorescence.remove("M");
                            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_fluorescence.add("M");
                            tv_fluorescence_m.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_s:
                        if (appearance_fluorescence.contains("S")){
                            appearance_fluorescence.remove("S");
                            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_fluorescence.add("S");
                            tv_fluorescence_s.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_fluorescence_vs:
                        if (appearance_fluorescence.contains("VS")){
                            appearance_fluorescence.remove("VS");
                            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_fluorescence.add("VS");
                            tv_fluorescence_vs.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Certificate cases keep appearance_certificate in step with the two tile
                    // backgrounds.
                    case R.id.tv_certificate_gia:
                        if (appearance_certificate.contains("GIA")){
                            appearance_certificate.remove("GIA");
                            tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_certificate.add("GIA");
                            tv_certificate_gia.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_certificate_igi:
                        if (appearance_certificate.contains("IGI")){
                            appearance_certificate.remove("IGI");
                            tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_white);
                        }else{
                            appearance_certificate.add("IGI");
                            tv_certificate_igi.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                }
            }
        };
        //重置，提交
        tv_reset.setOnClickListener(listener);
        tv_determine.setOnClickListener(listener);
        //形状
        ll_diamonds_round.setOnClickListener(listener);
        ll_diamonds_cushion_shape.setOnClickListener(listener);
        ll_diamonds_marquise.setOnClickListener(listener);
        ll_diamonds_pear_shape.setOnClickListener(listener);
        ll_diamonds_princess_square.setOnClickListener(listener);
        ll_diamonds_heart_shape.setOnClickListener(listener);
        ll_diamonds_ellipse_shape.setOnClickListener(listener);
        ll_diamonds_emerald.setOnClickListener(listener);
        ll_diamonds_radiant.setOnClickListener(listener);
        ll_diamonds_other.setOnClickListener(listener);
        //强度
        tv_strength_faint.setOnClickListener(listener);
        tv_strength_very_light.setOnClickListener(listener);
        tv_strength_light.setOnClickListener(listener);
        tv_strength_fancy_light.setOnClickListener(listener);
        tv_strength_fancy.setOnClickListener(listener);
        tv_strength_light_fancy_dark.setOnClickListener(listener);
        tv_strength_fancy_intense.setOnClickListener(listener);
        tv_strength_fancy_vivid.setOnClickListener(listener);
        tv_strength_light_fancy_deep.setOnClickListener(listener);
        //光彩
        tv_splendor_none.setOnClickListener(listener);
        tv_splendor_yellow.setOnClickListener(listener);
        tv_splendor_yellowish.setOnClickListener(listener);
        tv_splendor_brown.setOnClickListener(listener);
        tv_splendor_brownish.setOnClickListener(listener);
        tv_splendor_green.setOnClickListener(listener);
        tv_splendor_greenish.setOnClickListener(listener);
        tv_splendor_pink.setOnClickListener(listener);
        tv_splendor_pinkish.setOnClickListener(listener);
        tv_splendor_purple.setOnClickListener(listener);
        tv_splendor_purplish.setOnClickListener(listener);
        tv_splendor_orangle.setOnClickListener(listener);
        tv_splendor_orangley.setOnClickListener(listener);
        tv_splendor_gray.setOnClickListener(listener);
        tv_splendor_grayish.setOnClickListener(listener);
        tv_splendor_others.setOnClickListener(listener);
        //颜色
        tv_color_yellow.setOnClickListener(listener);
        tv_color_pink.setOnClickListener(listener);
        tv_color_red.setOnClickListener(listener);
        tv_color_blue.setOnClickListener(listener);
        tv_color_green.setOnClickListener(listener);
        tv_color_orange.setOnClickListener(listener);
        tv_color_purple.setOnClickListener(listener);
        tv_color_black.setOnClickListener(listener);
        tv_color_brown.setOnClickListener(listener);
        tv_color_others.setOnClickListener(listener);
        //净度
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
        //荧光
        tv_fluorescence_n.setOnClickListener(listener);
        tv_fluorescence_f.setOnClickListener(listener);
        tv_fluorescence_m.setOnClickListener(listener);
        tv_fluorescence_s.setOnClickListener(listener);
        tv_fluorescence_vs.setOnClickListener(listener);
        //证书
        tv_certificate_gia.setOnClickListener(listener);
        tv_certificate_igi.setOnClickListener(listener);
    }

    /*拼接已选条件*/
    private void showtCondition() {
        // Each prefix is exactly three characters: two Chinese characters and a colon. The
        // inclusion tests below compare lengths against 3, so a group is added to the summary only
        // when at least one value was joined onto its prefix.
        String shape="形状:";
        String strength="强度:";
        String splendor="光彩:";
        String color="颜色:";
        String purity="净度:";
        String polishing="抛光:";
        String symmetric="对称:";
        String fluorescence="荧光:";

        // The joining loop puts a comma after every entry except the last. For ["圆形","心形"] the
        // result is "形状:圆形,心形". An empty list leaves the bare prefix, which the length test later
        // drops.
        if (this.appearance_shape != null && this.appearance_shape.size()>0) {
            shape = "形状:";
            for (int i = 0; i < this.appearance_shape.size(); i++) {
                // Checking for the last index avoids a trailing comma, so no stripping step is
                // needed afterwards.
                if (i == this.appearance_shape.size() - 1) {
                    shape = shape + this.appearance_shape.get(i);
                } else {
                    shape = shape + this.appearance_shape.get(i) + ",";
                }
            }
        }
        if (this.appearance_strength != null && this.appearance_strength.size()>0) {
            strength = "强度:";
            for (int i = 0; i < this.appearance_strength.size(); i++) {
                if (i == this.appearance_strength.size() - 1) {
                    strength = strength + this.appearance_strength.get(i);
                } else {
                    strength = strength + this.appearance_strength.get(i) + ",";
                }
            }
        }
        if (this.appearance_splendor != null && this.appearance_splendor.size()>0) {
            splendor = "光彩:";
            for (int i = 0; i < this.appearance_splendor.size(); i++) {
                if (i == this.appearance_splendor.size() - 1) {
                    splendor = splendor + this.appearance_splendor.get(i);
                } else {
                    splendor = splendor + this.appearance_splendor.get(i) + ",";
                }
            }
        }

        if (this.appearance_color != null && this.appearance_color.size()>0) {
            color = "颜色:";
            for (int i = 0; i < this.appearance_color.size(); i++) {
                if (i == this.appearance_color.size() - 1) {
                    color = color + this.appearance_color.get(i);
                } else {
                    color = color + this.appearance_color.get(i) + ",";
                }
            }
        }
        if (this.appearance_purity != null && this.appearance_purity.size()>0) {
            purity = "净度:";
            for (int i = 0; i < this.appearance_purity.size(); i++) {
                if (i == this.appearance_purity.size() - 1) {
                    purity = purity + this.appearance_purity.get(i);
                } else {
                    purity = purity + this.appearance_purity.get(i) + ",";
                }
            }
        }
        if (this.appearance_polishing != null && this.appearance_polishing.size()>0) {
            polishing = "抛光:";
            for (int i = 0; i < this.appearance_polishing.size(); i++) {
                if (i == this.appearance_polishing.size() - 1) {
                    polishing = polishing + this.appearance_polishing.get(i);
                } else {
                    polishing = polishing + this.appearance_polishing.get(i) + ",";
                }
            }
        }
        if (this.appearance_symmetric != null && this.appearance_symmetric.size()>0) {
            symmetric = "对称:";
            for (int i = 0; i < this.appearance_symmetric.size(); i++) {
                if (i == this.appearance_symmetric.size() - 1) {
                    symmetric = symmetric + this.appearance_symmetric.get(i);
                } else {
                    symmetric = symmetric + this.appearance_symmetric.get(i) + ",";
                }
            }
        }
        // This block does not reset the prefix first, but fluorescence still holds just "荧光:" at
        // this point, so the result has the same form as the other groups.
        if (this.appearance_fluorescence != null && this.appearance_fluorescence.size()>0) {
            for (int i = 0; i < this.appearance_fluorescence.size(); i++) {
                if (i == this.appearance_fluorescence.size() - 1) {
                    fluorescence = fluorescence + this.appearance_fluorescence.get(i);
                } else {
                    fluorescence = fluorescence + this.appearance_fluorescence.get(i) + ",";
                }
            }
        }
        // Groups are added in a fixed order (shape, intensity, overtone, colour, clarity, polish,
        // symmetry, fluorescence, then carats), each followed by ';'. The certificate list does
        // not appear in the summary.
        String condition = "";

        // Worked case: with shape ["圆形"] and purity ["VS1"] and nothing else chosen, only these
        // two pass the test, giving "形状:圆形;净度:VS1;" before any carat part.
        if (shape.length() > 3) {
            condition = condition + shape + ";";
        }
        if (strength.length() > 3) {
            condition = condition + strength + ";";
        }
        if (splendor.length() > 3) {
            condition = condition + splendor + ";";
        }
        if (color.length() > 3) {
            condition = condition + color + ";";
        }
        if (purity.length() > 3) {
            condition = condition + purity + ";";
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
        // The range is added only when both bounds are set. With "0.30" and "0.39" the summary
        // gains "0.30~0.39;", and with a single bound no carat text is added at all.
        if (s_carat1.length() > 0 && s_carat2.length() > 0) {
            condition = condition +s_carat1+"~" + s_carat2 + ";";
        }
        //条件封装
        DiamondWhiteConditionBeanZB bean = new DiamondWhiteConditionBeanZB();
        bean.setAppearance_shape(this.appearance_shape);
        bean.setAppearance_color(this.appearance_color);
        bean.setAppearance_purity(this.appearance_purity);
        bean.setAppearance_polishing(this.appearance_polishing);
        bean.setAppearance_symmetric(this.appearance_symmetric);
        bean.setAppearance_fluorescence(this.appearance_fluorescence);
        bean.setS_carat1(this.s_carat1);
        bean.setS_carat2(this.s_carat2);
        bean.setCondition(condition);
        // Passes mContext and the bean to ColorDiamondsListActivity.show, which is where the
        // result screen gets its filters.
        ColorDiamondsListActivity.show(mContext, bean);
    }

    /**
     * 弹窗—克拉段
     */
    private void showPop_carat() {
        // A new popup and a new content view are built on every tap, so nothing from a previous
        // opening carries over.
        pop_carat = null;
        View view= View.inflate(mContext, R.layout.lay_pop_carat_list,null);
        LinearLayout ll_carat_list=(LinearLayout)view.findViewById(R.id.ll_carat_list);
        pop_carat=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it, and focus keeps key and touch events on the popup while it shows.
        pop_carat.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop_carat.setOutsideTouchable(true);
        pop_carat.setFocusable(true);
        // Dims the whole activity window to half opacity before showing. The dismiss listener
        // below puts alpha back to 1.0, so every way the popup closes (outside tap, back key or
        // closePopupWindow) undims the window.
        WindowManager.LayoutParams lp=getActivity().getWindow().getAttributes();
        lp.alpha=0.5f;
        getActivity().getWindow().setAttributes(lp);
        pop_carat.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=getActivity().getWindow().getAttributes();
                lp.alpha=1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // Opens full-width below tv_carat_segment with a one-pixel vertical gap, aligned to the
        // start edge.
        PopupWindowCompat.showAsDropDown(pop_carat,tv_carat_segment,0,1,Gravity.START);

        // The rows are added after the popup is already showing; it displays the same content
        // view, so they appear in it as they are added.
        ll_carat_list.removeAllViews();
        LayoutInflater inflater=getLayoutInflater();
        // One row is inflated per preset, 18 in all, each with its own click handler bound to its
        // index.
        for (int i=0;i<str_carat.length;i++){
            final LinearLayout linearLayout=(LinearLayout)inflater.inflate(R.layout.lay_pop_carat_text,null);
            TextView tv_carat=(TextView)linearLayout.findViewById(R.id.tv_carat);
            TextView tv_line_ct=(TextView)linearLayout.findViewById(R.id.tv_line_ct);
            tv_carat.setText(str_carat[i]);
            // The divider is hidden on the last row only, index 17, so no line hangs below the
            // final segment.
            if (i==str_carat.length-1){
                tv_line_ct.setVisibility(View.GONE);
            }
            // A final copy of the loop index lets the anonymous handler read the segment that
            // belongs to this row.
            final int index =i;
            tv_carat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Splits at the first '-'. For "0.30-0.39", indexOf gives 4, so s_carat1
                    // becomes "0.30" and s_carat2 becomes substring(5, 9), which is "0.39". Both
                    // fields are set without the isNumeric check that confirm applies.
                    s_carat1=str_carat[index].substring(0,str_carat[index].indexOf("-"));
                    s_carat2=str_carat[index].substring(str_carat[index].indexOf("-")+1, str_carat[index].length());
                    et_carat_s.setText(s_carat1);
                    et_carat_b.setText(s_carat2);
                    // Choosing a segment submits at once with the current tile selections and only
                    // then closes the popup, so the result screen is launched while the popup is
                    // still showing.
                    showtCondition();
                    closePopupWindow();
                }
            });
            ll_carat_list.addView(linearLayout);
        }
    }
    /**
     * Dismisses whichever popup is open and clears its field. For the carat popup, dismiss runs
     * the listener that restores full window opacity. Both checks run independently, so this call
     * is harmless when neither popup is showing.
     */
    public void closePopupWindow(){
        if(pop_carat!=null && pop_carat.isShowing()){
            pop_carat.dismiss();
            pop_carat=null;
        }
        if(pop_multiple!=null && pop_multiple.isShowing()){
            pop_multiple.dismiss();
            pop_multiple=null;
        }
    }

    /**
     * 弹窗-倍率选择
     */
    private void showPop_multiple() {
        // Built afresh on every tap like the carat popup, but without dimming the window and
        // without a dismiss listener.
        pop_multiple=null;
        View view= View.inflate(mContext, R.layout.lay_pop_multiple,null);
        RecyclerView rv_list=(RecyclerView) view.findViewById(R.id.rv_list);
        pop_multiple=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        pop_multiple.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop_multiple.setOutsideTouchable(true);
        pop_multiple.setFocusable(true);
        // A four-column grid places the 19 labels in five rows, with three cells in the last row.
        rv_list.setLayoutManager(new GridLayoutManager(mContext,4));
        rv_list.setAdapter(new RecyclerviewAdapter(mContext,multiples));
        // Measuring with an unspecified spec makes the content report its natural size. The popup
        // has not been laid out yet, so this is the only way to know its width before it is shown.
        pop_multiple.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The horizontal offset is half the width difference, taken as an absolute value. For
        // content 400 px wide under a 200 px anchor, dis is 100. Because of the absolute value the
        // shift is always to the right, even when the content is narrower than the anchor.
        int dis =Math.abs(pop_multiple.getContentView().getMeasuredWidth()-tv_multiple_select.getWidth())/2;
        // Shows the grid below tv_multiple_select at the computed offset, with no vertical gap.
        PopupWindowCompat.showAsDropDown(pop_multiple,tv_multiple_select,dis,0, Gravity.START);
    }

    /**
     * 弹窗-倍率选择-适配器RecycleView
     */
    private class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
        /**
         * The adapter keeps the context for inflating and the label array it displays; it reads
         * the array as given and never changes it.
         */
        private Context context;
        private String[] data;
        public RecyclerviewAdapter(Context context,String[] data){
            this.context=context;
            this.data=data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against the parent without attaching lets RecyclerView give the item its
            // layout params and attach it later itself.
            View view= LayoutInflater.from(context).inflate(R.layout.lay_item_pop_multiple,parent,false);
            ViewHolder viewHolder=new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Each bind sets the label and a fresh click handler that captures this position; data
            // is fixed, so the captured index stays valid for the holder's current item.
            holder.tv_item_multiple_text.setText(data[position]);
            holder.tv_item_multiple_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the popup before writing the label, so et_multiple is filled after
                    // the grid is gone; the label goes in verbatim, for example "2.50".
                    closePopupWindow();
                    et_multiple.setText(data[position]);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The item count is the array length, 19 for the multipliers passed in
            // showPop_multiple.
            return data.length;
        }

        /**
         * Holds the single label view of a grid cell so that binding does not search the item's
         * view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            private TextView tv_item_multiple_text;
            public ViewHolder(View itemView) {
                super(itemView);
                // Looked up once per holder; onBindViewHolder reuses this reference on every
                // rebind.
                tv_item_multiple_text=(TextView)itemView.findViewById(R.id.tv_item_multiple_text);
            }
        }
    }
}
