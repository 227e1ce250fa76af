package com.oblario.ringapp.base.bean;

/**
 * The international price of one colour, clarity and carat: PriceRound for round stones,
 * PriceSpecially for the other shapes, both as text.
 */
public class SingleInternationalPrice2 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String PriceRound;
        private String PriceSpecially;

        public String getPriceRound() {
            return PriceRound;
        }

        public String getPriceSpecially() {
            return PriceSpecially;
        }
    }
}
