/*
 * Builds the home screen, which has an image carousel, a scrolling notice bar and a five-cell grid
 * of shortcuts. initWidget fills the grid and requests the notice text. onResume requests the
 * carousel image paths, but only when a login token exists and no list has been loaded yet. Both
 * network callbacks leave the views alone and post message codes to dataH, whose handleMessage
 * updates the screen: 1 refreshes the notice, 2 shows a network error toast, and 3 builds the
 * carousel. Grid cells 0, 2 and 3 and the user icon first check AccountHelperJP.userInfo for a
 * token, and send the user toward login when it is missing.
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
import com.oblario.ringapp.activity.BulletinBoardActivityJP;
import com.oblario.ringapp.activity.DiamondWhiteSelectActivityJP;
import com.oblario.ringapp.activity.LoginActivityJP;
import com.oblario.ringapp.activity.ImagePagerActivity;
import com.oblario.ringapp.activity.MyOrderActivityJP;
import com.oblario.ringapp.activity.ShoppingCartActivityJP;
import com.oblario.ringapp.activity.UserInfoActivityJP;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.LunbotuBeanJP;
import com.oblario.ringapp.base.fragments.BaseFragment;
import com.oblario.ringapp.utils.AccountHelperJP;
import com.oblario.ringapp.utils.Constants;
import com.oblario.ringapp.utils.GlideImageLoader;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.view.LineGridView;
import com.oblario.ringapp.view.MarqueeTextView;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 首页
 */

public class HomeFragmentJP extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.tv_marquee_jp)
    MarqueeTextView tv_marquee_jp;
    @BindView(R.id.lineGridView)
    LineGridView lineGridView;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * titles and imgs are parallel arrays: index i of each gives the label and icon of grid cell
     * i. The adapter's count comes from titles.length, so imgs must be at least as long. Their
     * order must also match the position cases in the grid click listener.
     */
    public String[] titles = {"白钻查询", "钻石散货", "购物车", "钻石订单", "客户须知"};
    public int[] imgs = {R.mipmap.jp_homepage_icon1, R.mipmap.jp_homepage_icon5, R.mipmap.jp_homepage_icon2,
            R.mipmap.jp_homepage_icon3, R.mipmap.jp_homepage_icon4};
    private ImageAdapter imageAdapter;
    /**
     * Holds the carousel image paths returned by the server. It stays null until a parsed response
     * arrives, and onResume treats null as "not loaded yet", so a successful load is never
     * repeated for this fragment instance.
     */
    private List<String> tuList;

    @Override
    protected int getLayoutId() {
        return R.layout.lay_home_jewellery_paradise;
    }


    /**
     * Each time the widgets are initialised, the adapter and click listener are attached and the
     * notice text is requested again.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        imageAdapter = new ImageAdapter();
        lineGridView.setAdapter(imageAdapter);
        lineGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cells 0, 2 and 3 need a token and otherwise show the login prompt. Cell 1 opens
                // the image pager on a one-item list at index 0, and cell 4 opens directly,
                // whether or not the user is logged in.
                switch (position) {
                    case 0:
                        // A user counts as logged in when userInfo and its token are both
                        // non-null. An empty token string still passes this check.
                        if (AccountHelperJP.userInfo != null && AccountHelperJP.userInfo.getToken() != null) {
                            DiamondWhiteSelectActivityJP.show(mContext);
                        } else {
                            alertDialog();
                        }
                        break;
                    case 1:
                        List<String> urll = new ArrayList<>();
                        urll.add("http://wt.gemstore.example/img/login.jpg");
                        ImagePagerActivity.show(mContext, urll, 0);
                        break;
                    case 2:
                        if (AccountHelperJP.userInfo != null && AccountHelperJP.userInfo.getToken() != null) {
                            ShoppingCartActivityJP.show(mContext);
                        } else {
                            alertDialog();
                        }
                        break;
                    case 3:
                        if (AccountHelperJP.userInfo != null && AccountHelperJP.userInfo.getToken() != null) {
                            MyOrderActivityJP.show(mContext, 0);
                        } else {
                            alertDialog();
                        }
                        break;
                    case 4:
                        BulletinBoardActivityJP.show(mContext);
                        break;
                }
            }
        });
        getscrollInfo();
    }

    /**
     * Reached through the click listener that the binding class attaches to iv_user. The id check
     * keeps other views from triggering navigation.
     */
    @OnClick({R.id.iv_user})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_user) {
            if (AccountHelperJP.userInfo != null && AccountHelperJP.userInfo.getToken() != null) {
                UserInfoActivityJP.show(mContext);
            } else {
                LoginActivityJP.show(mContext);
            }
        }
    }

    /**
     * Left empty because loading happens in initWidget (notice text) and onResume (carousel).
     */
    @Override
    protected void loadData() {

    }

    /**
     * Turns each server path into an absolute URL by putting the site host in front of it. Null
     * entries are skipped, so a list of three paths with one null gives a carousel of two images.
     */
    private void initBanner() {
        List<String> tulist1 = new ArrayList<>();
        for (int i = 0; i < tuList.size(); i++) {
            if (tuList.get(i) != null && tuList.get(i) != null) {
                tulist1.add("http://www.ringshop.example" + tuList.get(i));
            }
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(tulist1);
        // Slides advance automatically every 2500 ms. onStart and onStop later resume and pause
        // this.
        banner.isAutoPlay(true);
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // The listener is attached after start() and its body is empty, so tapping a slide does
        // nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // An empty notice text hides the bar instead of showing a blank strip.
                    if (Constants.marquee_jp.length()>0){
                        tv_marquee_jp.setVisibility(View.VISIBLE);
                        tv_marquee_jp.setText(Constants.marquee_jp);
                    }else {
                        tv_marquee_jp.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    initBanner();
                    break;
                case 8:
                    SimplexToast.show(mContext, "登录超时");
                    LoginActivityJP.show(mContext);
                    break;
                case 9:
                    SimplexToast.show(mContext, "登录超时,已重新登录");
                    break;
            }

        }
    };

    /**
     * Feeds the grid from titles and imgs. Cells are identified only by position, so getItem is
     * not relied on.
     */
    private class ImageAdapter extends BaseAdapter {

        public ImageAdapter() {
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell view is inflated only when there is none to recycle. Its child views are
            // cached in a ViewHolder stored as the view's tag, so recycled cells skip
            // findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_grid_item, parent, false);
                holder = new ViewHolder();
                holder.home_image = convertView.findViewById(R.id.home_image);
                holder.home_title = convertView.findViewById(R.id.home_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.home_title.setText(titles[position]);
            // The same loading image serves as placeholder and error image, so a failed icon load
            // looks the same as one still in progress.
            RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.pic_loading).error(R.mipmap.pic_loading);

            Glide.with(mContext).asBitmap().load(imgs[position]).apply(requestOptions).into(holder.home_image);
            return convertView;
        }

        class ViewHolder {
            ImageView home_image;
            TextView home_title;
        }
    }

    @Override
    public void onStart() {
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
        super.onResume();

        if (AccountHelperJP.userInfo != null && AccountHelperJP.userInfo.getToken() != null) {
            // The tuList null check keeps the carousel request from repeating on every resume once
            // a list has been loaded.
            if (tuList == null) {
                getLunbotu();
            }
        }
    }


    private void getLunbotu() {
        String url = "http://www.ringshop.example/APPAPI/apitool.ashx?action=getimagefromweb";
        Log.d("aaa", "url---------" + url);
        HttpApi.getOkhttp(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure tuList stays null, so the next onResume with a token tries again.
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 200 response is read. Other codes fall through to close() with nothing
                // posted.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String result = response.body().string();
                    Log.d("aaa", " result----" + result);

                    Type type = new TypeToken<LunbotuBeanJP>() {
                    }.getType();
                    LunbotuBeanJP baseBean;
                    // Malformed JSON is turned into a null bean, so no message is posted and
                    // tuList stays null for a later retry.
                    try {
                        baseBean = JsonUtil.createGson().fromJson(result, type);
                    } catch (JsonParseException e) {
                        baseBean = null;
                    }
                    if (baseBean != null && baseBean.getMsgdata() != null) {
                        // tuList is assigned before code 3 is posted, so initBanner reads the new
                        // list.
                        tuList = baseBean.getMsgdata();
                        dataH.sendEmptyMessage(3);
                    }
                }
                // Closing the response releases the connection on both the success and the skipped
                // branch.
                response.close();
            }
        });
    }

    /**
     * 登陆弹窗
     */
    private void alertDialog() {
        // Asks the user to log in or register. The positive button opens the login screen, and the
        // negative button's empty handler just lets the dialog close.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("提示");
        dialog.setMessage("请您登陆或注册后使用");
        dialog.setPositiveButton("登录/注册", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 跳转至登录注册界面
                LoginActivityJP.show(mContext);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    /**
     * 获取滚动信息
     */
    private void getscrollInfo() {
        // Fetches a plain-text file whose whole body becomes the notice text.
        String url = "http://img.gemstore.example/jpapp/scrollInfo.txt";
        HttpApi.getOkhttp(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String result = response.body().string();
                    Log.d("aaa", " result----" + result);
                    // The text is stored in the shared Constants.marquee_jp before code 1 is
                    // posted, because the handler reads it from there and not from the message.
                    Constants.marquee_jp = result;
                    dataH.sendEmptyMessage(1);

                }
                response.close();

            }
        });
    }

}
