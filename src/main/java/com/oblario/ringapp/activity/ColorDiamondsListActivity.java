/*
 * Shows a paged search result of colored diamonds for the filters handed over through the static
 * wdcb, in two RecyclerViews whose vertical scrolling is mirrored by touch listeners. The filters,
 * the current page and the sort choice are flattened into indexed form fields and posted to a
 * search endpoint. The OkHttp callback parses the reply into ylList and posts a numbered message
 * to dataH, which on the main thread fills both adapters through setData. Left rows show a stone's
 * specs and an editable add-point and exchange-rate pair from which RMB prices are recomputed;
 * checked rows collect in dopblist, which batch offer turns into three text variants for
 * OfferPriceActivity. Right rows only carry add-to-cart buttons.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.AddCartBean;
import com.oblario.ringapp.base.bean.BaseQueryBean;
import com.oblario.ringapp.base.bean.DiamondBeanZB;
import com.oblario.ringapp.base.bean.DiamondOfferPriceBean;
import com.oblario.ringapp.base.bean.DiamondWhiteConditionBeanZB;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.DiamondUtils;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.oblario.ringapp.view.SelfRemovingOnScrollListener;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ColorDiamondsListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filter snapshot for the next instance, written by show() and read once in initWidget; it is
     * static, so it stays set after the screen closes until the next show() replaces it.
     */
    private static DiamondWhiteConditionBeanZB wdcb;
    /**
     * Rows requested per page; it is sent as Limit, compared with a reply's size to decide whether
     * more pages exist, and used as the spacing of the page markers in both lists.
     */
    private static final int PAGE_SIZE = 25;
    @BindView(R.id.rl_back) RelativeLayout rl_back;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_reset_selection) TextView tv_reset_selection;
    @BindView(R.id.tv_batch_offer) TextView tv_batch_offer;
    @BindView(R.id.tv_conditional_query) TextView tv_conditional_query;
    @BindView(R.id.tv_select_condition) TextView tv_select_condition;
    @BindView(R.id.rl_sale_back) RelativeLayout rl_sale_back;
    @BindView(R.id.iv_up_sale_back) ImageView iv_up_sale_back;
    @BindView(R.id.iv_down_sale_back) ImageView iv_down_sale_back;
    @BindView(R.id.rl_usd_grain) RelativeLayout rl_usd_grain;
    @BindView(R.id.iv_up_usd) ImageView iv_up_usd;
    @BindView(R.id.iv_down_usd) ImageView iv_down_usd;
    @BindView(R.id.rl_carat) RelativeLayout rl_carat;
    @BindView(R.id.iv_up_carat) ImageView iv_up_carat;
    @BindView(R.id.iv_down_carat) ImageView iv_down_carat;
    @BindView(R.id.tv_horizontal_vertical_switch) TextView tv_horizontal_vertical_switch;
    @BindView(R.id.rv_list) RecyclerView mRecyclerView;
    @BindView(R.id.rightRecyclerView) RecyclerView rightRecyclerView;
    /**
     * Right column adapter; it is given the same rows as mAdapter in setData so row N on both
     * sides belongs to the same stone.
     */
    private RightAdapter mAdapter2;
    /**
     * Left column adapter; it owns paging through its load-more listener and holds all editable
     * price fields.
     */
    private PullToRefreshAdapter mAdapter;

    /**
     * Guids of rows the user has expanded; toggled in the left row's click handler and read by
     * both adapters when binding.
     */
    private List<String> clickList;
    /**
     * One offer entry per checked left row, matched to its row by tagId, which is set from the
     * item's guid; the row's text watchers keep the entry's price fields current, and a new sort
     * or the reset button empties it.
     */
    private List<DiamondOfferPriceBean> dopblist;

    /**
     * Fixed two-decimal format used for every price shown or stored, e.g. 0.5 becomes "0.50" and
     * 46800 becomes "46800.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * One-based page number sent as Page; load-more raises it before the request, a failed
     * load-more lowers it again, and any sort change sets it back to 1.
     */
    private int mNextRequestPage = 1;
    /**
     * Rows of the most recent reply; the network callback writes it and the dataH messages 3 and 4
     * read it, so it is the hand-off between the two threads. It is still null when initAdapter
     * runs, so both lists start empty.
     */
    private List<DiamondBeanZB.DataBean> ylList;

    /**
     * Each filter list stays null unless wdcb supplies one; a null list is skipped entirely when
     * the request parameters are built.
     */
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
     * Carat bounds as typed strings; an empty bound adds no Carat condition to the request.
     */
    String s_carat1 = "", s_carat2 = "";
    /**
     * Starting add-point and exchange rate for every row's editable fields, copied from wdcb when
     * non-zero and otherwise left at 0.
     */
    double a_little = 0, exchange_rate = 0;

    /**
     * Entry point for this screen: it starts the activity and stores the filters in the static
     * field the new instance reads.
     */
    public static void show(Context context, DiamondWhiteConditionBeanZB wdcb) {
        context.startActivity(new Intent(context, ColorDiamondsListActivity.class));
        // Assigned after startActivity, yet still in time, because the new activity is created
        // later on the main thread and only then reads wdcb in initWidget.
        ColorDiamondsListActivity.wdcb = wdcb;
    }

    /**
     * Layout that holds the two RecyclerViews and the sort headers bound above.
     */
    @Override protected int getContentView() {
        return R.layout.lay_white_diamonds_search_result_zb;
    }

    /**
     * Sets up the lists, copies the filters out of wdcb and issues the first query; with no wdcb
     * no request is made and both lists stay empty.
     */
    @Override protected void initWidget() {
        super.initWidget();
        tv_title.setText("彩钻查询结果");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dopblist = new ArrayList<>();
        clickList = new ArrayList<>();
        // Must come before setSortText below, because the query's reply ends in setData, which
        // uses both adapters.
        initAdapter();
        if (wdcb != null) {
            if (wdcb.getCondition() != null) {
                tv_select_condition.setText("筛选: " + wdcb.getCondition());
            }
            if (wdcb.getAppearance_shape() != null) {
                appearance_shape = wdcb.getAppearance_shape();
            }
            if (wdcb.getAppearance_color() != null) {
                appearance_color = wdcb.getAppearance_color();
            }
            if (wdcb.getAppearance_purity() != null) {
                appearance_purity = wdcb.getAppearance_purity();
            }
            if (wdcb.getAppearance_cut() != null) {
                appearance_cut = wdcb.getAppearance_cut();
            }
            if (wdcb.getAppearance_polishing() != null) {
                appearance_polishing = wdcb.getAppearance_polishing();
            }
            if (wdcb.getAppearance_symmetric() != null) {
                appearance_symmetric = wdcb.getAppearance_symmetric();
            }
            if (wdcb.getAppearance_fluorescence() != null) {
                appearance_fluorescence = wdcb.getAppearance_fluorescence();
            }
            if (wdcb.getAppearance_milk_color() != null) {
                appearance_milk_color = wdcb.getAppearance_milk_color();
            }
            if (wdcb.getAppearance_coffee_color() != null) {
                appearance_coffee_color = wdcb.getAppearance_coffee_color();
            }
            if (wdcb.getAppearance_green_color() != null) {
                appearance_green_color = wdcb.getAppearance_green_color();
            }
            if (wdcb.getS_carat1() != null) {
                s_carat1 = wdcb.getS_carat1();
            }
            if (wdcb.getS_carat2() != null) {
                s_carat2 = wdcb.getS_carat2();
            }
            if (wdcb.getAdd_a_little() != 0) {
                a_little = wdcb.getAdd_a_little();
            }
            if (wdcb.getExchange_rate() != 0) {
                exchange_rate = wdcb.getExchange_rate();
            }
            // First load with b false: no clearing, and the reply arrives as message 4, so page 1
            // is appended to the empty adapters, sorted by sortId 0, which is Discount ascending.
            setSortText(false);
        }
    }

    /**
     * 1 means portrait and 2 landscape; the switch button flips between them.
     */
    int orientation = 1;
    /**
     * Encodes field and direction together: 0/1 Discount asc/desc, 2/3 PresellUsdPrice asc/desc,
     * 4/5 Carat asc/desc; setSortText maps it to request values.
     */
    int sortId = 0;//当前的排序状态

    @OnClick({
            R.id.rl_back, R.id.rl_sale_back, R.id.rl_usd_grain, R.id.rl_carat, R.id.tv_batch_offer,
            R.id.tv_horizontal_vertical_switch, R.id.tv_reset_selection
    }) @Override public void onClick(View v) {
        // Sort headers, batch offer, orientation switch, reset and back all arrive here through
        // the ButterKnife click binding.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_sale_back:
                // A second tap on the same header flips the direction, and a tap coming from any
                // other sort starts ascending; e.g. sortId 3 then Discount gives 0, then Discount
                // again gives 1.
                if (sortId == 0) {// 当前是升序
                    sortId = 1;
                } else {// 当前是降序
                    sortId = 0;
                }
                // A new sort restarts at the first page, and setSortText(true) makes the reply
                // replace the rows instead of appending them.
                mNextRequestPage = 1;
                setSortText(true);
                break;
            case R.id.rl_usd_grain:
                if (sortId == 2) {// 当前是升序
                    sortId = 3;
                } else {// 当前是降序
                    sortId = 2;
                }
                mNextRequestPage = 1;
                setSortText(true);
                break;
            case R.id.rl_carat:
                if (sortId == 4) {// 当前是升序
                    sortId = 5;
                } else {// 当前是降序
                    sortId = 4;
                }
                mNextRequestPage = 1;
                setSortText(true);
                break;
            case R.id.tv_batch_offer: // 批量报价
                MyAnimationUtils.executeAnimation(tv_batch_offer);
                // Sends every checked row in the order it was checked; with nothing checked the
                // three texts passed on are empty.
                to_offer_price(dopblist);
                break;
            case R.id.tv_horizontal_vertical_switch:
                MyAnimationUtils.executeAnimation(tv_horizontal_vertical_switch);
                // Any other value of orientation falls through both tests and leaves the screen as
                // it is.
                if (orientation == 1) {// 竖向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏显示
                    orientation = 2;
                } else if (orientation == 2) {// 横向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖向屏幕显示
                    orientation = 1;
                }
                break;
            case R.id.tv_reset_selection:
                MyAnimationUtils.executeAnimation(tv_reset_selection);
                // Rebinding after clearing makes every checkbox bind unchecked and every row's
                // add-point and rate fields fall back to a_little and exchange_rate.
                dopblist.clear();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    // 设置排序状态下的文本
    private void setSortText(boolean b) {
        // Resets all six arrow icons to unchecked and then highlights the one that matches sortId,
        // so only one arrow is ever shown as active.
        String order = "";
        String sort = "";

        iv_up_sale_back.setImageResource(R.mipmap.icon_up_uncheck);
        iv_down_sale_back.setImageResource(R.mipmap.icon_down_uncheck);
        iv_up_usd.setImageResource(R.mipmap.icon_up_uncheck);
        iv_down_usd.setImageResource(R.mipmap.icon_down_uncheck);
        iv_up_carat.setImageResource(R.mipmap.icon_up_uncheck);
        iv_down_carat.setImageResource(R.mipmap.icon_down_uncheck);

        // A sortId outside 0 to 5 matches no case and leaves sort and order as empty strings,
        // which are still sent as Order[0] values.
        switch (sortId) {
            case 0:
                iv_up_sale_back.setImageResource(R.mipmap.icon_up_check);
                sort = "Discount";
                order = "asc";
                break;
            case 1:
                iv_down_sale_back.setImageResource(R.mipmap.icon_down_check);
                sort = "Discount";
                order = "desc";
                break;
            case 2:
                iv_up_usd.setImageResource(R.mipmap.icon_up_check);
                sort = "PresellUsdPrice";
                order = "asc";
                break;
            case 3:
                iv_down_usd.setImageResource(R.mipmap.icon_down_check);
                sort = "PresellUsdPrice";
                order = "desc";
                break;
            case 4:
                iv_up_carat.setImageResource(R.mipmap.icon_up_check);
                sort = "Carat";
                order = "asc";
                break;
            case 5:
                iv_down_carat.setImageResource(R.mipmap.icon_down_check);
                sort = "Carat";
                order = "desc";
                break;
        }
        // A new sort empties the checked rows. A load-more page keeps them, so a batch offer
        // covers every row checked since the last sort.
        if (b) {
            dopblist.clear();
        }
        // b becomes the refresh flag: true replaces the lists with the reply, false appends it.
        querydiamond(b, sort, order);
    }

    /**
     * Builds both adapters on the same starting rows and installs the paired touch and scroll
     * listeners that keep the two lists at the same vertical offset.
     */
    private void initAdapter() {
        mAdapter = new PullToRefreshAdapter(ylList);
        // Only the left list drives paging; each load-more step asks for the next page with the
        // current sort and without clearing checked rows.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                mNextRequestPage++;
                setSortText(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);

        mAdapter2 = new RightAdapter(ylList);
        // The right list's load-more callback does nothing; its rows are appended in setData
        // together with the left list's.
        mAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
            }
        }, rightRecyclerView);
        rightRecyclerView.setAdapter(mAdapter2);
        mAdapter2.openLoadAnimation(1);

        // Mirror listener for the right list: whatever it scrolls by, the left list is scrolled by
        // the same dx and dy.
        final RecyclerView.OnScrollListener mScrollListener = new SelfRemovingOnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Copies movement only while the right list is dragging or settling, so scroll
                // callbacks that fire while it is idle are not passed on.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerView.scrollBy(dx, dy);
                }
            }
        };
        // Decides when the right list may attach its mirror listener, so that at most one list
        // drives the other at a time.
        rightRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int mLastY;

            @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                // While the left list is still settling from a fling, this list intercepts the
                // gesture instead of attaching a second mirror listener.
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    return true;
                }
                // only add the scroll listener if the other rv is not scrolling
                // otherwise it messes up the scrolling calculation
                Boolean currentlyScrolling = view.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;

                if (!currentlyScrolling) {
                    // when we touch this one, attach the scroll listener
                    onTouchEvent(view, e);
                }
                // do not intercept the touch, so items can still be clicked
                return false;
            }

            @Override public void onTouchEvent(RecyclerView view, MotionEvent e) {
                int action = e.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Remove before add so repeated downs never register the listener twice;
                    // nothing is attached while the left list is still moving.
                    if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        mLastY = view.getScrollY();
                        view.removeOnScrollListener(mScrollListener);
                        view.addOnScrollListener(mScrollListener);
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    // An up with no change in scroll position since the down, i.e. a tap, detaches
                    // the listener again.
                    if (view.getScrollY() == mLastY) {
                        view.removeOnScrollListener(mScrollListener);
                    }
                }
            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
        // Mirror listener for the left list, driving the right list by the same dx and dy; the
        // touch listener below attaches and detaches it the same way as for the right list.
        final RecyclerView.OnScrollListener mScrollListener2 = new SelfRemovingOnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightRecyclerView.scrollBy(dx, dy);
                }
            }
        };
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int mLastY;

            @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                // While the right list is still settling, the left list intercepts the gesture
                // rather than attaching its own mirror.
                if (rightRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    return true;
                }
                // only add the scroll listener if the other rv is not scrolling
                // otherwise it messes up the scrolling calculation
                Boolean currentlyScrolling = view.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;

                if (!currentlyScrolling) {
                    // when we touch this one, attach the scroll listener
                    onTouchEvent(view, e);
                }
                // do not intercept the touch, so items can still be clicked
                return false;
            }

            @Override public void onTouchEvent(RecyclerView view, MotionEvent e) {
                int action = e.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Attached only when the right list is idle, so the two mirrors never run at
                    // once and feed each other.
                    if (rightRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        mLastY = view.getScrollY();
                        view.removeOnScrollListener(mScrollListener2);
                        view.addOnScrollListener(mScrollListener2);
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    if (view.getScrollY() == mLastY) {
                        view.removeOnScrollListener(mScrollListener2);
                    }
                }
            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
    }

    /**
     * Puts one page into both adapters and sets the load-more footer state from the page's size.
     */
    private void setData(boolean isRefresh, List data) {
        // Load-more is switched back on each time, so paging stays open after a page has been
        // loaded.
        mAdapter.setEnableLoadMore(true);
        mAdapter2.setEnableLoadMore(true);

        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            // The right adapter gets a copy so the two adapters never share one list object; since
            // setNewData keeps the list it is given, a shared list would receive every later page
            // twice through the two addData calls.
            mAdapter2.setNewData(new ArrayList<>(data));
        } else {
            // An empty page in append mode adds nothing; the footer state is still set below.
            if (size > 0) {
                mAdapter.addData(data);
                mAdapter2.addData(data);
            }
        }
        // A page shorter than PAGE_SIZE ends paging, and both branches then pass false; e.g. 10
        // rows on refresh or 7 on load-more both end, while exactly 25 calls loadMoreComplete so
        // the next scroll to the bottom asks for another page.
        if (size < PAGE_SIZE && isRefresh) {
            mAdapter.loadMoreEnd(false);
            mAdapter2.loadMoreEnd(false);
        } else {
            if (size < PAGE_SIZE) {
                mAdapter.loadMoreEnd(isRefresh);
                mAdapter2.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter2.loadMoreComplete();
            }
        }
    }

    /**
     * 彩钻查询钻石
     *
     * @param isRe 是否是刷新动作
     * @param sort 排序字段
     * @param order 排序by
     */
    private void querydiamond(final boolean isRe, String sort, String order) {
        // Builds the filter, sort and paging fields, posts them, and leaves the result in ylList
        // for dataH to apply on the main thread.
        showWaitDialog();
        Log.d("aaa", "s_carat1-------" + s_carat1);
        Log.d("aaa", "s_carat2-------" + s_carat2);
        Log.d("aaa", "s_shape-------" + appearance_shape);
        Log.d("aaa", "s_color-------" + appearance_color);
        Log.d("aaa", "s_purity-------" + appearance_purity);
        Log.d("aaa", "s_cut-------" + appearance_cut);
        Log.d("aaa", "s_polishing-------" + appearance_polishing);
        Log.d("aaa", "s_symmetric-------" + appearance_symmetric);
        Log.d("aaa", "s_fluorescence-------" + appearance_fluorescence);
        Log.d("aaa", "s_milk_color-------" + appearance_milk_color);
        Log.d("aaa", "s_coffee_color-------" + appearance_coffee_color);
        Log.d("aaa", "s_green_color-------" + appearance_green_color);

        // Copied into a final local so the anonymous callback below can read it.
        final boolean isRefresh = isRe;
        Map<String, String> params = new HashMap<>();
        final String url = "https://api.example/DiamondBusiness/Diamond/Index/";

        Log.d("aaa", "url---------" + url);

        // Only one sort key is ever sent, as Order[0].Name and Order[0].Dir.
        List<BaseQueryBean.OrderBean> orderBeanList = new ArrayList<>();
        BaseQueryBean.OrderBean orderBean1 = new BaseQueryBean.OrderBean();
        orderBean1.setName(sort);
        orderBean1.setDir(order);

        orderBeanList.add(orderBean1);

        List<BaseQueryBean.ConditionsBean> conditionsBeanList = new ArrayList<>();

        // The two Carat conditions give a half-open range: with s_carat1 "0.5" and s_carat2 "1"
        // the request asks for 0.5 <= Carat < 1.
        List<String> value1 = new ArrayList<>();
        value1.add(s_carat1);
        BaseQueryBean.ConditionsBean conditionsBean1 = new BaseQueryBean.ConditionsBean();
        conditionsBean1.setName("Carat");
        conditionsBean1.setValue(value1);
        conditionsBean1.setOp("ge");

        List<String> value2 = new ArrayList<>();
        value2.add(s_carat2);
        BaseQueryBean.ConditionsBean conditionsBean2 = new BaseQueryBean.ConditionsBean();
        conditionsBean2.setName("Carat");
        conditionsBean2.setValue(value2);
        conditionsBean2.setOp("lt");

        BaseQueryBean.ConditionsBean conditionsBean3 = new BaseQueryBean.ConditionsBean();
        conditionsBean3.setName("Shape");
        // Shape is the one filter whose values are converted by DiamondUtils before sending; every
        // other list is sent as stored.
        conditionsBean3.setValue(DiamondUtils.getShapeEnameList(appearance_shape));
        conditionsBean3.setOp("in");

        BaseQueryBean.ConditionsBean conditionsBean4 = new BaseQueryBean.ConditionsBean();
        conditionsBean4.setName("Color");
        conditionsBean4.setValue(appearance_color);
        conditionsBean4.setOp("in");

        BaseQueryBean.ConditionsBean conditionsBean5 = new BaseQueryBean.ConditionsBean();
        conditionsBean5.setName("Clarity");
        conditionsBean5.setValue(appearance_purity);
        conditionsBean5.setOp("in");

        BaseQueryBean.ConditionsBean conditionsBean6 = new BaseQueryBean.ConditionsBean();
        conditionsBean6.setName("Cut");
        conditionsBean6.setValue(appearance_cut);
        conditionsBean6.setOp("in");

        BaseQueryBean.ConditionsBean conditionsBean7 = new BaseQueryBean.ConditionsBean();
        conditionsBean7.setName("Polish");
        conditionsBean7.setValue(appearance_polishing);
        conditionsBean7.setOp("in");

        BaseQueryBean.ConditionsBean conditionsBean8 = new BaseQueryBean.ConditionsBean();
        conditionsBean8.setName("Symmetry");
        conditionsBean8.setValue(appearance_symmetric);
        conditionsBean8.setOp("in");

        BaseQueryBean.ConditionsBean conditionsBean9 = new BaseQueryBean.ConditionsBean();
        conditionsBean9.setName("Fluo");
        conditionsBean9.setValue(appearance_fluorescence);
        conditionsBean9.setOp("in");

        BaseQueryBean.ConditionsBean conditionsBean10 = new BaseQueryBean.ConditionsBean();
        conditionsBean10.setName("Milky");
        conditionsBean10.setValue(appearance_milk_color);
        conditionsBean10.setOp("in");

        BaseQueryBean.ConditionsBean conditionsBean11 = new BaseQueryBean.ConditionsBean();
        conditionsBean11.setName("Colsh");
        conditionsBean11.setValue(appearance_coffee_color);
        conditionsBean11.setOp("in");

        BaseQueryBean.ConditionsBean conditionsBean12 = new BaseQueryBean.ConditionsBean();
        conditionsBean12.setName("Green");
        conditionsBean12.setValue(appearance_green_color);
        conditionsBean12.setOp("in");

        conditionsBeanList.add(conditionsBean1);
        conditionsBeanList.add(conditionsBean2);
        conditionsBeanList.add(conditionsBean3);
        conditionsBeanList.add(conditionsBean4);
        conditionsBeanList.add(conditionsBean5);
        conditionsBeanList.add(conditionsBean6);
        conditionsBeanList.add(conditionsBean7);
        conditionsBeanList.add(conditionsBean8);
        conditionsBeanList.add(conditionsBean9);
        conditionsBeanList.add(conditionsBean10);
        conditionsBeanList.add(conditionsBean11);
        conditionsBeanList.add(conditionsBean12);

        // Token comes from the logged-in user held by AccountHelperZB; Page and Limit carry the
        // paging and _Terminal is a fixed value.
        params.put("Token", AccountHelperZB.userInfo.getToken());
        params.put("Page", "" + mNextRequestPage);
        params.put("Limit", "" + PAGE_SIZE);
        params.put("_Terminal", "3");
        // Order entries whose name or direction is null are left out of the form.
        for (int i = 0; i < orderBeanList.size(); i++) {
            if (orderBeanList.get(i) != null) {
                if (orderBeanList.get(i).getName() != null) {
                    params.put("Order[" + i + "].Name", orderBeanList.get(i).getName());
                }
                if (orderBeanList.get(i).getDir() != null) {
                    params.put("Order[" + i + "].Dir", orderBeanList.get(i).getDir());
                }
            }
        }
        // 只有带有效值的条件才占用一个序号
        int k = 0;
        // A condition whose list is null, or holds only null or empty values, is skipped without
        // using an index; e.g. with both carat bounds empty, Shape becomes Conditions[0] and Color
        // Conditions[1].
        for (int j = 0; j < conditionsBeanList.size(); j++) {
            if (conditionsBeanList.get(j).getValue() != null) {
                boolean add = false;
                // The value index keeps the value's place in the original list, so ["", "G"] is
                // sent as Value[1] only, and Name and Op are rewritten once for each non-empty
                // value.
                for (int i2 = 0; i2 < conditionsBeanList.get(j).getValue().size(); i2++) {
                    if (conditionsBeanList.get(j).getValue().get(i2) != null
                            && conditionsBeanList.get(j).getValue().get(i2).length() > 0) {
                        params.put("Conditions[" + k + "].Name",
                                conditionsBeanList.get(j).getName());

                        params.put("Conditions[" + k + "].Value[" + i2 + "]",
                                conditionsBeanList.get(j).getValue().get(i2));

                        params.put("Conditions[" + k + "].Op", conditionsBeanList.get(j).getOp());

                        add = true;
                    }
                }
                if (add) k++;
            }
        }

        // Only the logged copy drops Token; the request itself still carries it.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("Token");
        Log.d("aaa", "params----- " + logParams.toString());
        HttpApi.postOkhttp(url, params, new Callback() {
            // arg1 marks a failed load-more with 1 and a failed refresh with 0, so dataH can undo
            // the page increment only in the load-more case.
            @Override public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.obtainMessage(2, isRefresh ? 0 : 1, 0).sendToTarget();
            }

            // Runs on an OkHttp worker thread, so it only writes ylList and posts a message; the
            // adapters are touched in dataH.
            @Override public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.d("aaa", "res---------" + res);
                        // A reply without data sets ylList to null, which dataH reports with the
                        // no-data toast.
                        Type type = (Type) new TypeToken<DiamondBeanZB>() {}.getType();
                        DiamondBeanZB diamondBean = JsonUtil.createGson().fromJson(res, type);
                        if (diamondBean != null && diamondBean.getData() != null) {
                            ylList = diamondBean.getData();
                        } else {
                            ylList = null;
                        }
                        // Message 3 replaces both lists, message 4 appends to them.
                        if (isRefresh) {
                            dataH.sendEmptyMessage(3);
                        } else {
                            dataH.sendEmptyMessage(4);
                        }
                    } else {
                        // A non-200 reply is closed and posts nothing, so the lists keep their
                        // current rows and the page number stays where load-more left it.
                        response.body().close();
                    }
                }
            }
        });
    }

    // 批量报价
    private void to_offer_price(List<DiamondOfferPriceBean> list) {
        // Builds three text variants over the same rows: allresult with the report number,
        // whatsappResult without it, and wechatResult with the budget sale-back value added before
        // the price.
        StringBuffer allresult = new StringBuffer();
        StringBuffer whatsappResult = new StringBuffer();
        StringBuffer wechatResult = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            DiamondOfferPriceBean dopb = list.get(i);
            // Rows whose shape label equals this literal list the shape first and include the cut;
            // all other shapes start with the carat, put the shape after clarity and leave out the
            // cut.
            if ("圆形".equals(dopb.getShape())) {
                allresult.append(dopb.getShape() + " ");
                allresult.append(dopb.getCarat() + "ct ");
                allresult.append(dopb.getColor() + " ");
                allresult.append(dopb.getClarity() + " ");
                allresult.append(dopb.getCut() + " ");
                allresult.append(dopb.getPolish() + " ");
                allresult.append(dopb.getSymmetry() + " ");
                allresult.append(dopb.getFluo() + " ");
                allresult.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                allresult.append(dopb.getLab() + " ");
                allresult.append(dopb.getReportNo() + " " + "\n" + "\n");

                // Same fields as allresult for this shape, but it stops at the lab and leaves out
                // the report number.
                whatsappResult.append(dopb.getShape() + " ");
                whatsappResult.append(dopb.getCarat() + "ct ");
                whatsappResult.append(dopb.getColor() + " ");
                whatsappResult.append(dopb.getClarity() + " ");
                whatsappResult.append(dopb.getCut() + " ");
                whatsappResult.append(dopb.getPolish() + " ");
                whatsappResult.append(dopb.getSymmetry() + " ");
                whatsappResult.append(dopb.getFluo() + " ");
                whatsappResult.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                whatsappResult.append(dopb.getLab() + " " + "\n" + "\n");

                // Adds the advance sale-back value between fluorescence and the RMB price;
                // otherwise it matches allresult.
                wechatResult.append(dopb.getShape() + " ");
                wechatResult.append(dopb.getCarat() + "ct ");
                wechatResult.append(dopb.getColor() + " ");
                wechatResult.append(dopb.getClarity() + " ");
                wechatResult.append(dopb.getCut() + " ");
                wechatResult.append(dopb.getPolish() + " ");
                wechatResult.append(dopb.getSymmetry() + " ");
                wechatResult.append(dopb.getFluo() + " ");
                wechatResult.append(dopb.getAdvance_sale_back() + " ");
                wechatResult.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                wechatResult.append(dopb.getLab() + " ");
                wechatResult.append(dopb.getReportNo() + " " + "\n" + "\n");
            } else {
                // Non-matching shapes: carat first, shape after clarity, no cut, across all three
                // variants.
                allresult.append(dopb.getCarat() + "ct ");
                allresult.append(dopb.getColor() + " ");
                allresult.append(dopb.getClarity() + " ");
                allresult.append(dopb.getShape() + " ");
                allresult.append(dopb.getPolish() + " ");
                allresult.append(dopb.getSymmetry() + " ");
                allresult.append(dopb.getFluo() + " ");
                allresult.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                allresult.append(dopb.getLab() + " ");
                allresult.append(dopb.getReportNo() + " " + "\n" + "\n");

                whatsappResult.append(dopb.getCarat() + "ct ");
                whatsappResult.append(dopb.getColor() + " ");
                whatsappResult.append(dopb.getClarity() + " ");
                whatsappResult.append(dopb.getShape() + " ");
                whatsappResult.append(dopb.getPolish() + " ");
                whatsappResult.append(dopb.getSymmetry() + " ");
                whatsappResult.append(dopb.getFluo() + " ");
                whatsappResult.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                whatsappResult.append(dopb.getLab() + " " + "\n" + "\n");

                wechatResult.append(dopb.getCarat() + "ct ");
                wechatResult.append(dopb.getColor() + " ");
                wechatResult.append(dopb.getClarity() + " ");
                wechatResult.append(dopb.getShape() + " ");
                wechatResult.append(dopb.getPolish() + " ");
                wechatResult.append(dopb.getSymmetry() + " ");
                wechatResult.append(dopb.getFluo() + " ");
                wechatResult.append(dopb.getAdvance_sale_back() + " ");
                wechatResult.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                wechatResult.append(dopb.getLab() + " ");
                wechatResult.append(dopb.getReportNo() + " " + "\n" + "\n");
            }
        }
        // Each row ends with a blank line, so for two rows every text holds two blocks separated
        // by an empty line.
        OfferPriceActivity.show(this, allresult.toString(), whatsappResult.toString(),
                wechatResult.toString());
    }

    // 判断当前这条钻石数据是否在对应集合中
    private boolean cbIsChecked(String tagid) {
        // Linear search of the checked entries by tag id; it decides which checkbox is ticked when
        // a row is bound.
        if (dopblist != null && dopblist.size() > 0) {
            for (int j = 0; j < dopblist.size(); j++) {
                if (dopblist.get(j) != null) {
                    if (dopblist.get(j).getTagId().equals(tagid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // 判断当前点击的是哪一个
    private boolean isClick(String tagid) {
        // Linear search of the expanded guids; both adapters call it while binding to choose a
        // row's layout.
        if (clickList != null && clickList.size() > 0) {
            for (int j = 0; j < clickList.size(); j++) {
                if (clickList.get(j) != null) {
                    if (clickList.get(j).equals(tagid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 购物车添加
     */
    private void addCart(String reportno) {
        // Posts one report number to the cart endpoint and shows the server's message through
        // dataH.
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        // 1.生成URL地址
        String url = "https://api.example/DiamondBusiness/Diamond/CreateDiamondCart/";

        // The report number alone identifies the stone to add; rows with no report number never
        // reach this method.
        params.put("ReportNo", reportno);
        params.put("_Terminal", "3");
        params.put("Token", AccountHelperZB.userInfo.getToken());

        // MemberGuid is sent only when the user object and its guid are both present.
        if (AccountHelperZB.userInfo != null
                && AccountHelperZB.userInfo.getUser() != null
                && AccountHelperZB.userInfo.getUser().getGuid() != null) {
            params.put("MemberGuid", AccountHelperZB.userInfo.getUser().getGuid());
        }

        Log.d("aaa", "url---------" + url);
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("Token");
        Log.d("aaa", "params----- " + logParams.toString());
        HttpApi.postOkhttp(url, params, new Callback() {
            // A new Message has arg1 0, so the shared failure case shows the network error without
            // touching paging.
            @Override public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    // Only a 200 reply is parsed; its bean is handed to message 1 on the main
                    // thread.
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.d("aaa", "res---------" + res);
                        Type type = (Type) new TypeToken<AddCartBean>() {}.getType();
                        AddCartBean acb = JsonUtil.createGson().fromJson(res, type);
                        if (acb != null) {
                            Message msg = new Message();
                            msg.obj = acb;
                            msg.what = 1;
                            dataH.sendMessage(msg);
                        }
                    } else {
                        response.body().close();
                    }
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Shows the server's message when there is one; the code value is read but
                    // does not change what is shown.
                    AddCartBean addCartBean = (AddCartBean) msg.obj;
                    addCartBean.getCode();
                    if (addCartBean.getMsg() != null) {
                        SimplexToast.show(ColorDiamondsListActivity.this, addCartBean.getMsg());
                    }

                    break;
                case 2:
                    Toast.makeText(ColorDiamondsListActivity.this, "网络错误", Toast.LENGTH_SHORT)
                            .show();
                    // Only a failed load-more is rolled back; e.g. a failed request for page 3
                    // sets the page back to 2, so the retry asks for page 3 again.
                    if (msg.arg1 == 1 && mNextRequestPage > 1) {
                        mNextRequestPage--;
                        mAdapter.loadMoreFail();
                        mAdapter2.loadMoreFail();
                    }
                    break;
                case 3:
                    // Message 3 replaces both lists only when the reply has rows; an empty reply
                    // keeps the old rows on screen and shows the no-data toast.
                    if (ylList != null && ylList.size() > 0) {
                        setData(true, ylList);
                    } else {
                        Toast.makeText(ColorDiamondsListActivity.this, "没有数据", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                case 4:
                    // Message 4 appends the page only when it has rows; an empty page shows the
                    // no-data toast and setData is not called.
                    if (ylList != null && ylList.size() > 0) {
                        setData(false, ylList);
                    } else {
                        Toast.makeText(ColorDiamondsListActivity.this, "没有数据", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                case 5:
                    // Resets paging so the next query asks for page 1 again.
                    mNextRequestPage = 1;
                    break;
            }
        }
    };

    /**
     * 左边适配器
     */
    private class PullToRefreshAdapter extends
            BaseQuickAdapter<DiamondBeanZB.DataBean, PullToRefreshAdapter.ViewHolder> {

        /**
         * Left list: one stone per row with specs, a collapsible details area with three tabs, and
         * the editable pricing fields.
         */
        public PullToRefreshAdapter(List<DiamondBeanZB.DataBean> data) {
            super(R.layout.lay_item_diamonds_list_old_zb, data);
        }

        @Override public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override protected void convert(final ViewHolder holder, final DiamondBeanZB.DataBean item) {
            // Every bind starts collapsed, because holders are reused; the expansion check further
            // down reopens the row if its guid is in clickList.
            holder.item_tv_d_line.setVisibility(View.GONE);// 中间那条线
            holder.rl_lay_d_more_info.setVisibility(View.GONE);// 详情布局
            if (item != null) {
                // Numeric fields arrive as strings and are parsed with 0 as fallback, so a missing
                // or unparsable value shows as 0.0.
                double sale_back = 0;
                if(item.getDiscount() != null){
                    sale_back = ConvertUtil.convertToDouble(item.getDiscount(),0);
                }
                holder.item_tv_sale_back.setText("" + sale_back);
                holder.item_tv_sale_back2.setText("退        点: " + sale_back);

                double usd_grain = 0;
                if (item.getPresellUsdPrice() != null) {
                    usd_grain = ConvertUtil.convertToDouble(item.getPresellUsdPrice(),0);
                }
                holder.item_tv_usd_grain.setText("" + decimalFormat.format(usd_grain));
                holder.item_tv_usd_grain2.setText("USD/粒: " + decimalFormat.format(usd_grain));

                if (item.getMilky() != null) {
                    holder.item_tv_milk_color.setText(item.getMilky());
                }

                if (item.getColsh() != null) {
                    holder.item_tv_coffee_color.setText(item.getColsh());
                }

                if (item.getGreen() != null) {
                    holder.item_tv_green_color.setText(item.getGreen());
                }

                if (item.getShape() != null) {
                    holder.item_tv_d_shape.setText(DiamondUtils.getShape_Cname(item.getShape()));
                }

                double carat = 0;
                if (item.getCarat() != null) {
                    carat = ConvertUtil.convertToDouble(item.getCarat(),0);
                }
                holder.item_tv_carat.setText("" + carat);
                holder.item_tv_carat2.setText("克        拉: " + carat);
                holder.item_tv_carat3.setText("克        拉: " + carat);
                // Price per carat is the stone price divided by its weight, e.g. 3000 USD at 1.5
                // ct shows "USD/Ct: 2000.00".
                holder.item_tv_usd_ct.setText("USD/Ct: " + decimalFormat.format(usd_grain / carat));

                if (item.getColor() != null) {
                    holder.item_tv_d_color.setText(item.getColor());
                }

                if (item.getClarity() != null) {
                    holder.item_tv_d_purity.setText(item.getClarity());
                }

                if (item.getCut() != null) {
                    holder.item_tv_d_cut.setText(item.getCut().toString());
                }

                if (item.getPolish() != null) {
                    holder.item_tv_d_polishing.setText(item.getPolish());
                }

                if (item.getSymmetry() != null) {
                    holder.item_tv_d_symmetric.setText(item.getSymmetry());
                }

                if (item.getFluo() != null) {
                    holder.item_tv_d_fluo.setText(item.getFluo());
                }

                String certificate_type = "";
                if (item.getLab() != null) {
                    certificate_type = item.getLab();
                }
                holder.item_tv_certificate_type.setText(certificate_type);
                holder.item_tv_certificate_type2.setText("证    书: " + certificate_type);

                // The certificate link is built from the lab and report number, and stays empty
                // when the row has no report number.
                String s_url = "";
                if (item.getReportNo() != null) {
                    holder.item_tv_certificate_no.setText(item.getReportNo());
                    s_url = "http://www.checkdiamond.com/" + certificate_type
                            + "/" + item.getReportNo() + ".html";
                }

                if (item.getLastMinute() != null) {
                    holder.item_tv_update_time.setText(item.getLastMinute() + "分钟前");
                }

                double international_price = 0;
                if (item.getOnlineprice() != null) {
                    international_price = ConvertUtil.convertToDouble(item.getOnlineprice(),0);
                }
                holder.item_tv_international_price.setText("国际报价: "
                        + decimalFormat.format(international_price));
                holder.item_tv_international_price2.setText("国际报价: "
                        + decimalFormat.format(international_price));

                if (item.getMeasurement() != null) {
                    holder.item_tv_d_size.setText("尺    寸: " + item.getMeasurement());
                }
                if (item.getStoneId() != null) {
                    holder.item_tv_d_original_no.setText("原货号: " + item.getStoneId());
                }

                // Holders are reused, so the previous item's watchers are taken off before any
                // setText below; otherwise filling in this row would run the old watchers and
                // write into another stone's dopblist entry.
                if (holder.item_et_spot.getTag() instanceof TextWatcher) {
                    holder.item_et_spot.removeTextChangedListener(
                            (TextWatcher) holder.item_et_spot.getTag());
                }
                if (holder.item_et_exchange_rate.getTag() instanceof TextWatcher) {
                    holder.item_et_exchange_rate.removeTextChangedListener(
                            (TextWatcher) holder.item_et_exchange_rate.getTag());
                }

                // A checked row gets its stored add-point, rate and prices back from its dopblist
                // entry and the loop stops there; entries for other stones on the way write the
                // default values instead.
                if (dopblist != null && dopblist.size() > 0) {
                    for (int i = 0; i < dopblist.size(); i++) {
                        if (dopblist.get(i) != null
                                && dopblist.get(i).getTagId().equals(item.getGuid())) {
                            holder.item_et_spot.setText(dopblist.get(i).getSale_add_spot());
                            holder.item_et_exchange_rate.setText(
                                    dopblist.get(i).getExchange_rate());
                            holder.item_tv_advance_sale_back.setText(
                                    "预算退点: " + dopblist.get(i).getAdvance_sale_back());
                            holder.item_tv_rmb_ct.setText("RMB/Ct: " + dopblist.get(i).getRmb_ct());
                            holder.item_tv_rmb_grain.setText(
                                    "RMB/粒: " + dopblist.get(i).getRmb_grain());
                            break;
                        } else {
                            // Defaults use the filter's add-point and rate: sale_back -30,
                            // a_little 2, price 10000, rate 6.5 and 1.5 ct give 72/100 x 10000 x
                            // 6.5 = 46800.00 per ct and 70200.00 per stone.
                            holder.item_et_spot.setText("" + a_little);
                            holder.item_tv_advance_sale_back.setText(
                                    "预算退点: " + decimalFormat.format(sale_back + a_little));
                            holder.item_et_exchange_rate.setText("" + exchange_rate);
                            holder.item_tv_rmb_ct.setText("RMB/Ct: " + decimalFormat.format(
                                    (100 + sale_back + a_little)
                                            * international_price / 100
                                            * exchange_rate));
                            holder.item_tv_rmb_grain.setText(
                                    "RMB/粒: " + decimalFormat.format(
                                            (100 + sale_back + a_little)
                                                    * international_price / 100
                                                    * exchange_rate
                                                    * carat));
                        }
                    }
                } else {
                    holder.item_et_spot.setText("" + a_little);
                    holder.item_tv_advance_sale_back.setText(
                            "预算退点: " + decimalFormat.format(sale_back + a_little));
                    holder.item_et_exchange_rate.setText("" + exchange_rate);
                    holder.item_tv_rmb_ct.setText("RMB/Ct: " + decimalFormat.format(
                            (100 + sale_back + a_little)
                                    * international_price / 100
                                    * exchange_rate));
                    holder.item_tv_rmb_grain.setText(
                            "RMB/粒: " + decimalFormat.format(
                                    (100 + sale_back + a_little)
                                            * international_price / 100
                                            * exchange_rate
                                            * carat));
                }

                // Final copies of this row's values for the watchers and click handler, which run
                // long after this bind returns.
                final double f_international_price = international_price;
                final double f_carat = carat;
                final double f_sale_back = sale_back;
                // Recomputes this row's prices when the add-point changes, reading the current
                // exchange rate from the other field.
                TextWatcher textWatcher1 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String sale_add_spot = s.toString();
                        double sale_add_s = 0;
                        // Text that is not numeric, such as "" or "-" while typing, counts as 0
                        // for the add-point.
                        if (StringUtils.isNumeric(sale_add_spot)) {
                            sale_add_s = ConvertUtil.convertToDouble(sale_add_spot,0);
                        }

                        holder.item_tv_advance_sale_back.setText(
                                "预算退点: " + decimalFormat.format(f_sale_back + sale_add_s));

                        String exchange_rate1 = holder.item_et_exchange_rate.getText()
                                .toString()
                                .trim();
                        double exchange_rate2 = 0;
                        if (StringUtils.isNumeric(exchange_rate1)) {
                            exchange_rate2 = ConvertUtil.convertToDouble(exchange_rate1,0);
                        }
                        // Same formula as the defaults, with the typed add-point and rate; e.g.
                        // add-point 3 with sale_back -30 gives 73/100 of the price, times the
                        // rate.
                        double rate_ct = f_international_price * (
                                100 + f_sale_back + sale_add_s) / 100 * exchange_rate2;

                        holder.item_tv_rmb_ct.setText("RMB/Ct: " + decimalFormat.format(rate_ct));
                        holder.item_tv_rmb_grain.setText(
                                "RMB/粒: " + decimalFormat.format(f_carat * rate_ct));

                        // Only a checked row has an entry to update; an unchecked row's edits live
                        // only in its fields until it is checked.
                        for (int i = 0; i < dopblist.size(); i++) {
                            if (dopblist.get(i).getTagId().equals(item.getGuid())) {
                                dopblist.get(i)
                                        .setRmb_grain(decimalFormat.format(f_carat * rate_ct));
                                dopblist.get(i)
                                        .setAdvance_sale_back(
                                                "" + (f_sale_back + sale_add_s));
                                dopblist.get(i).setSale_add_spot("" + sale_add_s);
                                dopblist.get(i).setRmb_ct(decimalFormat.format(rate_ct));
                            }
                        }
                    }
                };

                holder.item_et_spot.addTextChangedListener(textWatcher1);
                // The tag keeps the watcher so the next bind of this holder can remove it.
                holder.item_et_spot.setTag(textWatcher1);

                // Recomputes prices when the exchange rate changes, reading the current add-point
                // from the other field.
                TextWatcher textWatcher2 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String exchange_rate1 = s.toString();
                        double exchange_rate2 = 0;
                        if (StringUtils.isNumeric(exchange_rate1)) {
                            exchange_rate2 = ConvertUtil.convertToDouble(exchange_rate1,0);
                        }

                        String sale_add_spot = holder.item_et_spot.getText().toString().trim();
                        double sale_add_s = 0;
                        if (StringUtils.isNumeric(sale_add_spot)) {
                            sale_add_s = ConvertUtil.convertToDouble(sale_add_spot,0);
                        }

                        double rate_ct = f_international_price * (
                                100 + f_sale_back + sale_add_s) / 100 * exchange_rate2;
                        holder.item_tv_rmb_ct.setText("RMB/Ct: " + decimalFormat.format(rate_ct));
                        holder.item_tv_rmb_grain.setText(
                                "RMB/粒: " + decimalFormat.format(f_carat * rate_ct));

                        for (int i = 0; i < dopblist.size(); i++) {
                            if (dopblist.get(i).getTagId().equals(item.getGuid())) {
                                dopblist.get(i)
                                        .setRmb_grain(decimalFormat.format(f_carat * rate_ct));
                                dopblist.get(i)
                                        .setAdvance_sale_back("" + (f_sale_back + sale_add_s));
                                // Stores the parsed rate, while the add-point watcher stores the
                                // add-point; together they keep both inputs of a checked entry
                                // current.
                                dopblist.get(i).setExchange_rate("" + exchange_rate2);
                                dopblist.get(i).setRmb_ct(decimalFormat.format(rate_ct));
                            }
                        }
                    }
                };
                holder.item_et_exchange_rate.addTextChangedListener(textWatcher2);
                holder.item_et_exchange_rate.setTag(textWatcher2);

                // Restores the expanded look for guids in clickList, since the state lives in that
                // list and not in the reused holder.
                if (isClick(item.getGuid())) {
                    holder.item_tv_d_line.setVisibility(View.VISIBLE);
                    holder.rl_lay_d_more_info.setVisibility(View.VISIBLE);
                    holder.item_ll_lay_d.setBackgroundColor(
                            getResources().getColor(R.color.main_background));
                } else {
                    holder.item_tv_d_line.setVisibility(View.GONE);
                    holder.rl_lay_d_more_info.setVisibility(View.GONE);
                    holder.item_ll_lay_d.setBackgroundColor(0);
                }

                // Final copy of the certificate link for the click handler.
                final String finalS_url = s_url;
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // Toggles expansion and records it in clickList; the right adapter is
                            // refreshed so its rows switch layout to match.
                            case R.id.item_ll_lay_d:
                                // 此处也可以判断中间那条线
                                if (isClick(item.getGuid())) {
                                    holder.item_tv_d_line.setVisibility(View.GONE);
                                    holder.rl_lay_d_more_info.setVisibility(View.GONE);
                                    holder.item_ll_lay_d.setBackgroundColor(0);
                                    clickList.remove(item.getGuid());
                                    mAdapter2.notifyDataSetChanged();
                                } else {
                                    holder.item_tv_d_line.setVisibility(View.VISIBLE);
                                    holder.rl_lay_d_more_info.setVisibility(View.VISIBLE);
                                    holder.item_ll_lay_d.setBackgroundColor(
                                            getResources().getColor(R.color.main_background));
                                    clickList.add(item.getGuid());
                                    mAdapter2.notifyDataSetChanged();
                                }
                                break;
                            // The three tabs each show their own panel, hide the other two, and
                            // show the underline views of the two tabs not chosen.
                            case R.id.item_tv_offer_info:
                                holder.item_tv_offer_info_line_b.setVisibility(View.GONE);
                                holder.item_tv_cost_info_line_b.setVisibility(View.VISIBLE);
                                holder.item_tv_basic_info_b.setVisibility(View.VISIBLE);
                                holder.item_rl_offer_info_lay.setVisibility(View.VISIBLE);
                                holder.item_rl_cost_info_lay.setVisibility(View.GONE);
                                holder.item_rl_basic_info_lay.setVisibility(View.GONE);

                                break;
                            case R.id.item_tv_cost_info:
                                holder.item_tv_offer_info_line_b.setVisibility(View.VISIBLE);
                                holder.item_tv_cost_info_line_b.setVisibility(View.GONE);
                                holder.item_tv_basic_info_b.setVisibility(View.VISIBLE);
                                holder.item_rl_offer_info_lay.setVisibility(View.GONE);
                                holder.item_rl_cost_info_lay.setVisibility(View.VISIBLE);
                                holder.item_rl_basic_info_lay.setVisibility(View.GONE);
                                break;
                            case R.id.item_tv_basic_info:
                                holder.item_tv_offer_info_line_b.setVisibility(View.VISIBLE);
                                holder.item_tv_cost_info_line_b.setVisibility(View.VISIBLE);
                                holder.item_tv_basic_info_b.setVisibility(View.GONE);
                                holder.item_rl_offer_info_lay.setVisibility(View.GONE);
                                holder.item_rl_cost_info_lay.setVisibility(View.GONE);
                                holder.item_rl_basic_info_lay.setVisibility(View.VISIBLE);
                                break;
                            case R.id.rl_item_image_d:
                                // Only wired when the item has an image url, see the image check
                                // at the end of this method.
                                ImagePagerActivity.show(ColorDiamondsListActivity.this, Collections.singletonList(item.getImgUrl()), 0);
                                break;
                            case R.id.item_tv_certificate_query:
                                // Opens the certificate link built above in HtmlActivity; with no
                                // report number the url passed is empty.
                                Intent intent = new Intent(mContext, HtmlActivity.class);
                                intent.putExtra("url", finalS_url);
                                startActivity(intent);
                                break;
                            case R.id.item_tv_spot_add:
                                // 现货加点+1
                                MyAnimationUtils.executeAnimation(holder.item_tv_spot_add);
                                // Steps the add-point by one and writes it back formatted, e.g.
                                // "2" becomes "3.00"; the setText fires the add-point watcher,
                                // which reprices the row and its dopblist entry.
                                String sale_add_spot = holder.item_et_spot.getText()
                                        .toString()
                                        .trim();
                                if (StringUtils.isNumeric(sale_add_spot)) {
                                    double sale_add_s = ConvertUtil.convertToDouble(sale_add_spot,0);
                                    holder.item_et_spot.setText(
                                            "" + decimalFormat.format(sale_add_s + 1));
                                } else {
                                    // Non-numeric text is reset to "0" instead of stepped.
                                    holder.item_et_spot.setText("0");
                                }
                                break;
                            case R.id.item_tv_spot_reduce:
                                // 现货加点-1
                                MyAnimationUtils.executeAnimation(holder.item_tv_spot_reduce);
                                String sale_add_spot2 = holder.item_et_spot.getText()
                                        .toString()
                                        .trim();
                                // Same as the plus button, stepping down; "0" becomes "-1.00".
                                if (StringUtils.isNumeric(sale_add_spot2)) {
                                    double sale_add_s = ConvertUtil.convertToDouble(sale_add_spot2,0);
                                    holder.item_et_spot.setText(
                                            "" + decimalFormat.format(sale_add_s - 1));
                                } else {
                                    holder.item_et_spot.setText("0");
                                }
                                break;
                            case R.id.item_tv_offer_price:
                                // Builds an offer for this one stone from its current fields and
                                // sends it straight to the offer screen, without adding it to
                                // dopblist.
                                DiamondOfferPriceBean dopb = new DiamondOfferPriceBean();
                                if (item.getShape() != null) {
                                    dopb.setShape(
                                            DiamondUtils.getShape_Cname(item.getShape()));
                                }
                                if (item.getColor() != null) {
                                    dopb.setColor(item.getColor());
                                }
                                if (item.getClarity() != null) {
                                    dopb.setClarity(item.getClarity());
                                }
                                if (item.getCut() != null) {
                                    dopb.setCut(item.getCut().toString());
                                }
                                if (item.getPolish() != null) {
                                    dopb.setPolish(item.getPolish());
                                }
                                if (item.getSymmetry() != null) {
                                    dopb.setSymmetry(item.getSymmetry());
                                }
                                if (item.getFluo() != null) {
                                    dopb.setFluo(item.getFluo());
                                }
                                if (item.getLab() != null) {
                                    dopb.setLab(item.getLab());
                                }
                                if (item.getReportNo() != null) {
                                    dopb.setReportNo(item.getReportNo());
                                }

                                double sale_add_s = 0;
                                String sale_add_spot3 = holder.item_et_spot.getText().toString();
                                if (StringUtils.isNumeric(sale_add_spot3)) {
                                    sale_add_s = ConvertUtil.convertToDouble(sale_add_spot3,0);
                                }
                                double exchange_rate2 = 0;
                                String exchange_rate1 = holder.item_et_exchange_rate.getText()
                                        .toString()
                                        .trim();
                                if (StringUtils.isNumeric(exchange_rate1)) {
                                    exchange_rate2 = ConvertUtil.convertToDouble(exchange_rate1,0);
                                }
                                // Per-stone RMB price with the same formula as the watchers, from
                                // the fields as they are at the moment of the tap.
                                dopb.setRmb_grain("" + decimalFormat.format(
                                        f_international_price * (
                                                100 + f_sale_back + sale_add_s) / 100
                                                * exchange_rate2 * f_carat));

                                dopb.setAdvance_sale_back("" + (f_sale_back + sale_add_s));

                                dopb.setCarat("" + f_carat);
                                dopb.setTagId(item.getGuid());
                                List<DiamondOfferPriceBean> list = new ArrayList<>();
                                list.add(dopb);
                                to_offer_price(list);
                                break;

                        }
                    }
                };
                // The row's click targets share one listener that switches on the view id.
                holder.item_ll_lay_d.setOnClickListener(onClickListener);
                holder.item_tv_offer_info.setOnClickListener(onClickListener);
                holder.item_tv_cost_info.setOnClickListener(onClickListener);
                holder.item_tv_basic_info.setOnClickListener(onClickListener);
                holder.item_tv_certificate_query.setOnClickListener(onClickListener);
                holder.item_tv_spot_add.setOnClickListener(onClickListener);
                holder.item_tv_spot_reduce.setOnClickListener(onClickListener);
                holder.item_tv_offer_price.setOnClickListener(onClickListener);

                // 当前这条选中状态
                holder.item_ck_diamonds.setOnCheckedChangeListener(null);
                holder.item_ck_diamonds.setChecked(cbIsChecked(item.getGuid()));
                holder.item_ck_diamonds.setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView,
                                    boolean isChecked) {
                                // Checking a row snapshots its current add-point, rate and prices
                                // into a new entry; later edits reach that entry through the text
                                // watchers.
                                if (isChecked) {
                                    DiamondOfferPriceBean dopb = new DiamondOfferPriceBean();
                                    if (item.getShape() != null) {
                                        dopb.setShape(
                                                DiamondUtils.getShape_Cname(item.getShape()));
                                    }
                                    if (item.getColor() != null) {
                                        dopb.setColor(item.getColor());
                                    }
                                    if (item.getClarity() != null) {
                                        dopb.setClarity(item.getClarity());
                                    }
                                    if (item.getCut() != null) {
                                        dopb.setCut(item.getCut().toString());
                                    }
                                    if (item.getPolish() != null) {
                                        dopb.setPolish(item.getPolish());
                                    }
                                    if (item.getSymmetry() != null) {
                                        dopb.setSymmetry(item.getSymmetry());
                                    }
                                    if (item.getFluo() != null) {
                                        dopb.setFluo(item.getFluo());
                                    }
                                    if (item.getLab() != null) {
                                        dopb.setLab(item.getLab());
                                    }
                                    if (item.getReportNo() != null) {
                                        dopb.setReportNo(item.getReportNo());
                                    }
                                    double sale_add_s = 0;
                                    String sale_add_spot3 = holder.item_et_spot.getText()
                                            .toString();
                                    if (StringUtils.isNumeric(sale_add_spot3)) {
                                        sale_add_s = ConvertUtil.convertToDouble(sale_add_spot3,0);
                                    }
                                    double exchange_rate2 = 0;
                                    String exchange_rate1 = holder.item_et_exchange_rate.getText()
                                            .toString()
                                            .trim();
                                    if (StringUtils.isNumeric(exchange_rate1)) {
                                        exchange_rate2 = ConvertUtil.convertToDouble(exchange_rate1,0);
                                    }
                                    dopb.setRmb_grain("" + decimalFormat.format(
                                            f_international_price * (
                                                    100 + f_sale_back + sale_add_s) / 100
                                                    * exchange_rate2 * f_carat));

                                    dopb.setAdvance_sale_back("" + (f_sale_back + sale_add_s));

                                    dopb.setCarat("" + f_carat);
                                    dopb.setTagId(item.getGuid());

                                    dopb.setExchange_rate("" + exchange_rate2);
                                    dopb.setSale_add_spot("" + sale_add_s);
                                    dopb.setRmb_ct(decimalFormat.format(
                                            f_international_price
                                                    * (
                                                    100 + f_sale_back
                                                            + sale_add_s
                                            ) / 100
                                                    * exchange_rate2));

                                    dopblist.add(dopb);
                                } else {
                                    // Unchecking removes this stone's entry by tag id.
                                    for (int i = 0; i < dopblist.size(); i++) {
                                        if (dopblist.get(i).getTagId().equals(item.getGuid())) {
                                            dopblist.remove(dopblist.get(i));
                                        }
                                    }
                                }
                            }
                        });

                // Marks the first row of every page after the first: position 25 shows page 2 and
                // position 50 page 3.
                if (holder.getAdapterPosition() != 0 && holder.getAdapterPosition() % PAGE_SIZE == 0) {
                    holder.tv_page_text.setText("第" + (holder.getAdapterPosition() / PAGE_SIZE + 1) + "页");
                    holder.tv_page_text.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_page_text.setVisibility(View.GONE);
                }

                // 是否有图片有图片就显示图片
                if (item.getImgUrl() != null && item.getImgUrl().length() > 0) {
                    holder.tv_image_text.setVisibility(View.VISIBLE);
                    holder.rl_item_image_d.setOnClickListener(onClickListener);
                } else {
                    holder.tv_image_text.setVisibility(View.GONE);
                    holder.rl_item_image_d.setOnClickListener(null);
                }
            }
        }

        /**
         * Looks each row view up once when the holder is created, so binding only sets values.
         */
        class ViewHolder extends BaseViewHolder {
            public LinearLayout ll_diamonds_list_item;
            public CheckBox item_ck_diamonds;
            public LinearLayout item_ll_lay_d;
            public TextView tv_image_text;
            public RelativeLayout rl_item_image_d;
            public TextView item_tv_sale_back;
            public TextView item_tv_usd_grain;
            public TextView item_tv_milk_color;
            public TextView item_tv_coffee_color;
            public TextView item_tv_green_color;
            public TextView item_tv_d_shape;
            public TextView item_tv_carat;
            public TextView item_tv_d_color;
            public TextView item_tv_d_purity;
            public TextView item_tv_d_cut;
            public TextView item_tv_d_polishing;
            public TextView item_tv_d_symmetric;
            public TextView item_tv_d_fluo;
            public TextView item_tv_certificate_type;
            public TextView item_tv_update_time;
            public TextView item_tv_d_line;
            public RelativeLayout rl_lay_d_more_info;
            public TextView item_tv_offer_info;
            public TextView item_tv_offer_info_line_b;
            public TextView item_tv_cost_info;
            public TextView item_tv_cost_info_line_b;
            public TextView item_tv_basic_info;
            public TextView item_tv_basic_info_b;
            public TextView item_tv_certificate_query;
            public RelativeLayout item_rl_offer_info_lay;
            public TextView item_tv_international_price;
            public TextView item_tv_carat2;
            public TextView item_tv_spot_add;
            public EditText item_et_spot;
            public TextView item_tv_spot_reduce;
            public TextView item_tv_advance_sale_back;
            public EditText item_et_exchange_rate;
            public TextView item_tv_rmb_ct;
            public TextView item_tv_rmb_grain;
            public TextView item_tv_offer_price;
            public RelativeLayout item_rl_cost_info_lay;
            public TextView item_tv_international_price2;
            public TextView item_tv_carat3;
            public TextView item_tv_sale_back2;
            public TextView item_tv_usd_ct;
            public TextView item_tv_usd_grain2;
            public RelativeLayout item_rl_basic_info_lay;
            public TextView item_tv_certificate_no;
            public TextView item_tv_certificate_type2;
            public TextView item_tv_d_size;
            public TextView item_tv_d_original_no;
            TextView tv_page_text;

            public ViewHolder(View view) {
                super(view);
                ll_diamonds_list_item = view.findViewById(R.id.ll_diamonds_list_item);
                item_ck_diamonds = view.findViewById(R.id.item_ck_diamonds);
                item_ll_lay_d = view.findViewById(R.id.item_ll_lay_d);
                rl_item_image_d = view.findViewById(R.id.rl_item_image_d);
                tv_image_text = view.findViewById(R.id.tv_image_text);
                item_tv_sale_back = view.findViewById(R.id.item_tv_sale_back);
                item_tv_usd_grain = view.findViewById(R.id.item_tv_usd_grain);
                item_tv_milk_color = view.findViewById(R.id.item_tv_milk_color);
                item_tv_coffee_color = view.findViewById(R.id.item_tv_coffee_color);
                item_tv_green_color = view.findViewById(R.id.item_tv_green_color);
                item_tv_d_shape = view.findViewById(R.id.item_tv_d_shape);
                item_tv_carat = view.findViewById(R.id.item_tv_carat);
                item_tv_d_color = view.findViewById(R.id.item_tv_d_color);
                item_tv_d_purity = view.findViewById(R.id.item_tv_d_purity);
                item_tv_d_cut = view.findViewById(R.id.item_tv_d_cut);
                item_tv_d_polishing = view.findViewById(R.id.item_tv_d_polishing);
                item_tv_d_symmetric = view.findViewById(R.id.item_tv_d_symmetric);
                item_tv_d_fluo = view.findViewById(R.id.item_tv_d_fluo);
                item_tv_certificate_type = view.findViewById(R.id.item_tv_certificate_type);
                item_tv_update_time = view.findViewById(R.id.item_tv_update_time);
                item_tv_d_line = view.findViewById(R.id.item_tv_d_line);
                rl_lay_d_more_info = view.findViewById(R.id.rl_lay_d_more_info);
                item_tv_offer_info = view.findViewById(R.id.item_tv_offer_info);
                item_tv_offer_info_line_b = view.findViewById(R.id.item_tv_offer_info_line_b);
                item_tv_cost_info = view.findViewById(R.id.item_tv_cost_info);
                item_tv_cost_info_line_b = view.findViewById(R.id.item_tv_cost_info_line_b);
                item_tv_basic_info = view.findViewById(R.id.item_tv_basic_info);
                item_tv_basic_info_b = view.findViewById(R.id.item_tv_basic_info_b);
                item_tv_certificate_query = view.findViewById(R.id.item_tv_certificate_query);
                item_rl_offer_info_lay = view.findViewById(R.id.item_rl_offer_info_lay);
                item_tv_international_price = view.findViewById(R.id.item_tv_international_price);
                item_tv_carat2 = view.findViewById(R.id.item_tv_carat2);
                item_tv_spot_add = view.findViewById(R.id.item_tv_spot_add);
                item_et_spot = view.findViewById(R.id.item_et_spot);
                item_tv_spot_reduce = view.findViewById(R.id.item_tv_spot_reduce);
                item_tv_advance_sale_back = view.findViewById(R.id.item_tv_advance_sale_back);
                item_et_exchange_rate = view.findViewById(R.id.item_et_exchange_rate);
                item_tv_rmb_ct = view.findViewById(R.id.item_tv_rmb_ct);
                item_tv_rmb_grain = view.findViewById(R.id.item_tv_rmb_grain);
                item_tv_offer_price = view.findViewById(R.id.item_tv_offer_price);
                item_rl_cost_info_lay = view.findViewById(R.id.item_rl_cost_info_lay);
                item_tv_international_price2 = view.findViewById(R.id.item_tv_international_price2);
                item_tv_carat3 = view.findViewById(R.id.item_tv_carat3);
                item_tv_sale_back2 = view.findViewById(R.id.item_tv_sale_back2);
                item_tv_usd_ct = view.findViewById(R.id.item_tv_usd_ct);
                item_tv_usd_grain2 = view.findViewById(R.id.item_tv_usd_grain2);
                item_rl_basic_info_lay = view.findViewById(R.id.item_rl_basic_info_lay);
                item_tv_certificate_no = view.findViewById(R.id.item_tv_certificate_no);
                item_tv_certificate_type2 = view.findViewById(R.id.item_tv_certificate_type2);
                item_tv_d_size = view.findViewById(R.id.item_tv_d_size);
                item_tv_d_original_no = view.findViewById(R.id.item_tv_d_original_no);

                tv_page_text = view.findViewById(R.id.tv_page_text);
            }
        }
    }

    /**
     * 右边适配器
     */
    private class RightAdapter extends BaseQuickAdapter<DiamondBeanZB.DataBean, RightAdapter.ViewHolder> {

        /**
         * Right list: one row per stone with add-to-cart buttons, kept in step with the left list
         * by setData and by notifyDataSetChanged after an expansion toggle.
         */
        public RightAdapter(List<DiamondBeanZB.DataBean> data) {
            super(R.layout.lay_item_right_car_zb, data);
        }

        @Override protected void convert(final ViewHolder holder, final DiamondBeanZB.DataBean item) {
            if (item != null) {

                // An expanded left row shows the second cart layout here; both layouts add the
                // same report number to the cart.
                if (isClick(item.getGuid())) {
                    holder.ll_lay_add_car.setVisibility(View.GONE);
                    holder.ll_lay_add_car2.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_lay_add_car.setVisibility(View.VISIBLE);
                    holder.ll_lay_add_car2.setVisibility(View.GONE);
                }

                holder.ll_lay_add_car.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (item.getReportNo() != null) {
                            addCart(item.getReportNo());
                        }
                        MyAnimationUtils.executeAnimation(holder.ll_lay_add_car);
                    }
                });
                holder.ll_lay_add_car2.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (item.getReportNo() != null) {
                            addCart(item.getReportNo());
                        }
                        MyAnimationUtils.executeAnimation(holder.ll_lay_add_car2);
                    }
                });
                // Shows the page marker at the same positions as the left list.
                if (holder.getAdapterPosition() != 0 && holder.getAdapterPosition() % PAGE_SIZE == 0) {
                    holder.tv_page_text2.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_page_text2.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Holds the two cart layouts and the page marker of a right row.
         */
        class ViewHolder extends BaseViewHolder {
            public LinearLayout ll_lay_add_car;
            public LinearLayout ll_lay_add_car2;
            TextView tv_page_text2;

            public ViewHolder(View view) {
                super(view);
                ll_lay_add_car = view.findViewById(R.id.ll_lay_add_car);
                ll_lay_add_car2 = view.findViewById(R.id.ll_lay_add_car2);
                tv_page_text2 = view.findViewById(R.id.tv_page_text2);
            }
        }
    }
}
