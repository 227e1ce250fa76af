package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The banner reply: code 0 is success, 201 an expired token; data.AppImages holds the image paths,
 * relative to the host.
 */
public class LunbotuBeanZB {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> AppImages;

        public List<String> getAppImages() {
            return AppImages;
        }
    }
}
