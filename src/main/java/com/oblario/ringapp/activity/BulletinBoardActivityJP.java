/*
 * Shows a list of notices fetched from a server and lets the user open one in the detail screen.
 * initWidget builds the adapter, starts the first request and loads the set of already-read keys.
 * The OkHttp callback runs off the main thread, so it stores results in bbList and posts message
 * codes to dataH. dataH then updates the list and the refresh spinner on the main thread. Tapping
 * a row appends that notice's key to saveBbid and persists it, and onResume redraws the rows so
 * their unread dots match.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.BlletinBoardBean;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class BulletinBoardActivityJP extends BaseActivity implements View.OnClickListener {

    public static void show(Context context) {
        Intent intent = new Intent(context, BulletinBoardActivityJP.class);
        context.startActivity(intent);
    }

    @BindView (R.id.rl_back)
    RelativeLayout rl_back;
    @BindView (R.id.tv_title)
    TextView tv_title;

    @BindView (R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView (R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * Written by the network callback before it posts message 3. Read by dataH on the main thread.
     */
    private List<BlletinBoardBean.MsgdataBean> bbList;



    private PullToRefreshAdapter mAdapter;

    /**
     * Read keys concatenated as recid + "+" + lasttime + ",". For example, opening recid 7 with
     * lasttime X turns "" into "7+X,".
     */
    private String saveBbid;


    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("公告栏");


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before any request can finish, because message 3 calls setData on
        // mAdapter.
        initAdapter();
        initRefreshLayout();

        getblletinboard();


        // The request above is asynchronous, so rows are drawn only after saveBbid has been loaded
        // on this same main-thread pass.
        Map map = AccountHelperJP.getBBId(this);
        saveBbid = (String) map.get(AccountHelperJP.sbbb);
    }




    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_back:
                finish();
                break;

        }
    }



    @Override
    protected int getContentView() {
        return R.layout.lay_bulletin_board_jp;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // After returning from the detail screen, rebinding all rows re-checks saveBbid and hides
        // the dots of notices just read.
        if (mAdapter != null && bbList!=null) {
            mAdapter.notifyDataSetChanged();
            Log.d("aaa","saveBbid---------"+saveBbid);
        }
    }



    private void initAdapter() {
        // bbList is still unset here. The list is filled later through setNewData in setData.
        mAdapter = new PullToRefreshAdapter(bbList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        mRecyclerView.setAdapter(mAdapter);


    }




    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down refresh goes through the handler's code 5, which reissues the same
                // request.
                dataH.sendEmptyMessage(5);
            }
        });
    }





    private class PullToRefreshAdapter extends BaseQuickAdapter<BlletinBoardBean.MsgdataBean, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(List<BlletinBoardBean.MsgdataBean> data) {
            super(R.layout.item_bulletin_board_jp, data);
        }

        @Override
        protected void convert(final PullToRefreshAdapter.ViewHolder helper, final BlletinBoardBean.MsgdataBean item) {
            if (item == null) {
                return;
            }

            String time = "";

            if (item.getLasttime() != null) {
                time = item.getLasttime();
            }
            // Only the first ten characters are shown. A 16-character value "abcdefghijklmnop"
            // displays as "abcdefghij", while a shorter value is shown whole.
            if (time.length() >= 10) {
                helper.tv_notice_time.setText(time.substring(0, 10));
            } else {
                helper.tv_notice_time.setText(time);
            }


            if (item.getChtitle() != null) {
                helper.tv_notice_text_cn.setText(item.getChtitle());
            }


            // The English title row is hidden when the title is null or empty, so the row
            // collapses to the Chinese title.
            if (item.getEntitle() != null && item.getEntitle().length() > 0) {
                helper.tv_notice_text_eh.setText(item.getEntitle());
                helper.tv_notice_text_eh.setVisibility(View.VISIBLE);
            } else {
                helper.tv_notice_text_eh.setVisibility(View.GONE);
            }

            //判断有没有阅读
            if (item.getRecid() != null && item.getLasttime() != null) {
                // The dot is INVISIBLE rather than GONE, so read and unread rows keep the same
                // layout width.
                if (saveBbid.contains(item.getRecid() + "+" + item.getLasttime())) {
                    helper.tv_dot_jp.setVisibility(View.INVISIBLE);
                } else {
                    helper.tv_dot_jp.setVisibility(View.VISIBLE);
                }
            }


            helper.rl_lay_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //阅读后保存已读标记
                    if (item.getRecid() != null && item.getLasttime() != null) {
                        if (!saveBbid.contains(item.getRecid() + "+" + item.getLasttime())) {
                            // The key is appended only once and saved right away. This lets the
                            // list, when shown again, treat the notice as read.
                            saveBbid = saveBbid + item.getRecid() + "+" + item.getLasttime() + ",";
                            AccountHelperJP.saveBBId(BulletinBoardActivityJP.this, saveBbid);
                        }
                    }

                    // The notice is handed over through a static field on the detail activity, not
                    // through the Intent.
                    BulletinBoardInfoActivityJP.show(BulletinBoardActivityJP.this, item);

                }
            });


        }



        // 定义一个ViewHolder
        class ViewHolder extends BaseViewHolder {

            public RelativeLayout rl_lay_notice;
            public TextView tv_dot_jp;
            public TextView tv_notice_time;
            public TextView tv_notice_text_cn;
            public TextView tv_notice_text_eh;


            public ViewHolder(View itemView) {
                super(itemView);
                // 初始化item view

                rl_lay_notice = itemView.findViewById(R.id.rl_lay_notice);

                tv_dot_jp = itemView.findViewById(R.id.tv_dot_jp);

                tv_notice_time = itemView.findViewById(R.id.tv_notice_time);

                tv_notice_text_cn = itemView.findViewById(R.id.tv_notice_text_cn);

                tv_notice_text_eh = (TextView) itemView.findViewById(R.id.tv_notice_text_eh);


            }
        }
    }




    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Codes: 1 shows the server message, 2 is a failed request, 3 means bbList is ready,
            // 5 reloads.
            switch (msg.what) {
                case 1:  //失败返回信息
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Code 1 always carries the parsed bean in msg.obj. Its message is shown only
                    // when it is non-null.
                    BlletinBoardBean blletinBoardBean = (BlletinBoardBean) msg.obj;
                    if (blletinBoardBean.getMessage() != null) {
                        SimplexToast.show(BulletinBoardActivityJP.this, blletinBoardBean.getMessage());
                    }
                    break;
                case 2:  //网络错误
                    mSwipeRefreshLayout.setRefreshing(false);
                    SimplexToast.show(BulletinBoardActivityJP.this, "网络错误");
                    break;
                case 3:

                    // An empty or missing list stops the spinner and shows a toast, and any rows
                    // already displayed are left as they are.
                    if (bbList != null && bbList.size() > 0) {

                        setData(true, bbList);

                        // The refresh layout's visibility is set only on the first successful
                        // load.
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                        SimplexToast.show(BulletinBoardActivityJP.this, "没有数据");
                    }

                    break;
                case 5://刷新数据
                    getblletinboard();
                    break;
            }
        }
    };


    /**
     * Every current caller passes isRefresh true, so the list is always replaced rather than
     * appended.
     */
    private void setData(boolean isRefresh, List newData) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // A null list counts as size 0, so the end-of-list checks below still run.
        int size = newData == null ? 0 : newData.size();
        if (isRefresh) {
            mAdapter.setNewData(newData);
        } else {
            if (size > 0) {
                mAdapter.addData(newData);
            }
        }

        // With fewer than 4 items, loadMoreEnd(false) shows the end footer. For example, 3 items
        // on a refresh take this branch.
        if (size < 4 && isRefresh) {
            mAdapter.loadMoreEnd(false);
        } else if (size < 4) {
            // This branch is reached only when isRefresh is false, so it also passes false.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            // With 4 or more items, load-more is left available for another page.
            mAdapter.loadMoreComplete();
        }
    }





    private void getblletinboard() {
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        // The only request parameter is the app's version code, converted to a string.
        params.put("appVersion", APKVersionCodeUtils.getVersionCode(this)+"");


        String url = "http://www.shop.example/plugin/apitool?action=getsysnotice";

        Log.d("aaa","url---------"+url);

        HttpApi.postOkhttp(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                // A transport failure maps to code 2, the generic network error toast.
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();

                // Only a 200 response is parsed. Other codes, and a body that is not the bean's
                // JSON, are reported as a failure. The body is read once, through string().
                if (!TextUtils.isEmpty(response.body().toString())&& response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa","res---------"+res);

                    Type type = new TypeToken<BlletinBoardBean>() {
                    }.getType();
                    BlletinBoardBean blletinBoardBean = null;
                    try {
                        blletinBoardBean = JsonUtil.createGson().fromJson(res, type);
                    } catch (JsonParseException e) {
                        Log.d("aaa","parse---------"+e.getMessage());
                    }

                    // If msgdata is missing, the bean goes out as message 1 so its server message
                    // can be shown.
                    if (blletinBoardBean != null && blletinBoardBean.getMsgdata()!=null) {

                        // The list is assigned before the message is sent, so message 3 always
                        // sees the new data.
                        bbList = blletinBoardBean.getMsgdata();
                        dataH.sendEmptyMessage(3);
                    }else {
                        if (blletinBoardBean != null) {
                            Message message = new Message();
                            message.obj = blletinBoardBean;
                            message.what = 1;
                            dataH.sendMessage(message);
                        } else {
                            // A body that fails to parse becomes code 2, the same as a network
                            // failure.
                            dataH.sendEmptyMessage(2);
                        }
                    }
                } else {
                    // The body is not read on this path, so it is closed here.
                    response.close();
                    dataH.sendEmptyMessage(2);
                }
            }
        });
    }






}
