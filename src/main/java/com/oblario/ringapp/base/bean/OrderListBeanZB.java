/*
 * Holds a status code, a message and a list of OrderInfoBean records, each a flat set of order and
 * stone attributes. OrderInfoBean is a static nested class, so records can be built on their own
 * and gathered into a list passed to setOrderInfo. No accessor validates, converts or copies.
 * Numeric-looking values such as prices, carat and weights stay strings, while Cut, Grade, Green
 * and DiamondType are typed Object and hold whatever value was set.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

public class OrderListBeanZB {

    /**
     * Primitive int, so it reads 0 until setCode runs.
     */
    private int code;
    private String msg;
    /**
     * Null until setOrderInfo runs rather than an empty list, so callers must null-check before
     * looping.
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

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean's
     * contents.
     */
    public List<OrderInfoBean> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<OrderInfoBean> orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Static nested class; each instance holds one order record and needs no enclosing
     * OrderListBeanZB.
     */
    public static class OrderInfoBean {

        private String Guid;
        private String MemberGuid;
        private String OrderNo;
        private String ImgUrl;
        /**
         * OrderDate is plain text, so no date parsing or format check happens here.
         */
        private String OrderDate;
        /**
         * Prices, carat, weights and counts are strings, so a caller doing arithmetic must parse
         * them and handle null or malformed text; for example "1.02" has to go through
         * Double.parseDouble before use.
         */
        private String SellRmbPrice;
        private String Onlineprice;
        private String Shape;
        private String Carat;
        private String Clarity;
        private String RealSalesDiscount;
        private String Measurement;
        private String Lab;
        private String ReportNo;
        private String Color;
        /**
         * Typed Object while its neighbours are String, so it may hold a value of any type; check
         * the runtime type before casting.
         */
        private Object Cut;
        private String Polish;
        private String Symmetry;
        private Object Grade;
        private String Fluo;
        private String Milky;
        private String Colsh;
        private Object Green;
        private String Black;
        private Object DiamondType;
        private String Name;
        private String Inch;
        private String TotalWeight;
        private String MainInlaied;
        private String NetGoldWeight;
        private String ViceStoneWeight;
        private String ViceStoneCount;
        private String RingStyle;
        private String Barcode;
        private String Valid;
        private String SysUnitId;
        private String OrderStateName;
        /**
         * The only lower-case field name in this class; its accessors are getType and setType.
         */
        private String type;
        private String EntryNo;

        public String getEntryNo() {
            return EntryNo;
        }

        /**
         * The parameter name differs in case from the field, so the bare assignment reaches the
         * field.
         */
        public void setEntryNo(String entryNo) {
            EntryNo = entryNo;
        }

        public String getGuid() {
            return Guid;
        }

        /**
         * The parameter shadows the field, so this.Guid is required; a bare Guid = Guid would
         * leave the field null.
         */
        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getMemberGuid() {
            return MemberGuid;
        }

        public void setMemberGuid(String MemberGuid) {
            this.MemberGuid = MemberGuid;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String OrderDate) {
            this.OrderDate = OrderDate;
        }

        public String getShape() {
            return Shape;
        }

        public void setShape(String Shape) {
            this.Shape = Shape;
        }

        public String getSellRmbPrice() {
            return SellRmbPrice;
        }

        public void setSellRmbPrice(String SellRmbPrice) {
            this.SellRmbPrice = SellRmbPrice;
        }

        public String getOnlineprice() {
            return Onlineprice;
        }

        public void setOnlineprice(String Onlineprice) {
            this.Onlineprice = Onlineprice;
        }

        public String getCarat() {
            return Carat;
        }

        public void setCarat(String Carat) {
            this.Carat = Carat;
        }

        public String getClarity() {
            return Clarity;
        }

        public void setClarity(String Clarity) {
            this.Clarity = Clarity;
        }

        public String getRealSalesDiscount() {
            return RealSalesDiscount;
        }

        public void setRealSalesDiscount(String RealSalesDiscount) {
            this.RealSalesDiscount = RealSalesDiscount;
        }

        public String getMeasurement() {
            return Measurement;
        }

        public void setMeasurement(String Measurement) {
            this.Measurement = Measurement;
        }

        public String getLab() {
            return Lab;
        }

        public void setLab(String Lab) {
            this.Lab = Lab;
        }

        public String getReportNo() {
            return ReportNo;
        }

        public void setReportNo(String ReportNo) {
            this.ReportNo = ReportNo;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        /**
         * Returns Object; a caller wanting text must test the type or call toString, guarding
         * against null first.
         */
        public Object getCut() {
            return Cut;
        }

        public void setCut(Object Cut) {
            this.Cut = Cut;
        }

        public String getPolish() {
            return Polish;
        }

        public void setPolish(String Polish) {
            this.Polish = Polish;
        }

        public String getSymmetry() {
            return Symmetry;
        }

        public void setSymmetry(String Symmetry) {
            this.Symmetry = Symmetry;
        }

        /**
         * Like Cut, typed Object and returned exactly as stored, with no conversion.
         */
        public Object getGrade() {
            return Grade;
        }

        public void setGrade(Object Grade) {
            this.Grade = Grade;
        }

        public String getFluo() {
            return Fluo;
        }

        public void setFluo(String Fluo) {
            this.Fluo = Fluo;
        }

        public String getMilky() {
            return Milky;
        }

        public void setMilky(String Milky) {
            this.Milky = Milky;
        }

        public String getColsh() {
            return Colsh;
        }

        public void setColsh(String Colsh) {
            this.Colsh = Colsh;
        }

        public Object getGreen() {
            return Green;
        }

        public void setGreen(Object Green) {
            this.Green = Green;
        }

        public String getBlack() {
            return Black;
        }

        public void setBlack(String Black) {
            this.Black = Black;
        }

        public Object getDiamondType() {
            return DiamondType;
        }

        public void setDiamondType(Object DiamondType) {
            this.DiamondType = DiamondType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getInch() {
            return Inch;
        }

        public void setInch(String Inch) {
            this.Inch = Inch;
        }

        public String getTotalWeight() {
            return TotalWeight;
        }

        public void setTotalWeight(String TotalWeight) {
            this.TotalWeight = TotalWeight;
        }

        /**
         * Weight and stone values here are strings, so "0" and an empty string are distinct and
         * neither is checked.
         */
        public String getMainInlaied() {
            return MainInlaied;
        }

        public void setMainInlaied(String MainInlaied) {
            this.MainInlaied = MainInlaied;
        }

        public String getNetGoldWeight() {
            return NetGoldWeight;
        }

        public void setNetGoldWeight(String NetGoldWeight) {
            this.NetGoldWeight = NetGoldWeight;
        }

        public String getViceStoneWeight() {
            return ViceStoneWeight;
        }

        public void setViceStoneWeight(String ViceStoneWeight) {
            this.ViceStoneWeight = ViceStoneWeight;
        }

        public String getViceStoneCount() {
            return ViceStoneCount;
        }

        public void setViceStoneCount(String ViceStoneCount) {
            this.ViceStoneCount = ViceStoneCount;
        }

        public String getRingStyle() {
            return RingStyle;
        }

        public void setRingStyle(String RingStyle) {
            this.RingStyle = RingStyle;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getValid() {
            return Valid;
        }

        public void setValid(String Valid) {
            this.Valid = Valid;
        }

        public String getSysUnitId() {
            return SysUnitId;
        }

        public void setSysUnitId(String SysUnitId) {
            this.SysUnitId = SysUnitId;
        }

        /**
         * Returns the lower-case type field, null until setType runs.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Held as text and returned unchanged; no mapping from a state code to this name happens
         * in this class.
         */
        public String getOrderStateName() {
            return OrderStateName;
        }

        public void setOrderStateName(String OrderStateName) {
            this.OrderStateName = OrderStateName;
        }
    }
}
