package com.oblario.ringapp.base.bean;

/**
 * The JP member's balances (action=checkloginstatus): the account sum and the card balance.
 */
public class UserBalanceJP {

    private String message;
    private MsgdataBean msgdata;

    public String getMessage() {
        return message;
    }

    public MsgdataBean getMsgdata() {
        return msgdata;
    }

    public static class MsgdataBean {
        private String netmoney;
        private String rechargemoney;

        public String getNetmoney() {
            return netmoney;
        }

        public String getRechargemoney() {
            return rechargemoney;
        }
    }
}
