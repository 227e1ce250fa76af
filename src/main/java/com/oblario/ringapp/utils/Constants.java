/*
 * Holds marquee_jp, a static mutable string shared across the app, starting empty.
 */
package com.oblario.ringapp.utils;

public class Constants {
    public static String marquee_jp="";
}
