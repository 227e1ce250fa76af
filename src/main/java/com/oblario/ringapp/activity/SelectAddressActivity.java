/*
 * Shows the member's saved addresses in a pull-to-refresh list; tapping a row hands that address
 * to CheckOrderActivity.oAddress and closes the screen. getAddress posts a request whose OkHttp
 * callback runs off the main thread. That callback never touches views; it stores results in
 * fields and sends message codes to dataH. dataH was created on the main thread, so it updates the
 * list, shows toasts and opens the login screen there. show() keeps the caller's current address
 * in a static field, which the adapter uses to tick the matching row.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.AddressBean;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Static, so it outlives the activity and is shared by every instance. show() assigns it after
     * startActivity, which only queues the launch, so it is set before initWidget runs.
     */
    private static AddressBean.DataBean address;

    /**
     * Written on the network thread in onResponse and read on the main thread in message 3. The
     * message is sent only after the write.
     */
    private List<AddressBean.DataBean> addressList;

    private PullToRefreshAdapter mAdapter;

    public static void show(Context context, AddressBean.DataBean addressBean) {
        context.startActivity(new Intent(context, SelectAddressActivity.class));
        address = addressBean;
    }

    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 1 carries a ResCodeBeanZB result, 2 is a failed request, 3 means
            // addressList is ready, 5 reloads the list, and 8 and 9 are login-timeout notices.
            switch (msg.what) {
                case 1:
                    ResCodeBeanZB zb = (ResCodeBeanZB) msg.obj;
                    if (zb.getCode() == 0) {
                        // Code 0 schedules a reload 500 ms later. The server's message is shown as
                        // a toast whatever the code.
                        dataH.sendEmptyMessageDelayed(5, 500);
                    }
                    SimplexToast.show(SelectAddressActivity.this, zb.getMsg());
                    break;
                case 2:
                    // A failed request never reaches setData, so the refresh spinner is stopped
                    // here.
                    mSwipeRefreshLayout.setRefreshing(false);
                    SimplexToast.show(SelectAddressActivity.this, "网络错误");
                    break;
                case 3:
                    // An empty or missing list shows a toast and clears the rows the adapter
                    // already had.
                    if (addressList == null || addressList.size() <= 0) {
                        setData(true, addressList);
                        SimplexToast.show(SelectAddressActivity.this, "没有数据");
                    } else {
                        setData(true, addressList);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                // Pull-to-refresh and the delayed reload both come here, so each fetch starts on
                // the main thread, where showWaitDialog must run.
                case 5:
                    getAddress();
                    break;

                case 8:
                    SimplexToast.show(SelectAddressActivity.this, "登录超时");
                    LoginActivityZB.show(SelectAddressActivity.this);
                    break;
                case 9:
                    SimplexToast.show(SelectAddressActivity.this, "登录超时,已重新登录");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.lay_address;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("选择收货地址");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initRefreshLayout();
        // First load. The list stays empty until message 3 arrives.
        getAddress();
    }

    @OnClick({R.id.rl_back, R.id.tv_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add_address:
                // Passing null opens the editor for a new address rather than an existing one.
                AddressEditActivity.show(SelectAddressActivity.this, null);
                break;
        }
    }

    private void initAdapter() {
        // addressList is still null here, so the adapter starts with an empty list of its own.
        // Rows arrive later through setData.
        mAdapter = new PullToRefreshAdapter(addressList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes through message 5, the same path as every other reload.
                dataH.sendEmptyMessage(5);
            }
        });
    }

    /**
     * With isRefresh, the adapter's rows are replaced by data; without it, only a non-empty list
     * is appended. Fewer than 4 rows ends load-more, and at 4 or more load-more is marked
     * complete. For example, a refresh with 2 rows calls setNewData then loadMoreEnd(false); a
     * refresh with 6 rows calls loadMoreComplete. Both size<4 branches end up passing false.
     */
    private void setData(boolean isRefresh, List data) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else if (size > 0) {
            mAdapter.addData(data);
        }

        if (size < 4 && isRefresh) {
            mAdapter.loadMoreEnd(false);
        } else if (size < 4) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void getAddress() {
        // The wait dialog is hidden again at the start of both callbacks, whatever the outcome.
        showWaitDialog();
        String url = "https://api.example/SystemManager/Member/GetMemberAddress/";
        Map<String, String> map = new HashMap<String, String>();
        map.put("_Terminal", "3");
        // AccountHelperZB.userInfo must be non-null here; SettingActivity's logout sets it to
        // null.
        map.put("Token", AccountHelperZB.userInfo.getToken());
        map.put("appVersion", APKVersionCodeUtils.getVersionCode(SelectAddressActivity.this) + "");
        Log.d("aaa", "url---------" + url);
        // Both callbacks run on OkHttp's worker thread, so they only post messages to dataH and
        // never touch views.
        HttpApi.postOkhttp(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (TextUtils.isEmpty(response.body().toString())) {
                    return;
                }
                // The body is read only on HTTP 200; string() consumes it, so it can be read just
                // once. Any other status closes the response and is reported as a network error.
                if (response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<AddressBean>() {
                    }.getType();
                    AddressBean addressBean = JsonUtil.createGson().fromJson(res, type);
                    // A 201 code leaves the list alone and calls the auto-login helper with dataH.
                    // A response that is neither 201 nor carrying data sends no message at all, so
                    // the spinner keeps spinning.
                    if (addressBean != null && addressBean.getCode() == 201) {
                        //自动登录
                        LoginUtils.autoLogin(SelectAddressActivity.this, dataH);
                    } else if (addressBean != null && addressBean.getData() != null) {
                        // Stored before message 3 is sent, so the handler reads the new list.
                        addressList = addressBean.getData();
                        dataH.sendEmptyMessage(3);
                    }
                } else {
                    response.close();
                    dataH.sendEmptyMessage(2);
                }
            }
        });
    }


    /** A tap on a row: picks that address for the checkout. */
    protected void onAddressClick(AddressBean.DataBean item) {
        // Stored in CheckOrderActivity's static field before finishing, so checkout can read it
        // once it is back in front.
        CheckOrderActivity.oAddress = item;
        finish();
    }

    private class PullToRefreshAdapter extends BaseQuickAdapter<AddressBean.DataBean, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(List<AddressBean.DataBean> dataList) {
            super(R.layout.lay_item_select_address, dataList);
        }

        @Override
        protected void convert(ViewHolder holder, AddressBean.DataBean item) {
            if (item != null) {
                if (item.getReceiveName() != null) {
                    holder.tv_consignee_name.setText(item.getReceiveName());
                }
                if (item.getReceivephone() != null) {
                    holder.tv_consignee_phone.setText(item.getReceivephone());
                }
                // Missing parts become empty strings and the four parts are always joined with
                // spaces. For example, province "A", city null, county "C" and address "D" give "A
                // C D", with two spaces.
                String a = "";
                if (item.getProvinceName() != null) {
                    a = item.getProvinceName();
                }
                String b = "";
                if (item.getCityName() != null) {
                    b = item.getCityName();
                }
                String c = "";
                if (item.getCountyName() != null) {
                    c = item.getCountyName();
                }
                String d = "";
                if (item.getMemberAddress() != null) {
                    d = item.getMemberAddress();
                }
                holder.tv_consignee_address.setText(a + " " + b + " " + c + " " + d);

                // Only the string "1" marks the default. The badge uses INVISIBLE, so it keeps its
                // space in the row, while the tick below uses GONE.
                if (item.getIsDefault() != null && item.getIsDefault().equals("1")) {
                    holder.tv_default.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_default.setVisibility(View.INVISIBLE);
                }

                // The tick shows only when both guids are non-null and equal to the one passed to
                // show(). With no address given, no row is ticked.
                if (address != null && address.getGuid() != null && item.getGuid() != null && address.getGuid().equals(item.getGuid())) {
                    holder.iv_select.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_select.setVisibility(View.GONE);
                }

                // Set on every bind, so a recycled row always picks the item it currently shows.
                holder.rl_s_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddressClick(item);
                    }
                });
            }
        }


        /**
         * Looks up each row's views once, when the row is created, so convert does not search for
         * them on every bind.
         */
        class ViewHolder extends BaseViewHolder {
            public TextView tv_consignee_name;
            public TextView tv_consignee_phone;
            public TextView tv_consignee_address;
            public TextView tv_default;
            public ImageView iv_select;
            public RelativeLayout rl_s_address;

            public ViewHolder(View view) {
                super(view);
                tv_consignee_name = (TextView) view.findViewById(R.id.tv_consignee_name);
                tv_consignee_phone = (TextView) view.findViewById(R.id.tv_consignee_phone);
                tv_consignee_address = (TextView) view.findViewById(R.id.tv_consignee_address);
                tv_default = (TextView) view.findViewById(R.id.tv_default);
                iv_select = (ImageView) view.findViewById(R.id.iv_select);
                rl_s_address = (RelativeLayout) view.findViewById(R.id.rl_s_address);
            }
        }
    }
}
