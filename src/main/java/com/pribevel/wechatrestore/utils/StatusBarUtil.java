/*
 * Sets the status bar color of the given activity's window directly.
 */
package com.pribevel.wechatrestore.utils;

import android.app.Activity;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        activity.getWindow().setStatusBarColor(color);
    }
}
