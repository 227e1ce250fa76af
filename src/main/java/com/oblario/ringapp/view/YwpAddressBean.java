/*
 * Data for AddressPickerView: three flat lists, one per level. Each item links to the level above
 * through parentId, which must equal that parent item's id. No nesting is stored, so the picker
 * finds a city's districts by filtering on parentId. Items are plain holders with setters, so they
 * can be built in code as well as read from data.
 */
package com.oblario.ringapp.view;

import java.util.List;

/**
 * What AddressPickerView picks from: provinces, cities and districts, each list flat; an item's
 * ParentId names the item one level up.
 */
public class YwpAddressBean {
    /**
     * Listed in this order at level 0; parentId is not checked for provinces.
     */
    private List<AddressItemBean> province;
    /**
     * Only cities whose parentId equals the picked province's id are shown.
     */
    private List<AddressItemBean> city;
    /**
     * Only districts whose parentId equals the picked city's id are shown.
     */
    private List<AddressItemBean> district;

    public List<AddressItemBean> getProvince() {
        return province;
    }

    public void setProvince(List<AddressItemBean> province) {
        this.province = province;
    }

    public List<AddressItemBean> getCity() {
        return city;
    }

    public void setCity(List<AddressItemBean> city) {
        this.city = city;
    }

    public List<AddressItemBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<AddressItemBean> district) {
        this.district = district;
    }

    public static class AddressItemBean {
        /**
         * Compared as a String with equals, so "01" and "1" count as different ids.
         */
        private String id;
        private String parentId;
        private String name;
        /**
         * fullName and the three ids below have setters only, so nothing in this class reads them
         * back.
         */
        private String fullName;
        private String provinceId;
        private String cityId;
        private String countyId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }
    }
}
