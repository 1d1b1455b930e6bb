/*
 * Exposes the running Application through a static field set in onCreate, which the utility
 * classes read.
 */
package com.pribevel.wechatrestore;

import android.app.Application;

public class App extends Application {
    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
