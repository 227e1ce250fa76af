/*
 * Models a response envelope with a status code, a message, a count, an untyped cols value and one
 * DataBean of site-wide settings. DataBean is a flat set of String properties, each with a getter
 * and a setter, that covers site identity, pricing factors, member rules, email delivery, file and
 * image limits, watermarking and search settings. Every value is stored as given and returned as
 * stored. No method parses, validates or supplies defaults, so an unset field reads null, or 0 for
 * code. Numeric-looking settings such as rates, multipliers, sizes and search counts stay as text,
 * which leaves conversion and its errors to the callers.
 */
package com.oblario.ringapp.base.bean;

/**
 * A new instance has code 0 and every other field null, so a caller cannot tell an unset code from
 * one that was set to 0.
 */
public class UnitConfigBean {

    private int code;
    private String msg;
    private DataBean data;
    /**
     * Unlike code, count is a String. Turning it into a number is up to the caller, and
     * Integer.parseInt throws NumberFormatException for null or non-numeric text such as "".
     */
    private String count;
    /**
     * Typed Object, so it holds whatever was assigned, and callers must check its runtime type
     * before using it as anything specific.
     */
    private Object cols;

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
     * May return null when no DataBean was set. The returned object is the stored instance, so
     * changes made through it also show in this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * A static nested class, so it can be built and filled without an outer UnitConfigBean and
     * attached later through setData.
     */
    public static class DataBean {
        /**
         * Most fields start with a capital letter, while the getters give lower-camel JavaBeans
         * properties such as websiteName. Mapping by field name and mapping by accessor therefore
         * use different spellings.
         */
        private String WebsiteName;
        private String WebsiteDomain;
        private String CompanyName;
        private String ContactAddress;
        private String Phone;
        private String Telefax;
        private String ContactEmail;
        private String WebsiteRecordNumber;
        private String WebsiteStatus;
        private String NewBulletin;
        /**
         * Rates, taxes, discounts, multipliers and gold price are all kept as text. Any pricing
         * arithmetic has to parse them first and has to cope with null or malformed values.
         */
        private String ExchangeRate;
        private String InvoiceTax;
        private String BaseType;
        private String BaseDisc;
        private String BaseMultiply;
        private String LadderType;
        private String LadderDisc;
        private String LadderMultiply;
        private String FancyMultiply;
        private String RingMultiply;
        private String GoldPrice;
        private String Rounding;
        private String MemberValueType;
        private String MemberStuffDis;
        private String MemberStuffMultiply;
        private String IsPay;
        private String OrderInform;
        private String PayInform;
        private String Payverify;
        private String AccountStatusInform;
        private String PasswordChange;
        private String Logo;
        /**
         * Together with the tb_ group, this is one of the few fields that start in lower case, so
         * the setter's parameter has the same name as the field.
         */
        private String file;
        private String Banner1;
        private String Banner2;
        private String Banner3;
        private String Banner4;
        private String IsGuestStatus;
        private String GuestName;
        private String GuestPassword;
        private String IsSalesCall;
        private String SalesName;
        private String IsAccess;
        private String WhiteDiamondSupplier;
        private String ColorDiamondSupplier;
        private String HomeTitle;
        private String PageKeyword;
        private String PageDescription;
        private String WebsiteCopyrightInfo;
        private String Websitecode;
        private String AppCompanyName;
        private String AppUrl;
        private String AppPhone;
        private String AppEmail;
        private String AppWechat;
        private String AppQQ;
        private String UploadImage;
        private String SMTPServer;
        private String SMTPPort;
        private String SendEmail;
        private String EmailAccount;
        private String EmailPassword;
        private String EmailNickName;
        private String FilePath;
        private String FileSave;
        private String FileExtension;
        private String AttachSize;
        private String ImgSize;
        private String ImgMaxheight;
        private String ImgMaxwidth;
        private String ThumbnailHeight;
        private String ThumbnailWidth;
        private String AspjpegType;
        private String WatermarkImgQuality;
        private String WatermarkPic;
        private String WatermarkTransparency;
        private String WatermarkText;
        private String WatermarkFont;
        private String WatermarkFontSize;
        /**
         * The getter name getTb_InterfaceUrl gives the JavaBeans property tb_InterfaceUrl, which
         * matches this field name exactly.
         */
        private String tb_InterfaceUrl;
        private String tb_SearchToken;
        private String tb_SearchUrl;
        private String SpecialDeal;
        private String Custom;
        private String tb_SearchTimes;
        private String tb_VipSearchTimes;
        private String tb_AppApiSearchTimes;
        private String tb_Acount;

        public String getWebsiteName() {
            return WebsiteName;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so this plain
         * assignment reaches the field. If the parameter were renamed to WebsiteName, the line
         * would assign the parameter to itself and leave the field unchanged.
         */
        public void setWebsiteName(String websiteName) {
            WebsiteName = websiteName;
        }

        public String getWebsiteDomain() {
            return WebsiteDomain;
        }

        public void setWebsiteDomain(String websiteDomain) {
            WebsiteDomain = websiteDomain;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getContactAddress() {
            return ContactAddress;
        }

        public void setContactAddress(String contactAddress) {
            ContactAddress = contactAddress;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getTelefax() {
            return Telefax;
        }

        public void setTelefax(String telefax) {
            Telefax = telefax;
        }

        public String getContactEmail() {
            return ContactEmail;
        }

        public void setContactEmail(String contactEmail) {
            ContactEmail = contactEmail;
        }

        public String getWebsiteRecordNumber() {
            return WebsiteRecordNumber;
        }

        public void setWebsiteRecordNumber(String websiteRecordNumber) {
            WebsiteRecordNumber = websiteRecordNumber;
        }

        public String getWebsiteStatus() {
            return WebsiteStatus;
        }

        public void setWebsiteStatus(String websiteStatus) {
            WebsiteStatus = websiteStatus;
        }

        public String getNewBulletin() {
            return NewBulletin;
        }

        public void setNewBulletin(String newBulletin) {
            NewBulletin = newBulletin;
        }

        public String getExchangeRate() {
            return ExchangeRate;
        }

        public void setExchangeRate(String exchangeRate) {
            ExchangeRate = exchangeRate;
        }

        public String getInvoiceTax() {
            return InvoiceTax;
        }

        public void setInvoiceTax(String invoiceTax) {
            InvoiceTax = invoiceTax;
        }

        public String getBaseType() {
            return BaseType;
        }

        public void setBaseType(String baseType) {
            BaseType = baseType;
        }

        public String getBaseDisc() {
            return BaseDisc;
        }

        public void setBaseDisc(String baseDisc) {
            BaseDisc = baseDisc;
        }

        public String getBaseMultiply() {
            return BaseMultiply;
        }

        public void setBaseMultiply(String baseMultiply) {
            BaseMultiply = baseMultiply;
        }

        public String getLadderType() {
            return LadderType;
        }

        public void setLadderType(String ladderType) {
            LadderType = ladderType;
        }

        public String getLadderDisc() {
            return LadderDisc;
        }

        public void setLadderDisc(String ladderDisc) {
            LadderDisc = ladderDisc;
        }

        public String getLadderMultiply() {
            return LadderMultiply;
        }

        public void setLadderMultiply(String ladderMultiply) {
            LadderMultiply = ladderMultiply;
        }

        public String getFancyMultiply() {
            return FancyMultiply;
        }

        public void setFancyMultiply(String fancyMultiply) {
            FancyMultiply = fancyMultiply;
        }

        public String getRingMultiply() {
            return RingMultiply;
        }

        public void setRingMultiply(String ringMultiply) {
            RingMultiply = ringMultiply;
        }

        public String getGoldPrice() {
            return GoldPrice;
        }

        public void setGoldPrice(String goldPrice) {
            GoldPrice = goldPrice;
        }

        public String getRounding() {
            return Rounding;
        }

        public void setRounding(String rounding) {
            Rounding = rounding;
        }

        public String getMemberValueType() {
            return MemberValueType;
        }

        public void setMemberValueType(String memberValueType) {
            MemberValueType = memberValueType;
        }

        public String getMemberStuffDis() {
            return MemberStuffDis;
        }

        public void setMemberStuffDis(String memberStuffDis) {
            MemberStuffDis = memberStuffDis;
        }

        public String getMemberStuffMultiply() {
            return MemberStuffMultiply;
        }

        public void setMemberStuffMultiply(String memberStuffMultiply) {
            MemberStuffMultiply = memberStuffMultiply;
        }

        /**
         * This getter returns a String, not a boolean, so it is an ordinary get accessor whose
         * property is isPay. It is not a boolean is-getter, and the value stays as text.
         */
        public String getIsPay() {
            return IsPay;
        }

        public void setIsPay(String isPay) {
            IsPay = isPay;
        }

        public String getOrderInform() {
            return OrderInform;
        }

        public void setOrderInform(String orderInform) {
            OrderInform = orderInform;
        }

        public String getPayInform() {
            return PayInform;
        }

        public void setPayInform(String payInform) {
            PayInform = payInform;
        }

        public String getPayverify() {
            return Payverify;
        }

        public void setPayverify(String payverify) {
            Payverify = payverify;
        }

        public String getAccountStatusInform() {
            return AccountStatusInform;
        }

        public void setAccountStatusInform(String accountStatusInform) {
            AccountStatusInform = accountStatusInform;
        }

        public String getPasswordChange() {
            return PasswordChange;
        }

        public void setPasswordChange(String passwordChange) {
            PasswordChange = passwordChange;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public String getFile() {
            return file;
        }

        /**
         * Here the parameter has exactly the field's name, so this.file is what makes the
         * assignment reach the field instead of the parameter.
         */
        public void setFile(String file) {
            this.file = file;
        }

        public String getBanner1() {
            return Banner1;
        }

        public void setBanner1(String banner1) {
            Banner1 = banner1;
        }

        public String getBanner2() {
            return Banner2;
        }

        public void setBanner2(String banner2) {
            Banner2 = banner2;
        }

        public String getBanner3() {
            return Banner3;
        }

        public void setBanner3(String banner3) {
            Banner3 = banner3;
        }

        public String getBanner4() {
            return Banner4;
        }

        public void setBanner4(String banner4) {
            Banner4 = banner4;
        }

        /**
         * Like IsPay, this flag and IsSalesCall and IsAccess are Strings read through get
         * accessors. Callers decide for themselves how to read their text as true or false.
         */
        public String getIsGuestStatus() {
            return IsGuestStatus;
        }

        public void setIsGuestStatus(String isGuestStatus) {
            IsGuestStatus = isGuestStatus;
        }

        public String getGuestName() {
            return GuestName;
        }

        public void setGuestName(String guestName) {
            GuestName = guestName;
        }

        public String getGuestPassword() {
            return GuestPassword;
        }

        public void setGuestPassword(String guestPassword) {
            GuestPassword = guestPassword;
        }

        public String getIsSalesCall() {
            return IsSalesCall;
        }

        public void setIsSalesCall(String isSalesCall) {
            IsSalesCall = isSalesCall;
        }

        public String getSalesName() {
            return SalesName;
        }

        public void setSalesName(String salesName) {
            SalesName = salesName;
        }

        public String getIsAccess() {
            return IsAccess;
        }

        public void setIsAccess(String isAccess) {
            IsAccess = isAccess;
        }

        public String getWhiteDiamondSupplier() {
            return WhiteDiamondSupplier;
        }

        public void setWhiteDiamondSupplier(String whiteDiamondSupplier) {
            WhiteDiamondSupplier = whiteDiamondSupplier;
        }

        public String getColorDiamondSupplier() {
            return ColorDiamondSupplier;
        }

        public void setColorDiamondSupplier(String colorDiamondSupplier) {
            ColorDiamondSupplier = colorDiamondSupplier;
        }

        public String getHomeTitle() {
            return HomeTitle;
        }

        public void setHomeTitle(String homeTitle) {
            HomeTitle = homeTitle;
        }

        public String getPageKeyword() {
            return PageKeyword;
        }

        public void setPageKeyword(String pageKeyword) {
            PageKeyword = pageKeyword;
        }

        public String getPageDescription() {
            return PageDescription;
        }

        public void setPageDescription(String pageDescription) {
            PageDescription = pageDescription;
        }

        public String getWebsiteCopyrightInfo() {
            return WebsiteCopyrightInfo;
        }

        public void setWebsiteCopyrightInfo(String websiteCopyrightInfo) {
            WebsiteCopyrightInfo = websiteCopyrightInfo;
        }

        public String getWebsitecode() {
            return Websitecode;
        }

        public void setWebsitecode(String websitecode) {
            Websitecode = websitecode;
        }

        public String getAppCompanyName() {
            return AppCompanyName;
        }

        public void setAppCompanyName(String appCompanyName) {
            AppCompanyName = appCompanyName;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String appUrl) {
            AppUrl = appUrl;
        }

        public String getAppPhone() {
            return AppPhone;
        }

        public void setAppPhone(String appPhone) {
            AppPhone = appPhone;
        }

        public String getAppEmail() {
            return AppEmail;
        }

        public void setAppEmail(String appEmail) {
            AppEmail = appEmail;
        }

        public String getAppWechat() {
            return AppWechat;
        }

        public void setAppWechat(String appWechat) {
            AppWechat = appWechat;
        }

        /**
         * With the usual JavaBeans decapitalization, getAppQQ gives the property appQQ.
         */
        public String getAppQQ() {
            return AppQQ;
        }

        public void setAppQQ(String appQQ) {
            AppQQ = appQQ;
        }

        public String getUploadImage() {
            return UploadImage;
        }

        public void setUploadImage(String uploadImage) {
            UploadImage = uploadImage;
        }

        /**
         * Because the first two letters after get are both upper case, JavaBeans naming keeps the
         * property as SMTPServer rather than lowering its first letter.
         */
        public String getSMTPServer() {
            return SMTPServer;
        }

        /**
         * The parameter shadows the field, so the this. prefix is required. Without it the field
         * would stay null.
         */
        public void setSMTPServer(String SMTPServer) {
            this.SMTPServer = SMTPServer;
        }

        public String getSMTPPort() {
            return SMTPPort;
        }

        /**
         * The port is held as text. A caller that opens a connection must parse it into a number
         * first.
         */
        public void setSMTPPort(String SMTPPort) {
            this.SMTPPort = SMTPPort;
        }

        public String getSendEmail() {
            return SendEmail;
        }

        public void setSendEmail(String sendEmail) {
            SendEmail = sendEmail;
        }

        public String getEmailAccount() {
            return EmailAccount;
        }

        public void setEmailAccount(String emailAccount) {
            EmailAccount = emailAccount;
        }

        public String getEmailPassword() {
            return EmailPassword;
        }

        public void setEmailPassword(String emailPassword) {
            EmailPassword = emailPassword;
        }

        public String getEmailNickName() {
            return EmailNickName;
        }

        public void setEmailNickName(String emailNickName) {
            EmailNickName = emailNickName;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String filePath) {
            FilePath = filePath;
        }

        public String getFileSave() {
            return FileSave;
        }

        public void setFileSave(String fileSave) {
            FileSave = fileSave;
        }

        public String getFileExtension() {
            return FileExtension;
        }

        public void setFileExtension(String fileExtension) {
            FileExtension = fileExtension;
        }

        public String getAttachSize() {
            return AttachSize;
        }

        public void setAttachSize(String attachSize) {
            AttachSize = attachSize;
        }

        /**
         * Size, height and width limits are Strings with no unit or range check here. A caller
         * parsing "800" gets 800 and must handle null or empty text itself.
         */
        public String getImgSize() {
            return ImgSize;
        }

        public void setImgSize(String imgSize) {
            ImgSize = imgSize;
        }

        public String getImgMaxheight() {
            return ImgMaxheight;
        }

        public void setImgMaxheight(String imgMaxheight) {
            ImgMaxheight = imgMaxheight;
        }

        public String getImgMaxwidth() {
            return ImgMaxwidth;
        }

        public void setImgMaxwidth(String imgMaxwidth) {
            ImgMaxwidth = imgMaxwidth;
        }

        public String getThumbnailHeight() {
            return ThumbnailHeight;
        }

        public void setThumbnailHeight(String thumbnailHeight) {
            ThumbnailHeight = thumbnailHeight;
        }

        public String getThumbnailWidth() {
            return ThumbnailWidth;
        }

        public void setThumbnailWidth(String thumbnailWidth) {
            ThumbnailWidth = thumbnailWidth;
        }

        public String getAspjpegType() {
            return AspjpegType;
        }

        public void setAspjpegType(String aspjpegType) {
            AspjpegType = aspjpegType;
        }

        public String getWatermarkImgQuality() {
            return WatermarkImgQuality;
        }

        public void setWatermarkImgQuality(String watermarkImgQuality) {
            WatermarkImgQuality = watermarkImgQuality;
        }

        public String getWatermarkPic() {
            return WatermarkPic;
        }

        public void setWatermarkPic(String watermarkPic) {
            WatermarkPic = watermarkPic;
        }

        public String getWatermarkTransparency() {
            return WatermarkTransparency;
        }

        public void setWatermarkTransparency(String watermarkTransparency) {
            WatermarkTransparency = watermarkTransparency;
        }

        public String getWatermarkText() {
            return WatermarkText;
        }

        public void setWatermarkText(String watermarkText) {
            WatermarkText = watermarkText;
        }

        public String getWatermarkFont() {
            return WatermarkFont;
        }

        public void setWatermarkFont(String watermarkFont) {
            WatermarkFont = watermarkFont;
        }

        public String getWatermarkFontSize() {
            return WatermarkFontSize;
        }

        public void setWatermarkFontSize(String watermarkFontSize) {
            WatermarkFontSize = watermarkFontSize;
        }

        /**
         * The tb_ accessors keep the field names after get or set, and each setter needs this.
         * because its parameter shadows the field.
         */
        public String getTb_InterfaceUrl() {
            return tb_InterfaceUrl;
        }

        public void setTb_InterfaceUrl(String tb_InterfaceUrl) {
            this.tb_InterfaceUrl = tb_InterfaceUrl;
        }

        public String getTb_SearchToken() {
            return tb_SearchToken;
        }

        public void setTb_SearchToken(String tb_SearchToken) {
            this.tb_SearchToken = tb_SearchToken;
        }

        public String getTb_SearchUrl() {
            return tb_SearchUrl;
        }

        public void setTb_SearchUrl(String tb_SearchUrl) {
            this.tb_SearchUrl = tb_SearchUrl;
        }

        public String getSpecialDeal() {
            return SpecialDeal;
        }

        public void setSpecialDeal(String specialDeal) {
            SpecialDeal = specialDeal;
        }

        public String getCustom() {
            return Custom;
        }

        public void setCustom(String custom) {
            Custom = custom;
        }

        /**
         * Search counts are text like the rest. Comparing them or adding to them needs the caller
         * to parse them first, or "10" would sort before "9".
         */
        public String getTb_SearchTimes() {
            return tb_SearchTimes;
        }

        public void setTb_SearchTimes(String tb_SearchTimes) {
            this.tb_SearchTimes = tb_SearchTimes;
        }

        public String getTb_VipSearchTimes() {
            return tb_VipSearchTimes;
        }

        public void setTb_VipSearchTimes(String tb_VipSearchTimes) {
            this.tb_VipSearchTimes = tb_VipSearchTimes;
        }

        public String getTb_AppApiSearchTimes() {
            return tb_AppApiSearchTimes;
        }

        public void setTb_AppApiSearchTimes(String tb_AppApiSearchTimes) {
            this.tb_AppApiSearchTimes = tb_AppApiSearchTimes;
        }

        public String getTb_Acount() {
            return tb_Acount;
        }

        /**
         * The last setter follows the same shadowing pattern, so this.tb_Acount is what writes the
         * field.
         */
        public void setTb_Acount(String tb_Acount) {
            this.tb_Acount = tb_Acount;
        }
    }
}
