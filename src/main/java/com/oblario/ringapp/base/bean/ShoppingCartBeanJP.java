/*
 * Holds the member's JP cart reply: a message plus msgdata, whose rows list carries one entry per
 * cart row. Every value is a String. Two of the fields, endsaleback and saleprice, have setters,
 * so those two values on a row can be overwritten after the reply is read. All the other fields
 * are read-only, so the rest of a row always shows what the reply sent, and any field missing from
 * the reply stays null.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The JP cart reply (action=aquery_shopcat): msgdata.rows holds the member's cart rows.
 */
public class ShoppingCartBeanJP {

    /**
     * The reply's message text; this class does not interpret it.
     */
    private String message;
    /**
     * Null when the reply has no msgdata object, so check it before calling getRows().
     */
    private MsgdataBean msgdata;

    public String getMessage() {
        return message;
    }

    public MsgdataBean getMsgdata() {
        return msgdata;
    }

    /**
     * Wrapper that matches the nesting of the reply; its only content is the rows list.
     */
    public static class MsgdataBean {
        private List<RowsBean> rows;

        /**
         * Rows keep the reply's order, so a list position is a stable index while the list is not
         * replaced; the list is null when the reply leaves it out.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /** One cart row; endsaleback and saleprice change with the pay-in-advance discount. */
        public static class RowsBean {
            /**
             * Kept as text like every other field; it is the value that distinguishes rows which
             * otherwise carry the same stone data.
             */
            private String recno;
            /**
             * All money values, saleback through saleprice, are Strings and must be parsed before
             * any calculation.
             */
            private String onlineprice;
            private String reportno;
            private String saleback;
            /**
             * One of only two fields with a setter, so after a write it may no longer hold the
             * value from the reply.
             */
            private String endsaleback;
            /**
             * The other writable field; keep it consistent with endsaleback when either one is
             * rewritten.
             */
            private String saleprice;
            private String address;
            private String milky;
            private String colsh;
            private String green;
            private String mixedcolor;
            private String qcculet;
            private String eyeclean;
            /**
             * The grading fields from shape to report are read-only text, exactly as the reply
             * sent them.
             */
            private String shape;
            private String carat;
            private String color;
            private String clarity;
            private String cut;
            private String polish;
            private String symmetry;
            private String fluorescence;
            private String report;
            /**
             * A display name sent by the reply; this class does not compare it to anything.
             */
            private String isokname;

            public String getRecno() {
                return recno;
            }

            public String getOnlineprice() {
                return onlineprice;
            }

            public String getReportno() {
                return reportno;
            }

            public String getSaleback() {
                return saleback;
            }

            public String getEndsaleback() {
                return endsaleback;
            }

            public String getSaleprice() {
                return saleprice;
            }

            public String getAddress() {
                return address;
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

            public String getReport() {
                return report;
            }

            public String getIsokname() {
                return isokname;
            }

            /**
             * Overwrites the row in place. Every holder of this row object sees the new value, and
             * nothing restores the original.
             */
            public void setEndsaleback(String endsaleback) {
                this.endsaleback = endsaleback;
            }

            /**
             * Changes only this field; saleback and onlineprice keep the values from the reply.
             */
            public void setSaleprice(String saleprice) {
                this.saleprice = saleprice;
            }
        }
    }
}
