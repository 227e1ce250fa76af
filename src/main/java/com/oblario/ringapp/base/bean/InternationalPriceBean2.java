package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * One price table: 121 cells, colour by colour (D to N), each with the clarities IF to I3; the
 * asked shape's price is in PriceRound.
 */
public class InternationalPriceBean2 {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String PriceRound;

        public String getPriceRound() {
            return PriceRound;
        }
    }
}
