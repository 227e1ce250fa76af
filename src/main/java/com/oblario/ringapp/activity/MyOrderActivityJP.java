/*
 * Shows an order screen with four pages in a ViewPager, each a MyOrderFragmentJP built from a
 * different string argument, above a row of four tabs whose underline marks the current page. show
 * starts the activity and stores the requested page in a static field, which initview reads when
 * it sets the pager's first page. Tab taps and swipes both go through setTxtColor, so the
 * underline follows the page either way. During setup the screen also posts the user's token to a
 * check endpoint. The OkHttp callback parses the reply off the main thread and hands it to dataH,
 * which shows a dialog, a toast, or a network-error toast.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.ResCodeBeanJP;
import com.oblario.ringapp.dialog.TipsSingleDialog;
import com.oblario.ringapp.fragment.MyOrderFragmentJP;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderActivityJP extends BaseActivity implements View.OnClickListener {

    /**
     * MyOrderActivityJP_ViewBinding fills these fields. The four *_line views are tab underlines,
     * and their order matches pages 0 to 3 in onClick and setTxtColor.
     */
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_wddq_line) TextView tv_wddq_line;
    @BindView(R.id.tv_yddq_line) TextView tv_yddq_line;
    @BindView(R.id.tv_ywc_line) TextView tv_ywc_line;
    @BindView(R.id.tv_qbdd_line) TextView tv_qbdd_line;
    @BindView(R.id.ll_wddq) LinearLayout ll_wddq;
    @BindView(R.id.ll_yddq) LinearLayout ll_yddq;
    @BindView(R.id.ll_ywc) LinearLayout ll_ywc;
    @BindView(R.id.ll_qbdd) LinearLayout ll_qbdd;
    @BindView(R.id.rl_back) RelativeLayout rl_back;
    @BindView(R.id.vp_book_mall) ViewPager viewPager;

    /**
     * Static, so every instance shares it. show writes it and initview reads it, so a later show
     * call changes the start page of any screen set up after it. No range check is made here.
     */
    private static int index;
    /**
     * Fragments in page order. The adapter's getCount and getItem read this list, so it must be
     * filled before initview runs.
     */
    private List<Fragment> list;

    /**
     * startActivity only queues the launch, so the new screen's initview still reads index after
     * this assignment.
     */
    public static void show(Context context, int type){
        context.startActivity(new Intent(context, MyOrderActivityJP.class));
        index = type;
    }

    @Override protected int getContentView() {
        return R.layout.lay_my_order_jp;
    }

    /**
     * Pages 0 to 3 get the arguments "10", "4", "6" and "12" in that order, matching the tabs
     * ll_wddq, ll_yddq, ll_ywc and ll_qbdd. The check request starts only after the pager is set
     * up.
     */
    @Override protected void initWidget() {
        super.initWidget();
        tv_title.setText("我的订单");
        list = new ArrayList<>();
        MyOrderFragmentJP frag1 = MyOrderFragmentJP.getInstance("10");
        MyOrderFragmentJP frag2 = MyOrderFragmentJP.getInstance("4");
        MyOrderFragmentJP frag3 = MyOrderFragmentJP.getInstance("6");
        MyOrderFragmentJP frag4 = MyOrderFragmentJP.getInstance("12");
        list.add(frag1);
        list.add(frag2);
        list.add(frag3);
        list.add(frag4);

        initview();
        qorderCcheck();
    }

    private void initview() {
        //创建fragment的适配器
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override public int getCount() {
                return list.size();
            }

            @Override public Fragment getItem(int position) {
                return list.get(position);
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // Swipes arrive here, so the underline moves even when no tab was tapped.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                setTxtColor(position);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        // For example, show(context, 2) opens the page built with "6".
        viewPager.setCurrentItem(index);
    }

    /**
     * A tab sets the underline first and then moves the pager. If the page changes, onPageSelected
     * sets the same underline again. rl_back closes the screen.
     */
    @OnClick({R.id.rl_back, R.id.ll_wddq, R.id.ll_yddq, R.id.ll_ywc, R.id.ll_qbdd}) @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_wddq:
                setTxtColor(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_yddq:
                setTxtColor(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_ywc:
                setTxtColor(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_qbdd:
                setTxtColor(3);
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Hides all four underlines, then shows only the one for page i. For example, i = 1 leaves
     * only tv_yddq_line visible. An i outside 0 to 3 leaves every underline hidden.
     */
    private void setTxtColor(int i){
        tv_wddq_line.setVisibility(View.GONE);
        tv_yddq_line.setVisibility(View.GONE);
        tv_ywc_line.setVisibility(View.GONE);
        tv_qbdd_line.setVisibility(View.GONE);
        switch (i){
            case 0:
                tv_wddq_line.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_yddq_line.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_ywc_line.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_qbdd_line.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*************************************************** 接口 **********************************************************/

    /**
     * 请求 qorder_check 接口，返回消息时弹窗或提示
     */
    private void qorderCcheck(){
        String url = "https://www.shop.example/plugin/apitool?action=qorder_check";

        //创建map
        Map<String, String> params = new HashMap<>();
        // The static account holder's user info must already be set, or this line throws before
        // any request is sent.
        params.put("token", AccountHelperJP.userInfo.getToken());

        Log.d("aaa", "url---------" + url);
        Log.d("aaa", "params----- " + params.keySet());

        // Both callbacks run on an OkHttp worker thread, so they only post messages. dataH was
        // created on the main thread with the activity, so it handles them there.
        HttpApi.postOkhttp(url, params, new okhttp3.Callback() {
            @Override public void onFailure(Call call, IOException e) {
                dataH.sendEmptyMessage(2);
            }

            @Override public void onResponse(Call call, final Response response) throws IOException {

                // Only a 200 reply is parsed. Any other code closes the response and shows
                // nothing.
                if(!TextUtils.isEmpty(response.body().toString()) && response.code() == 200){
                    // string() reads the body once, so res is the only copy of the reply text.
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);

                    Type jsonType = new TypeToken<ResCodeBeanJP>() {
                    }.getType();

                    // Gson returns null for an empty body, and in that case no message is sent.
                    ResCodeBeanJP resBean = JsonUtil.createGson().fromJson(res, jsonType);

                    if(resBean != null){
                        Message message = new Message();
                        message.obj = resBean;
                        message.what = 1;
                        dataH.sendMessage(message);
                    }
                } else {
                    response.close();
                }
            }

        });
    }


    /************************************************ handler **************************************************/
    @SuppressLint("HandlerLeak") Handler dataH = new Handler(){
        // Runs on the main thread, which is why dialogs and toasts are created here and not in the
        // OkHttp callback.
        @Override public void handleMessage(final Message msg) {
            switch (msg.what){
                case 1: {
                    ResCodeBeanJP resBean= (ResCodeBeanJP) msg.obj;
                    // A reply that comes after the screen was left opens no dialog.
                    if(resBean.getMessage() != null && !isFinishing()){
                        // Status 1 shows the message in a dialog with one button. Any other status
                        // shows it as a toast.
                        if(resBean.getStatus() == 1){
                            final TipsSingleDialog dialog = new TipsSingleDialog(MyOrderActivityJP.this);
                            dialog.setTitle("提示");
                            dialog.setMessage(resBean.getMessage());
                            dialog.setPositive("我知道了");
                            dialog.setOnClickBottomListener(new TipsSingleDialog.OnClickBottomListener() {
                                @Override public void onPositiveClick() {
                                    dialog.dismiss();
                                }

                                @Override public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else {
                            SimplexToast.show(MyOrderActivityJP.this, resBean.getMessage());
                        }
                    }
                    break;
                }
                case 2: {
                    // Only onFailure sends what 2.
                    Toast.makeText(MyOrderActivityJP.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };
}
