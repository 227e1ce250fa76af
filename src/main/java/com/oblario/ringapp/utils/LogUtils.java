/*
 * Wraps android.util.Log with one fixed tag and a global on/off switch. Each method returns early
 * when the switch is off.
 */
package com.oblario.ringapp.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Every message from this class is logged under this one tag.
     */
    public static final String TAG = "debugTag";
    /**
     * Public and mutable; true by default, so logging stays on until isOpenLog(false) or a direct
     * write turns it off.
     */
    public static boolean isOpenLog = true;

    /**
     * Shares its name with the field and only assigns it; the new value applies from the next
     * logging call.
     */
    public static void isOpenLog(boolean isOpen) {
        isOpenLog = isOpen;
    }

    public static void d(String msg) {
        // The check runs inside the method, so any string the caller builds for msg is still built
        // when logging is off.
        if (!isOpenLog) return;
        Log.d(TAG, msg);
    }

    public static void d(String msg, Throwable tr) {
        if (!isOpenLog) return;
        Log.d(TAG, msg, tr);
    }

    public static void e(String msg) {
        if (!isOpenLog) return;
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        if (!isOpenLog) return;
        Log.e(TAG, msg, tr);
    }

    public static void i(String msg) {
        if (!isOpenLog) return;
        Log.i(TAG, msg);
    }

    public static void i(String msg, Throwable tr) {
        if (!isOpenLog) return;
        Log.i(TAG, msg, tr);
    }

    public static void v(String msg) {
        if (!isOpenLog) return;
        Log.v(TAG, msg);
    }

    public static void v(String msg, Throwable tr) {
        if (!isOpenLog) return;
        Log.v(TAG, msg, tr);
    }

    public static void w(String msg) {
        if (!isOpenLog) return;
        Log.w(TAG, msg);
    }

    public static void w(String msg, Throwable tr) {
        if (!isOpenLog) return;
        Log.w(TAG, msg, tr);
    }

    /**
     * Logs the throwable's stack trace with no message text.
     */
    public static void w(Throwable tr) {
        if (!isOpenLog) return;
        Log.w(TAG, tr);
    }

    /**
     * wtf reports a condition that should never happen; depending on system settings, Android may
     * also end the process.
     */
    public static void wtf(String msg) {
        if (!isOpenLog) return;
        Log.wtf(TAG, msg);
    }

    public static void wtf(String msg, Throwable tr) {
        if (!isOpenLog) return;
        Log.wtf(TAG, msg, tr);
    }

    public static void wtf(Throwable tr) {
        if (!isOpenLog) return;
        Log.wtf(TAG, tr);
    }
}
