/*
 * Persists login data and saved credentials as Gson JSON in a private SharedPreferences file named
 * "cache", reached through App.app, so App.onCreate must have run.
 */
package com.pribevel.wechatrestore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pribevel.wechatrestore.App;
import com.pribevel.wechatrestore.http.response.LoginData;

public class CacheUtil {

    private static SharedPreferences preferences() {
        return App.app.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static void setLoginData(LoginData loginData) {
        // apply() updates memory at once and writes to disk in the background.
        preferences().edit().putString("loginData", new Gson().toJson(loginData)).apply();
    }

    public static void setUserPassword(String userName, String password) {
        preferences().edit().putString("userPassword", new Gson().toJson(new UserPassword(userName, password))).apply();
    }

    public static UserPassword getUserPassword() {
        // With nothing saved, getString returns null and Gson turns that into a null result.
        return new Gson().fromJson(preferences().getString("userPassword", null), UserPassword.class);
    }
}
