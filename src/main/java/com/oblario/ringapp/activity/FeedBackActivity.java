/*
 * Shows a feedback form. Submitting posts the trimmed text and the logged-in user's login name to
 * a fixed URL through HttpApi.postOkhttp. feedback shows a wait dialog before the request. Its
 * callback hides the dialog and sends the outcome to the dataH Handler as a Message. dataH then
 * shows a toast: what 1 carries the parsed ResCodeBeanZB, and what 2 signals a failed request.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_feedbak)
    EditText et_feedbak;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Starts this screen from any Context with a plain explicit Intent, without passing any
     * extras.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,FeedBackActivity.class));
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("意见反馈");
    }
    @OnClick({R.id.rl_back,R.id.tv_commit})
    @Override
    public void onClick(View v) {
        // The back and submit views both reach this method through the @OnClick binding, so the
        // case is chosen by the view id.
        switch (v.getId()){
            case R.id.rl_back:finish();break;
            case R.id.tv_commit:
                String content = et_feedbak.getText().toString().trim();
                // Because of trim(), input made only of spaces counts as empty. It shows a toast
                // and sends no request.
                if(content.length() == 0 || content.equals("")){
                    Toast.makeText(this,"意见不为空",Toast.LENGTH_SHORT).show();
                }else {
                    // The login name comes from the static AccountHelperZB.userInfo, so a user
                    // must be logged in before feedback is submitted.
                    feedback(AccountHelperZB.userInfo.getUser().getLoginName(), content);
                }
                break;
            default:break;
        }
    }

    private void feedback(String account,String context){
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        // The feedback text is sent under the key "context", which is the parameter name, not
        // "content".
        params.put("context", context);
        String url = "http://feedback.example/users/backfall/";
        Log.d("aaa","url---------"+url);
        HttpApi.postOkhttp(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure path also hides the dialog, then sends what 2 so that dataH shows
                // the network-error toast.
                hideWaitDialog();
                Message message = new Message();
                message.what = 2;
                dataH.sendMessage(message);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // string() reads the whole body, and an OkHttp body can be read only once, so res
                // is kept for both the check and the parse.
                String res = response.body().string();
                // A non-200 status or an empty body falls through without sending a message, so
                // the user sees no toast in that case.
                if (!TextUtils.isEmpty(res) && response.code() == 200) {
                    Log.d("aaa","res---------"+res);
                    Type brandType = new TypeToken<ResCodeBeanZB>() {
                    }.getType();
                    ResCodeBeanZB codeBeanZB = JsonUtil.createGson().fromJson(res, brandType);
                    // A body that parses to null ends here, also without any toast.
                    if (codeBeanZB == null) {
                        return;
                    }
                    Message message = new Message();
                    message.obj = codeBeanZB;
                    message.what = 1;
                    dataH.sendMessage(message);
                }
            }
        });
    }
    @Override
    protected int getContentView() {
        return R.layout.lay_feedback;
    }

    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ResCodeBeanZB bean = (ResCodeBeanZB)msg.obj;
                    Toast.makeText(FeedBackActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    // The server's message is shown whatever the code is, but only code 0 clears
                    // the input. Any other code keeps the text so it can be sent again.
                    if(bean.getCode() == 0){
                        et_feedbak.setText("");
                    }
                    break;
                case 2:
                    Toast.makeText(FeedBackActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
