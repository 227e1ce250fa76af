/*
 * Holds a shopping cart response with two kinds of content, diamonds and rings, each in two
 * shapes: a single summary object (DiamondRows, RingRows) and a list of detailed entries
 * (DiamondInfo, RingInfo). The outer class only stores and returns these alongside a code and a
 * message. Nothing links a summary to the list entries or keeps them in step. Prices, weights and
 * counts are Strings throughout. The two Status flags are the only booleans, so they default to
 * false when unset, while everything else defaults to null.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

public class ShoppingCartBeanZB {

    /**
     * Defaults to 0; this class never interprets it.
     */
    private int code;
    private String msg;
    /**
     * A single object, not a list, so it can describe only one diamond summary at a time; null
     * until set.
     */
    private DiamondRowsBean DiamondRows;
    /**
     * Like DiamondRows, this is one ring summary object, separate from the RingInfo list.
     */
    private RingRowsBean RingRows;
    /**
     * Detailed diamond entries; null when unset, and the stored list reference is handed back as
     * is, so edits made through it show here.
     */
    private List<DiamondInfoBean> DiamondInfo;
    /**
     * Detailed ring entries, kept under the same rules as DiamondInfo.
     */
    private List<RingInfoBean> RingInfo;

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

    public DiamondRowsBean getDiamondRows() {
        return DiamondRows;
    }

    public void setDiamondRows(DiamondRowsBean DiamondRows) {
        this.DiamondRows = DiamondRows;
    }

    public RingRowsBean getRingRows() {
        return RingRows;
    }

    public void setRingRows(RingRowsBean RingRows) {
        this.RingRows = RingRows;
    }

    public List<DiamondInfoBean> getDiamondInfo() {
        return DiamondInfo;
    }

    public void setDiamondInfo(List<DiamondInfoBean> DiamondInfo) {
        this.DiamondInfo = DiamondInfo;
    }

    public List<RingInfoBean> getRingInfo() {
        return RingInfo;
    }

    public void setRingInfo(List<RingInfoBean> RingInfo) {
        this.RingInfo = RingInfo;
    }

    /**
     * Summary of a diamond with a carat range and a price, both held as text; any split into low
     * and high carat bounds, or any numeric price, is left to the caller.
     */
    public static class DiamondRowsBean {

        private String CaratRange;
        /**
         * Same field name and getter as DiamondInfoBean.SellRmbPrice but a separate copy; setting
         * one does not change the other.
         */
        private String SellRmbPrice;

        public String getCaratRange() {
            return CaratRange;
        }

        public void setCaratRange(String CaratRange) {
            this.CaratRange = CaratRange;
        }

        public String getSellRmbPrice() {
            return SellRmbPrice;
        }

        public void setSellRmbPrice(String SellRmbPrice) {
            this.SellRmbPrice = SellRmbPrice;
        }
    }

    /**
     * Ring summary; all fourteen fields, including amount, are Strings with no parsing, defaults
     * or validation, so each reads null until set.
     */
    public static class RingRowsBean {

        private String Guid;
        private String TotalWeight;
        private String TotalValue;
        /**
         * Spelled Barcode here and in RingInfoBean but BarCode in RingListBean and
         * RingStyleNoBean, so the accessor names differ between these beans: getBarcode versus
         * getBarCode.
         */
        private String Barcode;
        private String Name;
        private String NetGoldWeight;
        private String Inch;
        private String RingStyle;
        private String MainInlaied;
        private String MainStoneNO;
        /**
         * Main and vice stone references are both text; nothing checks that they name an entry in
         * DiamondInfo.
         */
        private String ViceStoneNO;
        /**
         * Price held as text, so combining it with TotalValue requires parsing both and deciding
         * how to treat null.
         */
        private String ViceStonePrice;
        private String ViceStoneCount;

        /**
         * The only lowercase-named field in this type; its accessors are getAmount and setAmount,
         * and it holds text, so a value of 2 is stored as "2".
         */
        private String amount;

        /**
         * Returns the stored text unchanged, or null if setAmount was never called.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getTotalWeight() {
            return TotalWeight;
        }

        public void setTotalWeight(String TotalWeight) {
            this.TotalWeight = TotalWeight;
        }

        public String getTotalValue() {
            return TotalValue;
        }

        public void setTotalValue(String TotalValue) {
            this.TotalValue = TotalValue;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNetGoldWeight() {
            return NetGoldWeight;
        }

        public void setNetGoldWeight(String NetGoldWeight) {
            this.NetGoldWeight = NetGoldWeight;
        }

        public String getInch() {
            return Inch;
        }

        public void setInch(String Inch) {
            this.Inch = Inch;
        }

        public String getRingStyle() {
            return RingStyle;
        }

        public void setRingStyle(String RingStyle) {
            this.RingStyle = RingStyle;
        }

        public String getMainInlaied() {
            return MainInlaied;
        }

        public void setMainInlaied(String MainInlaied) {
            this.MainInlaied = MainInlaied;
        }

        public String getMainStoneNO() {
            return MainStoneNO;
        }

        public void setMainStoneNO(String MainStoneNO) {
            this.MainStoneNO = MainStoneNO;
        }

        public String getViceStoneNO() {
            return ViceStoneNO;
        }

        public void setViceStoneNO(String ViceStoneNO) {
            this.ViceStoneNO = ViceStoneNO;
        }

        public String getViceStonePrice() {
            return ViceStonePrice;
        }

        public void setViceStonePrice(String ViceStonePrice) {
            this.ViceStonePrice = ViceStonePrice;
        }

        public String getViceStoneCount() {
            return ViceStoneCount;
        }

        public void setViceStoneCount(String ViceStoneCount) {
            this.ViceStoneCount = ViceStoneCount;
        }
    }

    /**
     * Detailed diamond entry: identifiers, grading attributes and prices as text, plus an untyped
     * Grade and a boolean Status.
     */
    public static class DiamondInfoBean {

        private String Guid;
        /**
         * StoneId sits beside Guid; both are text, and neither is checked for uniqueness across
         * the DiamondInfo list, so duplicates are kept as given.
         */
        private String StoneId;
        private String CreateTime;
        /**
         * Image reference as plain text; unlike RingInfoBean's RingImageUrl, it is typed String.
         */
        private String ImgUrl;
        private String Shape;
        /**
         * SellRmbPrice and Onlineprice are stored side by side; nothing here chooses between them
         * or keeps them related.
         */
        private String SellRmbPrice;
        /**
         * The accessors follow the field's spelling: getOnlineprice, with a lowercase p.
         */
        private String Onlineprice;
        private String Carat;
        private String Clarity;
        /**
         * Starts lowercase, unlike its neighbours, yet its getter is still getSellerDiscount; held
         * as text, so a discount value must be parsed before use.
         */
        private String sellerDiscount;
        private String Measurement;
        private String Lab;
        /**
         * Lab and ReportNo are separate text fields; nothing here joins them or checks that a
         * report number is present.
         */
        private String ReportNo;
        private String Color;
        private String Cut;
        private String Polish;
        private String Symmetry;
        /**
         * The only Object field in this type; a caller must check its runtime type before casting.
         */
        private Object Grade;
        private String Fluo;
        /**
         * Milky, Colsh, Green and Black are plain text, with no fixed set of values checked here.
         */
        private String Milky;
        private String Colsh;
        private String Green;
        private String Black;
        private String DiamondType;
        /**
         * A primitive boolean, so an entry never given a Status reads false, never null.
         */
        private boolean Status;

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getStoneId() {
            return StoneId;
        }

        public void setStoneId(String StoneId) {
            this.StoneId = StoneId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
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

        public String getSellerDiscount() {
            return sellerDiscount;
        }

        public void setSellerDiscount(String sellerDiscount) {
            this.sellerDiscount = sellerDiscount;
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

        public String getCut() {
            return Cut;
        }

        public void setCut(String Cut) {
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

        public String getGreen() {
            return Green;
        }

        public void setGreen(String Green) {
            this.Green = Green;
        }

        public String getBlack() {
            return Black;
        }

        public void setBlack(String Black) {
            this.Black = Black;
        }

        public String getDiamondType() {
            return DiamondType;
        }

        public void setDiamondType(String DiamondType) {
            this.DiamondType = DiamondType;
        }

        /**
         * The boolean getter uses the is prefix, so under the JavaBeans convention the property
         * name is status.
         */
        public boolean isStatus() {
            return Status;
        }

        /**
         * Takes only true or false, so unlike the String fields it cannot be reset to null.
         */
        public void setStatus(boolean Status) {
            this.Status = Status;
        }
    }

    /**
     * Detailed ring entry with text fields, an untyped RingImageUrl and a boolean Status.
     */
    public static class RingInfoBean {

        private String Guid;
        private String Name;
        /**
         * Held as raw text with no date parsing, as in DiamondInfoBean.
         */
        private String CreateTime;
        private String Inch;
        private String Barcode;
        private String RingStyle;
        private String TotalWeight;
        private String MainInlaied;
        private String NetGoldWeight;
        /**
         * Unlike RingListBean, where ViceStoneWeight and ViceStoneCount are Objects, both are
         * Strings here, so values copied across need conversion.
         */
        private String ViceStoneWeight;
        private String ViceStoneCount;
        /**
         * Sale price as text; it is a separate field from RingRowsBean's TotalValue, and nothing
         * copies one into the other.
         */
        private String RealSalePrice;
        /**
         * Typed Object, while SmallImg below is a String, so reading this image reference needs a
         * type check first.
         */
        private Object RingImageUrl;
        private String SmallImg;
        /**
         * Same rule as DiamondInfoBean.Status: it defaults to false when not set.
         */
        private boolean Status;

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getRingStyle() {
            return RingStyle;
        }

        public void setRingStyle(String RingStyle) {
            this.RingStyle = RingStyle;
        }

        public String getTotalWeight() {
            return TotalWeight;
        }

        public void setTotalWeight(String TotalWeight) {
            this.TotalWeight = TotalWeight;
        }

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

        public String getRealSalePrice() {
            return RealSalePrice;
        }

        public void setRealSalePrice(String RealSalePrice) {
            this.RealSalePrice = RealSalePrice;
        }

        public Object getRingImageUrl() {
            return RingImageUrl;
        }

        public void setRingImageUrl(Object RingImageUrl) {
            this.RingImageUrl = RingImageUrl;
        }

        public String getSmallImg() {
            return SmallImg;
        }

        public void setSmallImg(String SmallImg) {
            this.SmallImg = SmallImg;
        }

        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean Status) {
            this.Status = Status;
        }
    }
}
