/*
 * Global click debouncer: every caller shares one static timestamp.
 */
package com.oblario.ringapp.widget.zviewpagerlib;

//快速连续点击封装工具类,防止快速点击页面的可操作控件，造成BUG
public class ZViewPagerClickUtil {
    private static long lastClickTime;
    /**
     * Synchronized so the check and the timestamp update happen together across threads.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // A rejected click does not move the window, so clicks at 0, 400 and 600 ms give false,
        // true, false.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
