/*
 * Lets the user create or edit one delivery address: a contact name, a mobile number, a
 * province/city/county chosen from server data, a detail line and a default flag. The caller puts
 * the address to edit in a static field through show, and initWidget copies it into the form and
 * the six region fields, then requests the region lists. Network callbacks never touch views; they
 * post numbered messages to dataH, which shows toasts, builds the picker data (3) or closes the
 * screen after a save (1). The region fields are written by initWidget and by the picker's confirm
 * callback and read by save, so the last writer decides what is submitted.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.AddressBean;
import com.oblario.ringapp.base.bean.AreasBean;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.oblario.ringapp.view.AddressPickerView;
import com.oblario.ringapp.view.YwpAddressBean;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;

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
 * 编辑收货地址
 */
public class AddressEditActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;//返回
    @BindView(R.id.et_consignee_name)
    EditText et_consignee_name;//收货人
    @BindView(R.id.et_consignee_phone)
    EditText et_consignee_phone;//手机号
    @BindView(R.id.tv_address_area)
    TextView tv_address_area;//省市区
    @BindView(R.id.et_consignee_address_info)
    EditText et_consignee_address_info;//详细地址
    @BindView(R.id.ck_default)
    CheckBox ck_default;//是否默认地址
    @BindView(R.id.tv_save)
    TextView tv_save;//保存

    /**
     * Address handed in by show; null means a new address. Being static, it outlives the activity
     * and is replaced on every show call.
     */
    private static AddressBean.DataBean addressBean;


    /**
     * Picker data built by initAddress from areasBean; stays null until message 3 has been
     * handled.
     */
    private YwpAddressBean ywpAddressBean;

    /**
     * The picker popup currently built by showPop, or null after closePopupWindow has dismissed
     * it.
     */
    private PopupWindow pop;

    /**
     * The six region fields start from the edited address, are overwritten by each picker
     * confirmation, and are sent as they stand by save; for a new address they stay null until a
     * region is picked.
     */
    private String province_Id;//省id
    private String city_Id;//市id
    private String county_Id;//区县id
    private String province_Name;//省名称
    private String city_Name;//市名称
    private String county_Name;//区县名称
    /**
     * Raw region response, written on the network callback and read by initAddress after message
     * 3.
     */
    private AreasBean areasBean;//省市区数据

    /**
     * startActivity does not build the activity synchronously, so the bean assigned after the call
     * is already set when initWidget reads it. Passing null clears any earlier bean and opens the
     * screen in new-address mode.
     */
    public static void show(Context context, AddressBean.DataBean dataBean) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        context.startActivity(intent);
        addressBean = dataBean;
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_address_edit;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Each value is copied only when non-null, so missing values leave the form's layout
        // defaults in place and the region fields at null.
        if (addressBean != null) {
            tv_title.setText("编辑收货地址");
            if (addressBean.getReceiveName() != null) {
                et_consignee_name.setText(addressBean.getReceiveName());
            }
            if (addressBean.getReceivephone() != null) {
                et_consignee_phone.setText(addressBean.getReceivephone());
            }

            if (addressBean.getProvinceId() != null) {
                province_Id = addressBean.getProvinceId();
            }
            if (addressBean.getCityId() != null) {
                city_Id = addressBean.getCityId();
            }
            if (addressBean.getCountyId() != null) {
                county_Id = addressBean.getCountyId();
            }
            if (addressBean.getProvinceName() != null) {
                province_Name = addressBean.getProvinceName();
            }
            if (addressBean.getCityName() != null) {
                city_Name = addressBean.getCityName();
            }
            if (addressBean.getCountyName() != null) {
                county_Name = addressBean.getCountyName();
            }


            String memberAddress = "";
            if (addressBean.getMemberAddress() != null) {
                memberAddress = addressBean.getMemberAddress();
            }
            // The area text joins the three names with spaces, e.g. "A B C"; save only checks that
            // this text is non-empty, not that the ids are set.
            tv_address_area.setText(province_Name + " " + city_Name + " " + county_Name);
            et_consignee_address_info.setText(memberAddress);

            // Only the exact string "1" checks the box; null, "0" or any other value leaves it
            // unchecked.
            if (addressBean.getIsDefault() != null && addressBean.getIsDefault().equals("1")) {
                ck_default.setChecked(true);
            } else {
                ck_default.setChecked(false);
            }
        } else {
            tv_title.setText("新增收货地址");
        }
        // Region data is requested in both modes, because the picker needs it for editing and
        // adding alike.
        getAddressArea();
    }

    /**
     * One listener serves the back button, the area field and the save button through the
     * ButterKnife click binding.
     */
    @OnClick({R.id.tv_save, R.id.tv_address_area, R.id.rl_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.tv_address_area://省市区
                showPop();
                break;
            case R.id.tv_save://保存
                String consignee_name = et_consignee_name.getText().toString().trim();
                String consignee_phone = et_consignee_phone.getText().toString().trim();
                String address_area = tv_address_area.getText().toString().trim();
                String address_info = et_consignee_address_info.getText().toString().trim();
                // The flag is sent as a string, "1" when the box is checked and "0" otherwise, the
                // same encoding initWidget reads back.
                String isDefault = "0";
                if (ck_default.isChecked()) {
                    isDefault = "1";
                }
                // Checks run in this order and stop at the first failure with one toast: name,
                // mobile number format, region text, detail line; save runs only when all four
                // pass.
                if (consignee_name.equals("") || consignee_name.length() == 0) {
                    Toast.makeText(this, "收货人不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.isMobileNO(consignee_phone)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (address_area.equals("") || address_area.length() == 0) {
                    Toast.makeText(this, "省市区不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (address_info.equals("") || address_info.length() == 0) {
                    Toast.makeText(this, "详细地址不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Name, phone and detail are passed trimmed; the region values are not taken from
                // the area text but from the fields.
                save(consignee_name, consignee_phone, isDefault, address_info);


                break;
            default:
                break;
        }
    }


    /**
     * 保存地址
     */
    private void save(String consignee_name, String consignee_phone, String isDefault, String address_info) {
        // The wait dialog is closed by either callback. Region ids and names are read from the
        // fields at this moment.
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        params.put("appVersion", APKVersionCodeUtils.getVersionCode(this)+"");
        params.put("_Terminal", "3");
        params.put("Token", AccountHelperZB.userInfo.getToken());
        params.put("ReceiveName", consignee_name);
        params.put("Receivephone", consignee_phone);
        params.put("IsDefault", isDefault);
        params.put("ProvinceId", province_Id);
        params.put("ProvinceName", province_Name);
        params.put("CityId", city_Id);
        params.put("CityName", city_Name);
        params.put("CountyId", county_Id);
        params.put("CountyName", county_Name);
        params.put("MemberAddress", address_info);
        // Guid is added only when editing an address that has one, so a new address is posted
        // without it.
        if (addressBean != null && addressBean.getGuid() != null) {
            params.put("Guid", addressBean.getGuid());
        }
        Log.d("aaa", "url---------" + "https://api.example/SystemManager/Member/SaveMemberAddress/");
        // The logged map is a copy with Token removed, so the token stays out of the log while the
        // request itself still carries it.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("Token");
        Log.d("aaa", "params---------" + logParams);
        // Results reach dataH as messages: 1 with the parsed response, 2 for a network failure or
        // a non-200 status; code 201 instead hands dataH to LoginUtils.autoLogin.
        HttpApi.postOkhttp("https://api.example/SystemManager/Member/SaveMemberAddress/", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message message = new Message();
                message.what = 2;//网络错误
                dataH.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (TextUtils.isEmpty(response.body().toString())) return;
                if (response.code() == 200) {// 网络请求成功
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type listType = new TypeToken<ResCodeBeanZB>() {}.getType();
                    ResCodeBeanZB resCodeBean = JsonUtil.createGson().fromJson(res, listType);
                    // Code 201 marks an expired login, per the comment; every other parsed code,
                    // errors included, goes to message 1 so its text is shown. A body that parses
                    // to null sends nothing.
                    if (resCodeBean != null && resCodeBean.getCode() == 201) {//登录超时，自动重新登录
                        LoginUtils.autoLogin(AddressEditActivity.this, dataH);
                    } else if (resCodeBean != null) {
                        Message message = new Message();
                        message.obj = resCodeBean;
                        message.what = 1;//成功
                        dataH.sendMessage(message);
                    }
                } else {
                    // A non-200 response is closed without reading its body and reported like a
                    // network failure.
                    response.close();
                    dataH.sendEmptyMessage(2);//网络错误
                }
            }
        });
    }

    /**
     * 获取省市区
     */
    private void getAddressArea() {
        // Same request pattern as save, but the result is kept in areasBean and only signalled by
        // message 3, so that initAddress runs on the handler's thread.
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_Terminal", "3");
        params.put("Token", AccountHelperZB.userInfo.getToken());
        params.put("appVersion", APKVersionCodeUtils.getVersionCode(this)+"");
        Log.d("aaa", "url---------" + "https://api.example/DiamondBusiness/Diamond/GetAddressInfo/");
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("Token");
        Log.d("aaa", "params---------" + logParams);
        HttpApi.postOkhttp("https://api.example/DiamondBusiness/Diamond/GetAddressInfo/", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                dataH.sendEmptyMessage(2);//网络错误
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (TextUtils.isEmpty(response.body().toString())) return;
                if (response.code() == 200) {// 网络请求成功
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type listType = new TypeToken<AreasBean>() {}.getType();
                    AreasBean areas = JsonUtil.createGson().fromJson(res, listType);
                    if (areas != null && areas.getCode() == 201) {//登录超时，自动重新登录
                        LoginUtils.autoLogin(AddressEditActivity.this, dataH);
                    } else if (areas != null) {
                        Message message = new Message();
                        // areasBean is set before the message is sent, so initAddress reads this
                        // response.
                        areasBean = areas;
                        message.what = 3;//成功
                        dataH.sendMessage(message);
                    }
                } else {
                    // Unlike save, a non-200 status here sends no message: the user gets no toast
                    // and the picker data stays unset.
                    response.close();
                }
            }
        });
    }


    /*** 显示省市区 */
    private void showPop() {
        // A fresh popup and picker are built on every tap, so the picker always starts from the
        // current ywpAddressBean; before message 3 arrives that is still null.
        pop = null;
        View popWindow = View.inflate(this, R.layout.pop_address_picker, null);
        AddressPickerView apvAddress = (AddressPickerView) popWindow.findViewById(R.id.apvAddress);
        //设置地址选择器 以及默认显示
        apvAddress.initData(ywpAddressBean);
        //选中某事件
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            // Confirming writes all six region fields together and refreshes the area text, so the
            // next save sends matching ids and names.
            @Override
            public void onSureClick(String province, String city, String area, String provinceId, String cityId, String areaId) {
                province_Name = province;
                city_Name = city;
                county_Name = area;
                province_Id = provinceId;
                city_Id = cityId;
                county_Id = areaId;
                tv_address_area.setText(province_Name + " " + city_Name + " " + county_Name);
                closePopupWindow();
            }
        });

        // The transparent background drawable together with outside-touchable lets a tap outside
        // the popup dismiss it; focusable lets it receive key events such as back.
        pop = new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // The window is dimmed to half opacity while the popup is up; the dismiss listener
        // restores full opacity however it closes, by confirm, outside tap or back.
        backgroundAlpha(0.5f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Anchored at the bottom of the decor view with full width, so it appears as a bottom
        // sheet.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


    }

    /**
     * 背景透明度改变
     *
     * @param factor 0.0f~1.0f
     */
    public void backgroundAlpha(float factor) {
        // Changes the alpha of this activity's whole window: 0.5f dims it, 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = factor;
        getWindow().setAttributes(lp);
    }

    /***
     * 关闭弹出框
     */
    public void closePopupWindow() {
        // Does nothing when the popup is already gone; otherwise dismisses it, which also triggers
        // the alpha restore, and drops the reference.
        if (pop != null && pop.isShowing()) {

            pop.dismiss();

            pop = null;

        }
    }


    /**
     * Created with the activity, so it runs on the main thread and is the only place where network
     * results touch views. This class's own code posts only 1, 2 and 3; dataH is also handed to
     * LoginUtils.autoLogin.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://保存地址
                    ResCodeBeanZB resCodeBean = (ResCodeBeanZB) msg.obj;
                    SimplexToast.show(AddressEditActivity.this, resCodeBean.getMsg());
                    // Only code 0 closes the screen; any other code leaves the form filled in
                    // after its message is shown, so the user can try again.
                    if (resCodeBean.getCode() == 0) {
                        AddressEditActivity.this.finish();
                    }
                    break;
                case 2://网络错误
                    SimplexToast.show(AddressEditActivity.this, "网络错误");
                    break;
                case 8://登录超时
                    SimplexToast.show(AddressEditActivity.this, "登录超时");
                    // Besides the toast, the login screen is opened on top of this one.
                    LoginActivityZB.show(AddressEditActivity.this);
                    break;
                case 9://已自动重新登录
                    SimplexToast.show(AddressEditActivity.this, "登录超时,已重新登录");
                    break;
                // Message 3 carries no object; the data is read from areasBean.
                case 3://省市区数据已加载
                    initAddress();
                    break;
            }
        }
    };



    /**
     * Turns the three flat server lists into the picker's bean, one AddressItemBean per entry in
     * list order. A null or empty list leaves that level unset on the bean; when areasBean is null
     * the bean is left empty rather than null.
     */
    private void initAddress() {
        ywpAddressBean = new YwpAddressBean();
        if (areasBean != null) {
            if (areasBean.getProvinceInfo() != null && areasBean.getProvinceInfo().size() > 0) {
                List<YwpAddressBean.AddressItemBean> provinceItemBeanList = new ArrayList<>();
                for (int i = 0; i < areasBean.getProvinceInfo().size(); i++) {
                    YwpAddressBean.AddressItemBean provinceItemBean = new YwpAddressBean.AddressItemBean();
                    // Each of the seven values is copied only when both the entry and the value
                    // are non-null; a null entry still yields an item with default values, so the
                    // list keeps the server's size.
                    if (areasBean.getProvinceInfo().get(i) != null && areasBean.getProvinceInfo().get(i).getId() != null) {
                        provinceItemBean.setId(areasBean.getProvinceInfo().get(i).getId());
                    }
                    if (areasBean.getProvinceInfo().get(i) != null && areasBean.getProvinceInfo().get(i).getParentId() != null) {
                        provinceItemBean.setParentId(areasBean.getProvinceInfo().get(i).getParentId());
                    }
                    if (areasBean.getProvinceInfo().get(i) != null && areasBean.getProvinceInfo().get(i).getName() != null) {
                        provinceItemBean.setName(areasBean.getProvinceInfo().get(i).getName());
                    }
                    if (areasBean.getProvinceInfo().get(i) != null && areasBean.getProvinceInfo().get(i).getFullName() != null) {
                        provinceItemBean.setFullName(areasBean.getProvinceInfo().get(i).getFullName());
                    }
                    if (areasBean.getProvinceInfo().get(i) != null && areasBean.getProvinceInfo().get(i).getProvinceId() != null) {
                        provinceItemBean.setProvinceId(areasBean.getProvinceInfo().get(i).getProvinceId());
                    }
                    if (areasBean.getProvinceInfo().get(i) != null && areasBean.getProvinceInfo().get(i).getCityId() != null) {
                        provinceItemBean.setCityId(areasBean.getProvinceInfo().get(i).getCityId());
                    }
                    if (areasBean.getProvinceInfo().get(i) != null && areasBean.getProvinceInfo().get(i).getCountyId() != null) {
                        provinceItemBean.setCountyId(areasBean.getProvinceInfo().get(i).getCountyId());
                    }
                    provinceItemBeanList.add(provinceItemBean);
                }
                ywpAddressBean.setProvince(provinceItemBeanList);
            }

            // Cities are converted exactly like provinces, with the same value-by-value null
            // checks.
            if (areasBean.getCityInfo() != null && areasBean.getCityInfo().size() > 0) {
                List<YwpAddressBean.AddressItemBean> cityItemBeanList = new ArrayList<>();
                for (int i = 0; i < areasBean.getCityInfo().size(); i++) {
                    YwpAddressBean.AddressItemBean cityItemBean = new YwpAddressBean.AddressItemBean();
                    if (areasBean.getCityInfo().get(i) != null && areasBean.getCityInfo().get(i).getId() != null) {
                        cityItemBean.setId(areasBean.getCityInfo().get(i).getId());
                    }
                    if (areasBean.getCityInfo().get(i) != null && areasBean.getCityInfo().get(i).getParentId() != null) {
                        cityItemBean.setParentId(areasBean.getCityInfo().get(i).getParentId());
                    }
                    if (areasBean.getCityInfo().get(i) != null && areasBean.getCityInfo().get(i).getName() != null) {
                        cityItemBean.setName(areasBean.getCityInfo().get(i).getName());
                    }
                    if (areasBean.getCityInfo().get(i) != null && areasBean.getCityInfo().get(i).getFullName() != null) {
                        cityItemBean.setFullName(areasBean.getCityInfo().get(i).getFullName());
                    }
                    if (areasBean.getCityInfo().get(i) != null && areasBean.getCityInfo().get(i).getProvinceId() != null) {
                        cityItemBean.setProvinceId(areasBean.getCityInfo().get(i).getProvinceId());
                    }
                    if (areasBean.getCityInfo().get(i) != null && areasBean.getCityInfo().get(i).getCityId() != null) {
                        cityItemBean.setCityId(areasBean.getCityInfo().get(i).getCityId());
                    }
                    if (areasBean.getCityInfo().get(i) != null && areasBean.getCityInfo().get(i).getCountyId() != null) {
                        cityItemBean.setCountyId(areasBean.getCityInfo().get(i).getCountyId());
                    }
                    cityItemBeanList.add(cityItemBean);
                }
                ywpAddressBean.setCity(cityItemBeanList);
            }

            // Counties are converted the same way and stored as the bean's district list.
            if (areasBean.getCountyInfo() != null && areasBean.getCountyInfo().size() > 0) {

                List<YwpAddressBean.AddressItemBean> countyItemBeanList = new ArrayList<>();
                for (int i = 0; i < areasBean.getCountyInfo().size(); i++) {
                    YwpAddressBean.AddressItemBean countyItemBean = new YwpAddressBean.AddressItemBean();
                    if (areasBean.getCountyInfo().get(i) != null && areasBean.getCountyInfo().get(i).getId() != null) {
                        countyItemBean.setId(areasBean.getCountyInfo().get(i).getId());
                    }
                    if (areasBean.getCountyInfo().get(i) != null && areasBean.getCountyInfo().get(i).getParentId() != null) {
                        countyItemBean.setParentId(areasBean.getCountyInfo().get(i).getParentId());
                    }
                    if (areasBean.getCountyInfo().get(i) != null && areasBean.getCountyInfo().get(i).getName() != null) {
                        countyItemBean.setName(areasBean.getCountyInfo().get(i).getName());
                    }
                    if (areasBean.getCountyInfo().get(i) != null && areasBean.getCountyInfo().get(i).getFullName() != null) {
                        countyItemBean.setFullName(areasBean.getCountyInfo().get(i).getFullName());
                    }
                    if (areasBean.getCountyInfo().get(i) != null && areasBean.getCountyInfo().get(i).getProvinceId() != null) {
                        countyItemBean.setProvinceId(areasBean.getCountyInfo().get(i).getProvinceId());
                    }
                    if (areasBean.getCountyInfo().get(i) != null && areasBean.getCountyInfo().get(i).getCityId() != null) {
                        countyItemBean.setCityId(areasBean.getCountyInfo().get(i).getCityId());
                    }
                    if (areasBean.getCountyInfo().get(i) != null && areasBean.getCountyInfo().get(i).getCountyId() != null) {
                        countyItemBean.setCountyId(areasBean.getCountyInfo().get(i).getCountyId());
                    }
                    countyItemBeanList.add(countyItemBean);
                }
                ywpAddressBean.setDistrict(countyItemBeanList);

            }


        }


    }





}
