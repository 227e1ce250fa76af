/*
 * Saves, reads and clears one account name and password in private SharedPreferences, using file
 * and key names with an _hj suffix. These names differ from those in AccountHelperJP, so the two
 * helpers never read or clear each other's data. userInfo is a shared in-memory record that these
 * methods do not touch.
 */
package com.oblario.ringapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblario.ringapp.base.bean.LoginBeanZB;

import java.util.HashMap;
import java.util.Map;

public class AccountHelperZB {
    /**
     * Held only in memory; the save and remove methods here never change it.
     */
    public static LoginBeanZB.DataBean userInfo;
    public static String spName ="Login_hj";
    public static String sname ="Account_hj";
    public static String spwd ="Password_hj";

    /**
     * Replaces both stored values at once; commit blocks until written, and its result is not
     * checked.
     */
    public static void saveUserName(Context mContext,String name, String pwd){
        SharedPreferences preferences = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(sname,name);
        editor.putString(spwd,pwd);
        editor.commit();
    }

    /**
     * Returns a map keyed by sname and spwd, with "" for any value never saved; the map is null
     * only when sp is null.
     */
    public static Map<String,String>getUserName(Context mContext){
        Map<String,String>map=new HashMap<String,String>();
        SharedPreferences sp = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        if(sp!=null){
            String account = sp.getString(sname, "");
            String password = sp.getString(spwd, "");
            map.put(sname,account);
            map.put(spwd,password);
            return map;
        }
        return null;
    }

    //删除
    public static void remove(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = preferences.edit();
        // Empties the whole spName file, not just the two keys used above.
        mEditor.clear();
        mEditor.commit();
    }
}
