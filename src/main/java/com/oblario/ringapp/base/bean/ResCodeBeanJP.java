package com.oblario.ringapp.base.bean;

/**
 * The plain JP reply: status 1 is success.
 */
public class ResCodeBeanJP {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
