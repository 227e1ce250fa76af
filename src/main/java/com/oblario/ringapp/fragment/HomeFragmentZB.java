/*
 * Shows the jewellery home screen: an eight-tile shortcut grid and an image banner loaded from the
 * server. Taps on the tiles and the avatar check AccountHelperZB.userInfo and its token; six tiles
 * send a logged-out user to a login prompt, and the avatar goes straight to login. onResume
 * requests banner paths only when logged in and none are loaded yet. The OkHttp callback stores
 * the paths in tuList and posts message 3 to dataH, which then builds the banner on the thread
 * that created the fragment. onStart and onStop resume and pause the banner's autoplay.
 */
package com.oblario.ringapp.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.oblario.ringapp.R;
import com.oblario.ringapp.activity.CalcActivity;
import com.oblario.ringapp.activity.CertificateActivity;
import com.oblario.ringapp.activity.DiamondWhiteSelectActivityZB;
import com.oblario.ringapp.activity.GoldPriceActivity;
import com.oblario.ringapp.activity.InternationalPriceActivity;
import com.oblario.ringapp.activity.LoginActivityZB;
import com.oblario.ringapp.activity.MyOrderActivityZB;
import com.oblario.ringapp.activity.RingActivity;
import com.oblario.ringapp.activity.ShoppingCartActivityZB;
import com.oblario.ringapp.activity.UserMyActivityZB;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.LunbotuBeanZB;
import com.oblario.ringapp.base.fragments.BaseFragment;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.GlideImageLoader;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.view.LineGridView;
import com.oblario.ringapp.widget.SimplexToast;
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

public class HomeFragmentZB extends BaseFragment implements View.OnClickListener {
    /**
     * Set by HomeFragmentZB_ViewBinding, which also routes this view's clicks to onClick. This
     * field and the two below are null again after that class's unbind runs.
     */
    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.lineGridView)
    LineGridView lineGridView;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Created in initWidget; supplies the grid tiles from titles and imgs.
     */
    private ImageAdapter imageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.lay_home_help_jewellery;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        imageAdapter = new ImageAdapter();

        lineGridView.setAdapter(imageAdapter);
        // The position indexes titles, so 0 is diamonds and 7 is the international quote sheet.
        // Positions 4 (certificate lookup) and 6 (gold price) open for anyone. Every other tile
        // needs userInfo with a non-null token, or else alertDialog offers login. For example,
        // tapping position 2 while userInfo is null shows the dialog instead of the cart.
        lineGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //白钻
                        if (AccountHelperZB.userInfo == null || AccountHelperZB.userInfo.getToken() == null) {
                            alertDialog();
                        } else {
                            DiamondWhiteSelectActivityZB.show(mContext);
                        }
                        break;
                    case 1:
                        //空托
                        if (AccountHelperZB.userInfo == null || AccountHelperZB.userInfo.getToken() == null) {
                            alertDialog();
                        } else {
                            RingActivity.show(mContext);
                        }
                        break;
                    case 2:
                        //购物车
                        if (AccountHelperZB.userInfo == null || AccountHelperZB.userInfo.getToken() == null) {
                            alertDialog();
                        } else {
                            ShoppingCartActivityZB.show(mContext);
                        }
                        break;
                    case 3:
                        //订单
                        if (AccountHelperZB.userInfo == null || AccountHelperZB.userInfo.getToken() == null) {
                            alertDialog();
                        } else {
                            MyOrderActivityZB.show(mContext,0);
                        }
                        break;
                    case 4:
                        //证书
                        CertificateActivity.show(mContext);
                        break;
                    case 5:
                        //计算器
                        if (AccountHelperZB.userInfo == null || AccountHelperZB.userInfo.getToken() == null) {
                            alertDialog();
                        } else {
                            CalcActivity.show(mContext);
                        }
                        break;
                    case 6:
                        //金价
                        GoldPriceActivity.show(mContext);
                        break;
                    case 7:
                        //国际
                        if (AccountHelperZB.userInfo == null || AccountHelperZB.userInfo.getToken() == null) {
                            alertDialog();
                        } else {
                            InternationalPriceActivity.show(mContext);
                        }
                        break;
                }

            }
        });
    }



    @Override
    protected void loadData() {

    }

    @Override
    @OnClick(R.id.iv_user)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user://头像
                if (AccountHelperZB.userInfo == null || AccountHelperZB.userInfo.getToken() == null) {
                    LoginActivityZB.show(mContext);
                } else {
                    UserMyActivityZB.show(mContext);
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // The toast reads "network error". It is shown only when onFailure fires, not
                    // for replies other than 200.
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // Posted only after tuList has been assigned, so initBanner does not see it
                    // null on this path.
                    initBanner();
                    break;
                case 8:
                    SimplexToast.show(mContext, "登录超时");
                    LoginActivityZB.show(mContext);
                    break;
                case 9:
                    SimplexToast.show(mContext, "登录超时,已重新登录");
                    break;
            }
        }
    };


    /**
     * Relative image paths from the last usable response. Null means not loaded yet, and onResume
     * uses that to decide whether to fetch again.
     */
    private List<String> tuList;

    /**
     * Prefixes each non-null path with a fixed host. For example, "/img/a.jpg" becomes that host
     * followed by "/img/a.jpg". The list is then handed to the banner. Requires tuList to be
     * non-null; an empty tuList gives an empty image list.
     */
    private void initBanner() {
        List<String> bannerList = new ArrayList<>();
        for (int i = 0; i < tuList.size(); i++) {

            if (tuList.get(i) != null && tuList.get(i) != null) {
                bannerList.add("http://api.example" + tuList.get(i));
            }
        }

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @Override
    public void onStart() {
        // Autoplay runs only between onStart and onStop. The null check covers the time when the
        // binding has not yet set banner or unbind has cleared it.
        super.onStart();
        //开始轮播
        if (banner != null) {
            banner.startAutoPlay();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        // A banner fetch needs a token, so nothing is requested while logged out. Once tuList is
        // set, later resumes skip the request. A failed, non-200 or empty reply, or server code
        // 201, leaves tuList null, so the next resume tries again.
        super.onResume();

        //判断有没有登录信息
        if (AccountHelperZB.userInfo != null && AccountHelperZB.userInfo.getToken() != null) {

            if (tuList == null) {
                //请求轮播图
                getLunbotu();
            }
        }
    }

    /**
     * Precondition: userInfo and its token are non-null, as onResume checks. Sends the terminal
     * code, the token and the app version code through HttpApi.postOkhttp. The reply arrives on
     * OkHttp's thread and is reported to dataH as a message.
     */
    private void getLunbotu() {
        Map<String, String> data = new HashMap<>();
        data.put("_Terminal", "3");
        data.put("Token", AccountHelperZB.userInfo.getToken());
        data.put("appVersion", APKVersionCodeUtils.getVersionCode(mContext) + "");
        String url = "https://api.example/SystemManager/SysConfig/GetAppImages/";
        Log.d("aaa", "url---------" + url);
        HttpApi.postOkhttp(url, data, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp response body can be read only once, so it is kept in result before
                // the checks.
                String result = response.body().string();
                // Only a non-empty body with HTTP 200 is parsed. Anything else is dropped without
                // a message, unlike onFailure, which posts code 2.
                if (!TextUtils.isEmpty(result) && response.code() == 200) {
                    Log.d("aaa", " result----" + result);
                    Type type = new TypeToken<LunbotuBeanZB>() {
                    }.getType();
                    LunbotuBeanZB dataJSON = JsonUtil.createGson().fromJson(result, type);

                    // Server code 201 is treated as an expired login and handed to autoLogin
                    // together with dataH. tuList stays null, so a later onResume fetches again.
                    if (dataJSON != null && dataJSON.getCode() == 201) {
                        //登录超时，自动登录
                        LoginUtils.autoLogin(mContext, dataH);
                    } else {
                        // Each level is null-checked because any of them may be absent from the
                        // JSON. Only a complete path updates tuList.
                        if (dataJSON != null && dataJSON.getData() != null && dataJSON.getData().getAppImages() != null) {
                            // Assigned on the network thread. Message 3 then makes initBanner read
                            // it on the handler's thread.
                            tuList = dataJSON.getData().getAppImages();
                            dataH.sendEmptyMessage(3);
                        }
                    }
                }
            }
        });
    }

    /**
     * Login prompt for gated tiles: the positive button opens LoginActivityZB, and the negative
     * one only closes the dialog. The title means "notice", and the message asks the user to log
     * in or register.
     */
    private void alertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("请您登陆或注册后使用");
        alertDialog.setPositiveButton("登录/注册", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginActivityZB.show(mContext);
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }


    /**
     * The count comes from titles, and each position indexes titles and imgs together. imgs must
     * therefore be at least as long as titles, or getView throws for the extra positions.
     */
    private class ImageAdapter extends BaseAdapter {

        class ViewHolder {
            ImageView home_image;
            TextView home_title;
        }

        public ImageAdapter() {
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Object getItem(int position) {
            // There are no item objects; the grid's click handler works from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and caches the two child views only for a new cell. A recycled convertView
            // reuses its ViewHolder from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_grid_item, parent, false);
                ViewHolder holder = new ViewHolder();
                holder.home_image = (ImageView) convertView.findViewById(R.id.home_image);
                holder.home_title = (TextView) convertView.findViewById(R.id.home_title);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.home_title.setText(titles[position]);

            // Centre-cropped. The loading image shows while the icon loads and also if loading
            // fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.pic_loading)
                    .error(R.mipmap.pic_loading);
            Glide.with(mContext)
                    .asBitmap()
                    .load(imgs[position])
                    .apply(options)
                    .into(holder.home_image);
            return convertView;
        }
    }


    /**
     * The order here fixes what each position means in the item-click switch. Reordering needs
     * matching changes there and in imgs.
     */
    public String[] titles = {"钻石", "空托", "购物车", "订单", "证书查询", "计算器", "金价查询", "国际报价表"};
    public int[] imgs = {
            R.mipmap.zhubao_home_icon1,
            R.mipmap.zhubao_home_icon9,
            R.mipmap.jp_homepage_icon2,
            R.mipmap.jp_homepage_icon3,
            R.mipmap.zhubao_home_icon5,
            R.mipmap.zhubao_home_icon6,
            R.mipmap.zhubao_home_icon6,
            R.mipmap.zhubao_home_icon8
    };

}
