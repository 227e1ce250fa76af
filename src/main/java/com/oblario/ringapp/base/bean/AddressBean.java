/*
 * Read-only reply holding a status code, a message and a list of address entries. The fields have
 * no setters or constructor, so they are filled only by reflection, which matches reply keys to
 * these exact field names, capital letters included.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The member's delivery addresses. IsDefault is "1" for the default one; the area ids and names
 * are those of the province, city and county picked on the edit screen.
 */
public class AddressBean {

    private int code;
    private String msg;
    /**
     * This is null when the reply has no data key, so callers get null rather than an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Guid is the one identifier each entry carries.
         */
        private String Guid;
        /**
         * Held as a String, so it must be compared with equals("1"), not numerically.
         */
        private String IsDefault;
        private String ReceiveName;
        private String Receivephone;
        /**
         * Each area level keeps its id and its display name as two separate strings; nothing here
         * checks that they match.
         */
        private String ProvinceId;
        private String ProvinceName;
        private String CityId;
        private String CityName;
        private String CountyId;
        private String CountyName;
        private String MemberAddress;

        public String getGuid() {
            return Guid;
        }

        public String getIsDefault() {
            return IsDefault;
        }

        public String getReceiveName() {
            return ReceiveName;
        }

        public String getReceivephone() {
            return Receivephone;
        }

        public String getProvinceId() {
            return ProvinceId;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getCityId() {
            return CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public String getCountyId() {
            return CountyId;
        }

        public String getCountyName() {
            return CountyName;
        }

        public String getMemberAddress() {
            return MemberAddress;
        }
    }
}
