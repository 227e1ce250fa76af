package com.oblario.ringapp.activity;

import android.content.Context;
import android.content.Intent;

import com.oblario.ringapp.base.bean.AddressBean;

/**
 * The member's saved addresses, opened from the profile: the same list as the checkout's picker,
 * where a tap on a row opens it for editing.
 */
public class AddressActivity extends SelectAddressActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, AddressActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("收货地址");
    }

    @Override
    protected void onAddressClick(AddressBean.DataBean item) {
        AddressEditActivity.show(this, item);
    }
}
