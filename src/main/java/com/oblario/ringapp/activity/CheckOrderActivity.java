/*
 * Builds and submits an order from the cart entries handed to this screen. The static show method
 * stores the cart list. initWidget renders it through PullToRefreshAdapter, totals diamond and
 * ring prices, wires the three delivery-mode checkboxes and starts three POST requests: unit
 * config, member addresses and inlay fee info. Network callbacks either store results in fields
 * and post a `what` code to the dataH handler, which updates views, or hand dataH to
 * LoginUtils.autoLogin when the server answers with code 201. On submit, the selected address, the
 * order phone, the remark, the takeType and the "|"-joined cart guids go to createOrder, whose
 * result dataH shows as a dialog or a toast.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.AddressBean;
import com.oblario.ringapp.base.bean.MosaicInfoBean;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.base.bean.TestShoppingCartBeanZB;
import com.oblario.ringapp.base.bean.UnitConfigBean;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CheckOrderActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_order)
    TextView tv_add_order;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_consignee)
    TextView tv_consignee;
    @BindView(R.id.tv_order_address)
    TextView tv_order_address;
    @BindView(R.id.rl_order_address)
    RelativeLayout rl_order_address;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_ring_total_price)
    TextView tv_ring_total_price;
    @BindView(R.id.tv_ring_total_count)
    TextView tv_ring_total_count;
    @BindView(R.id.tv_diamonds_total_price)
    TextView tv_diamonds_total_price;
    @BindView(R.id.tv_diamonds_total_count)
    TextView tv_diamonds_total_count;
    @BindView(R.id.cb_self_mention)
    CheckBox cb_self_mention;
    @BindView(R.id.rl_uint_address)
    RelativeLayout rl_uint_address;
    @BindView(R.id.tv_uint_name)
    TextView tv_uint_name;
    @BindView(R.id.tv_uint_phone)
    TextView tv_uint_phone;
    @BindView(R.id.tv_uint_address)
    TextView tv_uint_address;
    @BindView(R.id.cb_express)
    CheckBox cb_express;
    @BindView(R.id.ll_order_address)
    LinearLayout ll_order_address;
    @BindView(R.id.cb_provide_home_delivery)
    CheckBox cb_provide_home_delivery;
    /**
     * Company details from the unit config request. They are written on the callback thread and
     * read by dataH case 4 to fill the self-pickup block.
     */
    private UnitConfigBean.DataBean ucdata;
    @BindView(R.id.et_place_order_phone)
    EditText et_place_order_phone;
    @BindView(R.id.cb_need_inlay)
    CheckBox cb_need_inlay;
    @BindView(R.id.cb_only_product)
    CheckBox cb_only_product;
    @BindView(R.id.tv_inlay_fee_standard)
    TextView tv_inlay_fee_standard;
    //pop
    private PopupWindow pop;
    private LayoutInflater inflater;
    /**
     * Inlay fee info from getMosaicInfo. No message is posted when it arrives, so showPop reads
     * whatever has been stored by the time the popup opens; if nothing has arrived yet, the popup
     * keeps its layout's own texts.
     */
    private MosaicInfoBean mib;

    /**
     * The "0.00" pattern always prints two decimals, so 1200.5 is shown as "1200.50" and 0 as
     * "0.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Static, so the list passed to show survives until this activity reads it. initWidget,
     * initAdapter and the submit branch of onClick all read this same list.
     */
    private static List<TestShoppingCartBeanZB> carlist;
    private PullToRefreshAdapter mAdapter;
    private List<AddressBean.DataBean> addressList;
    /**
     * Being public and static, this address outlives any one instance of the screen and can be set
     * from outside it. onResume calls showAddress so that any value set while the screen was
     * paused appears on return.
     */
    public static AddressBean.DataBean  oAddress;//当前选中的地址
    /**
     * Sent as the TakeType parameter. Each checkbox listener changes it only when its box becomes
     * checked; unchecking a box leaves the last chosen value in place.
     */
    private String takeType="1";//提货方式 1:自提 2:快递 3：送货上门

    /**
     * Starts the activity, then stores the cart list in the static field that initWidget reads.
     */
    public static void show(Context context, List<TestShoppingCartBeanZB> clist) {
        context.startActivity(new Intent(context, CheckOrderActivity.class));
        carlist = clist;
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_check_order;
    }

    /**
     * The order matters: the adapter is built from carlist before the totals loop, and the
     * listeners are attached before the three requests are fired. Each request calls
     * showWaitDialog and hides it in its own callback.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        inflater = getLayoutInflater();
        tv_title.setText("确认订单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        initAdapter();

        // Counts and sums diamonds and rings separately; one cart entry can add to both. For
        // example, entry A has diamond price "1200.5" and ring price "3000", and entry B has only
        // ring price "800". That gives diamonds 1 / 1200.50 and rings 2 / 3800.00.
        int diamond_count=0;//钻石统计
        double diamond_price=0.00;//钻石价格
        int ring_count=0;//戒指统计
        double ring_price=0.00;//戒指价格
        // A null or empty cart leaves every total at zero. An entry counts toward a total only
        // when its info object and its price string are non-null; ConvertUtil.convertToDouble is
        // given 0.00 as the fallback value.
        if(carlist!=null&&carlist.size()!=0){
            for(int i=0;i<carlist.size();i++){
                if(carlist.get(i)!=null&&carlist.get(i).getDiamondInfo()!=null&&carlist.get(i).getDiamondInfo().getSellRmbPrice()!=null){
                    diamond_price += ConvertUtil.convertToDouble(carlist.get(i).getDiamondInfo().getSellRmbPrice(),0.00);
                    diamond_count+=1;
                }
                if(carlist.get(i)!=null&&carlist.get(i).getRingInfo()!=null&&carlist.get(i).getRingInfo().getRealSalePrice()!=null){
                    ring_price += ConvertUtil.convertToDouble(carlist.get(i).getRingInfo().getRealSalePrice(),0.00);
                    ring_count+=1;
                }
            }
        }
        // Prefixing "" turns the formatted number or the int count into a String for setText.
        tv_diamonds_total_price.setText(""+decimalFormat.format(diamond_price));
        tv_diamonds_total_count.setText(""+diamond_count);
        tv_ring_total_price.setText(""+decimalFormat.format(ring_price));
        tv_ring_total_count.setText(""+ring_count);
        // The three listeners make the boxes act like one radio group. Checking a box unchecks the
        // other two, and the resulting callbacks with isChecked false do nothing, so they do not
        // recurse. Self pickup shows the company block and hides the member address block; express
        // and home delivery do the reverse.
        cb_self_mention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rl_uint_address.setVisibility(View.VISIBLE);
                    ll_order_address.setVisibility(View.GONE);
                    cb_express.setChecked(false);
                    cb_provide_home_delivery.setChecked(false);
                    takeType="1";//自提
                }
            }
        });
        cb_express.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rl_uint_address.setVisibility(View.GONE);
                    ll_order_address.setVisibility(View.VISIBLE);
                    cb_self_mention.setChecked(false);
                    cb_provide_home_delivery.setChecked(false);
                    takeType="2";//快递
                }
            }
        });
        cb_provide_home_delivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rl_uint_address.setVisibility(View.GONE);
                    ll_order_address.setVisibility(View.VISIBLE);
                    cb_self_mention.setChecked(false);
                    cb_express.setChecked(false);
                    takeType="3";//送货上门
                }
            }
        });
        // The three requests are independent, and their callbacks may finish in any order.
        // Addresses arrive through case 3 and unit config through case 4; mosaic info is only
        // stored in mib.
        getUnitConfig();
        getAddress();
        getMosaicInfo();
    }

    /**
     * rl_order_address and tv_add_address both open SelectAddressActivity with the current
     * oAddress. Which of the two is visible is decided by dataH case 3.
     */
    @OnClick({R.id.rl_order_address,R.id.tv_add_address,R.id.tv_add_order,R.id.rl_back,R.id.tv_inlay_fee_standard})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_order_address://选择地址
                SelectAddressActivity.show(this,oAddress);
                break;
            case R.id.tv_add_address://去设置地址
                SelectAddressActivity.show(this,oAddress);
                break;
            case R.id.tv_add_order://添加订单

                // Builds the diamond and ring guid strings by appending each guid with a trailing
                // separator. Guids "a" and "b" become "a|b|", and entries that lack an info object
                // or a guid are skipped.
                MyAnimationUtils.executeAnimation(tv_add_order);
                String did = "", rid = "";
                if (carlist != null && carlist.size() > 0) {
                    for (int i = 0; i < carlist.size(); i++) {
                        if (carlist.get(i) != null && carlist.get(i).getDiamondInfo() != null && carlist.get(i).getDiamondInfo().getGuid() != null) {
                            did = did + carlist.get(i).getDiamondInfo().getGuid() + "|";
                        }
                        if (carlist.get(i) != null && carlist.get(i).getRingInfo() != null && carlist.get(i).getRingInfo().getGuid() != null) {
                            rid = rid + carlist.get(i).getRingInfo().getGuid() + "|";
                        }
                    }
                    Log.d("aaa","did----- "+did);
                    Log.d("aaa","rid----- "+rid);
                }
                // Both inputs are trimmed before use, so a phone number with stray spaces can
                // still pass the mobile number check.
                String remark = et_remarks.getText().toString().trim();//备注
                String place_phone = et_place_order_phone.getText().toString().trim();//下单电话
                // An address is required whatever takeType is chosen, self pickup included. The
                // phone check runs only after an address is present.
                if (oAddress != null && oAddress.getGuid() != null) {
                    String addr_guid = oAddress.getGuid();
                    if (!StringUtils.isMobileNO(place_phone)) {
                        SimplexToast.show(this, "请输入正确的手机号");
                        return;
                    }
                    // If no cart entry produced a guid, nothing is sent and no message is shown.
                    if (did.length() > 0 || rid.length() > 0) {
                        createOrder(did, rid, addr_guid, remark,place_phone);
                    }
                } else {
                    SimplexToast.show(this, "请添加下单地址");
                }
                break;
            case R.id.tv_inlay_fee_standard:
                showPop();
                break;
            default:
                break;
        }
    }

    /**
     * Runs after initWidget and again on every return to this screen, so it re-shows oAddress even
     * before the address request has answered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showAddress();
    }

    /**
     * The adapter wraps the static carlist, so it displays exactly the entries passed to show.
     */
    private void initAdapter() {
        mAdapter = new PullToRefreshAdapter(carlist);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//动画
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Binds each cart entry to a row that can hold a diamond panel, a ring panel and a
     * color-diamond panel.
     */
    public class PullToRefreshAdapter extends BaseQuickAdapter<TestShoppingCartBeanZB, PullToRefreshAdapter.ViewHolder> {
        public PullToRefreshAdapter(List<TestShoppingCartBeanZB> list) {
            super(R.layout.lay_item_check_order, list);
        }

        /**
         * All three panels are hidden first because rows are recycled, and a panel left visible
         * from a previous item would otherwise show stale data. Only the diamond and ring panels
         * are ever made visible here; an entry with both infos shows both panels.
         */
        @Override
        protected void convert(final PullToRefreshAdapter.ViewHolder viewHolder, TestShoppingCartBeanZB item) {
            viewHolder.rl_lay_diamonds.setVisibility(View.GONE);
            viewHolder.rl_lay_ring.setVisibility(View.GONE);
            viewHolder.rl_lay_color_diamonds.setVisibility(View.GONE);
            if (item.getDiamondInfo() != null) {
                viewHolder.rl_lay_diamonds.setVisibility(View.VISIBLE);
                TestShoppingCartBeanZB.DiamondInfoBean data = item.getDiamondInfo();
                //形状-----
                String shape = "";
                if(data.getShape() != null){
                    shape = data.getShape();
                }
                //克拉------
                String carat = "";
                if(data.getCarat() != null){
                    carat = data.getCarat();
                }
                //颜色------
                String color = "";
                if(data.getColor() != null){
                    color = data.getColor();
                }
                //净度------
                String clarity = "";
                if(data.getClarity() != null){
                    clarity = data.getClarity();
                }
                //切工------
                String cut = "";
                if(data.getCut() != null){
                    cut = data.getCut();
                }
                //抛光------
                String polish = "";
                if(data.getPolish() != null){
                    polish = data.getPolish();
                }
                //对称------
                String symmetry = "";
                if(data.getSymmetry() != null){
                    symmetry = data.getSymmetry();
                }
                //荧光------
                String fluo = "";
                if(data.getFluo() != null){
                    fluo = data.getFluo();
                }
                //milky------
                String milky = "";
                if(data.getMilky() != null){
                    milky = data.getMilky();
                }
                //colsh------
                String colsh = "";
                if(data.getColsh() != null){
                    colsh = data.getColsh();
                }
                //green------
                String green = "";
                if(data.getGreen() != null){
                    green = data.getGreen();
                }
                // Joins the eleven grading fields with single spaces. A null field becomes an
                // empty string, so missing values leave doubled spaces instead of dropping a slot.
                String d_str = shape+" "+carat+" "+color+" "+clarity+" "+cut+" "+polish+" "+symmetry+" "+
                        fluo+" "+milky+" "+colsh+" "+green;
                viewHolder.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green.setText(d_str);
                //尺寸------
                String measurement = "";
                if(data.getMeasurement() != null){
                    measurement = data.getMeasurement();
                }
                viewHolder.tv_d_size.setText("尺寸: "+measurement);
                //证书------
                String lab = "";
                if(data.getLab() != null){
                    lab = data.getLab();
                }
                viewHolder.tv_certificate.setText(lab);
                //证书号------
                String reportNo = "";
                if(data.getReportNo() != null){
                    reportNo = data.getReportNo();
                }
                viewHolder.tv_certificate_no.setText(reportNo);
                //国际报价------
                String onlinprice = "";
                if(data.getOnlineprice() != null){
                    onlinprice = data.getOnlineprice();
                }
                viewHolder.tv_d_international_offer.setText("国际报价: $"+onlinprice);
                //退点------
                String sellerDiscount = "";
                if(data.getSellerDiscount() != null){
                    // The discount, inlay size, finger size, weights and stone count all pass
                    // through ConvertUtil.subZeroAndDot before the units or labels are appended.
                    sellerDiscount = ConvertUtil.subZeroAndDot(data.getSellerDiscount());
                }
                viewHolder.tv_retreat_point.setText("退点: "+sellerDiscount);
                //价格------
                double price = 0.00;
                if(data.getSellRmbPrice() != null){
                    price = ConvertUtil.convertToDouble(data.getSellRmbPrice(),0.00);
                }
                viewHolder.tv_d_price.setText("¥"+ decimalFormat.format(price));
            }
            if (item.getRingInfo() != null) {
                viewHolder.rl_lay_ring.setVisibility(View.VISIBLE);
                TestShoppingCartBeanZB.RingInfoBean data = item.getRingInfo();
                //名称----
                String name = "";
                if(data.getName() != null){
                    name = data.getName();
                }
                viewHolder.tv_ring_name.setText(name);
                //条码---------
                String barcode = "";
                if(data.getBarcode() != null){
                    barcode = data.getBarcode();
                }
                viewHolder.tv_bar_code.setText("条码: "+barcode);
                //镶口-------
                String mainInlaied = "";
                if(data.getMainInlaied() != null){
                    mainInlaied = ConvertUtil.subZeroAndDot(data.getMainInlaied());
                }
                viewHolder.tv_ring_insert.setText("镶口: "+mainInlaied+"分");
                //手寸----
                String inch = "";
                if(data.getInch() != null){
                    inch = ConvertUtil.subZeroAndDot(data.getInch());
                }
                viewHolder.tv_ring_finger_size.setText("手寸: "+inch+"#");
                //总件重---
                String totalWeight = "";
                if(data.getTotalWeight() != null){
                    totalWeight = ConvertUtil.subZeroAndDot(data.getTotalWeight());
                }
                viewHolder.tv_ring_total_weight.setText("总件重: "+totalWeight+"g");
                //净金重----
                String netGoldWeight = "";
                if(data.getNetGoldWeight() != null){
                    netGoldWeight = ConvertUtil.subZeroAndDot(data.getNetGoldWeight());
                }
                viewHolder.tv_ring_gold_weight.setText("净金重: "+netGoldWeight+"g");
                //辅石总件数-------
                String viceStoneCount = "";
                if(data.getViceStoneCount() != null){
                    viceStoneCount = ConvertUtil.subZeroAndDot(data.getViceStoneCount());
                }
                viewHolder.tv_ring_auxiliary_stone_number.setText("辅石总粒: "+viceStoneCount+"粒");
                //辅石总重-------
                String viceStoneWeight = "";
                if(data.getViceStoneWeight() != null){
                    viceStoneWeight = ConvertUtil.subZeroAndDot(data.getViceStoneWeight());
                }
                viewHolder.tv_ring_auxiliary_stone_weight.setText("辅石总重: "+viceStoneWeight+"ct");
                //价格------
                double price = 0.00;
                if(data.getRealSalePrice() != null){
                    price = ConvertUtil.convertToDouble(data.getRealSalePrice(),0.00);
                }
                viewHolder.tv_ring_price.setText("¥"+ decimalFormat.format(price));
                // The loading image is used both as the placeholder and as the error image, and
                // centerCrop fills the ring thumbnail.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.pic_loading)
                        .error(R.mipmap.pic_loading);
                // A small image path is preferred and is prefixed with a fixed host. Otherwise the
                // ring image URL's string form is used; when neither is set, an empty string is
                // passed to Glide.
                String imgurl = "";
                if(data.getSmallImg() != null){
                    imgurl = "http://stone.example" + data.getSmallImg();
                }else if(data.getRingImageUrl() != null){
                    imgurl = data.getRingImageUrl().toString();
                }
                Glide.with(mContext)
                        .asBitmap()
                        .load(imgurl)
                        .apply(options)
                        .into(viewHolder.iv_ring_image) ;
            }
        }

        /**
         * Caches every row view once per holder so that convert does not look them up on each
         * bind. The color-diamond fields are looked up even though convert only hides their panel.
         */
        public class ViewHolder extends BaseViewHolder {
            //区分------
            RelativeLayout rl_lay_diamonds;
            TextView tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green;
            TextView tv_d_size;
            TextView tv_certificate;
            TextView tv_certificate_no;
            TextView tv_d_international_offer;
            TextView tv_retreat_point;
            TextView tv_d_price;
            //戒指------
            RelativeLayout rl_lay_ring;
            ImageView iv_ring_image;
            TextView tv_ring_name;
            TextView tv_bar_code;
            TextView tv_ring_insert;
            TextView tv_ring_finger_size;
            TextView tv_ring_total_weight;
            TextView tv_ring_gold_weight;
            TextView tv_ring_auxiliary_stone_number;
            TextView tv_ring_auxiliary_stone_weight;
            TextView tv_ring_price;
            TextView tv_ring_num_add;
            EditText et_ring_number;
            TextView tv_ring_num_reduce;
            //彩钻------
            RelativeLayout rl_lay_color_diamonds;
            TextView tv_c_d_shape_carat_color_strength_splendor_clear_polishing_symmetric_fluorescence;
            TextView tv_c_d_size;
            TextView tv_certificate_c_d;
            TextView tv_certificate_no_c_d;
            TextView tv_c_d_international_offer;
            TextView tv_retreat_point_c_d;
            TextView tv_c_d_price;

            /**
             * Every id must exist in lay_item_check_order; convert dereferences the panel and text
             * views without null checks.
             */
            ViewHolder(View view) {
                super(view);
                rl_lay_diamonds = (RelativeLayout) view.findViewById(R.id.rl_lay_diamonds);
                tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green = (TextView) view.findViewById(R.id.tv_d_shape_carat_color_clear_cut_polishing_symmetric_fluorescence_milk_coffee_green);
                tv_d_size = (TextView) view.findViewById(R.id.tv_d_size);
                tv_certificate = (TextView) view.findViewById(R.id.tv_certificate);
                tv_certificate_no = (TextView) view.findViewById(R.id.tv_certificate_no);
                tv_d_international_offer = (TextView) view.findViewById(R.id.tv_d_international_offer);
                tv_retreat_point = (TextView) view.findViewById(R.id.tv_retreat_point);
                tv_d_price = (TextView) view.findViewById(R.id.tv_d_price);
                rl_lay_ring = (RelativeLayout) view.findViewById(R.id.rl_lay_ring);
                iv_ring_image = (ImageView) view.findViewById(R.id.iv_ring_image);
                tv_ring_name = (TextView) view.findViewById(R.id.tv_ring_name);
                tv_bar_code = (TextView) view.findViewById(R.id.tv_bar_code);
                tv_ring_insert = (TextView) view.findViewById(R.id.tv_ring_insert);
                tv_ring_finger_size = (TextView) view.findViewById(R.id.tv_ring_finger_size);
                tv_ring_total_weight = (TextView) view.findViewById(R.id.tv_ring_total_weight);
                tv_ring_gold_weight = (TextView) view.findViewById(R.id.tv_ring_gold_weight);
                tv_ring_auxiliary_stone_number = (TextView) view.findViewById(R.id.tv_ring_auxiliary_stone_number);
                tv_ring_auxiliary_stone_weight = (TextView) view.findViewById(R.id.tv_ring_auxiliary_stone_weight);
                tv_ring_price = (TextView) view.findViewById(R.id.tv_ring_price);
                tv_ring_num_add = (TextView) view.findViewById(R.id.tv_ring_num_add);
                et_ring_number = (EditText) view.findViewById(R.id.et_ring_number);
                tv_ring_num_reduce = (TextView) view.findViewById(R.id.tv_ring_num_reduce);
                rl_lay_color_diamonds = (RelativeLayout) view.findViewById(R.id.rl_lay_color_diamonds);
                tv_c_d_shape_carat_color_strength_splendor_clear_polishing_symmetric_fluorescence = (TextView) view.findViewById(R.id.tv_c_d_shape_carat_color_strength_splendor_clear_polishing_symmetric_fluorescence);
                tv_c_d_size = (TextView) view.findViewById(R.id.tv_c_d_size);
                tv_certificate_c_d = (TextView) view.findViewById(R.id.tv_certificate_c_d);
                tv_certificate_no_c_d = (TextView) view.findViewById(R.id.tv_certificate_no_c_d);
                tv_c_d_international_offer = (TextView) view.findViewById(R.id.tv_c_d_international_offer);
                tv_retreat_point_c_d = (TextView) view.findViewById(R.id.tv_retreat_point_c_d);
                tv_c_d_price = (TextView) view.findViewById(R.id.tv_c_d_price);
            }
        }
    }

    //处理网络请求结果--------
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created during field initialization on the main thread, so
            // handleMessage runs there. The network callbacks post here instead of touching views
            // themselves. No method in this class sends 8 or 9; dataH is passed to
            // LoginUtils.autoLogin when a response carries code 201.
            switch (msg.what) {
                case 2://网络错误
                    SimplexToast.show(CheckOrderActivity.this, "网络错误");
                    break;
                case 1://下单反馈
                    // msg.obj is set only by createOrder's callback, and only to a non-null
                    // ResCodeBeanZB.
                    ResCodeBeanZB resData = (ResCodeBeanZB) msg.obj;
                    // Code 0 means success. Both dialog buttons finish this screen; the positive
                    // button first opens MyOrderActivityZB with 0. Any other code shows the
                    // server's message, if there is one.
                    if (resData.getCode() == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CheckOrderActivity.this);
                        builder.setTitle("下单成功,是否查看订单?");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                MyOrderActivityZB.show(CheckOrderActivity.this,0);
                                finish();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        builder.show();
                    }else {
                        if(resData.getMsg()!=null){
                            SimplexToast.show(CheckOrderActivity.this,resData.getMsg());
                        }
                    }
                    break;
                case 9://token过期，已重新登录
                    SimplexToast.show(CheckOrderActivity.this,"登录超时,已重新登录");
                    break;
                case 8://token过期，重新登录失败
                    SimplexToast.show(CheckOrderActivity.this,"登录超时");
                    LoginActivityZB.show( CheckOrderActivity.this );
                    break;
                // Sent by getAddress once addressList is set from a non-null data list. An empty
                // list shows the add-address prompt, and setAddress runs only when at least one
                // entry exists.
                case 3:
                    if(addressList!=null&&addressList.size()>0){
                        rl_order_address.setVisibility(View.VISIBLE);
                        tv_add_address.setVisibility(View.GONE);
                        setAddress();
                    }else {
                        rl_order_address.setVisibility(View.GONE);
                        tv_add_address.setVisibility(View.VISIBLE);
                    }
                    break;
                // Each company field is written only when non-null, so missing fields keep
                // whatever text the layout already shows.
                case 4:
                    if(ucdata!=null){
                        if(ucdata.getCompanyName()!=null){
                            tv_uint_name.setText("企业名称: "+ucdata.getCompanyName());
                        }
                        if(ucdata.getPhone()!=null){
                            tv_uint_phone.setText(ucdata.getPhone());
                        }
                        if(ucdata.getContactAddress()!=null){
                            tv_uint_address.setText(ucdata.getContactAddress());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //向服务器发送数据--------
    private void createOrder(String guid, String guid2, String addressGuid, String remark,String phone) {
        // The map's values go to HttpApi.postOkhttp. The guid strings keep their trailing "|"
        // separators, and takeType is read at call time.
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this)); //版本号
        map.put("_Terminal", "3");//终端类型
        map.put("Token", AccountHelperZB.userInfo.getToken());//token
        map.put("DiamondCartGuid", guid);//购物车钻石guid (多个以“|”隔开）
        map.put("RingCartGuid", guid2);//购物车戒指guid（多个以“|”隔开）
        map.put("MemberAddressGuid", addressGuid);//收货地址的Guid
        map.put("MemberTellphone", phone);//下单人手机号
        map.put("Remark", remark);//备注
        map.put("TakeType", takeType);//提货方式 1:自提 2:快递 3：送货上门

        final String url = "https://api.example/DiamondBusiness/Diamond/CreateIntentionOrder/";
        // Both callbacks hide the wait dialog. Failure posts code 2; a parsed response with code
        // 201 triggers re-login instead of posting code 1.
        HttpApi.postOkhttp(url,map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // Only an HTTP 200 response is parsed; the else branch closes the response without
                // reading its body. Reading the body with string() consumes it, so it is read
                // exactly once into res.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<ResCodeBeanZB>() {}.getType();
                    ResCodeBeanZB resData = JsonUtil.createGson().fromJson(res, type);
                    // A null parse result posts nothing, so the wait dialog is gone but no
                    // feedback appears.
                    if(resData != null && resData.getCode() == 201){
                        LoginUtils.autoLogin(CheckOrderActivity.this,dataH);//重新登录
                    }else if (resData != null) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = resData;
                        dataH.sendMessage(msg);
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    //获取地址---------
    private void getAddress() {
        // Fetches the member's saved addresses with the same version, terminal and token
        // parameters as the other requests.
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this)); //版本号
        map.put("_Terminal", "3");//终端类型
        map.put("Token", AccountHelperZB.userInfo.getToken());//token

        final String url = "https://api.example/SystemManager/Member/GetMemberAddress/";
        Log.d("aaa", "url---------" + url);
        HttpApi.postOkhttp(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<AddressBean>() {
                    }.getType();
                    AddressBean resData = JsonUtil.createGson().fromJson(res, type);
                    // Code 201 triggers re-login. Otherwise a non-null data list replaces
                    // addressList before code 3 is posted, so the handler reads the new list.
                    if (resData != null && resData.getCode() == 201) {
                        LoginUtils.autoLogin(CheckOrderActivity.this,dataH);//重新登录
                    } else if (resData != null && resData.getData() != null) {
                        addressList = resData.getData();
                        dataH.sendEmptyMessage(3);
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    // 选出默认地址，没有默认地址时取第一个
    private void setAddress() {
        // The first entry whose isDefault equals "1" becomes oAddress. If none matches and
        // oAddress is still null, the first entry is used, unless it is null. Because oAddress is
        // static, a value kept from an earlier visit survives when no default exists.
        for(int i=0;i<addressList.size();i++){
            if(addressList.get(i)!=null&&addressList.get(i).getIsDefault()!=null){
                if(addressList.get(i).getIsDefault().equals("1")){
                    oAddress=addressList.get(i);
                    break;
                }
            }
        }
        if(oAddress==null){
            if(addressList.get(0)!=null)
            oAddress=addressList.get(0);
        }
        // Refreshes the address block right away instead of waiting for the next onResume.
        showAddress();
    }

    /**
     * Does nothing while oAddress is null. Each field is written only when non-null, so a missing
     * name or phone leaves the previous text in place.
     */
    private void showAddress(){
        if(oAddress!=null){
            if(oAddress.getReceiveName()!=null){
                tv_consignee.setText("收件人 : "+oAddress.getReceiveName());
            }
            if(oAddress.getReceivephone()!=null){
                tv_phone.setText(oAddress.getReceivephone());
            }
            // Province, city and county are joined with no separator, and only the street part is
            // set off by a space. For example, "P", "C", "X" and "No. 5" give "PCX No. 5" after
            // the label.
            String p,c,ct,pc;
            p=c=ct=pc="";
            if(oAddress.getProvinceName()!=null){
                p=oAddress.getProvinceName();
            }
            if(oAddress.getCityName()!=null){
                c=oAddress.getCityName();
            }
            if(oAddress.getCountyName()!=null){
                ct=oAddress.getCountyName();
            }
            if(oAddress.getMemberAddress()!=null){
                pc=oAddress.getMemberAddress();
            }
            // Written on every call, even when all four parts are null; the label is then followed
            // by a single space.
            tv_order_address.setText("收货地址: "+p+c+ct+" "+pc);
        }
    }
    //向服务器发送数据--------
    private void getUnitConfig() {
        // Loads the company details shown for self pickup. Posts code 4 after storing ucdata, or
        // re-logs in on code 201.
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this)); //版本号
        map.put("_Terminal", "3");//终端类型
        map.put("Token", AccountHelperZB.userInfo.getToken());//token

        final String url = "https://api.example/SystemManager/SysConfig/GetUnitConfig/";
        Log.d("aaa", "url---------" + url);
        HttpApi.postOkhttp(url,map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<UnitConfigBean>() {}.getType();
                    UnitConfigBean resData = JsonUtil.createGson().fromJson(res, type);
                    if(resData != null && resData.getCode() == 201){
                        LoginUtils.autoLogin(CheckOrderActivity.this,dataH);//重新登录
                    }else if (resData != null && resData.getData() != null) {
                        // Stored before the message is sent, so case 4 sees the new value.
                        ucdata = resData.getData();
                        dataH.sendEmptyMessage(4);
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    //镶嵌收费标准弹窗-------
    private void showPop() {
        // Each call inflates a fresh popup view and a new PopupWindow, so plan rows added in an
        // earlier call do not pile up.
        pop = null;
        View popView = View.inflate(this, R.layout.lay_insert_charge_standard_dialog, null);
        TextView exit = (TextView) popView.findViewById(R.id.tv_close);
        //根据服务器要求的参数来确定有多少个空间---------
        TextView tv_tips_msg = (TextView) popView.findViewById(R.id.tv_tips_msg);
        TextView tv_service_fee = (TextView) popView.findViewById(R.id.tv_service_fee);
        TextView tv_fee_type_name = (TextView) popView.findViewById(R.id.tv_fee_type_name);
        LinearLayout ll_plan_info = (LinearLayout) popView.findViewById(R.id.ll_plan_info);


        // Full width and content height, with a transparent background. Touching outside the popup
        // dismisses it.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // 设置PopupWindow可获得焦点

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is open. The dismiss
        // listener restores full opacity whether the popup closes via tv_close or via an outside
        // touch.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Shown centered over the decor view. The texts are filled in after showing, from the
        // stored mib.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_close:
                        closePopupWindow();
                        break;
                }
            }
        });
        // Fee description, service fee and fee type are each set only when non-null. When mib is
        // null, the popup keeps its layout text and has no plan rows.
        if(mib!=null){
            if(mib.getChargeDes()!=null){
                tv_tips_msg.setText(mib.getChargeDes());
            }
            if(mib.getServiceFee()!=null){
                tv_service_fee.setText(mib.getServiceFee());
            }
            if(mib.getFeeTypeName()!=null){
                tv_fee_type_name.setText(mib.getFeeTypeName());
            }
            if(mib.getPlanInfo()!=null){
                for(int i=0;i<mib.getPlanInfo().size();i++){
                    // One row per plan entry is inflated and appended to ll_plan_info. A null
                    // entry still adds a row with its layout texts, and null name or price fields
                    // are skipped individually.
                    LinearLayout ll_item = (LinearLayout) inflater.inflate(R.layout.item_lay_plan_info, null);//item
                    TextView item_tv_plan_name = (TextView) ll_item.findViewById(R.id.item_tv_plan_name);
                    TextView item_tv_price = (TextView) ll_item.findViewById(R.id.item_tv_price);

                    if(mib.getPlanInfo().get(i)!=null&&mib.getPlanInfo().get(i).getPlanName()!=null){
                        item_tv_plan_name.setText(mib.getPlanInfo().get(i).getPlanName());
                    }
                    if(mib.getPlanInfo().get(i)!=null&&mib.getPlanInfo().get(i).getPrice()!=null){
                        item_tv_price.setText(mib.getPlanInfo().get(i).getPrice());
                    }
                    ll_plan_info.addView(ll_item);
                }
            }
        }
    }

    /**
     * 关闭PopupWindow
     */
    public void closePopupWindow() {
        // Safe to call repeatedly: it dismisses only a showing popup, which triggers the alpha
        // restore, and then clears the reference.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    //向服务器发送数据--------
    private void getMosaicInfo() {
        // Loads inlay fee info for the popup. Any non-null response other than 201 is stored in
        // mib, whatever its code, and no handler message is posted.
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("appVersion", "" + APKVersionCodeUtils.getVersionCode(this)); //版本号
        map.put("_Terminal", "3");//终端类型
        map.put("Token", AccountHelperZB.userInfo.getToken());//token

        final String url = "https://api.example/RingBusiness/RingOpenOrder/GetMosaicInfo/";
        Log.d("aaa", "url---------" + url);
        HttpApi.postOkhttp(url,map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type type = new TypeToken<MosaicInfoBean>() {}.getType();
                    MosaicInfoBean resData = JsonUtil.createGson().fromJson(res, type);
                    if(resData != null && resData.getCode() == 201){
                        LoginUtils.autoLogin(CheckOrderActivity.this,dataH);//重新登录
                    }else if (resData != null) {
                        // Written on the callback thread and read later by showPop on the main
                        // thread when the inlay fee link is tapped.
                        mib=resData;
                    }
                } else {
                    response.close();
                }
            }
        });
    }
}
