/*
 * Shows one order state's list of orders, fetching rows 10 at a time from a remote endpoint and
 * binding each row to a detailed row layout. getOrderlist posts the request, and its OkHttp
 * callback stores the parsed rows in orderList and sends a code to the dataH handler, which
 * updates the views. Code 3 replaces the list after a pull-to-refresh, 4 appends after the first
 * load or a load-more, 7 recomputes the price total, 2 reports a failure and 6 shows a server
 * message. mNextRequestPage is the shared page cursor: load-more increments it before the request,
 * refresh resets it to 1, and a failed load-more decrements it. select_reportno holds the report
 * number of the highlighted row and is cleared on refresh.
 */
package com.oblario.ringapp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.OrderListBeanJP;
import com.oblario.ringapp.base.bean.ResCodeBeanJP;
import com.oblario.ringapp.base.fragments.BaseFragment;
import com.oblario.ringapp.dialog.TipsSingleDialog;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Meant to be created through getInstance so that the "name" argument exists, because initWidget
 * reads it without checking the Bundle for null.
 */
public class MyOrderFragmentJP extends BaseFragment {
    /**
     * 订单fragment
     */

    private Bundle arg;
    /**
     * The order state code from the "name" argument. It is sent as s_state on every request, and
     * the values "4" and "10" show the total-price row.
     */
    private String type;//接收传过来的订单的状态

    private static final int PAGE_SIZE = 10;//10条数据分页一页
    /**
     * A 1-based page cursor shared by the load-more listener, refresh (message 5) and the failure
     * rollback in message 2.
     */
    private int mNextRequestPage = 1;//从第一页开始，如果刷新的话调到第一页

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private PullToRefreshAdapter mAdapter;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_total_price)
    LinearLayout ll_total_price;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    /**
     * Holds the rows of the latest response only, not the accumulated list, which lives in the
     * adapter. It is written on the OkHttp callback thread before the handler message is sent, and
     * then handed to setData.
     */
    private List<OrderListBeanJP.MsgdataBean.RowsBean> orderList;


    @Override
    protected int getLayoutId() {
        return R.layout.lay_fragment_order_jp;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // getArguments() returns non-null only when arguments were set, as getInstance does.
        arg = getArguments();
        type = arg.getString("name");
        Log.d("aaa","type---------"+type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        initRefreshLayout();
        //获取数据
        if (AccountHelperJP.userInfo != null && AccountHelperJP. userInfo.getToken() != null) {
            // The first load passes isRefresh false with page 1, so its result goes to message 4.
            // Rows are appended to the empty adapter, or the no-data view is shown when none come
            // back.
            getOrderlist(false);
        }

        // Visibility is set once here. The sum itself is written by message 7 whether or not this
        // row is shown.
        if(type!=null&&(type.equals("10") || type.equals("4") )){
//            订单状态为4或10时显示总价信息
            ll_total_price.setVisibility(View.VISIBLE);
        }else{
            ll_total_price.setVisibility(View.GONE);
        }

    }

    @Override
    protected void loadData() {
    }

    private void initAdapter() {
        // orderList is still null at this point, and rows reach the adapter later through setData.
        mAdapter = new PullToRefreshAdapter(orderList);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //load more by request
                mNextRequestPage++;
                // The page was incremented first. If this request fails, message 2 with arg1 0
                // steps it back so the same page is requested again. Example: page 2 fails, the
                // cursor returns to 1, and the next load-more asks for 2 again.
                getOrderlist(false);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Row taps are handled by the click listener that convert sets on each row's layout.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * Applies one page to the adapter. A refresh replaces the adapter data, a load-more appends
     * the page only when it is non-empty, and then the load-more footer state is chosen from the
     * page size.
     */
    private void setData(boolean isRefresh, List data) {
        // Runs from the handler, and stops the pull-to-refresh spinner whichever path led here.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // A null page counts as 0 rows, so it never adds data and it ends paging.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // setNewData replaces everything shown, so a refresh discards rows loaded from later
            // pages.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Any page shorter than PAGE_SIZE ends paging with loadMoreEnd(false) on both branches. A
        // full page calls loadMoreComplete so the next scroll can request another page. Example: 7
        // rows end paging, while 10 rows allow a request for the next page, which may come back
        // with 0 rows.
        if(size<PAGE_SIZE && isRefresh){
            mAdapter.loadMoreEnd(false);
        }else if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);//true is gone,false is visible
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh goes through message 5 so that the token check, cursor reset and
                        // selection clear happen in one place in the handler.
                        dataH.sendEmptyMessage(5);
                    }
                }
        );
    }

    //item中的控件------------------------------------------------------------------
    public class PullToRefreshAdapter extends BaseQuickAdapter<OrderListBeanJP.MsgdataBean.RowsBean, PullToRefreshAdapter.ViewHolder> {
        public PullToRefreshAdapter(List<OrderListBeanJP.MsgdataBean.RowsBean> data) {
            super(R.layout.lay_item_order_list_jp, data);
        }

        /**
         * Binds one row. Null text fields show as empty, and the two dollar amounts show as whole
         * numbers, with 0 when absent. This runs again for every visible row on
         * notifyDataSetChanged, so the highlight and the click listener are rebuilt each time.
         */
        @Override
        protected void convert(PullToRefreshAdapter.ViewHolder helper, OrderListBeanJP.MsgdataBean.RowsBean item) {

            if (item != null) {
//                订单时间
                String order_time = "";
                if(item.getOrderdate()!=null){
                    order_time = item.getOrderdate();
                }
                helper.tv_order_time.setText(order_time);
//                成交美元
                int selling_dollars = 0;
                if(item.getEndsaleprice()!=null){
                    selling_dollars = ConvertUtil.convertToInt(item.getEndsaleprice(), 0);
                }
                // Prefixing an empty string passes a CharSequence to setText. Passing the int
                // alone would make Android treat it as a string resource id.
                helper.tv_selling_dollars.setText("" + selling_dollars);
//                回款美金
                int paid_dollars = 0;
                if(item.getPayedmoney()!=null){
                    paid_dollars = ConvertUtil.convertToInt(item.getPayedmoney(), 0);
                }
                helper.tv_paid_dollars.setText("" + paid_dollars);
//                当时折扣
                String discount_old = "";
                if(item.getSaleback()!=null){
                    discount_old = item.getSaleback();
                }
                helper.tv_discount_old.setText(discount_old);
//                现今折扣
                String discount_new = "";
                if(item.getEndsaleback()!=null){
                    discount_new = item.getEndsaleback();
                }
                helper.tv_discount_new.setText(discount_new);
//                报价美元
                String online_price = "";
                if(item.getOnlineprice()!=null){
                    online_price = item.getOnlineprice();
                }
                helper.tv_online_price.setText(online_price);
//                形状
                String d_shape = "";
                if(item.getShape()!=null){
                    d_shape = item.getShape();
                }
                helper.tv_d_shape.setText(d_shape);
//                重量
                String d_carat = "";
                if(item.getCarat()!=null){
                    d_carat = item.getCarat();
                }
                helper.tv_d_carat.setText(d_carat);
//                颜色
                String d_color = "";
                if(item.getColor()!=null){
                    d_color = item.getColor();
                }
                helper.tv_d_color.setText(d_color);
//                净度
                String d_purity = "";
                if(item.getClarity()!=null){
                    d_purity = item.getClarity();
                }
                helper.tv_d_purity.setText(d_purity);
//                切工
                String d_cut = "";
                if(item.getCut()!=null){
                    d_cut = item.getCut();
                }
                helper.tv_d_cut.setText(d_cut);
//                抛光
                String d_polishing = "";
                if(item.getPolish()!=null){
                    d_polishing = item.getPolish();
                }
                helper.tv_d_polishing.setText(d_polishing);
//                对称
                String d_symmetric = "";
                if(item.getSymmetry()!=null){
                    d_symmetric = item.getSymmetry();
                }
                helper.tv_d_symmetric.setText(d_symmetric);
//                荧光
                String d_fluorescence = "";
                if(item.getFluorescence()!=null){
                    d_fluorescence = item.getFluorescence();
                }
                helper.tv_d_fluorescence.setText(d_fluorescence);
//                奶、茶、绿
                String milk = "";
                if(item.getMilky()!=null){
                    milk = item.getMilky();
                }
                String colsh = "";
                if(item.getColsh()!=null){
                    colsh = item.getColsh();
                }
                String green = "";
                if(item.getGreen()!=null){
                    green = item.getGreen();
                }
                // The three values are joined with no separator. Example: "a", "b" and "" show as
                // "ab".
                helper.tv_d_milk_coffee_green.setText(milk+colsh+green);
//                其他色调
                String otherTones = "";
                if(item.getMixedcolor()!=null){
                    otherTones = item.getMixedcolor();
                }
                helper.tv_d_other_tones.setText(otherTones);
//                尖底
                String d_bottom_tip = "";
                // Only "0" and "1" are mapped; null or any other value leaves the field blank.
                if(item.getQcculet()!=null && item.getQcculet().equals("0")){//0表示无
                    d_bottom_tip = "无";
                }else if(item.getQcculet()!=null && item.getQcculet().equals("1")){//1表示有
                    d_bottom_tip = "有";
                }
                helper.tv_d_bottom_tip.setText(d_bottom_tip);
//                洁净
                String clean = "";
                if(item.getEyeclean()!=null){
                    clean = item.getEyeclean();
                }
                helper.tv_d_eye_clean.setText(clean);
//                证书
                String certificate = "";
                if(item.getReport()!=null){
                    certificate = item.getReport();
                }
                helper.tv_d_certificate.setText(certificate);
//                证书号
                String certificate_no = "";
                if(item.getReportno()!=null){
                    certificate_no = item.getReportno();
                }
                helper.tv_d_certificate_no.setText(certificate_no);
//                货存位置
                String address = "";
                if(item.getAddress()!=null){
                    address = item.getAddress();
                }
                helper.tv_d_address.setText(address);
//                订单状态
                String d_state = "";
                if(item.getStateName()!=null){
                    d_state = item.getStateName();
                }
                helper.tv_d_state.setText(d_state);
//              选中项高亮背景
                if(TextUtils.equals(select_reportno, item.getReportno())){
                    helper.ll_order_list_item.setBackgroundColor(getResources().getColor(R.color.main_background));
                }else{
                    // Row views are recycled, so the non-selected case must reset the background
                    // to transparent, or a reused view would keep an old highlight.
                    helper.ll_order_list_item.setBackgroundColor(0x00000000);
                }
//                选中当前列表项
                helper.ll_order_list_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the highlighted row clears the selection, and tapping another
                        // row selects it. The match is by value, so rows that share a report
                        // number highlight together.
                        if(TextUtils.equals(select_reportno, item.getReportno())){
                            select_reportno = "";
                        }else{
                            select_reportno = item.getReportno();
                        }
                        // Rebinds every row so that the old highlight is removed and the new one
                        // is drawn.
                        mAdapter.notifyDataSetChanged();
                    }
                });
                // The line is hidden first because views are recycled, and only the row at the
                // last data position shows it. Example: with 12 rows, only position 11 shows the
                // line.
                helper.item_tv_d_line.setVisibility(View.GONE);
                if(helper.getLayoutPosition()==getData().size()-1){
                    helper.item_tv_d_line.setVisibility(View.VISIBLE);
                }
            }
        }
        /**
         * Looks up the row's views once for each created view, so convert does not search by id on
         * every bind.
         */
        public class ViewHolder extends BaseViewHolder {
            LinearLayout ll_order_list_item;
            TextView tv_order_time,tv_selling_dollars,tv_paid_dollars,tv_discount_old,tv_discount_new,tv_online_price;
            TextView tv_d_shape,tv_d_carat,tv_d_color,tv_d_purity,tv_d_cut,tv_d_polishing,tv_d_symmetric,tv_d_fluorescence,
                    tv_d_milk_coffee_green,tv_d_other_tones,tv_d_bottom_tip,tv_d_eye_clean,tv_d_certificate,tv_d_certificate_no,
                    tv_d_address,tv_d_state,item_tv_d_line;

            ViewHolder(View view) {
                super(view);

                ll_order_list_item = view.findViewById(R.id.ll_order_list_item);

                tv_order_time = view.findViewById(R.id.tv_order_time);
                tv_selling_dollars = view.findViewById(R.id.tv_selling_dollars);
                tv_paid_dollars = view.findViewById(R.id.tv_paid_dollars);
                tv_discount_old = view.findViewById(R.id.tv_discount_old);
                tv_discount_new = view.findViewById(R.id.tv_discount_new);
                tv_online_price = view.findViewById(R.id.tv_online_price);
                tv_d_shape = view.findViewById(R.id.tv_d_shape);
                tv_d_carat = view.findViewById(R.id.tv_d_carat);
                tv_d_color = view.findViewById(R.id.tv_d_color);
                tv_d_purity = view.findViewById(R.id.tv_d_purity);
                tv_d_cut = view.findViewById(R.id.tv_d_cut);
                tv_d_polishing = view.findViewById(R.id.tv_d_polishing);
                tv_d_symmetric = view.findViewById(R.id.tv_d_symmetric);
                tv_d_fluorescence = view.findViewById(R.id.tv_d_fluorescence);
                tv_d_milk_coffee_green = view.findViewById(R.id.tv_d_milk_coffee_green);
                tv_d_other_tones = view.findViewById(R.id.tv_d_other_tones);
                tv_d_bottom_tip = view.findViewById(R.id.tv_d_bottom_tip);
                tv_d_eye_clean = view.findViewById(R.id.tv_d_eye_clean);
                tv_d_certificate = view.findViewById(R.id.tv_d_certificate);
                tv_d_certificate_no = view.findViewById(R.id.tv_d_certificate_no);
                tv_d_address = view.findViewById(R.id.tv_d_address);
                tv_d_state = view.findViewById(R.id.tv_d_state);
                item_tv_d_line = view.findViewById(R.id.item_tv_d_line);
            }
        }
    }

    /**
     * The report number of the highlighted row. It is cleared to "" by a second tap on that row or
     * by message 5.
     */
    private String select_reportno = "";

    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 6:
                    // Carries a response that parsed but had no rows; only its server message is
                    // shown.
                    OrderListBeanJP orderListBean_6 = (OrderListBeanJP) msg.obj;
                    if (orderListBean_6.getMessage() != null) {
                        SimplexToast.show(mContext, orderListBean_6.getMessage());
                    }
                    break;
                case 2:
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                    // arg1 is 0 for a non-refresh request. Only a load-more past page 1 rolls the
                    // cursor back and marks the footer as failed. A failed refresh or a failed
                    // first load only stops the spinner.
                    if (msg.arg1 == 0 && mNextRequestPage > 1) {
                        mNextRequestPage--;
                        mAdapter.loadMoreFail();
                    }
                    break;
                // Adds up the end sale price of each row shown as whole numbers; a null row
                // or price counts as 0. Example: "120" and "80" give 200.
                case 7:
                    int total_price = 0;
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        int price = 0;
                        if (mAdapter.getData().get(i) != null && mAdapter.getData().get(i).getEndsaleprice()!=null) {
                            price = ConvertUtil.convertToInt(mAdapter.getData().get(i).getEndsaleprice(),0);
                        }
                        total_price = total_price + price;
                    }
                    // Sums every loaded page, not only the latest, so the total grows as pages are
                    // appended.
                    tv_total_price.setText("" + total_price);
                    break;
                case 3:
                    // An empty refresh hides the list and shows the no-data view without calling
                    // setData, so the adapter keeps its old rows behind it.
                    if (orderList != null && orderList.size() > 0) {
                        setData(true,orderList);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.GONE);
                        // Sent after setData so that the total includes the new rows.
                        dataH.sendEmptyMessage(7);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    if (orderList != null && orderList.size() > 0) {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.GONE);
                        setData(false,orderList);
                        dataH.sendEmptyMessage(7);
                    } else if (mNextRequestPage > 1) {
                        setData(false,orderList);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    // Without a token there is nothing to request, so only the spinner is stopped.
                    if (AccountHelperJP.userInfo == null || AccountHelperJP.userInfo.getToken() == null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    }
                    mNextRequestPage = 1;
                    getOrderlist(true);
                    select_reportno = "";//刷新置空
                    break;
                case 1:
                    // Status 1 gets a dialog the user must dismiss, and any other status gets a
                    // toast; both need a non-null message.
                    final ResCodeBeanJP resCodeBean = (ResCodeBeanJP) msg.obj;
                    if (resCodeBean.getMessage() != null) {
                        if (resCodeBean.getStatus() == 1) {
                            final TipsSingleDialog dialog1 = new TipsSingleDialog(mContext);
                            dialog1.setTitle("提示");
                            dialog1.setMessage(resCodeBean.getMessage());
                            dialog1.setPositive("我知道了");
                            dialog1.setOnClickBottomListener(new TipsSingleDialog.OnClickBottomListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            dialog1.dismiss();
                                        }

                                        @Override
                                        public void onNegtiveClick() {
                                            dialog1.dismiss();
                                        }
                                    }).show();
                        } else {
                            SimplexToast.show(mContext, resCodeBean.getMessage());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 获取订单列表
     */
    private void getOrderlist(final boolean isRefresh) {
        // The wait dialog comes from BaseFragment, and both callbacks below hide it again.
        hideWaitDialog();
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        // Requires AccountHelperJP.userInfo with a token; initWidget and message 5 check this
        // before calling.
        params.put("token", AccountHelperJP.userInfo.getToken());
        params.put("s_pageindex", ""+mNextRequestPage);
        // Matches PAGE_SIZE, which setData compares against to decide whether more pages exist.
        params.put("s_pagesize", "10");
        params.put("s_state", type);
        params.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(mContext));//版本号
        Log.d("aaa","url---------"+ "https://www.api.example/plugin/apitool?action=aqorders2json");
        Log.d("aaa","params---------"+params.keySet());
        // The callbacks run on an OkHttp worker thread, so view updates go through dataH messages.
        HttpApi.postOkhttp("https://www.api.example/plugin/apitool?action=aqorders2json", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message message = new Message();
                message.what = 2;
                // Tells message 2 whether to roll back the page cursor: 1 means refresh, and 0
                // means the first load or a load-more.
                message.arg1 = isRefresh ? 1 : 0;
                dataH.sendMessage(message);
            }

            // Only a 200 response is parsed. Rows go to message 3 after a refresh or message 4
            // after a load-more. A parsed body without rows goes to message 6 so its server
            // message is shown. Any other outcome only closes the wait dialog, and a non-200
            // response is closed.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    if (response.code() == 200) {
                        // The body can be read only once, so this string is both logged and
                        // parsed.
                        String result = response.body().string();
                        Log.d("aaa","result---------"+result);
                        // Inside the callback, this local type shadows the order-state field.
                        Type type = new TypeToken<OrderListBeanJP>() {
                        }.getType();
                        OrderListBeanJP orderListBean = null;
                        try {
                            orderListBean = JsonUtil.createGson().fromJson(result, type);
                        } catch (JsonParseException e) {
                            Log.d("aaa","parse---------"+e.getMessage());
                        }
                        if(orderListBean!=null && orderListBean.getMsgdata()!=null && orderListBean.getMsgdata().getRows()!=null){
                            // Written before the message is sent, so the handler reads this page's
                            // rows.
                            orderList = orderListBean.getMsgdata().getRows();
                            if(isRefresh){
                                dataH.sendEmptyMessage(3);
                            }else{
                                dataH.sendEmptyMessage(4);
                            }
                        }else if(orderListBean!=null){
                            Message messagemsg = new Message();
                            messagemsg.obj = orderListBean;
                            messagemsg.what = 6;
                            dataH.sendMessage(messagemsg);
                        }
                    } else {
                        response.close();
                    }
                }
            }
        });
    }
    /**
     * Stores the title under "name", which initWidget reads back as the order state sent with each
     * request.
     */
    public static MyOrderFragmentJP getInstance(String title) {
        MyOrderFragmentJP fragmentJP = new MyOrderFragmentJP();
        Bundle bundle = new Bundle();
        bundle.putString("name",title);
        fragmentJP.setArguments(bundle);
        return fragmentJP;
    }
}
