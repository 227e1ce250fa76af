package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The JP home banner (action=getimagefromweb): msgdata is the list of image paths on the site.
 */
public class LunbotuBeanJP {

    private List<String> msgdata;

    public List<String> getMsgdata() {
        return msgdata;
    }
}
