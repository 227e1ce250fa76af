/*
 * Shows a paginated, sortable list of white diamond stock in two side-by-side RecyclerViews and
 * lets the user add single stones to a cart. Filter values arrive through the static field set by
 * show. initWidget copies them into per-attribute lists, and setSortText turns the current sort
 * choice into an order key before querydiamond joins the filters into form parameters and posts
 * them. The HTTP callbacks only post numbered messages to the dataH handler, which feeds the rows
 * into both adapters through setData. The left adapter draws stone details and expands rows on
 * tap, the right adapter draws cart buttons that follow the shared clickList, and touch listeners
 * keep the two lists scrolled together.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.oblario.ringapp.base.bean.DiamondBeanJP;
import com.oblario.ringapp.base.bean.DiamondWhiteConditionBeanJP;
import com.oblario.ringapp.base.bean.ResCodeBeanJP;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.Constants;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.DiamondUtils;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.view.MarqueeTextView;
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

/**
 * Both list adapters are inner classes so they can read clickList, PAGE_SIZE and decimalFormat,
 * and call addCart, isClick and startActivity on the enclosing screen.
 */
public class WhiteDiamondsListActivityJP extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_select_condition)
    TextView tv_select_condition;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.rl_sale_back)
    RelativeLayout rl_sale_back;
    @BindView(R.id.iv_up_sale_back)
    ImageView iv_up_sale_back;
    @BindView(R.id.iv_down_sale_back)
    ImageView iv_down_sale_back;

    @BindView(R.id.rl_carat)
    RelativeLayout rl_carat;
    @BindView(R.id.iv_up_carat)
    ImageView iv_up_carat;
    @BindView(R.id.iv_down_carat)
    ImageView iv_down_carat;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;

    @BindView(R.id.tv_marquee_jp)
    MarqueeTextView tv_marquee_jp;

    /**
     * Left list adapter. Its load-more callback is the only one that requests further pages, and
     * the handler drives its loading footer.
     */
    private PullToRefreshAdapter mAdapter;

    /**
     * Right list adapter with one cart button per row. It receives the same rows as mAdapter in
     * the same order, so row n of both lists describes the same stone.
     */
    private RightAdapter mAdapter2;

    /**
     * Rows per request. setData also uses it as the threshold below which a page counts as the
     * last one, and both adapters use it to space their page-divider labels.
     */
    private static final int PAGE_SIZE = 25;
    /**
     * One-based number of the page the next request asks for. It is raised before a load-more
     * request and reset to 1 whenever the sort changes. Message 7 lowers it again when an appended
     * page fails, so a retry asks for the same page.
     */
    private int mNextRequestPage = 1;

    /**
     * Rows of the most recent successful response. The HTTP callback writes this field and the
     * handler reads it, so the field, not the message, carries each page to setData. It is still
     * null when the adapters are built.
     */
    private List<DiamondBeanJP.MsgdataBean.RowsBean> ylList;

    /**
     * A null list means the attribute is not filtered. initWidget replaces a list only when the
     * incoming condition provides one, and querydiamond joins each non-null list into a
     * comma-separated parameter.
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
    private List<String> appearance_other_tones = null;
    private List<String> appearance_eye_clean = null;
    private List<String> appearance_discount = null;
    private List<String> appearance_address = null;

    /**
     * Carat bounds sent as s_carat1 and s_carat2. An empty string leaves that bound out of the
     * request.
     */
    String s_carat1 = "";
    String s_carat2 = "";

    /**
     * Certificate number filter, sent as s_reportno only when it is non-empty.
     */
    private String reportNo = "";

    int orientation = 1;
    /**
     * Current sort. 0 and 1 are saleback ascending and descending, and 2 and 3 are carat ascending
     * and descending. Any other value would send empty order parameters and leave every arrow
     * unchecked.
     */
    int sortId = 0;

    /**
     * Static so that show can hand the filter to the instance the system creates. It keeps its
     * value after the screen closes, until the next show call replaces it.
     */
    private static DiamondWhiteConditionBeanJP wdcb;

    /**
     * Formats the list price with exactly two decimals, so 1234.5 becomes 1234.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Starts the screen and stores the filter for initWidget to read. With a null condition the
     * screen opens but never issues a query.
     */
    public static void show(Context context, DiamondWhiteConditionBeanJP wdcb) {
        context.startActivity(new Intent(context, WhiteDiamondsListActivityJP.class));
        WhiteDiamondsListActivityJP.wdcb = wdcb;
    }

    /**
     * Diamond numbers of the rows the user has expanded in the left list. isClick searches it, a
     * left-row click adds or removes entries, and the right adapter reads it to pick which cart
     * layout to show.
     */
    private List<String> clickList;

    @Override
    protected int getContentView() {
        return R.layout.lay_white_diamonds_search_result_jp;
    }

    /**
     * Sets up both lists before any data exists, then copies the filter and fires the first query
     * through setSortText(false). The first page therefore arrives as an append (message 4) into
     * the empty adapters.
     */
    @Override
    protected void initWidget() {
        super.initWidget();

        tv_title.setText("JP白钻查询");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        clickList = new ArrayList<>();

        // The adapters must exist before setSortText runs, because the handler calls into both of
        // them when the first page comes back.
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
            if (wdcb.getAppearance_other_tones() != null) {
                appearance_other_tones = wdcb.getAppearance_other_tones();
            }
            if (wdcb.getAppearance_eye_clean() != null) {
                appearance_eye_clean = wdcb.getAppearance_eye_clean();
            }
            if (wdcb.getAppearance_discount() != null) {
                appearance_discount = wdcb.getAppearance_discount();
            }
            if (wdcb.getAppearance_address() != null) {
                appearance_address = wdcb.getAppearance_address();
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

            // sortId is still 0 here, so the first request sorts by saleback ascending and asks
            // for page 1.
            setSortText(false);
        }

        // The marquee text is shared through Constants. An empty string hides the bar entirely.
        if (Constants.marquee_jp.length() > 0) {
            tv_marquee_jp.setVisibility(View.VISIBLE);
            tv_marquee_jp.setText(Constants.marquee_jp);
        } else {
            tv_marquee_jp.setVisibility(View.GONE);
        }

    }

    /**
     * Tapping the active sort header toggles its direction, while switching from the other header
     * always starts ascending. From sortId 2 or 3, a saleback tap yields 0; from 0 or 1, a carat
     * tap yields 2. Each change resets the page to 1 and requests a refresh that replaces the
     * list.
     */
    @Override
    @OnClick({R.id.rl_back, R.id.rl_carat, R.id.rl_sale_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_sale_back:
                if (sortId == 0) {
                    sortId = 1;
                } else {
                    sortId = 0;
                }
                mNextRequestPage = 1;
                setSortText(true);
                break;
            case R.id.rl_carat:
                if (sortId == 2) {
                    sortId = 3;
                } else {
                    sortId = 2;
                }
                mNextRequestPage = 1;
                setSortText(true);
                break;
        }
    }

    /**
     * isRe true replaces the list with the result and false appends to it. All four arrows are
     * reset to unchecked first, so for sortId 0 to 3 exactly one arrow ends up checked.
     */
    private void setSortText(boolean isRe) {
        String orderKey = "";
        String order = "";

        iv_up_sale_back.setImageResource(R.mipmap.icon_up_uncheck);
        iv_down_sale_back.setImageResource(R.mipmap.icon_down_uncheck);
        iv_up_carat.setImageResource(R.mipmap.icon_up_uncheck);
        iv_down_carat.setImageResource(R.mipmap.icon_down_uncheck);
        switch (sortId) {
            case 0:
                iv_up_sale_back.setImageResource(R.mipmap.icon_up_check);
                orderKey = "saleback";
                order = "asc";
                break;
            case 1:
                iv_down_sale_back.setImageResource(R.mipmap.icon_down_check);
                orderKey = "saleback";
                order = "desc";
                break;
            case 2:
                iv_up_carat.setImageResource(R.mipmap.icon_up_check);
                orderKey = "carat";
                order = "asc";
                break;
            case 3:
                iv_down_carat.setImageResource(R.mipmap.icon_down_check);
                orderKey = "carat";
                order = "desc";
                break;
        }
        querydiamond(isRe, orderKey, order);
    }

    /**
     * Both adapters start on the same ylList reference, which is null at this point. setData later
     * gives them separate lists.
     */
    private void initAdapter() {
        mAdapter = new PullToRefreshAdapter(ylList);

        // Reaching the end of the left list asks for the next page in the current sort order and
        // appends it. No page limit is checked here; setData's loadMoreEnd is what marks the list
        // as finished.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mNextRequestPage++;
                setSortText(false);
            }
        }, mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        mAdapter2 = new RightAdapter(ylList);

        // The right list requests nothing on its own. Its footer only mirrors the calls that
        // setData and the handler make on mAdapter.
        mAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, rightRecyclerView);

        rightRecyclerView.setAdapter(mAdapter2);
        mAdapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Forwards each scroll step of the right list to the left list while the right one is
        // dragged or flinging. It is attached only for a gesture that starts on the right list.
        RecyclerView.OnScrollListener onScrollListener1 = new SelfRemovingOnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    mRecyclerView.scrollBy(dx, dy);
            }
        };
        // Decides, gesture by gesture, whether the right list drives the left one.
        rightRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int mLastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                //惯性滑动状态下，处理滑动事件
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Returning true takes the gesture away from the right list while the left
                    // list is still flinging, so the two lists are not scrolled by two sources at
                    // once.
                    return true;
                }
                Boolean isSrcoll = rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
                //否则交给事件链处理，在这里不做滑动事件的处理
                if (!isSrcoll) {
                    // While this list is idle, the event goes straight to onTouchEvent so a new
                    // gesture can attach the forwarding listener. Returning false still lets the
                    // list scroll normally.
                    onTouchEvent(rv, e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                final int action = e.getAction();
                // On touch down, and only if the left list is at rest, the right list becomes the
                // leader. Removing the listener before adding it keeps it registered once, even if
                // several downs arrive.
                if (action == MotionEvent.ACTION_DOWN && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastY = rv.getScrollY();
                    rv.removeOnScrollListener(onScrollListener1);
                    rv.addOnScrollListener(onScrollListener1);
                } else if (action == MotionEvent.ACTION_UP) {
                    // If the scroll position did not change between down and up, the touch was a
                    // tap rather than a drag, so the forwarding listener is detached.
                    if (rv.getScrollY() == mLastY) {
                        rv.removeOnScrollListener(onScrollListener1);
                    }
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        //利用滚动状态的类型来区分是手指的拖动引起还是惯性滑动
        RecyclerView.OnScrollListener onScrollListener2 = new SelfRemovingOnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    rightRecyclerView.scrollBy(dx, dy);
            }
        };
        // Same leader selection as above with the roles swapped, so whichever list the finger
        // lands on drives the other.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int mLastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                //惯性滑动状态下，处理滑动事件
                if (rightRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    return true;
                }
                Boolean isSrcoll = rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
                //否则交给事件链处理，在这里不做滑动事件的处理
                if (!isSrcoll) {
                    onTouchEvent(rv, e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                final int action = e.getAction();
                if (action == MotionEvent.ACTION_DOWN && rightRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastY = rv.getScrollY();
                    rv.removeOnScrollListener(onScrollListener2);
                    rv.addOnScrollListener(onScrollListener2);
                } else if (action == MotionEvent.ACTION_UP) {
                    if (rv.getScrollY() == mLastY) {
                        rv.removeOnScrollListener(onScrollListener2);
                    }
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }


    /**
     * The HTTP callbacks post message codes here instead of touching views. This handler, created
     * with the activity, runs the adapter updates, toasts and navigation on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Result of addCart: the server's message, if any, is shown as a toast.
                    ResCodeBeanJP aabb = (ResCodeBeanJP) msg.obj;
                    aabb.getStatus();
                    if (aabb.getMessage() != null) {
                        SimplexToast.show(WhiteDiamondsListActivityJP.this, aabb.getMessage());
                    }
                    break;
                case 2:
                    // Sent after a failed or non-200 request, for both queries and cart additions.
                    Toast.makeText(WhiteDiamondsListActivityJP.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // Refresh: a non-empty page replaces both lists. An empty one only shows a
                    // toast, and the previous rows stay on screen.
                    if (ylList != null && ylList.size() > 0) {
                        setData(true, ylList);
                    } else {
                        Toast.makeText(WhiteDiamondsListActivityJP.this, "没有数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 4:
                    // Append: an empty page marks both footers as finished, so the left list stops
                    // asking for more pages.
                    if (ylList != null && ylList.size() > 0) {
                        setData(false, ylList);
                    } else {
                        mAdapter.loadMoreEnd();
                        mAdapter2.loadMoreEnd();
                        Toast.makeText(WhiteDiamondsListActivityJP.this, "没有数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 7:
                    // Sent only for failed appends. It rolls the page counter back so the next
                    // load-more retries the failed page: 3 goes back to 2, and the next scroll
                    // asks for 3 again. Page 1 is never lowered.
                    if (mNextRequestPage > 1) {
                        mNextRequestPage--;
                    }
                    mAdapter.loadMoreFail();
                    mAdapter2.loadMoreFail();
                    break;
                case 5:
                    mNextRequestPage = 1;
                    break;
                case 6:
                    // The response parsed but carried no rows; the server's message, if present,
                    // is shown.
                    DiamondBeanJP aabbcc = (DiamondBeanJP) msg.obj;
                    if (aabbcc.getMessage() != null) {
                        SimplexToast.show(WhiteDiamondsListActivityJP.this, aabbcc.getMessage());
                    }
                    break;
                case 8:
                    SimplexToast.show(WhiteDiamondsListActivityJP.this, "登录超时");
                    // Login timeout: besides the toast, the login screen is opened without
                    // finishing this one.
                    LoginActivityZB.show(WhiteDiamondsListActivityJP.this);
                    break;
                case 9:
                    SimplexToast.show(WhiteDiamondsListActivityJP.this, "登录超时,已重新登录");
                    break;
            }
        }
    };

    /**
     * Keeps both adapters in step: the same rows go to each, and both footers get the same state.
     * On refresh the right adapter receives a copy, so the two adapters never hold the same list
     * object. Otherwise each later addData would also append into the other adapter's list.
     */
    private void setData(boolean isRefresh, @Nullable List data) {
        mAdapter.setEnableLoadMore(true);
        mAdapter2.setEnableLoadMore(true);
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mAdapter2.setNewData(new ArrayList<>(data));
        } else {
            if (size > 0) {
                mAdapter.addData(data);
                mAdapter2.addData(data);
            }
        }
        // A page shorter than PAGE_SIZE counts as the last one. With 25 rows, loading stays open
        // and the next scroll requests another page. With 12 rows, loadMoreEnd(false) ends paging
        // and leaves the end footer visible. Both short-page branches pass false, because
        // isRefresh is false in the second one.
        if (size < PAGE_SIZE && isRefresh) {
            mAdapter.loadMoreEnd(false);
            mAdapter2.loadMoreEnd(false);

        } else if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
            mAdapter2.loadMoreEnd(isRefresh);

        } else {
            mAdapter.loadMoreComplete();
            mAdapter2.loadMoreComplete();
        }
    }

    /**
     * Builds the form body from the filter fields, the sort and the page counter, then posts it.
     * The callback reports back only through dataH and ylList. isRe selects refresh (message 3) or
     * append (message 4), and only appends roll the page back on failure.
     */
    private void querydiamond(boolean isRe, String orderKey, String order) {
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
        Log.d("aaa", "appearance_other_tones-------" + appearance_other_tones);
        Log.d("aaa", "appearance_eye_clean-------" + appearance_eye_clean);
        Log.d("aaa", "appearance_discount-------" + appearance_discount);
        Log.d("aaa", "reportNo-------" + reportNo);
        Log.d("aaa", "appearance_address-------" + appearance_address);
        // Without a logged-in user the token is sent as an empty string rather than left out.
        String token = "";
        if (AccountHelperJP.userInfo != null && AccountHelperJP.userInfo.getToken() != null) {
            token = AccountHelperJP.userInfo.getToken();
        }

        String shape = "";
        if (appearance_shape != null) {
            // Shape labels go through DiamondUtils.getShapeEnameList before joining; the other
            // lists are sent as they are.
            List<String> appearance_shapes = DiamondUtils.getShapeEnameList(appearance_shape);
            // Every list is joined the same way: null entries are skipped and the trailing comma
            // is cut. So [D, E, null, F] becomes D,E,F, and an empty or all-null list gives an
            // empty string, which omits the parameter.
            for (int i = 0; i < appearance_shapes.size(); i++) {
                if (appearance_shapes.get(i) != null) {
                    shape += appearance_shapes.get(i) + ",";
                }
            }
            if (shape.length() > 0) {
                shape = shape.substring(0, shape.length() - 1);
            }
        }

        String color = "";
        if (appearance_color != null) {
            for (int i = 0; i < appearance_color.size(); i++) {
                if (appearance_color.get(i) != null) {
                    color += appearance_color.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (color.length() > 0) {
                color = color.substring(0, color.length() - 1);
            }
        }

        String purity = "";
        if (appearance_purity != null) {
            for (int i = 0; i < appearance_purity.size(); i++) {
                if (appearance_purity.get(i) != null) {
                    purity += appearance_purity.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (purity.length() > 0) {
                purity = purity.substring(0, purity.length() - 1);
            }
        }

        String cut = "";
        if (appearance_cut != null) {
            for (int i = 0; i < appearance_cut.size(); i++) {
                if (appearance_cut.get(i) != null) {
                    cut += appearance_cut.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (cut.length() > 0) {
                cut = cut.substring(0, cut.length() - 1);
            }
        }

        String polishing = "";
        if (appearance_polishing != null) {
            for (int i = 0; i < appearance_polishing.size(); i++) {
                if (appearance_polishing.get(i) != null) {
                    polishing += appearance_polishing.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (polishing.length() > 0) {
                polishing = polishing.substring(0, polishing.length() - 1);
            }
        }

        String symmetric = "";
        if (appearance_symmetric != null) {
            for (int i = 0; i < appearance_symmetric.size(); i++) {
                if (appearance_symmetric.get(i) != null) {
                    symmetric += appearance_symmetric.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (symmetric.length() > 0) {
                symmetric = symmetric.substring(0, symmetric.length() - 1);
            }
        }

        String fluorescence = "";
        if (appearance_fluorescence != null) {
            for (int i = 0; i < appearance_fluorescence.size(); i++) {
                if (appearance_fluorescence.get(i) != null) {
                    fluorescence += appearance_fluorescence.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (fluorescence.length() > 0) {
                fluorescence = fluorescence.substring(0, fluorescence.length() - 1);
            }
        }

        String milky = "";
        if (appearance_milk_color != null) {
            for (int i = 0; i < appearance_milk_color.size(); i++) {
                if (appearance_milk_color.get(i) != null) {
                    milky += appearance_milk_color.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (milky.length() > 0) {
                milky = milky.substring(0, milky.length() - 1);
            }
        }

        String colsh = "";
        if (appearance_coffee_color != null) {
            for (int i = 0; i < appearance_coffee_color.size(); i++) {
                if (appearance_coffee_color.get(i) != null) {
                    colsh += appearance_coffee_color.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (colsh.length() > 0) {
                colsh = colsh.substring(0, colsh.length() - 1);
            }
        }
        String green = "";
        if (appearance_green_color != null) {
            for (int i = 0; i < appearance_green_color.size(); i++) {
                if (appearance_green_color.get(i) != null) {
                    green += appearance_green_color.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (green.length() > 0) {
                green = green.substring(0, green.length() - 1);
            }
        }

        String mixedcolor = "";
        if (appearance_other_tones != null) {
            for (int i = 0; i < appearance_other_tones.size(); i++) {
                if (appearance_other_tones.get(i) != null) {
                    mixedcolor += appearance_other_tones.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (mixedcolor.length() > 0) {
                mixedcolor = mixedcolor.substring(0, mixedcolor.length() - 1);
            }
        }

        String appearance_eye_cleans = "";
        if (appearance_eye_clean != null) {
            for (int i = 0; i < appearance_eye_clean.size(); i++) {
                if (appearance_eye_clean.get(i) != null) {
                    appearance_eye_cleans += appearance_eye_clean.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (appearance_eye_cleans.length() > 0) {
                appearance_eye_cleans = appearance_eye_cleans.substring(0, appearance_eye_cleans.length() - 1);
            }
        }

        // Discount labels are mapped to codes: the label compared first becomes 0, DTB becomes 1,
        // and any other label is dropped. For example, [DTB, unknown] gives "1," and after
        // trimming "1".
        String appearance_discounts = "";
        if (appearance_discount != null) {
            for (int i = 0; i < appearance_discount.size(); i++) {
                if (appearance_discount.get(i) != null) {
                    if (appearance_discount.get(i).equals("优惠货")) {
                        appearance_discounts += "0" + ",";
                    } else if (appearance_discount.get(i).equals("DTB")) {
                        appearance_discounts += "1" + ",";
                    }

                }
            }
            // 去除最后一个逗号
            if (appearance_discounts.length() > 0) {
                appearance_discounts = appearance_discounts.substring(0, appearance_discounts.length() - 1);
            }
        }

        String location = "";
        if (appearance_address != null) {
            for (int i = 0; i < appearance_address.size(); i++) {
                if (appearance_address.get(i) != null) {
                    location += appearance_address.get(i) + ",";
                }
            }
            // 去除最后一个逗号
            if (location.length() > 0) {
                location = location.substring(0, location.length() - 1);
            }
        }

        String url = "https://api.gemstock.example/plugin/apitool?action=aquerystock";
        Log.d("aaa", "url---------" + url);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // Filter parameters are added only when non-empty, so a missing key means no restriction
        // on that attribute. s_report is always GIA.
        if (location.length() > 0) {
            params.put("s_adr", location);
        }
        params.put("s_report", "GIA");
        if (reportNo.length() > 0) {
            params.put("s_reportno", reportNo);
        }
        if (s_carat1.length() > 0) {
            params.put("s_carat1", s_carat1);
        }
        if (s_carat2.length() > 0) {
            params.put("s_carat2", s_carat2);
        }
        if (shape.length() > 0) {
            params.put("s_shape", shape);
        }
        if (color.length() > 0) {
            params.put("s_color", color);
        }
        if (purity.length() > 0) {
            params.put("s_clarity", purity);
        }
        if (cut.length() > 0) {
            params.put("s_cut", cut);
        }
        if (polishing.length() > 0) {
            params.put("s_polish", polishing);
        }
        if (symmetric.length() > 0) {
            params.put("s_symmetry", symmetric);
        }
        if (fluorescence.length() > 0) {
            params.put("s_fluorescence", fluorescence);
        }
        if (milky.length() > 0) {
            params.put("s_milky", milky);
        }
        if (colsh.length() > 0) {
            params.put("s_colsh", colsh);
        }
        if (green.length() > 0) {
            params.put("s_green", green);
        }
        if (mixedcolor.length() > 0) {
            params.put("s_mixedcolor", mixedcolor);
        }
        if (appearance_eye_cleans.length() > 0) {
            params.put("s_eyeclean", appearance_eye_cleans);
        }
        if (appearance_discounts.length() > 0) {
            params.put("s_discountType", appearance_discounts);
        }
        // Paging and sort parameters are always sent. On the first load orderKey is saleback and
        // order is asc.
        params.put("size", "" + PAGE_SIZE);
        params.put("page", "" + mNextRequestPage);
        params.put("s_qorder", orderKey);
        params.put("s_qorderdir", order);
        params.put("s_protype", "0");
        params.put("ispageed", "1");
        params.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this));
        // keep the token out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Log.d("aaa", "params----- " + logParams);
        HttpApi.postOkhttp(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException arg1) {
                // The dialog opened at the start of the query is closed first on every path, even
                // when no message follows.
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
                // A failed append also sends 7 to roll back the page counter. A failed refresh
                // leaves the counter alone, since the sort handler already set it to 1.
                if (!isRe) {
                    dataH.sendEmptyMessage(7);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();

                String jsonStr = null;
                DiamondBeanJP diamondBean = null;
                // A non-200 response is closed without reading its body and handled like a network
                // failure.
                if (response.code() != 200) {
                    response.close();
                    dataH.sendEmptyMessage(2);
                    if (!isRe) {
                        dataH.sendEmptyMessage(7);
                    }
                } else {
                    // The body is read once here, and the raw JSON is logged before Gson parses
                    // it.
                    jsonStr = response.body().string();
                    Log.d("aaa", "res---------" + jsonStr);
                    Type type = new TypeToken<DiamondBeanJP>() {
                    }.getType();
                    diamondBean = JsonUtil.createGson().fromJson(jsonStr, type);

                    if (diamondBean != null && diamondBean.getMsgdata() != null && diamondBean.getMsgdata().getRows() != null) {
                        // The rows are published through the ylList field before the message is
                        // sent, so the handler renders whichever page was stored last.
                        ylList = diamondBean.getMsgdata().getRows();
                        if (isRe) {
                            dataH.sendEmptyMessage(3);
                        } else {
                            dataH.sendEmptyMessage(4);
                        }
                    } else {
                        // A parsed response without rows is passed on as code 6 so its message can
                        // be shown. If parsing yields null, nothing is posted.
                        if (diamondBean != null) {
                            Message msg = new Message();
                            msg.obj = diamondBean;
                            msg.what = 6;
                            dataH.sendMessage(msg);
                        }
                    }
                }
            }
        });
    }

    /**
     * Searches clickList linearly for an equal diamond number. It returns false for an empty list
     * and for a null diano, since equals(null) is false.
     */
    private boolean isClick(String diano) {
        boolean isClick = false;
        if (clickList != null && clickList.size() > 0) {
            for (int i = 0; i < clickList.size(); i++) {
                if (clickList.get(i) != null && clickList.get(i).equals(diano)) {
                    isClick = true;
                    break;
                }
            }
        }
        return isClick;
    }


    /**
     * Binds each row's stone details and wires clicks for expanding the row, opening the
     * certificate page and viewing the image.
     */
    private class PullToRefreshAdapter extends BaseQuickAdapter<DiamondBeanJP.MsgdataBean.RowsBean, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(@Nullable List<DiamondBeanJP.MsgdataBean.RowsBean> data) {
            super(R.layout.lay_item_diamonds_list_old_jp, data);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Looks up each row view once when the holder is created, so convert, which runs on every
         * bind, only sets values.
         */
        class ViewHolder extends BaseViewHolder {
            public LinearLayout ll_diamonds_list_item, item_ll_lay_d;
            public RelativeLayout rl_item_image_d;
            public TextView tv_image_text, item_tv_d_line;
            public TextView item_tv_sale_back_old, item_tv_sale_back;
            public TextView item_tv_d_shape, item_tv_carat;
            public TextView item_tv_d_color, item_tv_d_purity, item_tv_d_cut;
            public TextView item_tv_d_polishing, item_tv_d_symmetric, item_tv_d_fluo;
            public TextView item_tv_milk_coffee_green, item_tv_other_tones;
            public TextView item_tv_bottom_tip, item_tv_eye_clean;
            public TextView item_tv_address, item_tv_certificate_type, item_tv_certificate_number;

            public TextView item_tv_international_price2, item_tv_sale_back_old2, item_tv_sale_back2,
                    item_tv_carat3, item_tv_d_size, item_tv_usd_grain2, item_tv_certificate_no,
                    item_tv_certificate_type2, item_tv_certificate_query;

            TextView tv_page_text;
            public RelativeLayout rl_lay_d_more_info;

            public ViewHolder(View view) {
                super(view);
                ll_diamonds_list_item = view.findViewById(R.id.ll_diamonds_list_item);
                item_ll_lay_d = view.findViewById(R.id.item_ll_lay_d);
                rl_item_image_d = view.findViewById(R.id.rl_item_image_d);
                tv_image_text = view.findViewById(R.id.tv_image_text);
                item_tv_sale_back_old = view.findViewById(R.id.item_tv_sale_back_old);
                item_tv_sale_back = view.findViewById(R.id.item_tv_sale_back);
                item_tv_d_shape = view.findViewById(R.id.item_tv_d_shape);
                item_tv_carat = view.findViewById(R.id.item_tv_carat);
                item_tv_d_color = view.findViewById(R.id.item_tv_d_color);
                item_tv_d_purity = view.findViewById(R.id.item_tv_d_purity);
                item_tv_d_cut = view.findViewById(R.id.item_tv_d_cut);
                item_tv_d_polishing = view.findViewById(R.id.item_tv_d_polishing);
                item_tv_d_symmetric = view.findViewById(R.id.item_tv_d_symmetric);
                item_tv_d_fluo = view.findViewById(R.id.item_tv_d_fluo);
                item_tv_milk_coffee_green = view.findViewById(R.id.item_tv_milk_coffee_green);
                item_tv_other_tones = view.findViewById(R.id.item_tv_other_tones);
                item_tv_bottom_tip = view.findViewById(R.id.item_tv_bottom_tip);
                item_tv_eye_clean = view.findViewById(R.id.item_tv_eye_clean);
                item_tv_address = view.findViewById(R.id.item_tv_address);
                item_tv_certificate_type = view.findViewById(R.id.item_tv_certificate_type);
                item_tv_certificate_number = view.findViewById(R.id.item_tv_certificate_number);
                item_tv_d_line = view.findViewById(R.id.item_tv_d_line);
                rl_lay_d_more_info = view.findViewById(R.id.rl_lay_d_more_info);
                item_tv_certificate_query = view.findViewById(R.id.item_tv_certificate_query);

                item_tv_international_price2 = view.findViewById(R.id.item_tv_international_price2);
                item_tv_sale_back_old2 = view.findViewById(R.id.item_tv_sale_back_old2);
                item_tv_sale_back2 = view.findViewById(R.id.item_tv_sale_back2);
                item_tv_carat3 = view.findViewById(R.id.item_tv_carat3);
                item_tv_usd_grain2 = view.findViewById(R.id.item_tv_usd_grain2);
                item_tv_certificate_no = view.findViewById(R.id.item_tv_certificate_no);
                item_tv_certificate_type2 = view.findViewById(R.id.item_tv_certificate_type2);
                item_tv_d_size = view.findViewById(R.id.item_tv_d_size);

                tv_page_text = view.findViewById(R.id.tv_page_text);
            }
        }

        @Override
        protected void convert(@NonNull ViewHolder holder, DiamondBeanJP.MsgdataBean.RowsBean item) {
            // Read from the holder to decide where the page labels go further down.
            int position = holder.getAdapterPosition();

            // Each bind starts collapsed, so a recycled holder does not keep the detail panel of a
            // different row.
            holder.item_tv_d_line.setVisibility(View.GONE);
            holder.rl_lay_d_more_info.setVisibility(View.GONE);

            if (item != null) {
                String s_url = "";
                double online_price = 0;
                if (item.getOnlineprice() != null) {
                    // Numbers arrive as strings and are parsed through ConvertUtil with 0 as the
                    // fallback argument, so a missing price shows as 0.00.
                    online_price = ConvertUtil.convertToDouble(item.getOnlineprice(), 0);
                }
                holder.item_tv_international_price2.setText("国际报价: " + decimalFormat.format(online_price));

                double pre_sale_back = 0;
                if (item.getPresaleback() != null) {
                    pre_sale_back = ConvertUtil.convertToDouble(item.getPresaleback(), 0);
                }
                // Saleback values use Java's default double text, so 30 shows as 30.0 and -12.5 as
                // -12.5.
                holder.item_tv_sale_back_old.setText("" + pre_sale_back);
                holder.item_tv_sale_back_old2.setText("原退点: " + pre_sale_back);

                double sale_back = 0;
                if (item.getSaleback() != null) {
                    sale_back = ConvertUtil.convertToDouble(item.getSaleback(), 0);
                }
                holder.item_tv_sale_back.setText("" + sale_back);
                holder.item_tv_sale_back2.setText("退      点: " + sale_back);

                double carat = 0;
                if (item.getCarat() != null) {
                    carat = ConvertUtil.convertToDouble(item.getCarat(), 0);
                }
                holder.item_tv_carat.setText("" + carat);
                holder.item_tv_carat3.setText("克      拉: " + carat);

                int saledollorprice = 0;
                if (item.getSaledollorprice() != null) {
                    // The per-stone USD price is parsed as an int with 0 as the fallback argument.
                    saledollorprice = ConvertUtil.convertToInt(item.getSaledollorprice(), 0);
                }
                holder.item_tv_usd_grain2.setText("USD/粒: " + saledollorprice);

                String milkColor = "";
                String coffeeColor = "";
                String greenColor = "";
                if (item.getMilky() != null) {
                    milkColor = item.getMilky();
                }
                if (item.getColsh() != null) {
                    coffeeColor = item.getColsh();
                }
                if (item.getGreen() != null) {
                    greenColor = item.getGreen();
                }
                // The three tint values are joined with no separator, and missing ones add
                // nothing.
                holder.item_tv_milk_coffee_green.setText(milkColor + coffeeColor + greenColor);

                if (item.getShape() != null) {
                    // DiamondUtils.getShape_Cname turns the shape code into its display name.
                    holder.item_tv_d_shape.setText(DiamondUtils.getShape_Cname(item.getShape()));
                }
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
                if (item.getFluorescence() != null) {
                    holder.item_tv_d_fluo.setText(item.getFluorescence());
                }
                String report = "";
                if (item.getReport() != null) {
                    report = item.getReport();
                }
                holder.item_tv_certificate_type.setText(report);
                holder.item_tv_certificate_type2.setText("证    书: " + report);

                if (item.getReportno() != null) {
                    holder.item_tv_certificate_no.setText(item.getReportno());
                    holder.item_tv_certificate_number.setText(item.getReportno());

                    // The certificate lookup page is built from the report type and number.
                    // Without a number, s_url stays empty and the query button opens HtmlActivity
                    // with an empty url.
                    s_url = "http://www.checkdiamond.com/" + report + "/" + item.getReportno() + ".html";
                }
                if (item.getMeasurement() != null) {
                    holder.item_tv_d_size.setText("尺    寸: " + item.getMeasurement());
                }
                if (item.getMixedcolor() != null) {
                    holder.item_tv_other_tones.setText(item.getMixedcolor());
                }
                // Only 0 and 1 are mapped; any other value, or null, leaves the text unchanged.
                if (item.getQcculet() != null && item.getQcculet().equals("0")) {
                    holder.item_tv_bottom_tip.setText("无");
                } else if (item.getQcculet() != null && item.getQcculet().equals("1")) {
                    holder.item_tv_bottom_tip.setText("有");
                }
                if (item.getEyeclean() != null) {
                    holder.item_tv_eye_clean.setText(item.getEyeclean());
                }
                if (item.getAddress() != null) {
                    holder.item_tv_address.setText(item.getAddress());
                }

                // Copied into a final local so the anonymous listener can capture it.
                String finalS_url = s_url;
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.item_ll_lay_d:
                                // Expansion is keyed by diamond number in clickList rather than by
                                // position, so it stays with the stone when pages are appended.
                                // The right adapter is redrawn so that row's cart button switches
                                // layout to match.
                                if (!isClick(item.getDiano())) {
                                    holder.item_tv_d_line.setVisibility(View.VISIBLE);
                                    holder.rl_lay_d_more_info.setVisibility(View.VISIBLE);
                                    holder.item_ll_lay_d.setBackgroundColor(getResources().getColor(R.color.main_background));
                                    clickList.add(item.getDiano());
                                    mAdapter2.notifyDataSetChanged();
                                } else {
                                    holder.item_tv_d_line.setVisibility(View.GONE);
                                    holder.rl_lay_d_more_info.setVisibility(View.GONE);
                                    holder.item_ll_lay_d.setBackgroundColor(0);
                                    // remove(Object) drops the first matching number.
                                    clickList.remove(item.getDiano());
                                    mAdapter2.notifyDataSetChanged();
                                }
                                break;
                            case R.id.item_tv_certificate_query:
                                Intent intent = new Intent(mContext, HtmlActivity.class);
                                intent.putExtra("url", finalS_url);
                                startActivity(intent);
                                break;
                            case R.id.rl_item_image_d:
                                if (item.getImgurl() != null && item.getImgurl().length() > 0) {
                                    List<String> imgPath = new ArrayList<>();
                                    imgPath.add(item.getImgurl());
                                    // The image viewer gets a one-element list and opens at index
                                    // 0.
                                    ImagePagerActivity.show(WhiteDiamondsListActivityJP.this, imgPath, 0);
                                }
                                break;

                        }
                    }
                };

                holder.item_ll_lay_d.setOnClickListener(onClickListener);
                holder.item_tv_certificate_query.setOnClickListener(onClickListener);
                holder.rl_item_image_d.setOnClickListener(onClickListener);

                // A page label appears on the first row of each page after the first: position 25
                // shows page 2 and position 50 shows page 3.
                if (position != 0 && position % PAGE_SIZE == 0) {
                    holder.tv_page_text.setText("第" + (position / PAGE_SIZE + 1) + "页");
                    holder.tv_page_text.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_page_text.setVisibility(View.GONE);
                }

                // The image click is wired only when an image url exists. Otherwise the listener
                // is cleared, so tapping the area does nothing.
                if (item.getImgurl() != null && item.getImgurl().length() > 0) {
                    holder.tv_image_text.setVisibility(View.VISIBLE);

                    holder.rl_item_image_d.setOnClickListener(onClickListener);
                } else {
                    holder.tv_image_text.setVisibility(View.GONE);

                    holder.rl_item_image_d.setOnClickListener(null);
                }
            }


        }
    }

    /**
     * Draws the cart column. Each row shows one of two cart layouts depending on whether the
     * matching left row is expanded, and both layouts add the stone through addCart.
     */
    private class RightAdapter extends BaseQuickAdapter<DiamondBeanJP.MsgdataBean.RowsBean, RightAdapter.ViewHolder> {

        public RightAdapter(@Nullable List<DiamondBeanJP.MsgdataBean.RowsBean> data) {
            super(R.layout.lay_item_right_car_jp, data);
        }

        class ViewHolder extends BaseViewHolder {
            public LinearLayout ll_lay_add_car, ll_lay_add_car2;
            TextView tv_page_text2;

            public ViewHolder(View view) {
                super(view);
                ll_lay_add_car = view.findViewById(R.id.ll_lay_add_car);
                ll_lay_add_car2 = view.findViewById(R.id.ll_lay_add_car2);
                tv_page_text2 = view.findViewById(R.id.tv_page_text2);
            }
        }

        @Override
        protected void convert(@NonNull ViewHolder holder, DiamondBeanJP.MsgdataBean.RowsBean item) {
            if (item != null) {
                // Reads the shared clickList, so the notifyDataSetChanged call after a left-row
                // toggle is what swaps the two layouts here.
                if (isClick(item.getDiano())) {
                    holder.ll_lay_add_car.setVisibility(View.GONE);
                    holder.ll_lay_add_car2.setVisibility(View.VISIBLE);

                } else {
                    holder.ll_lay_add_car.setVisibility(View.VISIBLE);
                    holder.ll_lay_add_car2.setVisibility(View.GONE);

                }

                holder.ll_lay_add_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null diamond number sends no request, but the button animation runs
                        // either way.
                        if (item.getDiano() != null) {
                            addCart(item.getDiano());
                        }
                        MyAnimationUtils.executeAnimation(holder.ll_lay_add_car);
                    }
                });
                holder.ll_lay_add_car2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getDiano() != null) {
                            addCart(item.getDiano());
                        }
                        MyAnimationUtils.executeAnimation(holder.ll_lay_add_car2);
                    }
                });


                int position = holder.getAdapterPosition();
                // Uses the same page-boundary rule as the left adapter, so the label rows keep
                // both lists aligned.
                if (position != 0 && position % PAGE_SIZE == 0) {
                    holder.tv_page_text2.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_page_text2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Posts the diamond number with the token and app version. The server's answer is shown
     * through handler code 1, and a network failure through code 2.
     */
    private void addCart(String needno) {
        showWaitDialog();
        String token = "";
        if (AccountHelperJP.userInfo != null && AccountHelperJP.userInfo.getToken() != null) {
            token = AccountHelperJP.userInfo.getToken();
        }

        String url = "https://api.gemstock.example/plugin/apitool?action=vaddshopcat";
        Map<String, String> params = new HashMap<>();
        params.put("needno", needno);
        params.put("token", token);
        params.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this));
        Log.d("aaa", "url---------" + url);
        // keep the token out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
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
                // Only a 200 response is parsed; otherwise the response is closed and nothing is
                // shown.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String jsonStr = response.body().string();
                    Log.d("aaa", "res---------" + jsonStr);
                    Type type = new TypeToken<ResCodeBeanJP>() {
                    }.getType();
                    ResCodeBeanJP res = JsonUtil.createGson().fromJson(jsonStr, type);
                    // A null parse result posts nothing, so the user sees no feedback beyond the
                    // closed dialog.
                    if (res != null) {
                        Message msg = new Message();
                        msg.obj = res;
                        msg.what = 1;
                        dataH.sendMessage(msg);
                    }
                } else {
                    response.close();
                }
            }
        });
    }
}
