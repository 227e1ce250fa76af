/*
 * Area lookup reply: a status code and three lists that share one entry type. Besides Id and
 * ParentId, each entry also carries ProvinceId, CityId and CountyId as plain text, so a caller can
 * look up an entry's ancestors without walking the lists.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The area tree in three flat lists: a city's ParentId is its province's Id, a county's ParentId
 * its city's Id.
 */
public class AreasBean {

    private int code;
    /**
     * Any of the three lists is null when its key is missing from the reply.
     */
    private List<AreaInfoBean> ProvinceInfo;
    private List<AreaInfoBean> CityInfo;
    private List<AreaInfoBean> CountyInfo;

    public int getCode() {
        return code;
    }

    public List<AreaInfoBean> getProvinceInfo() {
        return ProvinceInfo;
    }

    public List<AreaInfoBean> getCityInfo() {
        return CityInfo;
    }

    public List<AreaInfoBean> getCountyInfo() {
        return CountyInfo;
    }

    /**
     * One type serves all three levels, so a province entry has the same fields as a county; which
     * ids are filled comes from the reply.
     */
    public static class AreaInfoBean {
        private String Id;
        private String ParentId;
        private String Name;
        private String FullName;
        /**
         * Ids are strings, so to find a city's province, compare the city's getParentId() with
         * each province's getId() using equals.
         */
        private String ProvinceId;
        private String CityId;
        private String CountyId;

        public String getId() {
            return Id;
        }

        public String getParentId() {
            return ParentId;
        }

        public String getName() {
            return Name;
        }

        public String getFullName() {
            return FullName;
        }

        public String getProvinceId() {
            return ProvinceId;
        }

        public String getCityId() {
            return CityId;
        }

        public String getCountyId() {
            return CountyId;
        }
    }
}
