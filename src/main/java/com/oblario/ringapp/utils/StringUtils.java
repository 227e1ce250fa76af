package com.oblario.ringapp.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    /** A whole or decimal number, possibly negative: "3", "0.30", "1.", "-1.00". */
    public static boolean isNumeric(String str) {
        return str != null && str.trim().matches("-?\\d+(\\.\\d*)?");
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1\\d{10}");
    }

    /** The SHA digest of the text, as lower-case hex. */
    public static String shaEncrypt(String strSrc) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA").digest(strSrc.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
