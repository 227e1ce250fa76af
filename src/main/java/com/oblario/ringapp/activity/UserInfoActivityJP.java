/*
 * Shows the signed-in account's profile from the shared AccountHelperJP.userInfo and handles the
 * back and logout taps. On logout, onClick posts the account token to a logout endpoint through
 * HttpApi. It then finishes every activity, clears the stored account and the in-memory userInfo,
 * and opens the login screen, without waiting for the server's reply. The network callback parses
 * the reply into ResCodeBeanJP, or notes a failure, and passes either to the dataH handler as a
 * Message. The handler turns these into toasts.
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
import com.oblario.ringapp.base.bean.ResCodeBeanJP;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.ActivityCollectorUtil;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UserInfoActivityJP extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    //用户ID
    @BindView(R.id.tv_userid)
    TextView tv_userid;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_contacts)
    TextView tv_contacts;
    @BindView(R.id.tv_mailbox)
    TextView tv_mailbox;
    @BindView(R.id.tv_corporate_name)
    TextView tv_corporate_name;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;

    /**
     * Static entry point so callers only need a Context; no extras are passed, since all data
     * comes from AccountHelperJP.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, UserInfoActivityJP.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_user_info_jp;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("个人资料");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each field is written only when its value is non-null, so a missing value leaves
        // whatever text the layout already holds.
        if(AccountHelperJP.userInfo != null) {
            if(AccountHelperJP.userInfo.getVipaccount()!=null) {
                tv_userid.setText(AccountHelperJP.userInfo.getVipaccount());
            }
            if(AccountHelperJP.userInfo.getTellphone() != null) {
                tv_phone.setText(AccountHelperJP.userInfo.getTellphone());
            }
            if(AccountHelperJP.userInfo.getName() != null) {
                tv_contacts.setText(AccountHelperJP.userInfo.getName());
            }
            if(AccountHelperJP.userInfo.getEmail() != null){
                tv_mailbox.setText(AccountHelperJP.userInfo.getEmail());
            }
            if(AccountHelperJP.userInfo.getCompanyname()!=null) {
                tv_corporate_name.setText(AccountHelperJP.userInfo.getCompanyname().toString());
            }
            if(AccountHelperJP.userInfo.getAddress() !=null){
                tv_company_address.setText(AccountHelperJP.userInfo.getAddress());
            }
        }
    }

    @OnClick({R.id.rl_back,R.id.tv_logout})
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.rl_back:
                finish();
                break;
            // Order matters here: logout() must run before userInfo is set to null, because it
            // reads the token and returns at once when userInfo is null.
            case R.id.tv_logout:
                logout();
                ActivityCollectorUtil.finishAllActivity();
                AccountHelperJP.remove(this);
                AccountHelperJP.userInfo = null;
                LoginActivityJP.show(this);
                break;

        }
    }
    //登出接口
    private void logout() {
        // With no signed-in account there is no token to send, so no request is made and no wait
        // dialog is shown.
        if (AccountHelperJP.userInfo == null) {
            return;
        }
        showWaitDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AccountHelperJP.userInfo.getToken());
        String url = "https://www.shop.example/plugin/apitool?action=viploginout";
        Log.d("aaa","url---------"+ url);

        HttpApi.postOkhttp(url, map, new Callback() {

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
                String res = response.body().string();
                // An empty body or any status other than 200 ends here without a message, so the
                // user sees nothing for that case.
                if (TextUtils.isEmpty(res)
                        || response.code() != 200) {
                    return;
                }
                Log.d("aaa","res---------"+res);
                Type type = new TypeToken<ResCodeBeanJP>() {
                }.getType();
                ResCodeBeanJP resCodeBeanJP;
                // A malformed body is caught and treated like no result, so only a parsed
                // ResCodeBeanJP reaches the handler as what=1.
                try {
                    resCodeBeanJP = JsonUtil.createGson().fromJson(res,
                            type);
                } catch (JsonParseException e) {
                    resCodeBeanJP = null;
                }
                if (resCodeBeanJP != null) {
                    Message message = new Message();
                    message.obj = resCodeBeanJP;
                    message.what = 1;
                    dataH.sendMessage(message);
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // what=1 carries the parsed logout reply; its message text is shown only when the
                // server supplied one.
                case 1:
                    ResCodeBeanJP resCodeBeanJP = (ResCodeBeanJP) msg.obj;
                    resCodeBeanJP.getStatus();
                    if(resCodeBeanJP.getMessage() != null){
                        SimplexToast.show(UserInfoActivityJP.this,resCodeBeanJP.getMessage());
                    }

                    break;
                case 2:

                    Toast.makeText(UserInfoActivityJP.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    ResCodeBeanZB resCodeBean = (ResCodeBeanZB) msg.obj;
                    Toast.makeText(UserInfoActivityJP.this, resCodeBean.getMsg(), Toast.LENGTH_SHORT).show();
                    resCodeBean.getCode();

                    break;
                // what=8 shows a timeout notice and opens the ZB login screen.
                case 8:
                    SimplexToast.show(UserInfoActivityJP.this,"登录超时");
                    LoginActivityZB.show(UserInfoActivityJP.this);
                    break;
                case 9:
                    SimplexToast.show(UserInfoActivityJP.this,"登录超时,已重新登录");
                    break;
            }
        }
    };
}
