/*
 * Shows a searchable diamond list. The user picks a carat range and grading options in popups, and
 * the choices are posted as indexed form fields to a remote endpoint. Each returned page fills a
 * RecyclerView, and each row opens a detail popup with a small RMB price calculator. The picks
 * live in the appearance_* lists and the s_carat1/s_carat2 strings, which the popups edit and
 * querydiamond reads. querydiamond's OkHttp callback stores the parsed rows in ylList and posts a
 * message code to dataH, whose handler passes ylList to setData on the adapter. initWidget must
 * build the lists and the adapter before the first query runs.
 */
package com.oblario.ringapp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.activity.HtmlActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.BaseQueryBean;
import com.oblario.ringapp.base.bean.DiamondBeanZB;
import com.oblario.ringapp.base.bean.LoginTestBean;
import com.oblario.ringapp.base.fragments.BaseFragment;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.DiamondUtils;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DiamondsFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Lower carat bound typed by the user. It is read when search is tapped and overwritten when a
     * preset is picked from the carat popup.
     */
    @BindView(R.id.et_carat_s)
    EditText et_carat_s;
    /**
     * Upper carat bound, handled the same way as et_carat_s. Both bounds must be non-empty for the
     * range to appear in the condition summary.
     */
    @BindView(R.id.et_carat_b)
    EditText et_carat_b;
    /**
     * Tapping it copies the two carat fields into s_carat1/s_carat2 and reruns the search through
     * showtCondition.
     */
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Tapping it opens the preset carat-range popup, and it is also the anchor that popup drops
     * down from.
     */
    @BindView(R.id.tv_carat_segment)
    TextView tv_carat_segment;
    /**
     * Toggles the grading popup; the open or closed state is judged by whether pop_appearance is
     * null.
     */
    @BindView(R.id.ll_appearance)
    LinearLayout ll_appearance;
    /**
     * Anchor view under which the grading popup is dropped.
     */
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    /**
     * Shows the one-line summary that showtCondition builds from the current choices, prefixed
     * with the filter label.
     */
    @BindView(R.id.tv_select_condition)
    TextView tv_select_condition;
    @BindView(R.id.et_exchange_rate)
    EditText et_exchange_rate;
    @BindView(R.id.et_a_little)
    EditText et_a_little;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_reduce)
    TextView tv_reduce;
    /**
     * Header label that setTxtColor recolors to show whether the grading popup is in its active
     * state.
     */
    @BindView(R.id.tv_appearance)
    TextView tv_appearance;
    /**
     * Arrow icon that setTxtColor swaps together with tv_appearance's text color.
     */
    @BindView(R.id.iv_up)
    ImageView iv_up;

    /**
     * Result list. initWidget gives it a vertical LinearLayoutManager and the PullToRefreshAdapter
     * before any data arrives.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;


    /**
     * Single adapter instance for the fragment's life. setData swaps or extends its data rather
     * than creating a new adapter, so row state and animations stay with this object.
     */
    private PullToRefreshAdapter mAdapter;
    /**
     * Sent as the Limit field of every query and used by setData as the full-page size. A reply
     * shorter than 25 rows makes setData call loadMoreEnd instead of loadMoreComplete.
     */
    private static final int PAGE_SIZE = 25;
    /**
     * Starts at 1 and is sent as the Page field of each query. Message code 7 sets it back to 1
     * before running a refresh query.
     */
    private int mNextRequestPage = 1;

    /**
     * Popup references. A non-null pop_appearance is what onClick treats as the grading popup
     * being open. closePopupWindow nulls each popup it dismisses, and the show methods replace
     * these references with new instances.
     */
    private PopupWindow pop_appearance, pop_cut, pop_dInfo, pop_carat;

    /**
     * Selected labels per grading category, one list each. They are created in initWidget, edited
     * by the grading popup's tiles, read by showtCondition for the summary and by querydiamond for
     * the request. Because they outlive each popup, a reopened popup repaints the earlier picks
     * from them.
     */
    private List<String> appearance_shape = null, appearance_color = null, appearance_purity = null, appearance_cut = null, appearance_polishing = null, appearance_symmetric = null, appearance_fluorescence = null, appearance_milk_color = null, appearance_coffee_color = null, appearance_green_color = null;


    @Override
    protected int getLayoutId() {
        return R.layout.lay_fragment_diamonds;
    }

    /**
     * The first query is started at the end of initWidget, not here.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Shared by the detail popup for discount, price and spot values. As a java.text.DecimalFormat
     * it rounds HALF_EVEN by default and always shows at least one integer digit, so 0.5 shows as
     * 0.50 and -28 as -28.00.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the fragment. The OkHttp callbacks run off that thread and reach the adapter
     * and toasts only by posting message codes here.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 1 starts a non-refresh query, 2 shows the network error toast, 3
            // replaces the list with ylList, 4 appends ylList, and 7 restarts from page 1 with a
            // refresh query.
            switch (msg.what) {
                case 1:
                    Log.d("aaa","--------- 1111111111111");
                    // Posted by autoLogin after a 200 reply, so this list query follows the login
                    // attempt.
                    querydiamond(false);
                    break;
                // Posted when a query request fails, when a query reply has a status other than
                // 200, and when the login request fails.
                case 2://错误
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // Refresh result. It is reached when querydiamond ran with is_re true: from
                    // search, a carat preset, the grading popup's confirm button, or code 7.
                    if (ylList != null && ylList.size() > 0) {
                        setData(true, ylList);
                    } else {
                        // An empty or null ylList is still passed to setData. A refresh with no
                        // matches therefore goes through setNewData like any other refresh, and
                        // the toast is added on top.
                        setData(true, ylList);
                        Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 4:
                    if (ylList != null && ylList.size() > 0) {
                        // Append result from a non-refresh query. When nothing came back, only the
                        // toast is shown; the rows and the load-more state are left untouched.
                        setData(false, ylList);
                    } else {
                        Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
                    }
                    Log.d("aaa","ylList.size()---------" + (ylList != null ? ylList.size() : 0));
                    break;
                case 7:
                    Log.d("aaa","--------- 22222222222");
                    // Resetting the page before the query makes this a full reload from the first
                    // page.
                    mNextRequestPage = 1;
                    querydiamond(true);
                    break;
            }

        }
    };
    /**
     * Filled by autoLogin from the login reply. The list query takes its Token from
     * AccountHelperZB.userInfo instead.
     */
    private String s_token = "";

    /**
     * Prepares state in the order the rest of the class relies on. The selection lists come first,
     * then the list view and adapter, and last the first query. That query's reply needs mAdapter,
     * and its request reads the lists.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The lists start out null. showPop_appearance and the popup listeners call contains, add
        // and clear on them without null checks, so they must exist before the popup can open.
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


        // A vertical LinearLayoutManager must be set before the adapter, or the RecyclerView lays
        // out no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initRefreshLayout();
        initAdapter();

        // The initial load uses is_re false, so its reply arrives as message 4 and is appended to
        // the adapter's current data.
        querydiamond(false);
    }

    @Override
    @OnClick({R.id.tv_carat_segment,R.id.ll_appearance,R.id.tv_search,R.id.tv_add,R.id.tv_reduce})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_carat_segment:
                showPop_carat();
                break;
            case R.id.ll_appearance:

                // Any open pop_cut is dismissed and dropped before the grading popup is toggled,
                // so tapping the header never leaves that popup on screen.
                if (pop_cut != null) {
                    pop_cut.dismiss();
                    pop_cut = null;
                }

                // A non-null pop_appearance counts as open: the tap dismisses it, nulls it and
                // restores the header look. Otherwise a new popup is built and the header switches
                // to its active look.
                if (pop_appearance != null) {
                    pop_appearance.dismiss();
                    pop_appearance = null;

                    setTxtColor(-1);
                } else {
                    showPop_appearance();
                    setTxtColor(0);
                }

                break;
            case R.id.tv_search:
                // Trimmed text from both carat fields. Each bound is kept only if
                // StringUtils.isNumeric accepts it; otherwise it becomes empty, and querydiamond
                // then sends no value for that carat condition.
                String carat1 = et_carat_s.getText().toString().trim();
                String carat2 = et_carat_b.getText().toString().trim();

                if (StringUtils.isNumeric(carat1)) {
                    s_carat1 = carat1;
                } else {
                    s_carat1 = "";
                }
                if (StringUtils.isNumeric(carat2)) {
                    s_carat2 = carat2;
                } else {
                    s_carat2 = "";
                }

                // Rebuilds the summary line and starts a refresh query with the new bounds and the
                // current selection lists.
                showtCondition();

                break;
            case R.id.tv_add:
                // Only an animation; no value on the fragment changes.
                MyAnimationUtils.executeAnimation(tv_add);

                break;
            case R.id.tv_reduce:
                MyAnimationUtils.executeAnimation(tv_reduce);

                break;
        }
    }

    private void initRefreshLayout() {

    }


    /**
     * The adapter keeps the list object that ylList holds at this moment. Later replies reassign
     * ylList rather than filling that object, so new rows reach the adapter only through
     * setNewData or addData in setData.
     */
    private void initAdapter() {
        mAdapter = new PullToRefreshAdapter(ylList);
        mRecyclerView.setAdapter(mAdapter);
        // Rows fade in as they are bound, using the adapter library's alpha-in animation.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }


    /**
     * Applies one page. A refresh replaces the adapter data; an append adds rows only when there
     * are some. A page of PAGE_SIZE rows or more calls loadMoreComplete, and a shorter one calls
     * loadMoreEnd. Example: a refresh returning 25 rows ends in loadMoreComplete, and one
     * returning 10 rows ends in loadMoreEnd(false).
     */
    private void setData(boolean isRefresh, List data) {
        // A null list counts as size 0, which is below PAGE_SIZE and so always takes one of the
        // loadMoreEnd branches.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE && isRefresh) {
            mAdapter.loadMoreEnd(false);
        } else if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);//true is gone,false is visible
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    /**
     * Binds DiamondBeanZB.DataBean rows into lay_item_diamond_list using the ViewHolder declared
     * inside it. Row clicks open the detail popup of the outer fragment.
     */
    private class PullToRefreshAdapter extends BaseQuickAdapter<DiamondBeanZB.DataBean, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(List<DiamondBeanZB.DataBean> data) {
            super(R.layout.lay_item_diamond_list, data);
        }

        /**
         * Copies one diamond into a row. Every getter is null-checked, and the values that feed
         * the two joined lines fall back to empty strings.
         */
        @Override
        protected void convert(ViewHolder helper, final DiamondBeanZB.DataBean item) {
            if (item != null) {

                if (item.getShape() != null) {
                    // The shape value goes through DiamondUtils.getShape_Cname before display; the
                    // detail popup labels its two shape fields the same way.
                    helper.tv_d_shape.setText(DiamondUtils.getShape_Cname(item.getShape()));
                }
                if (item.getLab() != null && item.getReportNo() != null) {
                    // Lab and report number are shown together, separated by a space, and only
                    // when both are present.
                    helper.tv_d_certificate_number.setText(item.getLab() + " " + item.getReportNo());
                }


                String s_carat = "";
                String s_color = "";
                String s_clarity = "";
                String s_polish = "";
                String s_symmetry = "";
                String s_fluo = "";


                if (item.getCarat() != null) {
                    s_carat = item.getCarat();
                }
                if (item.getColor() != null) {
                    s_color = item.getColor();
                }
                if (item.getClarity() != null) {
                    s_clarity = item.getClarity();
                }
                if (item.getPolish() != null) {
                    s_polish = item.getPolish();
                }
                if (item.getSymmetry() != null) {
                    s_symmetry = item.getSymmetry();
                }
                if (item.getFluo() != null) {
                    s_fluo = item.getFluo();
                }

                // Joined with single spaces, so a missing value leaves a double space. For
                // example, carat 0.5, color D, no clarity, then EX, EX and N gives "0.5 D  EX EX
                // N". Cut is not part of this row line.
                helper.tv_carat_color_purity_cut_polishing_symmetric_fluorescence.setText(s_carat + " " + s_color + " " + s_clarity + " " + s_polish + " " + s_symmetry + " " + s_fluo);


                String s_milky = "";
                String s_colsh = "";
                String s_green = "";
                if (item.getMilky() != null) {
                    s_milky = item.getMilky();
                }
                if (item.getColsh() != null) {
                    s_colsh = item.getColsh();
                }
                if (item.getGreen() != null) {
                    s_green = item.getGreen();
                }


                // Milky, Colsh and Green values joined with spaces. The detail popup joins the
                // same three with no separator.
                helper.tv_milk_coffee_green.setText(s_milky + " " + s_colsh + " " + s_green);

                if (item.getDiscount() != null) {
                    // Discount, RMB sell price and presell USD price are shown as the raw strings
                    // from the reply. The detail popup instead parses numbers and reformats them
                    // with decimalFormat.
                    helper.tv_retreat_point.setText(item.getDiscount());
                }
                if (item.getSellRMBPrices() != null) {
                    helper.tv_quoted_price.setText(item.getSellRMBPrices());
                }
                if (item.getPresellUsdPrice() != null) {
                    helper.tv_usd_grain.setText(item.getPresellUsdPrice());
                }

                // A new listener is set on each bind and captures this row's item. A recycled view
                // therefore opens the detail of the diamond it currently shows.
                helper.rl_diamonds_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            showDInfoPop(item);
                        }
                    }
                });
            }
        }

        /**
         * Looks up every row view once when the row is created, so convert can set text through
         * plain fields instead of repeated findViewById calls.
         */
        class ViewHolder extends BaseViewHolder {
            public RelativeLayout rl_diamonds_lay;

            public TextView tv_d_shape, tv_d_certificate_number, tv_more_param, tv_carat_color_purity_cut_polishing_symmetric_fluorescence;
            public TextView tv_spot_add;
            public EditText et_carat;
            public TextView tv_spot_reduce, tv_milk_coffee_green;
            public EditText et_exchange_rate;
            public ImageView iv_add_car;
            public TextView tv_retreat_point, tv_quoted_price, tv_usd_grain, tv_offer_price;//报价

            public ViewHolder(View view) {
                super(view);
                rl_diamonds_lay = (RelativeLayout) view.findViewById(R.id.rl_diamonds_lay);
                tv_d_shape = (TextView) view.findViewById(R.id.tv_d_shape);
                tv_d_certificate_number = (TextView) view.findViewById(R.id.tv_d_certificate_number);

                tv_more_param = (TextView) view.findViewById(R.id.tv_more_param);
                tv_carat_color_purity_cut_polishing_symmetric_fluorescence = (TextView) view.findViewById(R.id.tv_carat_color_purity_cut_polishing_symmetric_fluorescence);
                tv_spot_add = (TextView) view.findViewById(R.id.tv_spot_add);
                et_carat = (EditText) view.findViewById(R.id.et_carat);
                tv_spot_reduce = (TextView) view.findViewById(R.id.tv_spot_reduce);
                tv_milk_coffee_green = (TextView) view.findViewById(R.id.tv_milk_coffee_green);
                et_exchange_rate = (EditText) view.findViewById(R.id.et_exchange_rate);

                iv_add_car = (ImageView) view.findViewById(R.id.iv_add_car);
                tv_retreat_point = (TextView) view.findViewById(R.id.tv_retreat_point);
                tv_quoted_price = (TextView) view.findViewById(R.id.tv_quoted_price);
                tv_usd_grain = (TextView) view.findViewById(R.id.tv_usd_grain);
                tv_offer_price = (TextView) view.findViewById(R.id.tv_offer_price);
            }
        }
    }

    /**
     * Last parsed page. It is written by the OkHttp callback and read by dataH's handler after the
     * message arrives. It is set to null before each parse, so a reply without data reaches the
     * handler as null.
     */
    private List<DiamondBeanZB.DataBean> ylList;

    /**
     * Builds the form fields for one page of diamonds and posts them. is_re only decides whether
     * the reply is applied as a refresh (code 3) or an append (code 4). The filters come from the
     * appearance_* lists and the two carat strings at call time.
     */
    private void querydiamond(final boolean is_re) {

        // Both callback paths call hideWaitDialog, so the dialog shown here is closed whether the
        // request fails or a reply arrives.
        showWaitDialog();

        // These comma-joined strings are only printed. The request below is built from the lists
        // and the carat fields, not from them.
        Log.d("aaa","s_carat1-------" + s_carat1);
        Log.d("aaa","s_carat2-------" + s_carat2);
        Log.d("aaa","s_shape-------" + s_shape);
        Log.d("aaa","s_color-------" + s_color);
        Log.d("aaa","s_purity-------" + s_purity);
        Log.d("aaa","s_cut-------" + s_cut);
        Log.d("aaa","s_polishing-------" + s_polishing);
        Log.d("aaa","s_symmetric-------" + s_symmetric);
        Log.d("aaa","s_fluorescence-------" + s_fluorescence);
        Log.d("aaa","s_milk_color-------" + s_milk_color);
        Log.d("aaa","s_coffee_color-------" + s_coffee_color);
        Log.d("aaa","s_green_color-------" + s_green_color);




        // Flat form map. Nested fields use bracketed keys such as Conditions[2].Value[0], and a
        // later put with the same key overwrites the earlier value.
        final Map<String, String> m = new HashMap<>();

        String opurl = "https://api.example/DiamondBusiness/Diamond/Index/";
        Log.d("aaa","url---------" + opurl);

        // One sort entry with name lasttime and direction asc, sent as Order[0].Name and
        // Order[0].Dir.
        List<BaseQueryBean.OrderBean> o = new ArrayList<BaseQueryBean.OrderBean>();
        BaseQueryBean.OrderBean ss = new BaseQueryBean.OrderBean();
        ss.setName("lasttime");
        ss.setDir("asc");
        o.add(ss);

        // Conditions are added below in a fixed order, and each one's position becomes the index
        // in its Conditions[i] keys.
        List<BaseQueryBean.ConditionsBean> c = new ArrayList<BaseQueryBean.ConditionsBean>();

        // These locals shadow the s_carat1/s_carat2 fields, hence this.s_carat1 on the next line.
        // Each list holds exactly one bound.
        List<String> s_carat1 = new ArrayList<>();
        s_carat1.add(this.s_carat1);

        BaseQueryBean.ConditionsBean mm = new BaseQueryBean.ConditionsBean();
        mm.setName("Carat");
        mm.setValue(s_carat1);
        // Lower bound, sent with op ge. An empty bound string is dropped by the value loop below,
        // which leaves no Conditions[0] keys at all.
        mm.setOp("ge");


        List<String> s_carat2 = new ArrayList<>();
        s_carat2.add(this.s_carat2);

        BaseQueryBean.ConditionsBean me = new BaseQueryBean.ConditionsBean();
        me.setName("Carat");
        me.setValue(s_carat2);
        // Upper bound, sent with op lt. With the 0.30-0.39 preset, the request carries Carat ge
        // 0.30 and Carat lt 0.39.
        me.setOp("lt");


        BaseQueryBean.ConditionsBean ms = new BaseQueryBean.ConditionsBean();
        ms.setName("Shape");
        // Shape is the only category passed through a DiamondUtils conversion before sending. The
        // other categories send the stored labels as they are.
        ms.setValue(DiamondUtils.getShapeEnameList(appearance_shape));
        ms.setOp("in");

        BaseQueryBean.ConditionsBean mc = new BaseQueryBean.ConditionsBean();
        mc.setName("Color");
        // The selection lists themselves are handed over, not copies. They are read synchronously
        // in the loop below before the request goes out, so later taps do not change this request.
        mc.setValue(appearance_color);
        mc.setOp("in");

        BaseQueryBean.ConditionsBean mp = new BaseQueryBean.ConditionsBean();
        mp.setName("Clarity");
        mp.setValue(appearance_purity);
        mp.setOp("in");

        BaseQueryBean.ConditionsBean mq = new BaseQueryBean.ConditionsBean();
        mq.setName("Cut");
        mq.setValue(appearance_cut);
        mq.setOp("in");

        BaseQueryBean.ConditionsBean mr = new BaseQueryBean.ConditionsBean();
        mr.setName("Polish");
        mr.setValue(appearance_polishing);
        mr.setOp("in");

        BaseQueryBean.ConditionsBean mt = new BaseQueryBean.ConditionsBean();
        mt.setName("Symmetry");
        mt.setValue(appearance_symmetric);
        mt.setOp("in");

        BaseQueryBean.ConditionsBean mu = new BaseQueryBean.ConditionsBean();
        mu.setName("Fluo");
        mu.setValue(appearance_fluorescence);
        mu.setOp("in");

        BaseQueryBean.ConditionsBean mv = new BaseQueryBean.ConditionsBean();
        mv.setName("Milky");
        mv.setValue(appearance_milk_color);
        mv.setOp("in");

        BaseQueryBean.ConditionsBean mw = new BaseQueryBean.ConditionsBean();
        mw.setName("Colsh");
        mw.setValue(appearance_coffee_color);
        mw.setOp("in");

        BaseQueryBean.ConditionsBean mx = new BaseQueryBean.ConditionsBean();
        mx.setName("Green");
        mx.setValue(appearance_green_color);
        mx.setOp("in");



        // Resulting indices: 0 and 1 carat, 2 Shape, 3 Color, 4 Clarity, 5 Cut, 6 Polish, 7
        // Symmetry, 8 Fluo, 9 Milky, 10 Colsh, 11 Green. Reordering these calls renumbers the form
        // keys.
        c.add(mm);
        c.add(me);
        c.add(ms);
        c.add(mc);
        c.add(mp);
        c.add(mq);
        c.add(mr);
        c.add(mt);
        c.add(mu);
        c.add(mv);
        c.add(mw);
        c.add(mx);



        // Token comes from the shared account holder. Page and Limit are sent as decimal strings,
        // for example Page=1 and Limit=25.
        m.put("Token", AccountHelperZB.userInfo.getToken());
        m.put("Page", mNextRequestPage + "");
        m.put("Limit", PAGE_SIZE + "");
        // Sent unchanged with every query.
        m.put("_Terminal", "3");

        //把排序条件写入请求参数
        for (int i = 0; i < o.size(); i++) {
            // Null entries are skipped, and a null name or direction is skipped field by field, so
            // an entry can send just one of the two keys.
            if (o.get(i) != null) {
                if (o.get(i).getName() != null) {
                    m.put("Order[" + i + "].Name", o.get(i).getName());
                }
                if (o.get(i).getDir() != null) {
                    m.put("Order[" + i + "].Dir", o.get(i).getDir());
                }
            }
        }

        // Example: with Color [D, E] and everything else empty, the map gains
        // Conditions[3].Name=Color, Conditions[3].Value[0]=D, Conditions[3].Value[1]=E and
        // Conditions[3].Op=in. Skipped conditions leave their index unused, so the indices need
        // not start at 0 or run without gaps.
        for (int i = 0; i < c.size(); i++) {
        	//判断数组c里面一个不为空的情况
            if (c.get(i) != null) {
                if (c.get(i).getValue() != null) {
                	//只提交非空的条件值
                    for (int j = 0; j < c.get(i).getValue().size(); j++) {
                        // Null and empty strings are left out; this is how an empty carat bound
                        // drops its condition. j still advances past a skipped value, which leaves
                        // a gap in the Value[j] numbering.
                        if (c.get(i).getValue().get(j) != null && c.get(i).getValue().get(j).length() > 0) {

                            // Name and Op are written once per non-empty value, and the repeated
                            // puts store the same strings. A condition with no non-empty value
                            // gets no keys at all.
                            m.put("Conditions[" + i + "].Name", c.get(i).getName());
                            m.put("Conditions[" + i + "].Value[" + j + "]", c.get(i).getValue().get(j));
                            m.put("Conditions[" + i + "].Op", c.get(i).getOp());

                        }

                    }
                }
            }
        }



        //日志中不输出 Token
        Map<String, String> logParams = new HashMap<>(m);
        // A copy is logged so that the map actually sent still carries Token.
        logParams.remove("Token");
        Log.d("aaa","params----- " + logParams);
        // The callback methods run on an OkHttp worker thread. They report to the fragment only by
        // posting codes to dataH.
        HttpApi.postOkhttp(opurl, m, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure path: the dialog is hidden and code 2 shows the network error toast.
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();

                if (!TextUtils.isEmpty(response.body().toString())) {

                    // Only HTTP 200 is parsed. Any other status closes the response and posts code
                    // 2.
                    if (response.code() == 200) {
                        // string() reads the whole body and closes it, so the body cannot be read
                        // a second time.
                        String res = response.body().string();

                        Log.d("aaa","res---------" + res);


                        Type type2 = new TypeToken<DiamondBeanZB>() {}.getType();
                        // Parsed into DiamondBeanZB with the Gson instance from JsonUtil; the rows
                        // come from getData().
                        DiamondBeanZB ll = JsonUtil.createGson().fromJson(res, type2);
                        // Cleared first, so a null parse result or missing data reaches the
                        // handler as null rather than as the previous page's rows.
                        ylList = null;
                        if (ll != null) {
                            if (ll.getData() != null) {
                                ylList = ll.getData();
                            }
                        }

                        // is_re picks the message: code 3 replaces the rows and code 4 appends
                        // them.
                        if (is_re) {
                            dataH.sendEmptyMessage(3);
                        } else {
                            dataH.sendEmptyMessage(4);
                        }
                    } else {
                        // The response is closed explicitly here because the body is not read on
                        // this path.
                        response.close();
                        dataH.sendEmptyMessage(2);
                    }
                }
            }
        });
    }


    /**
     * Posts the vipid and vippsd form fields to the login endpoint. A token found in the reply is
     * stored in s_token, and then code 1 is posted, which runs a non-refresh query.
     */
    private void autoLogin() {
        final Map<String, String> m = new HashMap<>();
        m.put("vipid", "YOUR_VIP_ID");
        m.put("vippsd", "YOUR_VIP_PASSWORD");

        HttpApi.postOkhttp("https://login.example/APPAPI/webapi.ashx?action=viplogin", m, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure is reported with code 2, the same network error toast that the list
                // query uses.
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (!TextUtils.isEmpty(response.body().toString())) {

                    if (response.code() == 200) {
                        String res = response.body().string();


                        Type type2 = new TypeToken<LoginTestBean>() {
                        }.getType();
                        LoginTestBean ll = JsonUtil.createGson().fromJson(res, type2);
                        if (ll != null) {
                            // The token is kept only when both msgdata and its token are present;
                            // otherwise s_token keeps its previous value.
                            if (ll.getMsgdata() != null && ll.getMsgdata().getToken() != null) {
                                s_token = ll.getMsgdata().getToken();
                            }

                        }

                        // Code 1 is posted after any 200 reply, whether or not a token was found.
                        dataH.sendEmptyMessage(1);


                    } else {
                        // Non-200 replies are closed without posting a message, so no query
                        // follows them.
                        response.close();
                    }
                }

            }
        });
    }

    /**
     * Comma-joined copies of the selection lists, rebuilt by showtCondition on every filter change
     * and printed by querydiamond's log lines.
     */
    String s_shape = "";
    String s_color = "";
    String s_purity = "";
    String s_cut = "";
    String s_polishing = "";
    String s_symmetric = "";
    String s_fluorescence = "";
    String s_milk_color = "";
    String s_coffee_color = "";
    String s_green_color = "";
    /**
     * Carat bounds as text, filled from the search fields or a carat preset. An empty value leaves
     * that bound out of the request and the range out of the summary.
     */
    String s_carat1 = "";
    String s_carat2 = "";


    /**
     * Builds the grading popup each time it opens. It inflates the layout, finds every tile, shows
     * the popup, highlights the tiles whose labels are already in the selection lists, and then
     * wires two listeners: one for single-label toggles, close, reset and confirm, and one for the
     * three-grade presets.
     */
    private void showPop_appearance() {
        View popView = View.inflate(mContext, R.layout.lay_dialog_appearance, null);


        TextView tv_oooo = (TextView) popView.findViewById(R.id.tv_oooo);
        TextView tv_reset = (TextView) popView.findViewById(R.id.tv_reset);
        TextView tv_determine = (TextView) popView.findViewById(R.id.tv_determine);

        LinearLayout ll_diamonds_round = popView.findViewById(R.id.ll_diamonds_round);
        LinearLayout ll_diamonds_cushion_shape = popView.findViewById(R.id.ll_diamonds_cushion_shape);
        LinearLayout ll_diamonds_marquise = popView.findViewById(R.id.ll_diamonds_marquise);
        LinearLayout ll_diamonds_pear_shape = popView.findViewById(R.id.ll_diamonds_pear_shape);
        LinearLayout ll_diamonds_princess_square = popView.findViewById(R.id.ll_diamonds_princess_square);
        LinearLayout ll_diamonds_heart_shape = popView.findViewById(R.id.ll_diamonds_heart_shape);
        LinearLayout ll_diamonds_ellipse_shape = popView.findViewById(R.id.ll_diamonds_ellipse_shape);
        LinearLayout ll_diamonds_emerald = popView.findViewById(R.id.ll_diamonds_emerald);
        LinearLayout ll_diamonds_radiant = popView.findViewById(R.id.ll_diamonds_radiant);
        LinearLayout ll_diamonds_triangle = popView.findViewById(R.id.ll_diamonds_triangle);


        TextView tv_color_d = popView.findViewById(R.id.tv_color_d);
        TextView tv_color_e = popView.findViewById(R.id.tv_color_e);
        TextView tv_color_f = popView.findViewById(R.id.tv_color_f);
        TextView tv_color_g = popView.findViewById(R.id.tv_color_g);
        TextView tv_color_h = popView.findViewById(R.id.tv_color_h);
        TextView tv_color_i = popView.findViewById(R.id.tv_color_i);
        TextView tv_color_j = popView.findViewById(R.id.tv_color_j);
        TextView tv_color_k = popView.findViewById(R.id.tv_color_k);
        TextView tv_color_l = popView.findViewById(R.id.tv_color_l);
        TextView tv_color_m = popView.findViewById(R.id.tv_color_m);
        TextView tv_color_n = popView.findViewById(R.id.tv_color_n);


        TextView tv_purity_fl = popView.findViewById(R.id.tv_purity_fl);
        TextView tv_purity_if = popView.findViewById(R.id.tv_purity_if);
        TextView tv_purity_vvs1 = popView.findViewById(R.id.tv_purity_vvs1);
        TextView tv_purity_vvs2 = popView.findViewById(R.id.tv_purity_vvs2);
        TextView tv_purity_vs1 = popView.findViewById(R.id.tv_purity_vs1);
        TextView tv_purity_vs2 = popView.findViewById(R.id.tv_purity_vs2);
        TextView tv_purity_si1 = popView.findViewById(R.id.tv_purity_si1);
        TextView tv_purity_si2 = popView.findViewById(R.id.tv_purity_si2);
        TextView tv_purity_si3 = popView.findViewById(R.id.tv_purity_si3);
        TextView tv_purity_i1 = popView.findViewById(R.id.tv_purity_i1);


        TextView tv_three_item_3ex = popView.findViewById(R.id.tv_three_item_3ex);
        TextView tv_three_item_3vg = popView.findViewById(R.id.tv_three_item_3vg);
        TextView tv_three_item_3gd = popView.findViewById(R.id.tv_three_item_3gd);
        TextView tv_three_item_clear = popView.findViewById(R.id.tv_three_item_clear);

        TextView tv_cut_ex = popView.findViewById(R.id.tv_cut_ex);
        TextView tv_cut_vg = popView.findViewById(R.id.tv_cut_vg);
        TextView tv_cut_gd = popView.findViewById(R.id.tv_cut_gd);
        TextView tv_cut_fr = popView.findViewById(R.id.tv_cut_fr);

        TextView tv_polishing_ex = popView.findViewById(R.id.tv_polishing_ex);
        TextView tv_polishing_vg = popView.findViewById(R.id.tv_polishing_vg);
        TextView tv_polishing_gd = popView.findViewById(R.id.tv_polishing_gd);
        TextView tv_polishing_fr = popView.findViewById(R.id.tv_polishing_fr);

        TextView tv_symmetric_ex = popView.findViewById(R.id.tv_symmetric_ex);
        TextView tv_symmetric_vg = popView.findViewById(R.id.tv_symmetric_vg);
        TextView tv_symmetric_gd = popView.findViewById(R.id.tv_symmetric_gd);
        TextView tv_symmetric_fr = popView.findViewById(R.id.tv_symmetric_fr);

        TextView tv_fluorescence_n = popView.findViewById(R.id.tv_fluorescence_n);
        TextView tv_fluorescence_f = popView.findViewById(R.id.tv_fluorescence_f);
        TextView tv_fluorescence_m = popView.findViewById(R.id.tv_fluorescence_m);
        TextView tv_fluorescence_s = popView.findViewById(R.id.tv_fluorescence_s);
        TextView tv_fluorescence_vs = popView.findViewById(R.id.tv_fluorescence_vs);

        TextView tv_milk_color_not = popView.findViewById(R.id.tv_milk_color_not);
        TextView tv_milk_color_have = popView.findViewById(R.id.tv_milk_color_have);
        TextView tv_milk_color_unknown = popView.findViewById(R.id.tv_milk_color_unknown);

        TextView tv_coffee_color_not = popView.findViewById(R.id.tv_coffee_color_not);
        TextView tv_coffee_color_have = popView.findViewById(R.id.tv_coffee_color_have);
        TextView tv_coffee_color_unknown = popView.findViewById(R.id.tv_coffee_color_unknown);

        TextView tv_green_color_not = popView.findViewById(R.id.tv_green_color_not);
        TextView tv_green_color_have = popView.findViewById(R.id.tv_green_color_have);
        TextView tv_green_color_unknown = popView.findViewById(R.id.tv_green_color_unknown);


        // Full-width, content-high popup that is recreated on every opening; a previous instance
        // is not reused.
        pop_appearance = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable together with setOutsideTouchable lets a touch outside dismiss the
        // popup. This popup is not made focusable, unlike the detail and carat popups.
        pop_appearance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop_appearance.setOutsideTouchable(true);

        // Restores full window alpha on dismissal. This popup does not dim the window itself, but
        // the detail and carat popups do.
        pop_appearance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });


        // Dropped below ll_select, 1 pixel lower and start-aligned.
        PopupWindowCompat.showAsDropDown(pop_appearance, ll_select, 0, 1, Gravity.START);



        // Highlighting from the lists makes a reopened popup show the choices made before it was
        // last closed. The tile views are new, but the lists are fields that persist.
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
            tv_purity_if.setBackgroundResource(R.drawable.shape_select_green_zb);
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


        // Preset tiles are highlighted from appearance_three_item, which holds at most one preset
        // name. The clear tile is not repainted here.
        if (appearance_three_item.equals("3EX")) {
            tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_three_item.equals("3VG")) {
            tv_three_item_3vg.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (appearance_three_item.equals("3GD")) {
            tv_three_item_3gd.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        // contains compares whole strings, so a selected VS does not light the S tile and vice
        // versa.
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

        // The label text checked here must match the text the toggle cases below add and remove,
        // and the same text is sent in the request as a condition value.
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


        // Handles close, reset, confirm and every single-label tile. Each tile case flips one
        // label in or out of one list and repaints that tile, which keeps tile color and list
        // membership in step.
        View.OnClickListener appearanceListener = new View.OnClickListener() {//通用形状
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_oooo:
                        // Closing through this button keeps the choices but starts no query.
                        closePopupWindow();
                        break;
                    case R.id.tv_reset:
                        // Reset empties every list and the preset name and whitens every tile, but
                        // it neither closes the popup nor searches. The summary line keeps its old
                        // text until confirm is tapped.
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



                        appearance_three_item = "";
                        appearance_cut.clear();
                        appearance_polishing.clear();
                        appearance_symmetric.clear();
                        appearance_fluorescence.clear();
                        appearance_milk_color.clear();
                        appearance_coffee_color.clear();
                        appearance_green_color.clear();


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
                    case R.id.tv_determine:
                        // Confirm closes the popup first; then showtCondition rebuilds the summary
                        // and runs a refresh query with the chosen labels.
                        closePopupWindow();
                        showtCondition();

                        break;

                    case R.id.ll_diamonds_round:
                        // Toggle pattern used by every tile. A label already in the list is
                        // removed and the tile turns white; an absent label is added and the tile
                        // turns green. These taps therefore never put the same label in a list
                        // twice.
                        if (appearance_shape.contains("圆形")) {
                            appearance_shape.remove("圆形");
                            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("圆形");
                            ll_diamonds_round.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }

                        break;
                    case R.id.ll_diamonds_cushion_shape:
                        if (appearance_shape.contains("垫形")) {
                            appearance_shape.remove("垫形");
                            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("垫形");
                            ll_diamonds_cushion_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_marquise:
                        if (appearance_shape.contains("马眼形")) {
                            appearance_shape.remove("马眼形");
                            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("马眼形");
                            ll_diamonds_marquise.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_pear_shape:
                        if (appearance_shape.contains("梨形")) {
                            appearance_shape.remove("梨形");
                            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("梨形");
                            ll_diamonds_pear_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_princess_square:
                        if (appearance_shape.contains("公主方")) {
                            appearance_shape.remove("公主方");
                            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("公主方");
                            ll_diamonds_princess_square.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_heart_shape:

                        if (appearance_shape.contains("心形")) {
                            appearance_shape.remove("心形");
                            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("心形");
                            ll_diamonds_heart_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_ellipse_shape:
                        if (appearance_shape.contains("椭圆形")) {
                            appearance_shape.remove("椭圆形");
                            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("椭圆形");
                            ll_diamonds_ellipse_shape.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_emerald:
                        if (appearance_shape.contains("祖母绿")) {
                            appearance_shape.remove("祖母绿");
                            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("祖母绿");
                            ll_diamonds_emerald.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_radiant:
                        if (appearance_shape.contains("雷迪恩")) {
                            appearance_shape.remove("雷迪恩");
                            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("雷迪恩");
                            ll_diamonds_radiant.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.ll_diamonds_triangle:
                        if (appearance_shape.contains("三角形")) {
                            appearance_shape.remove("三角形");
                            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_shape.add("三角形");
                            ll_diamonds_triangle.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;


                    case R.id.tv_color_d:
                        // Color grades are single letters. The list keeps them in tap order, which
                        // is also the order shown in the summary and sent as Value[j].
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


                    case R.id.tv_purity_fl:
                        // Clarity labels. VS1 and VVS1 are distinct entries because contains and
                        // remove match whole strings.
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
                    case R.id.tv_purity_i1:
                        if (appearance_purity.contains("I1")) {
                            appearance_purity.remove("I1");
                            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_purity.add("I1");
                            tv_purity_i1.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;



                    case R.id.tv_cut_ex:
                        // Cut, polish and symmetry tiles can still be toggled one by one after a
                        // preset. This edits the lists but leaves appearance_three_item and the
                        // preset tile highlight unchanged.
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
                    case R.id.tv_fluorescence_n:
                        // Fluorescence has its own list, so its F and N labels never mix with the
                        // color grades F and N.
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
                        // The milk, coffee and green *_unknown tiles each store the same label
                        // text, but in separate lists, so they are told apart only by which list
                        // holds the label.
                        if (appearance_milk_color.contains("待查")) {
                            appearance_milk_color.remove("待查");
                            tv_milk_color_unknown.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            appearance_milk_color.add("待查");
                            tv_milk_color_unknown.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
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


                }
            }
        };

        // Applies a three-grade preset to cut, polish and symmetry together. It whitens the preset
        // tiles and the EX/VG/GD tiles, clears the three lists except for FR, then marks the
        // chosen preset and adds its grades.
        View.OnClickListener appearanceListener2 = new View.OnClickListener() {//3EX三件套
            @Override
            public void onClick(View v) {


                // FR tiles are not whitened here, matching the lists below, where FR survives the
                // reset.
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

                // FR 选项不受三件套影响，保留
                if (appearance_cut.contains("FR")) {
                    // Clearing and re-adding keeps FR and moves it to the front. For example, cut
                    // [VG, FR] followed by 3VG becomes [FR, EX, VG].
                    appearance_cut.clear();
                    appearance_cut.add("FR");
                }else {
                    appearance_cut.clear();
                }
                if (appearance_polishing.contains("FR")) {
                    appearance_polishing.clear();
                    appearance_polishing.add("FR");
                }else {
                    appearance_polishing.clear();
                }
                if (appearance_symmetric.contains("FR")) {
                    appearance_symmetric.clear();
                    appearance_symmetric.add("FR");
                }else {
                    appearance_symmetric.clear();
                }

                // Presets are cumulative: 3EX adds EX, 3VG adds EX and VG, and 3GD adds EX, VG and
                // GD to each of the three lists, with the matching tiles turned green.
                switch (v.getId()) {
                    case R.id.tv_three_item_3ex:
                        tv_three_item_3ex.setBackgroundResource(R.drawable.shape_select_green_zb);

                        tv_cut_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_polishing_ex.setBackgroundResource(R.drawable.shape_select_green_zb);
                        tv_symmetric_ex.setBackgroundResource(R.drawable.shape_select_green_zb);

                        appearance_three_item = "3EX";

                        appearance_cut.add("EX");
                        appearance_polishing.add("EX");
                        appearance_symmetric.add("EX");



                        break;
                    case R.id.tv_three_item_3vg:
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
                    case R.id.tv_three_item_clear:
                        // Clear highlights its own tile and records its label. The three lists are
                        // left holding only the FR entries kept by the step above.
                        tv_three_item_clear.setBackgroundResource(R.drawable.shape_select_green_zb);

                        appearance_three_item = "清除";

                        break;
                }

            }
        };


        // Close, reset and confirm share the tile listener because it switches on the view id.
        tv_oooo.setOnClickListener(appearanceListener);
        tv_reset.setOnClickListener(appearanceListener);
        tv_determine.setOnClickListener(appearanceListener);

        ll_diamonds_round.setOnClickListener(appearanceListener);
        ll_diamonds_cushion_shape.setOnClickListener(appearanceListener);
        ll_diamonds_marquise.setOnClickListener(appearanceListener);
        ll_diamonds_pear_shape.setOnClickListener(appearanceListener);
        ll_diamonds_princess_square.setOnClickListener(appearanceListener);
        ll_diamonds_heart_shape.setOnClickListener(appearanceListener);
        ll_diamonds_ellipse_shape.setOnClickListener(appearanceListener);
        ll_diamonds_emerald.setOnClickListener(appearanceListener);
        ll_diamonds_radiant.setOnClickListener(appearanceListener);
        ll_diamonds_triangle.setOnClickListener(appearanceListener);

        tv_color_d.setOnClickListener(appearanceListener);
        tv_color_e.setOnClickListener(appearanceListener);
        tv_color_f.setOnClickListener(appearanceListener);
        tv_color_g.setOnClickListener(appearanceListener);
        tv_color_h.setOnClickListener(appearanceListener);
        tv_color_i.setOnClickListener(appearanceListener);
        tv_color_j.setOnClickListener(appearanceListener);
        tv_color_k.setOnClickListener(appearanceListener);
        tv_color_l.setOnClickListener(appearanceListener);
        tv_color_m.setOnClickListener(appearanceListener);
        tv_color_n.setOnClickListener(appearanceListener);

        tv_purity_fl.setOnClickListener(appearanceListener);
        tv_purity_if.setOnClickListener(appearanceListener);
        tv_purity_vvs1.setOnClickListener(appearanceListener);
        tv_purity_vvs2.setOnClickListener(appearanceListener);
        tv_purity_vs1.setOnClickListener(appearanceListener);
        tv_purity_vs2.setOnClickListener(appearanceListener);
        tv_purity_si1.setOnClickListener(appearanceListener);
        tv_purity_si2.setOnClickListener(appearanceListener);
        tv_purity_si3.setOnClickListener(appearanceListener);
        tv_purity_i1.setOnClickListener(appearanceListener);

        tv_cut_ex.setOnClickListener(appearanceListener);
        tv_cut_vg.setOnClickListener(appearanceListener);
        tv_cut_gd.setOnClickListener(appearanceListener);
        tv_cut_fr.setOnClickListener(appearanceListener);

        tv_polishing_ex.setOnClickListener(appearanceListener);
        tv_polishing_vg.setOnClickListener(appearanceListener);
        tv_polishing_gd.setOnClickListener(appearanceListener);
        tv_polishing_fr.setOnClickListener(appearanceListener);

        tv_symmetric_ex.setOnClickListener(appearanceListener);
        tv_symmetric_vg.setOnClickListener(appearanceListener);
        tv_symmetric_gd.setOnClickListener(appearanceListener);
        tv_symmetric_fr.setOnClickListener(appearanceListener);


        // Only the four preset tiles go to the preset listener; every other tile uses the
        // single-label listener.
        tv_three_item_3ex.setOnClickListener(appearanceListener2);
        tv_three_item_3vg.setOnClickListener(appearanceListener2);
        tv_three_item_3gd.setOnClickListener(appearanceListener2);
        tv_three_item_clear.setOnClickListener(appearanceListener2);

        tv_fluorescence_n.setOnClickListener(appearanceListener);
        tv_fluorescence_f.setOnClickListener(appearanceListener);
        tv_fluorescence_m.setOnClickListener(appearanceListener);
        tv_fluorescence_s.setOnClickListener(appearanceListener);
        tv_fluorescence_vs.setOnClickListener(appearanceListener);

        tv_milk_color_not.setOnClickListener(appearanceListener);
        tv_milk_color_have.setOnClickListener(appearanceListener);
        tv_milk_color_unknown.setOnClickListener(appearanceListener);

        tv_coffee_color_not.setOnClickListener(appearanceListener);
        tv_coffee_color_have.setOnClickListener(appearanceListener);
        tv_coffee_color_unknown.setOnClickListener(appearanceListener);

        tv_green_color_not.setOnClickListener(appearanceListener);
        tv_green_color_have.setOnClickListener(appearanceListener);
        tv_green_color_unknown.setOnClickListener(appearanceListener);
    }

    /**
     * Name of the chosen preset: empty, 3EX, 3VG, 3GD or the clear label. It is read only to
     * repaint the preset tiles when the popup reopens and is reset by the popup's reset button.
     */
    private String appearance_three_item = "";

    /**
     * Resets the header look and closes whichever popups are showing, nulling each one it closes.
     * A popup that is not showing keeps its reference.
     */
    public void closePopupWindow() {

        setTxtColor(-1);

        if (pop_appearance != null && pop_appearance.isShowing()) {
            pop_appearance.dismiss();
            pop_appearance = null;
        }
        if (pop_cut != null && pop_cut.isShowing()) {
            pop_cut.dismiss();
            pop_cut = null;
        }
        if (pop_dInfo != null && pop_dInfo.isShowing()) {
            pop_dInfo.dismiss();
            pop_dInfo = null;
        }
        if (pop_carat != null && pop_carat.isShowing()) {
            pop_carat.dismiss();
            pop_carat = null;
        }

    }


    /**
     * Starts from the normal look every time. Only status 0 switches to the active arrow and green
     * text, so any other value acts like -1.
     */
    private void setTxtColor(int status) {//-1正常，0筛选
        iv_up.setImageResource(R.mipmap.icon_down_uncheck);
        tv_appearance.setTextColor(getResources().getColor(R.color.textColor));

        if (status == 0) {
            iv_up.setImageResource(R.mipmap.icon_up_check);
            tv_appearance.setTextColor(getResources().getColor(R.color.mediumseagreen));
        }
    }

    /**
     * Rebuilds the s_* strings and the summary text from the lists and the carat bounds, then
     * starts a refresh query. Search, confirm and the carat presets all end here.
     */
    private void showtCondition() {
        // Cleared first because the loops below only append to these strings.
        s_shape = "";
        s_color = "";
        s_purity = "";
        s_cut = "";
        s_polishing = "";
        s_symmetric = "";
        s_fluorescence = "";
        s_milk_color = "";
        s_coffee_color = "";
        s_green_color = "";


        // Each category starts as its bare prefix and gains the comma-joined labels, with no comma
        // after the last one. For example, Color [D, E] gives the prefix followed by D,E.
        String s1 = "形状:";

        if (appearance_shape != null && appearance_shape.size() > 0) {
            s1 = "形状:";
            for (int i = 0; i < appearance_shape.size(); i++) {
                if (i == appearance_shape.size() - 1) {
                    s1 = s1 + appearance_shape.get(i);
                    s_shape = s_shape + appearance_shape.get(i);
                } else {
                    s1 = s1 + appearance_shape.get(i) + ",";
                    s_shape = s_shape + appearance_shape.get(i) + ",";
                }
            }
        }
        String s2 = "颜色:";

        if (appearance_color != null && appearance_color.size() > 0) {
            s2 = "颜色:";
            for (int i = 0; i < appearance_color.size(); i++) {
                if (i == appearance_color.size() - 1) {
                    s2 = s2 + appearance_color.get(i);
                    s_color = s_color + appearance_color.get(i);
                } else {
                    s2 = s2 + appearance_color.get(i) + ",";
                    s_color = s_color + appearance_color.get(i) + ",";
                }
            }
        }
        String s3 = "净度:";

        if (appearance_purity != null && appearance_purity.size() > 0) {
            s3 = "净度:";
            for (int i = 0; i < appearance_purity.size(); i++) {
                if (i == appearance_purity.size() - 1) {
                    s3 = s3 + appearance_purity.get(i);
                    s_purity = s_purity + appearance_purity.get(i);
                } else {
                    s3 = s3 + appearance_purity.get(i) + ",";
                    s_purity = s_purity + appearance_purity.get(i) + ",";
                }
            }
        }

        String s4 = "切工:";
        if (appearance_cut != null && appearance_cut.size() > 0) {
            s4 = "切工:";
            for (int i = 0; i < appearance_cut.size(); i++) {
                if (i == appearance_cut.size() - 1) {
                    s4 = s4 + appearance_cut.get(i);
                    s_cut = s_cut + appearance_cut.get(i);
                } else {
                    s4 = s4 + appearance_cut.get(i) + ",";
                    s_cut = s_cut + appearance_cut.get(i) + ",";
                }
            }
        }
        String s5 = "抛光:";
        if (appearance_polishing != null && appearance_polishing.size() > 0) {
            s5 = "抛光:";
            for (int i = 0; i < appearance_polishing.size(); i++) {
                if (i == appearance_polishing.size() - 1) {
                    s5 = s5 + appearance_polishing.get(i);
                    s_polishing = s_polishing + appearance_polishing.get(i);
                } else {
                    s5 = s5 + appearance_polishing.get(i) + ",";
                    s_polishing = s_polishing + appearance_polishing.get(i) + ",";
                }
            }
        }
        String s6 = "对称:";
        if (appearance_symmetric != null && appearance_symmetric.size() > 0) {
            s6 = "对称:";
            for (int i = 0; i < appearance_symmetric.size(); i++) {
                if (i == appearance_symmetric.size() - 1) {
                    s6 = s6 + appearance_symmetric.get(i);
                    s_symmetric = s_symmetric + appearance_symmetric.get(i);
                } else {
                    s6 = s6 + appearance_symmetric.get(i) + ",";
                    s_symmetric = s_symmetric + appearance_symmetric.get(i) + ",";
                }
            }
        }
        String s7 = "荧光:";
        if (appearance_fluorescence != null && appearance_fluorescence.size() > 0) {
            s7 = "荧光:";
            for (int i = 0; i < appearance_fluorescence.size(); i++) {
                if (i == appearance_fluorescence.size() - 1) {
                    s7 = s7 + appearance_fluorescence.get(i);
                    s_fluorescence = s_fluorescence + appearance_fluorescence.get(i);
                } else {
                    s7 = s7 + appearance_fluorescence.get(i) + ",";
                    s_fluorescence = s_fluorescence + appearance_fluorescence.get(i) + ",";
                }
            }
        }
        String s8 = "奶色:";
        if (appearance_milk_color != null && appearance_milk_color.size() > 0) {
            s8 = "奶色:";
            for (int i = 0; i < appearance_milk_color.size(); i++) {
                if (i == appearance_milk_color.size() - 1) {
                    s8 = s8 + appearance_milk_color.get(i);
                    s_milk_color = s_milk_color + appearance_milk_color.get(i);
                } else {
                    s8 = s8 + appearance_milk_color.get(i) + ",";
                    s_milk_color = s_milk_color + appearance_milk_color.get(i) + ",";
                }
            }
        }
        String s9 = "咖色:";
        if (appearance_coffee_color != null && appearance_coffee_color.size() > 0) {
            s9 = "咖色:";
            for (int i = 0; i < appearance_coffee_color.size(); i++) {
                if (i == appearance_coffee_color.size() - 1) {
                    s9 = s9 + appearance_coffee_color.get(i);
                    s_coffee_color = s_coffee_color + appearance_coffee_color.get(i);
                } else {
                    s9 = s9 + appearance_coffee_color.get(i) + ",";
                    s_coffee_color = s_coffee_color + appearance_coffee_color.get(i) + ",";
                }
            }
        }
        String s10 = "绿色:";
        if (appearance_green_color != null && appearance_green_color.size() > 0) {
            s10 = "绿色:";
            for (int i = 0; i < appearance_green_color.size(); i++) {
                if (i == appearance_green_color.size() - 1) {
                    s10 = s10 + appearance_green_color.get(i);
                    s_green_color = s_green_color + appearance_green_color.get(i);
                } else {
                    s10 = s10 + appearance_green_color.get(i) + ",";
                    s_green_color = s_green_color + appearance_green_color.get(i) + ",";
                }
            }
        }
        String s = "";

        // Each prefix is three characters (two characters and a colon), so a length above 3 means
        // at least one label was added. Only chosen categories enter the summary, each followed by
        // a semicolon.
        if (s1.length() > 3) {
            s = s + s1 + ";";
        }
        if (s2.length() > 3) {
            s = s + s2 + ";";
        }
        if (s3.length() > 3) {
            s = s + s3 + ";";
        }
        if (s4.length() > 3) {
            s = s + s4 + ";";
        }
        if (s5.length() > 3) {
            s = s + s5 + ";";
        }
        if (s6.length() > 3) {
            s = s + s6 + ";";
        }
        if (s7.length() > 3) {
            s = s + s7 + ";";
        }
        if (s8.length() > 3) {
            s = s + s8 + ";";
        }
        if (s9.length() > 3) {
            s = s + s9 + ";";
        }
        if (s10.length() > 3) {
            s = s + s10 + ";";
        }


        // The carat range is shown only when both bounds are set, written as low~high, for example
        // 0.30~0.39;.
        if (s_carat1.length() > 0 && s_carat2.length() > 0) {
            s = s + s_carat1 + "~" + s_carat2 + ";";
        }

        // With no choices at all, the line shows only the label and an empty list.
        tv_select_condition.setText("筛选: " + s);

        // Always ends in a refresh query. mNextRequestPage is not reset here, so its current value
        // is sent.
        querydiamond(true);

    }


    /**
     * Opens the bottom detail popup for one diamond and fills it from the row object. It then
     * wires a small calculator in which the spot field and the exchange-rate field each recompute
     * the RMB prices when edited, plus buttons for closing, opening the certificate page and
     * stepping the spot value.
     */
    private void showDInfoPop(final DiamondBeanZB.DataBean entity) {
        View popView = View.inflate(mContext, R.layout.lay_diamonds_info_dialog, null);

        RelativeLayout rl_lay_close = popView.findViewById(R.id.rl_lay_close);
        ImageView iv_add_car = popView.findViewById(R.id.iv_add_car);

        TextView tv_d_shape = popView.findViewById(R.id.tv_d_shape);
        TextView tv_d_certificate_number = popView.findViewById(R.id.tv_d_certificate_number);
        TextView tv_d_size = popView.findViewById(R.id.tv_d_size);
        TextView tv_carat_color_purity_cut_polishing_symmetric_fluorescence = popView.findViewById(R.id.tv_carat_color_purity_cut_polishing_symmetric_fluorescence);
        TextView tv_retreat_point = popView.findViewById(R.id.tv_retreat_point);
        TextView tv_milk_coffee_green = popView.findViewById(R.id.tv_milk_coffee_green);
        TextView tv_usd_grain = popView.findViewById(R.id.tv_usd_grain);
        TextView tv_international_price = popView.findViewById(R.id.tv_international_price);
        TextView tv_spot_add = popView.findViewById(R.id.tv_spot_add);
        EditText et_spot = popView.findViewById(R.id.et_spot);
        TextView tv_spot_reduce = popView.findViewById(R.id.tv_spot_reduce);
        TextView tv_advance_sale_back = popView.findViewById(R.id.tv_advance_sale_back);
        EditText et_exchange_rate = popView.findViewById(R.id.et_exchange_rate);
        TextView tv_rmb_ct = popView.findViewById(R.id.tv_rmb_ct);
        TextView tv_rmb_grain = popView.findViewById(R.id.tv_rmb_grain);
        TextView tv_retreat_point2 = popView.findViewById(R.id.tv_retreat_point2);
        TextView tv_usd_grain2 = popView.findViewById(R.id.tv_usd_grain2);

        TextView tv_d_shape2 = popView.findViewById(R.id.tv_d_shape2);
        TextView tv_d_carat = popView.findViewById(R.id.tv_d_carat);
        TextView tv_d_color = popView.findViewById(R.id.tv_d_color);
        TextView tv_d_purity = popView.findViewById(R.id.tv_d_purity);
        TextView tv_d_cut = popView.findViewById(R.id.tv_d_cut);
        TextView tv_d_polishing = popView.findViewById(R.id.tv_d_polishing);
        TextView tv_d_symmetric = popView.findViewById(R.id.tv_d_symmetric);
        TextView tv_d_fluorescence = popView.findViewById(R.id.tv_d_fluorescence);
        TextView tv_d_certificate = popView.findViewById(R.id.tv_d_certificate);
        TextView tv_d_certificate_no = popView.findViewById(R.id.tv_d_certificate_no);

        TextView tv_d_milk_color = popView.findViewById(R.id.tv_d_milk_color);
        TextView tv_d_coffee_color = popView.findViewById(R.id.tv_d_coffee_color);
        TextView tv_d_green_color = popView.findViewById(R.id.tv_d_green_color);


        // The popup is focusable, unlike the grading popup, so its edit fields can take keyboard
        // input.
        pop_dInfo = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pop_dInfo.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop_dInfo.setOutsideTouchable(true);
        pop_dInfo.setFocusable(true);

        // The window is dimmed to half alpha while the popup is up; the dismiss listener sets it
        // back to 1.
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        pop_dInfo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        pop_dInfo.setAnimationStyle(R.style.main_menu_photo_anim);
        // Shown at the bottom of the activity's decor view with the main_menu_photo_anim animation
        // style.
        pop_dInfo.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        //显示数据
        if (entity.getShape() != null) {
            tv_d_shape.setText(DiamondUtils.getShape_Cname(entity.getShape()));
            tv_d_shape2.setText(DiamondUtils.getShape_Cname(entity.getShape()));
        }
        // Stays empty unless both lab and report number exist. A tap on the certificate number
        // still opens HtmlActivity with whatever this holds.
        String switchUrl = "";
        if (entity.getLab() != null) {
            tv_d_certificate.setText(entity.getLab());
        }
        if (entity.getReportNo() != null) {
            tv_d_certificate_no.setText(entity.getReportNo());
        }
        // The certificate page address is built from the lab code and the report number.
        if (entity.getLab() != null && entity.getReportNo() != null) {
            tv_d_certificate_number.setText(entity.getLab() + " " + entity.getReportNo());
            switchUrl = "http://www.checkdiamond.com/" + entity.getLab() + "/" + entity.getReportNo() + ".html";
        }

        if (entity.getMeasurement() != null) {
            tv_d_size.setText(entity.getMeasurement());
        }
        // Carat as a number for the per-stone price. It stays 0.00 when the field is null.
        double carat = 0.00;
        if (entity.getCarat() != null) {
            carat = ConvertUtil.convertToDouble(entity.getCarat(), 0.00);
        }
        // Shown through double-to-string, so 0.5 displays as 0.5 and 1 as 1.0, not with two
        // decimals.
        tv_d_carat.setText(carat + "");


        String s_color = "";
        String s_clarity = "";
        String s_cut = "";
        String s_polish = "";
        String s_symmetry = "";
        String s_fluo = "";

        if (entity.getColor() != null) {
            s_color = entity.getColor();
        }
        tv_d_color.setText(s_color);

        if (entity.getClarity() != null) {
            s_clarity = entity.getClarity();
        }
        tv_d_purity.setText(s_clarity);

        if (entity.getCut() != null) {
            s_cut = entity.getCut().toString();
        }
        tv_d_cut.setText(s_cut);

        if (entity.getPolish() != null) {
            s_polish = entity.getPolish();
        }
        tv_d_polishing.setText(s_polish);

        if (entity.getSymmetry() != null) {
            s_symmetry = entity.getSymmetry();
        }
        tv_d_symmetric.setText(s_symmetry);

        if (entity.getFluo() != null) {
            s_fluo = entity.getFluo();
        }
        tv_d_fluorescence.setText(s_fluo);

        // Unlike the list row, this line includes cut and uses the parsed carat value.
        tv_carat_color_purity_cut_polishing_symmetric_fluorescence.setText(carat + " " + s_color + " " + s_clarity + " " + s_cut + " " + s_polish + " " + s_symmetry + " " + s_fluo);


        // Discount parsed to a number; null leaves 0.00. It is shown twice with two decimals and
        // is added to the spot value in the calculator.
        double retreatPoint = 0.00;
        if (entity.getDiscount() != null) {
            String s = entity.getDiscount();
            retreatPoint = ConvertUtil.convertToDouble(s, 0.00);
        }
        tv_retreat_point.setText("" + decimalFormat.format(retreatPoint));
        tv_retreat_point2.setText("" + decimalFormat.format(retreatPoint));


        String s_milby = "";
        String s_colsh = "";
        String s_green = "";

        if (entity.getMilky() != null) {
            s_milby = entity.getMilky();
        }
        tv_d_milk_color.setText(s_milby);

        if (entity.getColsh() != null) {
            s_colsh = entity.getColsh();
        }
        tv_d_coffee_color.setText(s_colsh);

        if (entity.getGreen() != null) {
            s_green = entity.getGreen();
        }
        tv_d_green_color.setText(s_green);


        // Here the three values are joined with no separator.
        tv_milk_coffee_green.setText(s_milby + s_colsh + s_green);


        double usd_grain = 0.00;//美元/克拉
        // The presell USD price is only displayed; the calculator below works from the
        // international price.
        if (entity.getPresellUsdPrice() != null) {
            usd_grain = ConvertUtil.convertToDouble(entity.getPresellUsdPrice(), 0.00);
        }
        tv_usd_grain.setText("" + decimalFormat.format(usd_grain));
        tv_usd_grain2.setText("" + decimalFormat.format(usd_grain));

        // International price parsed from getOnlineprice. It is the base of both RMB results.
        double international_price = 0.00;
        if (entity.getOnlineprice() != null) {
            international_price = ConvertUtil.convertToDouble(entity.getOnlineprice(), 0.00);
        }
        tv_international_price.setText("" + decimalFormat.format(international_price));//国际报价




        // Final copies so the anonymous watchers can read them. They are fixed when the popup
        // opens.
        final double finalRetreatPoint = retreatPoint;
        final double finalCarat = carat;

        final double finalUsd_grain = international_price;//国际报价
        // Recomputes on every edit of the spot field, including edits made by the plus and minus
        // buttons.
        et_spot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();

                double spot = 0.00;
                // Text that StringUtils.isNumeric rejects counts as 0.
                if (StringUtils.isNumeric(string)) {
                    spot = ConvertUtil.convertToDouble(string, 0.00);
                }
                // Shows discount plus spot; for example, discount -30 and spot 2 give -28.00.
                tv_advance_sale_back.setText("" + decimalFormat.format((double) (finalRetreatPoint + spot)));


                // The rate is read fresh from the other field, so each watcher uses the latest
                // value of both inputs.
                String exchange_rate_string = et_exchange_rate.getText().toString().trim();
                double exchange_rate = 0.00;
                if (StringUtils.isNumeric(exchange_rate_string)) {
                    exchange_rate = ConvertUtil.convertToDouble(exchange_rate_string, 0.00);
                }

                // Per-carat RMB = international price x (100 + discount + spot) / 100 x rate. For
                // example, 10000, -30, 2 and rate 7 give 10000 x 72 / 100 x 7 = 50400.00. An empty
                // rate yields 0.00.
                tv_rmb_ct.setText("" + decimalFormat.format((double) (finalUsd_grain * (100 + finalRetreatPoint + spot) / 100 * exchange_rate)));
                // Per-stone RMB multiplies the same figure by carat; with 0.5 ct, the example
                // above gives 25200.00.
                tv_rmb_grain.setText("" + decimalFormat.format((double) (finalUsd_grain * (100 + finalRetreatPoint + spot) / 100 * exchange_rate * finalCarat)));
            }
        });



        final double finalUsd_grain1 = international_price;//国际报价
        // Runs the same two formulas when the rate changes, reading the current spot value from
        // et_spot.
        et_exchange_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();

                double exchange_rate = 0.00;
                if (StringUtils.isNumeric(string)) {
                    exchange_rate = ConvertUtil.convertToDouble(string, 0.00);
                }

                String spot_string = et_spot.getText().toString().trim();
                double spot = 0.00;
                if (StringUtils.isNumeric(spot_string)) {
                    spot = ConvertUtil.convertToDouble(spot_string, 0.00);
                }

                // Same per-carat and per-stone formula as in the spot watcher, with the spot read
                // from its field.
                tv_rmb_ct.setText("RMB/Ct: " + decimalFormat.format((double) (finalUsd_grain1 * (100 + finalRetreatPoint + spot) / 100 * exchange_rate)));
                tv_rmb_grain.setText("RMB/粒: " + decimalFormat.format((double) (finalUsd_grain1 * (100 + finalRetreatPoint + spot) / 100 * exchange_rate * finalCarat)));
            }
        });


        // Captured for the certificate tap.
        final String finalSwitchUrl1 = switchUrl;
        View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_lay_close:
                        closePopupWindow();
                        break;
                    case R.id.tv_d_certificate_number:

                        // Opens HtmlActivity with the certificate address passed as the url extra.
                        Intent intent = new Intent(mContext, HtmlActivity.class);
                        intent.putExtra("url", finalSwitchUrl1);
                        startActivity(intent);
                        break;
                    case R.id.tv_spot_add:
                        MyAnimationUtils.executeAnimation(tv_spot_add);

                        String spot = et_spot.getText().toString().trim();
                        if (StringUtils.isNumeric(spot)) {
                            double s = ConvertUtil.convertToDouble(spot, 0.00);
                            // Adds 1 and rewrites the field with two decimals, so 2 becomes 3.00.
                            // setText fires the spot watcher, which refreshes the advance-sale
                            // value and both RMB values.
                            et_spot.setText("" + decimalFormat.format((double) (s + 1)));
                        } else {
                            // Non-numeric text is replaced by 0, which also fires the watcher.
                            et_spot.setText("0");
                        }
                        break;
                    case R.id.tv_spot_reduce:
                        MyAnimationUtils.executeAnimation(tv_spot_reduce);

                        String spot1 = et_spot.getText().toString().trim();
                        if (StringUtils.isNumeric(spot1)) {
                            double s = ConvertUtil.convertToDouble(spot1, 0.00);
                            // Subtracts 1 the same way, so 3.00 becomes 2.00, and the watcher
                            // recomputes the prices.
                            et_spot.setText("" + decimalFormat.format((double) (s - 1)));
                        } else {
                            et_spot.setText("0");
                        }
                        break;
                }
            }
        };
        // Only these four views get the listener; the other fields are display-only or edited by
        // typing.
        rl_lay_close.setOnClickListener(mListener);
        tv_d_certificate_number.setOnClickListener(mListener);
        tv_spot_add.setOnClickListener(mListener);
        tv_spot_reduce.setOnClickListener(mListener);
    }

    /**
     * Builds the carat preset popup with one row per str_carat entry. Tapping a row fills both
     * carat fields and runs a search.
     */
    private void showPop_carat() {
        pop_carat = null;
        View popView = View.inflate(mContext, R.layout.lay_pop_carat_list, null);
        LinearLayout ll_carat_list = popView.findViewById(R.id.ll_carat_list);
        pop_carat = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pop_carat.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop_carat.setOutsideTouchable(true);
        // Focusable and dimming like the detail popup; dismissal restores full alpha.
        pop_carat.setFocusable(true);

        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        pop_carat.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        // Dropped below tv_carat_segment, 1 pixel lower and start-aligned.
        PopupWindowCompat.showAsDropDown(pop_carat, tv_carat_segment, 0, 1, Gravity.START);

        ll_carat_list.removeAllViews();
        LayoutInflater layoutInflater = getLayoutInflater();
        View v;
        // Rows are added in str_carat order, which is the order shown.
        for (int i = 0; i < str_carat.length; i++) {
            v = (LinearLayout) layoutInflater.inflate(R.layout.lay_pop_carat_text, null);

            TextView tv_carat = v.findViewById(R.id.tv_carat);
            TextView tv_line_ct = v.findViewById(R.id.tv_line_ct);
            tv_carat.setText(str_carat[i]);

            // The last row hides its divider.
            if (i == str_carat.length - 1) {
                tv_line_ct.setVisibility(View.GONE);
            }
            final int finalI = i;
            tv_carat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Splits the preset at its first dash, so 1.00-1.49 sets s_carat1 to 1.00 and
                    // s_carat2 to 1.49. Every preset has exactly one dash.
                    s_carat1 = str_carat[finalI].substring(0, str_carat[finalI].indexOf("-"));
                    s_carat2 = str_carat[finalI].substring(str_carat[finalI].indexOf("-") + 1, str_carat[finalI].length());
                    // The search fields are filled too, so a later tap on search rereads the same
                    // bounds.
                    et_carat_s.setText(s_carat1);
                    et_carat_b.setText(s_carat2);
                    // Searches first, then closes the popup and resets the header look.
                    showtCondition();
                    closePopupWindow();
                }
            });

            ll_carat_list.addView(v);
        }

    }


    /**
     * Preset carat ranges as low-high text, 18 entries in ascending order. The dash is what the
     * click handler splits on.
     */
    private String[] str_carat = {"0.01-0.03", "0.04-0.07", "0.08-0.14", "0.15-0.17", "0.18-0.22", "0.23-0.29", "0.30-0.39", "0.40-0.49", "0.50-0.69", "0.70-0.89", "0.90-0.99", "1.00-1.49", "1.50-1.99", "2.00-2.99", "3.00-3.99", "4.00-4.99", "5.00-9.99", "10.00-99.99"};

}
