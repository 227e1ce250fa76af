/*
 * Shows the signed-in member's orders as a paged list, filtered by an order-state string passed in
 * as the "name" argument, and lets the user confirm receipt of an order or cancel it from its row.
 * Every request goes through HttpApi.postOkhttp, and its callback sends a numbered message to the
 * dataH handler instead of updating the list itself. The handler then fills the adapter, stops the
 * swipe spinner and switches between the list and the empty view. The newest downloaded page
 * reaches the handler through the orderList field, and mNextRequestPage says which page to ask for
 * next. A pull-to-refresh, or a confirm or cancel that succeeds, goes through message 5, which
 * restarts at page 1 and replaces the list; scrolling to the end asks for the next page and
 * appends it.
 */
package com.oblario.ringapp.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.OrderListBeanZB;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.base.fragments.BaseFragment;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyOrderFragmentZB extends BaseFragment {

    /**
     * Arguments bundle written by getInstance; initWidget reads it once.
     */
    private Bundle arg;
    /**
     * Order-state filter taken from the "name" argument. "0" sends no state condition to the
     * server; "待收货" and "待确认" also decide which action button each row shows.
     */
    private String type;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Rows per page. It matches the "Limit" of "10" sent by getOrderlist, so setData can treat a
     * page shorter than this as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Adapter for the whole visible list, built in initAdapter before any request is made, because
     * every handler case that shows data calls into it.
     */
    private PullToRefreshAdapter mAdapter;
    /**
     * 1-based page number for the next request. Load-more raises it before asking, a failed
     * load-more lowers it again, and message 5 resets it to 1.
     */
    private int mNextRequestPage = 1;
    /**
     * Formats prices and the discount value with exactly two decimals and no grouping, e.g. 1234.5
     * becomes "1234.50" and 3 becomes "3.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Holds only the page most recently received, not the whole list. The network callback writes
     * it and dataH reads it right after, so a second response arriving first would replace it.
     */
    private List<OrderListBeanZB.OrderInfoBean> orderList;

    @Override
    protected void initWidget(View root) {
        // The base class must run first; the field order here matters, since type has to be set
        // before the adapter binds rows and before getOrderlist builds its filter.
        super.initWidget(root);
        // 获取fragment传递过来的信息
        arg = getArguments();
        // The key "name" is the one getInstance stores; a fragment made without that factory has
        // no filter string here.
        type = arg.getString("name");
        Log.d("aaa", "type---------" + type);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is set up before the first request so that message 4 finds mAdapter ready.
        initAdapter();
        initRefreshLayout();

        // The first load only runs when someone is logged in. It passes false, so its page arrives
        // as message 4 with mNextRequestPage still 1: it appends to the empty list, or shows the
        // empty view when nothing came back.
        if (AccountHelperZB.userInfo != null && AccountHelperZB.userInfo.getToken() != null) {
            // 获取订单列表
            getOrderlist(false);
        }

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lay_fragment_order_zb;
    }

    private void initAdapter() {
        // orderList is still null at this point; rows only arrive later through setData.
        mAdapter = new PullToRefreshAdapter(orderList);
        // BaseQuickAdapter calls this when the user scrolls to the end while load-more is enabled.
        // The counter is raised first because getOrderlist reads mNextRequestPage when it builds
        // the request, e.g. page 2 becomes a request for page 2 with "Page" = "2".
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the call; a failure reported by message 2 or 6 with arg1 1
                // undoes it, so the next attempt asks for the same page.
                mNextRequestPage++;
                getOrderlist(false);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Puts one page into the adapter and sets the load-more state. A refresh replaces all rows;
     * any other call appends, and an empty page appends nothing. A page shorter than PAGE_SIZE
     * ends load-more, and a full page allows another. Example: a refresh returning 7 rows shows
     * those 7 and ends load-more; an appended page of 10 calls loadMoreComplete, so scrolling down
     * asks for the next page.
     */
    private void setData(boolean isRefresh, List data) {
        // Any data arriving means a pending pull-to-refresh is finished.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // Treats null the same as an empty page, so both count as shorter than PAGE_SIZE.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Both this branch and the next pass false to loadMoreEnd, because isRefresh is false
        // wherever the second one runs.
        if (size < PAGE_SIZE && isRefresh) {
            mAdapter.loadMoreEnd(false);
        } else if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Runs every numbered message on the looper of the thread that constructs the fragment, which
     * lets the OkHttp callbacks, running off that thread, hand back work that touches views and
     * the adapter.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 1 = confirm/cancel result. 2 = failed request. 3 = refreshed first page. 4 =
            // initial or load-more page. 5 = reload from page 1. 6 = server reply without an order
            // list.
            switch (msg.what) {
                case 1: {
                    // Message 1 always carries the ResCodeBeanZB parsed by confirmReceived or
                    // cancelOrder.
                    ResCodeBeanZB res = (ResCodeBeanZB) msg.obj;

                    // Code 0 counts as success. Only then is the list reloaded, 500 ms later
                    // through message 5, so the row moves or disappears; the server's message is
                    // shown either way.
                    if (res.getCode() == 0) {
                        dataH.sendEmptyMessageDelayed(5, 500);
                    }
                    SimplexToast.show(mContext, res.getMsg());
                }
                break;
                case 2:
                    // arg1 is 1 only for a getOrderlist call that was not a refresh. Lowering the
                    // page then lets the next load-more ask for the same page again, e.g. a failed
                    // page 3 sets the counter back to 2, and the next scroll raises it to 3. The
                    // first page, with the counter at 1, is left alone. Failures of confirm and
                    // cancel send this message with arg1 0, so they never touch the counter.
                    if (msg.arg1 == 1 && mNextRequestPage > 1) {
                        mNextRequestPage--;
                        mAdapter.loadMoreFail();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // orderList is never null here, since getOrderlist only sends message 3 after
                    // setting it from a non-null order list; the size test alone chooses between
                    // the list and the empty view.
                    if (orderList != null && orderList.size() > 0) {
                        setData(true, orderList);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.GONE);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    // Same visibility rule as case 3, but the page is appended instead of
                    // replacing the list; an empty later page only ends load-more.
                    if (orderList != null && orderList.size() > 0) {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.GONE);
                        setData(false, orderList);
                    } else if (mNextRequestPage > 1) {
                        setData(false, orderList);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5: {
                    // Nobody logged in: there is no token to ask with.
                    if (AccountHelperZB.userInfo == null || AccountHelperZB.userInfo.getToken() == null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    }
                    // Restarting at page 1 before the request keeps the "Page" parameter in step
                    // with the replace that message 3 will do.
                    mNextRequestPage = 1;
                    getOrderlist(true);
                }
                break;
                case 6:
                    // The server answered but gave no order list. The page counter rule is the
                    // same as in message 2, but the toast shows the server's own message, and only
                    // when there is one.
                    if (msg.arg1 == 1 && mNextRequestPage > 1) {
                        mNextRequestPage--;
                        mAdapter.loadMoreFail();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    // getOrderlist is the only sender of message 6, and it always puts the parsed
                    // OrderListBeanZB in obj.
                    OrderListBeanZB res = (OrderListBeanZB) msg.obj;
                    if (res.getMsg() != null) {
                        SimplexToast.show(mContext, res.getMsg());
                    }
                    break;
            }
        }
    };

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        // The gesture posts message 5 instead of calling getOrderlist, so the login check and the
        // page reset in that case also apply to a pull-to-refresh.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                dataH.sendEmptyMessage(5);
            }
        });
    }

    /**
     * Binds each order to one of three blocks in a single row layout: a plain diamond, a colored
     * diamond or a ring. For the states "待收货" and "待确认" it also wires the row's action button to
     * confirm receipt or to cancel.
     */
    public class PullToRefreshAdapter extends BaseQuickAdapter<OrderListBeanZB.OrderInfoBean, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(List<OrderListBeanZB.OrderInfoBean> data) {
            // Every row uses the same item layout; convert shows or hides the blocks inside it.
            super(R.layout.lay_item_order_list_zb, data);
        }

        @Override
        protected void convert(ViewHolder holder, OrderListBeanZB.OrderInfoBean item) {

            // Rows are recycled, so all three blocks are hidden first; otherwise a row reused for
            // a different kind of order would still show the old block.
            holder.rl_lay_diamonds.setVisibility(View.GONE);
            holder.rl_lay_ring.setVisibility(View.GONE);
            holder.rl_lay_color_diamonds.setVisibility(View.GONE);

            // Every missing text field falls back to "", so a null prints as an empty label value
            // and never as the word "null".
            String orderNo = "";
            if (item.getOrderNo() != null) {
                orderNo = item.getOrderNo();
            }
            holder.tv_order_no.setText("订单号: " + orderNo);

            String orderDate = "";
            if (item.getOrderDate() != null) {
                orderDate = item.getOrderDate();
            }
            holder.tv_order_date.setText("下单时间: " + orderDate);

            String orderState = "";
            if (item.getOrderStateName() != null) {
                orderState = item.getOrderStateName();
            }
            holder.tv_order_state.setText(orderState);

            // Type "2" is a diamond order. Any other diamondType than "0" selects the
            // colored-diamond block. The fields below fill both blocks' views.
            if (item.getType() != null && item.getType().equals("2")) {
                if (item.getDiamondType() != null && !item.getDiamondType().equals("0")) {
                    holder.rl_lay_color_diamonds.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_lay_diamonds.setVisibility(View.VISIBLE);
                }

                String lab = "";
                if (item.getLab() != null) {
                    lab = item.getLab();
                }
                holder.tv_certificate.setText(lab);
                holder.tv_certificate_c_d.setText(lab);

                String reportNo = "";
                if (item.getReportNo() != null) {
                    reportNo = item.getReportNo();
                }
                holder.tv_certificate_no.setText(reportNo);
                holder.tv_certificate_no_c_d.setText(reportNo);

                String measurement = "";
                if (item.getMeasurement() != null) {
                    measurement = item.getMeasurement();
                }
                // Both diamond blocks get the same values, so the block that stays hidden still
                // holds current text.
                holder.tv_d_size.setText("尺寸: " + measurement);
                holder.tv_c_d_size.setText("尺寸: " + measurement);

                String shape = "";
                if (item.getShape() != null) {
                    shape = item.getShape();
                }
                String carat = "";
                if (item.getCarat() != null) {
                    carat = item.getCarat();
                }
                String color = "";
                if (item.getColor() != null) {
                    color = item.getColor();
                }
                String clarity = "";
                if (item.getClarity() != null) {
                    clarity = item.getClarity();
                }
                String cut = "";
                if (item.getCut() != null) {
                    cut = item.getCut().toString();
                }
                String polish = "";
                if (item.getPolish() != null) {
                    polish = item.getPolish();
                }
                String symmetry = "";
                if (item.getSymmetry() != null) {
                    symmetry = item.getSymmetry();
                }
                String fluo = "";
                if (item.getFluo() != null) {
                    fluo = item.getFluo();
                }
                // Joins the stone attributes with single spaces; a missing one leaves two spaces
                // in a row. The colored-diamond line below is built the same way, except that it
                // leaves out cut.
                holder.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence.setText(shape + " " + carat + " " + color + " " + clarity +
                        " " + cut + " " + polish + " " + symmetry + " " + fluo);
                holder.tv_c_d_shape_carat_color_clear_polishing_symmetric_fluorescence.setText(shape + " " + carat + " " + color + " "
                        + clarity + " " + polish + " " + symmetry + " " + fluo);

                String milky = "";
                if (item.getMilky() != null) {
                    milky = item.getMilky();
                }
                String colsh = "";
                if (item.getColsh() != null) {
                    colsh = item.getColsh();
                }
                String green = "";
                if (item.getGreen() != null) {
                    green = item.getGreen().toString();
                }
                holder.tv_d_milk_coffee_green.setText("奶咖绿: " + milky + " " + colsh + " " + green);

                double retreatPoint = 0;
                if (item.getRealSalesDiscount() != null) {
                    // A value that is present but cannot be converted falls back to the 0D default
                    // passed here, so the label shows "0.00".
                    retreatPoint = ConvertUtil.convertToDouble(item.getRealSalesDiscount(), 0D);
                }
                holder.tv_retreat_point.setText("退点: " + decimalFormat.format(retreatPoint));

                double price = 0;
                if (item.getSellRmbPrice() != null) {
                    price = ConvertUtil.convertToDouble(item.getSellRmbPrice(), 0D);
                }
                holder.tv_d_price.setText("价格: ¥" + decimalFormat.format(price));
                holder.tv_c_d_price.setText("价格: ¥" + decimalFormat.format(price));

                // The action button depends on the fragment's filter string, not on the order's
                // own state, so every row in a "待收货" list offers confirm receipt.
                if (type.equals("待收货")) {
                    holder.rl_confirm_received.setVisibility(View.VISIBLE);
                    holder.tv_confirm_received.setText("确认收货");
                } else if (type.equals("待确认")) {
                    holder.rl_confirm_received.setVisibility(View.VISIBLE);
                    holder.tv_confirm_received.setText("取消订单");
                } else {
                    holder.rl_confirm_received.setVisibility(View.GONE);
                }

                // A new listener is set on each bind, so a recycled row acts on the order it shows
                // now. A diamond order number goes in the second argument, DiamondOrderNos, and
                // the first stays "".
                holder.tv_confirm_received.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (item.getOrderNo() != null) {
                            if (type.equals("待收货")) {
                                // 确认收货
                                confirmReceived("", item.getOrderNo());
                            } else if (type.equals("待确认")) {
                                // 取消订单
                                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                                dialog.setTitle("确定要取消订单嘛?");
                                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cancelOrder("", item.getOrderNo());
                                    }
                                });
                                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                });

            } else if (item.getType() != null && item.getType().equals("1")) {
                // Type "1" is the ring block; for any type other than "1" or "2" all three blocks
                // stay hidden.
                holder.rl_lay_ring.setVisibility(View.VISIBLE);

                String name = "";
                if (item.getName() != null) {
                    name = item.getName().toString();
                }
                holder.tv_ring_name.setText(name);

                String barcode = "";
                if (item.getBarcode() != null) {
                    barcode = item.getBarcode().toString();
                }
                holder.tv_barcode.setText("条码:" + barcode);

                String mainInlaied = "";
                if (item.getMainInlaied() != null) {
                    mainInlaied = item.getMainInlaied().toString();
                }
                holder.tv_ring_insert.setText("镶口: " + mainInlaied + "分");

                String inch = "";
                if (item.getInch() != null) {
                    inch = item.getInch().toString();
                }
                holder.tv_ring_finger_size.setText("手寸: " + inch + "#");

                String totalWeight = "";
                if (item.getTotalWeight() != null) {
                    totalWeight = item.getTotalWeight().toString();
                }
                holder.tv_ring_total_weight.setText("总件重: " + totalWeight + "g");

                String netGoldWeight = "";
                if (item.getNetGoldWeight() != null) {
                    netGoldWeight = item.getNetGoldWeight().toString();
                }
                holder.tv_ring_gold_weight.setText("净金重: " + netGoldWeight + "g");

                String viceStoneCount = "";
                if (item.getViceStoneCount() != null) {
                    viceStoneCount = item.getViceStoneCount().toString();
                }
                holder.tv_ring_auxiliary_stone_number.setText("辅石总粒: " + viceStoneCount + "粒");

                String viceStoneWeight = "";
                if (item.getViceStoneWeight() != null) {
                    viceStoneWeight = item.getViceStoneWeight().toString();
                }
                holder.tv_ring_auxiliary_stone_weight.setText("辅石总重: " + viceStoneWeight + "ct");

                double price = 0;
                if (item.getSellRmbPrice() != null) {
                    price = ConvertUtil.convertToDouble(item.getSellRmbPrice(), 0D);
                }
                holder.tv_ring_price.setText("价格: ¥" + decimalFormat.format(price));

                // The loading picture is used both while the image loads and when it fails,
                // including when the URL is the "" fallback.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.pic_loading)
                        .error(R.mipmap.pic_loading);

                String imgUrl = "";
                if (item.getImgUrl() != null) {
                    imgUrl = item.getImgUrl().toString();
                }
                // Glide is handed the target view, so a recycled row gets the new order's image.
                Glide.with(mContext).asBitmap().load(imgUrl).apply(options).into(holder.iv_ring_image);

                if (type.equals("待收货")) {
                    holder.rl_confirm_received.setVisibility(View.VISIBLE);
                    holder.tv_confirm_received.setText("确认收货");
                } else if (type.equals("待确认")) {
                    holder.rl_confirm_received.setVisibility(View.VISIBLE);
                    holder.tv_confirm_received.setText("取消订单");
                } else {
                    holder.rl_confirm_received.setVisibility(View.GONE);
                }

                // Same rule as the diamond button, but a ring's order number goes in the first
                // argument, RingOrderNos.
                holder.tv_confirm_received.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (item.getOrderNo() != null) {
                            if (type.equals("待收货")) {
                                // 确认收货
                                confirmReceived(item.getOrderNo(), "");
                            } else if (type.equals("待确认")) {
                                // 取消订单
                                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                                dialog.setTitle("确定要取消订单嘛?");
                                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cancelOrder(item.getOrderNo(), "");
                                    }
                                });
                                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                });

            }
        }

        /**
         * BaseQuickAdapter creates this holder for each row; the constructor looks up every view
         * once so that convert can set them without searching again.
         */
        public class ViewHolder extends BaseViewHolder {

            TextView tv_order_no;
            TextView tv_order_date;
            TextView tv_order_state;

            RelativeLayout rl_lay_diamonds;
            TextView tv_w_diamond_type; // 裸钻类型
            TextView tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence; // 形状 大小 颜色 净度 切工 抛光 对称 荧光
            TextView tv_d_size; // 尺寸
            TextView tv_certificate; // 证书
            TextView tv_certificate_no; // 证书号
            TextView tv_d_milk_coffee_green; // 奶 咖 绿
            TextView tv_retreat_point; // 退点
            TextView tv_d_price; // 价格

            RelativeLayout rl_lay_color_diamonds;
            TextView tv_c_diamond_type;
            TextView tv_c_d_shape_carat_color_clear_polishing_symmetric_fluorescence; // 形状 大小 颜色 净度 抛光 对称 荧光
            TextView tv_c_d_size; // 尺寸
            TextView tv_certificate_c_d; // 证书
            TextView tv_certificate_no_c_d; // 证书号
            TextView tv_c_d_strength; // 强度
            TextView tv_c_d_splendor; // 光彩
            TextView tv_c_d_equilibrium; // 均衡
            TextView tv_c_d_price; // 价格

            RelativeLayout rl_lay_ring;
            ImageView iv_ring_image; // 图片
            TextView tv_ring_name; // 名称
            TextView tv_barcode; // 条码
            TextView tv_ring_insert; // 镶口
            TextView tv_ring_finger_size; // 手寸
            TextView tv_ring_total_weight; // 总件重
            TextView tv_ring_gold_weight; // 净金重
            TextView tv_ring_auxiliary_stone_number; // 辅石总粒
            TextView tv_ring_auxiliary_stone_weight; // 辅石总重
            TextView tv_ring_price; // 价格
            TextView tv_ring_num_add; // 加号
            EditText et_ring_number; // 数量
            TextView tv_ring_num_reduce; // 减号

            RelativeLayout rl_confirm_received;
            TextView tv_confirm_received; // 确认收货

            /**
             * Every lookup covers all three blocks, whichever one the row will show, because one
             * holder can later be bound to any kind of order.
             */
            ViewHolder(View view) {
                super(view);

                tv_order_no = view.findViewById(R.id.tv_order_no);
                tv_order_date = view.findViewById(R.id.tv_order_date);
                tv_order_state = view.findViewById(R.id.tv_order_state);
                rl_lay_diamonds = view.findViewById(R.id.rl_lay_diamonds);
                tv_w_diamond_type = view.findViewById(R.id.tv_w_diamond_type);
                tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence = view.findViewById(R.id.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence);
                tv_d_size = view.findViewById(R.id.tv_d_size);
                tv_certificate = view.findViewById(R.id.tv_certificate);
                tv_certificate_no = view.findViewById(R.id.tv_certificate_no);
                tv_d_milk_coffee_green = view.findViewById(R.id.tv_d_milk_coffee_green);
                tv_retreat_point = view.findViewById(R.id.tv_retreat_point);
                tv_d_price = view.findViewById(R.id.tv_d_price);
                rl_lay_color_diamonds = view.findViewById(R.id.rl_lay_color_diamonds);
                tv_c_diamond_type = view.findViewById(R.id.tv_c_diamond_type);
                tv_c_d_shape_carat_color_clear_polishing_symmetric_fluorescence = view.findViewById(R.id.tv_c_d_shape_carat_color_clear_polishing_symmetric_fluorescence);
                tv_c_d_size = view.findViewById(R.id.tv_c_d_size);
                tv_certificate_c_d = view.findViewById(R.id.tv_certificate_c_d);
                tv_certificate_no_c_d = view.findViewById(R.id.tv_certificate_no_c_d);
                tv_c_d_strength = view.findViewById(R.id.tv_c_d_strength);
                tv_c_d_splendor = view.findViewById(R.id.tv_c_d_splendor);
                tv_c_d_equilibrium = view.findViewById(R.id.tv_c_d_equilibrium);
                tv_c_d_price = view.findViewById(R.id.tv_c_d_price);
                rl_lay_ring = view.findViewById(R.id.rl_lay_ring);
                iv_ring_image = view.findViewById(R.id.iv_ring_image);
                tv_ring_name = view.findViewById(R.id.tv_ring_name);
                tv_barcode = view.findViewById(R.id.tv_barcode);
                tv_ring_insert = view.findViewById(R.id.tv_ring_insert);
                tv_ring_finger_size = view.findViewById(R.id.tv_ring_finger_size);
                tv_ring_total_weight = view.findViewById(R.id.tv_ring_total_weight);
                tv_ring_gold_weight = view.findViewById(R.id.tv_ring_gold_weight);
                tv_ring_auxiliary_stone_number = view.findViewById(R.id.tv_ring_auxiliary_stone_number);
                tv_ring_auxiliary_stone_weight = view.findViewById(R.id.tv_ring_auxiliary_stone_weight);
                tv_ring_price = view.findViewById(R.id.tv_ring_price);
                tv_ring_num_add = view.findViewById(R.id.tv_ring_num_add);
                et_ring_number = view.findViewById(R.id.et_ring_number);
                tv_ring_num_reduce = view.findViewById(R.id.tv_ring_num_reduce);
                rl_confirm_received = view.findViewById(R.id.rl_confirm_received);
                tv_confirm_received = view.findViewById(R.id.tv_confirm_received);

            }
        }
    }

    /**
     * Builds the fragment with its state filter under the "name" key that initWidget reads back.
     */
    public static MyOrderFragmentZB getInstance(String name) {
        MyOrderFragmentZB fragment = new MyOrderFragmentZB();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取订单列表
     */
    private void getOrderlist(boolean isRe) {
        // The wait dialog is hidden again in every callback path, in onFailure as well as in
        // onResponse.
        showWaitDialog();
        Map<String, String> map = new HashMap<String, String>();
        // Sends the installed app's version code and terminal "3" along with the member's token.
        // The token is read without a null check, so a caller needs a logged-in user, as
        // initWidget and message 5 check.
        map.put("appVersion", APKVersionCodeUtils.getVersionCode(mContext) + "");
        map.put("_Terminal", "3");
        map.put("Token", AccountHelperZB.userInfo.getToken());
        // The server gets a 1-based page of 10 rows, newest OrderDate first, e.g. page 2 holds
        // rows 11 to 20.
        map.put("Page", mNextRequestPage + "");
        map.put("Limit", "10");
        map.put("Order[0].Name", "OrderDate");
        map.put("Order[0].Dir", "desc");

        // The state condition is sent only when a filter is chosen; "0" lists orders in every
        // state.
        if (!type.equals("0")) {
            map.put("Conditions[0].Op", "eq");
            map.put("Conditions[0].Name", "OrderStateName");
            map.put("Conditions[0].Value", type);
        }
        Log.d("aaa", "url---------" + "https://api.example/DiamondBusiness/Diamond/GetMemberOrderInfo/");
        Log.d("aaa", "params---------" + map.keySet());
        // isRe chooses how the result is shown: true, used only by message 5, replaces the list
        // through message 3; false appends through message 4. Failures and list-less replies carry
        // it in arg1 as 0 for true and 1 for false.
        HttpApi.postOkhttp("https://api.example/DiamondBusiness/Diamond/GetMemberOrderInfo/", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure shows a toast; the list stays, and a failed next page can be asked
                // for again.
                hideWaitDialog();
                Message message = new Message();
                message.what = 2;
                message.arg1 = isRe ? 0 : 1;
                dataH.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                hideWaitDialog();
                // Any status other than 200 is reported as a failure. When the JSON parses to
                // null, no message is sent. The list stays unchanged in both cases.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    // The body can be read only once; string() also closes it, which is why only
                    // the other branch calls close.
                    String result = response.body().string();
                    Log.d("aaa", "result---------" + result);
                    // This local type shadows the fragment's filter string for the rest of the
                    // block.
                    Type type = new TypeToken<OrderListBeanZB>() {
                    }.getType();
                    OrderListBeanZB resBean = JsonUtil.createGson().fromJson(result, type);
                    if (resBean != null && resBean.getOrderInfo() != null) {
                        // The page is stored in the shared field before the message is sent, so
                        // the handler finds it there when the message arrives.
                        orderList = resBean.getOrderInfo();
                        if (isRe) {
                            dataH.sendEmptyMessage(3);
                        } else {
                            dataH.sendEmptyMessage(4);
                        }


                    } else if (resBean != null) {
                        Message message = new Message();
                        message.obj = resBean;
                        message.what = 6;
                        message.arg1 = isRe ? 0 : 1;
                        dataH.sendMessage(message);
                    }
                } else {
                    response.close();
                    // Same message as onFailure, built with obtainMessage, so a non-200 status is
                    // handled like a network error.
                    dataH.obtainMessage(2, isRe ? 0 : 1, 0).sendToTarget();
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceived(String RingOrderNos, String DiamondOrderNos) {
        // Confirms one order by number: exactly one of the two number arguments holds the order
        // number and the other is "", depending on whether the row is a ring or a diamond.
        showWaitDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("RingOrderNos", RingOrderNos);
        map.put("DiamondOrderNos", DiamondOrderNos);
        map.put("_Terminal", "3");
        map.put("Token", AccountHelperZB.userInfo.getToken());
        Log.d("aaa", "url---------" + "https://api.example/DiamondBusiness/Diamond/ConfirmArrival/");
        Log.d("aaa", "params----- " + map.keySet());
        HttpApi.postOkhttp("https://api.example/DiamondBusiness/Diamond/ConfirmArrival/", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                // Sent without arg1, which therefore stays 0, so message 2 shows the network error
                // without changing the page counter or load-more.
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String result = response.body().string();
                    Log.d("aaa", "res---------" + result);
                    Type type = new TypeToken<ResCodeBeanZB>() {
                    }.getType();
                    // A parsed reply goes to message 1, which shows the server's message and
                    // reloads page 1 after a success.
                    ResCodeBeanZB resBean = JsonUtil.createGson().fromJson(result, type);
                    if (resBean != null) {
                        Message message = new Message();
                        message.obj = resBean;
                        message.what = 1;
                        dataH.sendMessage(message);
                    }
                } else {
                    // A non-200 status only closes the response; no message is sent, so the user
                    // sees the wait dialog close with no toast.
                    response.close();
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String RingOrderNos, String DiamondOrderNos) {
        // Posts the same request shape as confirmReceived to the cancel endpoint. A result comes
        // back through message 1 and a network failure through message 2 with arg1 0.
        showWaitDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("RingOrderNos", RingOrderNos);
        map.put("DiamondOrderNos", DiamondOrderNos);
        map.put("_Terminal", "3");
        map.put("Token", AccountHelperZB.userInfo.getToken());
        Log.d("aaa", "url---------" + "https://api.example/DiamondBusiness/Diamond/CancelOrder/");
        Log.d("aaa", "params----- " + map.keySet());
        HttpApi.postOkhttp("https://api.example/DiamondBusiness/Diamond/CancelOrder/", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String result = response.body().string();
                    Log.d("aaa", "res---------" + result);
                    Type type = new TypeToken<ResCodeBeanZB>() {
                    }.getType();
                    ResCodeBeanZB resBean = JsonUtil.createGson().fromJson(result, type);
                    if (resBean != null) {
                        Message message = new Message();
                        message.obj = resBean;
                        message.what = 1;
                        dataH.sendMessage(message);
                    }
                } else {
                    // As in confirmReceived, a non-200 status sends no message, so no toast is
                    // shown and the list is not reloaded.
                    response.close();
                }
            }
        });
    }
}
