/*
 * Holds one cart entry as two separate parts, a ring record and a diamond record, each a nested
 * static bean made of getter and setter pairs. Nothing links the two parts: either may be null,
 * set in any order or replaced on its own, and no method checks or derives anything from the
 * stored values. Almost every value is kept as a String, including weights, counts, prices and
 * carat, so any arithmetic is left to callers, who must parse it first. Two fields are typed
 * Object, and each nested bean has one boolean flag that reads false until it is set.
 */
package com.oblario.ringapp.base.bean;

/**
 * A fresh instance has both ringInfo and diamondInfo set to null, so anything reading either
 * getter must check for null before using the result.
 */
public class TestShoppingCartBeanZB {
    private RingInfoBean ringInfo;
    private DiamondInfoBean diamondInfo;

    /**
     * Returns the stored nested instance itself, so changes made through the returned object are
     * seen by this holder as well.
     */
    public RingInfoBean getRingInfo() {
        return ringInfo;
    }

    public void setRingInfo(RingInfoBean ringInfo) {
        this.ringInfo = ringInfo;
    }

    public DiamondInfoBean getDiamondInfo() {
        return diamondInfo;
    }

    public void setDiamondInfo(DiamondInfoBean diamondInfo) {
        this.diamondInfo = diamondInfo;
    }

    /**
     * Being a static nested class, it can be created without an outer instance, as new
     * TestShoppingCartBeanZB.RingInfoBean(), and passed around on its own.
     */
    public static class RingInfoBean {

        /**
         * Field names start with a capital letter while the accessors follow getX and setX, so the
         * JavaBeans property taken from getGuid is guid while the field itself is Guid. Code that
         * maps by field name and code that maps by accessor therefore see different names, and
         * renaming one side can break one kind of mapping but not the other.
         */
        private String Guid;
        private String CreateTime;
        private String Name;
        private String Inch;
        private String Barcode;
        private String RingStyle;
        /**
         * Weights and counts are text. A value such as "3.5" must be parsed by the caller, and an
         * empty or non-numeric string fails at that parse, not here.
         */
        private String TotalWeight;
        private String MainInlaied;
        private String NetGoldWeight;
        private String ViceStoneWeight;
        private String ViceStoneCount;
        private String RealSalePrice;
        /**
         * Typed Object, unlike SmallImg, so it keeps whatever value is assigned. Callers must
         * check its runtime type before casting it.
         */
        private Object RingImageUrl;
        private String SmallImg;
        /**
         * A primitive boolean, so it can never be null and reads false until setStatus is called.
         * The isStatus getter gives a property named status.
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

    /**
     * Built like RingInfoBean but with its own Guid, CreateTime and Status, none of which are tied
     * to the ring's values.
     */
    public static class DiamondInfoBean {
        private String Guid;
        private String StoneId;
        private String CreateTime;
        private String ImgUrl;
        private String Shape;
        /**
         * Two price strings are held side by side, and nothing here relates them, compares them or
         * chooses between them.
         */
        private String SellRmbPrice;
        private String Onlineprice;
        private String Carat;
        private String Clarity;
        private String Measurement;
        private String Lab;
        private String ReportNo;
        private String Color;
        private String Cut;
        private String Polish;
        private String Symmetry;
        /**
         * The only Object-typed field in this class. Whatever type was assigned comes back
         * unchanged, so callers must check it before a cast.
         */
        private Object Grade;
        private String Fluo;
        private String Milky;
        private String Colsh;
        private String Green;
        private String Black;
        private String DiamondType;
        private boolean Status;
        /**
         * This field starts in lower case, so its field name and its JavaBeans property name
         * match, unlike the capitalized fields above it.
         */
        private String sellerDiscount;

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

        /**
         * These accessors sit among the others out of field order. Method order has no effect on
         * behaviour.
         */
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
         * This flag is separate from RingInfoBean's Status. Each defaults to false on its own and
         * is set on its own.
         */
        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean Status) {
            this.Status = Status;
        }
    }
}
