/*
 * Holds one JP order-list reply for reading only: a message plus msgdata, whose rows list carries
 * the orders. There are no setters, so after the reply is read nothing here changes, and every
 * order value is kept as a String. A field absent from the reply stays null, so callers must check
 * for null and parse before doing any arithmetic on prices or carat.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The JP order list reply (action=aqorders2json): msgdata.rows holds one page of orders.
 */
public class OrderListBeanJP {

    /**
     * The reply's message text, kept apart from the rows; nothing in this class interprets it.
     */
    private String message;
    /**
     * Null when the reply has no msgdata object, so getMsgdata().getRows() needs a null check at
     * each step.
     */
    private MsgdataBean msgdata;

    public String getMessage() {
        return message;
    }

    public MsgdataBean getMsgdata() {
        return msgdata;
    }

    /**
     * Wrapper that exists only to match the nesting of the reply, where the rows sit one level
     * below the top.
     */
    public static class MsgdataBean {
        /**
         * One page of orders in the order the reply lists them; null, not empty, when the reply
         * leaves rows out.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /** One order: the stone, its prices and its state. */
        public static class RowsBean {
            /**
             * The order date as the reply sends it; no date parsing is done here.
             */
            private String orderdate;
            /**
             * Each money value from endsaleprice to onlineprice stays a String, so "1200.50" must
             * be parsed before it is summed or compared.
             */
            private String endsaleprice;
            private String payedmoney;
            private String saleback;
            private String endsaleback;
            private String onlineprice;
            /**
             * The stone's grading fields, from shape down to eyeclean, are kept as text exactly as
             * sent, with no check against a fixed set of values.
             */
            private String shape;
            private String carat;
            private String color;
            private String clarity;
            private String cut;
            private String polish;
            private String symmetry;
            private String fluorescence;
            private String milky;
            private String colsh;
            private String green;
            private String mixedcolor;
            private String qcculet;
            private String eyeclean;
            /**
             * The report and its number are kept apart, so a row can carry a report name with an
             * empty or missing number.
             */
            private String report;
            private String reportno;
            /**
             * A single text value with no structure; it is not split into parts here.
             */
            private String address;
            /**
             * The state's display name rather than a code, so it can be shown as it is but not
             * compared to a fixed set.
             */
            private String stateName;

            public String getOrderdate() {
                return orderdate;
            }

            public String getEndsaleprice() {
                return endsaleprice;
            }

            public String getPayedmoney() {
                return payedmoney;
            }

            public String getSaleback() {
                return saleback;
            }

            public String getEndsaleback() {
                return endsaleback;
            }

            public String getOnlineprice() {
                return onlineprice;
            }

            public String getShape() {
                return shape;
            }

            public String getCarat() {
                return carat;
            }

            public String getColor() {
                return color;
            }

            public String getClarity() {
                return clarity;
            }

            public String getCut() {
                return cut;
            }

            public String getPolish() {
                return polish;
            }

            public String getSymmetry() {
                return symmetry;
            }

            public String getFluorescence() {
                return fluorescence;
            }

            public String getMilky() {
                return milky;
            }

            public String getColsh() {
                return colsh;
            }

            public String getGreen() {
                return green;
            }

            public String getMixedcolor() {
                return mixedcolor;
            }

            public String getQcculet() {
                return qcculet;
            }

            public String getEyeclean() {
                return eyeclean;
            }

            public String getReport() {
                return report;
            }

            public String getReportno() {
                return reportno;
            }

            public String getAddress() {
                return address;
            }

            public String getStateName() {
                return stateName;
            }
        }
    }
}
