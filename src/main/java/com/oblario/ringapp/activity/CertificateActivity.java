/*
 * Lets the user choose one of two certificate authorities, type a certificate number and open a
 * lookup page for it, either inside the app through HtmlActivity or in an external browser. The
 * chosen authority lives in certificate_authority: setTextColor writes it along with the toggle
 * highlighting, and both query branches of onClick read it. CertificateActivity_ViewBinding fills
 * the view fields and routes taps to onClick. The feedback method posts an account and text
 * through HttpApi, then hands the outcome to the dataH handler as a numbered message, and the
 * handler shows it as a toast.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 证书查询
 */
public class CertificateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View fields are package-visible so CertificateActivity_ViewBinding can assign them directly;
     * they are null after that binding's unbind runs.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_gia)
    TextView tv_gia;
    @BindView(R.id.tv_igi)
    TextView tv_igi;
    @BindView(R.id.et_certificate_number)
    EditText et_certificate_number;
    @BindView(R.id.tv_query)
    TextView tv_query;
    @BindView(R.id.tv_website_query)
    TextView tv_website_query;

    /**
     * Starts as "GIA", so a query made before either toggle is tapped uses the GIA branches. Only
     * setTextColor changes it, and any value other than "GIA" falls into the IGI branches.
     */
    private String certificate_authority = "GIA";

    /**
     * Starts this screen from any Context with no extras, because the screen needs no input to
     * begin.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, CertificateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_certificate;
    }

    @Override
    protected void initWidget() {
        // Runs the base setup first, then sets the fixed title text on the bound tv_title.
        super.initWidget();
        tv_title.setText("证书查询");
    }

    /**
     * Taps reach this method through the debouncing listeners that CertificateActivity_ViewBinding
     * attaches, one for each id listed here.
     */
    @OnClick({R.id.rl_back, R.id.tv_gia, R.id.tv_igi, R.id.tv_query, R.id.tv_website_query})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_gia:
                setTextColor(0);
                break;
            case R.id.tv_igi:
                setTextColor(1);
                break;
            case R.id.tv_query:
                // The number is trimmed, so whitespace-only input counts as empty and only shows
                // the toast.
                String number = et_certificate_number.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    SimplexToast.show(this, "证书编号不能为空");
                    return;
                } else {
                    String url;
                    // The number is appended unencoded into the path, after a folder named for the
                    // authority: with IGI selected and number 123, the path ends in IGI/123.html.
                    if (certificate_authority.equals("GIA")) {
                        url = "http://www.checkdiamond.com/GIA/" + number + ".html";
                    } else {
                        url = "http://www.checkdiamond.com/IGI/" + number + ".html";
                    }
                    // HtmlActivity receives the page under the "url" extra, so it must read that
                    // same key.
                    Intent intent = new Intent(this, HtmlActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                break;
            case R.id.tv_website_query:
                // Hands the authority's own site to whichever app handles ACTION_VIEW, so the user
                // leaves this app.
                if (certificate_authority.equals("GIA")) {
                    Uri uri = Uri.parse("https://www.gia.edu");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } else {
                    Uri uri = Uri.parse("http://www.igiworldwide.com");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
        }
    }

    /**
     * 设置字体颜色
     */
    private void setTextColor(int index) {
        if (index == 0) {
            tv_gia.setBackgroundResource(R.drawable.btn_bg_green_zb);
            tv_gia.setTextColor(getResources().getColor(R.color.white));
            tv_igi.setBackgroundResource(R.drawable.btn_shape_gray);
            tv_igi.setTextColor(getResources().getColor(R.color.textColor));
            certificate_authority = "GIA";
        } else if (index == 1) {
            tv_gia.setBackgroundResource(R.drawable.btn_shape_gray);
            tv_gia.setTextColor(getResources().getColor(R.color.textColor));
            tv_igi.setBackgroundResource(R.drawable.btn_bg_green_zb);
            tv_igi.setTextColor(getResources().getColor(R.color.white));
            certificate_authority = "IGI";
        }
    }

    /**
     * 发布意见反馈
     */
    private void feedback(final String account, String context) {
        // Shows a wait dialog and sends "account" and "context" as a map to HttpApi.postOkhttp.
        // Results go to dataH as messages instead of touching views directly: what 2 on failure,
        // what 1 carrying the parsed ResCodeBeanZB.
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("context", context);
        String url = "http://api.ringshop.example/users/backfall/";
        Log.d("aaa", "url---------" + url);
        HttpApi.postOkhttp(url, map, new okhttp3.Callback() {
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
                // Only an HTTP 200 reply is parsed and reported. Any other reply is closed with no
                // message sent, so the user sees no toast.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    // The TypeToken supplies the target Type that JsonUtil.createGson() uses to
                    // parse the body into a ResCodeBeanZB.
                    Type t = new TypeToken<ResCodeBeanZB>() {
                    }.getType();
                    ResCodeBeanZB resCodeBeanZB = JsonUtil.createGson().fromJson(res, t);
                    Message msg = new Message();
                    msg.obj = resCodeBeanZB;
                    msg.what = 1;
                    dataH.sendMessage(msg);
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so the toasts run there. A what of 1 shows the server's msg text, a what of
     * 2 shows a network-error text, and any other value is ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ResCodeBeanZB bean = (ResCodeBeanZB) msg.obj;
                    Toast.makeText(CertificateActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    bean.getCode();
                    break;
                case 2:
                    Toast.makeText(CertificateActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
