/*
 * Holds the result of a single-diamond detail lookup as plain mutable data. It carries a code and
 * message, a count, a list of column descriptors (ColsBean), a loosely typed list kept under
 * orderListCols, and a list of stone rows (DataBean). The outer class and both nested classes only
 * store and return values, with no validation, conversion or logic. Parsing the many
 * numeric-looking String fields, and checking the type of the Object fields, is left to whoever
 * reads them. Every field is null (ColsBean.sort is false) until its setter runs, and no
 * constructor or setter order is required.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * Description: 钻石单颗详情返回值
 */
public class DiamondBeanZB {

    /**
     * code and msg are plain Strings that nothing here interprets, so deciding whether code means
     * success, and showing msg when it does not, is the caller's job.
     */
    private String code;
    private String msg;
    /**
     * count is text set independently of data, and nothing keeps it equal to data.size(). A caller
     * that needs a number must parse it, and Integer.parseInt throws on null or non-numeric text.
     */
    private String count;
    /**
     * Column descriptors for presenting the rows; the list order as stored is the only ordering
     * this object keeps.
     */
    private List<ColsBean> cols;
    /**
     * Declared with the wildcard List<?>, so elements can only be read back as Object, and nothing
     * but null can be added through this type; the setter accepts a list of any element type.
     */
    private List<?> orderListCols;
    /**
     * Nothing limits how many rows this holds, and it is null until setData runs, so check for
     * null and for an empty list before reading index 0.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    /**
     * Stores the value as given, including null or an empty string; no code check happens on the
     * way in.
     */
    public void setCode(String code) {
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

    /**
     * Takes text, so a value such as "12" stays a String here and must be parsed wherever it is
     * counted or compared.
     */
    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the held list itself rather than a copy, so adding or removing columns through the
     * result changes this object.
     */
    public List<ColsBean> getCols() {
        return cols;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list also show up
     * through getCols.
     */
    public void setCols(List<ColsBean> cols) {
        this.cols = cols;
    }

    public List<?> getOrderListCols() {
        return orderListCols;
    }

    /**
     * Any element type is accepted because the field is List<?>; readers get Object elements and
     * must cast them themselves.
     */
    public void setOrderListCols(List<?> orderListCols) {
        this.orderListCols = orderListCols;
    }

    /**
     * Returns the stored list itself, so sorting or removing rows in a caller alters the rows this
     * object holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the whole row list by reference; passing null makes getData return null afterwards.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Describes one display column with a type, a fixed setting, the name of the field it refers
     * to, a heading, a width, a template key and a sort flag, all stored exactly as given.
     */
    public static class ColsBean {
        /**
         * templet : 需要样式的字段
         * sort : 是否需要排序
         */

        private String type;
        private String fixed;
        private String field;
        private String title;
        /**
         * width is text whose unit this class does not fix, so any layout code has to parse it,
         * and must cope with null when no width was set.
         */
        private String width;
        private String templet;
        /**
         * A primitive boolean, so it reads false when never set; a missing sort setting and an
         * explicit false cannot be told apart.
         */
        private boolean sort;

        public String getType() {
            return type;
        }

        /**
         * Stores the column type string unchanged; nothing here restricts it to a known set of
         * values.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getFixed() {
            return fixed;
        }

        public void setFixed(String fixed) {
            this.fixed = fixed;
        }

        public String getField() {
            return field;
        }

        /**
         * Holds the name of the row field the column refers to as plain text; nothing checks that
         * a DataBean property of that name exists.
         */
        public void setField(String field) {
            this.field = field;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getTemplet() {
            return templet;
        }

        /**
         * Keeps the template key as text; what it selects is decided by whoever reads it.
         */
        public void setTemplet(String templet) {
            this.templet = templet;
        }

        /**
         * Named isSort, as the bean convention names boolean getters, so tools that follow that
         * convention see the property as sort.
         */
        public boolean isSort() {
            return sort;
        }

        public void setSort(boolean sort) {
            this.sort = sort;
        }
    }

    /**
     * One stone record. It holds identity and grading text, cut measurements, prices, and discount
     * and multiplier values at several levels (website, supplier, parent, member, user, unit,
     * total), plus audit fields and sale and cart details. Numeric-looking values are held as
     * String and loosely typed ones as Object, and nothing converts between them.
     */
    public static class DataBean {
        /**
         * onlineprice : 美金单价
         * Discount : 折扣
         */

        private String Guid;
        private String StoneId;
        private String Lab;
        private String ReportNo;
        private String Shape;
        /**
         * Weight is text, so numeric work needs parsing first; compared as strings, "10.0" sorts
         * before "2.0" because '1' is less than '2'.
         */
        private String Carat;
        /**
         * Typed Object, so it holds whatever was assigned; a reader must check the runtime type
         * before casting, or a ClassCastException follows.
         */
        private Object CaratRange;
        private String Color;
        private String Clarity;
        private String Cut;
        private String Polish;
        private String Symmetry;
        private Object Grade;
        private String Fluo;
        private String Milky;
        private String Colsh;
        private String Green;
        private String Black;
        private Object Tinge;
        private String EyeClean;
        private String Measurement;
        /**
         * Unlike most neighbours this name starts lower-case, which is why its setter writes
         * this.onlineprice to tell the field from the parameter of the same name.
         */
        private String onlineprice;
        private String Discount;
        private String RapnetId;
        private String Supplier;
        private String ImgUrl;
        /**
         * VideoUrl and ReportUrl are Object while ImgUrl is String. Turning them into a link needs
         * a conversion such as String.valueOf, which yields the text "null" for a null reference
         * rather than an empty value.
         */
        private Object VideoUrl;
        private Object ReportUrl;
        private String TableWidth;
        private String DepthTotal;
        /**
         * The cut-geometry values from Girdle through Culet, together with Ratio and the
         * inscription-related fields, are all Object; none is parsed or range-checked here.
         */
        private Object Girdle;
        private Object PavilionAngle;
        private Object PavilionDepth;
        private Object CrownAngle;
        private Object CrownHeight;
        private Object StarLength;
        private Object LowerHalves;
        private Object Culet;
        private Object Ratio;
        private Object KeyToSymbols;
        private Object Inscription;
        private Object Description;
        private String SortCode;
        private String DiamondType;
        private Object ColorStuffMultiply;

        /**
         * TreeId, TreeOrder, ParentId and HaveNext are untyped Objects that this class only
         * stores; nothing links one record to another through them.
         */
        private Object TreeId;
        private Object TreeOrder;
        private Object ParentId;
        private Object HaveNext;
        /**
         * Creation time is plain text in whatever format was supplied; no date parsing or ordering
         * happens in this class.
         */
        private String CreateTime;
        private String CreateUserId;

        private Object CreateUserName;
        /**
         * Valid is text, not a boolean, so a test must use equals with the constant written first;
         * a null field then gives false instead of throwing.
         */
        private String Valid;
        private Object DeleteTime;
        private Object DeleteUserId;
        private Object DeleteUserName;
        private Object UpdateTime;
        private Object UpdateUserId;
        private Object UpdateUserName;
        private Object SystemId;
        private String SysUnitId;
        private Object SysDeptid;
        private Object SysGroupid;
        /**
         * The Discount, Multiply and ColorStuffMultiply values for each pricing level are stored
         * side by side as separate text, and this class never combines them into a price.
         */
        private String WebSiteDiscount;
        private String WebSiteColorStuffMultiply;
        private String WebSiteMultiply;
        private String SupplierDiscount;
        private String SupplierMultiply;
        private String SupplierColorStuffMultiply;
        private String Abbreviation;
        private String TempPrice;
        private String ParentMultiply;
        private String ParentDiscount;
        private String currentUpdateTime;
        private String IsSpot;
        private String LastMinute;
        /**
         * Stored as text, unlike exchange_rate in DiamondColorConditionBean, which is a double.
         * Moving between them needs Double.parseDouble, which throws NumberFormatException on
         * non-numeric text and NullPointerException on null.
         */
        private String ExchangeRate;
        private String MemberDiscount;
        private String MemberMultiply;
        private String MemberColorStuffMultiply;
        private String UserDiscount;
        private String UserMultiply;
        private String UserColorStuffMultiply;
        private String UnitDiscount;
        private String UnitMultiply;

        private String UnitColorStuffMultiply;
        private String StandardDollarPrice;
        private String PresellUsdPrice;
        private String SellID;
        /**
         * Comments and Location are Object; their accessors sit further down beside Description
         * rather than in declaration order.
         */
        private Object Comments;
        private Object Location;
        private String LastTime;
        private String SellName;
        private String BuyerGuid;
        private String BuyerName;
        private String SellRMBPrices;
        private String StandardRMBPrice;
        private String EntryNo;
        private String CartStates;

        /**
         * totalDiscount and totalMultiply are lower-case, so their setters assign through this.,
         * like onlineprice and currentUpdateTime.
         */
        private String totalDiscount;
        private String totalMultiply;

        /**
         * Returns the record's identifier as stored; nothing here guarantees it is non-null or
         * unique across rows.
         */
        public String getGuid() {
            return Guid;
        }

        /**
         * Java names are case-sensitive, so Guid = guid writes the field. Renaming the parameter
         * to Guid would turn this line into a self-assignment that leaves the field unchanged, and
         * the same holds for every capitalized setter below.
         */
        public void setGuid(String guid) {
            Guid = guid;
        }

        /**
         * Stone identifier text returned unchanged; it is independent of Guid, and nothing ties
         * the two together.
         */
        public String getStoneId() {
            return StoneId;
        }

        public void setStoneId(String stoneId) {
            StoneId = stoneId;
        }

        public String getLab() {
            return Lab;
        }

        public void setLab(String lab) {
            Lab = lab;
        }

        public String getReportNo() {
            return ReportNo;
        }

        public void setReportNo(String reportNo) {
            ReportNo = reportNo;
        }

        public String getShape() {
            return Shape;
        }

        public void setShape(String shape) {
            Shape = shape;
        }

        /**
         * Returns the carat text unparsed; callers doing arithmetic should expect null or an empty
         * string when no weight was set.
         */
        public String getCarat() {
            return Carat;
        }

        public void setCarat(String carat) {
            Carat = carat;
        }

        /**
         * May return any object type or null; the String-typed Carat beside it is the only weight
         * value with a fixed type.
         */
        public Object getCaratRange() {
            return CaratRange;
        }

        public void setCaratRange(Object caratRange) {
            CaratRange = caratRange;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public String getClarity() {
            return Clarity;
        }

        public void setClarity(String clarity) {
            Clarity = clarity;
        }

        public String getCut() {
            return Cut;
        }

        public void setCut(String cut) {
            Cut = cut;
        }

        public String getPolish() {
            return Polish;
        }

        public void setPolish(String polish) {
            Polish = polish;
        }

        public String getSymmetry() {
            return Symmetry;
        }

        public void setSymmetry(String symmetry) {
            Symmetry = symmetry;
        }

        /**
         * Grade is Object, so a display routine has to convert it to text itself and handle null.
         */
        public Object getGrade() {
            return Grade;
        }

        public void setGrade(Object grade) {
            Grade = grade;
        }

        public String getFluo() {
            return Fluo;
        }

        public void setFluo(String fluo) {
            Fluo = fluo;
        }

        public String getMilky() {
            return Milky;
        }

        public void setMilky(String milky) {
            Milky = milky;
        }

        public String getColsh() {
            return Colsh;
        }

        public void setColsh(String colsh) {
            Colsh = colsh;
        }

        public String getGreen() {
            return Green;
        }

        public void setGreen(String green) {
            Green = green;
        }

        public String getBlack() {
            return Black;
        }

        public void setBlack(String black) {
            Black = black;
        }

        public Object getTinge() {
            return Tinge;
        }

        public void setTinge(Object tinge) {
            Tinge = tinge;
        }

        public String getEyeClean() {
            return EyeClean;
        }

        public void setEyeClean(String eyeClean) {
            EyeClean = eyeClean;
        }

        public String getMeasurement() {
            return Measurement;
        }

        public void setMeasurement(String measurement) {
            Measurement = measurement;
        }

        /**
         * Returns the price as text; combining it with Discount or ExchangeRate requires parsing
         * both first.
         */
        public String getOnlineprice() {
            return onlineprice;
        }

        /**
         * Uses this. because the parameter shares the field's exact lower-case name; without it
         * the assignment would target the parameter.
         */
        public void setOnlineprice(String onlineprice) {
            this.onlineprice = onlineprice;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String discount) {
            Discount = discount;
        }

        public String getRapnetId() {
            return RapnetId;
        }

        public void setRapnetId(String rapnetId) {
            RapnetId = rapnetId;
        }

        public String getSupplier() {
            return Supplier;
        }

        public void setSupplier(String supplier) {
            Supplier = supplier;
        }

        /**
         * Returns the image link text as stored, with no check that it is a well-formed URL.
         */
        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        /**
         * Returns Object, so callers cannot pass the result straight to a String-typed API without
         * a cast or conversion.
         */
        public Object getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(Object videoUrl) {
            VideoUrl = videoUrl;
        }

        public Object getReportUrl() {
            return ReportUrl;
        }

        public void setReportUrl(Object reportUrl) {
            ReportUrl = reportUrl;
        }

        public String getTableWidth() {
            return TableWidth;
        }

        public void setTableWidth(String tableWidth) {
            TableWidth = tableWidth;
        }

        /**
         * Depth and TableWidth are text, so ranges or filters on them need parsing; as strings,
         * "9.5" compares greater than "60.0".
         */
        public String getDepthTotal() {
            return DepthTotal;
        }

        public void setDepthTotal(String depthTotal) {
            DepthTotal = depthTotal;
        }

        public Object getGirdle() {
            return Girdle;
        }

        public void setGirdle(Object girdle) {
            Girdle = girdle;
        }

        public Object getPavilionAngle() {
            return PavilionAngle;
        }

        public void setPavilionAngle(Object pavilionAngle) {
            PavilionAngle = pavilionAngle;
        }

        public Object getPavilionDepth() {
            return PavilionDepth;
        }

        public void setPavilionDepth(Object pavilionDepth) {
            PavilionDepth = pavilionDepth;
        }

        public Object getCrownAngle() {
            return CrownAngle;
        }

        public void setCrownAngle(Object crownAngle) {
            CrownAngle = crownAngle;
        }

        public Object getCrownHeight() {
            return CrownHeight;
        }

        public void setCrownHeight(Object crownHeight) {
            CrownHeight = crownHeight;
        }

        public Object getStarLength() {
            return StarLength;
        }

        public void setStarLength(Object starLength) {
            StarLength = starLength;
        }

        public Object getLowerHalves() {
            return LowerHalves;
        }

        public void setLowerHalves(Object lowerHalves) {
            LowerHalves = lowerHalves;
        }

        public Object getCulet() {
            return Culet;
        }

        public void setCulet(Object culet) {
            Culet = culet;
        }

        public Object getRatio() {
            return Ratio;
        }

        public void setRatio(Object ratio) {
            Ratio = ratio;
        }

        public Object getKeyToSymbols() {
            return KeyToSymbols;
        }

        public void setKeyToSymbols(Object keyToSymbols) {
            KeyToSymbols = keyToSymbols;
        }

        public Object getInscription() {
            return Inscription;
        }

        public void setInscription(Object inscription) {
            Inscription = inscription;
        }

        public Object getDescription() {
            return Description;
        }

        public void setDescription(Object description) {
            Description = description;
        }

        /**
         * Declared near the sale fields but accessed here; the getter returns the same Object
         * reference that was set.
         */
        public Object getComments() {
            return Comments;
        }

        public void setComments(Object comments) {
            Comments = comments;
        }

        public Object getLocation() {
            return Location;
        }

        public void setLocation(Object location) {
            Location = location;
        }

        /**
         * LastTime is text, so comparing two records by time needs parsing into a date or time
         * type first.
         */
        public String getLastTime() {
            return LastTime;
        }

        public void setLastTime(String lastTime) {
            LastTime = lastTime;
        }

        /**
         * SortCode is kept as a String; sorting by it directly uses lexical order, so "10" comes
         * before "9".
         */
        public String getSortCode() {
            return SortCode;
        }

        public void setSortCode(String sortCode) {
            SortCode = sortCode;
        }

        public String getDiamondType() {
            return DiamondType;
        }

        public void setDiamondType(String diamondType) {
            DiamondType = diamondType;
        }

        /**
         * Unlike the per-level ColorStuffMultiply values, which are Strings, this one is Object
         * and needs a type check before use.
         */
        public Object getColorStuffMultiply() {
            return ColorStuffMultiply;
        }

        public void setColorStuffMultiply(Object colorStuffMultiply) {
            ColorStuffMultiply = colorStuffMultiply;
        }

        public Object getTreeId() {
            return TreeId;
        }

        public void setTreeId(Object treeId) {
            TreeId = treeId;
        }

        public Object getTreeOrder() {
            return TreeOrder;
        }

        public void setTreeOrder(Object treeOrder) {
            TreeOrder = treeOrder;
        }

        public Object getParentId() {
            return ParentId;
        }

        public void setParentId(Object parentId) {
            ParentId = parentId;
        }

        public Object getHaveNext() {
            return HaveNext;
        }

        public void setHaveNext(Object haveNext) {
            HaveNext = haveNext;
        }

        /**
         * Returns the creation time string as supplied, or null if it was never set.
         */
        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
        }

        public Object getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(Object createUserName) {
            CreateUserName = createUserName;
        }

        /**
         * Returns the text flag; treat null as a distinct case, since this class assigns no
         * default.
         */
        public String getValid() {
            return Valid;
        }

        public void setValid(String valid) {
            Valid = valid;
        }

        public Object getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(Object deleteTime) {
            DeleteTime = deleteTime;
        }

        public Object getDeleteUserId() {
            return DeleteUserId;
        }

        public void setDeleteUserId(Object deleteUserId) {
            DeleteUserId = deleteUserId;
        }

        public Object getDeleteUserName() {
            return DeleteUserName;
        }

        public void setDeleteUserName(Object deleteUserName) {
            DeleteUserName = deleteUserName;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object updateTime) {
            UpdateTime = updateTime;
        }

        public Object getUpdateUserId() {
            return UpdateUserId;
        }

        public void setUpdateUserId(Object updateUserId) {
            UpdateUserId = updateUserId;
        }

        public Object getUpdateUserName() {
            return UpdateUserName;
        }

        public void setUpdateUserName(Object updateUserName) {
            UpdateUserName = updateUserName;
        }

        public Object getSystemId() {
            return SystemId;
        }

        public void setSystemId(Object systemId) {
            SystemId = systemId;
        }

        public String getSysUnitId() {
            return SysUnitId;
        }

        public void setSysUnitId(String sysUnitId) {
            SysUnitId = sysUnitId;
        }

        public Object getSysDeptid() {
            return SysDeptid;
        }

        public void setSysDeptid(Object sysDeptid) {
            SysDeptid = sysDeptid;
        }

        public Object getSysGroupid() {
            return SysGroupid;
        }

        public void setSysGroupid(Object sysGroupid) {
            SysGroupid = sysGroupid;
        }

        /**
         * First of the per-level pricing accessors; each returns its own stored text and none
         * derives from another.
         */
        public String getWebSiteDiscount() {
            return WebSiteDiscount;
        }

        public void setWebSiteDiscount(String webSiteDiscount) {
            WebSiteDiscount = webSiteDiscount;
        }

        public String getWebSiteColorStuffMultiply() {
            return WebSiteColorStuffMultiply;
        }

        public void setWebSiteColorStuffMultiply(String webSiteColorStuffMultiply) {
            WebSiteColorStuffMultiply = webSiteColorStuffMultiply;
        }

        public String getWebSiteMultiply() {
            return WebSiteMultiply;
        }

        public void setWebSiteMultiply(String webSiteMultiply) {
            WebSiteMultiply = webSiteMultiply;
        }

        public String getSupplierDiscount() {
            return SupplierDiscount;
        }

        public void setSupplierDiscount(String supplierDiscount) {
            SupplierDiscount = supplierDiscount;
        }

        public String getSupplierMultiply() {
            return SupplierMultiply;
        }

        public void setSupplierMultiply(String supplierMultiply) {
            SupplierMultiply = supplierMultiply;
        }

        public String getSupplierColorStuffMultiply() {
            return SupplierColorStuffMultiply;
        }

        public void setSupplierColorStuffMultiply(String supplierColorStuffMultiply) {
            SupplierColorStuffMultiply = supplierColorStuffMultiply;
        }

        public String getAbbreviation() {
            return Abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            Abbreviation = abbreviation;
        }

        /**
         * TempPrice is stored text only; no computation in this class fills it from the other
         * price fields.
         */
        public String getTempPrice() {
            return TempPrice;
        }

        public void setTempPrice(String tempPrice) {
            TempPrice = tempPrice;
        }

        public String getParentDiscount() {
            return ParentDiscount;
        }

        public void setParentDiscount(String parentDiscount) {
            ParentDiscount = parentDiscount;
        }

        public String getParentMultiply() {
            return ParentMultiply;
        }

        public void setParentMultiply(String parentMultiply) {
            ParentMultiply = parentMultiply;
        }

        /**
         * Setter for a lower-case field, hence the this. qualifier, as with onlineprice.
         */
        public String getCurrentUpdateTime() {
            return currentUpdateTime;
        }

        public void setCurrentUpdateTime(String currentUpdateTime) {
            this.currentUpdateTime = currentUpdateTime;
        }

        public String getIsSpot() {
            return IsSpot;
        }

        public void setIsSpot(String isSpot) {
            IsSpot = isSpot;
        }

        public String getLastMinute() {
            return LastMinute;
        }

        public void setLastMinute(String lastMinute) {
            LastMinute = lastMinute;
        }

        /**
         * Returns the rate as text; multiplying a US-dollar price by it needs both values parsed,
         * for example 100 times 7.0 gives 700.0.
         */
        public String getExchangeRate() {
            return ExchangeRate;
        }

        public void setExchangeRate(String exchangeRate) {
            ExchangeRate = exchangeRate;
        }

        public String getMemberDiscount() {
            return MemberDiscount;
        }

        public void setMemberDiscount(String memberDiscount) {
            MemberDiscount = memberDiscount;
        }

        public String getMemberMultiply() {
            return MemberMultiply;
        }

        public void setMemberMultiply(String memberMultiply) {
            MemberMultiply = memberMultiply;
        }

        public String getMemberColorStuffMultiply() {
            return MemberColorStuffMultiply;
        }

        public void setMemberColorStuffMultiply(String memberColorStuffMultiply) {
            MemberColorStuffMultiply = memberColorStuffMultiply;
        }

        public String getUserDiscount() {
            return UserDiscount;
        }

        public void setUserDiscount(String userDiscount) {
            UserDiscount = userDiscount;
        }

        public String getUserMultiply() {
            return UserMultiply;
        }

        public void setUserMultiply(String userMultiply) {
            UserMultiply = userMultiply;
        }

        public String getUserColorStuffMultiply() {
            return UserColorStuffMultiply;
        }

        public void setUserColorStuffMultiply(String userColorStuffMultiply) {
            UserColorStuffMultiply = userColorStuffMultiply;
        }

        public String getUnitDiscount() {
            return UnitDiscount;
        }

        public void setUnitDiscount(String unitDiscount) {
            UnitDiscount = unitDiscount;
        }

        public String getUnitMultiply() {
            return UnitMultiply;
        }

        public void setUnitMultiply(String unitMultiply) {
            UnitMultiply = unitMultiply;
        }

        public String getUnitColorStuffMultiply() {
            return UnitColorStuffMultiply;
        }

        public void setUnitColorStuffMultiply(String unitColorStuffMultiply) {
            UnitColorStuffMultiply = unitColorStuffMultiply;
        }

        /**
         * Returns the stored total as text; it is not computed from the per-level discounts.
         */
        public String getTotalDiscount() {
            return totalDiscount;
        }

        /**
         * Assigns through this. because field and parameter share the same lower-case name.
         */
        public void setTotalDiscount(String totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public String getTotalMultiply() {
            return totalMultiply;
        }

        public void setTotalMultiply(String totalMultiply) {
            this.totalMultiply = totalMultiply;
        }

        /**
         * StandardDollarPrice, PresellUsdPrice and the RMB prices are independent text fields;
         * nothing keeps them consistent with ExchangeRate.
         */
        public String getStandardDollarPrice() {
            return StandardDollarPrice;
        }

        public void setStandardDollarPrice(String standardDollarPrice) {
            StandardDollarPrice = standardDollarPrice;
        }

        public String getPresellUsdPrice() {
            return PresellUsdPrice;
        }

        public void setPresellUsdPrice(String presellUsdPrice) {
            PresellUsdPrice = presellUsdPrice;
        }

        /**
         * Returns the seller identifier text unchanged; SellName is stored separately and is not
         * derived from it.
         */
        public String getSellID() {
            return SellID;
        }

        public void setSellID(String sellID) {
            SellID = sellID;
        }

        public String getSellName() {
            return SellName;
        }

        public void setSellName(String sellName) {
            SellName = sellName;
        }

        /**
         * BuyerGuid and BuyerName are separate strings, and nothing checks that they refer to the
         * same buyer.
         */
        public String getBuyerGuid() {
            return BuyerGuid;
        }

        public void setBuyerGuid(String buyerGuid) {
            BuyerGuid = buyerGuid;
        }

        public String getBuyerName() {
            return BuyerName;
        }

        public void setBuyerName(String buyerName) {
            BuyerName = buyerName;
        }

        /**
         * The accessor names keep the plural spelling of the field, SellRMBPrices, so a singular
         * form of the name refers to nothing in this class.
         */
        public String getSellRMBPrices() {
            return SellRMBPrices;
        }

        public void setSellRMBPrices(String sellRMBPrices) {
            SellRMBPrices = sellRMBPrices;
        }

        public String getStandardRMBPrice() {
            return StandardRMBPrice;
        }

        public void setStandardRMBPrice(String standardRMBPrice) {
            StandardRMBPrice = standardRMBPrice;
        }

        /**
         * Returns the entry number as text, so leading zeros survive; parsing it to a number would
         * drop them.
         */
        public String getEntryNo() {
            return EntryNo;
        }

        public void setEntryNo(String entryNo) {
            EntryNo = entryNo;
        }

        /**
         * CartStates is text rather than an enum, so callers compare it with equals and must
         * handle null.
         */
        public String getCartStates() {
            return CartStates;
        }

        /**
         * Stores any string; no check restricts it to a known set of cart states.
         */
        public void setCartStates(String cartStates) {
            CartStates = cartStates;
        }
    }
}
