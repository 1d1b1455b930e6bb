/*
 * Login screen that checks the typed credentials, asks for storage permissions, then calls the
 * login service through a chained background step and a UI step. The login button and the
 * saved-credentials path both end in PermissionRequest, whose success callback runs doLogin.
 * doLogin stores the login data and credentials only on success, then either returns RESULT_OK,
 * posts LoginSuccessEvent and finishes, or shows the server's message. The static starters open
 * the screen either plainly or for a result from an activity or a fragment.
 */
package com.pribevel.wechatrestore.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;

import com.pribevel.wechatrestore.event.LoginSuccessEvent;
import com.pribevel.wechatrestore.http.HttpManager;
import com.pribevel.wechatrestore.http.response.DataResponse;
import com.pribevel.wechatrestore.http.response.LoginData;
import com.pribevel.wechatrestore.utils.CacheUtil;
import com.pribevel.wechatrestore.utils.PermissionRequest;
import com.pribevel.wechatrestore.utils.ToastUtil;
import com.pribevel.wechatrestore.utils.UserPassword;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * The empty body swallows the back key; the only finish() call in this class comes after a
     * successful login.
     */
    @Override
    public void onBackPressed() {

    }

    public String appName;

    @Override
    protected void initView() {
        appName = getIntent().getStringExtra("appName");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("登录");
        }

        findViewById(R.id.tvLogin).setOnClickListener(v -> {
            login();
        });
        findViewById(R.id.tvRegister).setOnClickListener(v -> register());

        // Saved credentials: log in automatically once storage permission is granted
        UserPassword userNamePassword = CacheUtil.getUserPassword();
        if(userNamePassword != null){
            PermissionRequest.of(this)
                    .setAllPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .setPermissionDesc(descStorage)
                    .setCancelText("取消")
                    .setSuccessCallback(() -> doLogin(userNamePassword.getUserName(), userNamePassword.getPassword()))
                    .requestPermission();
        }

    }

    /**
     * This is an instance field, so it is set during construction, before initView uses it for the
     * auto-login permission dialog.
     */
    String descStorage = "使用软件功能需授权以下权限：\n\n"
            + "存储权限：存储已恢复数据,生成本地数据库。\n\n"
            + "没有这些权限将无法正常使用本软件。";

    /**
     * These are the same two permissions that the auto-login request in initView lists inline.
     */
    private static final String[] ALL_PERMISSONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void login() {
        // Both fields are trimmed, so a value made only of spaces fails the empty checks below and
        // surrounding spaces are never sent or cached.
        String userName = ((EditText) findViewById(R.id.etUserName)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.etPassword)).getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            showToast("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }

        // The network login runs only from the success callback, after both permissions are
        // granted.
        PermissionRequest.of(this)
                .setTitle("权限申请")
                .setCancelText("暂不登录")
                .setPermissionDesc(descStorage)
                .setAllPermissions(ALL_PERMISSONS)
                .setSuccessCallback(() -> doLogin(userName, password))
                .requestPermission();

    }

    private void doLogin(String userName, String password) {
        safeHandler.newChainRunBuilder()
                .beginOnMulti(() -> {
                    // The first step returns the response, and the next step receives it as obj.
                    DataResponse<LoginData> response = HttpManager.loginByUser(userName, password);

                    // Credentials are cached only on success, so a failed attempt never overwrites
                    // a previously saved pair.
                    if (response.isOk()) {
                        CacheUtil.setLoginData(response.getData());
                        CacheUtil.setUserPassword(userName, password);
                    }
                    return response;
                })
                .continueOnUI(obj -> {
                    // A raw cast, because the chain hands the value over as a plain Object.
                    DataResponse<LoginData> res = (DataResponse) obj;
                    if (res.isOk()) {
                        // The result code matters only to callers that used
                        // startActivityForResult, while the event reaches subscribers however the
                        // screen was opened.
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        finish();
                    } else {
                        ToastUtil.showToast(res.getMessage());
                    }
                })
                .start();
    }

    /**
     * RegisterActivity opens on top without finishing this screen, so leaving it returns here.
     */
    private void register() {
        //进入注册页面

        RegisterActivity.startActivity(this);
    }

}
