/*
 * Notice reply: a message string and a list of notices. Each notice has recid, lasttime and title,
 * plus the chtitle/entitle and chcontent/encontent pairs, all kept as text.
 */
package com.oblario.ringapp.base.bean;

import java.util.List;

/**
 * The JP notice board reply (action=getsysnotice): msgdata is the list of notices.
 */
public class BlletinBoardBean {

    private String message;
    /**
     * This is null when the reply omits msgdata.
     */
    private List<MsgdataBean> msgdata;

    public String getMessage() {
        return message;
    }

    public List<MsgdataBean> getMsgdata() {
        return msgdata;
    }

    public static class MsgdataBean {
        private String recid;
        /**
         * lasttime is kept as the raw string; nothing here parses it.
         */
        private String lasttime;
        private String title;
        private String chtitle;
        private String entitle;
        private String chcontent;
        private String encontent;

        public String getRecid() {
            return recid;
        }

        public String getLasttime() {
            return lasttime;
        }

        public String getTitle() {
            return title;
        }

        public String getChtitle() {
            return chtitle;
        }

        public String getEntitle() {
            return entitle;
        }

        public String getChcontent() {
            return chcontent;
        }

        public String getEncontent() {
            return encontent;
        }
    }
}
