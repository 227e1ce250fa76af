/*
 * Shows the signed-in user's shopping cart of loose diamonds and rings, lets the user tick rows to
 * see a running total, and then either sends the ticked rows to the order screen or deletes them
 * on the server. Every network reply posts a numbered message to the dataH handler, and all list
 * and view changes happen there. getCart feeds message 1 to setList, which rebuilds carlist and
 * posts 3 to refresh the adapter. Row checkboxes and the check-all box write the two
 * position-keyed maps and post 7, which recomputes the check-all state and the total. Settlement
 * and deletion then read the same maps back.
 */
package com.oblario.ringapp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.oblario.ringapp.activity.CheckOrderActivity;
import com.oblario.ringapp.activity.LoginActivityZB;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.base.bean.ShoppingCartBeanZB;
import com.oblario.ringapp.base.bean.TestShoppingCartBeanZB;
import com.oblario.ringapp.base.fragments.BaseFragment;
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
import okhttp3.Response;

public class ShoppingCartFragment2 extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set from getActivity() in initWidget; used for toasts, Glide and starting other screens, so
     * it is null until initWidget has run.
     */
    public Context mContext;
    /**
     * One entry per cart row, with either a diamond or a ring filled in. setList clears and
     * refills this same list, and list positions are the keys of both selection maps.
     */
    private List<TestShoppingCartBeanZB> carlist;
    /**
     * Position string to checkbox state for every row. Rows that are not ticked are stored as
     * false rather than removed, which is what lets case 7 tell "none ticked" from "some ticked"
     * with containsValue.
     */
    private Map<String, Boolean> isCheckedMap;
    /**
     * Position string mapped to the same position string, for the rows that count toward the
     * total, settlement and deletion. Readers check membership with containsValue, never with get.
     */
    private Map<String, String> isCheckedMapID;
    private PullToRefreshAdapter mAdapter;
    /**
     * Always two decimals, for example 4200.5 becomes "4200.50" and 0 becomes "0.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Total of the ticked rows, rebuilt from scratch on each message 7. The settlement button
     * checks it and refuses when it is zero or less.
     */
    private double sum = 0.0;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;

    @BindView(R.id.tv_txt_total)
    TextView tv_txt_total;

    @BindView(R.id.btn_settlement)
    TextView btn_settlement;

    @BindView(R.id.tv_delete_car)
    TextView tv_delete_car;

    @BindView(R.id.tv_clear_invalid_car)
    TextView tv_clear_invalid_car;

    @BindView(R.id.tv_edit_right)
    TextView tv_edit_right;

    @BindView(R.id.checkbox_all)
    CheckBox checkbox_all;


    private boolean isEdit = false;//true 需要编辑  false查询结算


    @Override
    protected int getLayoutId() {
        return R.layout.lay_shopping_cart2;
    }


    /**
     * Builds the list once the views are bound. Loading does not start here; onResume calls
     * getCart.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mContext = getActivity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        initRefreshLayout();

        carlist = new ArrayList<>();
        isCheckedMap = null;
        isCheckedMapID = null;
        isCheckedMap = new HashMap<>();
        isCheckedMapID = new HashMap<>();

        // The selection maps must exist before this listener can fire, which is why they are
        // created just above.
        checkbox_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box marks every row true in isCheckedMap, including hidden invalid
                // ones. As a result case 7 sees no false value and keeps the box checked.
                if (isChecked) {
                    for (int i = 0; i < carlist.size(); i++) {
                        isCheckedMap.put(String.valueOf(i), true);
                        // Rows marked invalid, whose checkbox is hidden, are left out.
                        TestShoppingCartBeanZB bean = carlist.get(i);
                        if (bean != null && ((bean.getDiamondInfo() != null && !bean.getDiamondInfo().isStatus())
                                || (bean.getRingInfo() != null && !bean.getRingInfo().isStatus()))) {
                            continue;
                        }
                        isCheckedMapID.put(String.valueOf(i), String.valueOf(i));
                    }
                } else {
                    // Unchecking clears the selection only when every row is currently true,
                    // meaning the user unchecked the box itself. When case 7 unchecks the box
                    // because one row was cleared, the map already holds a false, so the other
                    // ticks survive.
                    if (!isCheckedMap.containsValue(false)) {
                        for (int i = 0; i < carlist.size(); i++) {
                            isCheckedMap.put(String.valueOf(i), false);
                        }
                        isCheckedMapID.clear();
                    }
                }
                // Redraws the rows so their checkboxes pick up the new map values, then posts 7 to
                // redo the total. The round trip ends after one pass, because setChecked only
                // calls this listener when the state actually changes.
                mAdapter.notifyDataSetChanged();
                dataH.sendEmptyMessage(7);
            }
        });

        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reloads the cart each time the fragment comes back to the foreground, so changes made on
     * other screens show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCart();
    }


    /**
     * Handles the four footer and header controls bound by the OnClick annotation. The edit toggle
     * decides which footer controls are visible.
     */
    @Override
    @OnClick({R.id.btn_settlement, R.id.tv_delete_car, R.id.tv_clear_invalid_car, R.id.tv_edit_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_right://编辑动画
                MyAnimationUtils.executeAnimation(tv_edit_right);
                // Edit mode swaps the total and settlement button for the batch-delete and
                // clear-invalid buttons. Leaving edit mode swaps them back, and the selection
                // itself is kept in both modes.
                isEdit = !isEdit;
                if (isEdit) {//需要编辑  false查询结算
                    tv_edit_right.setText("完成");
                    tv_edit_right.setTextColor(getResources().getColor(R.color.red));

                    tv_total_amount.setVisibility(View.GONE);
                    tv_txt_total.setVisibility(View.GONE);
                    btn_settlement.setVisibility(View.GONE);
                    tv_delete_car.setVisibility(View.VISIBLE);
                    tv_clear_invalid_car.setVisibility(View.VISIBLE);
                } else {
                    tv_edit_right.setText("编辑");
                    tv_edit_right.setTextColor(getResources().getColor(R.color.textColor));

                    tv_total_amount.setVisibility(View.VISIBLE);
                    tv_txt_total.setVisibility(View.VISIBLE);
                    btn_settlement.setVisibility(View.VISIBLE);
                    tv_delete_car.setVisibility(View.GONE);
                    tv_clear_invalid_car.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_settlement://结算
                MyAnimationUtils.executeAnimation(btn_settlement);

                // The zero-total check runs before the empty-list check. A selection whose prices
                // all parse to zero is therefore refused with the "please select" toast.
                if (sum <= 0.0) {
                    SimplexToast.show(mContext, "请选择结算商品");
                    return;
                }
                if (carlist == null || carlist.size() == 0) {
                    return;
                }

                // Collects the ticked rows in list order. For example, with positions 0 and 2
                // ticked in a three-row cart, the order screen receives rows 0 and 2.
                List<TestShoppingCartBeanZB> list = new ArrayList<>();
                for (int i = 0; i < carlist.size(); i++) {
                    if (isCheckedMapID.containsValue(String.valueOf(i)) && carlist.get(i) != null) {
                        list.add(carlist.get(i));
                    }
                }
                CheckOrderActivity.show(mContext, list);
                break;
            case R.id.tv_delete_car://批量删除
                MyAnimationUtils.executeAnimation(tv_delete_car);

                // Builds two pipe-terminated GUID strings from the ticked rows. For example,
                // ticked diamonds with GUIDs A and B and one ring with GUID R give did "A|B|" and
                // rid "R|".
                String did = "";
                String rid = "";
                if (carlist != null && carlist.size() > 0) {
                    for (int i = 0; i < carlist.size(); i++) {
                        if (isCheckedMapID.containsValue(String.valueOf(i))) {
                            if (carlist.get(i) != null && carlist.get(i).getDiamondInfo() != null && carlist.get(i).getDiamondInfo().getGuid() != null) {
                                did += carlist.get(i).getDiamondInfo().getGuid() + "|";
                            }
                            if (carlist.get(i) != null && carlist.get(i).getRingInfo() != null && carlist.get(i).getRingInfo().getGuid() != null) {
                                rid += carlist.get(i).getRingInfo().getGuid() + "|";
                            }
                        }
                    }
                    Log.d("aaa", "did----- " + did);
                    Log.d("aaa", "rid----- " + rid);
                } else {
                    SimplexToast.show(mContext, "购物车是空的");
                }

                // A request is sent only if at least one ticked row had a GUID, so ticking only
                // rows without GUIDs leads to the toast instead.
                if (did.length() > 0 || rid.length() > 0) {
                    deleteCart(did, rid);
                } else {
                    SimplexToast.show(mContext, "请选择删除商品");
                }

                break;
            case R.id.tv_clear_invalid_car://清除无效购物车
                MyAnimationUtils.executeAnimation(tv_clear_invalid_car);

                // The server finds the invalid goods itself from the token, so nothing about the
                // selection is sent.
                if (carlist != null && carlist.size() != 0) {
                    deleteInvalidGoods();
                } else {
                    SimplexToast.show(mContext, "购物车是空的");
                }
                break;
        }
    }

    //取消选中
    private void allcheck() {
        // Resets the selection so that every current position is false and nothing counts toward
        // the total. It is called after each reload because positions from the old list no longer
        // match the new rows.
        isCheckedMapID.clear();
        isCheckedMap.clear();
        if (carlist != null && carlist.size() > 0) {
            for (int i = 0; i < carlist.size(); i++) {
                isCheckedMap.put(String.valueOf(i), false);
            }
        }
    }

    /**
     * Passes carlist to the adapter, which case 3 later refreshes through setNewData.
     */
    private void initAdapter() {
        mAdapter = new PullToRefreshAdapter(carlist);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh goes through the handler as message 5, which simply calls
                // getCart.
                dataH.sendEmptyMessage(5);
            }
        });
    }

    /**
     * Stops the refresh spinner and either replaces the adapter data (refresh) or appends to it.
     * It then sets the load-more footer state from how many rows arrived.
     */
    private void setData(boolean isRefresh, List data) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // Every caller passes isRefresh true. With 3 rows this gives loadMoreEnd(false), and with
        // 5 rows it gives loadMoreComplete().
        if ((size < 4) && isRefresh) {
            mAdapter.loadMoreEnd(false);
        } else {
            if (size < 4) {
                mAdapter.loadMoreEnd(isRefresh);//true is gone,false is visible
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Created with the no-argument Handler constructor, so messages run on the looper of the
     * thread that built the fragment. The network callbacks hand their results here instead of
     * touching views themselves.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Takes the cart payload. The diamond and ring lists are used only when the reply
                // code is 0, so any other code yields an empty cart.
                case 1:
                    ShoppingCartBeanZB bean = (ShoppingCartBeanZB) msg.obj;
                    List<ShoppingCartBeanZB.DiamondInfoBean> diamond = bean != null && bean.getCode() == 0 && bean.getDiamondInfo() != null ?
                            bean.getDiamondInfo() : null;
                    List<ShoppingCartBeanZB.RingInfoBean> ring = bean != null && bean.getCode() == 0 && bean.getRingInfo() != null ? bean.getRingInfo() : null;
                    // setList posts message 3, which runs only after this case finishes. allcheck
                    // and the unchecked box below therefore take effect before the adapter is
                    // refreshed.
                    setList(diamond, ring);
                    allcheck();
                    checkbox_all.setChecked(false);
                    // Written without decimals here; the next message 7 rewrites the total as
                    // "0.00".
                    tv_total_amount.setText("¥ " + "0");
                    break;
                case 2:
                    // Stops the pull-to-refresh spinner on a failed request. No list or selection
                    // state is changed.
                    mSwipeRefreshLayout.setRefreshing(false);
                    SimplexToast.show(mContext, "网络错误");
                    break;
                case 3:
                    // An empty cart also goes through setData, which stops the spinner and clears
                    // the deleted rows off the screen, then resets the check-all box and the total.
                    if (carlist != null && carlist.size() > 0) {
                        // Refreshes the adapter with the rebuilt list and clears the selection
                        // again, and makes the list visible.
                        setData(true, carlist);
                        allcheck();
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        setData(true, carlist);
                        SimplexToast.show(mContext, "没有数据");
                        checkbox_all.setChecked(false);
                        tv_total_amount.setText("¥ " + "0");
                    }
                    break;
                case 4:
                    // Removes the stored account and opens the login screen.
                    SimplexToast.show(mContext, "请重新登录");
                    AccountHelperZB.remove(mContext);
                    LoginActivityZB.show(mContext);
                    break;
                case 5:
                    getCart();
                    break;
                case 6:
                    // Result of a delete or clear-invalid request. The server message is shown if
                    // present, and on code 0 the cart is fetched again.
                    ResCodeBeanZB codeBean = (ResCodeBeanZB) msg.obj;
                    if (codeBean.getMsg() != null) {
                        SimplexToast.show(mContext, codeBean.getMsg());
                    }
                    if (codeBean.getCode() == 0) {
                        getCart();
                    }
                    // 继续执行 case 7，刷新选中状态与合计
                case 7:
                    // Sets the check-all box from the row states: no true gives unchecked,
                    // including an empty map; no false gives checked; a mix gives unchecked.
                    if (!isCheckedMap.containsValue(true)) {  //全都为false的时候
                        checkbox_all.setChecked(false);
                    } else if (!isCheckedMap.containsValue(false)) {   //全都为true的时候
                        checkbox_all.setChecked(true);
                    } else if (isCheckedMap.containsValue(false)) {
                        checkbox_all.setChecked(false);
                    }

                    // Adds up the price of every row in isCheckedMapID. A diamond row uses its
                    // selling RMB price and a ring row uses its real sale price; if a row had
                    // both, the ring price is taken. For example, a ticked diamond at "1200.5" and
                    // a ticked ring at "3000" give "¥ 4200.50".
                    sum = 0.0;
                    if (carlist != null && carlist.size() != 0) {
                        for (int i = 0; i < carlist.size(); i++) {
                            if (isCheckedMapID.containsValue(String.valueOf(i))) {
                                double d3 = 0;
                                if (carlist.get(i) != null && carlist.get(i).getDiamondInfo() != null && carlist.get(i).getDiamondInfo().getSellRmbPrice() != null) {
                                    d3 = ConvertUtil.convertToDouble(carlist.get(i).getDiamondInfo().getSellRmbPrice(), 0);
                                }
                                if (carlist.get(i) != null && carlist.get(i).getRingInfo() != null && carlist.get(i).getRingInfo().getRealSalePrice() != null) {
                                    d3 = ConvertUtil.convertToDouble(carlist.get(i).getRingInfo().getRealSalePrice(), 0);
                                }
                                sum += d3;
                            }
                        }
                    }
                    tv_total_amount.setText("¥ " + decimalFormat.format(sum));
                    break;
                case 8:
                    // Shown for the login-timeout outcome; the user is sent to the login screen.
                    SimplexToast.show(mContext, "登录超时");
                    LoginActivityZB.show(mContext);
                    break;
                case 9:
                    // Shown when the login timed out but a new login already succeeded; nothing is
                    // reloaded here.
                    SimplexToast.show(mContext, "登录超时,已重新登录");
                    break;
            }
        }
    };

    /**
     * 获取购物车信息
     */
    private void getCart() {
        // The wait dialog is hidden in both callbacks before anything else happens, so it closes
        // whatever the outcome.
        showWaitDialog("");
        Map<String, String> postParam = new HashMap<String, String>();
        // Each request carries the same terminal value and the current user's token. The token is
        // read from AccountHelperZB.userInfo.
        postParam.put("_Terminal", "3");
        postParam.put("Token", AccountHelperZB.userInfo.getToken());
        String url = "https://shop.example/DiamondBusiness/Diamond/GetCartInfo/";
        Log.d("aaa", "url---------" + url);
        Log.d("aaa", "params----- " + postParam.keySet());
        // Results go to dataH: 2 on an I/O failure and 1 with the parsed bean on success. Code 201
        // instead starts LoginUtils.autoLogin with this handler.
        HttpApi.postOkhttp(url, postParam, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    // Only a 200 reply is parsed; any other status closes the response and sends
                    // nothing. The body is read once with string(), which is why it is kept in
                    // res.
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.d("aaa", "res---------" + res);
                        Type type = new TypeToken<ShoppingCartBeanZB>() {
                        }.getType();
                        ShoppingCartBeanZB bean = JsonUtil.createGson().fromJson(res, type);

                        // Code 201 means the session has to be renewed, so the cart is not shown.
                        // Any other non-null bean goes on to case 1, which checks for code 0
                        // itself.
                        if (bean != null && bean.getCode() == 201) {
                            LoginUtils.autoLogin(mContext,dataH);
                        } else if (bean != null) {
                            Message msg = new Message();
                            msg.obj = bean;
                            msg.what = 1;
                            dataH.sendMessage(msg);
                        }
                    } else {
                        response.close();
                    }
                }
            }
        });
    }


    /**
     * 删除购物车产品
     */
    private void deleteCart(final String diamondguid, final String ringguid) {
        // Deletes the given cart entries on the server. The reply is handled by case 6, which
        // reloads the cart on success.
        showWaitDialog();
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("_Terminal", "3");
        postParam.put("Token", AccountHelperZB.userInfo.getToken());
        // Both parameters are always present; one of them may be an empty string when only
        // diamonds or only rings were ticked.
        postParam.put("DiamondCartGuid", diamondguid);
        postParam.put("RingCartGuid", ringguid);
        String url = "https://shop.example/DiamondBusiness/Diamond/DeleteCart/";
        HttpApi.postOkhttp(url, postParam, new okhttp3.Callback() {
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
                        ResCodeBeanZB bean = JsonUtil.createGson().fromJson(res, type);
                        // Same handling as getCart: 201 goes to autoLogin, and any other parsed
                        // reply becomes message 6.
                        if (bean != null && bean.getCode() == 201) {
                            LoginUtils.autoLogin(mContext,dataH);
                        } else if (bean != null) {
                            Message msg = new Message();
                            msg.what = 6;
                            msg.obj = bean;
                            dataH.sendMessage(msg);
                        }
                    } else {
                        response.close();
                    }
                }
            }
        });
    }

    /**
     * 删除无效的购物车商品
     */
    private void deleteInvalidGoods() {
        // Asks the server to drop every cart entry it treats as invalid. The reply is handled by
        // case 6 like a batch delete.
        showWaitDialog();
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("_Terminal", "3");
        postParam.put("Token", AccountHelperZB.userInfo.getToken());
        String url = "https://shop.example/DiamondBusiness/Diamond/DeleteInvalidGoods/";
        Log.d("aaa", "url---------" + url);
        Log.d("aaa", "params----- " + postParam.keySet());
        HttpApi.postOkhttp(url, postParam, new okhttp3.Callback() {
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
                        ResCodeBeanZB bean = JsonUtil.createGson().fromJson(res, type);
                        // A successful reply leads through case 6 to getCart, so the invalid rows
                        // disappear only after the reload.
                        if (bean != null && bean.getCode() == 201) {
                            LoginUtils.autoLogin(mContext,dataH);
                        } else if (bean != null) {
                            Message msg = new Message();
                            msg.obj = bean;
                            msg.what = 6;
                            dataH.sendMessage(msg);
                        }
                    } else {
                        response.close();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds carlist from the server lists, with all diamonds first and then all rings, one row
     * per non-null entry. Null fields are left unset, and each entry's status flag is always
     * copied.
     */
    private void setList(List<ShoppingCartBeanZB.DiamondInfoBean> diamond, List<ShoppingCartBeanZB.RingInfoBean> ring) {
        // Cleared in place before refilling, so on an empty or failed reply the list ends up empty
        // rather than stale.
        carlist.clear();
        if (diamond != null && diamond.size() > 0) {
            for (int i = 0; i < diamond.size(); i++) {
                if (diamond.get(i) != null) {
                    ShoppingCartBeanZB.DiamondInfoBean entity = diamond.get(i);
                    TestShoppingCartBeanZB mode = new TestShoppingCartBeanZB();
                    TestShoppingCartBeanZB.DiamondInfoBean diamondInfo = new TestShoppingCartBeanZB.DiamondInfoBean();
                    if (entity.getGuid() != null)
                        diamondInfo.setGuid(entity.getGuid());
                    if (entity.getImgUrl() != null)
                        diamondInfo.setImgUrl(entity.getImgUrl());
                    if (entity.getShape() != null)
                        diamondInfo.setShape(entity.getShape());
                    if (entity.getSellRmbPrice() != null) {
                        diamondInfo.setSellRmbPrice(entity.getSellRmbPrice());
                    }
                    if (entity.getOnlineprice() != null)
                        diamondInfo.setOnlineprice(entity.getOnlineprice());
                    if (entity.getCarat() != null)
                        diamondInfo.setCarat(entity.getCarat());
                    if (entity.getClarity() != null)
                        diamondInfo.setClarity(entity.getClarity());
                    if (entity.getSellerDiscount() != null)
                        diamondInfo.setSellerDiscount(entity.getSellerDiscount());
                    if (entity.getMeasurement() != null)
                        diamondInfo.setMeasurement(entity.getMeasurement());
                    if (entity.getLab() != null)
                        diamondInfo.setLab(entity.getLab());
                    if (entity.getReportNo() != null)
                        diamondInfo.setReportNo(entity.getReportNo());
                    if (entity.getColor() != null)
                        diamondInfo.setColor(entity.getColor());
                    if (entity.getCut() != null)
                        diamondInfo.setCut(entity.getCut());
                    if (entity.getPolish() != null)
                        diamondInfo.setPolish(entity.getPolish());
                    if (entity.getSymmetry() != null)
                        diamondInfo.setSymmetry(entity.getSymmetry());
                    if (entity.getGrade() != null)
                        diamondInfo.setGrade(entity.getGrade());
                    if (entity.getFluo() != null)
                        diamondInfo.setFluo(entity.getFluo());
                    if (entity.getMilky() != null)
                        diamondInfo.setMilky(entity.getMilky());
                    if (entity.getColsh() != null)
                        diamondInfo.setColsh(entity.getColsh());
                    if (entity.getGreen() != null)
                        diamondInfo.setGreen(entity.getGreen());
                    if (entity.getBlack() != null)
                        diamondInfo.setBlack(entity.getBlack());
                    if (entity.getDiamondType() != null)
                        diamondInfo.setDiamondType(entity.getDiamondType());
                    // 是否有效的状态
                    diamondInfo.setStatus(entity.isStatus());

                    mode.setDiamondInfo(diamondInfo);
                    carlist.add(mode);
                }
            }
        }
        // Rings follow the diamonds. With 2 diamonds and 3 rings, ring rows take positions 2 to 4,
        // and those positions become the selection keys.
        if (ring != null && ring.size() > 0) {
            for (int i = 0; i < ring.size(); i++) {
                if (ring.get(i) != null) {
                    ShoppingCartBeanZB.RingInfoBean entity = ring.get(i);
                    TestShoppingCartBeanZB mode = new TestShoppingCartBeanZB();
                    TestShoppingCartBeanZB.RingInfoBean ringInfo = new TestShoppingCartBeanZB.RingInfoBean();
                    if (entity.getGuid() != null) ringInfo.setGuid(entity.getGuid());
                    if (entity.getName() != null) ringInfo.setName(entity.getName());
                    if (entity.getInch() != null) ringInfo.setInch(entity.getInch());
                    if (entity.getTotalWeight() != null) ringInfo.setTotalWeight(entity.getTotalWeight());
                    if (entity.getMainInlaied() != null) ringInfo.setMainInlaied(entity.getMainInlaied());
                    if (entity.getNetGoldWeight() != null) ringInfo.setNetGoldWeight(entity.getNetGoldWeight());
                    if (entity.getViceStoneWeight() != null) ringInfo.setViceStoneWeight(entity.getViceStoneWeight());
                    if (entity.getViceStoneCount() != null) ringInfo.setViceStoneCount(entity.getViceStoneCount());
                    if (entity.getRealSalePrice() != null) {
                        ringInfo.setRealSalePrice(entity.getRealSalePrice());
                    }
                    if (entity.getRingImageUrl() != null) ringInfo.setRingImageUrl(entity.getRingImageUrl());

                    // 是否有效的状态
                    ringInfo.setStatus(entity.isStatus());

                    mode.setRingInfo(ringInfo);
                    carlist.add(mode);
                }
            }
        }
        // Posted rather than handled directly, so the adapter refresh runs after the calling case
        // 1 has reset the selection.
        dataH.sendEmptyMessage(3);
    }


    /**
     * Draws one cart row per TestShoppingCartBeanZB and writes checkbox taps into the fragment's
     * selection maps. It is declared non-static so it can read those maps, decimalFormat and
     * mContext.
     */
    public class PullToRefreshAdapter extends BaseQuickAdapter<TestShoppingCartBeanZB, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(List<TestShoppingCartBeanZB> data) {
            super(R.layout.lay_item_shopping_cart_zb, data);
        }


        /**
         * Binds one row. All sections are hidden first because views are reused, then only the
         * diamond or ring section that the row carries is shown.
         */
        @Override
        protected void convert(PullToRefreshAdapter.ViewHolder helper, TestShoppingCartBeanZB item) {
            // The layout position is captured once per bind and used later by the click listener
            // as the selection key.
            final int position = helper.getLayoutPosition();

            helper.rl_lay_diamonds.setVisibility(View.GONE);
            helper.rl_lay_ring.setVisibility(View.GONE);
            helper.rl_lay_color_diamonds.setVisibility(View.GONE);

            if (item.getDiamondInfo() != null) {
                helper.rl_lay_diamonds.setVisibility(View.VISIBLE);
                TestShoppingCartBeanZB.DiamondInfoBean itemBean = item.getDiamondInfo();

                String shape = itemBean.getShape() != null ? itemBean.getShape() : "";
                String carat = itemBean.getCarat() != null ? itemBean.getCarat() : "";
                String color = itemBean.getColor() != null ? itemBean.getColor() : "";
                String clarity = itemBean.getClarity() != null ? itemBean.getClarity() : "";
                String cut = itemBean.getCut() != null ? itemBean.getCut() + "" : "";
                String polish = itemBean.getPolish() != null ? itemBean.getPolish() : "";
                String symmetry = itemBean.getSymmetry() != null ? itemBean.getSymmetry() : "";
                String fluo = itemBean.getFluo() != null ? itemBean.getFluo() : "";
                String milky = itemBean.getMilky() != null ? itemBean.getMilky() : "";
                String colsh = itemBean.getColsh() != null ? itemBean.getColsh() : "";
                String green = itemBean.getGreen() != null ? itemBean.getGreen() + "" : "";
                // Joins the diamond grading fields with single spaces. A missing field becomes an
                // empty string, so its separators remain, for example "round 1.01  VS1".
                helper.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green.setText(
                        shape + " " + carat + " " + color + " " + clarity + " " + cut + " " + polish + " " + symmetry + " " + fluo + " " + milky
                                + " " + colsh + " " + green);

                String size = itemBean.getMeasurement() != null ? itemBean.getMeasurement() + "" : "";
                helper.tv_d_size.setText("尺寸: " + size);

                String certificate = itemBean.getLab() != null ? itemBean.getLab() : "";
                helper.tv_certificate.setText(certificate);
                String certificate_no = itemBean.getReportNo() != null ? itemBean.getReportNo() : "";
                helper.tv_certificate_no.setText(certificate_no);

                double d1 = 0;
                if (itemBean.getOnlineprice() != null) {
                    d1 = 0;
                }

                String retreate_point = itemBean.getSellerDiscount() != null ? itemBean.getSellerDiscount() + "" : "";
                helper.tv_retreat_point.setText(retreate_point);

                String pic = "";
                if (itemBean.getImgUrl() != null) {
                    pic = itemBean.getImgUrl();
                }

                // Price text always has two decimals, for example "1200.5" shows as "¥1200.50".
                double d3 = 0;
                if (itemBean.getSellRmbPrice() != null) {
                    d3 = ConvertUtil.convertToDouble(itemBean.getSellRmbPrice(), 0);
                }

                helper.tv_d_price.setText("¥" + decimalFormat.format(d3));

                // An invalid item hides its checkbox and shows the invalid label instead, so it
                // cannot be ticked from the row.
                if (itemBean.isStatus()) {
                    helper.cb_cart_item.setVisibility(View.VISIBLE);
                    helper.item_text_invalid.setVisibility(View.GONE);
                } else {
                    helper.cb_cart_item.setVisibility(View.GONE);
                    helper.item_text_invalid.setVisibility(View.VISIBLE);
                }
            }

            if (item.getRingInfo() != null) {
                helper.rl_lay_ring.setVisibility(View.VISIBLE);

                TestShoppingCartBeanZB.RingInfoBean itemBean = item.getRingInfo();

                String name = itemBean.getName() != null ? itemBean.getName() + "" : "";
                helper.tv_ring_name.setText(name);

                String inlaied = itemBean.getMainInlaied() != null ? itemBean.getMainInlaied() + "" : "";
                // Values are shown with fixed unit suffixes; a missing value leaves only the label
                // and suffix, for example "手寸 #".
                helper.tv_ring_insert.setText("镶口 " + inlaied + "分");

                String inch = itemBean.getInch() != null ? itemBean.getInch() : "";
                helper.tv_ring_finger_size.setText("手寸 " + inch + "#");
                String totalweight = itemBean.getTotalWeight() != null ? itemBean.getTotalWeight() : "";
                helper.tv_ring_total_weight.setText("总件重 " + totalweight + "g");
                String netgoldweight = itemBean.getNetGoldWeight() != null ? itemBean.getNetGoldWeight() + "" : "";
                helper.tv_ring_gold_weight.setText("净金重 " + netgoldweight + "g");
                String vicestonecount = itemBean.getViceStoneCount() != null ? itemBean.getViceStoneCount() + "" : "";
                helper.tv_ring_auxiliary_stone_number.setText("辅石总粒 " + vicestonecount);
                String vicestoneweight = itemBean.getViceStoneWeight() != null ? itemBean.getViceStoneWeight() + "" : "";
                helper.tv_ring_auxiliary_stone_weight.setText("辅石总重 " + vicestoneweight + "ct");

                double d3 = 0;
                if (itemBean.getRealSalePrice() != null) {
                    d3 = ConvertUtil.convertToDouble(itemBean.getRealSalePrice(), 0);
                }

                helper.tv_ring_price.setText("¥" + decimalFormat.format(d3));

                // The loading image is used both while the picture loads and if it fails.
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.pic_loading) //加载成功之前占位图
                        .error(R.mipmap.pic_loading); //加载失败
                // An empty string is passed to Glide when the ring has no image URL.
                String pic = itemBean.getRingImageUrl() != null ? itemBean.getRingImageUrl() + "" : "";
                Glide.with(mContext)
                        .asBitmap()
                        .load(pic)
                        .apply(options)
                        .into(helper.iv_ring_image);

                if (itemBean.isStatus()) {
                    helper.cb_cart_item.setVisibility(View.VISIBLE);
                    helper.item_text_invalid.setVisibility(View.GONE);
                } else {
                    helper.cb_cart_item.setVisibility(View.GONE);
                    helper.item_text_invalid.setVisibility(View.VISIBLE);
                }
            }
            // The tag holds the same position that keys both maps, so the listener and the restore
            // below agree on the row.
            helper.cb_cart_item.setTag(position);

            // Restores the stored tick state for this position. setChecked here does not touch the
            // maps, because they are written only from the click listener.
            if (isCheckedMap != null && isCheckedMap.size() != 0 && isCheckedMap.containsKey(String.valueOf(helper.cb_cart_item.getTag()))) {
                helper.cb_cart_item.setChecked(isCheckedMap.get(String.valueOf(helper.cb_cart_item.getTag())));
            }
            final CheckBox cb = helper.cb_cart_item;
            // A click listener is used instead of a checked-change listener, so the programmatic
            // setChecked during binding never writes the maps. A tick adds the row to both maps,
            // and an untick records false and removes it from the total set.
            helper.cb_cart_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        isCheckedMap.put(String.valueOf(cb.getTag()), true);
                        isCheckedMapID.put(String.valueOf(position), String.valueOf(cb.getTag()));
                    } else {
                        isCheckedMap.put(String.valueOf(cb.getTag()), false);
                        isCheckedMapID.remove(String.valueOf(position));
                    }
                    // Posts 7 so the check-all box and the total follow every single tap.
                    dataH.sendEmptyMessage(7);
                }
            });
        }

        /**
         * Holds the row's views, looked up by id once when the row is inflated, so convert can
         * fill them directly. It covers the diamond, ring and colored-diamond sections.
         */
        public class ViewHolder extends BaseViewHolder {

            TextView item_text_invalid;
            CheckBox cb_cart_item;

            RelativeLayout rl_lay_diamonds;
            TextView tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green;
            TextView tv_d_size;
            TextView tv_certificate;
            TextView tv_certificate_no;
            TextView tv_d_image;
            TextView tv_retreat_point;
            TextView tv_d_price;

            RelativeLayout rl_lay_ring;
            ImageView iv_ring_image;
            TextView tv_ring_name;
            TextView tv_ring_insert;
            TextView tv_ring_finger_size;
            TextView tv_ring_total_weight;
            TextView tv_ring_gold_weight;
            TextView tv_ring_auxiliary_stone_number;
            TextView tv_ring_auxiliary_stone_weight;
            TextView tv_ring_price;
            TextView tv_ring_num_add;
            EditText et_ring_number;
            TextView tv_ring_num_reduce;

            RelativeLayout rl_lay_color_diamonds;
            TextView tv_c_d_shape_carat_color_strength_splendor_clear_polishing_symmetric_fluorescence;
            TextView tv_c_d_size;
            TextView tv_certificate_c_d;
            TextView tv_certificate_no_c_d;
            TextView tv_retreat_point_c_d;
            TextView tv_c_d_price;

            ViewHolder(View view) {
                super(view);
                cb_cart_item = view.findViewById(R.id.cb_cart_item);
                item_text_invalid = view.findViewById(R.id.item_text_invalid);
                rl_lay_diamonds = view.findViewById(R.id.rl_lay_diamonds);
                tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green = view.findViewById(R.id.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green);
                tv_d_size = view.findViewById(R.id.tv_d_size);
                tv_certificate = view.findViewById(R.id.tv_certificate);
                tv_certificate_no = view.findViewById(R.id.tv_certificate_no);
                tv_d_image = view.findViewById(R.id.tv_d_image);
                tv_retreat_point = view.findViewById(R.id.tv_retreat_point);
                tv_d_price = view.findViewById(R.id.tv_d_price);

                rl_lay_ring = view.findViewById(R.id.rl_lay_ring);
                iv_ring_image = view.findViewById(R.id.iv_ring_image);
                tv_ring_name = view.findViewById(R.id.tv_ring_name);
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
