/*
 * Shows the paged result of a white-diamond search as two vertical lists that scroll together. The
 * left list holds each stone's figures, an expandable panel and a per-row price calculator; the
 * right list holds add-to-cart buttons for the same rows. The filter arrives through the static
 * show(). querydiamond posts it with the current sort and page on an OkHttp callback, and the
 * parsed page reaches the main thread through the dataH handler, which passes it to setData to
 * fill both adapters. Checked rows keep their offer figures in dopblist and expanded rows keep
 * their guid in clickList; both are cleared whenever page 1 is requested.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.DiamondUtils;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.oblario.ringapp.view.SelfRemovingOnScrollListener;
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
import okhttp3.Callback;
import okhttp3.Response;

public class WhiteDiamondsListActivityZB extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Tapping this label flips the requested screen orientation and the orientation field
     * together; see the tv_horizontal_vertical_switch case in onClick.
     */
    @BindView(R.id.tv_horizontal_vertical_switch)
    TextView tv_horizontal_vertical_switch;
    /**
     * Filled in initWidget with the condition text carried by wdcb, prefixed with "筛选: ". Nothing
     * else writes to it.
     */
    @BindView(R.id.tv_select_condition)
    TextView tv_select_condition;
    @BindView(R.id.tv_conditional_query)
    TextView tv_conditional_query;
    @BindView(R.id.tv_reset_selection)
    TextView tv_reset_selection;
    @BindView(R.id.tv_batch_offer)
    TextView tv_batch_offer;

    /**
     * Three sort headers: discount, USD price and carat. Each one toggles its own pair of sortId
     * values in onClick.
     */
    @BindView(R.id.rl_sale_back)
    RelativeLayout rl_sale_back;
    @BindView(R.id.rl_usd_grain)
    RelativeLayout rl_usd_grain;
    @BindView(R.id.rl_carat)
    RelativeLayout rl_carat;
    /**
     * The six arrow images are all reset to unchecked by setSortText, which then highlights the
     * one matching sortId. At most one arrow is highlighted at a time.
     */
    @BindView(R.id.iv_up_sale_back)
    ImageView iv_up_sale_back;
    @BindView(R.id.iv_down_sale_back)
    ImageView iv_down_sale_back;
    @BindView(R.id.iv_up_usd)
    ImageView iv_up_usd;
    @BindView(R.id.iv_down_usd)
    ImageView iv_down_usd;
    @BindView(R.id.iv_up_carat)
    ImageView iv_up_carat;
    @BindView(R.id.iv_down_carat)
    ImageView iv_down_carat;
    /**
     * Left list: row details, the expandable offer panel and checkboxes. Its load-more listener
     * drives paging for both lists.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Right list: cart buttons for the same rows in the same order. It is scrolled in step with
     * mRecyclerView by the touch listeners set up in initAdapter.
     */
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    /**
     * Used three ways: as the Limit sent to the server, to place a page label on every 25th row,
     * and in setData to detect the last page when a response holds fewer rows.
     */
    private static final int PAGE_SIZE = 25;
    /**
     * Adapter for the left list. Its rows are bound by PullToRefreshAdapter.convert.
     */
    private PullToRefreshAdapter mAdapter;
    /**
     * Adapter for the right list. It is given the same pages as mAdapter, so its positions line up
     * with the left list row for row.
     */
    private RightAdapter mAdapter2;
    /**
     * Holds the page most recently parsed in querydiamond's response callback. The callback writes
     * it off the main thread, and dataH's cases 3 and 4 read it on the main thread after the
     * message arrives.
     */
    private List<DiamondBeanZB.DataBean> ylList;
    /**
     * Offer entries for the rows whose checkbox is ticked, matched to rows by tagId equal to the
     * row guid. The row watchers keep each entry's spot, rate and RMB figures current, and the
     * batch offer button sends the whole list to to_offer_price.
     */
    private List<DiamondOfferPriceBean> dopblist;
    /**
     * Guids of the rows whose detail panel is expanded. Both adapters read it through isClick, so
     * the left panel and the right cart layout agree for each row.
     */
    private List<String> clickList;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
    /**
     * Static so that show() can hand the filter to the instance the system creates. The value
     * stays set after the activity finishes and is read again by the next instance's initWidget.
     */
    private static DiamondWhiteConditionBeanZB wdcb;
    /**
     * Report number filter. When it stays null, querydiamond still adds a ReportNo condition, but
     * the null value is dropped by the non-empty check, so no ReportNo is sent.
     */
    private String reportNo;
    /**
     * Page number sent as Page, starting at 1. Load-more increments it, every sort change or
     * successful cart add resets it to 1, and a failed load-more steps it back in dataH case 7.
     */
    private int mNextRequestPage = 1;
    /**
     * Attribute filters copied from wdcb. A list that stays null, or holds only empty strings,
     * produces no condition in the request.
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
    private List<String> appearance_certificate = null;
    /**
     * Carat bounds sent as Carat ge s_carat1 and Carat lt s_carat2, so the lower bound is
     * inclusive and the upper bound exclusive. An empty string leaves that bound out.
     */
    String s_carat1 = "";
    String s_carat2 = "";
    /**
     * Default spot added to every row's discount, shown in each row's spot field until edited.
     * Stays 0 when wdcb carries 0.
     */
    double a_little = 0;
    /**
     * Default exchange rate shown in each row's rate field. With 0, every RMB figure computes to
     * 0.00 until the user types a rate.
     */
    double exchange_rate = 0;
    int orientation = 1;/*1是竖 2是横*/
    /*
     * sortId 顺序 0 退点小到大
     * 1 退点大到小
     * 2 美金售价小到大
     * 3 美金售价大到小
     * 4 克拉小到大
     * 5 克拉大到小
     * */
    int sortId = 0;

    /**
     * Launches the list with the given filter. The new instance reads the filter in initWidget
     * through the static wdcb, so nothing is passed in the Intent.
     */
    public static void show(Context context, DiamondWhiteConditionBeanZB children) {
        Intent intent = new Intent(context, WhiteDiamondsListActivityZB.class);
        context.startActivity(intent);
        // Assigning after startActivity still works when called on the main thread, because the
        // new activity's lifecycle callbacks run only after this call returns.
        wdcb = children;
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_white_diamonds_search_result_zb;
    }

    /**
     * Sets up both lists and their adapters before copying the filter out of wdcb, then requests
     * the first page. If wdcb is null, no request is made and both lists stay empty.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("白钻查询结果");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dopblist = new ArrayList<>();
        clickList = new ArrayList<>();
        // Must run before setSortText, because the response path calls setData on both adapters
        // and would find them null otherwise.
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
            if (wdcb.getAppearance_lab() != null) {
                appearance_certificate = wdcb.getAppearance_lab();
            }
            if (wdcb.getReportNo() != null) {
                reportNo = wdcb.getReportNo();
            }
            if (wdcb.getS_carat1() != null) {
                s_carat1 = wdcb.getS_carat1();
            }
            if (wdcb.getS_carat2() != null) {
                s_carat2 = wdcb.getS_carat2();
            }
            // A zero in wdcb leaves the field at its own default of 0. The non-zero check only
            // matters if that default is changed.
            if (wdcb.getAdd_a_little() != 0) {
                a_little = wdcb.getAdd_a_little();
            }
            if (wdcb.getExchange_rate() != 0) {
                exchange_rate = wdcb.getExchange_rate();
            }
            // First load goes through the append path: isRe false leads to dataH case 4, which
            // adds the page to the still-empty adapters. An empty first page ends loading and
            // shows "没有数据".
            setSortText(false);
        }
    }

    /**
     * ButterKnife routes these seven ids here. tv_select_condition and tv_conditional_query are
     * not in the list.
     */
    @OnClick({R.id.rl_back, R.id.rl_sale_back, R.id.rl_usd_grain, R.id.rl_carat, R.id.tv_horizontal_vertical_switch, R.id.tv_reset_selection, R.id.tv_batch_offer})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // orientation only alternates between 1 and 2, so each tap requests the other
            // orientation. A value set anywhere else would make this case do nothing.
            case R.id.tv_horizontal_vertical_switch:
                MyAnimationUtils.executeAnimation(tv_horizontal_vertical_switch);
                if (orientation == 1) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//这是横屏
                    orientation = 2;
                } else if (orientation == 2) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    orientation = 1;
                }
                break;
            // Toggles between 0 and 1. Coming from any other sort, the first tap picks ascending:
            // sortId 3 becomes 0, and a second tap gives 1.
            case R.id.rl_sale_back:
                if (sortId == 0) {
                    sortId = 1;
                } else {
                    sortId = 0;
                }
                // Resetting to page 1 before setSortText makes it clear dopblist and clickList and
                // request the first page. isRe true sends the result through dataH case 3, which
                // replaces the lists instead of appending.
                mNextRequestPage = 1;
                setSortText(true);
                break;
            // Same toggle for USD price between 2 and 3: from 2 a tap gives 3, from any other
            // value it gives 2.
            case R.id.rl_usd_grain:
                if (sortId == 2) {
                    sortId = 3;
                } else {
                    sortId = 2;
                }
                mNextRequestPage = 1;
                setSortText(true);
                break;
            // Same toggle for carat between 4 and 5.
            case R.id.rl_carat:
                if (sortId == 4) {
                    sortId = 5;
                } else {
                    sortId = 4;
                }
                mNextRequestPage = 1;
                setSortText(true);
                break;
            // Drops every checked offer entry and every expanded row, then rebinds the left list.
            // Rebinding unticks the checkboxes and collapses the panels, because convert reads
            // both lists.
            case R.id.tv_reset_selection:
                MyAnimationUtils.executeAnimation(tv_reset_selection);
                dopblist.clear();
                clickList.clear();
                mAdapter.notifyDataSetChanged();
                break;
            // Sends every checked row's offer entry. With no row checked, the list is empty and
            // three empty texts are passed on.
            case R.id.tv_batch_offer:
                MyAnimationUtils.executeAnimation(tv_batch_offer);
                to_offer_price(dopblist);
                break;
            default:
                break;

        }

    }

    /**
     * Central entry point for any query. It maps sortId to an Order name and direction and
     * highlights the matching arrow, then calls querydiamond. isRe decides whether the result
     * replaces the lists (true) or is appended (false).
     */
    private void setSortText(boolean isRe) {
        String s_name = "";
        String s_dir = "";
        // All arrows are set to unchecked first so that only the one chosen in the switch below
        // ends up highlighted.
        iv_up_sale_back.setImageResource(R.mipmap.icon_up_uncheck);
        iv_down_sale_back.setImageResource(R.mipmap.icon_down_uncheck);
        iv_up_usd.setImageResource(R.mipmap.icon_up_uncheck);
        iv_down_usd.setImageResource(R.mipmap.icon_down_uncheck);
        iv_up_carat.setImageResource(R.mipmap.icon_up_uncheck);
        iv_down_carat.setImageResource(R.mipmap.icon_down_uncheck);
        // Example: sortId 3 highlights the USD down arrow and sends Order name PresellUsdPrice
        // with dir desc. A value outside 0–5 highlights nothing and sends empty strings for both.
        switch (sortId) {
            case 0:
                iv_up_sale_back.setImageResource(R.mipmap.icon_up_check);
                s_name = "Discount";
                s_dir = "asc";
                break;
            case 1:
                iv_down_sale_back.setImageResource(R.mipmap.icon_down_check);
                s_name = "Discount";
                s_dir = "desc";
                break;
            case 2:
                iv_up_usd.setImageResource(R.mipmap.icon_up_check);
                s_name = "PresellUsdPrice";
                s_dir = "asc";
                break;
            case 3:
                iv_down_usd.setImageResource(R.mipmap.icon_down_check);
                s_name = "PresellUsdPrice";
                s_dir = "desc";
                break;
            case 4:
                iv_up_carat.setImageResource(R.mipmap.icon_up_check);
                s_name = "Carat";
                s_dir = "asc";
                break;
            case 5:
                iv_down_carat.setImageResource(R.mipmap.icon_down_check);
                s_name = "Carat";
                s_dir = "desc";
                break;
            default:
                break;

        }
        // On page 1 the rows are about to be replaced, so the selections and expansions that refer
        // to them are discarded. Load-more on later pages keeps them.
        if (mNextRequestPage == 1) {
            dopblist.clear();
            clickList.clear();
        }
        querydiamond(isRe, s_name, s_dir);
    }

    /**
     * 初始化左右两个列表的适配器，并让两个列表同步滚动
     */
    private void initAdapter() {
        // ylList is still null here, so the adapter starts with an empty list; rows arrive later
        // through setData.
        mAdapter = new PullToRefreshAdapter(ylList);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before querying. A failed request undoes the step in dataH
                // case 7, so the same page is asked for again on the next attempt.
                mNextRequestPage++;
                setSortText(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Built over the same null ylList. setData later gives this adapter its own list copy on
        // refresh.
        mAdapter2 = new RightAdapter(ylList);
        // Does nothing on purpose: paging is driven only by the left list, and setData feeds every
        // page to both adapters, including their load-more state.
        mAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, rightRecyclerView);
        rightRecyclerView.setAdapter(mAdapter2);
        mAdapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // rightRecyclerView follows mRecyclerView scrolling
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Added to the left list while a touch is in progress. It replays every scroll delta
            // on the right list, so both lists move by the same amount.
            private final RecyclerView.OnScrollListener leftListener = new SelfRemovingOnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Forwards only while the left list is dragging or settling. Offsets caused by
                    // layout changes in the idle state are therefore not copied.
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        rightRecyclerView.scrollBy(dx, dy);
                    }
                }
            };
            // Left list's scroll offset at ACTION_DOWN. ACTION_UP compares against it to decide
            // whether the touch moved the list.
            private int mLastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // While the right list is still flinging, the touch is intercepted and the left
                // list does not start its own scroll. This keeps the two lists from driving each
                // other in opposite directions.
                if (rightRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    return true;
                }

                // When idle, the event is passed to onTouchEvent by hand. RecyclerView only calls
                // onTouchEvent on a listener after it intercepts, and this listener returns false
                // so the list keeps scrolling normally.
                Boolean scrolling = rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
                if (!scrolling) {
                    onTouchEvent(rv, e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Starts forwarding on a press only when the right list is idle, so the two
                // forwarding listeners are never active against each other.
                int action = e.getAction();
                if (action == MotionEvent.ACTION_DOWN && rightRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastY = rv.getScrollY();

                    // Removing before adding keeps the listener registered at most once when
                    // several presses arrive before it is dropped.
                    rv.removeOnScrollListener(leftListener);
                    rv.addOnScrollListener(leftListener);
                } else if (action == MotionEvent.ACTION_UP && rv.getScrollY() == mLastY) {
                    // A release without a change in offset counts as a tap, so forwarding stops at
                    // once.
                    rv.removeOnScrollListener(leftListener);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // mRecyclerView follows rightRecyclerView scrolling
        rightRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Mirror of leftListener: while the right list is dragged or settling, its deltas are
            // replayed on the left list.
            private final RecyclerView.OnScrollListener contentListener = new SelfRemovingOnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        mRecyclerView.scrollBy(dx, dy);
                    }
                }
            };
            private int mLastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Same rule with the roles swapped: touches on the right list are intercepted
                // while the left list is flinging.
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    return true;
                }

                Boolean scrolling = rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
                if (!scrolling) {
                    onTouchEvent(rv, e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int action = e.getAction();
                // Attaches contentListener only when the left list is idle, matching the left
                // list's own ACTION_DOWN check.
                if (action == MotionEvent.ACTION_DOWN && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastY = rv.getScrollY();

                    rv.removeOnScrollListener(contentListener);
                    rv.addOnScrollListener(contentListener);
                } else if (action == MotionEvent.ACTION_UP && rv.getScrollY() == mLastY) {
                    rv.removeOnScrollListener(contentListener);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * Binds one diamond row in the left list. It shows the stored figures, restores or computes
     * the editable spot and rate, wires the price watchers and click handlers, and syncs the
     * checkbox with dopblist and the expanded panel with clickList.
     */
    private class PullToRefreshAdapter extends BaseQuickAdapter<DiamondBeanZB.DataBean, PullToRefreshAdapter.ViewHolder> {
        public PullToRefreshAdapter(List<DiamondBeanZB.DataBean> data) {
            super(R.layout.lay_item_diamonds_list_old_zb, data);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        protected void convert(@NonNull ViewHolder holder, DiamondBeanZB.DataBean item) {
            // Collapse first so a recycled holder never keeps the expanded look of the row it
            // showed before; the isClick check further down sets the real state.
            holder.item_tv_d_line.setVisibility(View.GONE);
            holder.rl_lay_d_more_info.setVisibility(View.GONE);
            if (item != null) {
                // A null or unparsable discount becomes 0 through ConvertUtil's default. The value
                // feeds the budget discount (discount plus spot) and every RMB figure.
                double discount;//退点
                if (item.getDiscount() != null) {
                    discount = ConvertUtil.convertToDouble(item.getDiscount(), 0);
                } else {
                    discount = 0;
                }
                // Shown as a plain Java double, for example -30.0, unlike the prices below, which
                // go through decimalFormat.
                holder.item_tv_sale_back.setText(discount + "");
                holder.item_tv_sale_back2.setText("退        点: " + discount);
                double presellUsdPrice = 0;//美金售价
                if (item.getPresellUsdPrice() != null) {
                    presellUsdPrice = ConvertUtil.convertToDouble(item.getPresellUsdPrice(), 0);
                }
                // Example: a price string "3000" shows as "3000.00". A missing price shows "0.00".
                holder.item_tv_usd_grain.setText(decimalFormat.format(presellUsdPrice) + "");
                holder.item_tv_usd_grain2.setText("USD/粒: " + decimalFormat.format(presellUsdPrice));

                if (item.getMilky() != null) {
                    holder.item_tv_milk_color.setText(item.getMilky());
                }
                if (item.getColsh() != null) {
                    holder.item_tv_coffee_color.setText(item.getColsh().toString());
                }
                if (item.getGreen() != null) {
                    holder.item_tv_green_color.setText(item.getGreen());
                }

                // The shape code is shown through DiamondUtils.getShape_Cname. The same name goes
                // into offer entries, where to_offer_price compares it with "圆形".
                if (item.getShape() != null) {
                    holder.item_tv_d_shape.setText(DiamondUtils.getShape_Cname(item.getShape()));
                }

                // Defaults to 0 for a null or unparsable carat. It multiplies the per-carat RMB
                // price into the per-stone price.
                double carat;//克拉
                if (item.getCarat() != null) {
                    carat = ConvertUtil.convertToDouble(item.getCarat(), 0);
                } else {
                    carat = 0;
                }
                holder.item_tv_carat.setText(carat + "");
                holder.item_tv_carat2.setText("克        拉: " + carat);
                holder.item_tv_carat3.setText("克        拉: " + carat);

                // Per-carat USD price derived from the per-stone price. Example: 3000 / 1.5 =
                // 2000, shown as "USD/Ct: 2000.00".
                holder.item_tv_usd_ct.setText("USD/Ct: " + decimalFormat.format(presellUsdPrice / carat));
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

                // Empty when missing, because it is used both as a label and as a path segment of
                // the certificate link.
                String lab = "";
                if (item.getLab() != null) {
                    lab = item.getLab();
                }
                holder.item_tv_certificate_type.setText(lab);
                holder.item_tv_certificate_type2.setText("证    书: " + lab);

                // The certificate link is built from lab and report number. A row without a report
                // number gets an empty url, and the certificate query click still opens
                // HtmlActivity with that empty value.
                String url;
                if (item.getReportNo() != null) {
                    holder.item_tv_certificate_no.setText(item.getReportNo());
                    url = "http://www.checkdiamond.com/" + lab + "/" + item.getReportNo() + ".html";
                } else {
                    url = "";
                }

                if (item.getLastMinute() != null) {
                    holder.item_tv_update_time.setText(item.getLastMinute() + "分钟前");
                }

                // List price used as the base of every RMB calculation. It defaults to 0, which
                // makes the RMB figures 0.00.
                double onlineprice;//国际报价
                if (item.getOnlineprice() != null) {
                    onlineprice = ConvertUtil.convertToDouble(item.getOnlineprice(), 0);
                } else {
                    onlineprice = 0;
                }
                holder.item_tv_international_price.setText("国际报价: " + decimalFormat.format(onlineprice));
                holder.item_tv_international_price2.setText("国际报价: " + decimalFormat.format(onlineprice));

                if (item.getMeasurement() != null) {
                    holder.item_tv_d_size.setText("尺    寸: " + item.getMeasurement());
                }
                if (item.getStoneId() != null) {
                    holder.item_tv_d_original_no.setText("原货号: " + item.getStoneId());
                }
                // Holders are recycled, so the watcher of the row shown before is kept in the
                // view's tag and removed here. Otherwise the setText calls below would fire it and
                // write into the wrong row's labels and offer entry.
                if (holder.item_et_spot.getTag() instanceof TextWatcher) {
                    holder.item_et_spot.removeTextChangedListener(((TextWatcher) holder.item_et_spot.getTag()));
                }
                if (holder.item_et_exchange_rate.getTag() instanceof TextWatcher) {
                    holder.item_et_exchange_rate.removeTextChangedListener(((TextWatcher) holder.item_et_exchange_rate.getTag()));
                }
                // A checked row gets back the spot, rate and figures stored in its offer entry.
                // Entries that do not match are passed over.
                if (dopblist != null && dopblist.size() > 0) {
                    for (int i = 0; i < dopblist.size(); i++) {
                        if (dopblist.get(i) != null && dopblist.get(i).getTagId().equals(item.getGuid())) {
                            holder.item_et_spot.setText(dopblist.get(i).getSale_add_spot());
                            holder.item_et_exchange_rate.setText(dopblist.get(i).getExchange_rate());
                            holder.item_tv_advance_sale_back.setText("预算退点: " + dopblist.get(i).getAdvance_sale_back());
                            holder.item_tv_rmb_ct.setText("RMB/Ct: " + dopblist.get(i).getRmb_ct());
                            holder.item_tv_rmb_grain.setText("RMB/粒: " + dopblist.get(i).getRmb_grain());
                            break;
                        } else {
                            holder.item_et_spot.setText(a_little + "");
                            holder.item_tv_advance_sale_back.setText("预算退点: " + decimalFormat.format(discount + a_little));
                            holder.item_et_exchange_rate.setText(exchange_rate + "");
                            // RMB per carat = (100 + discount + spot) × list price / 100 × rate.
                            // Example: list 10000, discount -30, spot 2, rate 7 gives 72 × 10000 /
                            // 100 × 7 = 50400.00, and per stone at 1.5 ct 75600.00.
                            holder.item_tv_rmb_ct.setText("RMB/Ct: " + decimalFormat.format((100.0 + discount + a_little) * onlineprice / 100.00 * exchange_rate));
                            holder.item_tv_rmb_grain.setText("RMB/粒: " + decimalFormat.format((100.0 + discount + a_little) * onlineprice / 100.00 * exchange_rate * carat));
                        }
                    }
                } else {
                    // With no checked rows, every row starts from the activity-wide default spot
                    // and rate; the budget discount, for example -30 + 2, shows as "预算退点: -28.00".
                    holder.item_et_spot.setText(a_little + "");
                    holder.item_tv_advance_sale_back.setText("预算退点: " + decimalFormat.format(discount + a_little));
                    holder.item_et_exchange_rate.setText(exchange_rate + "");
                    holder.item_tv_rmb_ct.setText("RMB/Ct: " + decimalFormat.format((100.0 + discount + a_little) * onlineprice / 100.00 * exchange_rate));
                    holder.item_tv_rmb_grain.setText("RMB/粒: " + decimalFormat.format((100.0 + discount + a_little) * onlineprice / 100.00 * exchange_rate * carat));
                }

                // Recomputes the row after the spot is edited, reading the rate from its own field
                // each time. It is added only after the fields are filled, so binding does not
                // trigger it.
                TextWatcher watcher1 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        double a = 0;

                        // Text that StringUtils.isNumeric rejects, such as an empty field, counts
                        // as a spot of 0.
                        if (StringUtils.isNumeric(s.toString())) {
                            a = ConvertUtil.convertToDouble(s.toString(), 0);
                        }
                        holder.item_tv_advance_sale_back.setText("预算退点: " + decimalFormat.format(discount + a));
                        // This local shadows the activity's default rate; the value typed in the
                        // row is used instead.
                        double exchange_rate = 0;
                        String et_exchange_rate = holder.item_et_exchange_rate.getText().toString().trim();
                        if (StringUtils.isNumeric(et_exchange_rate)) {
                            exchange_rate = ConvertUtil.convertToDouble(et_exchange_rate, 0);
                        }
                        // Same formula as when binding, with the typed spot. Example: spot 3
                        // instead of 2 raises the factor from 72 to 73, so a 10000 list price at
                        // rate 7 gives 51100.00.
                        double money = onlineprice * (100.00 + discount + a) / 100.00 * exchange_rate;
                        holder.item_tv_rmb_ct.setText("RMB/Ct: " + decimalFormat.format(money));
                        holder.item_tv_rmb_grain.setText("RMB/粒: " + decimalFormat.format(carat * money));
                        // Keeps the offer entry of a checked row in step with the edit, so the
                        // batch offer uses the figures now on screen. Unchecked rows have no entry
                        // and only their labels change.
                        for (int i = 0; i < dopblist.size(); i++) {
                            if (dopblist.get(i).getTagId().equals(item.getGuid())) {
                                dopblist.get(i).setRmb_grain(decimalFormat.format(carat * money));
                                dopblist.get(i).setAdvance_sale_back(discount + a + "");
                                dopblist.get(i).setSale_add_spot(a + "");
                                dopblist.get(i).setRmb_ct(decimalFormat.format(money));
                            }
                        }
                    }
                };
                holder.item_et_spot.addTextChangedListener(watcher1);
                // Stored in the tag so the next bind of this holder can find and remove this
                // watcher.
                holder.item_et_spot.setTag(watcher1);


                // Recomputes the RMB figures after the rate is edited, reading the spot from its
                // own field. The budget discount label is not touched because it does not depend
                // on the rate.
                TextWatcher watcher2 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        double a = 0;

                        if (StringUtils.isNumeric(s.toString())) {
                            a = ConvertUtil.convertToDouble(s.toString(), 0);
                        }
                        String et_spot = holder.item_et_spot.getText().toString().trim();

                        double b = 0;

                        if (StringUtils.isNumeric(et_spot)) {
                            b = ConvertUtil.convertToDouble(et_spot, 0);
                        }
                        // Here a is the typed rate and b the spot; the formula is the same as in
                        // watcher1.
                        double money = onlineprice * (100.00 + discount + b) / 100.00 * a;
                        holder.item_tv_rmb_ct.setText("RMB/Ct: " + decimalFormat.format(money));
                        holder.item_tv_rmb_grain.setText("RMB/粒: " + decimalFormat.format(carat * money));

                        // Writes the new rate and recomputed figures into the matching offer
                        // entry. The spot is stored only by watcher1.
                        for (int i = 0; i < dopblist.size(); i++) {
                            if (dopblist.get(i).getTagId().equals(item.getGuid())) {
                                dopblist.get(i).setRmb_grain(decimalFormat.format(carat * money));
                                dopblist.get(i).setAdvance_sale_back(discount + b + "");
                                dopblist.get(i).setExchange_rate(a + "");
                                dopblist.get(i).setRmb_ct(decimalFormat.format(money));
                            }
                        }
                    }
                };

                holder.item_et_exchange_rate.addTextChangedListener(watcher2);
                holder.item_et_exchange_rate.setTag(watcher2);

                // Restores the expanded look from clickList, which keeps expansion across rebinds
                // and scrolling.
                if (isClick(item.getGuid())) {
                    holder.item_tv_d_line.setVisibility(View.VISIBLE);
                    holder.rl_lay_d_more_info.setVisibility(View.VISIBLE);
                    holder.item_ll_lay_d.setBackgroundColor(getResources().getColor(R.color.main_background));
                } else {
                    holder.item_tv_d_line.setVisibility(View.GONE);
                    holder.rl_lay_d_more_info.setVisibility(View.GONE);
                    holder.item_ll_lay_d.setBackgroundColor(0);
                }
                // One listener shared by every clickable view in the row. It branches on the
                // clicked view's id and captures this row's item, holder and computed values.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            // Toggles the detail panel and records the guid in clickList. The
                            // right adapter is refreshed so its cart layout for this row switches
                            // to match.
                            case R.id.item_ll_lay_d:
                                if (isClick(item.getGuid())) {
                                    holder.item_tv_d_line.setVisibility(View.GONE);
                                    holder.rl_lay_d_more_info.setVisibility(View.GONE);
                                    holder.item_ll_lay_d.setBackgroundColor(0);
                                    clickList.remove(item.getGuid());
                                    mAdapter2.notifyDataSetChanged();
                                } else {
                                    holder.item_tv_d_line.setVisibility(View.VISIBLE);
                                    holder.rl_lay_d_more_info.setVisibility(View.VISIBLE);
                                    holder.item_ll_lay_d.setBackgroundColor(getResources().getColor(R.color.main_background));
                                    clickList.add(item.getGuid());
                                    mAdapter2.notifyDataSetChanged();
                                }
                                break;
                            // Opens the image viewer on the single image url at index 0. The
                            // listener is attached to this view only when a url is present.
                            case R.id.rl_item_image_d:
                                if (item.getImgUrl() != null && item.getImgUrl().length() > 0) {
                                    List<String> urlList = new ArrayList<>();
                                    urlList.add(item.getImgUrl());
                                    ImagePagerActivity.show(WhiteDiamondsListActivityZB.this, urlList, 0);
                                }
                                break;
                            case R.id.item_tv_certificate_query:
                                Intent intent = new Intent(mContext, HtmlActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                                break;
                            // Adds 1 to the spot. Example: "2" becomes "3.00", and setText fires
                            // watcher1, which recomputes the labels and the offer entry. Text that
                            // fails the numeric check becomes "0".
                            case R.id.item_tv_spot_add:
                                MyAnimationUtils.executeAnimation(holder.item_tv_spot_add);
                                String spot_add_et = holder.item_et_spot.getText().toString().trim();
                                if (StringUtils.isNumeric(spot_add_et)) {
                                    double et_a = ConvertUtil.convertToDouble(spot_add_et, 0);
                                    holder.item_et_spot.setText(decimalFormat.format(et_a + 1) + "");
                                } else {
                                    holder.item_et_spot.setText("0");
                                }
                                break;
                            // Subtracts 1 the same way: "2" becomes "1.00". Non-numeric text
                            // becomes "0".
                            case R.id.item_tv_spot_reduce:
                                MyAnimationUtils.executeAnimation(holder.item_tv_spot_reduce);
                                String spot_reduce_et = holder.item_et_spot.getText().toString().trim();
                                if (StringUtils.isNumeric(spot_reduce_et)) {
                                    double et_a = ConvertUtil.convertToDouble(spot_reduce_et, 0);
                                    holder.item_et_spot.setText(decimalFormat.format(et_a - 1) + "");
                                } else {
                                    holder.item_et_spot.setText("0");
                                }
                                break;
                            // The three tabs act as a group. Each shows its own panel and hides
                            // the other two, and hides its own marker view while showing the other
                            // two markers.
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
                            // Builds a one-row offer from the item and the current field values
                            // and sends it straight to to_offer_price, without touching dopblist
                            // or the checkbox.
                            case R.id.item_tv_offer_price:
                                DiamondOfferPriceBean dopb = new DiamondOfferPriceBean();
                                if (item.getShape() != null) {
                                    dopb.setShape(DiamondUtils.getShape_Cname(item.getShape()));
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
                                String spot_offer_et = holder.item_et_spot.getText().toString();
                                double et_a = 0;

                                if (StringUtils.isNumeric(spot_offer_et)) {
                                    et_a = ConvertUtil.convertToDouble(spot_offer_et, 0);
                                }
                                String spot_exchange_rate_et = holder.item_et_exchange_rate.getText().toString().trim();
                                double et_b = 0;

                                if (StringUtils.isNumeric(spot_exchange_rate_et)) {
                                    et_b = ConvertUtil.convertToDouble(spot_exchange_rate_et, 0);
                                }
                                // Per-stone RMB price from the typed spot (et_a) and rate (et_b).
                                // It is the same formula as the labels, so it matches the "RMB/粒"
                                // shown on screen.
                                dopb.setRmb_grain(decimalFormat.format(onlineprice * (100.00 + discount + et_a) / 100.00 * et_b * carat) + "");
                                dopb.setAdvance_sale_back(discount + et_a + "");
                                dopb.setCarat(carat + "");
                                dopb.setTagId(item.getGuid());
                                // A new local list that shadows the field, so the single offer
                                // never adds to or reads the checked set.
                                List<DiamondOfferPriceBean> dopblist = new ArrayList<>();
                                dopblist.add(dopb);
                                to_offer_price(dopblist);
                                break;
                            default:
                                break;
                        }
                    }
                };
                holder.item_ll_lay_d.setOnClickListener(onClickListener);
                holder.item_tv_offer_info.setOnClickListener(onClickListener);
                holder.item_tv_cost_info.setOnClickListener(onClickListener);
                holder.item_tv_basic_info.setOnClickListener(onClickListener);
                holder.rl_item_image_d.setOnClickListener(onClickListener);
                holder.item_tv_certificate_query.setOnClickListener(onClickListener);
                holder.item_tv_spot_add.setOnClickListener(onClickListener);
                holder.item_tv_spot_reduce.setOnClickListener(onClickListener);
                holder.item_tv_offer_price.setOnClickListener(onClickListener);

                // The listener is cleared before setChecked so that restoring the state from
                // dopblist does not add or remove an entry.
                holder.item_ck_diamonds.setOnCheckedChangeListener(null);
                holder.item_ck_diamonds.setChecked(cbIsChecked(item.getGuid()));
                holder.item_ck_diamonds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Ticking stores a full offer entry, including the spot, rate and
                        // per-carat price, so that a later rebind can restore these fields from
                        // it.
                        if (b) {
                            DiamondOfferPriceBean dopb = new DiamondOfferPriceBean();
                            if (item.getShape() != null) {
                                dopb.setShape(DiamondUtils.getShape_Cname(item.getShape()));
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
                            String spot_offer_et = holder.item_et_spot.getText().toString();
                            double et_a = 0;

                            if (StringUtils.isNumeric(spot_offer_et)) {
                                et_a = ConvertUtil.convertToDouble(spot_offer_et, 0);
                            }
                            String spot_exchange_rate_et = holder.item_et_exchange_rate.getText().toString().trim();
                            double et_b = 0;

                            if (StringUtils.isNumeric(spot_exchange_rate_et)) {
                                et_b = ConvertUtil.convertToDouble(spot_exchange_rate_et, 0);
                            }
                            dopb.setRmb_grain(decimalFormat.format(onlineprice * (100.00 + discount + et_a) / 100.00 * et_b * carat) + "");
                            dopb.setAdvance_sale_back(discount + et_a + "");
                            dopb.setCarat(carat + "");
                            dopb.setTagId(item.getGuid());
                            dopb.setExchange_rate(et_b + "");
                            dopb.setSale_add_spot(et_a + "");
                            dopb.setRmb_ct(decimalFormat.format(onlineprice * (100.00 + discount + et_a) / 100.00 * et_b));
                            dopblist.add(dopb);
                        } else {
                            // Unticking drops the entry whose tagId equals this row's guid.
                            for (int i = 0; i < dopblist.size(); i++) {
                                if (dopblist.get(i).getTagId().equals(item.getGuid())) {
                                    dopblist.remove(dopblist.get(i));
                                }
                            }
                        }
                    }
                });

                // Marks the first row of each following page. Position 25 shows "第2页" and position
                // 50 "第3页"; position 0 never gets a label.
                if (holder.getAdapterPosition() != 0 && holder.getAdapterPosition() % PAGE_SIZE == 0) {
                    holder.tv_page_text.setText("第" + (holder.getAdapterPosition() / PAGE_SIZE + 1) + "页");
                    holder.tv_page_text.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_page_text.setVisibility(View.GONE);
                }

                // Sets the image click again only when an image url exists, and clears it
                // otherwise, replacing the listener attached above.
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
         * Looks up every row view once when the holder is created, so convert can reach them as
         * fields.
         */
        class ViewHolder extends BaseViewHolder {

            public LinearLayout ll_diamonds_list_item;
            public CheckBox item_ck_diamonds;
            public LinearLayout item_ll_lay_d;
            public RelativeLayout rl_item_image_d;
            public TextView tv_image_text;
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
     * Binds the right column row by row. It chooses between two cart layouts according to whether
     * the left row is expanded, and shows a lock icon for stones whose cart state is "1".
     */
    private class RightAdapter extends BaseQuickAdapter<DiamondBeanZB.DataBean, RightAdapter.ViewHolder> {
        public RightAdapter(List<DiamondBeanZB.DataBean> data) {
            super(R.layout.lay_item_right_car_zb, data);
        }

        @Override
        protected void convert(@NonNull ViewHolder holder, DiamondBeanZB.DataBean item) {
            if (item != null) {
                // The same isClick test as the left list, so an expanded left row shows
                // ll_lay_add_car2 here and a collapsed one shows ll_lay_add_car.
                if (isClick(item.getGuid())) {
                    holder.ll_lay_add_car.setVisibility(View.GONE);
                    holder.ll_lay_add_car2.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_lay_add_car.setVisibility(View.VISIBLE);
                    holder.ll_lay_add_car2.setVisibility(View.GONE);
                }
                // Cart state "1" switches both icons to the lock image. Any other value, or null,
                // shows the cart image.
                if (item.getCartStates() != null && item.getCartStates().equals("1")) {
                    holder.iv_d_cat.setImageResource(R.mipmap.log_lock);
                    holder.iv_d_cat2.setImageResource(R.mipmap.log_lock);
                } else {
                    holder.iv_d_cat.setImageResource(R.mipmap.log_shopping_car);
                    holder.iv_d_cat2.setImageResource(R.mipmap.log_shopping_car);
                }
                // Both layouts behave the same: a stone whose cart state is not "1" is added by
                // report number, and a locked stone ignores the tap without playing the animation.
                holder.ll_lay_add_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("aaa", "item.getCartStates()---------  " + item.getCartStates());
                        if (item.getCartStates() == null || !item.getCartStates().equals("1")) {
                            if (item.getReportNo() != null) {
                                addCart(item.getReportNo());
                            }
                            MyAnimationUtils.executeAnimation(holder.ll_lay_add_car);
                        }
                    }
                });
                holder.ll_lay_add_car2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getCartStates() == null || !item.getCartStates().equals("1")) {
                            if (item.getReportNo() != null) {
                                addCart(item.getReportNo());
                            }
                            MyAnimationUtils.executeAnimation(holder.ll_lay_add_car2);
                        }
                    }
                });
                // Marks the first row of each following page at the same positions as the left
                // list's page label, so the two columns stay aligned.
                if (holder.getAdapterPosition() != 0 && holder.getAdapterPosition() % PAGE_SIZE == 0) {
                    holder.tv_page_text2.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_page_text2.setVisibility(View.GONE);
                }
            }
        }

        class ViewHolder extends BaseViewHolder {
            public LinearLayout ll_lay_add_car;
            public LinearLayout ll_lay_add_car2;
            public ImageView iv_d_cat;
            public ImageView iv_d_cat2;
            TextView tv_page_text2;

            public ViewHolder(View view) {
                super(view);
                ll_lay_add_car = view.findViewById(R.id.ll_lay_add_car);
                ll_lay_add_car2 = view.findViewById(R.id.ll_lay_add_car2);
                iv_d_cat = view.findViewById(R.id.iv_d_cat);
                iv_d_cat2 = view.findViewById(R.id.iv_d_cat2);
                tv_page_text2 = view.findViewById(R.id.tv_page_text2);
            }
        }
    }

    /**
     * Builds the filter, sort and paging form and posts it. The result goes to dataH: message 3
     * replaces the rows (isRe true), 4 appends them, 6 shows the server message, and 2 with 7
     * report a failure.
     */
    private void querydiamond(boolean isRe, String name, String dir) {
        // The dialog is hidden in both callbacks, so every request path closes it.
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
        Log.d("aaa", "appearance_certificate-------" + appearance_certificate);
        Log.d("aaa", "reportNo-------" + reportNo);

        Map<String, String> params = new HashMap<>();
        String url = "https://stone.example/DiamondBusiness/Diamond/Index/";
        Log.d("aaa", "url---------" + url);
        // Holds a single sort entry, sent below as Order[0].Name and Order[0].Dir.
        List<BaseQueryBean.OrderBean> order = new ArrayList<>();
        BaseQueryBean.OrderBean orderBean = new BaseQueryBean.OrderBean();
        orderBean.setName(name);
        orderBean.setDir(dir);
        order.add(orderBean);

        List<BaseQueryBean.ConditionsBean> conditions = new ArrayList<>();

        // The lower carat bound uses ge (inclusive) and the upper one lt (exclusive). Either one
        // is left out when its string is empty.
        List<String> carat1 = new ArrayList<>();
        carat1.add(s_carat1);
        BaseQueryBean.ConditionsBean conditionsBean1 = new BaseQueryBean.ConditionsBean();
        conditionsBean1.setName("Carat");
        conditionsBean1.setValue(carat1);
        conditionsBean1.setOp("ge");

        List<String> carat2 = new ArrayList<>();
        carat2.add(s_carat2);
        BaseQueryBean.ConditionsBean conditionsBean2 = new BaseQueryBean.ConditionsBean();
        conditionsBean2.setName("Carat");
        conditionsBean2.setValue(carat2);
        conditionsBean2.setOp("lt");

        // Shape is the only filter converted before sending, through
        // DiamondUtils.getShapeEnameList. The other lists are sent as they are.
        BaseQueryBean.ConditionsBean conditionsBean3 = new BaseQueryBean.ConditionsBean();
        conditionsBean3.setName("Shape");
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

        BaseQueryBean.ConditionsBean conditionsBean13 = new BaseQueryBean.ConditionsBean();
        conditionsBean13.setName("Lab");
        conditionsBean13.setValue(appearance_certificate);
        conditionsBean13.setOp("in");

        // Always holds exactly one element. A null reportNo makes it a list holding null, which
        // the condition loop skips.
        List<String> reportNos = new ArrayList<>();

        reportNos.add(reportNo);
        BaseQueryBean.ConditionsBean conditionsBean14 = new BaseQueryBean.ConditionsBean();
        conditionsBean14.setName("ReportNo");
        conditionsBean14.setValue(reportNos);
        conditionsBean14.setOp("eq");

        conditions.add(conditionsBean1);
        conditions.add(conditionsBean2);
        conditions.add(conditionsBean3);
        conditions.add(conditionsBean4);
        conditions.add(conditionsBean5);
        conditions.add(conditionsBean6);
        conditions.add(conditionsBean7);
        conditions.add(conditionsBean8);
        conditions.add(conditionsBean9);
        conditions.add(conditionsBean10);
        conditions.add(conditionsBean11);
        conditions.add(conditionsBean12);
        conditions.add(conditionsBean13);
        conditions.add(conditionsBean14);

        // Reads the token from AccountHelperZB.userInfo, so a logged-in user has to exist before
        // this runs.
        params.put("Token", AccountHelperZB.userInfo.getToken());
        params.put("Page", (mNextRequestPage) + "");
        params.put("Limit", "" + PAGE_SIZE);
        params.put("_Terminal", "3");
        params.put("appVersion", APKVersionCodeUtils.getVersionCode(this) + "");
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i) != null) {
                if (order.get(i).getName() != null) {
                    params.put("Order[" + i + "].Name", order.get(i).getName() + "");
                }
                if (order.get(i).getDir() != null) {
                    params.put("Order[" + i + "].Dir", order.get(i).getDir() + "");
                }
            }
        }
        // only conditions with at least one non-empty value are sent, numbered consecutively
        int conditions_Size = 0;
        // Example: with s_carat1 "0.5", s_carat2 "" and a shape list that yields no non-empty
        // value, Color ["D","E"] becomes Conditions[1].Name=Color, Value[0]=D, Value[1]=E, Op=in.
        // Value indexes keep the list position, so ["", "E"] sends only Value[1]=E.
        for (int i = 0; i < conditions.size(); i++) {
            if (conditions.get(i).getValue() != null) {
                boolean iv = false;
                for (int k = 0; k < conditions.get(i).getValue().size(); k++) {
                    if ((conditions.get(i).getValue().get(k) != null) && (conditions.get(i).getValue().get(k).length() > 0)) {
                        iv = true;
                        params.put("Conditions[" + conditions_Size + "].Name", "" + conditions.get(i).getName());
                        params.put("Conditions[" + conditions_Size + "].Value[" + k + "]", "" + conditions.get(i).getValue().get(k));
                        params.put("Conditions[" + conditions_Size + "].Op", "" + conditions.get(i).getOp());
                    }
                }
                if (iv) {
                    conditions_Size++;
                }
            }
        }
        // A copy without the token is logged, so the token value does not appear in the log
        // output.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("Token");
        Log.d("aaa", "params----- " + logParams);
        // The callbacks run off the main thread, so results go to the UI through dataH messages
        // instead of touching the adapters here.
        HttpApi.postOkhttp(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
                dataH.sendEmptyMessage(7);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // Only an HTTP 200 response is parsed. Any other response is closed and reported
                // like a network failure.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<DiamondBeanZB>() {
                    }.getType();
                    DiamondBeanZB yb = JsonUtil.createGson().fromJson(res, type);
                    // Code "201" hands control to LoginUtils.autoLogin with dataH, and this page's
                    // data is dropped.
                    if (yb != null && yb.getCode().equals("201")) {
                        LoginUtils.autoLogin(WhiteDiamondsListActivityZB.this, dataH);
                    } else if (yb != null && yb.getData() != null) {
                        // The page is stored in the shared field, and the message that follows
                        // makes dataH read it on the main thread.
                        ylList = yb.getData();
                        if (isRe) {
                            dataH.sendEmptyMessage(3);
                        } else {
                            dataH.sendEmptyMessage(4);
                        }
                    } else if(yb != null){
                        // A reply without data, for example an error, carries the parsed object so
                        // dataH case 6 can show its message.
                        Message msg = new Message();
                        msg.obj = yb;
                        msg.what = 6;
                        dataH.sendMessage(msg);
                    }
                } else {
                    response.close();
                    dataH.sendEmptyMessage(2);
                    dataH.sendEmptyMessage(7);
                }
            }
        });
    }

    /**
     * Turns offer entries into three texts, hk_sb, jd_sb and oa_sb, one block per entry separated
     * by blank lines, and hands them to OfferPriceActivity. jd_sb leaves out the report number;
     * oa_sb adds the budget discount.
     */
    private void to_offer_price(List<DiamondOfferPriceBean> dopblist) {
        StringBuffer hk_sb = new StringBuffer();
        StringBuffer jd_sb = new StringBuffer();
        StringBuffer oa_sb = new StringBuffer();
        for (int i = 0; i < dopblist.size(); i++) {
            DiamondOfferPriceBean dopb = dopblist.get(i);
            // The comparison uses the shape name stored by getShape_Cname. For 圆形 the line starts
            // with the shape and includes the cut; for other shapes it starts with the carat, puts
            // the shape where the cut would be, and leaves out the cut.
            if ("圆形".equals(dopb.getShape())) {
                hk_sb.append(dopb.getShape() + " ");
                // Carat is stored as a Java double string, so 1.5 appears as "1.5ct".
                hk_sb.append(dopb.getCarat() + "ct ");
                hk_sb.append(dopb.getColor() + " ");
                hk_sb.append(dopb.getClarity() + " ");
                hk_sb.append(dopb.getCut() + " ");
                hk_sb.append(dopb.getPolish() + " ");
                hk_sb.append(dopb.getSymmetry() + " ");
                hk_sb.append(dopb.getFluo() + " ");
                hk_sb.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                hk_sb.append(dopb.getLab() + " ");
                hk_sb.append(dopb.getReportNo() + " \n\n");

                jd_sb.append(dopb.getShape() + " ");
                jd_sb.append(dopb.getCarat() + "ct ");
                jd_sb.append(dopb.getColor() + " ");
                jd_sb.append(dopb.getClarity() + " ");
                jd_sb.append(dopb.getCut() + " ");
                jd_sb.append(dopb.getPolish() + " ");
                jd_sb.append(dopb.getSymmetry() + " ");
                jd_sb.append(dopb.getFluo() + " ");
                jd_sb.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                jd_sb.append(dopb.getLab() + " \n\n");

                oa_sb.append(dopb.getShape() + " ");
                oa_sb.append(dopb.getCarat() + "ct ");
                oa_sb.append(dopb.getColor() + " ");
                oa_sb.append(dopb.getClarity() + " ");
                oa_sb.append(dopb.getCut() + " ");
                oa_sb.append(dopb.getPolish() + " ");
                oa_sb.append(dopb.getSymmetry() + " ");
                oa_sb.append(dopb.getFluo() + " ");
                oa_sb.append(dopb.getAdvance_sale_back() + " ");
                oa_sb.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                oa_sb.append(dopb.getLab() + " ");
                oa_sb.append(dopb.getReportNo() + " \n\n");
            } else {
                // Other shapes put the shape name after clarity and drop the cut. Example line:
                // "1.5ct D VS1 <shape> EX EX N RMB/粒:75600.00 <lab> <report>".
                hk_sb.append(dopb.getCarat() + "ct ");
                hk_sb.append(dopb.getColor() + " ");
                hk_sb.append(dopb.getClarity() + " ");
                hk_sb.append(dopb.getShape() + " ");
                hk_sb.append(dopb.getPolish() + " ");
                hk_sb.append(dopb.getSymmetry() + " ");
                hk_sb.append(dopb.getFluo() + " ");
                hk_sb.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                hk_sb.append(dopb.getLab() + " ");
                hk_sb.append(dopb.getReportNo() + " \n\n");

                jd_sb.append(dopb.getCarat() + "ct ");
                jd_sb.append(dopb.getColor() + " ");
                jd_sb.append(dopb.getClarity() + " ");
                jd_sb.append(dopb.getShape() + " ");
                jd_sb.append(dopb.getPolish() + " ");
                jd_sb.append(dopb.getSymmetry() + " ");
                jd_sb.append(dopb.getFluo() + " ");
                jd_sb.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                jd_sb.append(dopb.getLab() + " \n\n");

                oa_sb.append(dopb.getCarat() + "ct ");
                oa_sb.append(dopb.getColor() + " ");
                oa_sb.append(dopb.getClarity() + " ");
                oa_sb.append(dopb.getShape() + " ");
                oa_sb.append(dopb.getPolish() + " ");
                oa_sb.append(dopb.getSymmetry() + " ");
                oa_sb.append(dopb.getFluo() + " ");
                oa_sb.append(dopb.getAdvance_sale_back() + " ");
                oa_sb.append("RMB/粒:" + dopb.getRmb_grain() + " ");
                oa_sb.append(dopb.getLab() + " ");
                oa_sb.append(dopb.getReportNo() + " \n\n");
            }
        }
        // Opens the offer screen even when every text is empty.
        OfferPriceActivity.show(this, hk_sb.toString(), jd_sb.toString(), oa_sb.toString());
    }

    /**
     * Returns true when dopblist holds an entry whose tagId matches. It is used to restore a row's
     * checkbox on bind, and a null guid matches nothing.
     */
    private boolean cbIsChecked(String tagId) {
        if (dopblist != null && dopblist.size() > 0) {
            for (int i = 0; i < dopblist.size(); i++) {
                if (dopblist.get(i) != null && dopblist.get(i).getTagId().equals(tagId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true when clickList holds the guid, that is, when the row's panel is expanded. Both
     * adapters call it.
     */
    private boolean isClick(String tagId) {
        if (clickList != null && clickList.size() > 0) {
            for (int i = 0; i < clickList.size(); i++) {
                if ((clickList.get(i) != null) && (clickList.get(i).equals(tagId))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 加入购物车
     */
    private void addCart(String reportNo) {
        // Adds one stone to the cart by report number. A successful reply, code 0, makes dataH
        // reload page 1 so the cart icons show the new state.
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        String url = "https://stone.example/DiamondBusiness/Diamond/CreateDiamondCart/";
        Log.d("aaa", "url---------" + url);
        params.put("appVersion", APKVersionCodeUtils.getVersionCode(this) + "");
        params.put("ReportNo", reportNo);
        params.put("_Terminal", "3");
        params.put("Token", AccountHelperZB.userInfo.getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("Token");
        Log.d("aaa", "params----- " + logParams);
        HttpApi.postOkhttp(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // A non-200 response is only closed: no toast and no reload.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<AddCartBean>() {
                    }.getType();
                    AddCartBean acb = JsonUtil.createGson().fromJson(res, type);
                    // AddCartBean's code is numeric, unlike DiamondBeanZB's string code. 201 means
                    // the login expired and goes to LoginUtils.autoLogin.
                    if (acb != null && acb.getCode() == 201) {
                        LoginUtils.autoLogin(WhiteDiamondsListActivityZB.this, dataH);
                    } else if (acb != null) {
                        Message msg = new Message();
                        msg.obj = acb;
                        msg.what = 1;
                        dataH.sendMessage(msg);
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Runs on the main thread and receives results from the OkHttp callbacks. Cases 5, 8 and 9 are
     * not sent by this class's own code; dataH is also passed to LoginUtils.autoLogin.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 0 reloads page 1 as a refresh, which also clears the checked offers and the
                // expanded rows. The server message is shown whatever the code.
                case 1:
                    AddCartBean acb = (AddCartBean) msg.obj;
                    if (acb.getCode() == 0) {
                        mNextRequestPage = 1;
                        setSortText(true);
                    }
                    if(acb.getMsg()!= null)
                        SimplexToast.show(WhiteDiamondsListActivityZB.this, acb.getMsg());
                    break;
                case 2:
                    Toast.makeText(WhiteDiamondsListActivityZB.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                // Refresh result: a non-empty page replaces both lists. An empty page leaves the
                // old rows on screen and only shows "没有数据".
                case 3:
                    if (ylList != null && ylList.size() > 0) {
                        setData(true, ylList);
                    } else {
                        Toast.makeText(WhiteDiamondsListActivityZB.this, "没有数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Append result: an empty page ends loading on both adapters, so the load-more
                // footer stops asking.
                case 4:
                    if (ylList != null && ylList.size() > 0) {
                        setData(false, ylList);
                    } else {
                        mAdapter.loadMoreEnd();
                        mAdapter2.loadMoreEnd();
                        Toast.makeText(WhiteDiamondsListActivityZB.this, "没有数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:
                    mNextRequestPage = 1;
                    break;
                case 6:
                    DiamondBeanZB diamondBeanZB= (DiamondBeanZB) msg.obj;
                    if(diamondBeanZB.getMsg()!= null){
                        SimplexToast.show(WhiteDiamondsListActivityZB.this, diamondBeanZB.getMsg());
                    }
                    break;
                // Example: a failure while loading page 3 sets the page back to 2 and marks
                // load-more failed. The next attempt increments it to 3 again. A failure on page 1
                // changes nothing here.
                case 7:
                    if (mNextRequestPage > 1) {
                        mNextRequestPage--;
                        mAdapter.loadMoreFail();
                        mAdapter2.loadMoreFail();
                    }
                    break;
                // Shows the login-timeout toast and opens the login screen.
                case 8:

                    SimplexToast.show(WhiteDiamondsListActivityZB.this, "登录超时");
                    LoginActivityZB.show(WhiteDiamondsListActivityZB.this);
                    break;
                case 9:
                    SimplexToast.show(WhiteDiamondsListActivityZB.this, "登录超时,已重新登录");
                    break;

            }
        }
    };

    /**
     * Feeds one page to both adapters in the same order, so the two lists keep matching positions.
     * It also settles the load-more state from the page size.
     */
    private void setData(boolean isRefresh, List data) {
        // Load-more is enabled again on every page, including after loadMoreEnd earlier.
        mAdapter.setEnableLoadMore(true);
        mAdapter2.setEnableLoadMore(true);
        // dataH only calls this with a non-empty list, so size is at least 1 on the paths shown.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            // The right adapter gets its own copy so the two adapters do not share one list.
            // Otherwise later addData calls on both would append each page twice to that list.
            mAdapter2.setNewData(new ArrayList<>(data));

        } else {
            // Both adapters append the same page. Every append call is paired like this, which
            // keeps the row indexes of the two lists equal.
            if (size > 0) {
                mAdapter.addData(data);
                mAdapter2.addData(data);
            }
        }
        // Fewer than PAGE_SIZE rows means the last page. In both branches isRefresh ends up false
        // in the loadMoreEnd call, so the end footer stays visible. Example: 12 rows end loading;
        // a full 25 rows call loadMoreComplete and allow another page.
        if (size < PAGE_SIZE && isRefresh) {
            mAdapter.loadMoreEnd(false);
            mAdapter2.loadMoreEnd(false);
        } else {
            if (size < PAGE_SIZE) {
                // the end of the loading
                mAdapter.loadMoreEnd(isRefresh);
                mAdapter2.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter2.loadMoreComplete();

            }
        }
    }
}
