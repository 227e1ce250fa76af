/*
 * Re-logs in with the saved ZB account and reports the outcome as an empty handler message, 9 on
 * success and 8 on any failure. On success the new user data is stored in
 * AccountHelperZB.userInfo.
 */
package com.oblario.ringapp.utils;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonParseException;

import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.LoginBeanZB;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginUtils {

    /**
     * Logs in again with the saved ZB account after the token expired: message 9 to the handler
     * when that worked, 8 when it did not.
     */
    public static void autoLogin(Context context, final Handler handler) {
        // The name and password come from saved storage, so a user who never saved them gets 8 at
        // once.
        Map<String, String> account = AccountHelperZB.getUserName(context);
        String name = account.get(AccountHelperZB.sname);
        String pwd = account.get(AccountHelperZB.spwd);
        // Missing or empty credentials fail early, without a network call.
        if (name == null || name.length() == 0 || pwd == null || pwd.length() == 0) {
            handler.sendEmptyMessage(8);
            return;
        }
        Map<String, String> parameter = new HashMap<>();
        parameter.put("LoginName", name);
        parameter.put("Password", pwd);
        parameter.put("_Terminal", "3");
        // The version is sent as text; a versionCode that cannot be read goes as "0".
        parameter.put("appVersion", APKVersionCodeUtils.getVersionCode(context) + "");
        HttpApi.postOkhttp("https://api.login-b.example/Members/Login/", parameter, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(8);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoginBeanZB bean = null;
                try {
                    // Any status other than 200 leaves bean null, which leads to message 8 below.
                    if (response.code() == 200) {
                        bean = JsonUtil.createGson().fromJson(response.body().string(), LoginBeanZB.class);
                    }
                } catch (JsonParseException e) {
                    // An unreadable body counts as a failed login rather than throwing out of the
                    // callback.
                    bean = null;
                } finally {
                    // Closing in finally frees the response whether or not parsing succeeded.
                    response.close();
                }
                // Success needs all three conditions: the reply was read, code is 0 and data is
                // present. Code 201 or a missing data object gives 8.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    // Stored before message 9 is sent, so the handler already sees the new user
                    // info when it reacts.
                    AccountHelperZB.userInfo = bean.getData();
                    handler.sendEmptyMessage(9);
                } else {
                    handler.sendEmptyMessage(8);
                }
            }
        });
    }
}
