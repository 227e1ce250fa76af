package com.oblario.ringapp.base.bean;

/**
 * The reply to putting goods into the cart: code 0 is success, 201 an expired token.
 */
public class AddCartBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
