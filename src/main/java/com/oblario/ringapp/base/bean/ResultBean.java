/*
 * Wraps a request result of any type T with a status code and a message, and decides success by
 * comparing the code with RESULT_SUCCESS. The fields are public, so assigning data or msg directly
 * has the same effect as setResult or setMessage.
 */
package com.oblario.ringapp.base.bean;

/**
 * 网络请求返回结果JavaBean
 */
public class ResultBean<T> {
    public static final int RESULT_SUCCESS = 0;

    /*
     * 返回的数据
     */
    public T data;

    /*
     * 返回的状态码
     */
    public int code;

    /*
     * 消息
     */
    public String msg;

    /**
     * 获取请求结果封装
     *
     * @return 请求结果封装
     */
    public T getResult() {
        return data;
    }

    /**
     * 设置请求结果封装
     *
     * @param result 请求结果封装
     */
    public void setResult(T result) {
        this.data = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /*
    获取消息
     */
    public String getMessage() {
        return msg;
    }

    /**
     * 设置说明
     *
     * @param message 说明
     */
    public void setMessage(String message) {
        this.msg = message;
    }

    /**
     * 接口返回结果是否OK
     *
     * @return true成功，false失败
     */
    public boolean isOk() {
        return code == RESULT_SUCCESS;
    }

    /**
     * 判断是否请求成功
     *
     * @return true成功，false失败
     */
    public boolean isSuccess() {
        // Stricter than isOk: a code of 0 with null data gives isOk true but isSuccess false.
        return code == RESULT_SUCCESS && data != null;
    }

    @Override
    public String toString() {
        // Null data prints as the text null rather than throwing, because toString is only called
        // on data when it is non-null.
        return "stauts:" + code + " + msg:" + msg + " + data:" + (data != null ? data.toString() : null);
    }
}
