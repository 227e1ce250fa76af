package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The gold price rows: a name and its buy, sell, highest and lowest prices, all as text.
 */
public class GoldPriceBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private String buy;
        private String sell;
        private String maxPrice;
        private String minPrice;

        public String getName() {
            return name;
        }

        public String getBuy() {
            return buy;
        }

        public String getSell() {
            return sell;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }
    }
}
