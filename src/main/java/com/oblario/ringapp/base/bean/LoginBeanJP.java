/*
 * Login reply: a status and a message at the top level, and a member object holding the session
 * token and contact details, all as text. With no setters, its values come only from
 * reflection-based filling, which matches keys to these field names.
 */
package com.oblario.ringapp.base.bean;

/**
 * The JP login reply (action=alogin): status 1 is success, msgdata the member with its token.
 */
public class LoginBeanJP {

    /**
     * An int field, so a reply without a status reads as 0, which is not the success value.
     */
    private int status;
    private String message;
    /**
     * This is null when the reply has no msgdata, so check it before calling getToken().
     */
    private MsgdataBean msgdata;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MsgdataBean getMsgdata() {
        return msgdata;
    }

    public static class MsgdataBean {
        /**
         * The token is kept exactly as the reply gives it, with no trimming or checks.
         */
        private String token;
        private String vipaccount;
        private String tellphone;
        private String name;
        private String email;
        private String companyname;
        private String address;

        public String getToken() {
            return token;
        }

        public String getVipaccount() {
            return vipaccount;
        }

        public String getTellphone() {
            return tellphone;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getAddress() {
            return address;
        }
    }
}
