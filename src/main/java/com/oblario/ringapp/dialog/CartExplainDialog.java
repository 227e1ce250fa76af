package com.oblario.ringapp.dialog;

import android.content.Context;
import android.view.View;

/**
 * Explains the cart: paying in advance, deleting and ordering. One button closes it.
 */
public class CartExplainDialog extends CartTipsDialog {

    public CartExplainDialog(Context context) {
        super(context);
        setTitle("购物车说明");
        setMessage("1. 勾选商品后可勾选\"预付款\"，预付款商品按优惠后的退点和价格计算。\n"
                + "2. 点击\"编辑\"后勾选商品，点击\"删除\"将其移出购物车。\n"
                + "3. 确认下单后商品转为订单，可在\"钻石订单\"中查看到期情况。");
        setPositive("我知道了");
        tv_negtive.setVisibility(View.GONE);
    }
}
