package com.oblario.ringapp.base.bean;

/**
 * The avatar upload reply: code 0 is success, 201 an expired token; data is the new image's path,
 * relative to the host.
 */
public class UpdateHeadImageBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
