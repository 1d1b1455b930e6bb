/*
 * Fluent helper that checks permissions. When one is missing, it shows an explanation dialog whose
 * confirm button requests all of them with request code 1. The success callback waits in a static
 * slot until BaseActivity forwards the result. It runs when every permission is granted, or at
 * once if all already are.
 */
package com.pribevel.wechatrestore.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

public class PermissionRequest {

    /**
     * Static because the result reaches the activity, not this instance; a newer request
     * overwrites an older pending one.
     */
    private static Runnable pendingCallback;
    private Activity activity;
    private AlertDialog.Builder dialog;
    private String[] allPermissions;
    private Runnable successCallback;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
        dialog = new AlertDialog.Builder(activity);
    }

    public static PermissionRequest of(Activity activity) { return new PermissionRequest(activity); }

    public PermissionRequest setTitle(String title) { dialog.setTitle(title); return this; }

    public PermissionRequest setPermissionDesc(String permissionDesc) { dialog.setMessage(permissionDesc); return this; }

    public PermissionRequest setCancelText(String cancelText) { dialog.setNegativeButton(cancelText, null); return this; }

    public PermissionRequest setAllPermissions(String... allPermissions) { this.allPermissions = allPermissions; return this; }

    public PermissionRequest setSuccessCallback(Runnable successCallback) { this.successCallback = successCallback; return this; }

    public void requestPermission() {
        for (String permission : allPermissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // The callback is stored only on confirm; the cancel button has no listener, so
                // dismissing drops the request.
                dialog.setPositiveButton("确定", (d, which) -> {
                    pendingCallback = successCallback;
                    activity.requestPermissions(allPermissions, 1);
                }).show();
                return;
            }
        }
        // Reached only when every permission is already granted.
        successCallback.run();
    }

    public static void onRequestPermissionsResult(int[] grantResults) {
        // Cleared before checking so a later result cannot rerun the same callback.
        Runnable callback = pendingCallback;
        pendingCallback = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        // An empty array, which an interrupted request yields, runs nothing; e.g. [0, -1] returns
        // at -1 and the callback is dropped.
        if (grantResults.length > 0 && callback != null) callback.run();
    }
}
