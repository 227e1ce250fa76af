/*
 * Shows a paged, two-column grid of ring styles loaded from a remote search endpoint, with five
 * quick tabs, a price sort and a slide-in filter panel for stone size, finger size and style
 * options. Every load goes through getRingList, which turns the committed filter fields, the
 * active tab and the page counter into indexed form parameters and posts them. The callback parses
 * the reply and reports a result code to the dataH handler, and only dataH updates the list,
 * refresh and load-more views. Code 5 resets to page 1 and reloads, and pull-to-refresh, the tabs
 * and the panel's confirm button all use it. The panel edits working copies of the selections, and
 * only confirm copies them back into the committed a_ fields and range texts.
 */
package com.oblario.ringapp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.oblario.ringapp.activity.LoginActivityZB;
import com.oblario.ringapp.activity.RingDetailsActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.BaseQueryBean;
import com.oblario.ringapp.base.bean.RingStyleNoBean;
import com.oblario.ringapp.base.fragments.BaseFragment;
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
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements View.OnClickListener so the ButterKnife-bound onClick can handle the header and the
 * tabs; the filter panel builds its own listener inside showPop.
 */
public class RingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Pull-to-refresh container around the grid. dataH sets its visibility, so an empty first page
     * hides the whole list instead of showing an empty grid.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Grid adapter created once in initAdapter. Refreshes replace its data with setNewData and
     * later pages are appended with addData.
     */
    private PullToRefreshAdapter mAdapter;
    /**
     * Sent as Limit on every request and compared with the size of each returned page; a page
     * shorter than this ends loading more.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Header text that opens the filter panel through onClick.
     */
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    /**
     * Five tab labels whose colors setText_new keeps in step with tagId: the active tab is red and
     * the rest use the default text color.
     */
    @BindView(R.id.tv_new_style)
    TextView tv_new_style;//新品
    @BindView(R.id.tv_seiko)
    TextView tv_seiko;//精工
    @BindView(R.id.tv_best_seller)
    TextView tv_best_seller;//当前热销
    @BindView(R.id.tv_plus)
    TextView tv_plus;//号后
    @BindView(R.id.tv_price)
    TextView tv_price;//价格由低到高

    /**
     * Page number sent as Page. It starts at 1, load more increments it before requesting, code 5
     * resets it to 1, and a failed later page steps it back by one.
     */
    private int mNextRequestPage = 1;
    /**
     * Holds only the most recent page parsed from the server, not everything shown in the grid;
     * the callback assigns it and dataH reads it right after.
     */
    private List<RingStyleNoBean.DataBean> ringList;

    /**
     * Current filter panel. closePopupWindow sets it to null after dismissing it, and every
     * showPop builds a new one.
     */
    private PopupWindow pop;
    /**
     * Working selections edited while the panel is open. select_insert holds the chosen stone-size
     * labels and the _s and _b lists hold their lower and upper bounds; each add or remove touches
     * all three with the same index, so they stay in step. The f_inch trio works the same way for
     * finger sizes, and claw_shape holds any number of claw labels.
     */
    private List<String> select_insert;
    private List<String> select_insert_s;
    private List<String> select_insert_b;
    private List<String> select_f_inch;
    private List<String> select_f_inch_s;
    private List<String> select_f_inch_b;
    private List<String> claw_shape;

    /**
     * Single-choice working values: an empty string means nothing is selected, otherwise it holds
     * one of the two labels the panel toggles between.
     */
    private String ring_arm = "";//戒臂形状
    private String deputy_stone = "";  //副石
    /**
     * Formats grid prices with exactly two decimals, e.g. 1234.5 is shown as 1234.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Committed range texts, copied from the panel's edit fields on confirm and used to prefill
     * them on the next open. getRingList skips a bound whose text is exactly "0", so "0" means
     * unbounded; other text, even "0.0", is sent.
     */
    private String str_insert_s = "0";//镶嵌大小
    private String str_insert_b = "0";//镶嵌大小
    private String str_f_inch_s = "0";//手寸大小
    private String str_f_inch_b = "0";//手寸大小

    //暂存的属性
    private List<String> a_select_insert;
    /**
     * Committed counterparts of the working lists. showPop copies from these and only the confirm
     * button copies back, so edits made without confirming are overwritten at the next open.
     */
    private List<String> a_select_insert_s;
    private List<String> a_select_insert_b;
    private List<String> a_select_f_inch;
    private List<String> a_select_f_inch_s;
    private List<String> a_select_f_inch_b;
    private List<String> a_claw_shape;

    private String a_ring_arm = "";//戒臂形状
    private String a_deputy_stone = "";  //副石

    /**
     * Handler created with the fragment, so it handles messages on the main thread. It receives
     * result codes from the network callback and from the refresh, tab and confirm actions. It is
     * also passed to LoginUtils.autoLogin, so that call can post to it.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message mes) {
            switch (mes.what) {
                // Failure path: stops the spinner and re-enables load more. For a later page the
                // counter is stepped back, so after a failed page 3 it reads 2, and the retry that
                // loadMoreFail offers increments it to 3 again. A failed page 1 leaves the counter
                // at 1.
                case 2://失败
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                    if (mNextRequestPage > 1) {
                        mNextRequestPage--;
                        mAdapter.loadMoreFail();
                    }
                    break;
                // Refresh result. A non-empty page replaces the grid; an empty or null list hides
                // the list and shows a no-data toast.
                case 3:
                    if (ringList != null && ringList.size() > 0) {
                        setData(true, ringList);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        Toast.makeText(mContext, "没有搜索到数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Append result. An empty page is still passed to setData once the counter is past
                // 1, so the adapter can stop loading more. For example, page 2 with 0 items gives
                // size 0, which is below PAGE_SIZE, so loadMoreEnd is called. Only an empty page 1
                // hides the list.
                case 4:
                    if (ringList != null && (ringList.size() > 0 || mNextRequestPage > 1)) {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        setData(false, ringList);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        Toast.makeText(mContext, "没有搜索到数据", Toast.LENGTH_SHORT).show();

                    }
                    break;
                // Reloads from the first page as a refresh, so the reply comes back as code 3 and
                // replaces the grid instead of being appended to it.
                case 5:
                    mNextRequestPage = 1;
                    getRingList(true);
                    break;
                // Session timeout: shows a toast and opens the login screen. Code 9 only reports
                // that a new login has already happened.
                case 8:
                    SimplexToast.show(mContext, "登录超时");
                    LoginActivityZB.show(mContext);
                    break;
                case 9:
                    SimplexToast.show(mContext, "登录超时,已重新登录");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.lay_fragment_ring;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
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
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        initAdapter();
        initRefreshLayout();
        getRingList(false);
    }

    /**
     * Bound by ButterKnife to the header and the five tabs. The header opens the filter panel, and
     * each tab passes a tagId value from 1 to 5 to setText_new.
     */
    @Override
    @OnClick({R.id.tv_right_text, R.id.tv_new_style, R.id.tv_seiko, R.id.tv_best_seller, R.id.tv_plus, R.id.tv_price})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_text:
                showPop();
                break;
            case R.id.tv_new_style:
                setText_new(1);
                break;
            case R.id.tv_seiko:
                setText_new(2);
                break;
            case R.id.tv_best_seller:
                setText_new(3);
                break;
            case R.id.tv_plus:
                setText_new(4);
                break;
            case R.id.tv_price:
                setText_new(5);
                break;
        }
    }

    /**
     * Pull-to-refresh posts code 5 instead of calling getRingList directly, so it shares the page
     * reset with the tabs and the confirm button.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dataH.sendEmptyMessage(5);
            }
        });
    }

    /**
     * ringList is still null when the adapter is built. The load-more listener advances the page
     * counter before it requests, and the failure case in dataH steps it back.
     */
    private void initAdapter() {
        mAdapter = new PullToRefreshAdapter(ringList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mNextRequestPage++;
                getRingList(false);
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * getRingList posts r here, so load more is switched off on the main thread while a request is
     * in flight; setData and the failure case switch it back on.
     */
    Handler handler = new Handler();
    final Runnable r = new Runnable() {
        @Override
        public void run() {
            mAdapter.setEnableLoadMore(false);
        }
    };

    /**
     * Ends the refresh spinner and passes the page to the adapter. A refresh replaces the data,
     * and an append adds it only when it is non-empty. The load-more state then follows the page
     * size: 10 items calls loadMoreComplete so scrolling can request the next page, while 7 items
     * ends loading more.
     */
    private void setData(boolean isRefresh, List data) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        if (size < PAGE_SIZE && isRefresh) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(false);
        } else if (size < PAGE_SIZE) {
            //如果第一页的数据满一页，加载更多完成就显示没有更多数据
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    /**
     * Binds one ring style per grid cell using lay_item_ring. Rows are recycled, so every tag's
     * visibility and the price and stock texts are set again on each bind.
     */
    private class PullToRefreshAdapter extends BaseQuickAdapter<RingStyleNoBean.DataBean, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(List<RingStyleNoBean.DataBean> data) {
            super(R.layout.lay_item_ring, data);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final RingStyleNoBean.DataBean item) {
            if (item != null) {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.pic_loading).error(R.mipmap.pic_loading);
                String url = "";
                // The image path from the server is appended to a fixed host. When there is no
                // path the url stays empty, and that empty string is still passed to Glide with
                // the loading placeholder options.
                if (item.getSmallImg() != null) {
                    url = "http://stone.example" + item.getSmallImg().toString();
                }
                Glide.with(mContext).asBitmap().load(url).apply(options).into(viewHolder.iv_ring);
                if (item.getName() != null) {
                    viewHolder.tv_ring_name.setText(item.getName());
                }
                // A missing or unparseable price falls back to 0.0 through ConvertUtil's default
                // and is shown as ¥ 0.00.
                double price = 0.0;
                if (item.getTotalValuenew() != null) {
                    price = ConvertUtil.convertToDouble(item.getTotalValuenew(), 0.0);
                }
                viewHolder.tv_ring_price.setText("¥ " + decimalFormat.format(price));
                // Each tag is shown only for the exact string "1" and is hidden otherwise, so a
                // recycled cell never keeps a tag from an earlier item.
                if (item.getIsNew() != null && item.getIsNew().equals("1")) {
                    viewHolder.tv_ring_tag1.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_ring_tag1.setVisibility(View.GONE);
                }
                if (item.getIsSeiko() != null && item.getIsSeiko().equals("1")) {
                    viewHolder.tv_ring_tag2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_ring_tag2.setVisibility(View.GONE);
                }
                if (item.getIsReadySale() != null && item.getIsReadySale().equals("1")) {
                    viewHolder.tv_ring_tag3.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_ring_tag3.setVisibility(View.GONE);
                }
                if (item.getIsPlus() != null && item.getIsPlus().equals("1")) {
                    viewHolder.tv_ring_tag4.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_ring_tag4.setVisibility(View.GONE);
                }
                // A null stock count leaves the number blank between the label and the unit.
                String stock = "";
                if (item.getAcount() != null) {
                    stock = item.getAcount();
                }
                viewHolder.tv_ring_stock.setText("库存:" + stock + "件");

                // Opens the detail screen with this cell's item, which the listener captures as a
                // final parameter.
                viewHolder.rl_lay_ring.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RingDetailsActivity.show(mContext, item);
                    }
                });
            }

        }

        /**
         * Looks up each of the cell's views once per holder, so convert only has to set values.
         */
        class ViewHolder extends BaseViewHolder {
            public RelativeLayout rl_lay_ring;
            public ImageView iv_ring;
            public TextView tv_ring_name;
            public TextView tv_ring_price;
            public TextView tv_ring_tag1;
            public TextView tv_ring_tag2;
            public TextView tv_ring_tag3;
            public TextView tv_ring_tag4;
            public TextView tv_ring_stock;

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
     * Parallel arrays for the stone-size chips: the label at index i selects lower bound
     * insert_s[i] and upper bound insert_b[i]. For example, "10分" gives 5.0 and 14.0, and "20分"
     * gives 20.0 and 24.0. All three arrays must keep the same length and order.
     */
    String[] inserts = new String[]{"10分", "15分", "20分", "25分", "30分", "40分", "50分", "60分",
            "70分", "80分", "90分", "100分", "150分", "200分"};
    String[] insert_s = new String[]{"5.0", "15.0", "20.0", "25.0", "30.0", "40.0", "50.0", "60.0",
            "70.0", "80.0", "90.0", "100.0", "150.0", "200.0"};
    String[] insert_b = new String[]{"14.0", "19.0", "24.0", "29.0", "39.0", "49.0", "59.0", "69.0",
            "79.0", "89.0", "99.0", "149.0", "199.0", "500.0"};

    /**
     * Finger-size chips follow the same pattern. "7#" maps to 7.0 and 7.5, and each later label
     * maps to its own number and that number plus 0.5.
     */
    String[] finger_inchs = new String[]{"7#", "8#", "9#", "10#", "11#", "12#", "13#", "14#",
            "15#", "16#", "17#", "18#", "19#", "20#", "21#", "22#", "23#", "24#", "25#", "26#", "27#", "28#"};

    String[] f_inch_s = new String[]{"7.0", "8.0", "9.0", "10.0", "11.0", "12.0", "13.0", "14.0",
            "15.0", "16.0", "17.0", "18.0", "19.0", "20.0", "21.0", "22.0", "23.0", "24.0", "25.0", "26.0", "27.0", "28.0"};
    String[] f_inch_b = new String[]{"7.5", "8.5", "9.5", "10.5", "11.5", "12.5", "13.5", "14.5",
            "15.5", "16.5", "17.5", "18.5", "19.5", "20.5", "21.5", "22.5", "23.5", "24.5", "25.5", "26.5", "27.5", "28.5"};

    /**
     * Active quick tab: 0 for none, 1 to 4 for a flag filter, and 5 for the ascending price sort.
     * Only one can be active at a time.
     */
    private int tagId = 0;


    /**
     * Builds a new filter panel each time and dims the screen behind it. It then loads the
     * committed state into the working lists and edit fields before wiring the chips, so the
     * highlights and ranges start from what was last confirmed.
     */
    private void showPop() {
        View contentView = View.inflate(mContext, R.layout.layout_right_dialog_ring, null);

        TextView tv_reset = (TextView) contentView.findViewById(R.id.tv_reset);//重置
        TextView tv_determine = (TextView) contentView.findViewById(R.id.tv_determine);//确定

        final EditText et_insert_s = (EditText) contentView.findViewById(R.id.et_insert_s);
        final EditText et_insert_b = (EditText) contentView.findViewById(R.id.et_insert_b);
        RecyclerView rv_list_insert = (RecyclerView) contentView.findViewById(R.id.rv_list_insert);
        final EditText et_finger_inch_s = (EditText) contentView.findViewById(R.id.et_finger_inch_s);
        final EditText et_finger_inch_b = (EditText) contentView.findViewById(R.id.et_finger_inch_b);
        RecyclerView rv_list_finger_inch = (RecyclerView) contentView.findViewById(R.id.rv_list_finger_inch);
        final TextView tv_straight_arm = (TextView) contentView.findViewById(R.id.tv_straight_arm);
        final TextView tv_distortion_arm = (TextView) contentView.findViewById(R.id.tv_distortion_arm);
        final TextView tv_deputy_stone_yes = (TextView) contentView.findViewById(R.id.tv_deputy_stone_yes);
        final TextView tv_deputy_stone_not = (TextView) contentView.findViewById(R.id.tv_deputy_stone_not);
        final TextView tv_four_claw = (TextView) contentView.findViewById(R.id.tv_four_claw);
        final TextView tv_six_claw = (TextView) contentView.findViewById(R.id.tv_six_claw);
        final TextView tv_snowflake = (TextView) contentView.findViewById(R.id.tv_snowflake);
        final TextView tv_ox_head = (TextView) contentView.findViewById(R.id.tv_ox_head);

        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true); // 点击外部消失
        pop.setFocusable(true); // 设置可获得焦点
        backgroundAlpha(0.5f);
        // Dismissal by any route, an outside tap or closePopupWindow, restores full opacity.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_right_anim);
        // Shown against the activity's decor view at the right edge, using the slide animation
        // style set just above.
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.RIGHT, 0, 0);

        // The committed lists are copied element by element instead of being shared, so edits to
        // the working lists leave them untouched until confirm.
        select_insert.clear();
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
        ring_arm = a_ring_arm;//戒臂形状
        deputy_stone = a_deputy_stone;  //副石
        claw_shape.clear();
        for (int i = 0; i < a_claw_shape.size(); i++) {
            claw_shape.add(a_claw_shape.get(i));
        }

        // The range fields start from the committed texts, which are "0" when no bound is set.
        et_insert_s.setText(str_insert_s);
        et_insert_b.setText(str_insert_b);
        et_finger_inch_s.setText(str_f_inch_s);
        et_finger_inch_b.setText(str_f_inch_b);

        //镶嵌大小
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list_insert.setLayoutManager(linearLayoutManager);

        final RecyclerviewAdapter recyclerviewAdapter = new RecyclerviewAdapter(mContext, inserts);
        rv_list_insert.setAdapter(recyclerviewAdapter);
        // Toggles a stone-size chip and keeps the two range fields covering the chosen sizes.
        recyclerviewAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                String s = et_insert_s.getText().toString();
                String b = et_insert_b.getText().toString();
                // Removing a chip recomputes the range from the chips that remain. With 10分 and
                // 20分 selected, dropping 10分 leaves min 20.0 and max 24.0. An empty selection
                // resets both fields to "0". Any text typed by hand is overwritten here.
                if (isSelected(select_insert, inserts[position])) {
                    select_insert.remove(inserts[position]);
                    select_insert_s.remove(insert_s[position]);
                    select_insert_b.remove(insert_b[position]);

                    if (select_insert_s != null && select_insert_s.size() > 0) {
                        et_insert_s.setText(getArrayListMin(select_insert_s) + "");
                    } else {
                        et_insert_s.setText("0");
                    }

                    if (select_insert_b != null && select_insert_b.size() > 0) {
                        et_insert_b.setText(getArrayListMax(select_insert_b) + "");
                    } else {
                        et_insert_b.setText("0");
                    }


                } else {
                    // Adding a chip only widens the range. The lower field takes the chip's lower
                    // bound when it is smaller than the current text, or when this is the only
                    // chip, since the starting "0" would never be beaten otherwise. The upper
                    // field takes the chip's upper bound when it is larger. With 20分 selected,
                    // adding 10分 sets min to 5.0 and leaves max at 24.0.
                    select_insert.add(inserts[position]);
                    select_insert_s.add(insert_s[position]);
                    select_insert_b.add(insert_b[position]);

                    double ds = ConvertUtil.convertToDouble(s, 0.0);
                    double dss = ConvertUtil.convertToDouble(insert_s[position], 0.0);
                    if (dss < ds || select_insert_s.size() == 1) {
                        et_insert_s.setText(insert_s[position]);
                    }
                    double db = ConvertUtil.convertToDouble(insert_b[position], 0.0);
                    double dsb = ConvertUtil.convertToDouble(b, 0.0);
                    if (db > dsb) {
                        et_insert_b.setText(insert_b[position]);
                    }

                }
                // Rebinds every chip so its highlight matches the updated selection.
                recyclerviewAdapter.notifyDataSetChanged();
            }
        });


        //手寸大小
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list_finger_inch.setLayoutManager(linearLayoutManager2);
        final RecyclerviewAdapter2 recyclerviewAdapter2 = new RecyclerviewAdapter2(mContext, finger_inchs);
        rv_list_finger_inch.setAdapter(recyclerviewAdapter2);
        // Same toggle and range logic as the stone-size chips, using the finger-size arrays.
        // Selecting 12# and then 9# gives a range from 9.0 to 12.5.
        recyclerviewAdapter2.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                String s = et_finger_inch_s.getText().toString();
                String b = et_finger_inch_b.getText().toString();
                if (isSelected(select_f_inch, finger_inchs[position])) {
                    select_f_inch.remove(finger_inchs[position]);

                    select_f_inch_s.remove(f_inch_s[position]);
                    select_f_inch_b.remove(f_inch_b[position]);
                    if (select_f_inch_s != null && select_f_inch_s.size() > 0) {
                        et_finger_inch_s.setText(getArrayListMin(select_f_inch_s) + "");
                    } else {
                        et_finger_inch_s.setText("0");
                    }

                    if (select_f_inch_b != null && select_f_inch_b.size() > 0) {
                        et_finger_inch_b.setText(getArrayListMax(select_f_inch_b) + "");
                    } else {
                        et_finger_inch_b.setText("0");
                    }
                } else {
                    select_f_inch.add(finger_inchs[position]);
                    select_f_inch_s.add(f_inch_s[position]);
                    select_f_inch_b.add(f_inch_b[position]);

                    double ds = ConvertUtil.convertToDouble(s, 0.0);
                    double dss = ConvertUtil.convertToDouble(f_inch_s[position], 0.0);
                    if (dss < ds || select_f_inch_s.size() == 1) {
                        et_finger_inch_s.setText(f_inch_s[position]);
                    }
                    double db = ConvertUtil.convertToDouble(f_inch_b[position], 0.0);
                    double dsb = ConvertUtil.convertToDouble(b, 0.0);
                    if (db > dsb) {
                        et_finger_inch_b.setText(f_inch_b[position]);
                    }

                }
                recyclerviewAdapter2.notifyDataSetChanged();
            }
        });

        // Only the options in the committed state are painted green here; the others keep the
        // background from the layout.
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

        // One listener serves every option and both buttons, switching on the view id. Ring arm
        // and side stone are single choices: tapping the active option clears it to an empty
        // string, and tapping the other option switches to it and unhighlights its partner. Each
        // claw shape toggles on its own.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_straight_arm://直臂
                        if (ring_arm.equals("直臂")) {
                            ring_arm = "";
                            tv_straight_arm.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            ring_arm = "直臂";
                            tv_straight_arm.setBackgroundResource(R.drawable.shape_select_green_zb);
                            tv_distortion_arm.setBackgroundResource(R.drawable.shape_select_white);
                        }
                        break;
                    case R.id.tv_distortion_arm://扭臂
                        if (ring_arm.equals("扭臂")) {
                            ring_arm = "";
                            tv_distortion_arm.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            ring_arm = "扭臂";
                            tv_straight_arm.setBackgroundResource(R.drawable.shape_select_white);
                            tv_distortion_arm.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_deputy_stone_yes://有副石
                        if (deputy_stone.equals("有")) {
                            deputy_stone = "";
                            tv_deputy_stone_yes.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            deputy_stone = "有";
                            tv_deputy_stone_yes.setBackgroundResource(R.drawable.shape_select_green_zb);
                            tv_deputy_stone_not.setBackgroundResource(R.drawable.shape_select_white);
                        }
                        break;
                    case R.id.tv_deputy_stone_not://无副石
                        if (deputy_stone.equals("无")) {
                            deputy_stone = "";
                            tv_deputy_stone_not.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            deputy_stone = "无";
                            tv_deputy_stone_yes.setBackgroundResource(R.drawable.shape_select_white);
                            tv_deputy_stone_not.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_four_claw://四爪
                        if (claw_shape.contains("四爪")) {
                            claw_shape.remove("四爪");
                            tv_four_claw.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            claw_shape.add("四爪");
                            tv_four_claw.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_six_claw://六爪
                        if (claw_shape.contains("六爪")) {
                            claw_shape.remove("六爪");
                            tv_six_claw.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            claw_shape.add("六爪");
                            tv_six_claw.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_snowflake://雪花
                        if (claw_shape.contains("雪花")) {
                            claw_shape.remove("雪花");
                            tv_snowflake.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            claw_shape.add("雪花");
                            tv_snowflake.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    case R.id.tv_ox_head://牛头
                        if (claw_shape.contains("牛头")) {
                            claw_shape.remove("牛头");
                            tv_ox_head.setBackgroundResource(R.drawable.shape_select_white);
                        } else {
                            claw_shape.add("牛头");
                            tv_ox_head.setBackgroundResource(R.drawable.shape_select_green_zb);
                        }
                        break;
                    // Clears only the working state and the panel's views; nothing is committed or
                    // reloaded until confirm.
                    case R.id.tv_reset://重置
                        select_insert.clear();
                        select_insert_s.clear();
                        select_insert_b.clear();
                        select_f_inch.clear();
                        select_f_inch_s.clear();
                        select_f_inch_b.clear();
                        ring_arm = "";
                        deputy_stone = "";
                        claw_shape.clear();
                        et_insert_s.setText("0");
                        et_insert_b.setText("0");
                        et_finger_inch_s.setText("0");
                        et_finger_inch_b.setText("0");
                        recyclerviewAdapter.notifyDataSetChanged();
                        recyclerviewAdapter2.notifyDataSetChanged();

                        tv_straight_arm.setBackgroundResource(R.drawable.shape_select_white);
                        tv_distortion_arm.setBackgroundResource(R.drawable.shape_select_white);
                        tv_deputy_stone_yes.setBackgroundResource(R.drawable.shape_select_white);
                        tv_deputy_stone_not.setBackgroundResource(R.drawable.shape_select_white);
                        tv_four_claw.setBackgroundResource(R.drawable.shape_select_white);
                        tv_six_claw.setBackgroundResource(R.drawable.shape_select_white);
                        tv_snowflake.setBackgroundResource(R.drawable.shape_select_white);
                        tv_ox_head.setBackgroundResource(R.drawable.shape_select_white);

                        break;
                    // Commits the working lists and the range texts, closes the panel and reloads
                    // from page 1 through code 5.
                    case R.id.tv_determine://确定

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
                        a_ring_arm = ring_arm;//戒臂形状
                        a_deputy_stone = deputy_stone;  //副石
                        a_claw_shape.clear();
                        for (int i = 0; i < claw_shape.size(); i++) {
                            a_claw_shape.add(claw_shape.get(i));
                        }

                        // The texts are saved exactly as shown. getRingList later drops "0" and
                        // empty text but sends anything else unchanged.
                        str_insert_s = et_insert_s.getText().toString();
                        str_insert_b = et_insert_b.getText().toString();
                        str_f_inch_s = et_finger_inch_s.getText().toString();
                        str_f_inch_b = et_finger_inch_b.getText().toString();

                        closePopupWindow();
                        dataH.sendEmptyMessage(5);

                        break;
                }

            }
        };
        tv_straight_arm.setOnClickListener(onClickListener);
        tv_distortion_arm.setOnClickListener(onClickListener);
        tv_deputy_stone_yes.setOnClickListener(onClickListener);
        tv_deputy_stone_not.setOnClickListener(onClickListener);
        tv_four_claw.setOnClickListener(onClickListener);
        tv_six_claw.setOnClickListener(onClickListener);
        tv_snowflake.setOnClickListener(onClickListener);
        tv_ox_head.setOnClickListener(onClickListener);
        tv_reset.setOnClickListener(onClickListener);
        tv_determine.setOnClickListener(onClickListener);

    }

    /**
     * Dismisses the panel only while it is showing, then clears the reference. Dismissing fires
     * onDismiss, which restores the background alpha.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window. showPop passes 0.5 to dim it behind the
        // panel, and onDismiss passes 1.0.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Membership test by equals that handles null: a null or empty list and null entries all count
     * as not selected.
     */
    private boolean isSelected(List<String> select, String sid) {
        if (select != null && select.size() > 0) {
            for (int i = 0; i < select.size(); i++) {
                if (select.get(i) != null && select.get(i).equals(sid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the largest value, parsing each string with a 0.0 default and starting from the
     * first element; an empty list returns 0. For example, ["14.0", "24.0"] gives 24.0. The
     * callers check that the list is non-empty before calling.
     */
    public double getArrayListMax(List<String> data) {
        double max = 0;

        try {
            int maxLen = data.size();
            if (maxLen >= 1) {
                max = ConvertUtil.convertToDouble(data.get(0), 0.0);
                for (int m = 0; m < maxLen; m++) {
                    double maxNum = ConvertUtil.convertToDouble(data.get(m), 0.0);
                    if (maxNum > max) {
                        max = maxNum;
                    }
                }
            }
        } catch (Exception exception) {
            throw exception;
        }
        return max;
    }

    /**
     * Mirror of getArrayListMax that keeps the smallest parsed value, so an entry that fails to
     * parse counts as 0.0 and becomes the minimum. For example, ["20.0", "5.0"] gives 5.0.
     */
    public double getArrayListMin(List<String> data) {
        double min = 0;

        try {
            int maxLen = data.size();
            if (maxLen >= 1) {
                min = ConvertUtil.convertToDouble(data.get(0), 0.0);
                for (int m = 0; m < maxLen; m++) {
                    double maxNum = ConvertUtil.convertToDouble(data.get(m), 0.0);
                    if (min > maxNum) {
                        min = maxNum;
                    }
                }
            }
        } catch (Exception exception) {
            throw exception;
        }
        return min;
    }

    /**
     * Reports the tapped chip's adapter position; both chip adapters call it with the position the
     * chip was bound with.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    /**
     * Horizontal chip list for finger sizes. Each bind reads the highlight from select_f_inch, so
     * notifyDataSetChanged is enough to redraw after a change.
     */
    private class RecyclerviewAdapter2 extends RecyclerView.Adapter<RecyclerviewAdapter2.ViewHolder> {
        private Context context;
        private String[] data;
        private OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        public RecyclerviewAdapter2(Context context, String[] data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerviewAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.lay_item_finger_inch, parent, false);
            return new RecyclerviewAdapter2.ViewHolder(view);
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
                    // The listener must be set before a chip is tapped; showPop sets it right
                    // after creating the adapter.
                    mOnItemClickLitener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_finger_inch_7;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_finger_inch_7 = (TextView) itemView.findViewById(R.id.tv_finger_inch_7);
            }
        }

    }


    /**
     * Same chip list for stone sizes, inflating lay_item_insert_text and reading the highlight
     * from select_insert.
     */
    private class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
        private Context context;
        private String[] data;
        private OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        public RecyclerviewAdapter(Context context, String[] data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.lay_item_insert_text, parent, false);
            return new RecyclerviewAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerviewAdapter.ViewHolder holder, final int position) {
            holder.tv_insert_10.setText(data[position]);
            if (isSelected(select_insert, data[position])) {
                holder.tv_insert_10.setBackgroundResource(R.drawable.shape_select_green_zb);
            } else {
                holder.tv_insert_10.setBackgroundResource(R.drawable.shape_select_white);
            }
            holder.tv_insert_10.setOnClickListener(new View.OnClickListener() {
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

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_insert_10;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_insert_10 = (TextView) itemView.findViewById(R.id.tv_insert_10);

            }
        }

    }

    /**
     * Builds the search form from the committed filters, the active tab and the page counter, then
     * posts it. isRe only decides which result code the callback sends: 3 replaces the grid and 4
     * appends to it.
     */
    private void getRingList(boolean isRe) {
        // Disables load more before the request; dataH re-enables it on success or failure.
        handler.post(r);
        showWaitDialog();
        Log.d("aaa", "str_insert_s-------" + str_insert_s);
        Log.d("aaa", "str_insert_b-------" + str_insert_b);
        Log.d("aaa", "str_insert_s-------" + str_f_inch_s);
        Log.d("aaa", "str_insert_b-------" + str_f_inch_b);
        Log.d("aaa", "a_ring_arm-------" + a_ring_arm);
        Log.d("aaa", "a_deputy_stone-------" + a_deputy_stone);
        Log.d("aaa", "a_claw_shape-------" + a_claw_shape);

        // Each range becomes a condition whose value list is empty when its text is "0". Empty
        // conditions are dropped when the form is flattened further down.
        final Map map = new HashMap();
        List<BaseQueryBean.ConditionsBean> conditions = new ArrayList<>();
        List<String> cs1 = new ArrayList<>();
        if (!str_insert_s.equals("0")) {
            cs1.add(str_insert_s);//最小值
        }
        BaseQueryBean.ConditionsBean conditionsBean1 = new BaseQueryBean.ConditionsBean();
        conditionsBean1.setName("MainInlaied");////属性名
        conditionsBean1.setValue(cs1);//属性值集合
        conditionsBean1.setOp("ge");//比较方式
        conditions.add(conditionsBean1);

        List<String> cs11 = new ArrayList<>();
        if (!str_insert_b.equals("0")) {
            cs11.add(str_insert_b);//最大值
        }
        BaseQueryBean.ConditionsBean conditionsBean11 = new BaseQueryBean.ConditionsBean();
        conditionsBean11.setName("MainInlaied");////属性名
        conditionsBean11.setValue(cs11);//属性值集合
        conditionsBean11.setOp("lt");//比较方式
        conditions.add(conditionsBean11);

        List<String> cs2 = new ArrayList<>();
        if (!str_f_inch_s.equals("0")) {
            cs2.add(str_f_inch_s);//最小值
        }
        BaseQueryBean.ConditionsBean conditionsBean2 = new BaseQueryBean.ConditionsBean();
        conditionsBean2.setName("inch");////属性名
        conditionsBean2.setValue(cs2);//属性值集合
        conditionsBean2.setOp("ge");//比较方式
        conditions.add(conditionsBean2);

        List<String> cs22 = new ArrayList<>();
        if (!str_f_inch_b.equals("0")) {
            cs22.add(str_f_inch_b);//最大值
        }
        BaseQueryBean.ConditionsBean conditionsBean22 = new BaseQueryBean.ConditionsBean();
        conditionsBean22.setName("inch");////属性名
        conditionsBean22.setValue(cs22);//属性值集合
        conditionsBean22.setOp("lt");//比较方式
        conditions.add(conditionsBean22);

        // Tabs 1 to 4 each add one equality condition on a flag with the value "1". Tab 5 adds an
        // ascending sort on TotalValue instead of a condition, and 0 adds nothing.
        switch (tagId) {
            case 0:

                break;
            case 1://新品
                List<String> cs41 = new ArrayList<>();
                cs41.add("1");
                BaseQueryBean.ConditionsBean conditionsBean41 = new BaseQueryBean.ConditionsBean();
                conditionsBean41.setName("IsNew");////属性名
                conditionsBean41.setValue(cs41);//属性值集合
                conditionsBean41.setOp("eq");//比较方式
                conditions.add(conditionsBean41);
                break;
            case 2://精工
                List<String> cs51 = new ArrayList<>();
                cs51.add("1");
                BaseQueryBean.ConditionsBean conditionsBean51 = new BaseQueryBean.ConditionsBean();
                conditionsBean51.setName("IsSeiko");////属性名
                conditionsBean51.setValue(cs51);//属性值集合
                conditionsBean51.setOp("eq");//比较方式
                conditions.add(conditionsBean51);
                break;
            case 3://当前热销
                List<String> cs61 = new ArrayList<>();
                cs61.add("1");
                BaseQueryBean.ConditionsBean conditionsBean61 = new BaseQueryBean.ConditionsBean();
                conditionsBean61.setName("IsReadySale");////属性名
                conditionsBean61.setValue(cs61);//属性值集合
                conditionsBean61.setOp("eq");//比较方式
                conditions.add(conditionsBean61);
                break;
            case 4://号后
                List<String> cs71 = new ArrayList<>();
                cs71.add("1");
                BaseQueryBean.ConditionsBean conditionsBean71 = new BaseQueryBean.ConditionsBean();
                conditionsBean71.setName("IsPlus");////属性名
                conditionsBean71.setValue(cs71);//属性值集合
                conditionsBean71.setOp("eq");//比较方式
                conditions.add(conditionsBean71);
                break;
            case 5://价格由低到高
                map.put("Order[0].Name", "TotalValue");
                map.put("Order[0].Dir", "asc");
                break;
        }

        // Flattens the conditions into indexed form keys. sum counts only conditions with at least
        // one non-empty value, so the indexes stay contiguous. With only a minimum finger size of
        // 12.0 and tab 1, the inch ge condition becomes Conditions[0] with Value[0]=12.0 and the
        // IsNew condition becomes Conditions[1]. Value indexes use j, the position inside each
        // condition's own list.
        int sum=0;
        for (int i = 0; i < conditions.size(); i++) {
            if (conditions.get(i).getValue() != null) {
                boolean iss=false;
                for (int j = 0; j < conditions.get(i).getValue().size(); j++) {
                    if (conditions.get(i).getValue().get(j) != null && conditions.get(i).getValue().get(j).length() > 0) {
                        map.put("Conditions[" + sum + "].Name", conditions.get(i).getName());
                        map.put("Conditions[" + sum + "].Value[" + j + "]", conditions.get(i).getValue().get(j));
                        map.put("Conditions[" + sum + "].Op", conditions.get(i).getOp());
                        iss=true;
                    }
                }
                if(iss){
                    sum=sum+1;
                }
            }
        }
        // The token comes from the logged-in user info. Page and Limit drive the paging and are
        // sent as strings.
        map.put("Token", AccountHelperZB.userInfo.getToken());
        map.put("Page", mNextRequestPage + "");
        map.put("Limit", PAGE_SIZE + "");
        map.put("_Terminal", "3");
        Log.d("aaa", "url---------" + "https://stone.example/DiamondBusiness/Diamond/GetStyleNoInfo/");
        // the token is left out of the logged parameters
        Map logParams = new HashMap(map);
        logParams.remove("Token");
        Log.d("aaa", "params----- " + logParams);
        // The callback never touches the list views itself; it hides the wait dialog and reports
        // through dataH.
        HttpApi.postOkhttp("https://stone.example/DiamondBusiness/Diamond/GetStyleNoInfo/", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message mes = new Message();
                mes.what = 2;
                dataH.sendMessage(mes);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // Only an HTTP 200 response is parsed. Any other status closes the response and is
                // reported as failure code 2.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String result = response.body().string();
                    Log.d("aaa", "result---------" + result);
                    Type jsonType = new TypeToken<RingStyleNoBean>() {
                    }.getType();
                    RingStyleNoBean mRingStyleBean = JsonUtil.createGson().fromJson(result, jsonType);
                    // A body code of 201 starts an automatic login with dataH instead of showing
                    // data, and ringList is left unchanged.
                    if (mRingStyleBean != null && mRingStyleBean.getCode() == 201) {
                        LoginUtils.
                                autoLogin(mContext, dataH);
                    } else {
                        // A reply without data is reported as failure, so the page counter of a
                        // later page is stepped back.
                        if (mRingStyleBean != null && mRingStyleBean.getData() != null) {
                            ringList = mRingStyleBean.getData();
                            if (isRe) {
                                dataH.sendEmptyMessage(3);
                            } else {
                                dataH.sendEmptyMessage(4);
                            }

                        } else {
                            dataH.sendEmptyMessage(2);
                        }

                    }
                } else {
                    response.close();
                    dataH.sendEmptyMessage(2);
                }
            }
        });

    }

    /**
     * Resets every tab to the default color, then toggles the tapped one. Tapping the active tab
     * sets tagId to 0, and tapping any other makes it the only active tab. With tagId 2, tapping
     * tab 2 gives 0 and tapping tab 5 gives 5.
     */
    private void setText_new(int id) {
        tv_new_style.setTextColor(getResources().getColor(R.color.textColor));
        tv_seiko.setTextColor(getResources().getColor(R.color.textColor));
        tv_best_seller.setTextColor(getResources().getColor(R.color.textColor));
        tv_plus.setTextColor(getResources().getColor(R.color.textColor));
        tv_price.setTextColor(getResources().getColor(R.color.textColor));
        switch (id) {
            case 1:
                if (tagId == id) {
                    tv_new_style.setTextColor(getResources().getColor(R.color.textColor));
                    tagId = 0;
                } else {
                    tv_new_style.setTextColor(getResources().getColor(R.color.red));
                    tagId = id;
                }
                break;
            case 2:
                if (tagId == id) {
                    tv_seiko.setTextColor(getResources().getColor(R.color.textColor));
                    tagId = 0;
                } else {
                    tv_seiko.setTextColor(getResources().getColor(R.color.red));
                    tagId = id;
                }
                break;
            case 3:
                if (tagId == id) {
                    tv_best_seller.setTextColor(getResources().getColor(R.color.textColor));
                    tagId = 0;
                } else {
                    tv_best_seller.setTextColor(getResources().getColor(R.color.red));
                    tagId = id;
                }
                break;
            case 4:
                if (tagId == id) {
                    tv_plus.setTextColor(getResources().getColor(R.color.textColor));
                    tagId = 0;
                } else {
                    tv_plus.setTextColor(getResources().getColor(R.color.red));
                    tagId = id;
                }
                break;
            case 5:
                if (tagId == id) {
                    tv_price.setTextColor(getResources().getColor(R.color.textColor));
                    tagId = 0;
                } else {
                    tv_price.setTextColor(getResources().getColor(R.color.red));
                    tagId = id;
                }
                break;

        }
        // Either way the list reloads through code 5, so the new tab state starts from page 1 as a
        // refresh.
        dataH.sendEmptyMessage(5);
    }

}
