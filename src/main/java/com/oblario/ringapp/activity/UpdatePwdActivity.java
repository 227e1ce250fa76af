/*
 * Screen for changing the password. onClick requires the old, new and confirmation fields to be
 * non-empty after trimming and the new one to equal the confirmation; then updatePwd posts the
 * form with OkHttp. The OkHttp callbacks run on a worker thread, so they pass outcomes to the
 * dataH handler, which shows toasts and opens screens on the thread that created it. A reply with
 * code 0 opens the login screen and closes this one. Code 201 starts LoginUtils.autoLogin, with
 * dataH as its handler.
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
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener {
    // 提交
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Starts this screen from the given context, with no extras, so it carries no state from the
     * caller.
     */
    public static void show(Context mContext) {
        mContext.startActivity(new Intent(mContext, UpdatePwdActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("修改密码");
    }

    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ResCodeBeanZB data = (ResCodeBeanZB) msg.obj;
                    if (data.getMsg() != null)
                        SimplexToast.show(UpdatePwdActivity.this, data.getMsg());
                    // Only code 0 closes the screen; any other code shows the server message and
                    // leaves the form open for another try.
                    if (data.getCode() == 0) {
                        LoginActivityZB.show(UpdatePwdActivity.this);
                        finish();
                    }
                    break;
                case 2:
                    Toast.makeText(UpdatePwdActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
                    break;
                // This class never sends 8 or 9 itself; the only other place dataH is handed to is
                // LoginUtils.autoLogin below. Case 8 opens login without finishing this screen.
                case 8:
                    SimplexToast.show(UpdatePwdActivity.this, "登录超时");
                    LoginActivityZB.show(UpdatePwdActivity.this);

                    break;
                case 9:
                    SimplexToast.show(UpdatePwdActivity.this, "登录超时,已重新登录");

                    break;
            }
        }
    };

    /**
     * 点击
     */
    @Override
    @OnClick({R.id.tv_register, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:  // 返回
                finish();
                break;

            case R.id.tv_register:  // 提交
                // Runs before validation, so the animation plays on every tap, even when a check
                // fails.
                MyAnimationUtils.executeAnimation(tv_register);
                String oldPwd = et_old_pwd.getText().toString().trim();
                String newPwd = et_password.getText().toString().trim();
                String confirmPwd = et_confirm_password.getText().toString().trim();
                // Inputs were trimmed, so spaces alone count as empty and surrounding spaces are
                // never sent. Each check returns with its own toast, so only the first failure is
                // reported: an empty old password hides an empty new one.
                if (oldPwd.equals("") || oldPwd.length() == 0) {
                    SimplexToast.show(UpdatePwdActivity.this, "旧密码不能为空");
                    return;
                }
                if (newPwd.equals("") || newPwd.length() == 0) {
                    SimplexToast.show(UpdatePwdActivity.this, "新密码不能为空");
                    return;
                }
                if (confirmPwd.equals("") || confirmPwd.length() == 0) {
                    SimplexToast.show(UpdatePwdActivity.this, "确认密码不能为空");
                    return;
                }
                // Exact, case-sensitive comparison of the trimmed values.
                if (!newPwd.equals(confirmPwd)) {
                    SimplexToast.show(UpdatePwdActivity.this, "两次输入的密码不一致");
                    return;
                }

                updatePwd(oldPwd, newPwd);

                break;
        }
    }


    // 修改密码 网络请求
    private void updatePwd(String oldPassword, String newPassword) {
        // Both callbacks call hideWaitDialog first, so any finished request dismisses this dialog.
        showWaitDialog();
        //添加数据
        Map<String, String> params = new HashMap<>();
        // Sent as form fields under exactly these keys, which the server reads by name.
        params.put("olbPassword", oldPassword);
        params.put("newPassword", newPassword);
        params.put("_Terminal", "3");
        // A null AccountHelperZB.userInfo throws here, before any request is made.
        params.put("Token", AccountHelperZB.userInfo.getToken());
        params.put("appVersion", APKVersionCodeUtils.getVersionCode(this) + "");

        String url = "https://api.example/SystemManager/Member/UpdatePassword/";
        Log.d("aaa", "url---------" + url);


        // UI outcomes leave the callback only as messages to dataH.
        HttpApi.postOkhttp(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);

            }


            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())){
                    // Only HTTP 200 is parsed; any other status closes the response and is
                    // reported with what 2, like a network failure.
                    if (response.code() == 200){
                        // string() reads the whole body and closes it, so it can be read only
                        // once.
                        String res = response.body().string();
                        Log.d("aaa", "res---------" + res);
                        Type type = new TypeToken<ResCodeBeanZB>() {
                        }.getType();

                        ResCodeBeanZB data = JsonUtil.createGson().fromJson(res, type);

                        // 201: 登录超时, 自动重新登录
                        if (data != null && data.getCode() == 201) {
                            LoginUtils.autoLogin(UpdatePwdActivity.this, dataH);

                        } else if (data != null) {
                            Message msg = new Message();
                            msg.obj = data;
                            msg.what = 1;
                            dataH.sendMessage(msg);
                        }
                    } else {
                        response.close();
                        Message msg = new Message();
                        msg.what = 2;
                        dataH.sendMessage(msg);
                    }
                }

            }
        });
    }


    @Override
    protected int getContentView() {
        // This layout must contain every id bound by the binding class, or opening the screen
        // throws.
        return R.layout.activity_update_pwd;
    }
}
