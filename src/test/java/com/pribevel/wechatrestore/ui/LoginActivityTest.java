/*
 * Robolectric check of the launch flow. The launcher intent must resolve to LoginActivity, and
 * tapping login with empty fields must show the empty-account toast. The privacy helper must open
 * an activity whose WebView loads the bundled privacy asset.
 */
package com.pribevel.wechatrestore.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pribevel.wechatrestore.common.AssetWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginAsksForAccountAndPrivacyPageOpens() {
        var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pribevel.wechatrestore.ui");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so views exist before the
        // click.
        var login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        login.findViewById(R.id.tvLogin).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());

        AssetWebviewActivity.startPrivacy(login);
        // The shadow captures the intent the helper started, which is then built into a real
        // activity.
        var page = Robolectric.buildActivity(AssetWebviewActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/privacy_wxhf.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
