/*
 * Shows the user's shopping cart of diamonds and rings. The user can tick rows, see a running
 * total, check out, delete selected rows or clear invalid goods. Each server call (getCart,
 * deleteCart, deleteInvalidGoods) posts its parsed result to the dataH handler as a numbered
 * message, and handleMessage does all list and view updates. A cart response goes through setList,
 * which flattens the two response lists into carlist and queues message 3 to refresh the adapter.
 * Selection lives in two maps keyed by row position, isCheckedMap and isCheckedMapID. Row
 * checkboxes, select-all, the total, checkout and delete all read them, so both are reset whenever
 * carlist is rebuilt.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.base.bean.ShoppingCartBeanZB;
import com.oblario.ringapp.base.bean.TestShoppingCartBeanZB;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.utils.MyAnimationUtils;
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

//购物车
public class ShoppingCartActivityZB extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Footer views: in normal mode the total, its label and the settle button show; in edit mode
     * the delete and clear-invalid buttons show. onClick swaps between the two sets.
     */
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_txt_total)
    TextView tv_txt_total;
    @BindView(R.id.checkbox_all)
    CheckBox checkbox_all;
    @BindView(R.id.btn_settlement)
    TextView btn_settlement;
    @BindView(R.id.tv_edit_right)
    TextView tv_edit_right;
    @BindView(R.id.tv_delete_car)
    TextView tv_delete_car;
    @BindView(R.id.tv_clear_invalid_car)
    TextView tv_clear_invalid_car;

    /**
     * Built once in initAdapter over carlist, and later given carlist again through setNewData in
     * setData.
     */
    private PullToRefreshAdapter mAdapter;
    public Context mContext;
    /**
     * Flattened cart rows in display order, all diamonds first and then all rings, each row
     * holding only one of the two infos. setList clears and refills this same list object, so
     * positions here are the keys used by both selection maps.
     */
    private List<TestShoppingCartBeanZB> carlist;
    /**
     * Total price of the selected rows, recomputed only by message 7; settlement refuses to
     * proceed while it is zero or less.
     */
    private double sum = 0;
    /**
     * Row position as a string mapped to that row's checkbox state. allcheck seeds every position
     * with false, and the select-all listener and row clicks overwrite entries.
     */
    private Map<String, Boolean> isCheckedMap;
    /**
     * Rows that count toward total, checkout and deletion; key and value are both the position as
     * a string, and callers test membership with containsValue. Select-all leaves invalid rows out
     * of this map even though it marks them true in isCheckedMap.
     */
    private Map<String, String> isCheckedMapID;
    /**
     * Formats prices with exactly two decimals, e.g. 1234.5 becomes 1234.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Every UI change funnels through this handler, created with the activity on its thread, so
     * network callbacks post numbered messages instead of touching views. Codes: 1 cart data, 2
     * network error, 3 show list, 4 log in again, 5 reload, 6 delete result, 7 recompute selection
     * and total, 8 and 9 login-timeout notices.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    //购物车数据返回
                    ShoppingCartBeanZB result = (ShoppingCartBeanZB) msg.obj;
                    List<ShoppingCartBeanZB.DiamondInfoBean> diamondInfo = null;
                    List<ShoppingCartBeanZB.RingInfoBean> ringInfo = null;
                    // Each list is taken only when the response code is 0. Any other code leaves
                    // both null, so setList empties the cart, and the server's message is toasted.
                    if (result != null && result.getCode() == 0 && result.getDiamondInfo() != null) {
                        diamondInfo = result.getDiamondInfo();
                    }
                    if (result != null && result.getCode() == 0 && result.getRingInfo() != null) {
                        ringInfo = result.getRingInfo();
                    }
                    if (result != null && result.getCode() != 0 && result.getMsg() != null) {
                        SimplexToast.show(ShoppingCartActivityZB.this, result.getMsg());
                    }
                    // setList rebuilds carlist and queues message 3; allcheck then resets both
                    // maps at once so positions from the old list cannot stay selected. If
                    // select-all was ticked, unticking it runs its listener, which only notifies
                    // the adapter and queues message 7 against the fresh all-false map.
                    setList(diamondInfo, ringInfo);
                    allcheck();
                    checkbox_all.setChecked(false);
                    tv_total_amount.setText("¥ 0");
                    break;
                }
                case 2:
                    // No setData call follows a failure, so the pull-to-refresh spinner is stopped
                    // here.
                    mSwipeRefreshLayout.setRefreshing(false);
                    SimplexToast.show(mContext, "网络错误");
                    break;
                case 3:
                    //显示列表
                    if (carlist != null && carlist.size() > 0) {
                        setData(true, carlist);
                        allcheck();
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    setData(true, carlist);
                    SimplexToast.show(mContext, "没有数据");
                    checkbox_all.setChecked(false);
                    tv_total_amount.setText("¥ 0");
                    break;
                case 4:
                    SimplexToast.show(mContext, "请重新登录");
                    // Stored account data is removed before the login screen opens; none of this
                    // class's own methods post message 4.
                    AccountHelperZB.remove(mContext);
                    LoginActivityZB.show(mContext);
                    break;
                case 5:
                    // Pull-to-refresh lands here and reloads the cart from the server.
                    getCart();
                    break;
                case 6: {
                    //删除结果，成功后重新获取购物车数据
                    ResCodeBeanZB result = (ResCodeBeanZB) msg.obj;
                    // Shared by deleteCart and deleteInvalidGoods. The server message is toasted
                    // whatever the code.
                    if (result.getMsg() != null) {
                        SimplexToast.show(mContext, result.getMsg());
                    }
                    // On code 0 the cart reloads and later answers with message 1, which resets
                    // selection. There is no break after this block, so every delete result also
                    // runs case 7 against the current, not yet reloaded, list.
                    if (result.getCode() == 0) {
                        getCart();
                    }
                }
                // falls through
                case 7: {
                    //同步全选状态并计算总价
                    if (!isCheckedMap.containsValue(true)) {
                        // No true entry, which includes an empty cart: untick select-all.
                        checkbox_all.setChecked(false);
                    } else if (!isCheckedMap.containsValue(false)) {
                        // Every row true, including invalid rows marked by select-all, ticks the
                        // box; a mix unticks it. That untick is what the select-all listener sees
                        // when one row is cleared, and its guard keeps the other selections.
                        checkbox_all.setChecked(true);
                    } else if (isCheckedMap.containsValue(false)) {
                        checkbox_all.setChecked(false);
                    }
                    // The total restarts from zero each time and is rebuilt from isCheckedMapID
                    // alone.
                    sum = 0;
                    if (carlist != null && carlist.size() != 0) {
                        for (int i = 0; i < carlist.size(); i++) {
                            // A row counts when its position appears as a value in isCheckedMapID.
                            if (isCheckedMapID.containsValue(String.valueOf(i))) {
                                double price = 0;
                                if (carlist.get(i) != null && carlist.get(i).getDiamondInfo() != null
                                        && carlist.get(i).getDiamondInfo().getSellRmbPrice() != null) {
                                    price = ConvertUtil.convertToDouble(carlist.get(i).getDiamondInfo().getSellRmbPrice(), 0);
                                }
                                // A row holding both infos would take the ring price, since it is
                                // read second; rows from setList hold only one. Example: selected
                                // rows priced 1200 and 350.5 give sum 1550.5, shown as "¥
                                // 1550.50".
                                if (carlist.get(i) != null && carlist.get(i).getRingInfo() != null
                                        && carlist.get(i).getRingInfo().getRealSalePrice() != null) {
                                    price = ConvertUtil.convertToDouble(carlist.get(i).getRingInfo().getRealSalePrice(), 0);
                                }
                                sum = sum + price;
                            }
                        }
                    }
                    tv_total_amount.setText("¥ " + decimalFormat.format(sum));
                    break;
                }
                case 8:
                    // Messages 8 and 9 are not posted by this class's own methods; dataH is handed
                    // to LoginUtils.autoLogin whenever a response code is 201.
                    SimplexToast.show(mContext, "登录超时");
                    LoginActivityZB.show(mContext);
                    break;
                case 9:
                    SimplexToast.show(mContext, "登录超时,已重新登录");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Entry point for other screens; carries no extras, since the cart is always fetched from the
     * server.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ShoppingCartActivityZB.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_shopping_cart_zb;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // mContext must be set before anything that reads it, including handler toasts, autoLogin
        // calls and Glide loads in the adapter.
        mContext = this;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        initRefreshLayout();
        // The list and both maps must exist before the listener, adapter and first request use
        // them.
        carlist = new ArrayList<>();
        isCheckedMap = null;
        isCheckedMapID = null;
        isCheckedMap = new HashMap<>();
        isCheckedMapID = new HashMap<>();

        //全选按钮的监听
        checkbox_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking select-all marks every row true but adds only valid rows to
                // isCheckedMapID, so invalid rows never reach total, checkout or deletion.
                // Example: rows 0 and 2 valid and row 1 invalid give isCheckedMapID values 0 and
                // 2.
                if (isChecked) {
                    for (int i = 0; i < carlist.size(); i++) {
                        isCheckedMap.put(String.valueOf(i), true);
                        TestShoppingCartBeanZB bean = carlist.get(i);
                        if (bean != null && ((bean.getDiamondInfo() != null && !bean.getDiamondInfo().isStatus())
                                || (bean.getRingInfo() != null && !bean.getRingInfo().isStatus()))) {
                            continue;
                        }
                        isCheckedMapID.put(String.valueOf(i), String.valueOf(i));
                    }
                } else {
                    // Unticking clears only when every row was true, meaning the user unticked the
                    // box itself. When message 7 unticks it because one row was cleared, a false
                    // entry exists and the other selections survive.
                    if (!isCheckedMap.containsValue(false)) {   //如果全部为选中
                        for (int i = 0; i < carlist.size(); i++) {
                            isCheckedMap.put(String.valueOf(i), false);
                        }
                        isCheckedMapID.clear();
                    }
                }
                // Rows rebind their checkboxes from isCheckedMap, and message 7 recomputes the
                // total.
                mAdapter.notifyDataSetChanged();
                dataH.sendEmptyMessage(7);
            }
        });

        // The adapter must exist before getCart, because the response path ends in setData, which
        // calls into it.
        initAdapter();
        initRefreshLayout();

        //获取购物车数据
        getCart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.btn_settlement, R.id.rl_back, R.id.tv_edit_right, R.id.tv_delete_car,
            R.id.tv_clear_invalid_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_settlement:
                MyAnimationUtils.executeAnimation(btn_settlement);
                // sum comes from message 7, so a selection made only of rows priced zero also
                // blocks checkout.
                if (sum <= 0) {
                    SimplexToast.show(mContext, "请选择结算商品");
                    return;
                }
                if (carlist != null && carlist.size() != 0) {
                    // Selected rows are collected in list order, diamonds before rings, and handed
                    // to the order confirmation screen.
                    List<TestShoppingCartBeanZB> selectionList = new ArrayList<>();
                    for (int i = 0; i < carlist.size(); i++) {
                        if (isCheckedMapID.containsValue(String.valueOf(i))) {
                            if (carlist.get(i) != null) {
                                selectionList.add(carlist.get(i));
                            }
                        }
                    }

                    //订单确定
                    CheckOrderActivity.show(mContext, selectionList);
                }
                break;
            case R.id.tv_edit_right:
                MyAnimationUtils.executeAnimation(tv_edit_right);
                // Edit mode only swaps the footer controls; both selection maps and the total are
                // kept across the switch.
                isEdit = !isEdit;
                if (isEdit) {
                    tv_edit_right.setText("完成");
                    tv_edit_right.setTextColor(getResources().getColor(R.color.white));
                    tv_total_amount.setVisibility(View.GONE);
                    tv_txt_total.setVisibility(View.GONE);
                    btn_settlement.setVisibility(View.GONE);
                    tv_delete_car.setVisibility(View.VISIBLE);
                    tv_clear_invalid_car.setVisibility(View.VISIBLE);
                } else {
                    tv_edit_right.setText("编辑");
                    tv_edit_right.setTextColor(getResources().getColor(R.color.white));
                    tv_total_amount.setVisibility(View.VISIBLE);
                    tv_txt_total.setVisibility(View.VISIBLE);
                    btn_settlement.setVisibility(View.VISIBLE);
                    tv_delete_car.setVisibility(View.GONE);
                    tv_clear_invalid_car.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_delete_car:
                MyAnimationUtils.executeAnimation(tv_delete_car);

                //获取被选择的商品id
                String did = "";
                String rid = "";
                // Guids of selected diamond and ring rows are joined into two strings, each guid
                // followed by a bar. Example: selected diamonds A and B with no ring give did
                // "A|B|" and an empty rid.
                if (carlist != null && carlist.size() > 0) {
                    for (int i = 0; i < carlist.size(); i++) {
                        if (isCheckedMapID.containsValue(String.valueOf(i))) {
                            if (carlist.get(i) != null && carlist.get(i).getDiamondInfo() != null && carlist.get(i).getDiamondInfo().getGuid() != null) {
                                did = did + carlist.get(i).getDiamondInfo().getGuid() + "|";
                            }
                            if (carlist.get(i) != null && carlist.get(i).getRingInfo() != null && carlist.get(i).getRingInfo().getGuid() != null) {
                                rid = rid + carlist.get(i).getRingInfo().getGuid() + "|";
                            }
                        }
                    }
                    Log.d("aaa", "did----- " + did);
                    Log.d("aaa", "rid----- " + rid);
                } else {
                    SimplexToast.show(mContext, "购物车是空的");
                }

                // With an empty cart both strings stay empty, so this toast follows the empty-cart
                // toast. The request is sent when at least one string is non-empty.
                if (did.length() <= 0 && rid.length() <= 0) {
                    SimplexToast.show(mContext, "请选择删除商品");
                } else {
                    //删除购物车商品
                    deleteCart(did, rid);
                }
                break;
            case R.id.tv_clear_invalid_car:
                MyAnimationUtils.executeAnimation(tv_clear_invalid_car);
                // No selection is needed: the clear request carries only token, terminal and
                // version, so the server picks the goods to remove.
                if (carlist == null || carlist.size() == 0) {
                    SimplexToast.show(mContext, "购物车是空的");
                } else {
                    //清空失效商品
                    deleteInvalidGoods();
                }
                break;
        }
    }

    /**
     * Resets every row to unselected: both maps are cleared, then isCheckedMap gets false for
     * positions 0 to size-1. Message 7 then finds no true value and unticks select-all.
     */
    private void allcheck() {
        isCheckedMapID.clear();
        isCheckedMap.clear();
        if (carlist != null && carlist.size() > 0) {
            for (int i = 0; i < carlist.size(); i++) {
                isCheckedMap.put(String.valueOf(i), false);
            }
        }
    }

    /**
     * True while the footer shows the delete controls; toggled only by the edit button.
     */
    boolean isEdit = false;

    private void initAdapter() {
        mAdapter = new PullToRefreshAdapter(carlist);
        // Rows fade in with the library's alpha animation.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化SwipeRefreshLayout设置监听
     */
    private void initRefreshLayout() {
        // Refresh goes through message 5 rather than calling getCart directly, so the request
        // starts from the handler.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新获取购物车数据
                dataH.sendEmptyMessage(5);
            }
        });
    }

    /**
     * Only called with isRefresh true in this class, so the adapter's list is replaced and never
     * appended to.
     */
    private void setData(boolean isRefresh, List data) {
        // The spinner stops on every path that reaches setData, including an empty result.
        mSwipeRefreshLayout.setRefreshing(false);//取消刷新控件
        mAdapter.setEnableLoadMore(true);//允许加载更多
        int size = 0;

        if (data == null) {
            size = 0;
        } else {
            size = data.size();
        }

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // Fewer than 4 rows ends load-more and more calls loadMoreComplete; e.g. 3 rows on refresh
        // give loadMoreEnd(false). The second branch is reached only when isRefresh is false, so
        // it also passes false.
        if (size < 4 && isRefresh) {
            mAdapter.loadMoreEnd(false);//第一页不够一页，结束加载更多
        } else if (size < 4) {
            mAdapter.loadMoreEnd(isRefresh);//表示数据已经加载完毕,不会触发加载更多
        } else {
            mAdapter.loadMoreComplete(); //会触发加载更多
        }
    }

    //=========================1=========获取购物车数据=================

    private void getCart() {
        // Every callback path starts by hiding this dialog. Terminal, token and app version form
        // the parameter set shared with both delete requests.
        showWaitDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("_Terminal", "3");
        map.put("Token", AccountHelperZB.userInfo.getToken());
        map.put("appVersion", APKVersionCodeUtils.getVersionCode(this) + "");

        String url_str = "https://stone.example/DiamondBusiness/Diamond/GetCartInfo/";
        Log.d("aaa", "url---------" + url_str);
        Log.d("aaa", "params----- " + map.keySet());
        // The callback only parses and posts messages; list and view changes happen later in
        // dataH.
        HttpApi.postOkhttp(url_str, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    if (response.code() == 200) {
                        // The body is read once here, since an OkHttp body can be consumed only
                        // once.
                        String res = response.body().string();
                        Log.d("aaa", "res---------" + res);
                        Type type = new TypeToken<ShoppingCartBeanZB>() {
                        }.getType();
                        ShoppingCartBeanZB result = JsonUtil.createGson().fromJson(res, type);
                        // Code 201 calls LoginUtils.autoLogin with dataH instead of posting
                        // message 1. Any other parsed result goes to message 1, which toasts
                        // non-zero codes. A null parse result posts nothing and leaves the list
                        // unchanged.
                        if (result != null && result.getCode() == 201) {    //201登录超时
                            LoginUtils.autoLogin(mContext, dataH);
                        } else if (result != null) {
                            Message msg = new Message();
                            msg.obj = result;
                            msg.what = 1;
                            dataH.sendMessage(msg);
                        }
                    } else {
                        // A non-200 status closes the response and reports a network error through
                        // message 2.
                        response.close();
                        dataH.sendEmptyMessage(2);
                    }
                }
            }


        });
    }

    //================2==============删除商品========================

    private void deleteCart(String did, String rid) {
        // did and rid are the bar-terminated guid lists built in onClick; one of them may be
        // empty.
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("appVersion", APKVersionCodeUtils.getVersionCode(this) + "");
        map.put("_Terminal", "3");
        map.put("Token", AccountHelperZB.userInfo.getToken());
        map.put("DiamondCartGuid", did);
        map.put("RingCartGuid", rid);

        String url_str = "https://stone.example/DiamondBusiness/Diamond/DeleteCart/";

        HttpApi.postOkhttp(url_str, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.d("aaa", "res---------" + res);
                        Type type = new TypeToken<ResCodeBeanZB>() {
                        }.getType();
                        ResCodeBeanZB result = JsonUtil.createGson().fromJson(res, type);
                        // The parsed result goes to message 6, which toasts its message, reloads
                        // on code 0 and then recomputes select-all and the total.
                        if (result != null && result.getCode() == 201) {    //201登录超时
                            LoginUtils.autoLogin(mContext, dataH);
                        } else if (result != null) {
                            Message msg = new Message();
                            msg.what = 6;
                            msg.obj = result;
                            dataH.sendMessage(msg);
                        }
                    } else {
                        // A non-200 status only closes the response; no message is posted, so
                        // there is no toast and no reload.
                        response.close();
                    }
                }
            }
        });
    }

    //============处理获得的购物车数据，保存=======
    private void setList(List<ShoppingCartBeanZB.DiamondInfoBean> DiamondInfo, List<ShoppingCartBeanZB.RingInfoBean> RingInfo) {
        // Clearing first makes positions start at 0 again, matching the keys allcheck seeds.
        // Diamonds are appended before rings, and each source item becomes its own row with only
        // one info set. Null entries in either list are skipped, and null fields are left unset on
        // the new bean.
        carlist.clear();
        //原始数据复制到测试数据，保存
        if (DiamondInfo != null && DiamondInfo.size() > 0) {
            for (int i = 0; i < DiamondInfo.size(); i++) {
                if (DiamondInfo.get(i) != null) {
                    ShoppingCartBeanZB.DiamondInfoBean original_data = DiamondInfo.get(i);
                    TestShoppingCartBeanZB bean = new TestShoppingCartBeanZB();
                    TestShoppingCartBeanZB.DiamondInfoBean diamondInfo = new TestShoppingCartBeanZB.DiamondInfoBean();

                    if (original_data.getGuid() != null) {
                        diamondInfo.setGuid(original_data.getGuid());
                    }
                    if (original_data.getImgUrl() != null) {
                        diamondInfo.setImgUrl(original_data.getImgUrl());
                    }
                    if (original_data.getShape() != null) {
                        diamondInfo.setShape(original_data.getShape());
                    }
                    if (original_data.getSellRmbPrice() != null) {
                        diamondInfo.setSellRmbPrice(original_data.getSellRmbPrice());
                    }
                    if (original_data.getOnlineprice() != null) {
                        diamondInfo.setOnlineprice(original_data.getOnlineprice());
                    }
                    if (original_data.getCarat() != null) {
                        diamondInfo.setCarat(original_data.getCarat());
                    }
                    if (original_data.getClarity() != null) {
                        diamondInfo.setClarity(original_data.getClarity());
                    }
                    if (original_data.getSellerDiscount() != null) {
                        diamondInfo.setSellerDiscount(original_data.getSellerDiscount());
                    }
                    if (original_data.getMeasurement() != null) {
                        diamondInfo.setMeasurement(original_data.getMeasurement());
                    }
                    if (original_data.getLab() != null) {
                        diamondInfo.setLab(original_data.getLab());
                    }
                    if (original_data.getReportNo() != null) {
                        diamondInfo.setReportNo(original_data.getReportNo());
                    }
                    if (original_data.getColor() != null) {
                        diamondInfo.setColor(original_data.getColor());
                    }
                    if (original_data.getCut() != null) {
                        diamondInfo.setCut(original_data.getCut());
                    }
                    if (original_data.getPolish() != null) {
                        diamondInfo.setPolish(original_data.getPolish());
                    }
                    if (original_data.getSymmetry() != null) {
                        diamondInfo.setSymmetry(original_data.getSymmetry());
                    }
                    if (original_data.getGrade() != null) {
                        diamondInfo.setGrade(original_data.getGrade());
                    }
                    if (original_data.getFluo() != null) {
                        diamondInfo.setFluo(original_data.getFluo());
                    }
                    if (original_data.getMilky() != null) {
                        diamondInfo.setMilky(original_data.getMilky());
                    }
                    if (original_data.getColsh() != null) {
                        diamondInfo.setColsh(original_data.getColsh());
                    }
                    if (original_data.getGreen() != null) {
                        diamondInfo.setGreen(original_data.getGreen());
                    }
                    if (original_data.getBlack() != null) {
                        diamondInfo.setBlack(original_data.getBlack());
                    }
                    if (original_data.getDiamondType() != null) {
                        diamondInfo.setDiamondType(original_data.getDiamondType());
                    }
                    // Status is copied for every item in both loops; it decides whether the row
                    // can be selected or shows as invalid.
                    diamondInfo.setStatus(original_data.isStatus());
                    bean.setDiamondInfo(diamondInfo);
                    carlist.add(bean);
                }
            }
        }

        if (RingInfo != null && RingInfo.size() > 0) {
            for (int i = 0; i < RingInfo.size(); i++) {
                if (RingInfo.get(i) != null) {
                    ShoppingCartBeanZB.RingInfoBean original_data = RingInfo.get(i);
                    TestShoppingCartBeanZB bean = new TestShoppingCartBeanZB();
                    TestShoppingCartBeanZB.RingInfoBean ringInfo = new TestShoppingCartBeanZB.RingInfoBean();

                    if (original_data.getGuid() != null) {
                        ringInfo.setGuid(original_data.getGuid());
                    }
                    if (original_data.getName() != null) {
                        ringInfo.setName(original_data.getName());
                    }
                    if (original_data.getBarcode() != null) {
                        ringInfo.setBarcode(original_data.getBarcode());
                    }
                    if (original_data.getInch() != null) {
                        ringInfo.setInch(original_data.getInch());
                    }
                    if (original_data.getTotalWeight() != null) {
                        ringInfo.setTotalWeight(original_data.getTotalWeight());
                    }
                    if (original_data.getMainInlaied() != null) {
                        ringInfo.setMainInlaied(original_data.getMainInlaied());
                    }
                    if (original_data.getNetGoldWeight() != null) {
                        ringInfo.setNetGoldWeight(original_data.getNetGoldWeight());
                    }
                    if (original_data.getViceStoneWeight() != null) {
                        ringInfo.setViceStoneWeight(original_data.getViceStoneWeight());
                    }
                    if (original_data.getViceStoneCount() != null) {
                        ringInfo.setViceStoneCount(original_data.getViceStoneCount());
                    }
                    if (original_data.getRealSalePrice() != null) {
                        ringInfo.setRealSalePrice(original_data.getRealSalePrice());
                    }
                    if (original_data.getSmallImg() != null) {
                        ringInfo.setSmallImg(original_data.getSmallImg());
                    }
                    ringInfo.setStatus(original_data.isStatus());
                    bean.setRingInfo(ringInfo);
                    carlist.add(bean);
                }
            }
        }

        // Queued instead of run directly, so the adapter refresh in message 3 runs after message 1
        // has finished its own reset.
        dataH.sendEmptyMessage(3);
    }

    //================3==清空失效商品=============

    private void deleteInvalidGoods() {
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("appVersion", APKVersionCodeUtils.getVersionCode(this) + "");
        map.put("_Terminal", "3");
        map.put("Token", AccountHelperZB.userInfo.getToken());

        // Like deleteCart, a success result arrives as message 6 and reloads the cart on code 0.
        String url_str = "https://stone.example/DiamondBusiness/Diamond/DeleteInvalidGoods/";
        Log.d("aaa", "url---------" + url_str);
        Log.d("aaa", "params----- " + map.keySet());
        HttpApi.postOkhttp(url_str, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.d("aaa", "res---------" + res);
                        Type type = new TypeToken<ResCodeBeanZB>() {
                        }.getType();
                        ResCodeBeanZB result = JsonUtil.createGson().fromJson(res, type);
                        // Code 201 calls LoginUtils.autoLogin with dataH; any other parsed result
                        // is posted as message 6.
                        if (result != null && result.getCode() == 201) {    //201登录超时
                            LoginUtils.autoLogin(mContext, dataH);
                        } else if (result != null) {
                            Message msg = new Message();
                            msg.obj = result;
                            msg.what = 6;
                            dataH.sendMessage(msg);
                        }
                    } else {
                        // A non-200 status only closes the response; nothing is posted.
                        response.close();
                    }
                }
            }
        });
    }

    //=========Adapter==========

    public class PullToRefreshAdapter extends BaseQuickAdapter<TestShoppingCartBeanZB, PullToRefreshAdapter.ViewHolder> {

        /**
         * Rows use the lay_item_shopping_cart_zb layout, and the data is the activity's carlist.
         */
        public PullToRefreshAdapter(List<TestShoppingCartBeanZB> data) {
            super(R.layout.lay_item_shopping_cart_zb, data);
        }

        @Override
        protected void convert(final ViewHolder viewHolder, final TestShoppingCartBeanZB item) {
            // The position captured at bind time is the key into both selection maps. It stays in
            // the click listener's closure until the row is bound again.
            final int position = viewHolder.getLayoutPosition();
            //========数据======
            //先把三种商品的布局隐藏，根据item信息显示
            viewHolder.rl_lay_diamonds.setVisibility(View.GONE);
            viewHolder.rl_lay_ring.setVisibility(View.GONE);
            viewHolder.rl_lay_color_diamonds.setVisibility(View.GONE);

            // Recycled views keep their earlier visibility, so all three sections were hidden
            // above and only the matching one is shown. The colour-diamond section stays hidden
            // for every row.
            if (item.getDiamondInfo() != null) {
                viewHolder.rl_lay_diamonds.setVisibility(View.VISIBLE);
                //钻石信息
                TestShoppingCartBeanZB.DiamondInfoBean diamondInfo = item.getDiamondInfo();

                //形状
                String shape = "";
                if (diamondInfo.getShape() != null) {
                    shape = diamondInfo.getShape();
                }

                //钻重
                String carat = "";
                if (diamondInfo.getCarat() != null) {
                    carat = diamondInfo.getCarat();
                }

                //颜色
                String color = "";
                if (diamondInfo.getColor() != null) {
                    color = diamondInfo.getColor();
                }

                //净度
                String clarity = "";
                if (diamondInfo.getClarity() != null) {
                    clarity = diamondInfo.getClarity();
                }

                //切工
                String cut = "";
                if (diamondInfo.getCut() != null) {
                    cut = diamondInfo.getCut().toString();
                }
                //抛光
                String polish = "";
                if (diamondInfo.getPolish() != null) {
                    polish = diamondInfo.getPolish();
                }
                //对称
                String symmetry = "";
                if (diamondInfo.getSymmetry() != null) {
                    symmetry = diamondInfo.getSymmetry();
                }
                //荧光
                String fluo = "";
                if (diamondInfo.getFluo() != null) {
                    fluo = diamondInfo.getFluo();
                }
                //奶酪
                String milky = "";
                if (diamondInfo.getMilky() != null) {
                    milky = diamondInfo.getMilky();
                }
                //咖啡
                String colsh = "";
                if (diamondInfo.getColsh() != null) {
                    colsh = diamondInfo.getColsh();
                }
                //绿地
                String green = "";
                if (diamondInfo.getGreen() != null) {
                    green = diamondInfo.getGreen().toString();
                }

                // Null attributes become empty strings, so the summary line keeps all ten
                // single-space separators even when fields are missing.
                viewHolder.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green
                        .setText(shape + " " + carat + " " + color + " " + clarity + " " + cut + " " + polish + " " + symmetry
                                + " " + fluo + " " + milky + " " + colsh + " " + green);

                //尺寸
                String m = "";
                if (diamondInfo.getMeasurement() != null) {
                    m = diamondInfo.getMeasurement();
                }
                viewHolder.tv_d_size.setText("尺寸: " + m);

                //证书类型
                String certificate_type = "";
                if (diamondInfo.getLab() != null) {
                    certificate_type = diamondInfo.getLab();
                }
                viewHolder.tv_certificate.setText(certificate_type);

                //证书编号
                String certificate_no = "";
                if (diamondInfo.getReportNo() != null) {
                    certificate_no = diamondInfo.getReportNo();
                }
                viewHolder.tv_certificate_no.setText(certificate_no);

                //国际报价
                String international_offer = "";
                if (diamondInfo.getOnlineprice() != null) {
                    international_offer = diamondInfo.getOnlineprice();
                }
                viewHolder.tv_d_international_offer.setText("国际报价: $" + international_offer);

                //退点
                String retreat_point = "";
                if (diamondInfo.getSellerDiscount() != null) {
                    retreat_point = ConvertUtil.subZeroAndDot(diamondInfo.getSellerDiscount());
                }
                viewHolder.tv_retreat_point.setText("退点: " + retreat_point);

                //售价
                double price_double = 0;
                if (diamondInfo.getSellRmbPrice() != null) {
                    price_double = ConvertUtil.convertToDouble(diamondInfo.getSellRmbPrice(), 0);
                }
                viewHolder.tv_d_price.setText("¥" + decimalFormat.format(price_double));

                // Invalid rows hide the checkbox and show the invalid label, so they can be marked
                // only through select-all, which keeps them out of isCheckedMapID.
                if (diamondInfo.isStatus()) {    //status为true时可勾选，否则显示失效
                    viewHolder.cb_cart_item.setVisibility(View.VISIBLE);
                    viewHolder.item_text_invalid.setVisibility(View.GONE);
                } else {
                    viewHolder.cb_cart_item.setVisibility(View.GONE);
                    viewHolder.item_text_invalid.setVisibility(View.VISIBLE);
                }
            }

            // A ring row follows the same pattern as a diamond row: empty strings stand in for
            // null fields, and each unit suffix is appended even when its value is empty.
            if (item.getRingInfo() != null) {
                viewHolder.rl_lay_ring.setVisibility(View.VISIBLE);
                //戒指信息
                TestShoppingCartBeanZB.RingInfoBean ringInfo = item.getRingInfo();

                //名字
                String name = "";
                if (ringInfo.getName() != null) {
                    name = ringInfo.getName();
                }
                viewHolder.tv_ring_name.setText(name);

                //条码
                String bar_code = "";
                if (ringInfo.getBarcode() != null) {
                    bar_code = ringInfo.getBarcode();
                }
                viewHolder.tv_bar_code.setText("条码: " + bar_code);

                //镶口
                String insert = "";
                if (ringInfo.getMainInlaied() != null) {
                    insert = ConvertUtil.subZeroAndDot(ringInfo.getMainInlaied());
                }
                viewHolder.tv_ring_insert.setText("镶口: " + insert + "分");

                //手寸
                String ring_finger_size = "";
                if (ringInfo.getInch() != null) {
                    ring_finger_size = ConvertUtil.subZeroAndDot(ringInfo.getInch());
                }
                viewHolder.tv_ring_finger_size.setText("手寸: " + ring_finger_size + "#");

                //总重
                String ring_total_weight = "";
                if (ringInfo.getTotalWeight() != null) {
                    ring_total_weight = ConvertUtil.subZeroAndDot(ringInfo.getTotalWeight());
                }
                viewHolder.tv_ring_total_weight.setText("总件重: " + ring_total_weight + "g");

                //净金重
                String gold_weight = "";
                if (ringInfo.getNetGoldWeight() != null) {
                    gold_weight = ConvertUtil.subZeroAndDot(ringInfo.getNetGoldWeight());
                }
                viewHolder.tv_ring_gold_weight.setText("净金重: " + gold_weight + "g");

                //辅助石总粒数
                String auxiliary_stone_number = "";
                // Auxiliary stone lines are hidden unless their field is present; the text is set
                // either way.
                viewHolder.tv_ring_auxiliary_stone_number.setVisibility(View.GONE); //先隐藏，不为null显示
                if (ringInfo.getViceStoneCount() != null) {
                    auxiliary_stone_number = ConvertUtil.subZeroAndDot(ringInfo.getViceStoneCount());
                    viewHolder.tv_ring_auxiliary_stone_number.setVisibility(View.VISIBLE);
                }
                viewHolder.tv_ring_auxiliary_stone_number.setText("辅石总粒: " + auxiliary_stone_number + "粒");

                //辅助石总重
                String auxiliary_stone_weight = "";
                viewHolder.tv_ring_auxiliary_stone_weight.setVisibility(View.GONE); //先隐藏，不为null显示
                if (ringInfo.getViceStoneWeight() != null) {
                    auxiliary_stone_weight = ConvertUtil.subZeroAndDot(ringInfo.getViceStoneWeight());
                    viewHolder.tv_ring_auxiliary_stone_weight.setVisibility(View.VISIBLE);
                }
                viewHolder.tv_ring_auxiliary_stone_weight.setText("辅石总重: " + auxiliary_stone_weight + "ct");

                //价格
                double price_double = 0;
                if (ringInfo.getRealSalePrice() != null) {
                    price_double = ConvertUtil.convertToDouble(ringInfo.getRealSalePrice(), 0);
                }
                viewHolder.tv_ring_price.setText("¥" + decimalFormat.format(price_double));

                //图片
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.pic_loading)
                        .error(R.mipmap.pic_loading);

                // The image path is appended to the host. A missing path leaves an empty string as
                // the load model.
                String url_str = "";
                if (ringInfo.getSmallImg() != null) {
                    url_str = "http://stone.example" + ringInfo.getSmallImg();
                }

                // Glide is bound to the activity context, so image requests follow the activity's
                // lifecycle.
                Glide.with(mContext).asBitmap()
                        .load(url_str)
                        .apply(options)
                        .into(viewHolder.iv_ring_image);
                if (ringInfo.isStatus()) {    //status为true时可勾选，否则显示失效
                    viewHolder.cb_cart_item.setVisibility(View.VISIBLE);
                    viewHolder.item_text_invalid.setVisibility(View.GONE);
                } else {
                    viewHolder.cb_cart_item.setVisibility(View.GONE);
                    viewHolder.item_text_invalid.setVisibility(View.VISIBLE);
                }
            }

            // The tag carries the position so the restore step and the click listener read the
            // same key.
            viewHolder.cb_cart_item.setTag(position);

            // Checked state is restored only when isCheckedMap has an entry for this position;
            // otherwise the recycled checkbox keeps whatever state it had.
            if (isCheckedMap != null && isCheckedMap.size() != 0 && isCheckedMap.containsKey(String.valueOf(viewHolder.cb_cart_item.getTag()))) {
                viewHolder.cb_cart_item.setChecked(isCheckedMap.get(String.valueOf(viewHolder.cb_cart_item.getTag())));
            }

            final CheckBox cb = viewHolder.cb_cart_item;
            // The listener is replaced on every bind. Ticking stores true and adds the position to
            // isCheckedMapID; unticking stores false and removes it. Message 7 then updates
            // select-all and the total.
            viewHolder.cb_cart_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        isCheckedMap.put(String.valueOf(cb.getTag()), true);
                        isCheckedMapID.put(String.valueOf(position), String.valueOf(cb.getTag()));
                    } else {
                        isCheckedMap.put(String.valueOf(cb.getTag()), false);
                        isCheckedMapID.remove(String.valueOf(position));
                    }
                    dataH.sendEmptyMessage(7);
                }
            });
        }

        /**
         * Holds the views of all three row sections. convert fills the diamond and ring views; the
         * quantity controls and colour-diamond texts are looked up but never set.
         */
        public class ViewHolder extends BaseViewHolder {
            //勾选，失效
            CheckBox cb_cart_item;
            TextView item_text_invalid;
            RelativeLayout rl_lay_diamonds;
            //钻石
            TextView tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green;
            TextView tv_d_size;
            TextView tv_certificate;
            TextView tv_certificate_no;
            TextView tv_d_international_offer;
            TextView tv_retreat_point;
            TextView tv_d_price;

            //戒指，隐藏
            RelativeLayout rl_lay_ring;
            ImageView iv_ring_image;
            TextView tv_ring_name;
            TextView tv_bar_code;
            TextView tv_ring_insert;
            TextView tv_ring_finger_size;
            TextView tv_ring_total_weight;
            TextView tv_ring_gold_weight;
            TextView tv_ring_auxiliary_stone_number;
            TextView tv_ring_auxiliary_stone_weight;//辅石总重
            TextView tv_ring_price;
            //添加删除数量
            TextView tv_ring_num_add;
            EditText et_ring_number;
            TextView tv_ring_num_reduce;

            //彩钻，隐藏
            RelativeLayout rl_lay_color_diamonds;
            TextView tv_c_d_shape_carat_color_strength_splendor_clear_polishing_symmetric_fluorescence;
            TextView tv_c_d_size;
            TextView tv_certificate_c_d;
            TextView tv_certificate_no_c_d;
            TextView tv_retreat_point_c_d;
            TextView tv_c_d_price;

            ViewHolder(View view) {
                super(view);
                // Each view is found once when the holder is created, so binding a row does no
                // further lookups.
                cb_cart_item = view.findViewById(R.id.cb_cart_item);
                item_text_invalid = view.findViewById(R.id.item_text_invalid);

                rl_lay_diamonds = view.findViewById(R.id.rl_lay_diamonds);
                tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green = view.findViewById(R.id.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green);
                tv_d_size = view.findViewById(R.id.tv_d_size);
                tv_certificate = view.findViewById(R.id.tv_certificate);
                tv_certificate_no = view.findViewById(R.id.tv_certificate_no);
                tv_d_international_offer = view.findViewById(R.id.tv_d_international_offer);
                tv_retreat_point = view.findViewById(R.id.tv_retreat_point);
                tv_d_price = view.findViewById(R.id.tv_d_price);

                rl_lay_ring = view.findViewById(R.id.rl_lay_ring);
                iv_ring_image = view.findViewById(R.id.iv_ring_image);
                tv_ring_name = view.findViewById(R.id.tv_ring_name);
                tv_bar_code = view.findViewById(R.id.tv_bar_code);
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

                rl_lay_color_diamonds = view.findViewById(R.id.rl_lay_color_diamonds);
                tv_c_d_shape_carat_color_strength_splendor_clear_polishing_symmetric_fluorescence = view.findViewById(R.id.tv_c_d_shape_carat_color_strength_splendor_clear_polishing_symmetric_fluorescence);
                tv_c_d_size = view.findViewById(R.id.tv_c_d_size);
                tv_certificate_c_d = view.findViewById(R.id.tv_certificate_c_d);
                tv_certificate_no_c_d = view.findViewById(R.id.tv_certificate_no_c_d);
                tv_retreat_point_c_d = view.findViewById(R.id.tv_retreat_point_c_d);
                tv_c_d_price = view.findViewById(R.id.tv_c_d_price);
            }
        }
    }
}
