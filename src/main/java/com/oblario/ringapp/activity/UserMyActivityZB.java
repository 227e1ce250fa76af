/*
 * Shows the signed-in user's avatar, login name and order counts per status, and opens the
 * profile, order list and settings screens when their views are tapped. On each onResume it
 * redraws the profile from AccountHelperZB.userInfo, then posts a request for the order counts.
 * The request callback turns its results into Messages for dataH. dataH fills the four count
 * badges, shows network errors and handles the session timeout outcomes. img_path is a static
 * avatar override that is shown once and then cleared.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.LoginBeanZB;
import com.oblario.ringapp.base.bean.OrderSumBean;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UserMyActivityZB extends BaseActivity implements View.OnClickListener {
    /**
     * Never set to a non-null value in this class. When it is non-null at the next showInfo, it
     * replaces the server avatar and is then reset to null, so it applies only once.
     */
    public  static String img_path;
    private Context mContext;
    /**
     * Snapshot of AccountHelperZB.userInfo, taken again on every showInfo.
     */
    private LoginBeanZB.DataBean userInfo;
    @BindView(R.id.rl_back) RelativeLayout rl_back;
    @BindView(R.id.iv_head) CircleImageView iv_head;//头像
    @BindView(R.id.tv_user_name) TextView tv_user_name;//用户名
    @BindView(R.id.ll_to_be_received) LinearLayout ll_to_be_received;//待收货
    @BindView(R.id.ll_to_be_confirmed) LinearLayout ll_to_be_confirmed;//待确认
    @BindView(R.id.rl_my_order) RelativeLayout rl_my_order;//我的订单
    @BindView(R.id.ll_received) LinearLayout ll_received;//已收货
    @BindView(R.id.ll_cancelled) LinearLayout ll_cancelled;//已取消
    @BindView(R.id.rl_setting) RelativeLayout rl_setting;//设置
    /**
     * Badge counters for the four order states. A badge is hidden when the server count is missing
     * or "0".
     */
    @BindView(R.id.tv_to_be_confirmed_number) TextView tv_to_be_confirmed_number;
    @BindView(R.id.tv_to_be_received_number) TextView tv_to_be_received_number;
    @BindView(R.id.tv_received_number) TextView tv_received_number;
    @BindView(R.id.tv_cancelled_number) TextView tv_cancelled_number;
    /**
     * Starts this screen from any context. The intent carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, UserMyActivityZB.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_activity_my;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Kept for Glide, the toasts and the navigation calls made from callbacks and dataH.
        mContext = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both steps run on every return to the screen, so profile edits and new orders show up
        // after the user comes back from another screen.
        showInfo();
        //获取订单各状态数量
        getOrderSum();
    }

    /**
     * 显示基本信息
     */
    private void showInfo() {
        userInfo = AccountHelperZB.userInfo;
        // With no logged-in user nothing is drawn, and the views keep their layout defaults.
        if (userInfo == null || userInfo.getUser() == null) return;

        //显示头像
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.head)
                .error(R.mipmap.head);
        // A null head image path gives an empty URL. The placeholder and error image set above are
        // the head image for that case.
        String imageUrl = userInfo.getUser().getHeadImages()!=null? "http://api.example"+userInfo.getUser().getHeadImages():"";
        Glide.with(mContext).asBitmap().load(imageUrl).apply(mRequestOptions).into(iv_head);
        // Loading into the same ImageView again replaces the first request, so the local path
        // takes priority over the server image.
        if(img_path!=null){
            Log.i("aaa", "img_path-----------"+img_path);
            Glide.with(mContext).asBitmap().load(img_path).apply(mRequestOptions).into(iv_head);
            img_path=null;
        }
        //用户名需要显示登录名
        if(userInfo.getUser().getLoginName()!=null&&!userInfo.getUser().getLoginName().equals("")&&userInfo.getUser().getLoginName().length()>0){
            tv_user_name.setText(userInfo.getUser().getLoginName());
        }else {
            tv_user_name.setText("未设置昵称");

        }

    }

    @Override
    @OnClick({R.id.iv_head,R.id.rl_back,R.id.ll_to_be_confirmed,R.id.rl_my_order,
            R.id.ll_received,R.id.ll_cancelled,R.id.ll_to_be_received,R.id.rl_setting})
    public void onClick(View view) {
        // The ids must match the @OnClick list. The int passed to MyOrderActivityZB.show depends
        // on the view tapped: 0 for My orders, 1 to be confirmed, 2 to be received, 3 received, 4
        // cancelled.
        switch (view.getId()) {
            case R.id.iv_head:
                //用户信息
                UserInfoActivityZB.show(mContext);
                break;
            case R.id.rl_back:
               finish();
                break;
            case R.id.ll_to_be_confirmed:
                //待确认跳转
                MyOrderActivityZB.show(mContext,1);
                break;
            case R.id.ll_to_be_received:
                //待收货跳转
                MyOrderActivityZB.show(mContext,2);
                break;
            case R.id.rl_my_order:
                //我的订单跳转
                MyOrderActivityZB.show(mContext,0);
                break;
            case R.id.ll_received:
                //已收货跳转
                MyOrderActivityZB.show(mContext,3);
                break;
            case R.id.ll_cancelled:
                //已取消收货跳转
                MyOrderActivityZB.show(mContext,4);
                break;
            case R.id.rl_setting:
                //设置
                SettingActivity.show(mContext);
                break;
        }
    }

    private void getOrderSum(){
        // No request is sent without a logged-in user, so the token below is never read from a
        // null userInfo.
        if (AccountHelperZB.userInfo == null) return;
        // The wait dialog is hidden at the start of both callbacks, so the early return in
        // onResponse also hides it.
        showWaitDialog();
        String url= "https://api.example/DiamondBusiness/Diamond/GetMemberOrderSum/";
        Map<String,String> params=new HashMap<>();
        params.put("_Terminal","3");
        params.put("Token", AccountHelperZB.userInfo.getToken());
        Log.d("aaa", "url---------"+url);
        // Only the parameter names are logged, not the token value.
        Log.d("aaa", "params----- " + params.keySet());
        HttpApi.postOkhttp(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                // what 2 makes dataH show a network error toast.
                dataH.sendEmptyMessage(2);
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                hideWaitDialog();
                if (TextUtils.isEmpty(response.body().toString())) return;
                // 获取返回结果
                if (response.code() == 200) {
                    // string() reads the whole body and can be consumed only once.
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<OrderSumBean>() {}.getType();
                    OrderSumBean dataBean = JsonUtil.createGson().fromJson(res, type);
                    // Server code 201 marks a session timeout, and dataH is passed to autoLogin.
                    // Cases 8 and 9 in dataH are never posted by this class itself.
                    if(dataBean!=null&&dataBean.getCode()==201) {// 登录超时
                        LoginUtils.autoLogin(mContext, dataH);
                    }else {
                        // Any other parsed response goes to case 1, including error codes, and
                        // case 1 checks for code 0 itself.
                        if (dataBean != null){
                            Message msg=new Message();
                            msg.obj=dataBean;
                            msg.what=1;
                            dataH.sendMessage(msg);
                        }
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /** 处理消息 */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        // dataH is built with the no-argument Handler constructor while the activity is being
        // constructed. It therefore handles messages on the main thread, where the views may be
        // changed.
        @Override
        public void handleMessage(Message msg) {
            OrderSumBean orderSumBean;
            switch (msg.what) {
                case 1:
                  orderSumBean = (OrderSumBean) msg.obj;
                    // Only a response with code 0 and a non-empty first entry updates the badges,
                    // and only that first entry is read. In any other case the badges keep what
                    // they showed before.
                    if(orderSumBean.getCode()==0 && orderSumBean.getOrderInfo()!=null&&orderSumBean.getOrderInfo().size()>0&&orderSumBean.getOrderInfo().get(0)!=null){
                        // Example: a count of "3" is set as the text and made visible, while "0"
                        // or null makes the badge INVISIBLE, which still keeps its space in the
                        // layout.
                        if(orderSumBean.getOrderInfo().get(0).getToBeConfirmedSum()!=null&&!orderSumBean.getOrderInfo().get(0).getToBeConfirmedSum().equals("0")){
                            tv_to_be_confirmed_number.setText(orderSumBean.getOrderInfo().get(0).getToBeConfirmedSum());
                            tv_to_be_confirmed_number.setVisibility(View.VISIBLE);
                        }else {
                            tv_to_be_confirmed_number.setVisibility(View.INVISIBLE);
                        }
                        if(orderSumBean.getOrderInfo().get(0).getWaitSum()!=null&&!orderSumBean.getOrderInfo().get(0).getWaitSum().equals("0")){
                            tv_to_be_received_number.setText(orderSumBean.getOrderInfo().get(0).getWaitSum());
                            tv_to_be_received_number.setVisibility(View.VISIBLE);
                        }else {
                            tv_to_be_received_number.setVisibility(View.INVISIBLE);
                        }
                        if(orderSumBean.getOrderInfo().get(0).getReceivedSum()!=null&&!orderSumBean.getOrderInfo().get(0).getReceivedSum().equals("0")){
                            tv_received_number.setText(orderSumBean.getOrderInfo().get(0).getReceivedSum());
                            tv_received_number.setVisibility(View.VISIBLE);
                        }else {
                            tv_received_number.setVisibility(View.INVISIBLE);
                        }
                        if(orderSumBean.getOrderInfo().get(0).getCanceledSum()!=null&&!orderSumBean.getOrderInfo().get(0).getCanceledSum().equals("0")){
                            tv_cancelled_number.setText(orderSumBean.getOrderInfo().get(0).getCanceledSum());
                            tv_cancelled_number.setVisibility(View.VISIBLE);
                        }else {
                            tv_cancelled_number.setVisibility(View.INVISIBLE);
                        }
                    }
                    orderSumBean.getMsg();
                    break;
                case 2:
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                case 8:
                    // Automatic re-login did not succeed, so the login screen is opened.
                    SimplexToast.show(mContext, "登录超时");
                    LoginActivityZB.show(mContext);
                    break;
                case 9:
                    SimplexToast.show(mContext, "登录超时,已重新登录");
                    // The session was renewed, so the request is repeated. It reads the token
                    // again from AccountHelperZB.userInfo.
                    getOrderSum();
                    break;
            }
        }
    };
}
