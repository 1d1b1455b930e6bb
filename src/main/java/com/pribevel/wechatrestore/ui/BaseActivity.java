/*
 * Base for the app's activities: onCreate inflates the subclass layout and only then calls
 * initView, so views exist when it looks them up. It also wraps action-bar styling and toasts, and
 * routes permission results to PermissionRequest.
 */
package com.pribevel.wechatrestore.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pribevel.wechatrestore.utils.PermissionRequest;
import com.pribevel.wechatrestore.utils.SafeHandler;
import com.pribevel.wechatrestore.utils.ToastUtil;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Posts to the main looper; each activity gets its own instance.
     */
    protected SafeHandler safeHandler = new SafeHandler();

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    public void showToast(String text) { ToastUtil.showToast(text); }

    public void setToolbarBackground(int color) { getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color)); }

    public void setToolbarLeftIcon(int icon) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(icon);
    }

    public void setToolbarTitleRight(String title) { getSupportActionBar().setTitle(title); }

    /**
     * Up navigation simply closes this activity.
     */
    @Override
    public boolean onNavigateUp() { finish(); return true; }

    /**
     * Every result, whatever its request code, goes to PermissionRequest, which runs the callback
     * it stored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest.onRequestPermissionsResult(grantResults);
    }
}
