/*
 * Shows a login screen for the ZB account, prefilled with the last saved name and password, and
 * posts the entered credentials to a remote login endpoint. onClick checks that both fields are
 * filled, then calls login. The OkHttp callback passes results to the dataH handler as message
 * code 1 (a parsed LoginBeanZB) or 2 (network or HTTP failure). On code 0 the handler stores the
 * returned data in AccountHelperZB.userInfo and closes the screen.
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.LoginBeanZB;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivityZB extends BaseActivity implements View.OnClickListener{
    /**
     * Filled in by LoginActivityZB_ViewBinding; these fields are package-visible for that reason
     * and are null after unbind.
     */
    @BindView(R.id.et_username) EditText et_username;
    @BindView(R.id.et_password) EditText et_password;
    @BindView(R.id.tv_login) TextView tv_login;
    @BindView(R.id.tv_go_register) TextView tv_go_register;
    @BindView(R.id.rl_back) RelativeLayout rl_back;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_forget_the_password) TextView tv_forget_the_password;



    @Override
    protected int getContentView() {
        return R.layout.activity_login_zb;
    }

    /**
     * Prefills both inputs from the values AccountHelperZB saved after an earlier login, and
     * expects getUserName to return a non-null map.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("助宝登录");

        Map<String,String> map = AccountHelperZB.getUserName(this);
        String name = map.get(AccountHelperZB.sname);
        String pwd = map.get(AccountHelperZB.spwd);

        et_username.setText(name);
        et_password.setText(pwd);
    }

    /**
     * All four bound clickable views share this handler and are told apart by id.
     */
    @OnClick({R.id.tv_login,R.id.tv_go_register,R.id.rl_back,R.id.tv_forget_the_password})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_login:
                // The animation runs before the input checks, so rejected taps animate too.
                executeAnimation(tv_login);
                String username = et_username.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // After trim both conditions test the same thing; "  " becomes "" and shows the
                // empty-account toast.
                if(username.equals("")|| username.length()==0){
                    Toast.makeText(this,"账号/手机号不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(password.equals("")|| password.length()==0){
                    Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                login(username,password);
                break;
            // Both the register and forgot-password links open ForgetPwdActivity.
            case R.id.tv_go_register:
                ForgetPwdActivity.show(this);
                break;
            case R.id.tv_forget_the_password:
                ForgetPwdActivity.show(this);
                break;
        }
    }

    /**
     * Opens this screen with a plain Intent; the credentials come only from the saved account
     * data.
     */
    public static void show(Context context){
        Intent intent = new Intent(context, LoginActivityZB.class);
        context.startActivity(intent);
    }

    /**
     * Posts the credentials as form fields and returns at once; the wait dialog is hidden in each
     * OkHttp callback.
     */
    private void login(String username,String password){
        showWaitDialog();
        Log.d("aaa", "url---------" + "https://api.login-b.example/Members/Login/");
        Map<String, String> parameter = new HashMap<>();
        parameter.put("LoginName",username);
        parameter.put("Password",password);
        // The server receives these exact field names, LoginName, Password and _Terminal, so
        // renaming any of them changes the request.
        parameter.put("_Terminal","3");
        parameter.put("appVersion",APKVersionCodeUtils.getVersionCode(this)+"");
        HttpApi.postOkhttp("https://api.login-b.example/Members/Login/", parameter, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    // HTTP 200 is parsed into LoginBeanZB; string() consumes the body, so it is
                    // read only once.
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.d("aaa", "res---------" + res);
                        Type type = new TypeToken<LoginBeanZB>() {
                        }.getType();
                        LoginBeanZB loginBean = JsonUtil.createGson().fromJson(res, type);
                        // A null result from Gson, for example from an empty body, ends the
                        // callback silently with no message.
                        if (loginBean != null) {
                            Message msg = new Message();
                            msg.obj = loginBean;
                            msg.what = 1;
                            dataH.sendMessage(msg);
                            // Saved even when the server's code is not 0, so a failed attempt is
                            // still prefilled next time.
                            AccountHelperZB.saveUserName(LoginActivityZB.this,username,password);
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
    /**
     * Created on the main thread with the activity, so messages are handled on that looper, where
     * toasts and finish are allowed.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://登录
                    LoginBeanZB loginBean = (LoginBeanZB) msg.obj;
                    // The server's msg text is shown first, on success as well as failure.
                    Toast.makeText(LoginActivityZB.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                    // Code 0 means success here, unlike the JP screen, which checks for status 1.
                    if (loginBean.getCode()==0) {
                        AccountHelperZB.userInfo = loginBean.getData();
                        finish();
                    }
                    break;
                case 2:
                    Toast.makeText(LoginActivityZB.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * The press effect scales the view to 0.9 around its centre for 200 ms and back again, so it
     * ends at full size after about 400 ms.
     */
    private void executeAnimation(View target) {
        ScaleAnimation animation = new ScaleAnimation(1, 0.9f, 1, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);// 设置动画持续时间
        animation.setRepeatCount(1);// 设置重复次数
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        target.startAnimation(animation);
    }
}
