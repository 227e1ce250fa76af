/*
 * Holds one ring listing response: a status code, a message, a count kept as text, the ring rows
 * in data and the column descriptions in cols. Each ColsBean names a field and a title, while each
 * DataBean carries one ring row. The shown code does no mapping between the two; it only stores
 * and returns what is set. Every getter returns the reference or value its setter last stored, so
 * an unset list comes back null rather than empty.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

public class RingListBean {

    /**
     * Stays 0 until assigned; no method here treats any code as success or failure.
     */
    private int code;
    private String msg;
    /**
     * Kept as a String, not a number, so comparing it with data's size needs parsing and a null
     * check.
     */
    private String count;
    /**
     * Rows of the listing; null when unset, and stored by reference, so edits through a returned
     * list change this bean's contents.
     */
    private List<DataBean> data;
    /**
     * Column descriptors; each entry's field value is plain text, and nothing here checks that it
     * matches a DataBean property.
     */
    private List<ColsBean> cols;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<ColsBean> getCols() {
        return cols;
    }

    public void setCols(List<ColsBean> cols) {
        this.cols = cols;
    }

    /**
     * One ring row whose prices, weights and size are all Strings, so arithmetic such as adding
     * values needs parsing by the caller.
     */
    public static class DataBean {

        /**
         * Text key for the row, held as a String; no format is checked.
         */
        private String Guid;
        private String RingStates;
        private String RingStyle;
        private String BarCode;
        private String Name;
        /**
         * Ring size held as text, so "10" and "10.0" remain different values.
         */
        private String Inch;
        private String TotalWeight;
        private String NetGoldWeight;
        private String GoldPriceNew;
        private String LossNew;
        private String GoldValue;
        private String MainStoneNO;
        private String MainInlaied;
        /**
         * Typed Object, so it may hold any value; a caller must check its runtime type before
         * casting, unlike the String fields beside it.
         */
        private Object MainCount;
        private String ViceStonePriceNew;
        /**
         * The four fields from here, like MainCount, accept any Object; reading one as a number or
         * string needs a type check first.
         */
        private Object ViceStoneWeight;
        private Object ViceStoneCount;
        private Object InlayPriceNew;
        private Object ColorSeparation;
        private Object WaistCode;
        /**
         * Stays a String like the other price fields, even though the neighbouring InlayPriceNew
         * is an Object.
         */
        private String ProcessingCostsNew;
        /**
         * Image and video are kept as single Strings here, unlike RingStyleNoBean, which also has
         * lists of them.
         */
        private String BigImg;
        private String Video;
        /**
         * Stored as given; nothing here derives it from the gold value, loss or cost fields.
         */
        private String TotalValueNew;

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getRingStates() {
            return RingStates;
        }

        public void setRingStates(String RingStates) {
            this.RingStates = RingStates;
        }

        public String getRingStyle() {
            return RingStyle;
        }

        public void setRingStyle(String RingStyle) {
            this.RingStyle = RingStyle;
        }

        public String getBarCode() {
            return BarCode;
        }

        public void setBarCode(String BarCode) {
            this.BarCode = BarCode;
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

        public String getNetGoldWeight() {
            return NetGoldWeight;
        }

        public void setNetGoldWeight(String NetGoldWeight) {
            this.NetGoldWeight = NetGoldWeight;
        }

        public String getGoldPriceNew() {
            return GoldPriceNew;
        }

        public void setGoldPriceNew(String GoldPriceNew) {
            this.GoldPriceNew = GoldPriceNew;
        }

        public String getLossNew() {
            return LossNew;
        }

        public void setLossNew(String LossNew) {
            this.LossNew = LossNew;
        }

        public String getGoldValue() {
            return GoldValue;
        }

        public void setGoldValue(String GoldValue) {
            this.GoldValue = GoldValue;
        }

        public String getMainStoneNO() {
            return MainStoneNO;
        }

        public void setMainStoneNO(String MainStoneNO) {
            this.MainStoneNO = MainStoneNO;
        }

        public String getMainInlaied() {
            return MainInlaied;
        }

        public void setMainInlaied(String MainInlaied) {
            this.MainInlaied = MainInlaied;
        }

        public Object getMainCount() {
            return MainCount;
        }

        public void setMainCount(Object MainCount) {
            this.MainCount = MainCount;
        }

        public String getViceStonePriceNew() {
            return ViceStonePriceNew;
        }

        public void setViceStonePriceNew(String ViceStonePriceNew) {
            this.ViceStonePriceNew = ViceStonePriceNew;
        }

        public Object getViceStoneWeight() {
            return ViceStoneWeight;
        }

        public void setViceStoneWeight(Object ViceStoneWeight) {
            this.ViceStoneWeight = ViceStoneWeight;
        }

        public Object getViceStoneCount() {
            return ViceStoneCount;
        }

        public void setViceStoneCount(Object ViceStoneCount) {
            this.ViceStoneCount = ViceStoneCount;
        }

        public Object getInlayPriceNew() {
            return InlayPriceNew;
        }

        public void setInlayPriceNew(Object InlayPriceNew) {
            this.InlayPriceNew = InlayPriceNew;
        }

        public Object getColorSeparation() {
            return ColorSeparation;
        }

        public void setColorSeparation(Object ColorSeparation) {
            this.ColorSeparation = ColorSeparation;
        }

        public Object getWaistCode() {
            return WaistCode;
        }

        public void setWaistCode(Object WaistCode) {
            this.WaistCode = WaistCode;
        }

        public String getProcessingCostsNew() {
            return ProcessingCostsNew;
        }

        public void setProcessingCostsNew(String ProcessingCostsNew) {
            this.ProcessingCostsNew = ProcessingCostsNew;
        }

        public String getBigImg() {
            return BigImg;
        }

        public void setBigImg(String BigImg) {
            this.BigImg = BigImg;
        }

        public String getVideo() {
            return Video;
        }

        public void setVideo(String Video) {
            this.Video = Video;
        }

        public String getTotalValueNew() {
            return TotalValueNew;
        }

        public void setTotalValueNew(String TotalValueNew) {
            this.TotalValueNew = TotalValueNew;
        }
    }

    /**
     * Describes one table column with four text settings; none is validated or given a default.
     */
    public static class ColsBean {

        private String fixed;
        private String type;
        /**
         * Text naming a column's data; a reader matching it to a DataBean property must do that
         * lookup itself.
         */
        private String field;
        private String title;

        public String getFixed() {
            return fixed;
        }

        public void setFixed(String fixed) {
            this.fixed = fixed;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
