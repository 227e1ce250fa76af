package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The JP cart row price reply (action=aquery_shopcartdiscount), with or without paying in advance.
 */
public class DiscountPriceBeanJP {

    private String message;
    private MsgdataBean msgdata;

    public String getMessage() {
        return message;
    }

    public MsgdataBean getMsgdata() {
        return msgdata;
    }

    public static class MsgdataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /** The row's price; discountType "0" means it applies. */
        public static class RowsBean {
            private String discountType;
            private String endsaleback;
            private String saleprice;

            public String getDiscountType() {
                return discountType;
            }

            public String getEndsaleback() {
                return endsaleback;
            }

            public String getSaleprice() {
                return saleprice;
            }
        }
    }
}
