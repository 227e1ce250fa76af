package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The carat ranges of the price table: Text is shown ("0.30-0.39"), Value is sent back to ask
 * for that range's table.
 */
public class CaratRangeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String Text;
        private String Value;

        public String getText() {
            return Text;
        }

        public String getValue() {
            return Value;
        }
    }
}
