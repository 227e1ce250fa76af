package com.oblario.ringapp.base.bean;

/**
 * The ZB add-to-cart reply: code 0 is success, 201 an expired token; msg is shown.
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
