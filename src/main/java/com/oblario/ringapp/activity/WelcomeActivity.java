/*
 * Splash screen that starts background logins for saved accounts, then opens HomeActivity after
 * 1100 ms without waiting for them. It reads the stored name and password from AccountHelperZB and
 * AccountHelperJP, and logs in to each store whose values are non-empty. Each HTTP callback packs
 * its result into a Message for dataH: what 1 carries a ZB result, 3 a JP result, and 2 a
 * transport failure from either login. dataH then stores the returned user data in the helper's
 * static userInfo, or shows the server's message.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.LoginBeanJP;
import com.oblario.ringapp.base.bean.LoginBeanZB;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class WelcomeActivity extends BaseActivity {
    private Context context;

    @Override
    protected int getContentView() {
        return R.layout.lay_welcome;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // context must be set before gologin, which reads the stored credentials through it.
        context = this;
        gologin();
        // The runnable runs on this handler's thread 1100 ms later, whatever state the logins are
        // in; their results are handled by dataH whenever they arrive.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeActivity.show(context);
                finish();

            }
        }, 1100);
    }

    /**
     * The two stores are checked independently, so both, one or neither login may start.
     */
    private void gologin() {
        Map<String, String> smap = AccountHelperZB.getUserName(context);
        String name = smap.get(AccountHelperZB.sname);
        String pwd = smap.get(AccountHelperZB.spwd);

        if (smap != null && name.length() > 0 && pwd.length() > 0) {
            autoLogin_zb(name, pwd);
        }

        Map<String, String> jpmap = AccountHelperJP.getUserName(context);
        String jp_name = jpmap.get(AccountHelperJP.sname);
        String jp_pwd = jpmap.get(AccountHelperJP.spwd);
        if (smap != null && jp_name.length() > 0 && jp_pwd.length() > 0) {
            autoLogin_jp(jp_name, jp_pwd);
        }
    }

    /**
     * Posts LoginName, Password, a fixed _Terminal of "3" and the app version code, and reports
     * through dataH: what 1 with the parsed LoginBeanZB, or what 2 when the call fails.
     */
    private void autoLogin_zb(String usr, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("LoginName",usr);
        map.put("Password",pwd);
        map.put("_Terminal","3");
        // The version code goes as decimal text; a code of 12 is sent as "12".
        map.put("appVersion", ""+ APKVersionCodeUtils.getVersionCode(WelcomeActivity.this));
        String url = "https://api-one.example/Members/Login/";
        Log.d("aaa","url---------"+ url);
        HttpApi.postOkhttp(url, map, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                hideWaitDialog();

                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    // Only an HTTP 200 reply is read; any other status closes the response and
                    // sends no message, so dataH never sees it.
                    if (response.code() == 200) {
                        // string() consumes the body, so it is read once and kept in res for both
                        // logging and parsing.
                        String res = response.body().string();
                        Log.d("aaa", "res---------" + res);

                        Type type = new TypeToken<LoginBeanZB>() {
                        }.getType();
                        Gson gson = JsonUtil.createGson();
                        LoginBeanZB info = null;
                        // Malformed JSON leaves info null; dataH treats a null bean as a failed
                        // login and shows no Toast.
                        try {
                            info = gson.fromJson(res, type);
                        } catch (JsonParseException e) {
                            Log.d("aaa", "parse error", e);
                        }

                        Message msg = new Message();
                        msg.obj = info;
                        msg.what = 1;
                        dataH.sendMessage(msg);
                    } else {
                        response.close();
                    }
                }
            }
        });
    }

    /**
     * Same flow as autoLogin_zb, posting vipid, vippsd and the version code; success sends what 3,
     * but a failure sends what 2, the code the ZB login also uses.
     */
    private void autoLogin_jp(String usr, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("vipid", usr);
        map.put("vippsd", pwd);
        map.put("appVersion", ""+ APKVersionCodeUtils.getVersionCode(WelcomeActivity.this));
        String url = "https://api-two.example/plugin/apitool?action=alogin";
        Log.d("aaa","url---------"+ url);
        HttpApi.postOkhttp(url, map, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                hideWaitDialog();

                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.d("aaa", "res---------" + res);

                        Type type = new TypeToken<LoginBeanJP>() {
                        }.getType();
                        Gson gson = JsonUtil.createGson();
                        LoginBeanJP info = null;
                        try {
                            info = gson.fromJson(res, type);
                        } catch (JsonParseException e) {
                            Log.d("aaa", "parse error", e);
                        }

                        Message msg = new Message();
                        msg.obj = info;
                        msg.what = 3;
                        dataH.sendMessage(msg);
                    } else {
                        response.close();
                    }
                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the UI
     * thread, so Toasts and userInfo updates posted from the HTTP callbacks run there.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @SuppressLint("WrongConstant")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    LoginBeanZB infoZB = (LoginBeanZB) msg.obj;
                    // A ZB login counts only with code 0 and non-null data; otherwise the server
                    // message, if present, is shown and nothing is stored.
                    if (infoZB == null || infoZB.getCode() != 0 || infoZB.getData() == null) {
                        if (infoZB != null && infoZB.getMsg() != null) {
                            Toast.makeText(context, infoZB.getMsg(), 0).show();
                        }
                    } else {
                        AccountHelperZB.userInfo = infoZB.getData();
                    }

                    break;
                case 2:
                    // Either login's onFailure lands here, so both services show the same text.
                    Toast.makeText(context, "网络错误", 0).show();
                    break;

                case 3:
                    LoginBeanJP infoJP = (LoginBeanJP) msg.obj;
                    // A JP login needs status 1 and non-null msgdata; unlike the ZB case, failure
                    // also opens LoginActivityZB before any server message is shown.
                    if (infoJP == null || infoJP.getStatus() != 1 || infoJP.getMsgdata() == null) {
                        LoginActivityZB.show(context);
                        if (infoJP != null && infoJP.getMessage() != null) {
                            Toast.makeText(context, infoJP.getMessage(), 0).show();
                        }
                    } else {
                        // Kept in the helper's static field, so it outlives this activity.
                        AccountHelperJP.userInfo = infoJP.getMsgdata();
                    }

                    break;
            }
        };
    };
}
