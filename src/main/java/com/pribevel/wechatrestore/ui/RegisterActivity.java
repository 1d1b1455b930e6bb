/*
 * Activity with no behavior of its own beyond a static helper that starts it.
 */
package com.pribevel.wechatrestore.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RegisterActivity extends Activity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }
}
