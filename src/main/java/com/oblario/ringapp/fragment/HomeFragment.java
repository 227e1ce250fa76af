/*
 * Builds the home screen: a carousel of server-supplied images, a list of diamond rows, and a grid
 * of shortcut rows. Widget setup requests the carousel image paths over HTTP and fills the list
 * with locally generated sample rows without waiting for the reply. The HTTP callback stores the
 * paths in tuList and posts message 3 to dataH, whose handler then calls initBanner. Taps on the
 * white-diamond and ring rows go to listeners set by the host through the setters; four other rows
 * open activities directly.
 */
package com.oblario.ringapp.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.activity.CalcActivity;
import com.oblario.ringapp.activity.CertificateActivity;
import com.oblario.ringapp.activity.GoldPriceActivity;
import com.oblario.ringapp.activity.InternationalPriceActivity;
import com.oblario.ringapp.activity.LoginActivityZB;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.DiamondListBean;
import com.oblario.ringapp.base.bean.LunbotuBeanZB;
import com.oblario.ringapp.base.fragments.BaseFragment;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.GlideImageLoader;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener{


    @BindView(R.id.ll_white_diamonds)
    LinearLayout ll_white_diamonds;
    @BindView(R.id.ll_ring)
    LinearLayout ll_ring;
    @BindView(R.id.ll_sale_top)
    LinearLayout ll_sale_top;
    @BindView(R.id.ll_new_car)
    LinearLayout ll_new_car;
    @BindView(R.id.ll_world_order_goods)
    LinearLayout ll_world_order_goods;
    @BindView(R.id.ll_distribution)
    LinearLayout ll_distribution;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;

    @BindView(R.id.ll_gold_price)
    LinearLayout ll_gold_price;
    @BindView(R.id.ll_calc)
    LinearLayout ll_calc;
    @BindView(R.id.ll_certificate)
    LinearLayout ll_certificate;
    @BindView(R.id.ll_gold_diamonds_price)
    LinearLayout ll_gold_diamonds_price;
    @BindView(R.id.ll_international_price)
    LinearLayout ll_international_price;

    /**
     * Host-supplied callbacks, null until their setters run; onClick checks for null, so a tap
     * with no listener set is ignored.
     */
    private OnWhiteDiamondsClick onWhiteDiamondsClick;
    private OnRingClick onRingClick;

    /**
     * Carousel configured in initBanner once image paths arrive; onStart and onStop toggle its
     * auto-play.
     */
    @BindView(R.id.banner)
    Banner banner;


    @Override
    protected int getLayoutId() {
        return R.layout.lay_fragment_home;
    }

    @Override
    protected void loadData() {
    }

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Adapter over diamondlist, created in setdata.
     */
    private PullToRefreshAdapter mAdapter;
    private List<DiamondListBean> diamondlist;
    /**
     * Image paths written in the HTTP callback and read by initBanner only after message 3 reaches
     * dataH.
     */
    private List<String> tuList;
    /**
     * The layout manager is set before setdata attaches the adapter; the banner request starts
     * first, but the list is filled straight away rather than after the reply.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        getLunbotu();
        setdata();
    }

    /**
     * Creates 11 rows (i = 0 to 10): even indices get shape "圆形", odd ones "异形", and the index is
     * appended as text, so i = 3 gives certificate "GIA 123456783" and USD value "23453".
     */
    private void setdata() {
        diamondlist = new ArrayList<>();
        for (int i = 0; i <11 ; i++) {
            DiamondListBean diamond = new DiamondListBean();
            if (i%2==0){
                diamond.setShape("圆形");
            }else{
                diamond.setShape("异形");
            }
            diamond.setCertificate_number("GIA 12345678"+i);
            diamond.setCarat_color_purity_cut_polishing_symmetric_fluorescence("1.00 D VVS1 EX EX EX N");
            diamond.setMilk_coffee_green("无奶无咖无绿");
            diamond.setRetreat_point("-43.50");
            diamond.setUsd_grain("2345"+i);
            diamondlist.add(diamond);
        }
        mAdapter = new PullToRefreshAdapter(diamondlist);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.openLoadAnimation(1);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        });
    }

    /**
     * Dispatches on view ID. The two host listeners receive the bound row field rather than v,
     * which is the same view for those IDs. Gold price, calculator, certificate and international
     * price each open their activity through a static show(mContext).
     */
    @OnClick({R.id.ll_white_diamonds, R.id.ll_ring, R.id.ll_sale_top, R.id.ll_new_car,
            R.id.ll_world_order_goods, R.id.ll_distribution,
            R.id.ll_more,R.id.ll_gold_price,R.id.ll_calc,R.id.ll_certificate,R.id.ll_gold_diamonds_price,
            R.id.ll_international_price})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_white_diamonds:
                if(onWhiteDiamondsClick!=null){
                    onWhiteDiamondsClick.onClick(ll_white_diamonds);
                }
                break;
            case R.id.ll_ring:
                if(onRingClick!=null){
                    onRingClick.onClick(ll_ring);
                }
                break;
            case R.id.ll_gold_price:
                GoldPriceActivity.show(mContext);
                break;
            case R.id.ll_calc:
                CalcActivity.show(mContext);
                break;
            case R.id.ll_certificate:
                CertificateActivity.show(mContext);
                break;
            case R.id.ll_international_price:
                InternationalPriceActivity.show(mContext);
                break;
            default:
                break;
        }
    }
    /**
     * 轮播图
     */
    private void initBanner() {
        // Builds full image addresses by prefixing a fixed host to each non-null path, so null
        // entries are dropped: paths [a, null, b] give two slides. This touches views, so it is
        // reached only through dataH's message 3.
        List<String> imgList = new ArrayList<>();
        for(int i=0;i<tuList.size();i++){
            if(tuList.get(i)!=null){
                if(tuList.get(i)!=null){
                    imgList.add("http://images.example"+tuList.get(i));
                }
            }

        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imgList);
        banner.isAutoPlay(true);
        // Each slide stays 2500 ms before auto-play moves on.
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(6);
        // start() runs after all configuration calls above it.
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * Resumes auto-play when the fragment becomes visible; the null check lets this run while
     * banner has not been bound.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (banner != null)
            banner.startAutoPlay();
    }

    /**
     * Stops auto-play so the carousel does not keep cycling while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (banner != null)
            banner.stopAutoPlay();
    }
    /**
     * A no-argument Handler uses the Looper of the thread that constructs the fragment, so its
     * cases run there. 2 shows a network error toast, 3 builds the banner, 8 shows a login-timeout
     * toast and opens the login screen, 9 shows a re-logged-in toast, and 1 does nothing.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    break;
                case 2:
                    Toast.makeText(mContext,"网络错误",Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    initBanner();
                    break;
                case 8:
                    SimplexToast.show(mContext,"登录超时");
                    LoginActivityZB.show(mContext);
                    break;
                case 9:
                    SimplexToast.show(mContext,"登录超时,已重新登录");
                    break;
            }
        }
    };
    /**
     * 轮播图
     */
    private void getLunbotu() {
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_Terminal","3");
        params.put("Token", AccountHelperZB.userInfo.getToken());
        String requestUrl = "https://images.example/SystemManager/SysConfig/GetAppImages/";
        Log.d("aaa","url---------" + requestUrl);
        HttpApi.postOkhttp(requestUrl, params, new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The dialog is hidden first on both the failure and response paths, so it
                        // does not stay open after the request ends.
                        hideWaitDialog();
                        dataH.sendEmptyMessage(2);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        hideWaitDialog();
                        // Only a 200 status has its body read. Any other status has the response
                        // closed and posts no message, so the banner is not built.
                        if (!TextUtils.isEmpty(response.body().toString())) {
                            int code = response.code();
                            if (code == 200) {
                                // string() consumes the body, so the result is read once here and
                                // reused below.
                                String result = response.body().string();
                                Log.d("aaa"," result----"+result);
                                Type type = new TypeToken<LunbotuBeanZB>() {
                                }.getType();
                                final LunbotuBeanZB obj;
                                try {
                                    // A parse failure is reported through message 2, the same
                                    // toast as a network failure.
                                    obj = JsonUtil.createGson().fromJson(result, type);
                                } catch (JsonParseException e) {
                                    dataH.sendEmptyMessage(2);
                                    return;
                                }
                                // Code 201 starts automatic login and passes dataH along, then
                                // returns, so no banner is built on this pass.
                                if (obj != null && obj.getCode() == 201) {
                                    LoginUtils.autoLogin(mContext, dataH);
                                    return;
                                }
                                // tuList is replaced and message 3 is sent only when both the data
                                // object and its image list are present; otherwise nothing is
                                // posted.
                                if(obj != null && obj.getData()!=null) {
                                    if(obj.getData().getAppImages()!=null) {
                                        tuList=obj.getData().getAppImages();
                                        dataH.sendEmptyMessage(3);
                                    }
                                }
                            } else {
                                response.close();
                            }
                        }
                    }
                });
    }
    /**
     * Binds each DiamondListBean to lay_item_diamond_list through the custom ViewHolder below.
     */
    private class PullToRefreshAdapter extends BaseQuickAdapter<DiamondListBean, PullToRefreshAdapter.ViewHolder> {

        public PullToRefreshAdapter(List<DiamondListBean> data) {
            super(R.layout.lay_item_diamond_list, data);
        }

        /**
         * Fills six text views. A null field is skipped rather than cleared, so a reused row keeps
         * whatever text that view already held.
         */
        @Override
        protected void convert(ViewHolder holder, DiamondListBean item) {
            if (item != null){
                if (item.getShape()!=null){
                    holder.tv_d_shape.setText(item.getShape());
                }
                if (item.getCertificate_number()!=null){
                    holder.tv_d_certificate_number.setText(item.getCertificate_number());
                }
                if (item.getCarat_color_purity_cut_polishing_symmetric_fluorescence()!=null){
                    holder.tv_carat_color_purity_cut_polishing_symmetric_fluorescence.setText(item.getCarat_color_purity_cut_polishing_symmetric_fluorescence());
                }
                if (item.getMilk_coffee_green()!=null){
                    holder.tv_milk_coffee_green.setText(item.getMilk_coffee_green());
                }
                if (item.getRetreat_point()!=null){
                    holder.tv_retreat_point.setText(item.getRetreat_point());
                }
                if (item.getUsd_grain()!=null){
                    holder.tv_usd_grain.setText(item.getUsd_grain());
                }
            }
        }

         /**
          * Looks up 14 views once per row so convert does not search the layout on every bind;
          * convert writes only six of them.
          */
         class ViewHolder extends BaseViewHolder {
             public TextView tv_d_shape;
             public TextView tv_d_certificate_number;
             public TextView tv_more_param;
             public TextView tv_carat_color_purity_cut_polishing_symmetric_fluorescence;
             public TextView tv_spot_add;
             public  EditText et_carat;
             public  TextView tv_spot_reduce;
             public TextView tv_milk_coffee_green;
             public EditText et_exchange_rate;
             public ImageView iv_add_car;
             public TextView tv_retreat_point;
             public TextView tv_quoted_price;
             public TextView tv_usd_grain;
             public TextView tv_offer_price;

             public ViewHolder(View view) {
                 super(view);
                 this.tv_d_shape = (TextView) view.findViewById(R.id.tv_d_shape);
                 this.tv_d_certificate_number = (TextView) view.findViewById(R.id.tv_d_certificate_number);
                 this.tv_more_param = (TextView) view.findViewById(R.id.tv_more_param);
                 this.tv_carat_color_purity_cut_polishing_symmetric_fluorescence = (TextView) view.findViewById(R.id.tv_carat_color_purity_cut_polishing_symmetric_fluorescence);
                 this.tv_spot_add = (TextView) view.findViewById(R.id.tv_spot_add);
                 this.et_carat = (EditText) view.findViewById(R.id.et_carat);
                 this.tv_spot_reduce = (TextView) view.findViewById(R.id.tv_spot_reduce);
                 this.tv_milk_coffee_green = (TextView) view.findViewById(R.id.tv_milk_coffee_green);
                 this.et_exchange_rate = (EditText) view.findViewById(R.id.et_exchange_rate);
                 this.iv_add_car = (ImageView) view.findViewById(R.id.iv_add_car);
                 this.tv_retreat_point = (TextView) view.findViewById(R.id.tv_retreat_point);
                 this.tv_quoted_price = (TextView) view.findViewById(R.id.tv_quoted_price);
                 this.tv_usd_grain = (TextView) view.findViewById(R.id.tv_usd_grain);
                 this.tv_offer_price = (TextView) view.findViewById(R.id.tv_offer_price);
             }
         }
    }

    public OnWhiteDiamondsClick getOnWhiteDiamondsClick() {
        return onWhiteDiamondsClick;
    }

    public void setOnWhiteDiamondsClick(OnWhiteDiamondsClick onWhiteDiamondsClick) {
        this.onWhiteDiamondsClick = onWhiteDiamondsClick;
    }

    /**
     * Implemented by the host to react to the white-diamonds row; onClick receives the bound row
     * view.
     */
    public interface OnWhiteDiamondsClick{
        void onClick(View view);
    }

    public OnRingClick getRingClick() {
        return onRingClick;
    }

    public void setOnRingClick(OnRingClick onRingClick) {
        this.onRingClick = onRingClick;
    }

    /**
     * Implemented by the host to react to the ring row; onClick receives the bound row view.
     */
    public interface OnRingClick{
        void onClick(View view);
    }
}
