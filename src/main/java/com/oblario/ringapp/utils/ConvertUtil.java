/*
 * Parses strings into numbers with a fallback default, and trims trailing zeros from decimal
 * strings.
 */
package com.oblario.ringapp.utils;

import android.text.TextUtils;

public class ConvertUtil {
    /**
     * 转换为float
     */
    public static float convertToFloat(String strValue, float defValue) {
        // Null and "" both return defValue without any parse attempt.
        if (TextUtils.isEmpty(strValue))
            return defValue;
        // Any parse failure, such as "abc" or "1,5", also yields defValue.
        try {
            return Float.parseFloat(strValue);
        } catch (Exception e) {
            return defValue;
        }
    }
    /**
     * 转换为double
     */

    public static double convertToDouble(String strValue, double defValue) {
        if (TextUtils.isEmpty(strValue))
            return defValue;
        try {
            return Double.parseDouble(strValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * 转换为int
     */
    public static int convertToInt(String strValue, int defValue) {
        if (TextUtils.isEmpty(strValue))
            return defValue;
        try {
            // Parses as a float, then rounds half up: "2.5" gives 3, "-2.5" gives -2, "7.4" gives
            // 7; values outside the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
            return Math.round(Float.parseFloat(strValue));
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * 如果含有小数点的数字小数末尾的0和点才会被去掉
     *
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are changed, so "100" keeps its zeros
        // and ".50" is returned unchanged; s must not be null.
        if (s.indexOf(".") > 0) {
            // Removes every trailing zero: "12.500" becomes "12.5" and "3.00" becomes "3.".
            s = s.replaceAll("0+?$", "");//去掉后面无用的零
            // A dot left at the end is then dropped, so "3." becomes "3".
            s = s.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return s;
    }
}
