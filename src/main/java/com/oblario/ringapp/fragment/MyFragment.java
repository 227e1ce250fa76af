/*
 * Shows the signed-in user's avatar, name and per-status order counts, and routes taps on the
 * profile and menu rows to other screens. Each onResume re-reads the shared
 * AccountHelperZB.userInfo in showInfo and then asks the server for order counts in getOrderSum.
 * The network callback does not touch views itself: it packs the parsed OrderSumBean into a
 * message for the dataH handler, which sets the count badges. The same handler is passed to
 * LoginUtils.autoLogin when the server answers code 201, and its cases 8 and 9 handle login
 * timeout. The static img_path lets another screen push a new avatar that showInfo shows once and
 * then clears.
 */
package com.oblario.ringapp.fragment;

import android.annotation.SuppressLint;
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
import com.oblario.ringapp.activity.AboutUsActivity;
import com.oblario.ringapp.activity.FeedBackActivity;
import com.oblario.ringapp.activity.HelpActivity;
import com.oblario.ringapp.activity.LoginActivityZB;
import com.oblario.ringapp.activity.MyOrderActivityZB;
import com.oblario.ringapp.activity.SettingActivity;
import com.oblario.ringapp.activity.UserInfoActivityZB;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.LoginBeanZB;
import com.oblario.ringapp.base.bean.OrderSumBean;
import com.oblario.ringapp.base.fragments.BaseFragment;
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

/**
 * 我的界面
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Avatar, filled by showInfo and also clickable; bound together with every field below by
     * MyFragment_ViewBinding when the view is created.
     */
    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.rl_my_order)
    RelativeLayout rl_my_order;


    @BindView(R.id.ll_to_be_confirmed)
    LinearLayout ll_to_be_confirmed;

    /**
     * Count badge for the to-be-confirmed row; dataH shows it only when the server count is
     * neither null nor "0".
     */
    @BindView(R.id.tv_to_be_confirmed_number)
    TextView tv_to_be_confirmed_number;


    @BindView(R.id.ll_to_be_received)
    LinearLayout ll_to_be_received;

    /**
     * Count badge for the to-be-received row, shown and hidden by the same rule as the one above.
     */
    @BindView(R.id.tv_to_be_received_number)
    TextView tv_to_be_received_number;


    @BindView(R.id.ll_received)
    LinearLayout ll_received;

    /**
     * Count badge for the received row, shown and hidden by the same rule.
     */
    @BindView(R.id.tv_received_number)
    TextView tv_received_number;


    @BindView(R.id.ll_cancelled)
    LinearLayout ll_cancelled;

    /**
     * Count badge for the cancelled row, shown and hidden by the same rule.
     */
    @BindView(R.id.tv_cancelled_number)
    TextView tv_cancelled_number;


    @BindView(R.id.rl_card_bag)
    RelativeLayout rl_card_bag;

    @BindView(R.id.rl_information_event)
    RelativeLayout rl_information_event;

    @BindView(R.id.rl_opinion)
    RelativeLayout rl_opinion;

    @BindView(R.id.rl_help)
    RelativeLayout rl_help;

    @BindView(R.id.rl_about_us)
    RelativeLayout rl_about_us;

    @BindView(R.id.rl_setting)
    RelativeLayout rl_setting;


    /**
     * Layout that must contain every id looked up by MyFragment_ViewBinding, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.lay_fragment_my;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }


    @Override
    protected void loadData() {


    }


    /**
     * Runs on every return to this screen, so a new login, avatar or order state shows up; with no
     * logged-in user both calls do nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        showInfo();
        getOrderSum();//获取用户申请数量
    }

    /**
     * Copy of AccountHelperZB.userInfo taken by showInfo; getOrderSum reads the shared value
     * directly instead.
     */
    private LoginBeanZB.DataBean userInfo;

    /**
     * Leaves the avatar and name untouched when there is no user info or it has no user object.
     */
    private void showInfo() {
        userInfo = AccountHelperZB.userInfo;
        if (userInfo != null && userInfo.getUser() != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head);


            // The server gives a relative path, so the host is prefixed; with no head image the
            // load gets an empty path and the placeholder and error image set above apply.
            String path_head = "";
            if(userInfo.getUser().getHeadImages()!=null){
                path_head="http://api.example"+userInfo.getUser().getHeadImages();
            }
            Glide.with(mContext)
                    .asBitmap()
                    .load(path_head)
                    .apply(requestOptions).into(iv_head);


            // A static img_path overrides the server avatar: this second into() on the same view
            // replaces the request above. It is cleared after one use, so later resumes show the
            // server image again.
            if (img_path != null) {
                Log.i("aaa", "img_path-----------" + img_path);
                Glide.with(mContext).asBitmap().load(img_path).apply(requestOptions).into(iv_head);
                img_path = null;
            }
            // Falls back to a fixed label when the login name is null or empty.
            if (userInfo != null && userInfo.getUser() != null && userInfo.getUser().getLoginName() != null && !userInfo.getUser().getLoginName().equals("") && userInfo.getUser().getLoginName().length() > 0) {
                tv_user_name.setText(userInfo.getUser().getLoginName());
            } else {
                tv_user_name.setText("未设置昵称");
            }
        }

    }

    /**
     * Receives results from getOrderSum and LoginUtils.autoLogin by message code: 1 carries an
     * OrderSumBean, 2 a network failure, 8 a login timeout that opens the login screen, 9 a
     * successful re-login that fetches the counts again.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    OrderSumBean base = (OrderSumBean) msg.obj;
                    // Only code 0 with a non-empty orderInfo list updates the badges, and only its
                    // first entry is read.
                    if (base.getCode() == 0 && base.getOrderInfo() != null && base.getOrderInfo().size() > 0) {

                        if (base.getOrderInfo().get(0) != null) {
                            // Each badge follows the same rule: a count of "3" is shown as 3 and
                            // made visible, while null or "0" hides it with INVISIBLE, which keeps
                            // its layout space.
                            if (base.getOrderInfo().get(0).getToBeConfirmedSum() != null && !base.getOrderInfo().get(0).getToBeConfirmedSum().equals("0")) {//待确认数量
                                tv_to_be_confirmed_number.setText(base.getOrderInfo().get(0).getToBeConfirmedSum());
                                tv_to_be_confirmed_number.setVisibility(View.VISIBLE);
                            } else {
                                tv_to_be_confirmed_number.setVisibility(View.INVISIBLE);

                            }
                            if (base.getOrderInfo().get(0).getWaitSum() != null && !base.getOrderInfo().get(0).getWaitSum().equals("0")) {//待收货数量
                                tv_to_be_received_number.setText(base.getOrderInfo().get(0).getWaitSum());
                                tv_to_be_received_number.setVisibility(View.VISIBLE);
                            } else {
                                tv_to_be_received_number.setVisibility(View.INVISIBLE);

                            }
                            if (base.getOrderInfo().get(0).getReceivedSum() != null && !base.getOrderInfo().get(0).getReceivedSum().equals("0")) {//已收货数量
                                tv_received_number.setText(base.getOrderInfo().get(0).getReceivedSum());
                                tv_received_number.setVisibility(View.VISIBLE);
                            } else {
                                tv_received_number.setVisibility(View.INVISIBLE);
                            }
                            if (base.getOrderInfo().get(0).getCanceledSum() != null && !base.getOrderInfo().get(0).getCanceledSum().equals("0")) {//取消数量
                                tv_cancelled_number.setText(base.getOrderInfo().get(0).getCanceledSum());
                                tv_cancelled_number.setVisibility(View.VISIBLE);
                            } else {
                                tv_cancelled_number.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    base.getMsg();

                    break;
                }
                case 2: {
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 8: {
                    SimplexToast.show(mContext, "登录超时");
                    LoginActivityZB.show(mContext);
                    break;
                }
                case 9: {
                    SimplexToast.show(mContext, "登录超时,已重新登录");
                    // Repeats the request after autoLogin has logged the user in again.
                    getOrderSum();//再次获取用户申请数量
                    break;
                }
                default: {
                    break;
                }

            }


        }
    };


    /**
     * Each order row passes a different index to MyOrderActivityZB: 0 for the full list, 1 to be
     * confirmed, 2 to be received, 3 received, 4 cancelled.
     */
    @Override
    @OnClick({R.id.iv_head, R.id.rl_my_order, R.id.ll_to_be_confirmed,
            R.id.ll_to_be_received, R.id.ll_received, R.id.ll_cancelled, R.id.rl_card_bag,
            R.id.rl_information_event, R.id.rl_opinion, R.id.rl_help,R.id.rl_about_us,
    R.id.rl_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head: {
                UserInfoActivityZB.show(mContext);
                break;
            }
            case R.id.rl_my_order: {
                MyOrderActivityZB.show(mContext,0);
                break;
            }
            case R.id.ll_cancelled: {
                MyOrderActivityZB.show(mContext,4);
                break;
            }
            case R.id.ll_received: {
                MyOrderActivityZB.show(mContext,3);
                break;
            }
            case R.id.ll_to_be_confirmed: {
                MyOrderActivityZB.show(mContext,1);
                break;
            }
            case R.id.ll_to_be_received: {
                MyOrderActivityZB.show(mContext,2);
                break;
            }

            case R.id.rl_about_us: {
                AboutUsActivity.show(mContext);
                break;
            }

            case R.id.rl_help: {
                HelpActivity.show(mContext);
                break;
            }

            case R.id.rl_opinion: {
                FeedBackActivity.show(mContext);
                break;
            }
            case R.id.rl_setting: {
                SettingActivity.show(mContext);
                break;
            }
            default: {

                break;
            }
        }
    }


    /**
     * 获取用户申请数量
     */
    private void getOrderSum() {
        // With no logged-in user there is no token to send, so no request or wait dialog is
        // started.
        if (AccountHelperZB.userInfo == null) {
            return;
        }
        // Hidden again in both onFailure and onResponse, so every finished request closes it.
        showWaitDialog();
        String url = "https://api.example/DiamondBusiness/Diamond/GetMemberOrderSum/";
        // Sized for the two parameters put below.
        Map<String, String> params = new HashMap<>(2);
        params.put("_Terminal", "3");


        // AccountHelperZB.userInfo is known to be non-null here.
        params.put("Token", AccountHelperZB.userInfo.getToken());

        Log.d("aaa", "url---------" + url);
        // the token is left out of the log
        Log.d("aaa", "params----- " + params.keySet());

        HttpApi.postOkhttp(url, params, new Callback() {

            // Connection errors become message 2, so the toast is shown from the handler and not
            // from the callback.
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // Only an HTTP 200 body is parsed; any other response is closed without a message,
                // leaving the badges as they were.
                if (!TextUtils.isEmpty(response.body().toString())) {
                    if (response.code() == 200) {
                        String res = response.body().string();

                        Log.d("aaa", "res---------" + res);
                        Type type = new TypeToken<OrderSumBean>() {
                        }.getType();
                        OrderSumBean order_sum = JsonUtil.createGson().fromJson(res, type);

                        // Code 201 asks for a new login; autoLogin gets dataH so its outcome comes
                        // back as message 8 or 9. Any other parsed bean goes to case 1, where only
                        // code 0 changes the badges.
                        if (order_sum != null && order_sum.getCode() == 201) {//重新登陆
                            LoginUtils.autoLogin(mContext, dataH);
                        } else if (order_sum != null) {
                            Message msg = new Message();
                            msg.obj = order_sum;
                            msg.what = 1;
                            dataH.sendMessage(msg);
                        }
                    }
                }
                // Closing the response releases its connection once the body has been handled.
                response.close();
            }
        });
    }


    /**
     * Static and so shared by all instances; showInfo reads it once and resets it to null.
     */
    public static String img_path = null;


}
