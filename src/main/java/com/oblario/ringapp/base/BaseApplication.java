/*
 * Keeps the application context in a static field when the app starts and builds static helpers on
 * it. The helpers do typed reads and writes to one private SharedPreferences file. A chain of
 * toast overloads resolves string resources and fills in defaults before reaching the one
 * String-based method. Every helper goes through context(), so none of them works until onCreate
 * has run.
 */
package com.oblario.ringapp.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.SharedPreferencesCompat;
import android.view.Gravity;

@SuppressLint("InflateParams")
public class BaseApplication extends Application {
	private static final String PREF_NAME = "xxx";
	/**
	 * Null until onCreate runs; context(), getPreferences and every set/get overload reach it
	 * through that path.
	 */
	static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// getApplicationContext() of an Application is the Application itself, which is what lets
		// context() cast it back to BaseApplication.
		appContext = getApplicationContext();
	}

	public static synchronized BaseApplication context() {
		return (BaseApplication) appContext;
	}

	public static void set(String key, int value) {
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putInt(key, value);
		// apply() returns at once and writes to disk in the background, but the in-memory copy is
		// updated first, so a later get() in the same process already sees the value.
		SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
	}

	public static void set(String key, boolean value) {
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putBoolean(key, value);
		SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
	}

	public static void set(String key, String value) {
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putString(key, value);
		SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
	}

	/**
	 * Reading a key with a getter of a different type than the one it was stored with throws
	 * ClassCastException instead of returning defValue.
	 */
	public static boolean get(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	public static String get(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	public static int get(String key, int defValue) {
		return getPreferences().getInt(key, defValue);
	}

	public static long get(String key, long defValue) {
		return getPreferences().getLong(key, defValue);
	}

	public static float get(String key, float defValue) {
		return getPreferences().getFloat(key, defValue);
	}

	public static SharedPreferences getPreferences() {
		return context().getSharedPreferences(PREF_NAME, MODE_PRIVATE);
	}

	public static void showToast(int resId) {
		showToast(resId, 1, 0);
	}

	public static void showToast(String message) {
		showToast(message, 1, 0, Gravity.BOTTOM);
	}

	public static void showToast(int resId, int yOffset) {
		showToast(resId, 1, yOffset);
	}

	public static void showToast(String message, int yOffset) {
		showToast(message, 1, yOffset, Gravity.BOTTOM);
	}

	public static void showToastShort(int resId) {
		showToast(resId, 0, 0);
	}

	public static void showToastShort(String message) {
		showToast(message, 0, 0, Gravity.BOTTOM);
	}

	/**
	 * args fill the format specifiers of the resource string through getString(resId, args), with
	 * duration 0, no offset and bottom gravity.
	 */
	public static void showToastShort(int resId, Object... args) {
		showToast(resId, 0, 0, Gravity.BOTTOM, args);
	}

	public static void showToast(int resId, int duration, int yOffset) {
		showToast(resId, duration, yOffset, Gravity.BOTTOM);
	}

	public static void showToast(int resId, int duration, int yOffset,
			int gravity) {
		showToast(context().getString(resId), duration, yOffset, gravity);
	}

	public static void showToast(int resId, int duration, int yOffset,
			int gravity, Object... args) {
		showToast(context().getString(resId, args), duration, yOffset, gravity);
	}

	// Toasts are currently not displayed.
	public static void showToast(String message, int duration, int yOffset,
			int gravity) {
		Context context = appContext;
	}
}
