/*
 * Runs a shopping cart screen that fetches cart rows from a server, lists them with a select box
 * and a discount box per row, and keeps running totals for the selected and discounted rows.
 * Selection state lives in three string-keyed maps indexed by list position, and carlist holds the
 * rows they index. Each network callback runs off the main thread and hands its parsed bean to the
 * Handler dataH as a Message, and dataH updates the views. Some message codes chain: 0x1 leads to
 * 0x3, and 11 leads to 12 and then 0x7. New cart data resets every selection through allcheck, and
 * delete and order requests send the selected rows' recno values joined by commas.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.DiscountPriceBeanJP;
import com.oblario.ringapp.base.bean.ResCodeBeanJP;
import com.oblario.ringapp.base.bean.ShoppingCartBeanJP;
import com.oblario.ringapp.base.bean.UserBalanceJP;
import com.oblario.ringapp.dialog.CartExplainDialog;
import com.oblario.ringapp.dialog.CartTipsDialog;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.Constants;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.view.MarqueeTextView;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @Description:(购物车)
 */
public class ShoppingCartActivityJP extends BaseActivity implements View.OnClickListener {

    /**
     * initWidget reads these views, so they must be bound before it runs.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_marquee_jp)
    MarqueeTextView tv_marquee_jp;
    @BindView(R.id.tv_edit_right)
    TextView tv_edit_right;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.btn_settlement)
    TextView btn_settlement;
    @BindView(R.id.tv_discount_goods_num)
    TextView tv_discount_goods_num;
    @BindView(R.id.tv_discount_total_sum)
    TextView tv_discount_total_sum;
    @BindView(R.id.rl_total_sum)
    RelativeLayout rl_total_sum;
    @BindView(R.id.tv_delete_car)
    TextView tv_delete_car;
    @BindView(R.id.tv_car_explain)
    TextView tv_car_explain;
    @BindView(R.id.checkbox_all)
    CheckBox checkbox_all;
    @BindView(R.id.tv_card_balance)
    TextView tv_card_balance;
    @BindView(R.id.tv_account_total_sum)
    TextView tv_account_total_sum;
    /**
     * Set to the activity itself in initWidget; toasts and the login screen use it as their
     * context.
     */
    public Context mContext;
    /**
     * Built once over carlist in initAdapter and refilled through setData or setNewData whenever a
     * cart reply arrives.
     */
    private PullToRefreshAdapter mAdapter;
    /**
     * Current cart rows. Case 0x1 replaces the whole list with the server's rows, and every
     * position key in the three maps below is an index into this list.
     */
    private List<ShoppingCartBeanJP.MsgdataBean.RowsBean> carlist;
    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ShoppingCartActivityJP.class));
    }
    /**
     * Sum of the integer sale prices of the selected rows. Case 0x7 recomputes it, and the
     * settlement button refuses to proceed while it is zero or less.
     */
    private int sum = 0;
    /**
     * True while edit mode shows the delete and explanation controls in place of the totals bar.
     */
    private boolean isEdit = false;
    /**
     * Maps a row position as a string to the checked state of that row's select box. allcheck
     * fills it with false for every row, and case 0x7 reads it to decide the select-all state.
     */
    private Map<String, Boolean> isCheckedMap;
    /**
     * Holds a position-to-position entry for each selected row. Totals, delete and order code test
     * membership with containsValue(String.valueOf(i)), and its size is the count shown on the
     * settlement button.
     */
    private Map<String, String> isCheckedMapID;
    /**
     * Same shape as isCheckedMapID, but holds only rows whose discount price the server has
     * applied; case 11 adds or removes entries after each discount reply.
     */
    private Map<String, String> isCheckedMapDiscountID;
    @Override
    protected void initWidget() {
        super.initWidget();
        mContext = this;

        // Rows stack vertically with the platform's divider between them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //添加Android自带的分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        initRefreshLayout();
        // Created empty before initAdapter so the adapter starts with a non-null list.
        carlist = new ArrayList<>();
        if (isCheckedMap != null) {
            isCheckedMap = null;
        }
        if (isCheckedMapID != null) {
            isCheckedMapID = null;
        }
        if (isCheckedMapDiscountID != null) {
            isCheckedMapDiscountID = null;
        }
        // Fresh empty maps for this screen; allcheck fills them once cart rows arrive.
        isCheckedMap = new HashMap<>();
        isCheckedMapID = new HashMap<>();
        isCheckedMapDiscountID = new HashMap<>();

        // Checking select-all marks every row in both isCheckedMap and isCheckedMapID. Unchecking
        // clears the selection only when no row is marked false, that is, when every row was
        // checked. This lets case 0x7 untick the box in code without wiping the other picks.
        // Example: three rows, all selected; the user unticks row 1, so the map becomes {0:true,
        // 1:false, 2:true}. Case 0x7 then unchecks select-all, and this listener sees a false
        // entry and leaves the maps as they are.
        checkbox_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < carlist.size(); i++) {
                        isCheckedMap.put(String.valueOf(i), true);
                        isCheckedMapID.put(String.valueOf(i), String.valueOf(i));
                    }
                } else {
                    if (!isCheckedMap.containsValue(false)) {
                        for (int i = 0; i < carlist.size(); i++) {
                            isCheckedMap.put(String.valueOf(i), false);
                        }
                        isCheckedMapID.clear();
                        isCheckedMapDiscountID.clear();
                    }

                }
                // Rebinding redraws each row's boxes from the maps; message 7 then recomputes the
                // total and the button count.
                mAdapter.notifyDataSetChanged();
                dataH.sendEmptyMessage(7);
            }
        });

        initAdapter();
        initRefreshLayout();

        // The marquee shows only when the shared text is non-empty; otherwise it takes no space.
        if (Constants.marquee_jp.length() > 0) {
            tv_marquee_jp.setVisibility(View.VISIBLE);
            tv_marquee_jp.setText(Constants.marquee_jp);
        } else {
            tv_marquee_jp.setVisibility(View.GONE);
        }

        // The cart and balance requests run at the same time, and each result arrives as its own
        // message.
        getCart();

        getUserBalance();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x1:
                    // When the reply has no rows, carlist keeps its previous content and only the
                    // server message is shown.
                    ShoppingCartBeanJP bean = (ShoppingCartBeanJP) msg.obj;
                    if (bean != null) {

                        if (bean.getMsgdata() != null && bean.getMsgdata().getRows() != null) {
                            carlist = bean.getMsgdata().getRows();
                        } else {
                            if (bean.getMessage() != null) {
                                SimplexToast.show(ShoppingCartActivityJP.this, bean.getMessage());
                            }
                        }
                    }
                    // Message 3 is queued, so it renders after this case finishes. allcheck below
                    // has then already reset the maps for the new row count.
                    dataH.sendEmptyMessage(0x3);
                    allcheck();
                    // Unchecking select-all fires its listener only if the box was checked. With
                    // the fresh all-false map, the listener leaves the maps alone and posts a
                    // recompute.
                    checkbox_all.setChecked(false);
                    tv_total_amount.setText("$ 0");
                    break;
                case 0x2:
                    // Shared failure path for every request: stops the refresh spinner and tells
                    // the user.
                    mSwipeRefreshLayout.setRefreshing(false);
                    SimplexToast.show(mContext, "网络错误");
                    break;
                case 0x3:
                    if (carlist != null && carlist.size() > 0) {
                        // Replaces the adapter data and resets the selection again, so every row
                        // is drawn unselected.
                        setData(true, carlist);

                        allcheck();
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty cart still goes to the adapter so old rows disappear, and the
                        // total is reset to zero.
                        mAdapter.setNewData(carlist);
                        mSwipeRefreshLayout.setRefreshing(false);
                        SimplexToast.show(mContext, "没有数据");
                        checkbox_all.setChecked(false);
                        tv_total_amount.setText("$ 0");
                    }

                    break;
                case 0x4:
                    // Drops the stored account and opens the login screen.
                    SimplexToast.show(mContext, "请重新登录");
                    AccountHelperJP.remove(mContext);
                    LoginActivityZB.show(mContext);
                    break;

                case 0x5:
                    // Pull-to-refresh reloads both the cart and the balance.
                    getCart();
                    getUserBalance();

                    break;
                case 0x6:
                    // deleteCart posts this code only with a non-null bean. Status 1 means the
                    // delete went through, so the cart is fetched again, which also resets the
                    // selection.
                    ResCodeBeanJP resCodeBean = (ResCodeBeanJP) msg.obj;
                    if (resCodeBean.getMessage() != null)
                        SimplexToast.show(mContext, resCodeBean.getMessage());
                    if (resCodeBean.getStatus() == 1)
                        getCart();
                    break;

                case 0x7:
                    // Select-all follows the map. With no true entries it is unchecked, which
                    // includes an empty map. With no false entries it is checked. With a mix it is
                    // unchecked.
                    if (!isCheckedMap.containsValue(true)) {
                        checkbox_all.setChecked(false);
                    } else if (!isCheckedMap.containsValue(false)) {
                        checkbox_all.setChecked(true);
                    } else if (isCheckedMap.containsValue(false)) {
                        checkbox_all.setChecked(false);
                    }
                    sum = 0;

                    if (carlist != null && carlist.size() != 0) {
                        for (int i = 0; i < carlist.size(); i++) {
                            if (isCheckedMapID.containsValue(String.valueOf(i))) {
                                // A missing row or price counts as 0, and 0 is also the fallback
                                // passed to convertToInt. Example: rows 0 and 2 selected, with
                                // prices converting to 1200 and 800, give sum 2000, shown as "$
                                // 2000", and the button shows a count of 2.
                                int price = (carlist.get(i) != null && carlist.get(i).getSaleprice() != null) ? ConvertUtil.convertToInt(carlist.get(i).getSaleprice(), 0) : 0;
                                sum = sum + price;
                            }

                        }
                    }
                    tv_total_amount.setText("$ " + sum);

                    // The count comes from the number of selected entries, not from how many of
                    // them have prices.
                    if (isCheckedMapID.size() > 0) {
                        btn_settlement.setText("确认下单(" + isCheckedMapID.size() + ")");
                    } else {
                        btn_settlement.setText("确认下单");
                    }
                    break;
                case 0x8:
                    // Sends the user to log in again without clearing the stored account.
                    SimplexToast.show(mContext, "登录超时");
                    LoginActivityZB.show(mContext);
                    break;
                case 0x9:
                    SimplexToast.show(mContext, "登录超时,已重新登录");
                    break;
                case 10:
                    // Fills the account total from netmoney and the card balance from
                    // rechargemoney, skipping whichever is null; a reply without data shows the
                    // server message.
                    UserBalanceJP userBalance = (UserBalanceJP) msg.obj;
                    if (userBalance != null && userBalance.getMsgdata() != null) {
                        if (userBalance.getMsgdata().getNetmoney() != null) {
                            tv_account_total_sum.setText(userBalance.getMsgdata().getNetmoney());
                        }
                        if (userBalance.getMsgdata().getRechargemoney() != null) {
                            tv_card_balance.setText(userBalance.getMsgdata().getRechargemoney());
                        }
                    } else {
                        if (userBalance != null && userBalance.getMessage() != null)
                            SimplexToast.show(ShoppingCartActivityJP.this, userBalance.getMessage());
                    }
                    break;
                case 11:
                    // Reply to getDiscountPrice. arg1 is the row position and arg2 is 1 when the
                    // discount box was ticked and 0 when it was unticked. The data bundle carries
                    // the recno sent in the request.
                    DiscountPriceBeanJP discountPriceBean = (DiscountPriceBeanJP) msg.obj;
                    if (discountPriceBean != null && discountPriceBean.getMsgdata() != null
                            && discountPriceBean.getMsgdata().getRows() != null && !discountPriceBean.getMsgdata().getRows().isEmpty()
                            && discountPriceBean.getMsgdata().getRows().get(0) != null) {
                        // Applied only when the first returned row has discountType "0" and the
                        // position still exists in carlist. The row at that position must also
                        // still carry the same recno, which guards against the list having been
                        // reloaded or changed since the request left. Any other case leaves the
                        // row as it is.
                        if (discountPriceBean.getMsgdata().getRows().get(0).getDiscountType() != null
                                && discountPriceBean.getMsgdata().getRows().get(0).getDiscountType().equals("0")
                                && msg.arg1 < carlist.size() && carlist.get(msg.arg1) != null
                                && TextUtils.equals(msg.getData().getString("recno"), carlist.get(msg.arg1).getRecno())) {
                            // Overwrites the row's displayed return point and sale price with the
                            // server's values, so later totals use the new price.
                            if (discountPriceBean.getMsgdata().getRows().get(0).getEndsaleback() != null) {
                                carlist.get(msg.arg1).setEndsaleback(discountPriceBean.getMsgdata().getRows().get(0).getEndsaleback());
                            }
                            if (discountPriceBean.getMsgdata().getRows().get(0).getSaleprice() != null) {
                                carlist.get(msg.arg1).setSaleprice(discountPriceBean.getMsgdata().getRows().get(0).getSaleprice());
                            }
                            // The discount map changes only after the server has answered, not
                            // when the box is clicked.
                            if (msg.arg2 == 1) {
                                isCheckedMapDiscountID.put(String.valueOf(msg.arg1), String.valueOf(msg.arg1));
                            } else {
                                isCheckedMapDiscountID.remove(String.valueOf(msg.arg1));
                            }
                            // Message 12 is queued while the rebind runs now, so the row shows the
                            // new price before the totals change.
                            dataH.sendEmptyMessage(12);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {

                        if (discountPriceBean != null && discountPriceBean.getMessage() != null)
                            SimplexToast.show(ShoppingCartActivityJP.this, discountPriceBean.getMessage());
                    }

                    break;
                case 12:
                    // Counts and sums the rows in the discount map, using the same integer price
                    // conversion as case 0x7.
                    int discountNum = 0;
                    int discountPrice = 0;
                    if (carlist != null && carlist.size() != 0) {
                        for (int i = 0; i < carlist.size(); i++) {
                            if (isCheckedMapDiscountID.containsValue(String.valueOf(i))) {
                                int price = (carlist.get(i) != null && carlist.get(i).getSaleprice() != null) ? ConvertUtil.convertToInt(carlist.get(i).getSaleprice(), 0) : 0;
                                discountPrice = discountPrice + price;
                                discountNum++;
                            }

                        }
                    }
                    tv_discount_goods_num.setText("" + discountNum);
                    tv_discount_total_sum.setText("$ " + discountPrice);
                    // The sale prices of discounted rows may have changed, so the overall selected
                    // total is recomputed as well.
                    dataH.sendEmptyMessage(0x7);
                    break;
                case 13:
                    // Reply to createOrder. When the server sends a message, a dialog offers to
                    // stay on this page or open the order list; the cart is not fetched again
                    // here.
                    ResCodeBeanJP res = (ResCodeBeanJP) msg.obj;
                    if (res != null && res.getMessage() != null) {
                        final CartTipsDialog dialog2 = new CartTipsDialog(ShoppingCartActivityJP.this);
                        dialog2.setTitle("提示");
                        dialog2.setMessage(res.getMessage());
                        dialog2.setNegtive("查看订单");
                        dialog2.setPositive("留在此页");
                        dialog2.setOnClickBottomListener(new CartTipsDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog2.dismiss();

                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog2.dismiss();
                                MyOrderActivityJP.show(ShoppingCartActivityJP.this, 0);
                            }
                        }).show();
                    }
                    break;
                default:
                    break;

            }
        }
    };


    @Override
    @OnClick({R.id.tv_car_explain, R.id.rl_back, R.id.tv_delete_car, R.id.tv_edit_right, R.id.btn_settlement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car_explain:
                // Opens the cart explanation dialog; both of its buttons just close it.
                MyAnimationUtils.executeAnimation(tv_car_explain);

                final CartExplainDialog dialog = new CartExplainDialog(this);

                dialog.setOnClickBottomListener(new CartExplainDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();

                break;

            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_edit_right:
                MyAnimationUtils.executeAnimation(tv_edit_right);
                // Edit mode hides the totals bar and settlement button and shows delete and the
                // explanation link; leaving edit mode reverses this. The selection is kept across
                // the switch.
                isEdit = !isEdit;

                if (isEdit) {
                    tv_edit_right.setText("完成");
                    tv_edit_right.setTextColor(getResources().getColor(R.color.white));

                    rl_total_sum.setVisibility(View.GONE);
                    btn_settlement.setVisibility(View.GONE);
                    tv_delete_car.setVisibility(View.VISIBLE);
                    tv_car_explain.setVisibility(View.VISIBLE);
                } else {
                    tv_edit_right.setText("编辑");
                    tv_edit_right.setTextColor(getResources().getColor(R.color.white));

                    rl_total_sum.setVisibility(View.VISIBLE);
                    btn_settlement.setVisibility(View.VISIBLE);
                    tv_delete_car.setVisibility(View.GONE);
                    tv_car_explain.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_delete_car:
                MyAnimationUtils.executeAnimation(tv_delete_car);

                // Collects the recno of each selected row in list order, then trims the trailing
                // comma. Example: rows 0 and 2 selected, with recno A1 and B7, give "A1,B7".
                // Selected rows without a recno are skipped, so if none has one, the user is asked
                // to pick rows.
                String did_del= "";

                if (carlist != null && carlist.size() > 0) {
                    for (int i = 0; i < carlist.size(); i++) {
                        if (isCheckedMapID.containsValue(String.valueOf(i))) {

                            if (carlist.get(i) != null && carlist.get(i).getRecno() != null) {
                                did_del += carlist.get(i).getRecno() + ",";
                            }

                        }
                    }
                    if (did_del.length() > 0)
                        did_del = did_del.substring(0, did_del.length() - 1);
                    Log.d("aaa","did----- "+did_del);
                    if (did_del.length() > 0) {
                        deleteCart(did_del);

                    } else {
                        SimplexToast.show(mContext, "请选择删除商品");
                    }
                } else {
                    SimplexToast.show(mContext, "购物车是空的");
                }

                break;

            case R.id.btn_settlement:
                MyAnimationUtils.executeAnimation(btn_settlement);
                // Settlement needs a positive selected total, so rows whose prices all convert to
                // 0 cannot be ordered.
                if (sum <= 0) {
                    SimplexToast.show(mContext, "请选择结算商品");
                    return;
                }
                if (carlist != null && carlist.size() > 0) {
                    String did = "";
                    int num_HK=0;
                    int num_IND=0;
                    // Builds the same comma-joined recno list as delete. It also counts selected
                    // rows by exact address: "HK" and "IND" each have a counter, and any other
                    // address is counted in neither.
                    for (int i = 0; i < carlist.size(); i++) {
                        if (isCheckedMapID.containsValue(String.valueOf(i))) {

                            if (carlist.get(i) != null && carlist.get(i).getRecno() != null) {
                                did += carlist.get(i).getRecno() + ",";
                            }
                            if (carlist.get(i) != null && carlist.get(i).getAddress() != null&& carlist.get(i).getAddress().equals("HK")) {
                                num_HK++;
                            }else if (carlist.get(i) != null && carlist.get(i).getAddress() != null&& carlist.get(i).getAddress().equals("IND")){
                                num_IND++;
                            }

                        }
                    }
                    if (did.length() > 0)
                        did = did.substring(0, did.length() - 1);
                    Log.d("aaa","did----- "+did);
                    if (did.length() > 0){

                        final CartTipsDialog dialog2 = new CartTipsDialog(this);
                        dialog2.setTitle("确认下单");
                        dialog2.setMessage("您选择的商品有"+num_HK+"粒在hk,"+num_IND+"粒在ind");
                        dialog2.setNegtive("取消");
                        dialog2.setPositive("下单");
                        // Copied into a final local so the dialog's listener can capture it.
                        final String ids = did;
                        dialog2.setOnClickBottomListener(new CartTipsDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog2.dismiss();
                                //确定下单
                                createOrder(ids);
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog2.dismiss();
                            }
                        }).show();
                    }

                } else {
                    SimplexToast.show(mContext, "购物车是空的");
                }

                break;


        }
    }


    /**
     * Clears all three maps and marks each current row false. The selected and discounted sets
     * start empty, so the next recompute shows a zero total.
     */
    private void allcheck() {
        isCheckedMapID.clear();
        isCheckedMap.clear();
        isCheckedMapDiscountID.clear();
        if (carlist != null && carlist.size() > 0) {
            for (int i = 0; i < carlist.size(); i++) {
                isCheckedMap.put(String.valueOf(i), false);
            }
        }
    }

    private void initAdapter() {

        // The adapter holds the carlist list object that exists now; setNewData later supplies the
        // replacement lists.
        mAdapter = new PullToRefreshAdapter(carlist);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);

    }


    /**
     * Binds one cart row. Its two checkbox listeners write into the activity's selection maps and
     * post recompute or network messages.
     */
    public class PullToRefreshAdapter extends BaseQuickAdapter<ShoppingCartBeanJP.MsgdataBean.RowsBean, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(List<ShoppingCartBeanJP.MsgdataBean.RowsBean> data) {
            super(R.layout.lay_item_shopping_cart_jp, data);
        }

        @Override
        protected void convert(final ViewHolder helper, final ShoppingCartBeanJP.MsgdataBean.RowsBean item) {

            // Captured at bind time. Both listeners use it as the key into the selection maps.
            final int position = helper.getLayoutPosition();
            // Discount controls start hidden and are shown below only when the row's select box
            // ends up checked.
            helper.item_tv_text_discount.setVisibility(View.GONE);
            helper.cb_cart_item_discount.setVisibility(View.GONE);
            if (item != null) {
                String onlineprice = (item.getOnlineprice() != null) ? item.getOnlineprice() : "";
                helper.tv_d_international_offer.setText("国际美金: $" + onlineprice);

                String reportno = (item.getReportno() != null) ? item.getReportno() : "";
                helper.tv_certificate_no.setText("证书号: " + reportno);

                String saleback = (item.getSaleback() != null) ? item.getSaleback() : "";
                helper.tv_retreat_point_old.setText("原退点: " + saleback);

                String endsaleback = (item.getEndsaleback() != null) ? item.getEndsaleback() : "";
                helper.tv_retreat_point_new.setText(endsaleback);

                // The price is shown as an integer, the same value the totals use.
                int saleprice = (item.getSaleprice() != null) ? ConvertUtil.convertToInt(item.getSaleprice(), 0) : 0;
                helper.tv_discount_price.setText("$" + saleprice);

                String address = (item.getAddress() != null) ? item.getAddress() : "";
                helper.tv_address_item.setText("地点: " + address);

                String whiteness = (item.getMilky() != null) ? item.getMilky() : "";
                String shapea = (item.getColsh() != null) ? item.getColsh() : "";
                String greenness = (item.getGreen() != null) ? item.getGreen() : "";

                helper.tv_milk_coffee_green.setText("奶咖绿: " + whiteness + " " + shapea + " " + greenness);

                String inclusions = (item.getMixedcolor() != null) ? item.getMixedcolor() : "";
                helper.tv_other_tones.setText("其他色调: " + inclusions);

                String ncculet = "";
                // "0" shows as none, "1" shows as present, and any other value, or null, leaves
                // the label empty.
                if (item.getQcculet() != null && item.getQcculet().equals("0")) {
                    ncculet = "无";
                } else if (item.getQcculet() != null && item.getQcculet().equals("1")) {
                    ncculet = "有";
                }
                helper.tv_bottom_tip_item.setText("底尖: " + ncculet);
                String eyeclean = (item.getEyeclean() != null) ? item.getEyeclean() : "";
                helper.tv_eye_clean.setText("肉眼干净: " + eyeclean);

                String shape = (item.getShape() != null) ? item.getShape() : "";
                String Carat = (item.getCarat() != null) ? item.getCarat() : "";
                String Color = (item.getColor() != null) ? item.getColor() : "";
                String Clarity = (item.getClarity() != null) ? item.getClarity() : "";
                String Cut = (item.getCut() != null) ? item.getCut() : "";
                String Polish = (item.getPolish() != null) ? item.getPolish() : "";
                String Symmetry = (item.getSymmetry() != null) ? item.getSymmetry() : "";
                String Flo = (item.getFluorescence() != null) ? item.getFluorescence() : "";
                String Lab = (item.getReport() != null) ? item.getReport() : "";
                helper.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluo_report.setText(shape + " " + Carat + " " + Color + " " + Clarity + " " + Cut + " " + Polish + " " + Symmetry + " " + Flo + " " + Lab);
                String isokname = (item.getIsokname() != null) ? item.getIsokname() : "";
                helper.tv_d_state.setText(isokname);
            }

            // Listeners are detached before the boxes are set from the maps. Otherwise setting
            // them while rebinding a recycled view would fire the previous row's listeners, which
            // write the maps and send discount requests.
            helper.cb_cart_item.setOnCheckedChangeListener(null);
            helper.cb_cart_item_discount.setOnCheckedChangeListener(null);
            // A row in the discount map gets red price and return point text and a ticked discount
            // box; every other row gets the normal color and an unticked box.
            if (isCheckedMapDiscountID != null && isCheckedMapDiscountID.size() != 0 && isCheckedMapDiscountID.containsKey(String.valueOf(position))) {

                helper.tv_retreat_point_new.setTextColor(getResources().getColor(R.color.red));
                helper.tv_discount_price.setTextColor(getResources().getColor(R.color.red));
                helper.cb_cart_item_discount.setChecked(true);

            } else {

                helper.tv_retreat_point_new.setTextColor(getResources().getColor(R.color.textColor));
                helper.tv_discount_price.setTextColor(getResources().getColor(R.color.textColor));
                helper.cb_cart_item_discount.setChecked(false);

            }

            // The tag carries the position into the select box's listener.
            helper.cb_cart_item.setTag(position);
            // The select box takes its state from isCheckedMap when the map has this position.
            if (isCheckedMap != null && isCheckedMap.size() != 0 && isCheckedMap.containsKey(String.valueOf(helper.cb_cart_item.getTag()))) {
                helper.cb_cart_item.setChecked(isCheckedMap.get(String.valueOf(helper.cb_cart_item.getTag())).booleanValue());
            }

            if (helper.cb_cart_item.isChecked()) {
                helper.item_tv_text_discount.setVisibility(View.VISIBLE);
                helper.cb_cart_item_discount.setVisibility(View.VISIBLE);
            } else {
                helper.item_tv_text_discount.setVisibility(View.GONE);
                helper.cb_cart_item_discount.setVisibility(View.GONE);
            }

            final CheckBox cb = helper.cb_cart_item;
            // Ticking adds the row to both selection maps and shows the discount controls.
            // Unticking removes it and drops any discount entry. Unticking the discount box here
            // fires its listener below, which requests the non-discount price for the row.
            helper.cb_cart_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        isCheckedMap.put(String.valueOf((Integer) cb.getTag()), true);
                        isCheckedMapID.put(String.valueOf(position), String.valueOf((Integer) cb.getTag()));
                        helper.item_tv_text_discount.setVisibility(View.VISIBLE);
                        helper.cb_cart_item_discount.setVisibility(View.VISIBLE);
                    } else {
                        isCheckedMap.put(String.valueOf((Integer) cb.getTag()), false);
                        isCheckedMapID.remove(String.valueOf(position));

                        if (isCheckedMapDiscountID != null && isCheckedMapDiscountID.size() != 0 && isCheckedMapDiscountID.containsKey(String.valueOf(position))) {
                            isCheckedMapDiscountID.remove(String.valueOf(position));
                            helper.cb_cart_item_discount.setChecked(false);
                        }
                        helper.item_tv_text_discount.setVisibility(View.GONE);
                        helper.cb_cart_item_discount.setVisibility(View.GONE);
                    }
                    // The total and select-all state are recomputed on the handler after each
                    // change.
                    dataH.sendEmptyMessage(0x7);
                }
            });

            // Ticking requests the discounted price with ispayadvance "1" and mark 1; unticking
            // requests the original price with "0" and mark 0. Rows without a recno send nothing.
            helper.cb_cart_item_discount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (item.getRecno() != null) {
                        if (isChecked) {
                            //单品价格
                            getDiscountPrice(item.getRecno(), "1", position, 1);


                        } else {
                            //单品原价格
                            getDiscountPrice(item.getRecno(), "0", position, 0);
                        }

                    }
                }
            });
        }


        /**
         * Caches the row's views once per holder so convert does not look them up on every bind.
         */
        public class ViewHolder extends BaseViewHolder {

            CheckBox cb_cart_item;
            TextView item_tv_text_discount;
            CheckBox cb_cart_item_discount;
            RelativeLayout rl_lay_diamonds;
            TextView tv_d_international_offer;
            TextView tv_certificate_no;
            TextView tv_retreat_point_old;
            TextView tv_retreat_point_new;
            TextView tv_discount_price;
            TextView tv_address_item;
            TextView tv_milk_coffee_green;
            TextView tv_other_tones;
            TextView tv_bottom_tip_item;
            TextView tv_eye_clean;
            TextView tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluo_report;
            TextView tv_d_state;

            ViewHolder(View itemView) {
                super(itemView);
                cb_cart_item = (CheckBox) itemView.findViewById(R.id.cb_cart_item);
                item_tv_text_discount = (TextView) itemView.findViewById(R.id.item_tv_text_discount);
                cb_cart_item_discount = (CheckBox) itemView.findViewById(R.id.cb_cart_item_discount);
                rl_lay_diamonds = (RelativeLayout) itemView.findViewById(R.id.rl_lay_diamonds);
                tv_d_international_offer = (TextView) itemView.findViewById(R.id.tv_d_international_offer);
                tv_certificate_no = (TextView) itemView.findViewById(R.id.tv_certificate_no);
                tv_retreat_point_old = (TextView) itemView.findViewById(R.id.tv_retreat_point_old);
                tv_retreat_point_new = (TextView) itemView.findViewById(R.id.tv_retreat_point_new);
                tv_discount_price = (TextView) itemView.findViewById(R.id.tv_discount_price);
                tv_address_item = (TextView) itemView.findViewById(R.id.tv_address_item);
                tv_milk_coffee_green = (TextView) itemView.findViewById(R.id.tv_milk_coffee_green);
                tv_other_tones = (TextView) itemView.findViewById(R.id.tv_other_tones);
                tv_bottom_tip_item = (TextView) itemView.findViewById(R.id.tv_bottom_tip_item);
                tv_eye_clean = (TextView) itemView.findViewById(R.id.tv_eye_clean);
                tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluo_report = (TextView) itemView.findViewById(R.id.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluo_report);
                tv_d_state = (TextView) itemView.findViewById(R.id.tv_d_state);
            }
        }
    }

    private void initRefreshLayout() {
        // A swipe posts message 5, which reloads the cart and the balance.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //请求数据
                dataH.sendEmptyMessage(0x5);
            }

        });
    }

    /**
     * Stops the spinner and either replaces the adapter data or appends to it, appending only when
     * there are rows. Fewer than 4 rows ends load-more and 4 or more completes it. This screen
     * calls it only from case 0x3 with isRefresh true, so 3 rows end load-more with
     * loadMoreEnd(false), and 5 rows call loadMoreComplete.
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
        if (size < 4 && isRefresh) {
            mAdapter.loadMoreEnd(false);
        } else if (size < 4) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    /**
     * Posts the token and app version code. The OkHttp callback runs off the main thread, so
     * results reach the views only through dataH.
     */
    private void getCart() {
        showWaitDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("token", AccountHelperJP.userInfo.getToken());
        map.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this));
        Log.d("aaa", "url---------http://www.gemshop.example/plugin/apitool?action=aquery_shopcat");
        HttpApi.postOkhttp("https://www.gemshop.example/plugin/apitool?action=aquery_shopcat", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(0x2);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // The body content is read by string() only after a 200 status.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<ShoppingCartBeanJP>() {
                    }.getType();
                    // Gson maps the reply onto ShoppingCartBeanJP; a null result falls through to
                    // the error message.
                    ShoppingCartBeanJP bean = JsonUtil.createGson().fromJson(res, type);
                    if (bean != null) {
                        Message msg = new Message();
                        msg.obj = bean;
                        msg.what = 0x1;
                        dataH.sendMessage(msg);
                        return;
                    }
                }
                // Reached for a non-200 status or a null bean: the response is closed and the user
                // sees the network error.
                response.close();
                dataH.sendEmptyMessage(0x2);
            }
        });
    }

    /**
     * Sends the comma-joined recno list. A non-200 reply or a null bean posts nothing, so the user
     * gets no message in that case.
     */
    private void deleteCart(String did) {
        showWaitDialog();
        Map<String, String> map = new HashMap<>();

        map.put("token", AccountHelperJP.userInfo.getToken());
        map.put("ids", did);

        HttpApi.postOkhttp("https://www.gemshop.example/plugin/apitool?action=deshoplist", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(0x2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body()
                        .toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<ResCodeBeanJP>() {
                    }.getType();
                    ResCodeBeanJP codeBean = JsonUtil.createGson()
                            .fromJson(res, type);
                    if (codeBean != null) {
                        Message msg = new Message();
                        msg.what = 0x6;
                        msg.obj = codeBean;
                        dataH.sendMessage(msg);
                    }
                }
                response.close();
            }
        });

    }

    //获取用户信息 余额 未付款总额
    private void getUserBalance() {
        showWaitDialog("");
        Map<String, String> map = new HashMap<>();

        map.put("token", AccountHelperJP.userInfo.getToken());
        map.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this));
        HttpApi.postOkhttp("https://www.gemshop.example/plugin/apitool?action=checkloginstatus", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(0x2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().
                        toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<UserBalanceJP>() {
                    }.getType();
                    UserBalanceJP userBalanceJP = JsonUtil.createGson().fromJson(res, type);

                    if (userBalanceJP != null) {
                        Message msg = new Message();

                        msg.obj = userBalanceJP;
                        msg.what = 10;

                        dataH.sendMessage(msg);
                    }
                }
                response.close();
            }
        });
    }

    /**
     * No wait dialog is shown for this request. The position and mark ride back in arg1 and arg2,
     * and the recno in the message's data bundle, so case 11 can check that the row still matches
     * before changing it.
     */
    private void getDiscountPrice(final String recno, String ispayadvance, final int position, final int mark) {

        Map<String, String> map = new HashMap<>();
        map.put("token", AccountHelperJP.userInfo.getToken());
        map.put("recnos", recno);
        map.put("ispayadvance", ispayadvance);
        map.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this));
        Log.d("aaa", "url---------http://www.gemshop.example/plugin/apitool?action=aquery_shopcartdiscount");

        HttpApi.postOkhttp("https://www.gemshop.example/plugin/apitool?action=aquery_shopcartdiscount", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                dataH.sendEmptyMessage(0x2);
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<DiscountPriceBeanJP>() {
                    }.getType();
                    DiscountPriceBeanJP discountPriceBean = JsonUtil.createGson().fromJson(res, type);

                    if (discountPriceBean != null) {
                        Message msg = new Message();

                        msg.obj = discountPriceBean;
                        msg.what = 11;
                        msg.arg1 = position;
                        msg.arg2 = mark;
                        msg.getData().putString("recno", recno);

                        dataH.sendMessage(msg);
                    }
                }
                response.close();
            }
        });
    }


    //确认下单
    private void createOrder(String did) {
        showWaitDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("token", AccountHelperJP.userInfo.getToken());
        map.put("ids", did);
        map.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this));

        HttpApi.postOkhttp("https://www.gemshop.example/plugin/apitool?action=confirmshopcart", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();

                dataH.sendEmptyMessage(0x2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().
                        toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<ResCodeBeanJP>() {
                    }.getType();
                    ResCodeBeanJP userBalanceJP = JsonUtil.createGson().fromJson(res, type);

                    if (userBalanceJP != null) {
                        Message msg = new Message();

                        msg.obj = userBalanceJP;
                        msg.what = 13;

                        dataH.sendMessage(msg);
                    }
                }
                response.close();
            }
        });
    }

    /**
     * Supplies the layout resource for this screen to the base class.
     */
    @Override
    protected int getContentView() {
        return R.layout.lay_shopping_cart_jp;
    }
}
