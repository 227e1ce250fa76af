/*
 * Holds a code, a message, three text values and a list of PlanInfoBean entries, each pairing a
 * plan name with a price kept as text. Setters store and getters return values unchanged.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

public class MosaicInfoBean {

    private String ChargeDes;
    private String ServiceFee;
    private String FeeTypeName;
    private String msg;
    private int code;
    private List<PlanInfoBean> PlanInfo;

    public String getChargeDes() {
        return ChargeDes;
    }

    /**
     * The parameter has the field's name, so this. is required; without it the assignment would
     * only reassign the parameter.
     */
    public void setChargeDes(String ChargeDes) {
        this.ChargeDes = ChargeDes;
    }

    public String getServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(String ServiceFee) {
        this.ServiceFee = ServiceFee;
    }

    public String getFeeTypeName() {
        return FeeTypeName;
    }

    public void setFeeTypeName(String FeeTypeName) {
        this.FeeTypeName = FeeTypeName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null until setPlanInfo runs, and the stored list itself rather than a copy.
     */
    public List<PlanInfoBean> getPlanInfo() {
        return PlanInfo;
    }

    public void setPlanInfo(List<PlanInfoBean> PlanInfo) {
        this.PlanInfo = PlanInfo;
    }

    public static class PlanInfoBean {

        private String PlanName;
        /**
         * Price is text, so parsing it and handling null are left to the caller.
         */
        private String price;

        public String getPlanName() {
            return PlanName;
        }

        public void setPlanName(String PlanName) {
            this.PlanName = PlanName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
