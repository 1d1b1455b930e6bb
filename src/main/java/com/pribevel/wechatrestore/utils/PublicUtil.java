/*
 * Reads application-level facts through App: the display label and string values from the
 * manifest's application meta-data.
 */
package com.pribevel.wechatrestore.utils;

import android.content.pm.PackageManager;

import com.pribevel.wechatrestore.App;

public class PublicUtil {

    public static String getAppName() {
        return App.app.getApplicationInfo().loadLabel(App.app.getPackageManager()).toString();
    }

    public static String metadata(String key) {
        try {
            // A key absent from the meta-data bundle gives null, as does the caught lookup
            // failure.
            return App.app.getPackageManager().getApplicationInfo(App.app.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
