package com.pribevel.wechatrestore.common;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.liji.imagezoom.R;
import com.pribevel.wechatrestore.ui.BaseActivity;
import com.pribevel.wechatrestore.utils.PublicUtil;
import com.pribevel.wechatrestore.utils.StatusBarUtil;

public class AssetWebviewActivity extends BaseActivity {

    public String url;
    public String title;
    public Object data;

    public static void startLocalWebview(Context activity, String title, String name) {
        Intent intent = new Intent(activity, AssetWebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", "file:///android_asset/" + name);
        activity.startActivity(intent);
    }

    public static void startUserAgreement(Context activity) {
        startLocalWebview(activity, "用户协议", "user_agreement.html");
    }

    public static void startPrivacy(Context context) {
        startLocalWebview(context, "隐私协议", "privacy_wxhf.html");
    }

    @Override
    protected int getLayoutId() {
        return com.pribevel.wechatrestore.ui.R.layout.activity_ui3_webview;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_white), 0);
        setToolbarBackground(ContextCompat.getColor(this, R.color.color_white));
        setToolbarLeftIcon(com.pribevel.wechatrestore.ui.R.drawable.ic_ui3_back);

        // The light status bar flag draws the status bar icons dark so they stay visible on the
        // white color set above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        WebView webview = findViewById(com.pribevel.wechatrestore.ui.R.id.webview);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        setToolbarTitleRight(title);

        initWebview(webview, url);
    }

    private void initWebview(WebView webview, String url) {
        webview.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered before loadUrl so the object already exists when the page's
        // scripts run.
        webview.addJavascriptInterface(new JsInterface(this), "DuanZiObject");
        webview.loadUrl(url);
    }

    public static class JsInterface {
        private Context mContext;
        private String appName;
        private String company;
        private String companyShort;
        private Object data;

        public JsInterface(Context context) {
            mContext = context;
            appName = PublicUtil.getAppName();
            company = PublicUtil.metadata("COMPANY");
            companyShort = "本公司";
        }

        /**
         * This constructor differs from the other only by setting data; with the first one getData
         * returns null.
         */
        public JsInterface(Context context, Object data) {
            mContext = context;
            appName = PublicUtil.getAppName();
            this.data = data;
            company = PublicUtil.metadata("COMPANY");
            companyShort = "本公司";
        }

        @JavascriptInterface
        public String getAppName() { return appName; }

        @JavascriptInterface
        public String getCompany() { return company; }

        @JavascriptInterface
        public String getCompanyShort() { return companyShort; }

        @JavascriptInterface
        public Object getData() {
            return data;
        }
    }
}
