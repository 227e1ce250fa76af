/*
 * A help screen that shows a title and a back button. It also has a feedback request that posts an
 * account and a text body, then shows the server's reply. The request finishes on an OkHttp
 * callback thread and sends its result to dataH on the main thread: what 1 carries a parsed
 * ResCodeBeanZB, and what 2 marks a network failure.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.utils.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_help;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("帮助");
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

    /**
     * For what 1 it shows the server's msg text whatever the code is. The code 0 branch adds
     * nothing beyond that toast.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    ResCodeBeanZB resCodeBeanZB = (ResCodeBeanZB) msg.obj;

                    Toast.makeText(HelpActivity.this, resCodeBeanZB.getMsg(), Toast.LENGTH_SHORT).show();
                    if (resCodeBeanZB.getCode() == 0) {

                    }
                    break;
                case 2:
                    Toast.makeText(HelpActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    //提交反馈
    private void feedback(String phone, String content) {
        // The wait dialog stays up until the callback hides it on failure or on a response.
        showWaitDialog();
        String url = "http://api.example/users/backfall/";
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        // The feedback text is sent under the key "context", not "content".
        params.put("context", content);
        Log.d("aaa", "url---------" + url);
        HttpApi.postOkhttp(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message message = new Message();
                message.what = 2;
                dataH.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // Only HTTP 200 gets parsed. Other statuses close the response and post nothing,
                // so the dialog just disappears.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    // string() consumes the body, so it can be read only this once.
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<ResCodeBeanZB>() {
                    }.getType();
                    ResCodeBeanZB resCodeBeanZB = JsonUtil.createGson().fromJson(res, type);
                    Message message = new Message();
                    message.obj = resCodeBeanZB;
                    message.what = 1;
                    dataH.sendMessage(message);
                } else {
                    response.close();
                }

            }
        });
    }
}
