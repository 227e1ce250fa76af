package com.oblario.ringapp.base.bean;

/**
 * The reply of the member test login: msgdata carries the token.
 */
public class LoginTestBean {

    private MsgdataBean msgdata;

    public MsgdataBean getMsgdata() {
        return msgdata;
    }

    public static class MsgdataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
