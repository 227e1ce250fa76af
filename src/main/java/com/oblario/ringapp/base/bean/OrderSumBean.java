/*
 * Holds a response made of a numeric code, a message and a list of per-entry order totals. Nothing
 * is computed here: each getter returns exactly what its setter last stored. All totals in the
 * nested type are Strings, so a caller that adds or compares them must parse them first and handle
 * null or non-numeric text itself.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

public class OrderSumBean {

    /**
     * Left at 0 until set; unlike ResultBean, no method here interprets the code.
     */
    private int code;
    private String msg;
    /**
     * Null if never set; the list reference is stored and returned as given, so changes made
     * through it are seen by every holder.
     */
    private List<OrderInfoBean> orderInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<OrderInfoBean> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<OrderInfoBean> orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * One entry's totals, keyed by EntryNo and MemberGuid, each kept as raw text.
     */
    public static class OrderInfoBean {

        private String EntryNo;
        private String ToBeConfirmedSum;
        private String CanceledSum;
        private String WaitSum;
        private String ReceivedSum;
        private String MemberGuid;

        public String getEntryNo() {
            return EntryNo;
        }

        public void setEntryNo(String EntryNo) {
            this.EntryNo = EntryNo;
        }

        public String getToBeConfirmedSum() {
            return ToBeConfirmedSum;
        }

        public void setToBeConfirmedSum(String ToBeConfirmedSum) {
            this.ToBeConfirmedSum = ToBeConfirmedSum;
        }

        public String getCanceledSum() {
            return CanceledSum;
        }

        public void setCanceledSum(String CanceledSum) {
            this.CanceledSum = CanceledSum;
        }

        public String getWaitSum() {
            return WaitSum;
        }

        public void setWaitSum(String WaitSum) {
            this.WaitSum = WaitSum;
        }

        public String getReceivedSum() {
            return ReceivedSum;
        }

        public void setReceivedSum(String ReceivedSum) {
            this.ReceivedSum = ReceivedSum;
        }

        public String getMemberGuid() {
            return MemberGuid;
        }

        public void setMemberGuid(String MemberGuid) {
            this.MemberGuid = MemberGuid;
        }
    }
}
