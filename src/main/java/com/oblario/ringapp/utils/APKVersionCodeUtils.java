/*
 * Reads the installed app's versionCode from the package manager.
 */
package com.oblario.ringapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {

    /** The app's versionCode, 0 when it cannot be read. */
    public static int getVersionCode(Context mContext) {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A 0 result cannot be told apart from a real versionCode of 0.
            return 0;
        }
    }
}
