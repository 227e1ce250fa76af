/*
 * A settings screen with a back button and two tappable text views; tapping tv_tcdl logs the user
 * out. Logging out closes every activity ActivityCollectorUtil tracks, removes the stored account,
 * sets AccountHelperZB.userInfo to null and opens the login screen.
 */
package com.oblario.ringapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ActivityCollectorUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_tcdl)
    TextView tv_tcdl;
    @BindView(R.id.tv_jcgx)
    TextView tv_jcgx;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public static void show(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }


    @Override
    protected int getContentView() {
        return R.layout.lay_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("设置");
    }

    @OnClick({R.id.rl_back, R.id.tv_jcgx, R.id.tv_tcdl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_jcgx:

                break;
            case R.id.tv_tcdl:
                // Runs in this order: activities are closed first, then both the stored and the
                // in-memory account are cleared before the login screen starts. Other screens,
                // such as SelectAddressActivity, read userInfo and need it set again by a new
                // login.
                ActivityCollectorUtil.finishAllActivity();
                AccountHelperZB.remove(SettingActivity.this);
                AccountHelperZB.userInfo = null;
                LoginActivityZB.show(SettingActivity.this);
                break;
        }
    }

}
