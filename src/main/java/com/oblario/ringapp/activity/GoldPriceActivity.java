/*
 * Shows a list of gold prices fetched over HTTP and refreshes it every ten seconds while the
 * screen exists. getGoldPrice sends the request, and its callback stores the parsed list in
 * goldList and posts what 3 to dataH. dataH then pushes the list into the adapter on the main
 * thread, or shows an empty-data toast. Failures post what 2. The handler and runnable pair
 * reschedules itself and is cancelled in onDestroy. goldList is written on the OkHttp callback
 * thread and read on the main thread.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.GoldPriceBean;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GoldPriceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * Binds each price row. It starts from goldList and is refilled with setNewData.
     */
    private PullToRefreshAdapter mAdapter;
    /**
     * Stays null until a response with a result arrives. A later response without a result leaves
     * the earlier list in place.
     */
    private List<GoldPriceBean.ResultBean> goldList;

    public static void show(Context context) {
        context.startActivity(new Intent(context, GoldPriceActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_gold_price;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("金价");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // goldList is still null here, so rows appear only after the first successful fetch calls
        // setNewData.
        mAdapter = new PullToRefreshAdapter(goldList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Fetches once right away, then schedules the first repeat TIME ms later, so requests go
        // out at roughly 0 s, 10 s, 20 s and so on.
        getGoldPrice();
        handler.postDelayed(runnable, TIME);

    }

    @OnClick({R.id.rl_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }


    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 2:
                    SimplexToast.show(GoldPriceActivity.this, "网络错误");
                    break;
                case 3:
                    // If an earlier fetch filled goldList, a later fetch with no result shows that
                    // earlier list again instead of the empty-data toast.
                    if (goldList != null && goldList.size() > 0) {
                        mAdapter.setNewData(goldList);
                    } else {
                        SimplexToast.show(GoldPriceActivity.this, "没有数据");
                    }

                    break;
            }
        }
    };

    /**
     * Each ResultBean becomes one row. A null field skips setText, so a recycled row keeps the
     * text it showed before for that field.
     */
    private class PullToRefreshAdapter extends BaseQuickAdapter<GoldPriceBean.ResultBean, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(List<GoldPriceBean.ResultBean> data) {
            super(R.layout.lay_item_gold_price, data);
        }


        @Override
        protected void convert(PullToRefreshAdapter.ViewHolder helper, GoldPriceBean.ResultBean item) {
            if (item != null) {
                if (item.getName() != null) {
                    helper.tv_gold_name.setText(item.getName());
                }
                if (item.getBuy() != null) {
                    helper.tv_gold_buy.setText(item.getBuy());
                }
                if (item.getSell() != null) {
                    helper.tv_gold_sell.setText(item.getSell());
                }
                if (item.getMaxPrice() != null) {
                    helper.tv_gold_max.setText(item.getMaxPrice());
                }
                if (item.getMinPrice() != null) {
                    helper.tv_gold_min.setText(item.getMinPrice());
                }

            }
        }

        /**
         * Looks up the five TextViews once per row view, so convert does not search the layout on
         * every bind.
         */
        class ViewHolder extends BaseViewHolder {

            public TextView tv_gold_name, tv_gold_buy, tv_gold_sell, tv_gold_max, tv_gold_min;

            public ViewHolder(View view) {
                super(view);
                tv_gold_name = (TextView) view.findViewById(R.id.tv_gold_name);
                tv_gold_buy = (TextView) view.findViewById(R.id.tv_gold_buy);
                tv_gold_sell = (TextView) view.findViewById(R.id.tv_gold_sell);
                tv_gold_max = (TextView) view.findViewById(R.id.tv_gold_max);
                tv_gold_min = (TextView) view.findViewById(R.id.tv_gold_min);
            }
        }

    }

    private void getGoldPrice() {

        String url = "http://goldprice.example/gold-api/gold/query.shtml";
        // the access token is left out of the log
        Log.d("aaa", "url---------" + url);
        // A GET request with the access token as a query parameter.
        HttpApi.getOkhttp(url + "?access_token=" + "ACCESS_TOKEN_PLACEHOLDER", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.what = 2;
                dataH.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<GoldPriceBean>() {
                    }.getType();
                    GoldPriceBean goldPriceBean = JsonUtil.createGson().fromJson(res, type);
                    // If parsing gives null or no result list, goldList keeps its old value, but
                    // message 3 is still sent.
                    if (goldPriceBean != null && goldPriceBean.getResult() != null) {
                        goldList = goldPriceBean.getResult();
                    }
                    dataH.sendEmptyMessage(3);

                } else {
                    response.close();
                }

            }
        });
    }

    /**
     * 10 * 1000 = 10000 ms between refreshes.
     */
    private int TIME = 10 * 1000;
    /**
     * Created on the main thread, so the runnable runs there. The network call itself stays
     * asynchronous.
     */
    Handler handler = new Handler();
    // refreshes the gold price every TIME milliseconds
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Reschedules before fetching, so the cycle continues even if getGoldPrice throws
                // into the catch below.
                handler.postDelayed(this, TIME);
                getGoldPrice();
                Log.i("aaa", "1-------------");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the pending runnable so no new fetch starts after destroy. A request already in
        // flight can still post to dataH.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
