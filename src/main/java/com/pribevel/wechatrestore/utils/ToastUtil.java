/*
 * Shows short toasts with the application context, so no activity is needed; requires App.app.
 */
package com.pribevel.wechatrestore.utils;

import android.widget.Toast;

import com.pribevel.wechatrestore.App;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(App.app, text, Toast.LENGTH_SHORT).show();
    }
}
