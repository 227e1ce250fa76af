/*
 * Shows a paged two-column grid of ring mounts fetched from a remote search endpoint, with
 * pull-to-refresh, scroll-to-load-more, five toggleable header tags and a right-side filter popup.
 * Every load goes through getRingList, which turns the committed filter state and tagId into
 * indexed form parameters and posts them. The OkHttp callbacks run off the main thread, so they
 * store the page in ringList and send a message code to dataH, which updates the adapter on the
 * main thread. The popup edits working copies of the filter lists and only copies them into the
 * committed a_* fields and str_* bounds when its confirm button is pressed. That confirm, a tag
 * change or a pull-down all send message 5, which resets paging to page 1 before reloading.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.BaseQueryBean;
import com.oblario.ringapp.base.bean.RingStyleNoBean;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.widget.SimplexToast;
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

/*戒托*/
public class RingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_new_style)
    TextView tv_new_style;//新款
    @BindView(R.id.tv_best_seller)
    TextView tv_best_seller;//热销
    @BindView(R.id.tv_seiko)
    TextView tv_seiko;
    @BindView(R.id.tv_plus)
    TextView tv_plus;//加贴
    @BindView(R.id.tv_price)
    TextView tv_price;//价格

    /**
     * Sent as Limit on every request and used by setData as the threshold for ending load-more: a
     * page that returns fewer than 10 items means there is nothing more to fetch.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page number sent as Page. The load-more listener raises it before requesting,
     * message 5 resets it to 1, and a failed later page lowers it again so the same page is
     * retried.
     */
    private int mNextRequestPage = 1;
    /**
     * Grid adapter, created once in initAdapter and then fed by setData for both replaced and
     * appended pages.
     */
    private PullToRefreshAdapter mAdapter;
    /**
     * Holds only the most recent page returned by the server, not the accumulated list; it is
     * reassigned on the network thread and read by dataH when the matching message arrives. It is
     * still null when initAdapter hands it to the adapter.
     */
    private List<RingStyleNoBean.DataBean> ringList;//戒托列表
    /**
     * Working selection for the stone-size chips, edited while the popup is open. The three lists
     * run in parallel: each chip adds or removes its label, its lower bound and its upper bound
     * together.
     */
    private List<String> select_insert;//主石大小
    private List<String> select_insert_s;//选中主石最小值
    private List<String> select_insert_b;//选中主石最大值

    /**
     * Working selection for the finger-size chips, kept in step with the two bound lists in the
     * same way as the stone-size lists.
     */
    private List<String> select_f_inch;//选中的手寸
    private List<String> select_f_inch_s;//选中手寸的最小值
    private List<String> select_f_inch_b;//选中手寸的最大值

    /**
     * Working multi-choice set of claw shapes; each shape string is present at most once because
     * the toggles check contains before adding.
     */
    private List<String> claw_shape;//爪型

    /**
     * Single-choice working value; the empty string means no arm type is chosen.
     */
    private String ring_arm = "";//戒臂
    /**
     * Single-choice working value for the side-stone option; the empty string means neither option
     * is chosen.
     */
    private String deputy_stone = "";//副石：有/无

    /**
     * Current filter popup, or null after closePopupWindow dismisses it.
     */
    private PopupWindow pop;
    /**
     * Formats prices with exactly two decimals, for example 1234.5 becomes "1234.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Committed range bounds as the user left them in the popup fields. getRingList treats exactly
     * "0" as no bound, so these start at "0" and the reset button writes "0" back into the fields.
     */
    private String str_insert_s = "0";//主石最小值
    private String str_insert_b = "0";//主石最大值
    private String str_f_inch_s = "0";//手寸最小值
    private String str_f_inch_b = "0";//手寸最大值

    //已点击的值
    private List<String> a_select_insert;//主石大小
    /**
     * Committed copies written only by the popup's confirm button. showPop copies them back into
     * the working lists, so closing the popup without confirming throws away any edits.
     */
    private List<String> a_select_insert_s;//选中主石最小值
    private List<String> a_select_insert_b;//选中主石最大值

    private List<String> a_select_f_inch;//选中的手寸
    private List<String> a_select_f_inch_s;//选中手寸的最小值
    private List<String> a_select_f_inch_b;//选中手寸的最大值

    private List<String> a_claw_shape;//爪型
    private String a_ring_arm = "";//戒臂
    private String a_deputy_stone = "";//副石：有/无

    /**
     * Only one tag is active at a time and 0 means none. Tags 1 to 4 add an equals-"1" condition
     * on a flag field, while tag 5 adds an ascending sort on TotalValue instead of a condition.
     */
    private int tagId = 0;//标签ID 1.新款；2.Seiko；3.热销；4.加贴 5.价格

    /**
     * Starts this screen from any context; no extras are passed, so every filter starts at its
     * default.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, RingActivity.class));
    }

    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent from the network callbacks when a request fails or returns no usable data;
                // the toast is shown here on the main thread.
                case 2:
                    // arg1 is 1 only for a non-refresh request. A failed later page rolls the
                    // counter back: if page 3 fails, it returns to 2 and the next scroll asks for
                    // 3 again. A failed first page keeps page 1.
                    if (msg.arg1 == 1 && mNextRequestPage > 1) {
                        mNextRequestPage--;
                        mAdapter.loadMoreFail();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Turned back on because getRingList disabled load-more before sending the
                    // request.
                    mAdapter.setEnableLoadMore(true);
                    Toast.makeText(RingActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                // Case 3 follows a refresh and replaces the list. Case 4 follows the first load or
                // a later page and appends. An empty result hides the list and shows a toast,
                // except an empty later page, which only ends load-more.
                case 3://刷新重载数据
                    if (ringList != null && ringList.size() > 0) {
                        setData(true, ringList);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        Toast.makeText(RingActivity.this, "没有搜索到数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 4://加载更多
                    // The mNextRequestPage check lets an empty later page reach setData, which
                    // adds nothing and ends load-more, instead of hiding the grid that already
                    // shows earlier pages.
                    if (ringList != null && (ringList.size() > 0 || mNextRequestPage > 1)) {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        setData(false, ringList);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        Toast.makeText(RingActivity.this, "没有搜索到数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5://刷新
                    // The page is reset before the request is built, so the refresh always asks
                    // for page 1 and its result replaces the grid through message 3.
                    mNextRequestPage = 1;
                    getRingList(true);
                    break;
                case 8:
                    // Shown when the session cannot be renewed, followed by the login screen.
                    SimplexToast.show(RingActivity.this, "登录超时");
                    LoginActivityZB.show(RingActivity.this);
                    break;
                case 9:
                    SimplexToast.show(RingActivity.this, "登录超时,已重新登录");
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Load-more is switched off before each request so a second page request cannot start while
     * one is in flight. setData or the failure message switch it back on.
     */
    Handler handler = new Handler();
    final Runnable disableLoadMore = new Runnable() {
        @Override
        public void run() {
            //禁用上拉加载
            mAdapter.setEnableLoadMore(false);
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.lay_ac_ring;
    }

    @Override
    protected void initWidget() {
        // The working and committed lists must exist before showPop or getRingList read them, and
        // the adapter must exist before the first response reaches message 4.
        super.initWidget();
        tv_title.setText("戒托");

        select_insert = new ArrayList<>();
        select_insert_s = new ArrayList<>();
        select_insert_b = new ArrayList<>();

        select_f_inch = new ArrayList<>();
        select_f_inch_s = new ArrayList<>();
        select_f_inch_b = new ArrayList<>();
        claw_shape = new ArrayList<>();

        a_select_insert = new ArrayList<>();
        a_select_insert_s = new ArrayList<>();
        a_select_insert_b = new ArrayList<>();

        a_select_f_inch = new ArrayList<>();
        a_select_f_inch_s = new ArrayList<>();
        a_select_f_inch_b = new ArrayList<>();
        a_claw_shape = new ArrayList<>();

        // Two columns, so each row of the grid shows two rings.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        //适配器的创建
        initAdapter();

        //下拉刷新
        initRefreshLayout();

        // First load uses isRe false, so its page arrives through message 4 and is appended to the
        // still-empty adapter.
        getRingList(false);//加载戒托数据
    }

    @OnClick({R.id.rl_back, R.id.tv_right_text, R.id.tv_new_style, R.id.tv_seiko, R.id.tv_best_seller, R.id.tv_plus, R.id.tv_price})
    @Override
    public void onClick(View v) {
        // Back closes the screen, the right header text opens the filter popup, and each tag view
        // passes its tag number from 1 to 5 to setText_new.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right_text: {
                //筛选
                showPop();
                break;
            }
            case R.id.tv_new_style: {
                setText_new(1);
                break;
            }
            case R.id.tv_seiko: {
                setText_new(2);
                break;
            }
            case R.id.tv_best_seller: {
                setText_new(3);
                break;
            }
            case R.id.tv_plus: {
                setText_new(4);
                break;
            }
            case R.id.tv_price: {
                setText_new(5);
                break;
            }
            default:
                break;
        }
    }

    private void initRefreshLayout() {
        //设置下拉刷新监听事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes through message 5 rather than calling getRingList directly, so the page
                // counter is reset in one place.
                dataH.sendEmptyMessage(5);
            }
        });
    }

    private void initAdapter() {
        //设置默认适配器
        mAdapter = new PullToRefreshAdapter(ringList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is built so Page carries the new number.
                // Message 2 lowers it again if this request fails.
                mNextRequestPage++;
                getRingList(false);
            }
        });
        //开启加载动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * Applies one page to the grid on the main thread. A refresh replaces the adapter contents and
     * a later page is appended. It also stops the refresh spinner and re-enables load-more that
     * getRingList disabled.
     */
    private void setData(boolean isRefresh, List data) {

        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // A null page is treated as size 0, so it neither crashes nor adds rows.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                // An empty later page is skipped so addData is never called with nothing to add.
                mAdapter.addData(data);
            }
        }
        // Both branches end the same way for a short page: the first branch passes false and the
        // second passes isRefresh, which is false there. For example, a later page of 7 items is
        // appended and load-more ends with its footer kept. A full page of 10 only completes the
        // current load, so scrolling can request the next page.
        if (size < PAGE_SIZE && isRefresh) {
            mAdapter.loadMoreEnd(false);
        } else {
            if (size < PAGE_SIZE) {
                mAdapter.loadMoreEnd(isRefresh);//true is gone,false is visible
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Builds and posts one search request. isRe selects message 3 (replace) or 4 (append) for a
     * good response, and arg1 0 or 1 for a failure. The request always uses the committed filters
     * (str_* bounds and tagId) and the current mNextRequestPage, so callers must set these before
     * calling.
     */
    private void getRingList(boolean isRe) {
        handler.post(disableLoadMore);
        // The wait dialog is hidden in both network callbacks, on success and on failure.
        showWaitDialog();
        String url = "https://ring-api.example/DiamondBusiness/Diamond/GetStyleNoInfo/";
        Map<String, String> params = new HashMap<>();

        Log.d("aaa", "str_insert_s-------" + str_insert_s);
        Log.d("aaa", "str_insert_b-------" + str_insert_b);
        Log.d("aaa", "str_insert_s-------" + str_f_inch_s);
        Log.d("aaa", "str_insert_b-------" + str_f_inch_b);
        Log.d("aaa", "a_ring_arm-------" + a_ring_arm);
        Log.d("aaa", "a_deputy_stone-------" + a_deputy_stone);
        Log.d("aaa", "a_claw_shape-------" + a_claw_shape);

        // The four range conditions are always built, even with no value; conditions that end up
        // with no non-empty value are dropped when the parameters are written below.
        List<BaseQueryBean.ConditionsBean> conditionsBeans = new ArrayList<>();
        //主石 大于等于
        List<String> value1 = new ArrayList<>();
        // Only the exact text "0" is skipped here. An empty field is added as "" and then dropped
        // by the length check in the parameter loop, so it also means no bound.
        if (!str_insert_s.equals("0")) {
            value1.add(str_insert_s);
        }
        BaseQueryBean.ConditionsBean conditionsBean1 = new BaseQueryBean.ConditionsBean();
        conditionsBean1.setName("MainInlaied");
        conditionsBean1.setValue(value1);
        // ge and lt make a half-open range; the upper bound comes from the selected chips' upper
        // values or from what the user typed.
        conditionsBean1.setOp("ge");
        conditionsBeans.add(conditionsBean1);

        //主石 小于
        List<String> value2 = new ArrayList<>();
        if (!str_insert_b.equals("0")) {
            value2.add(str_insert_b);
        }
        BaseQueryBean.ConditionsBean conditionsBean2 = new BaseQueryBean.ConditionsBean();
        conditionsBean2.setName("MainInlaied");
        conditionsBean2.setValue(value2);
        conditionsBean2.setOp("lt");
        conditionsBeans.add(conditionsBean2);

        //手寸 大于等于
        List<String> value3 = new ArrayList<>();
        if (!str_f_inch_s.equals("0")) {
            value3.add(str_f_inch_s);
        }
        BaseQueryBean.ConditionsBean conditionsBean3 = new BaseQueryBean.ConditionsBean();
        conditionsBean3.setName("inch");
        conditionsBean3.setValue(value3);
        conditionsBean3.setOp("ge");
        conditionsBeans.add(conditionsBean3);

        //手寸 小于
        List<String> value4 = new ArrayList<>();
        if (!str_f_inch_b.equals("0")) {
            value4.add(str_f_inch_b);
        }
        BaseQueryBean.ConditionsBean conditionsBean4 = new BaseQueryBean.ConditionsBean();
        conditionsBean4.setName("inch");
        conditionsBean4.setValue(value4);
        conditionsBean4.setOp("lt");
        conditionsBeans.add(conditionsBean4);

        // Adds at most one tag filter. Each flag condition asks for a value equal to "1", the same
        // value the grid checks before showing a row's tag badge.
        switch (tagId) {
            case 1: {
                List<String> value5 = new ArrayList<>();
                value5.add("1");
                BaseQueryBean.ConditionsBean conditionsBean5 = new BaseQueryBean.ConditionsBean();
                conditionsBean5.setName("IsNew");
                conditionsBean5.setValue(value5);
                conditionsBean5.setOp("eq");
                conditionsBeans.add(conditionsBean5);
                break;
            }
            case 2: {
                List<String> value6 = new ArrayList<>();
                value6.add("1");
                BaseQueryBean.ConditionsBean conditionsBean6 = new BaseQueryBean.ConditionsBean();
                conditionsBean6.setName("IsSeiko");
                conditionsBean6.setValue(value6);
                conditionsBean6.setOp("eq");
                conditionsBeans.add(conditionsBean6);
                break;
            }
            case 3: {
                List<String> value7 = new ArrayList<>();
                value7.add("1");
                BaseQueryBean.ConditionsBean conditionsBean7 = new BaseQueryBean.ConditionsBean();
                conditionsBean7.setName("IsReadySale");
                conditionsBean7.setValue(value7);
                conditionsBean7.setOp("eq");
                conditionsBeans.add(conditionsBean7);
                break;
            }
            case 4: {
                List<String> value8 = new ArrayList<>();
                value8.add("1");
                BaseQueryBean.ConditionsBean conditionsBean8 = new BaseQueryBean.ConditionsBean();
                conditionsBean8.setName("IsPlus");
                conditionsBean8.setValue(value8);
                conditionsBean8.setOp("eq");
                conditionsBeans.add(conditionsBean8);
                break;
            }
            case 5: {
                // Price is a sort, not a filter, so it writes an Order entry directly into params
                // rather than a condition.
                params.put("Order[" + 0 + "].Name", "TotalValue");
                params.put("Order[" + 0 + "].Dir", "asc");
                break;
            }
            default:
                break;
        }

        // index counts only conditions that produced a value, so the Conditions[n] numbers stay
        // contiguous. Example: stone bounds "15.0" and "0", inch bounds "10.0" and "10.5", tag 1
        // gives Conditions[0] MainInlaied ge 15.0, Conditions[1] inch ge 10.0, Conditions[2] inch
        // lt 10.5 and Conditions[3] IsNew eq 1.
        int index = 0;
        for (int i = 0; i < conditionsBeans.size(); i++) {
            boolean ishave = false;
            if (conditionsBeans.get(i).getValue() != null) {
                for (int j = 0; j < conditionsBeans.get(i).getValue().size(); j++) {
                    if (conditionsBeans.get(i).getValue().get(j) != null
                            && conditionsBeans.get(i).getValue().get(j).length() > 0) {
                        ishave = true;
                        params.put("Conditions[" + index + "].Name", conditionsBeans.get(i).getName());
                        // Each value keeps its position j inside its condition's Value list. Every
                        // value of a condition rewrites the same Name and Op keys, so those keys
                        // hold the same text.
                        params.put("Conditions[" + index + "].Value[" + j + "]", conditionsBeans.get(i).getValue().get(j));
                        params.put("Conditions[" + index + "].Op", conditionsBeans.get(i).getOp());
                    }
                }
                if (ishave) {
                    index++;
                }
            }
        }

        // AccountHelperZB.userInfo is read directly, so this screen expects a logged-in user to be
        // stored before any request.
        params.put("Token", AccountHelperZB.userInfo.getToken());
        params.put("Page", "" + mNextRequestPage);//页码默认是1.
        params.put("Limit", "" + PAGE_SIZE);//每页个数
        // _Terminal and appVersion are fixed identification fields sent with every search.
        params.put("_Terminal", "3");
        params.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this));

        Log.d("aaa", "url---------" + url);
        //日志中不输出Token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("Token");
        Log.d("aaa", "params----- " + logParams);
        // OkHttp runs these callbacks on a background thread, so neither callback touches the
        // grid; each one stores data or sends a message to dataH.
        HttpApi.postOkhttp(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                // A failed request passes 0 for a refresh and 1 for a load-more so that message 2
                // knows whether to roll the page counter back.
                dataH.obtainMessage(2, isRe ? 0 : 1, 0).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // The body can be read only once, so it is kept in result for both the log and the
                // JSON parse.
                String result = response.body().string();
                if (!TextUtils.isEmpty(result) && response.code() == 200) {
                    Log.d("aaa", "result---------" + result);
                    Type listType = new TypeToken<RingStyleNoBean>() {
                    }.getType();
                    RingStyleNoBean styleNoBean = JsonUtil.createGson().fromJson(result, listType);

                    // Code 201 starts LoginUtils.autoLogin with dataH and sends no list message,
                    // so the grid keeps what it already shows. A body without data falls through
                    // to the failure message.
                    if (styleNoBean != null && styleNoBean.getCode() == 201) {
                        LoginUtils.autoLogin(RingActivity.this, dataH);
                    } else if (styleNoBean != null && styleNoBean.getData() != null) {
                        // Written on the network thread and read by the message handler on the
                        // main thread; the message is sent only after the assignment.
                        ringList = styleNoBean.getData();
                        if (isRe) {
                            dataH.sendEmptyMessage(3);
                        } else {
                            dataH.sendEmptyMessage(4);
                        }
                    } else {
                        dataH.obtainMessage(2, isRe ? 0 : 1, 0).sendToTarget();
                    }
                } else {
                    dataH.obtainMessage(2, isRe ? 0 : 1, 0).sendToTarget();
                }
            }
        });
    }

    /*右滑框弹出*/
    private void showPop() {
        // Builds a new popup view every time it opens. It is WRAP_CONTENT wide and full height at
        // the right edge. The transparent background together with outside touch lets a tap
        // outside dismiss it, and dismissing always restores the window alpha.
        View view = View.inflate(this, R.layout.layout_right_dialog_ring, null);

        TextView tv_reset = view.findViewById(R.id.tv_reset);
        TextView tv_determine = view.findViewById(R.id.tv_determine);
        EditText et_insert_s = view.findViewById(R.id.et_insert_s);//主石最小
        EditText et_insert_b = view.findViewById(R.id.et_insert_b);//主石最大
        RecyclerView rv_list_insert = view.findViewById(R.id.rv_list_insert);
        EditText et_finger_inch_s = view.findViewById(R.id.et_finger_inch_s);//手寸最小
        EditText et_finger_inch_b = view.findViewById(R.id.et_finger_inch_b);//手寸最大
        RecyclerView rv_list_finger_inch = view.findViewById(R.id.rv_list_finger_inch);
        TextView tv_straight_arm = view.findViewById(R.id.tv_straight_arm);//直臂
        TextView tv_distortion_arm = view.findViewById(R.id.tv_distortion_arm);//扭臂
        TextView tv_deputy_stone_not = view.findViewById(R.id.tv_deputy_stone_not);//副石无
        TextView tv_deputy_stone_yes = view.findViewById(R.id.tv_deputy_stone_yes);//副石有
        TextView tv_four_claw = view.findViewById(R.id.tv_four_claw);//四爪
        TextView tv_six_claw = view.findViewById(R.id.tv_six_claw);//六爪
        TextView tv_snowflake = view.findViewById(R.id.tv_snowflake);//雪花
        TextView tv_ox_head = view.findViewById(R.id.tv_ox_head);//牛头

        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // sets it back to 1.
        backgroundAlpha(0.5f);//设置屏幕透明度
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);//恢复屏幕透明度
            }
        });
        pop.setAnimationStyle(R.style.main_menu_right_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);

        //上次点击的最终值
        select_insert.clear();
        // The working lists are refilled from the committed copies so the popup opens showing the
        // last confirmed filter, not any edits that were cancelled.
        for (int i = 0; i < a_select_insert.size(); i++) {
            select_insert.add(a_select_insert.get(i));
        }
        select_insert_s.clear();
        for (int i = 0; i < a_select_insert_s.size(); i++) {
            select_insert_s.add(a_select_insert_s.get(i));
        }
        select_insert_b.clear();
        for (int i = 0; i < a_select_insert_b.size(); i++) {
            select_insert_b.add(a_select_insert_b.get(i));
        }
        select_f_inch.clear();
        for (int i = 0; i < a_select_f_inch.size(); i++) {
            select_f_inch.add(a_select_f_inch.get(i));
        }
        select_f_inch_s.clear();
        for (int i = 0; i < a_select_f_inch_s.size(); i++) {
            select_f_inch_s.add(a_select_f_inch_s.get(i));
        }
        select_f_inch_b.clear();
        for (int i = 0; i < a_select_f_inch_b.size(); i++) {
            select_f_inch_b.add(a_select_f_inch_b.get(i));
        }
        ring_arm = a_ring_arm;
        deputy_stone = a_deputy_stone;

        claw_shape.clear();
        for (int i = 0; i < a_claw_shape.size(); i++) {
            claw_shape.add(a_claw_shape.get(i));
        }

        // The range fields show the committed text, which is "0" when no bound is set.
        et_insert_s.setText(str_insert_s);
        et_insert_b.setText(str_insert_b);
        et_finger_inch_s.setText(str_f_inch_s);
        et_finger_inch_b.setText(str_f_inch_b);

        //主石大小
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list_insert.setLayoutManager(manager);
        // The chip adapter takes its labels from inserts. A chip's position is also its index into
        // insert_s and insert_b, so all three arrays must keep the same length and order.
        RecyclerviewAdapter adapter = new RecyclerviewAdapter(this, inserts);
        rv_list_insert.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // The current field text is read on each tap, so a value the user typed competes
                // with the chip bounds when widening the range.
                String min = et_insert_s.getText().toString();
                String max = et_insert_b.getText().toString();

                // Deselecting removes the chip's label and bounds, then rebuilds both fields from
                // the remaining chips, or "0" if none are left. Example: with 15分 (15.0 to 19.0)
                // and 50分 (50.0 to 59.0) selected, removing 15分 leaves min "50.0" and max "59.0".
                // Any typed value is replaced.
                if (isSelected(select_insert, inserts[position])) {
                    select_insert.remove(inserts[position]);
                    select_insert_s.remove(insert_s[position]);
                    select_insert_b.remove(insert_b[position]);
                    if (select_insert_s != null && select_insert_s.size() > 0) {
                        double min_s = getArrayListMin(select_insert_s);
                        et_insert_s.setText("" + min_s);
                    } else {
                        et_insert_s.setText("0");
                    }

                    if (select_insert_b != null && select_insert_b.size() > 0) {
                        double max_b = getArrayListMax(select_insert_b);
                        et_insert_b.setText("" + max_b);
                    } else {
                        et_insert_b.setText("0");
                    }
                } else {
                    select_insert.add(inserts[position]);
                    select_insert_s.add(insert_s[position]);
                    select_insert_b.add(insert_b[position]);

                    // Selecting only widens the range. The first selected chip always sets the
                    // minimum, and later chips lower it or raise the maximum. Example: fields "0"
                    // and "0", tap 15分, which gives 15.0 and 19.0. Then tap 50分: the minimum stays
                    // 15.0 and the maximum becomes 59.0.
                    if (ConvertUtil.convertToDouble(insert_s[position], 0.0) < ConvertUtil.convertToDouble(min, 0.0)
                            || select_insert_s.size() == 1) {
                        et_insert_s.setText(insert_s[position]);
                    }

                    if (ConvertUtil.convertToDouble(insert_b[position], 0.0) > ConvertUtil.convertToDouble(max, 0.0)) {
                        et_insert_b.setText(insert_b[position]);
                    }
                }
                // Rebinding every chip refreshes its highlight, which onBindViewHolder derives
                // from select_insert.
                adapter.notifyDataSetChanged();
            }
        });

        //手寸
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list_finger_inch.setLayoutManager(manager2);
        // Finger sizes use the same parallel-array rule with finger_inchs, f_inch_s and f_inch_b,
        // for example 10# maps to 10.0 and 10.5.
        RecyclerviewAdapter2 adapter2 = new RecyclerviewAdapter2(this, finger_inchs);
        rv_list_finger_inch.setAdapter(adapter2);
        adapter2.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                String min = et_finger_inch_s.getText().toString();
                String max = et_finger_inch_b.getText().toString();

                // The same rebuild as for stone sizes. With 10# and 12# selected, removing 10#
                // leaves the fields at "12.0" and "12.5".
                if (isSelected(select_f_inch, finger_inchs[position])) {
                    select_f_inch.remove(finger_inchs[position]);
                    select_f_inch_s.remove(f_inch_s[position]);
                    select_f_inch_b.remove(f_inch_b[position]);

                    if (select_f_inch_s != null && select_f_inch_s.size() > 0) {
                        double min_s = getArrayListMin(select_f_inch_s);
                        et_finger_inch_s.setText("" + min_s);
                    } else {
                        et_finger_inch_s.setText("0");
                    }

                    if (select_f_inch_b != null && select_f_inch_b.size() > 0) {
                        double max_b = getArrayListMax(select_f_inch_b);
                        et_finger_inch_b.setText("" + max_b);
                    } else {
                        et_finger_inch_b.setText("0");
                    }
                } else {
                    select_f_inch.add(finger_inchs[position]);
                    select_f_inch_s.add(f_inch_s[position]);
                    select_f_inch_b.add(f_inch_b[position]);

                    // The same widening rule: selecting 10# and then 12# from empty fields gives
                    // 10.0 and 12.5.
                    if (ConvertUtil.convertToDouble(f_inch_s[position], 0.0) < ConvertUtil.convertToDouble(min, 0.0)
                            || select_f_inch_s.size() == 1) {
                        et_finger_inch_s.setText(f_inch_s[position]);
                    }

                    if (ConvertUtil.convertToDouble(f_inch_b[position], 0.0) > ConvertUtil.convertToDouble(max, 0.0)) {
                        et_finger_inch_b.setText(f_inch_b[position]);
                    }
                }
                adapter2.notifyDataSetChanged();
            }
        });

        // Restores the highlight of the single-choice and claw-shape options from the working
        // values copied above.
        if (ring_arm.equals("直臂")) {
            tv_straight_arm.setBackgroundResource(R.drawable.shape_select_green_zb);
        } else if (ring_arm.equals("扭臂")) {
            tv_distortion_arm.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (deputy_stone.equals("有")) {
            tv_deputy_stone_yes.setBackgroundResource(R.drawable.shape_select_green_zb);
        } else if (deputy_stone.equals("无")) {
            tv_deputy_stone_not.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (claw_shape.contains("四爪")) {
            tv_four_claw.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (claw_shape.contains("六爪")) {
            tv_six_claw.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (claw_shape.contains("雪花")) {
            tv_snowflake.setBackgroundResource(R.drawable.shape_select_green_zb);
        }
        if (claw_shape.contains("牛头")) {
            tv_ox_head.setBackgroundResource(R.drawable.shape_select_green_zb);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The arm choice is single: choosing one type whitens the other, and tapping
                    // the chosen one again clears ring_arm to "".
                    case R.id.tv_straight_arm: {
                        //直臂
                        if (ring_arm.equals("直臂")) {
                            ring_arm = "";
                            tv_straight_arm.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            ring_arm = "直臂";
                            tv_straight_arm.setBackgroundResource(R.drawable.shape_select_green_zb);
                            tv_distortion_arm.setBackgroundResource(R.drawable.shape_select_white);
                        }
                        break;
                    }
                    case R.id.tv_distortion_arm: {
                        //扭臂
                        if (ring_arm.equals("扭臂")) {
                            ring_arm = "";
                            tv_distortion_arm.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            ring_arm = "扭臂";
                            tv_straight_arm.setBackgroundResource(R.drawable.shape_select_white);
                            tv_distortion_arm.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }

                        break;
                    }
                    // The side-stone options follow the same single-choice toggle as the arm
                    // options, with "" meaning neither.
                    case R.id.tv_deputy_stone_yes: {
                        //副石有
                        if (deputy_stone.equals("有")) {
                            deputy_stone = "";
                            tv_deputy_stone_yes.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            deputy_stone = "有";
                            tv_deputy_stone_yes.setBackgroundResource(R.drawable.shape_select_green_zb);
                            tv_deputy_stone_not.setBackgroundResource(R.drawable.shape_select_white);
                        }
                        break;
                    }

                    case R.id.tv_deputy_stone_not: {
                        //副石无
                        if (deputy_stone.equals("无")) {
                            deputy_stone = "";
                            tv_deputy_stone_not.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            deputy_stone = "无";
                            tv_deputy_stone_yes.setBackgroundResource(R.drawable.shape_select_white);
                            tv_deputy_stone_not.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    }
                    // Claw shapes are multi-choice: each tap adds or removes that one shape and
                    // leaves the others as they are.
                    case R.id.tv_four_claw: {
                        //四爪
                        if (claw_shape.contains("四爪")) {
                            claw_shape.remove("四爪");
                            tv_four_claw.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            claw_shape.add("四爪");
                            tv_four_claw.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    }
                    case R.id.tv_six_claw: {
                        //六爪
                        if (claw_shape.contains("六爪")) {
                            claw_shape.remove("六爪");
                            tv_six_claw.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            claw_shape.add("六爪");
                            tv_six_claw.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    }
                    case R.id.tv_snowflake: {
                        //雪花
                        if (claw_shape.contains("雪花")) {
                            claw_shape.remove("雪花");
                            tv_snowflake.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            claw_shape.add("雪花");
                            tv_snowflake.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    }
                    case R.id.tv_ox_head: {
                        //牛头
                        if (claw_shape.contains("牛头")) {
                            claw_shape.remove("牛头");
                            tv_ox_head.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            claw_shape.add("牛头");
                            tv_ox_head.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    }
                    // Reset clears only the working state and the popup fields. The committed
                    // filters and the grid stay unchanged until confirm is pressed.
                    case R.id.tv_reset: {
                        //重置
                        select_insert.clear();
                        select_insert_s.clear();
                        select_insert_b.clear();

                        select_f_inch.clear();
                        select_f_inch_s.clear();
                        select_f_inch_b.clear();
                        ring_arm = "";//戒臂
                        deputy_stone = "";//副石
                        claw_shape.clear();//爪型

                        et_insert_s.setText("0");
                        et_insert_b.setText("0");

                        et_finger_inch_s.setText("0");
                        et_finger_inch_b.setText("0");

                        adapter.notifyDataSetChanged();
                        adapter2.notifyDataSetChanged();
                        tv_straight_arm.setBackgroundResource(R.drawable.shape_select_white);
                        tv_distortion_arm.setBackgroundResource(R.drawable.shape_select_white);
                        tv_deputy_stone_yes.setBackgroundResource(R.drawable.shape_select_white);
                        tv_deputy_stone_not.setBackgroundResource(R.drawable.shape_select_white);
                        tv_four_claw.setBackgroundResource(R.drawable.shape_select_white);
                        tv_six_claw.setBackgroundResource(R.drawable.shape_select_white);
                        tv_snowflake.setBackgroundResource(R.drawable.shape_select_white);
                        tv_ox_head.setBackgroundResource(R.drawable.shape_select_white);

                        break;
                    }
                    // Confirm copies every working list and value into the committed a_* fields,
                    // then takes the field text as the committed range bounds.
                    case R.id.tv_determine: {
                        //确定
                        a_select_insert.clear();
                        for (int i = 0; i < select_insert.size(); i++) {
                            a_select_insert.add(select_insert.get(i));
                        }
                        a_select_insert_s.clear();
                        for (int i = 0; i < select_insert_s.size(); i++) {
                            a_select_insert_s.add(select_insert_s.get(i));
                        }
                        a_select_insert_b.clear();
                        for (int i = 0; i < select_insert_b.size(); i++) {
                            a_select_insert_b.add(select_insert_b.get(i));
                        }
                        a_select_f_inch.clear();
                        for (int i = 0; i < select_f_inch.size(); i++) {
                            a_select_f_inch.add(select_f_inch.get(i));
                        }
                        a_select_f_inch_s.clear();
                        for (int i = 0; i < select_f_inch_s.size(); i++) {
                            a_select_f_inch_s.add(select_f_inch_s.get(i));
                        }
                        a_select_f_inch_b.clear();
                        for (int i = 0; i < select_f_inch_b.size(); i++) {
                            a_select_f_inch_b.add(select_f_inch_b.get(i));
                        }
                        a_ring_arm = ring_arm;
                        a_deputy_stone = deputy_stone;

                        a_claw_shape.clear();
                        for (int i = 0; i < claw_shape.size(); i++) {
                            a_claw_shape.add(claw_shape.get(i));
                        }

                        // The typed text is stored as is, including "" or any other text;
                        // getRingList skips only "0" and zero-length values.
                        str_insert_s = et_insert_s.getText().toString();
                        str_insert_b = et_insert_b.getText().toString();
                        str_f_inch_s = et_finger_inch_s.getText().toString();
                        str_f_inch_b = et_finger_inch_b.getText().toString();
                        // The popup is closed first, which restores the window alpha, and then
                        // message 5 reloads page 1 with the new bounds.
                        closePopupWindow();
                        dataH.sendEmptyMessage(5);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        tv_straight_arm.setOnClickListener(listener);
        tv_distortion_arm.setOnClickListener(listener);
        tv_deputy_stone_yes.setOnClickListener(listener);
        tv_deputy_stone_not.setOnClickListener(listener);
        tv_four_claw.setOnClickListener(listener);
        tv_six_claw.setOnClickListener(listener);
        tv_snowflake.setOnClickListener(listener);
        tv_ox_head.setOnClickListener(listener);
        tv_reset.setOnClickListener(listener);
        tv_determine.setOnClickListener(listener);
    }

    /**
     * 关闭popWindow
     */
    public void closePopupWindow() {
        // pop is cleared after dismiss, so a repeated call does nothing; showPop creates a new
        // popup each time it opens.
        if (null != pop && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Sets the alpha of the whole activity window, where 1f is fully opaque and 0.5f is the dim
     * level used behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Horizontal chip list for stone sizes. Its highlight comes from the activity's select_insert,
     * and each tap is forwarded to the listener that showPop installs.
     */
    private class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {

        private Context context;
        private OnItemClickLitener mOnItemClickLitener;
        private String data[];

        public RecyclerviewAdapter(Context context, String data[]) {
            this.context = context;
            this.data = data;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_insert_10;

            public ViewHolder(View view) {
                super(view);
                tv_insert_10 = view.findViewById(R.id.tv_insert_10);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.lay_item_insert_text, parent, false);
            RecyclerviewAdapter.ViewHolder holder = new RecyclerviewAdapter.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerviewAdapter.ViewHolder holder, final int position) {
            holder.tv_insert_10.setText(data[position]);

            // Highlight is recomputed on every bind, so after notifyDataSetChanged each chip
            // matches the working selection.
            if (isSelected(select_insert, data[position])) {
                holder.tv_insert_10.setBackgroundResource(R.drawable.shape_select_green_zb);
            } else {
                holder.tv_insert_10.setBackgroundResource(R.drawable.shape_select_white);
            }

            holder.tv_insert_10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback has no null check, so setOnItemClickLitener must be called
                    // before any chip can be tapped, as showPop does right after creating the
                    // adapter.
                    mOnItemClickLitener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.length;
        }

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }
    }

    /**
     * Same chip list for finger sizes, reading its highlight from select_f_inch instead.
     */
    private class RecyclerviewAdapter2 extends RecyclerView.Adapter<RecyclerviewAdapter2.ViewHolder> {

        private Context context;
        private OnItemClickLitener mOnItemClickLitener;
        private String data[];

        public RecyclerviewAdapter2(Context context, String data[]) {
            this.context = context;
            this.data = data;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_finger_inch_7;

            public ViewHolder(View view) {
                super(view);
                tv_finger_inch_7 = view.findViewById(R.id.tv_finger_inch_7);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.lay_item_finger_inch, parent, false);
            RecyclerviewAdapter2.ViewHolder holder = new RecyclerviewAdapter2.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerviewAdapter2.ViewHolder holder, final int position) {
            holder.tv_finger_inch_7.setText(data[position]);

            if (isSelected(select_f_inch, data[position])) {
                holder.tv_finger_inch_7.setBackgroundResource(R.drawable.shape_select_green_zb);
            } else {
                holder.tv_finger_inch_7.setBackgroundResource(R.drawable.shape_select_white);
            }

            holder.tv_finger_inch_7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.length;
        }

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }
    }

    /**
     * Click callback shared by both chip adapters; it passes the chip's adapter position, which is
     * also its index into the parallel bound arrays.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    /**
     * 查找一个元素是否在 List中
     *
     * @return 返回真假
     */
    private boolean isSelected(List<String> mValues, String item) {
        // Linear search by equals. A null or empty list gives false, and null entries are skipped.
        if (mValues != null && mValues.size() > 0) {
            for (int i = 0; i < mValues.size(); i++) {
                if (mValues.get(i) != null && mValues.get(i).equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 获得嵌套字符串数字集合的最大值
    public double getArrayListMax(List<String> list) {
        // Returns 0 for an empty list. Each entry is parsed with 0.0 as the fallback value.
        // Example: ["14.0", "59.0"] gives 59.0. The result is shown with Java's double-to-text
        // format, so 59 appears as "59.0".
        try {
            int len = list.size();
            double max = 0;
            if (len >= 1) {
                max = ConvertUtil.convertToDouble(list.get(0), 0.0);
                for (int i = 0; i < len; i++) {
                    double temp = ConvertUtil.convertToDouble(list.get(i), 0.0);
                    if (temp > max) {
                        max = temp;
                    }
                }
            }
            return max;
        } catch (Exception e) {
            throw e;
        }
    }

    // 获得嵌套字符串数字集合的最小值
    public double getArrayListMin(List<String> list) {
        // Mirrors getArrayListMax for the minimum, also returning 0 for an empty list; ["50.0",
        // "15.0"] gives 15.0.
        try {
            int len = list.size();
            double min = 0;
            if (len >= 1) {
                min = ConvertUtil.convertToDouble(list.get(0), 0.0);
                for (int i = 0; i < len; i++) {
                    double temp = ConvertUtil.convertToDouble(list.get(i), 0.0);
                    if (min > temp) {
                        min = temp;
                    }
                }
            }
            return min;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Every tag is first reset to the normal colour, so at most one tag is red. Tapping the active
     * tag clears tagId to 0, and tapping another one replaces it. Either way the list reloads from
     * page 1.
     */
    private void setText_new(int id) {
        tv_new_style.setTextColor(getResources().getColor(R.color.textColor));
        tv_seiko.setTextColor(getResources().getColor(R.color.textColor));
        tv_best_seller.setTextColor(getResources().getColor(R.color.textColor));
        tv_plus.setTextColor(getResources().getColor(R.color.textColor));
        tv_price.setTextColor(getResources().getColor(R.color.textColor));

        switch (id) {
            case 1: {
                // Example: with tagId 3, tapping tag 1 sets tagId 1 and turns it red. Tapping tag
                // 1 again sets tagId 0 and leaves every tag in the normal colour.
                if (tagId == id) {
                    tv_new_style.setTextColor(getResources().getColor(R.color.textColor));
                    tagId = 0;
                } else {
                    tv_new_style.setTextColor(getResources().getColor(R.color.red));
                    tagId = id;
                }
                break;
            }
            case 2: {
                if (tagId == id) {
                    tv_seiko.setTextColor(getResources().getColor(R.color.textColor));
                    tagId = 0;
                } else {
                    tv_seiko.setTextColor(getResources().getColor(R.color.red));
                    tagId = id;
                }
                break;
            }
            case 3: {
                if (tagId == id) {
                    tv_best_seller.setTextColor(getResources().getColor(R.color.textColor));
                    tagId = 0;
                } else {
                    tv_best_seller.setTextColor(getResources().getColor(R.color.red));
                    tagId = id;
                }
                break;
            }
            case 4: {
                if (tagId == id) {
                    tv_plus.setTextColor(getResources().getColor(R.color.textColor));
                    tagId = 0;
                } else {
                    tv_plus.setTextColor(getResources().getColor(R.color.red));
                    tagId = id;
                }
                break;
            }
            case 5: {
                if (tagId == id) {
                    tv_price.setTextColor(getResources().getColor(R.color.textColor));
                    tagId = 0;
                } else {
                    tv_price.setTextColor(getResources().getColor(R.color.red));
                    tagId = id;
                }
                break;
            }
            default:
                break;
        }
        // Goes through message 5 so the page counter resets before the filtered request is built.
        dataH.sendEmptyMessage(5);
    }

    /**
     * Grid adapter built on BaseQuickAdapter with the lay_item_ring row layout. Rows are bound by
     * convert and load-more paging is driven by setData.
     */
    private class PullToRefreshAdapter extends BaseQuickAdapter<RingStyleNoBean.DataBean, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(List<RingStyleNoBean.DataBean> itemList) {
            super(R.layout.lay_item_ring, itemList);
        }

        @Override
        protected void convert(ViewHolder helper, final RingStyleNoBean.DataBean item) {
            // A null item leaves the recycled row as it was, so its earlier content stays visible.
            if (item != null) {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.pic_loading).error(R.mipmap.pic_loading);
                // The image path from the server is prefixed with the service host. With no path
                // an empty URL is loaded, and the loading image serves as both placeholder and
                // error image.
                String url = item.getSmallImg() != null ? "https://ring-api.example" + item.getSmallImg().toString() : "";
                Glide.with(RingActivity.this).asBitmap().load(url).apply(options).into(helper.iv_ring);

                if (item.getName() != null) {
                    helper.tv_ring_name.setText(item.getName());
                }

                // A missing or unparseable TotalValuenew shows as "¥ 0.00"; 88 shows as "¥ 88.00".
                double TotalValue = item.getTotalValuenew() != null ? ConvertUtil.convertToDouble(item.getTotalValuenew(), 0.0) : 0.0;
                helper.tv_ring_price.setText("¥ " + decimalFormat.format(TotalValue));
                // Each badge appears only when its flag is exactly "1". Every badge is set on
                // every bind, so recycled rows never keep a stale one.
                if (item.getIsNew() != null && item.getIsNew().equals("1")) {
                    helper.tv_ring_tag1.setVisibility(View.VISIBLE);
                } else {
                    helper.tv_ring_tag1.setVisibility(View.GONE);
                }
                if (item.getIsSeiko() != null && item.getIsSeiko().equals("1")) {
                    helper.tv_ring_tag2.setVisibility(View.VISIBLE);
                } else {
                    helper.tv_ring_tag2.setVisibility(View.GONE);
                }
                if (item.getIsReadySale() != null && item.getIsReadySale().equals("1")) {
                    helper.tv_ring_tag3.setVisibility(View.VISIBLE);
                } else {
                    helper.tv_ring_tag3.setVisibility(View.GONE);
                }
                if (item.getIsPlus() != null && item.getIsPlus().equals("1")) {
                    helper.tv_ring_tag4.setVisibility(View.VISIBLE);
                } else {
                    helper.tv_ring_tag4.setVisibility(View.GONE);
                }

                // A missing stock count still shows the label with an empty number.
                String acount = item.getAcount() != null ? item.getAcount() : "";
                helper.tv_ring_stock.setText("库存:" + acount + "件");

                // Tapping the row opens the detail screen with this row's data item.
                helper.rl_lay_ring.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RingDetailsActivity.show(RingActivity.this, item);
                    }
                });
            }
        }

        /**
         * Looks up each row's child views once, when the holder is created, so convert does not
         * search the view tree on every bind.
         */
        class ViewHolder extends BaseViewHolder {
            public RelativeLayout rl_lay_ring;
            public ImageView iv_ring;
            public TextView tv_ring_name, tv_ring_price, tv_ring_stock;
            public TextView tv_ring_tag1, tv_ring_tag2, tv_ring_tag3, tv_ring_tag4;

            public ViewHolder(View itemView) {
                super(itemView);
                rl_lay_ring = itemView.findViewById(R.id.rl_lay_ring);
                iv_ring = itemView.findViewById(R.id.iv_ring);
                tv_ring_name = itemView.findViewById(R.id.tv_ring_name);
                tv_ring_price = itemView.findViewById(R.id.tv_ring_price);
                tv_ring_tag1 = itemView.findViewById(R.id.tv_ring_tag1);
                tv_ring_tag2 = itemView.findViewById(R.id.tv_ring_tag2);
                tv_ring_tag3 = itemView.findViewById(R.id.tv_ring_tag3);
                tv_ring_tag4 = itemView.findViewById(R.id.tv_ring_tag4);
                tv_ring_stock = itemView.findViewById(R.id.tv_ring_stock);
            }
        }
    }

    /**
     * Chip labels for stone sizes. insert_s and insert_b below hold each label's lower and upper
     * bound at the same index, for example index 1 maps to 15.0 and 19.0.
     */
    String inserts[] = {
            "10分", "15分", "20分", "25分", "30分", "40分", "50分",
            "60分", "70分", "80分", "90分", "100分", "150分", "200分"};
    String insert_s[] = {
            "5.0", "15.0", "20.0", "25.0", "30.0", "40.0", "50.0",
            "60.0", "70.0", "80.0", "90.0", "100.0", "150.0", "200.0"};
    String insert_b[] = {
            "14.0", "19.0", "24.0", "29.0", "39.0", "49.0", "59.0",
            "69.0", "79.0", "89.0", "99.0", "149.0", "199.0", "500.0"};

    /**
     * Chip labels for finger sizes, paired by index with f_inch_s and f_inch_b, for example 10#
     * maps to 10.0 and 10.5.
     */
    String finger_inchs[] = {
            "7#", "8#", "9#", "10#", "11#", "12#", "13#",
            "14#", "15#", "16#", "17#", "18#", "19#", "20#",
            "21#", "22#", "23#", "24#", "25#", "26#", "27#", "28#"};
    String f_inch_s[] = {
            "7.0", "8.0", "9.0", "10.0", "11.0", "12.0", "13.0",
            "14.0", "15.0", "16.0", "17.0", "18.0", "19.0", "20.0",
            "21.0", "22.0", "23.0", "24.0", "25.0", "26.0", "27.0", "28.0"};
    String f_inch_b[] = {
            "7.5", "8.5", "9.5", "10.5", "11.5", "12.5", "13.5",
            "14.5", "15.5", "16.5", "17.5", "18.5", "19.5", "20.5",
            "21.5", "22.5", "23.5", "24.5", "25.5", "26.5", "27.5", "28.5"};
}
