/*
 * Shows one ring-mount style handed in through the static ringInfo, loads every stock item of that
 * style from the server, and lets the user choose which items go into the shopping cart. Each
 * network callback passes its result to the Handler dataH as a message, and dataH updates the
 * views. Message 3 shows a loaded list, 10 updates the cart badge, 11 and 12 start the cart-count
 * and stock-list requests, and 1 handles the add-to-cart reply. The chosen barcodes sit in
 * selectedBarCodes, which the main list, the bottom popup and setSelectList all share. When the
 * popup closes, setSelectList rebuilds the main list and the total price.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.AddCartBean;
import com.oblario.ringapp.base.bean.BaseQueryBean;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.base.bean.RingListBean;
import com.oblario.ringapp.base.bean.RingStyleNoBean;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.widget.SimplexToast;
import com.oblario.ringapp.widget.zviewpagerlib.DecoratorLayout;
import com.oblario.ringapp.widget.zviewpagerlib.Holder;
import com.oblario.ringapp.widget.zviewpagerlib.HolderCreator;
import com.oblario.ringapp.widget.zviewpagerlib.OnItemClickListener;
import com.google.gson.reflect.TypeToken;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RingDetailsActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Banner pager that initBanner fills with video and image pages.
     */
    @BindView(R.id.decoratorLayout)
    DecoratorLayout<Integer> decoratorLayout;

    @BindView(R.id.tv_ring_name)
    TextView tv_ring_name;

    @BindView(R.id.tv_style_no)
    TextView tv_style_no;

    @BindView(R.id.tv_ring_stock)
    TextView tv_ring_stock;

    @BindView(R.id.tv_factory_loss_cost)
    TextView tv_factory_loss_cost;

    @BindView(R.id.rv_list_ring_more)
    RecyclerView rv_list_ring_more;

    @BindView(R.id.tv_ring_price)
    TextView tv_ring_price;
    @BindView(R.id.tv_add_car)
    TextView tv_add_car;
    @BindView(R.id.rl_go_car)
    RelativeLayout rl_go_car;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;

    @BindView(R.id.tv_ring_tag)
    TextView tv_ring_tag;

    /**
     * Always prints two decimals, for example 1234.5 becomes "1234.50" and 0 becomes "0.00". Every
     * price label on this screen uses it.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");


    /**
     * Set by initInfo only when the style has at least one video, so an empty list leaves it null.
     * ImageViewHolder compares banner positions against its size to tell video pages from image
     * pages.
     */
    List<String> videolist = null;
    List<String> imglist =  null;


    private LayoutInflater inflater;
    /**
     * Static, so it holds the bean from the most recent show call. initInfo and dataH case 12 read
     * it.
     */
    private static RingStyleNoBean.DataBean  ringInfo;
    /**
     * Full stock list for the style from the latest successful getRingList reply. The popup
     * adapter and setSelectList read it.
     */
    private List<RingListBean.DataBean> ringList;
    /**
     * Items currently chosen, shown in rv_list_ring_more through mAdapter. Case 3 creates it, and
     * setSelectList clears and refills it.
     */
    private List<RingListBean.DataBean> selectRingList;
    private PullToRefreshAdapter2 mAdapter;
    /**
     * The stock popup. closePopupWindow sets it back to null after dismissing it.
     */
    private PopupWindow pop;

    /**
     * The bean does not travel in the Intent. It reaches the new screen only through the static
     * ringInfo, which initInfo reads.
     */
    public static void show(Context context, RingStyleNoBean.DataBean ringInfoBean){
        context.startActivity(new Intent(context,RingDetailsActivity.class));
        ringInfo = ringInfoBean;
    }

    /**
     * Sets the list layout and title, then fills the header views and starts the loads through
     * initInfo.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        inflater = getLayoutInflater();
        rv_list_ring_more.setLayoutManager(new LinearLayoutManager(RingDetailsActivity.this));
        tv_title.setText("戒托");
        initInfo();

    }
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AddCartBean bean = (AddCartBean) msg.obj;
                    // Code 0 means the item was added. The stock list reloads first and the cart
                    // count second. The server's message toast shows whatever the code.
                    if (bean.getCode() == 0){
                        dataH.sendEmptyMessage(12);
                        dataH.sendEmptyMessage(11);
                    }
                    if (bean.getMsg() != null){
                        SimplexToast.show(RingDetailsActivity.this,bean.getMsg());
                    }
                    break;
                case 2:
                    Toast.makeText(RingDetailsActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // After a list loads, the selection resets to just the first item. If that
                    // item is null, the old adapter, selection and price stay as they were.
                    if (ringList != null && ringList.size()>0){
                        selectRingList = new ArrayList<>();
                        if (ringList.get(0) != null){
                            selectRingList.add(ringList.get(0));
                            mAdapter = new PullToRefreshAdapter2(selectRingList);
                            // Cleared before adding so that a reload after adding to the cart
                            // starts again from a single selection.
                            selectedBarCodes.clear();
                            rv_list_ring_more.setAdapter(mAdapter);
                            mAdapter.openLoadAnimation(1);

                            if (ringList.get(0).getBarCode() != null){
                                selectedBarCodes.add(ringList.get(0).getBarCode());
                            }
                            // Example: if the first item's TotalValueNew is "2500", the label
                            // reads "¥ 2500.00". A null value shows "¥ 0.00".
                            double dou = 0;
                            if (ringList.get(0).getTotalValueNew() != null ){
                                dou = ConvertUtil.convertToDouble(ringList.get(0).getTotalValueNew(),0);
                            }
                            tv_ring_price.setText("¥ "+decimalFormat.format(dou));
                        }
                    }
                    
                    break;
                case 8:
                    SimplexToast.show(RingDetailsActivity.this,"登录超时");
                    LoginActivityZB.show(RingDetailsActivity.this);
                    break;
                case 9:
                    SimplexToast.show(RingDetailsActivity.this,"登录超时,已重新登录");
                    break;
                case 10:
                    ResCodeBeanZB codeBean = (ResCodeBeanZB) msg.obj;
                    // The badge appears only for code 0 with a count that is non-null and not "0".
                    // For example, "3" shows 3, while "0" or an error code hides it.
                    if (codeBean.getCode() == 0 && codeBean.getCount() != null && !codeBean.getCount().equals("0")){
                        tv_car_num.setText(codeBean.getCount());
                        tv_car_num.setVisibility(View.VISIBLE);
                    }else {
                        tv_car_num.setVisibility(View.GONE);
                    }
                    break;
                case 11:
                    // Guarded because getCartNum reads the token without checking it.
                    if (AccountHelperZB.userInfo != null && AccountHelperZB.userInfo.getToken() != null){
                        getCartNum();
                    }
                    break;
                case 12:
                    // getRingList needs a style number to build its query, so nothing is requested
                    // without one.
                    if (ringInfo != null && ringInfo.getRingStyle() != null){
                        getRingList(ringInfo.getRingStyle());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each header field is set only when its value is non-null, so missing values keep the
     * layout's own text.
     */
    private void initInfo() {
        if (ringInfo != null){
            if (ringInfo.getName() != null){
                tv_ring_name.setText(ringInfo.getName());
            }
            if (ringInfo.getRingStyle() != null){
                tv_style_no.setText("款号: "+ringInfo.getRingStyle());
            }
            if (ringInfo.getAcount() != null){
                tv_ring_stock.setText("库存:"+ringInfo.getAcount()+"件");
            }
            // A null processing fee leaves dou at 0, so the label shows "0.00".
            double dou = 0;
            if (ringInfo.getProcessingFee() != null ){
                dou = ConvertUtil.convertToDouble(ringInfo.getProcessingFee().toString(),0);
            }
            tv_factory_loss_cost.setText("工费: ￥"+decimalFormat.format(dou));

            // Lists are taken only when non-empty, so an empty list leaves the field null and adds
            // no banner pages.
            if (ringInfo.getVideos() != null && ringInfo.getVideos().size() >0 ){
                videolist = ringInfo.getVideos();
            }

            if (ringInfo.getBigImgs() != null && ringInfo.getBigImgs().size() >0 ){
                imglist = ringInfo.getBigImgs();
            }
            initBanner(videolist,imglist);
        }
        // Sent even when ringInfo is null, because cases 12 and 11 check their own preconditions.
        dataH.sendEmptyMessage(12);
        dataH.sendEmptyMessage(11);

    }

    @OnClick({R.id.rl_back,R.id.rl_go_car,R.id.tv_add_car})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add_car:
                MyAnimationUtils.executeAnimation(tv_add_car);
                // Example: selected barcodes ["A1","B2"] become "A1|B2|", with a separator after
                // every entry including the last.
                if (selectedBarCodes != null && selectedBarCodes.size()>0){
                    String strBar = "";
                    for (int i = 0; i < selectedBarCodes.size(); i++) {
                        strBar = strBar+selectedBarCodes.get(i)+"|";
                    }
                    addCart(strBar);
                }else {
                    SimplexToast.show(RingDetailsActivity.this,"请选择戒托");
                }
                break;
                
            case R.id.rl_go_car:
                MyAnimationUtils.executeAnimation(rl_go_car);
                ShoppingCartActivityZB.show(RingDetailsActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * One banner page. createView inflates the layout and keeps its views, and UpdateUI chooses
     * the video or image branch by position.
     */
    private class ImageViewHolder implements Holder<String> {

        private ImageView imageView;
        private RelativeLayout rl_lay_video;
        private JCVideoPlayerStandard videoView;
        private ImageView iv_video_cover;
        private ImageView iv_play;

        @Override
        public View createView(Context context) {
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.item_image_video,null);
            imageView = linearLayout.findViewById(R.id.iv_ring_info);
            rl_lay_video = linearLayout.findViewById(R.id.rl_lay_video);
            videoView = linearLayout.findViewById(R.id.vv_ring_info);
            iv_video_cover = linearLayout.findViewById(R.id.iv_video_cover);
            iv_play = linearLayout.findViewById(R.id.iv_play);
            return linearLayout;
        }

        @Override
        public void UpdateUI(final Context context, final int position, String data) {
            // Videos come first in the banner list, followed by images
            if (videolist != null && position < videolist.size()){
                rl_lay_video.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                videoView.setUp(data, JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL , "");
                // The play tap starts the player and hides the cover and the play icon. The
                // listener is set again on every bind.
                iv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoView.startVideo();
                        iv_video_cover.setVisibility(View.GONE);
                        iv_play.setVisibility(View.GONE);
                    }
                });
            }else if (imglist != null){
                rl_lay_video.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.pic_loading)//加载成功之前占位图
                        .error(R.mipmap.pic_loading);//加载错误之后的错误图
                Glide.with(context).asBitmap().load(data).apply(options).into(imageView);
            }

        }
    }

    /**
     * Builds the page list with all videos first and then all images, skipping null entries. Each
     * relative path gets the same host prefix. Example: one video and two images give position 0
     * as the video and positions 1 and 2 as images.
     */
    private void initBanner(List<String> videolist,List<String> imglist) {

        List<String> resId = new ArrayList<>();

        if (videolist != null){
            for (int i = 0; i < videolist.size(); i++) {
                if (videolist.get(i) != null && videolist.get(i) != null){
                    resId.add("http://shop.example"+videolist.get(i));
                }
            }
        }

        if (imglist != null){
            for (int i = 0; i < imglist.size(); i++) {
                if (imglist.get(i) != null && imglist.get(i) != null){
                    resId.add("http://shop.example"+imglist.get(i));
                }
            }
        }

        // Every page uses ImageViewHolder. The indicator dots are centred, and the item-click
        // listener does nothing.
        decoratorLayout.init(new HolderCreator() {
            @Override
            public Holder createHolder() {
                return new ImageViewHolder();
            }
        }, resId).setPageIndicator(R.mipmap.point_focused, R.mipmap.point_unfocused)
                .setPageIndicatorAlign(DecoratorLayout.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener(){
                    @Override
                    public void onItemClickListener(int position) {
                    }
                });

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        decoratorLayout.destory();
    }

    @Override
    protected int getContentView() {
        // Layout id for this screen's content.
        return R.layout.lay_ring_details;
    }

//*************************************接口方法区域*******************************************************************************

    /***
     *添加购物车
     */
    private void addCart(String strBar) {
        // Both callbacks hide this dialog.
        showWaitDialog();
        Map<String, String> params = new HashMap();

        // The "|"-joined barcode string built in onClick.
        params.put("Barcode", strBar);
        // The same terminal value is sent by all three requests in this file.
        params.put("_Terminal", "3");
        params.put("Token", AccountHelperZB.userInfo.getToken());
        params.put("appVersion",   ""+APKVersionCodeUtils.getVersionCode(RingDetailsActivity.this) );


        String url = "https://shop.example/RingBusiness/RingOpenOrder/CreateRingCart/";

        Log.d("aaa", "url---------"+url);
        Log.d("aaa", "params-----" +" "+ params.keySet());
        HttpApi.postOkhttp(url, params,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    if (response.code() == 200){
                        // string() consumes the body, so it is read once and kept in res.
                        String res = response.body().string();
                        Log.d("aaa", "res---------"+res);
                        Type type = new TypeToken<AddCartBean>() {}.getType();
                        AddCartBean bean = JsonUtil.createGson().fromJson(res, type);
                        if (bean != null && bean.getCode() == 201){
                            LoginUtils.autoLogin(RingDetailsActivity.this,dataH);
                        }else if (bean != null){
                            Message msg = new Message();
                            msg.obj = bean;
                            msg.what = 1;
                            dataH.sendMessage(msg);
                        }
                    }
                }
                response.close();
            }
        });

    }

    //***************************************库存多选弹框区域******************************************************************

    private void showPop(){

        // Opens a full-width bottom popup listing the whole stock, and dims the window to alpha
        // 0.5 while the popup is open.
        pop = null;
        View view = View.inflate(this,R.layout.lay_dialog_ring_more_stock,null);
        TextView tv_select_complete = view.findViewById(R.id.tv_select_complete);//完成
        RecyclerView rv_list_ring_more_stock = view.findViewById(R.id.rv_list_ring_more_stock);


        // The transparent background together with outside-touchable and focusable lets a tap
        // outside the popup dismiss it.
        pop = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Dismissing restores full alpha and calls setSelectList. Changes made in the popup reach
        // the main list and price only at this point.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                setSelectList();
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim );
        pop.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        tv_select_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_select_complete){
                    closePopupWindow();
                }
            }
        });

        rv_list_ring_more_stock.setLayoutManager(new LinearLayoutManager(RingDetailsActivity.this));
        // The popup adapter reads the same ringList and selectedBarCodes that case 3 seeded, so
        // each toggle edits the shared selection directly.
        rv_list_ring_more_stock.setAdapter(new PullToRefreshAdapter(ringList));
    }

    /**
     * Dismissing fires the listener set in showPop, which rebuilds the selection through
     * setSelectList.
     */
    public void closePopupWindow(){
        if (pop != null && pop.isShowing()){
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Barcodes the user has chosen. Their order sets the row order in the main list and the order
     * in the cart string. The popup never removes the last remaining barcode.
     */
    List<String> selectedBarCodes = new ArrayList<>();
    /**
     * Value sets toggled by RecyclerviewAdapter1 and RecyclerviewAdapter2 respectively.
     */
    List<String> select_test2 = new ArrayList<String>();
    List<String> select_test3 = new ArrayList<String>();

    /**
     * Linear scan that skips null entries. It returns false for a null or empty list and true on
     * the first match.
     */
    private boolean isSelected(List<String> select_test, String para){
        boolean isS = false;
        if (select_test != null && select_test.size()>0){
            for (int i = 0; i < select_test.size();i++){
                if (select_test.get(i) != null && select_test.get(i).equals(para)){
                    isS = true;
                    return isS;
                }
            }
        }
        return isS;
    }
    /**
     * Rows of the stock popup. Each row shows one item's details and toggles that item's barcode
     * in selectedBarCodes.
     */
    private class PullToRefreshAdapter extends BaseQuickAdapter<RingListBean.DataBean, PullToRefreshAdapter.ViewHolder> {
        public PullToRefreshAdapter(List<RingListBean.DataBean> dataBeanList) {
            super(R.layout.lay_item_ring_more_stock, dataBeanList);
        }
        @Override
        protected void convert(PullToRefreshAdapter.ViewHolder helper, RingListBean.DataBean item) {
            if (item != null){

                String bar = "";
                if (item.getBarCode() != null){
                    // RingStates "1" draws the row grey, and its click handler ignores taps. Other
                    // rows are drawn red when selected and in the default colour otherwise.
                    if (item.getRingStates() != null && item.getRingStates().equals("1")){
                        helper.irl_lay_ring_more_stock.setBackgroundResource(R.drawable.bg_gray_shape_gray_s);
                    }else {
                        // The red or default styling is chosen here, and only for items that have
                        // a barcode.
                        if (isSelected(selectedBarCodes,item.getBarCode())){
                            helper.irl_lay_ring_more_stock.setBackgroundResource(R.drawable.bg_white_shape_red_s);

                            helper.itv_style_name.setTextColor(getResources().getColor(R.color.red));
                            helper.itv_bar_code.setTextColor(getResources().getColor(R.color.red));
                            helper.itv_insert.setTextColor(getResources().getColor(R.color.red));
                            helper.itv_finger_size.setTextColor(getResources().getColor(R.color.red));
                            helper.itv_total_weigh.setTextColor(getResources().getColor(R.color.red));
                            helper.itv_gold_weight.setTextColor(getResources().getColor(R.color.red));
                            helper.itv_deputy_stone_count.setTextColor(getResources().getColor(R.color.red));
                            helper.itv_deputy_stone_weight.setTextColor(getResources().getColor(R.color.red));

                        }else {
                            helper.irl_lay_ring_more_stock.setBackgroundResource(R.drawable.bg_mainbg_shape_gray_s);
                            helper.itv_style_name.setTextColor(getResources().getColor(R.color.textColor));
                            helper.itv_bar_code.setTextColor(getResources().getColor(R.color.textColor));
                            helper.itv_insert.setTextColor(getResources().getColor(R.color.textColor));
                            helper.itv_finger_size.setTextColor(getResources().getColor(R.color.textColor));
                            helper.itv_total_weigh.setTextColor(getResources().getColor(R.color.textColor));
                            helper.itv_gold_weight.setTextColor(getResources().getColor(R.color.textColor));
                            helper.itv_deputy_stone_count.setTextColor(getResources().getColor(R.color.textColor));
                            helper.itv_deputy_stone_weight.setTextColor(getResources().getColor(R.color.textColor));
                        }
                    }
                    bar = item.getBarCode();
                }
                // Missing values leave the text after the label empty rather than hiding the line,
                // except for the two stone lines below.
                helper.itv_bar_code.setText("条码:"+bar);

                String styleNo = "";
                if (item != null && item.getRingStyle() != null){
                    styleNo = item.getRingStyle();
                }
                helper.itv_style_name.setText("空托(" + styleNo +")");

                String insertNo = "";
                if (item.getMainInlaied() != null ){
                    insertNo = ConvertUtil.subZeroAndDot(item.getMainInlaied());
                }
                helper.itv_insert.setText("镶口:"+insertNo+"分");


                String fingerSize = "";
                if (item.getInch() != null){
                    fingerSize = ConvertUtil.subZeroAndDot(item.getInch());
                }
                helper.itv_finger_size.setText("手寸: "+fingerSize+"#");


                String totalWeigh = "";
                if (item.getTotalWeight() != null){
                    totalWeigh = ConvertUtil.subZeroAndDot(item.getTotalWeight()) ;
                }
                helper.itv_total_weigh.setText("总重量: "+totalWeigh+"g");


                String goldWeight = "";
                if (item.getNetGoldWeight() != null){
                    goldWeight = ConvertUtil.subZeroAndDot(item.getNetGoldWeight());
                }
                helper.itv_gold_weight.setText("净金重: "+goldWeight+"g");


                String stoneCount = "";
                // Hidden at the start of every bind and shown only when a value exists, so a
                // recycled row does not keep an earlier visible state.
                helper.itv_deputy_stone_count.setVisibility(View.GONE);
                if (item.getViceStoneCount() != null){
                    stoneCount = ConvertUtil.subZeroAndDot(item.getViceStoneCount().toString());
                    helper.itv_deputy_stone_count.setVisibility(View.VISIBLE);
                }
                helper.itv_deputy_stone_count.setText("辅石总粒: "+stoneCount+"粒");

                String viceStoneWeight = "";
                helper.itv_deputy_stone_weight.setVisibility(View.GONE);
                if (item.getViceStoneWeight() != null){
                    viceStoneWeight = ConvertUtil.subZeroAndDot(item.getViceStoneWeight().toString());
                    helper.itv_deputy_stone_weight.setVisibility(View.VISIBLE);
                }
                helper.itv_deputy_stone_weight.setText("辅石总重: "+viceStoneWeight+"ct");



                double totalValue = 0;
                if (item.getTotalValueNew() != null){
                    totalValue = ConvertUtil.convertToDouble(item.getTotalValueNew(),0);
                }
                helper.itv_ring_price.setText("¥ "+decimalFormat.format(totalValue));

                // Example toggles: with [A] selected, tapping A keeps [A] and shows a toast,
                // tapping B gives [A,B], and tapping A then gives [B]. notifyDataSetChanged
                // redraws every row afterwards.
                helper.irl_lay_ring_more_stock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getRingStates() != null && item.getRingStates().equals("1")){
                            return;
                        }
                        if (item != null && item.getBarCode() != null){
                            if (isSelected(selectedBarCodes,item.getBarCode())){
                                if (selectedBarCodes.size()>1){
                                    // remove(Object) deletes the first equal string, so each
                                    // barcode is added at most once through this handler.
                                    selectedBarCodes.remove(item.getBarCode());
                                }else {
                                    SimplexToast.show(RingDetailsActivity.this,"至少选择一款");
                                }
                            }else {
                                selectedBarCodes.add(item.getBarCode());
                            }
                        }
                        notifyDataSetChanged();
                    }
                });


                
            }
        }

        /**
         * Looks up each row view once when the holder is built, so convert only sets text and
         * styles.
         */
        public class ViewHolder extends BaseViewHolder {
            private RelativeLayout irl_lay_ring_more_stock;
            private TextView itv_style_name;
            private TextView itv_bar_code;
            private TextView itv_insert;
            private TextView itv_finger_size;
            private TextView itv_total_weigh;
            private TextView itv_gold_weight;
            private TextView itv_deputy_stone_count;
            private TextView itv_deputy_stone_weight;
            private TextView itv_ring_price;


            public ViewHolder(View itemView) {
                super(itemView);

                irl_lay_ring_more_stock = itemView.findViewById(R.id.irl_lay_ring_more_stock);
                itv_style_name = itemView.findViewById(R.id.itv_style_name);
                itv_bar_code = itemView.findViewById(R.id.itv_bar_code);
                itv_insert = itemView.findViewById(R.id.itv_insert);
                itv_finger_size = itemView.findViewById(R.id.itv_finger_size);
                itv_total_weigh = itemView.findViewById(R.id.itv_total_weigh);
                itv_gold_weight = itemView.findViewById(R.id.itv_gold_weight);
                itv_deputy_stone_count = itemView.findViewById(R.id.itv_deputy_stone_count);
                itv_deputy_stone_weight = itemView.findViewById(R.id.itv_deputy_stone_weight);
                itv_ring_price = itemView.findViewById(R.id.itv_ring_price);

            }
           
        }
    }

    /**
     * Chip list over a String array that toggles each value in select_test2. Matching is by
     * equals, so duplicate strings in data share one selection state.
     */
    private class RecyclerviewAdapter1 extends RecyclerView.Adapter<RecyclerviewAdapter1.ViewHolder> {
    private Context context;
    private String[] data;
    public RecyclerviewAdapter1(Context context, String[] data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lay_item_insert_text, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_insert_10.setText(data[position]);
        if (isSelected(select_test2,data[position])){
            holder.tv_insert_10.setBackgroundResource(R.drawable.shape_select_deeppink);
        }else {
            holder.tv_insert_10.setBackgroundResource(R.drawable.shape_select_white);
        }
        holder.tv_insert_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final, so each chip's listener toggles the value it was
                // bound with.
                if (isSelected(select_test2,data[position])){
                    select_test2.remove(data[position]);
                }else {
                    select_test2.add(data[position]);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_insert_10;
            public ViewHolder(View itemView) {
                super(itemView);
                tv_insert_10 = itemView.findViewById(R.id.tv_insert_10);
            }
        }
    }

    /**
     * Same as RecyclerviewAdapter1, but uses the finger-inch item layout and select_test3.
     */
    private class RecyclerviewAdapter2 extends RecyclerView.Adapter<RecyclerviewAdapter2.ViewHolder> {
        private Context context;
        private String[] data;
        public RecyclerviewAdapter2(Context context, String[] data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.lay_item_finger_inch, parent, false);

            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.tv_finger_inch_7.setText(data[position]);
            if (isSelected(select_test3,data[position])){
                holder.tv_finger_inch_7.setBackgroundResource(R.drawable.shape_select_deeppink);
            }else {
                holder.tv_finger_inch_7.setBackgroundResource(R.drawable.shape_select_white);
            }
            holder.tv_finger_inch_7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelected(select_test3,data[position])){
                        select_test3.remove(data[position]);
                    }else {
                        select_test3.add(data[position]);
                    }
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return data.length;
        }
        
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_finger_inch_7;
            public ViewHolder(View itemView) {
                super(itemView);
                tv_finger_inch_7 = itemView.findViewById(R.id.tv_finger_inch_7);
            }
        }
    }

    /**
     * Queries every stock item of one style. Example: ringStyle "R100" sends
     * Conditions[0].Name=RingStyle, Conditions[0].Value[0]=R100 and Conditions[0].Op=eq. An empty
     * or null ringStyle sends no condition fields.
     */
    private void getRingList(String ringStyle) {
        Map<String, String> params = new HashMap();
        List<BaseQueryBean.ConditionsBean> conditions = new ArrayList<BaseQueryBean.ConditionsBean>();

        List<String> StyleNoList = new ArrayList<>();
        StyleNoList.add(ringStyle);

        BaseQueryBean.ConditionsBean conditionsBean = new BaseQueryBean.ConditionsBean();
        conditionsBean.setName("RingStyle");
        conditionsBean.setValue(StyleNoList);
        conditionsBean.setOp("eq");
        conditions.add(conditionsBean);

        // Flatten the query conditions into indexed form fields; only conditions with a non-empty value take an index
        int index = 0;
        for (int i = 0; i < conditions.size(); i++) {
            if (conditions.get(i).getValue() != null) {
                boolean isvalue = false;
                for (int j = 0; j < conditions.get(i).getValue().size(); j++) {
                    if (conditions.get(i).getValue().get(j) != null && conditions.get(i).getValue().get(j).length() > 0) {
                        params.put("Conditions[" + index + "].Name", conditions.get(i).getName());
                        // The value index j keeps its original list position, so skipped empty
                        // values leave gaps, for example ["", "X"] sends only Value[1].
                        params.put("Conditions[" + index + "].Value[" + j + "]", conditions.get(i).getValue().get(j));
                        params.put("Conditions[" + index + "].Op", conditions.get(i).getOp());
                        isvalue = true;
                    }
                }
                if (isvalue){
                    index++;
                }
            }
        }

        // Unlike the other two requests, this one checks the login first and omits the token when
        // no user is logged in.
        if (AccountHelperZB.userInfo != null) params.put("Token", AccountHelperZB.userInfo.getToken());
        params.put("_Terminal", "3");
        params.put("appVersion",   ""+APKVersionCodeUtils.getVersionCode(RingDetailsActivity.this) );


        String url = "https://shop.example/RingBusiness/RingOpenOrder/GetListByVQ/";

        Log.d("aaa", "url---------"+url);
        Log.d("aaa", "params-----" +" "+ params.keySet());
        HttpApi.postOkhttp(url, params,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    if (response.code() == 200){
                        String res = response.body().string();
                        Log.d("aaa", "result---------"+res);
                        Type type = new TypeToken<RingListBean>() {}.getType();
                        RingListBean bean = JsonUtil.createGson().fromJson(res, type);
                        // Code 201 starts the auto login. Otherwise a non-null data list replaces
                        // ringList and triggers case 3. A null list keeps the previous one.
                        if (bean != null && bean.getCode() == 201){
                            LoginUtils.autoLogin(RingDetailsActivity.this,dataH);
                        }else if (bean != null && bean.getData() != null){
                            ringList = bean.getData();
                            dataH.sendEmptyMessage(3);
                        }
                    }
                }
                response.close();
            }
        });


    }

    /**
     * Rebuilds the chosen items in selectedBarCodes order and sums their prices. Example: selected
     * [B,A] with A at 1000 and B at 500 gives rows [B,A] and "¥ 1500.00". It only runs from the
     * popup, which opens from mAdapter rows, so mAdapter, ringList and selectRingList already
     * exist.
     */
    private void setSelectList() {
        selectRingList.clear();
        double totalPrice = 0;
        for (int i = 0; i < selectedBarCodes.size(); i++) {
            for (int j = 0; j < ringList.size(); j++) {
                if (ringList.get(j) != null && ringList.get(j).getBarCode() != null){
                    // Each barcode is checked against every item, so a barcode matching several
                    // items adds each one and each price.
                    if (selectedBarCodes.get(i).equals(ringList.get(j).getBarCode())){
                        selectRingList.add(ringList.get(j));
                        totalPrice = totalPrice + (ringList.get(j).getTotalValueNew() != null ? ConvertUtil.convertToDouble(ringList.get(j).getTotalValueNew(),0) : 0);
                    }
                }
            }
        }
        // Gives the adapter the list it already holds, refilled in place.
        mAdapter.setNewData(selectRingList);
        tv_ring_price.setText("¥ "+decimalFormat.format(totalPrice));
    }


    /**
     * Rows of the main chosen-items list. They show the same details as the popup rows but without
     * selection styling, and tapping any row opens the stock popup.
     */
    private class PullToRefreshAdapter2 extends BaseQuickAdapter<RingListBean.DataBean, PullToRefreshAdapter2.ViewHolder> {
        public PullToRefreshAdapter2(List<RingListBean.DataBean> dataBeanList) {
            super(R.layout.lay_item_list_ring_more, dataBeanList);
        }
        @Override
        protected void convert(PullToRefreshAdapter2.ViewHolder helper, RingListBean.DataBean item) {
            if (item != null){
                String styleNo = "";
                if (item != null && item.getRingStyle() != null){
                    styleNo = item.getRingStyle();
                }
                helper.tv_style_name.setText("空托(" + styleNo +")");
                String bar = "";
                if (item.getBarCode() != null){
                    bar = item.getBarCode();
                }
                helper.tv_bar_code.setText("条码:"+bar);
                String insertNo = "";
                if (item.getMainInlaied() != null ){
                    insertNo = ConvertUtil.subZeroAndDot(item.getMainInlaied());
                }
                helper.tv_insert.setText("镶口:"+insertNo+"分");
                String fingerSize = "";
                if (item.getInch() != null){
                    fingerSize = ConvertUtil.subZeroAndDot(item.getInch());
                }
                helper.tv_finger_size.setText("手寸: "+fingerSize+"#");
                String totalWeigh = "";
                if (item.getTotalWeight() != null){
                    totalWeigh = ConvertUtil.subZeroAndDot(item.getTotalWeight()) ;
                }
                helper.tv_total_weigh.setText("总重量: "+totalWeigh+"g");
                String goldWeight = "";
                if (item.getNetGoldWeight() != null){
                    goldWeight = ConvertUtil.subZeroAndDot(item.getNetGoldWeight());
                }
                helper.tv_gold_weight.setText("净金重: "+goldWeight+"g");
                String stoneCount = "";
                // Hidden first and shown only when a value exists, so recycled rows reset
                // correctly.
                helper.tv_deputy_stone_count.setVisibility(View.GONE);
                if (item.getViceStoneCount() != null){
                    stoneCount = ConvertUtil.subZeroAndDot(item.getViceStoneCount().toString());
                    helper.tv_deputy_stone_count.setVisibility(View.VISIBLE);
                }
                helper.tv_deputy_stone_count.setText("辅石总粒: "+stoneCount+"粒");
                String viceStoneWeight = "";
                helper.tv_deputy_stone_weight.setVisibility(View.GONE);
                if (item.getViceStoneWeight() != null){
                    viceStoneWeight = ConvertUtil.subZeroAndDot(item.getViceStoneWeight().toString());
                    helper.tv_deputy_stone_weight.setVisibility(View.VISIBLE);
                }
                helper.tv_deputy_stone_weight.setText("辅石总重: "+viceStoneWeight+"ct");
                double totalValue = 0;
                if (item.getTotalValueNew() != null){
                    totalValue = ConvertUtil.convertToDouble(item.getTotalValueNew(),0);
                }
                helper.tv_ring_price.setText("¥ "+decimalFormat.format(totalValue));
                helper.rl_ring_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPop();
                    }
                });
            }
        }

        class ViewHolder extends BaseViewHolder {
            private RelativeLayout rl_ring_info;
            private TextView tv_style_name;
            private TextView tv_bar_code;
            private TextView tv_insert;
            private TextView tv_finger_size;
            private TextView tv_total_weigh;
            private TextView tv_gold_weight;
            private TextView tv_deputy_stone_count;
            private TextView tv_deputy_stone_weight;
            private TextView tv_ring_price;


            public ViewHolder(View itemView) {
                super(itemView);
                rl_ring_info = itemView.findViewById(R.id.rl_ring_info);
                tv_style_name = itemView.findViewById(R.id.tv_style_name);
                tv_bar_code = itemView.findViewById(R.id.tv_bar_code);
                tv_insert = itemView.findViewById(R.id.tv_insert);
                tv_finger_size = itemView.findViewById(R.id.tv_finger_size);
                tv_total_weigh = itemView.findViewById(R.id.tv_total_weigh);
                tv_gold_weight = itemView.findViewById(R.id.tv_gold_weight);
                tv_deputy_stone_count = itemView.findViewById(R.id.tv_deputy_stone_count);
                tv_deputy_stone_weight = itemView.findViewById(R.id.tv_deputy_stone_weight);
                tv_ring_price = itemView.findViewById(R.id.tv_ring_price);
            }

        }
    }

    /**
     * Asks for the cart count and posts the reply as message 10. It reads the token without a
     * check, and case 11 checks it first.
     */
    private void getCartNum() {
        showWaitDialog();
        Map<String, String> params = new HashMap();
        params.put("_Terminal", "3");
        params.put("Token", AccountHelperZB.userInfo.getToken());
        params.put("appVersion",   ""+APKVersionCodeUtils.getVersionCode(RingDetailsActivity.this) );

        String url = "https://shop.example/DiamondBusiness/Diamond/GetCartInfoCount/";

        Log.d("aaa", "url---------"+url);
        Log.d("aaa", "params-----" +" "+ params.keySet());
        HttpApi.postOkhttp(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString())) {
                    if (response.code() == 200){
                        String res = response.body().string();
                        Log.d("aaa", "res---------"+res);

                        Type type = new TypeToken<ResCodeBeanZB>() {
                        }.getType();
                        ResCodeBeanZB bean = JsonUtil.createGson().fromJson(res, type);
                        // Code 201 starts the auto login. Any other parsed reply goes to case 10,
                        // which hides the badge for non-zero codes.
                        if (bean != null && bean.getCode() == 201){
                            LoginUtils.autoLogin(RingDetailsActivity.this,dataH);
                        }else if (bean != null){
                            Message msg = new Message();
                            msg.obj = bean;
                            msg.what = 10;
                            dataH.sendMessage(msg);
                        }
                    }
                }
                response.close();
            }
        });
    }
}
