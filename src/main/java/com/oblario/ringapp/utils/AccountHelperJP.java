/*
 * Saves and reads one stored account name and password, plus a separately stored id, in private
 * SharedPreferences. Account data lives in the file named by spName under keys sname and spwd, and
 * the id lives in the file named by sbbb under the key sbbb. The read methods return maps keyed by
 * those same key strings, so callers look values up with the fields of this class. userInfo is
 * only held in memory, and none of these methods reads or writes it.
 */
package com.oblario.ringapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblario.ringapp.base.bean.LoginBeanJP;

import java.util.HashMap;
import java.util.Map;

public class AccountHelperJP {
    /**
     * Shared in-memory user record; it is not saved by this class, so it is empty again after a
     * process restart unless set elsewhere.
     */
    public static LoginBeanJP.MsgdataBean userInfo;
    /**
     * These names are public and non-final; reassigning any of them changes which file or key
     * later calls use, and values already saved stay under the old names.
     */
    public static String spName ="Login_jp";
    public static String sname ="Account_jp";
    public static String spwd ="Password_jp";
    public static String sbbb ="sbbb_jp";

    /**
     * Overwrites any previously saved pair; commit writes synchronously, and its boolean result is
     * ignored.
     */
    public static void saveUserName(Context mContext,String name, String pwd){
        SharedPreferences preferences = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(sname,name);
        editor.putString(spwd,pwd);
        editor.commit();
    }

    /**
     * A missing entry comes back as "" rather than null, so an empty account string means nothing
     * was saved.
     */
    public static Map<String,String>getUserName(Context mContext){
        Map<String,String>map=new HashMap<String,String>();
        SharedPreferences sp = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // When sp is null the method returns null instead of a map, so callers that cover both
        // cases must check for it.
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
        // Clears every key in the spName file only; the id saved by saveBBId sits in another file
        // and stays.
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * The id goes into its own file, whose name is also used as the key.
     */
    public static void saveBBId(Context mContext,String id){
        SharedPreferences preferences = mContext.getSharedPreferences(sbbb, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(sbbb,id);
       editor.commit();
    }

    /**
     * The returned map has the single key sbbb; a missing id reads as "".
     */
    public static Map<String,String>getBBId(Context mContext){
        Map<String,String>map=new HashMap<String,String>();
        SharedPreferences sp = mContext.getSharedPreferences(sbbb, Context.MODE_PRIVATE);
        if(sp!=null){
            String account = sp.getString(sbbb, "");
            map.put(sbbb,account);
            return map;
        }
        return null;
    }

}
