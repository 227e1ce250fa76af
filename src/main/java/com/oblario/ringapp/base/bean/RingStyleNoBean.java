/*
 * Holds a ring style listing response: a code, a message, a count as text, an untyped cols value
 * and a list of style rows. Each DataBean row carries naming, flags, image and video references
 * and an update time. These are stored as text or as untyped Objects, with no parsing or checks.
 * Getters return exactly the references the setters stored, so unset lists read as null.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

public class RingStyleNoBean {

    private int code;
    private String msg;
    /**
     * Text, so its value must be parsed before it can be compared with data's size.
     */
    private String count;
    /**
     * Typed Object here, while RingListBean types cols as a list of ColsBean; code reading it must
     * check the runtime type before casting.
     */
    private Object cols;
    private List<DataBean> data;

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

    public Object getCols() {
        return cols;
    }

    public void setCols(Object cols) {
        this.cols = cols;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One style row; its flag fields are Strings, so reading them as true or false means comparing
     * text rather than testing a boolean.
     */
    public static class DataBean {

        private String RingStyle;
        private String BarCode;
        private String Name;
        private String Acount;
        /**
         * This flag and the three after it are text and stay null when never set, so a caller
         * comparing them must guard against null.
         */
        private String IsNew;
        private String IsSeiko;
        private String IsReadySale;
        private String IsPlus;
        /**
         * Object-typed, like Video, StockQuantity, CategoryName and ProcessingFee below; each
         * accepts any value and needs a type check before casting.
         */
        private Object ZhaiYao;
        private String SmallImg;
        /**
         * A single image reference beside the BigImgs list; nothing keeps the two consistent, so
         * they can disagree.
         */
        private String BigImg;
        /**
         * Typed Object, while Videos below is a list of String, so the single and list forms may
         * differ in type as well as in content.
         */
        private Object Video;
        private Object StockQuantity;
        private Object CategoryName;
        private Object ProcessingFee;
        /**
         * Kept as raw text; no date parsing is done.
         */
        private String UpdateTime;
        private List<String> BigImgs;
        private List<String> Videos;
        /**
         * Its accessors use a lowercase n (getTotalValuenew), unlike TotalValueNew in
         * RingListBean, so code copying between the two beans must map them by hand.
         */
        private String TotalValuenew;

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

        public String getTotalValuenew() {
            return TotalValuenew;
        }

        /**
         * Assigns without this, because the parameter name differs from the field only in case.
         */
        public void setTotalValuenew(String totalValuenew) {
            TotalValuenew = totalValuenew;
        }

        public String getAcount() {
            return Acount;
        }

        public void setAcount(String Acount) {
            this.Acount = Acount;
        }

        public String getIsNew() {
            return IsNew;
        }

        public void setIsNew(String IsNew) {
            this.IsNew = IsNew;
        }

        public String getIsSeiko() {
            return IsSeiko;
        }

        public void setIsSeiko(String IsSeiko) {
            this.IsSeiko = IsSeiko;
        }

        public String getIsReadySale() {
            return IsReadySale;
        }

        public void setIsReadySale(String IsReadySale) {
            this.IsReadySale = IsReadySale;
        }

        public String getIsPlus() {
            return IsPlus;
        }

        public void setIsPlus(String IsPlus) {
            this.IsPlus = IsPlus;
        }

        public Object getZhaiYao() {
            return ZhaiYao;
        }

        public void setZhaiYao(Object ZhaiYao) {
            this.ZhaiYao = ZhaiYao;
        }

        public String getSmallImg() {
            return SmallImg;
        }

        public void setSmallImg(String SmallImg) {
            this.SmallImg = SmallImg;
        }

        public String getBigImg() {
            return BigImg;
        }

        public void setBigImg(String BigImg) {
            this.BigImg = BigImg;
        }

        public Object getVideo() {
            return Video;
        }

        public void setVideo(Object Video) {
            this.Video = Video;
        }

        public Object getStockQuantity() {
            return StockQuantity;
        }

        public void setStockQuantity(Object StockQuantity) {
            this.StockQuantity = StockQuantity;
        }

        public Object getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(Object CategoryName) {
            this.CategoryName = CategoryName;
        }

        public Object getProcessingFee() {
            return ProcessingFee;
        }

        public void setProcessingFee(Object ProcessingFee) {
            this.ProcessingFee = ProcessingFee;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public List<String> getBigImgs() {
            return BigImgs;
        }

        public void setBigImgs(List<String> BigImgs) {
            this.BigImgs = BigImgs;
        }

        public List<String> getVideos() {
            return Videos;
        }

        public void setVideos(List<String> Videos) {
            this.Videos = Videos;
        }
    }
}
