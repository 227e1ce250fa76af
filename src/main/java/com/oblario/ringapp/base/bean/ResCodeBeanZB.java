package com.oblario.ringapp.base.bean;

/**
 * The plain ZB reply: code 0 is success, 201 an expired token; count is kept as text.
 */
public class ResCodeBeanZB {

    private int code;
    private String msg;
    private String count;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCount() {
        return count;
    }
}
