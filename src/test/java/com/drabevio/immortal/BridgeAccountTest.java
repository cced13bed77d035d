/*
 * Drives the JavaScript bridge object that WebActivity registers under "android", calling its
 * account methods straight from Java. Each step builds a fresh page, calls one bridge method, then
 * checks that the page finishes and what reached the preference store, which is read back through
 * LoginTest.stored. Logins that finish asynchronously are polled with TestUtil.waitFor, and
 * LoginTest's Alipay shadow lets ZfbLogin be given an authorised answer.
 */
package com.drabevio.immortal;

import static com.drabevio.immortal.LoginTest.stored;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.util.JavaScriptUtil;
import com.drabevio.immortal.util.SpUtil;
import com.drabevio.immortal.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account calls of the bridge that WebActivity adds to its page, and WeChat's login callback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.Alipay.class)
public class BridgeAccountTest {
    /**
     * Runs WebActivity through create, start and resume with the xqxurl extra; each call gives a
     * new activity, so a page finished by an earlier step is never reused.
     */
    static Activity page() {
        return Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("xqxurl", "http://h5.sample.example/mypersonal")).setup().get();
    }

    /**
     * Reads the object added with addJavascriptInterface under "android" back from Robolectric's
     * WebView shadow; the cast fails if anything other than a JavaScriptUtil is registered there.
     */
    static JavaScriptUtil bridge(Activity page) {
        return (JavaScriptUtil) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("android");
    }

    @Test
    public void sendLoginDataStoresThePagesUserAndExitLoginClearsIt() {
        Activity page = page();
        bridge(page).sendLoginData("{\"userid\":\"10003\",\"nickname\":\"看球的小李\",\"balance\":\"0\","
                + "\"vcode\":\"R5T6Y2\",\"userpic\":\"http://api.sportsapp.example/img/user10003.png\"}");
        assertTrue(page.isFinishing());
        assertEquals("10003", stored("userid"));
        assertEquals("看球的小李", stored("nickname"));
        // exitLogin is called on a new page because the first one is already finishing.
        page = page();
        CookieManager.getInstance().setCookie("http://h5.sample.example", "sid=10003");
        bridge(page).exitLogin();
        assertTrue(page.isFinishing());
        assertNull(CookieManager.getInstance().getCookie("http://h5.sample.example"));
        // stored gives "" for absent keys as well, so each key counts as cleared whether it was
        // blanked or removed.
        for (String key : new String[] {"info", "userid", "pic", "nickname", "balance", "vcode"}) {
            assertEquals(key, "", stored(key));
        }
    }

    @Test
    public void qqLoginStoresTheUserAndClosesThePageAndUpdateUserInfoFetchesItAgain() {
        Activity page = page();
        bridge(page).QQLogin();
        assertTrue(TestUtil.waitFor(() -> page.isFinishing() && !stored("userid").isEmpty()));
        String user = stored("userid");
        // Blanking userid means the next wait can pass only after updateUserInfo fetches and
        // stores the same user again.
        SpUtil.saveData(page, "userid", "");
        bridge(page()).updateUserInfo();
        assertTrue(TestUtil.waitFor(() -> stored("userid").equals(user)));
    }

    @Test
    public void zfbLoginStoresTheAuthorisedUserAndClosesThePage() {
        // The shadow now answers with resultStatus 9000 and result_code 200 instead of calling the
        // SDK.
        LoginTest.Alipay.resultCode = "200";
        Activity page = page();
        bridge(page).ZfbLogin();
        assertTrue(TestUtil.waitFor(() -> page.isFinishing() && !stored("userid").isEmpty()));
    }

    @Test
    public void weChatCallbackStoresTheUserAndClosesThePageThatAsked() {
        Activity page = page();
        bridge(page).WxLogin();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        WXEntryActivity.isWx = true; // as WxLogin sets it where WeChat is installed
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The message extras name com.tencent.mm as sender, and the checksum call takes the same
        // content, version 1 and package.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"));
        // Creating WXEntryActivity delivers the callback; it must store user 10002 and finish the
        // page opened above, the one that asked.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        assertTrue(TestUtil.waitFor(() -> page.isFinishing() && stored("userid").equals("10002")));
    }
}
