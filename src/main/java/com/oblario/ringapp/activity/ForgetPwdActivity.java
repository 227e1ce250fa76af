/*
 * Collects a phone number, a new password with its confirmation and a verification code, checks
 * them on the device, and posts them to a members endpoint through HttpApi. Each request finishes
 * on an OkHttp callback thread. The result goes to the main thread through dataH as a Message:
 * what 1 carries a parsed ResCodeBeanZB, and what 2 signals a network failure. A TimeCount
 * countdown locks the get-code button for 60 seconds once a code is requested. initWidget must run
 * before any click, because it creates the timer that onClick starts.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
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
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_username)
    EditText et_username;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;

    @BindView(R.id.et_verify_code)
    EditText et_verify_code;

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    @BindView(R.id.tv_register)
    TextView tv_register;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Countdown for the get-code button. It stays null until initWidget creates it.
     */
    private TimeCount time;

    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("忘记密码");
        // 60000 ms in total with a 1000 ms interval, so onTick fires about once a second and the
        // label counts down from 59S or 60S.
        time = new TimeCount(60000, 1000);

    }


    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Only what 1 messages put a ResCodeBeanZB in obj. What 2 messages leave it
                    // empty.
                    ResCodeBeanZB res = (ResCodeBeanZB) msg.obj;
                    if (res.getCode() == 0) {
                        Toast.makeText(ForgetPwdActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (res.getCode() == 2) {
                        Toast.makeText(ForgetPwdActivity.this, "邮箱已被注册", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case 2:
                    Toast.makeText(ForgetPwdActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * Reached through the listeners attached in the binding class. The view id picks the branch.
     */
    @OnClick({R.id.rl_back, R.id.tv_get_code, R.id.tv_register})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_get_code:
                String mobileNo1 = et_username.getText().toString().trim();
                // The number is checked before the timer starts, so an invalid number never locks
                // the button.
                if (!StringUtils.isMobileNO(mobileNo1)) {
                    Toast.makeText(ForgetPwdActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The timer starts before the request is sent, so the button stays locked for the
                // full minute even if the request fails.
                time.start();
                createCode(mobileNo1);

                break;
            case R.id.tv_register:
                MyAnimationUtils.executeAnimation(tv_register);
                String username = et_username.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                String confirm_password = et_confirm_password.getText().toString().trim();
                String verify_code = et_verify_code.getText().toString().trim();

                // The checks run in order, and the first one that fails shows its message and
                // returns, so one tap shows at most one message. The verification code is only
                // checked for being non-empty. registered receives only the username and password.
                if (!StringUtils.isMobileNO(username)) {
                    SimplexToast.show(this, "请输入正确的手机号");
                    return;
                }

                // The values were trimmed above, so a password of only spaces counts as empty
                // here.
                if (password.equals("") || password.length() == 0) {
                    SimplexToast.show(this, "密码不能为空");
                    return;
                }
                if (confirm_password.equals("") || confirm_password.length() == 0) {
                    SimplexToast.show(this, "确认密码不能为空");
                    return;
                }
                // Both sides are compared after trimming, so "abc " and "abc" count as the same.
                if (!password.equals(confirm_password)) {
                    SimplexToast.show(this, "两次输入的密码不一致");
                    return;
                }
                if (verify_code.equals("") || verify_code.length() == 0) {
                    SimplexToast.show(this, "验证码不能为空");
                    return;
                }
                registered(username, password);
                break;
        }
    }

    /**
     * Shows the wait dialog, then posts one parameter, keyed "password" and holding the phone
     * number, to the members URL. The reply is handled exactly as in registered.
     */
    private void createCode(String phone) {
        showWaitDialog();
        String url = "https://api.example/Members/Register/";
        Map<String, String> params = new HashMap<>();
        params.put("password", phone);
        Log.d("aaa", "url---------" + url);
        HttpApi.postOkhttp(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The dialog is hidden on both the failure path and the response path before any
                // message is sent.
                hideWaitDialog();
                Message message = new Message();
                message.what = 2;
                dataH.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // Only HTTP 200 gets parsed. Any other status closes the response and sends no
                // message, so the user sees the dialog close and nothing else.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    // string() reads the whole body and can only be called once per response.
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

    //注册
    private void registered(String username, String password) {
        // Posts the account and password as form parameters. Success and failure return through
        // dataH as what 1 and what 2.
        showWaitDialog();
        String url = "https://api.example/Members/Register/";
        Map<String, String> params = new HashMap<>();
        params.put("account", username);
        params.put("password", password);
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
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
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

    /**
     * Declared as an inner class so its callbacks can reach tv_get_code. Because it is created in
     * initWidget, its callbacks run on the main thread.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            tv_get_code.setText("获取验证码");
            tv_get_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled again on every tick. Only onFinish makes the button clickable.
            tv_get_code.setClickable(false);
            // Integer division truncates, so 45300 ms left becomes 45 and shows "45S".
            tv_get_code.setText(millisUntilFinished / 1000 + "S");
        }
    }
}
