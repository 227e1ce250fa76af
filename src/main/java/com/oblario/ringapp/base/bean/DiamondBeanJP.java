/*
 * Stock query reply: a message plus a wrapper whose rows list holds one entry per stone. Every
 * stone attribute is a String, prices and carat included, so callers parse numbers themselves and
 * must cope with empty or non-numeric text. There are no setters, so the values come only from
 * reflection-based filling, which matches keys to these exact field names.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The JP stock query reply (action=aquerystock): msgdata.rows holds one page of stones.
 */
public class DiamondBeanJP {

    private String message;
    /**
     * Here msgdata is an object rather than a list, so the stones sit one level deeper:
     * getMsgdata().getRows().
     */
    private MsgdataBean msgdata;

    public String getMessage() {
        return message;
    }

    public MsgdataBean getMsgdata() {
        return msgdata;
    }

    public static class MsgdataBean {
        /**
         * This is null when msgdata carries no rows key.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String diano;
            /**
             * Prices and discount figures are text; for example, "1234.5" must go through
             * Double.parseDouble, which throws NumberFormatException on an empty string.
             */
            private String onlineprice;
            private String presaleback;
            private String saleback;
            /**
             * Keeping carat as text keeps the reply's exact digits: "0.30" stays "0.30" instead of
             * becoming 0.3.
             */
            private String carat;
            private String saledollorprice;
            private String milky;
            private String colsh;
            private String green;
            private String shape;
            private String color;
            private String clarity;
            private String cut;
            private String polish;
            private String symmetry;
            private String fluorescence;
            private String report;
            private String reportno;
            private String measurement;
            private String mixedcolor;
            private String qcculet;
            private String eyeclean;
            private String address;
            /**
             * imgurl is stored exactly as the reply gives it; nothing here resolves it against a
             * host.
             */
            private String imgurl;

            public String getDiano() {
                return diano;
            }

            public String getOnlineprice() {
                return onlineprice;
            }

            public String getPresaleback() {
                return presaleback;
            }

            public String getSaleback() {
                return saleback;
            }

            public String getCarat() {
                return carat;
            }

            public String getSaledollorprice() {
                return saledollorprice;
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

            public String getShape() {
                return shape;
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

            public String getReport() {
                return report;
            }

            public String getReportno() {
                return reportno;
            }

            public String getMeasurement() {
                return measurement;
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

            public String getAddress() {
                return address;
            }

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
