/*
 * Drives WebActivity under Robolectric as its page's JavaScript would: open() starts it on a fixed
 * URL, and js() invokes methods of the object the WebView registered as "android", passing string
 * arguments. Results are read from Robolectric shadows (loaded URL, reloads, toasts, started
 * intents, content-resolver inserts, logs) or from the requests that sentToWx captures by swapping
 * App.mWxApi for a recording proxy. Work that finishes on other threads is awaited with
 * TestUtil.waitFor.
 */
package com.drabevio.immortal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.fragment.NeiCanFragment;
import com.drabevio.immortal.util.SpUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** WebActivity's page and the calls its JavaScript makes on the bridge WebActivity added. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String URL = "http://h5.sportsapp.example/pay";
    /**
     * Set by open(); JUnit makes a new instance for each test, so each test calls open() first.
     */
    private WebActivity page;
    private WebView webView;

    private void open() {
        page = Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("xqxurl", URL)).setup().get();
        webView = page.findViewById(R.id.web_view);
    }

    /** Calls a bridge method the way the page's JavaScript does: only methods marked @JavascriptInterface. */
    private void js(String name, String... args) {
        // The shadow returns what addJavascriptInterface registered under that name, which is the
        // name the page's scripts call through.
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        for (Method m : bridge.getClass().getMethods()) {
            // Only the name and argument count are matched, and the first such public method is
            // taken, so every argument is passed as a string.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // Fails the test rather than calling a method that a real page could not reach.
                assertTrue(name + " reachable from the page", m.isAnnotationPresent(JavascriptInterface.class));
                try {
                    m.invoke(bridge, (Object[]) args);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                return;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }

    /** Runs the calls with App.mWxApi recording what it is handed. */
    private List<Object> sentToWx(Runnable calls) {
        List<Object> sent = new ArrayList<>();
        IWXAPI real = App.mWxApi;
        // sendReq is recorded by its first argument and answered with true; ArrayList.add always
        // returns true, so the && only chains the add. Every other IWXAPI method returns null.
        App.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, a) -> m.getName().equals("sendReq") && sent.add(a[0]) ? true : null);
        try {
            calls.run();
        } finally {
            // Restored in finally so the proxy does not stay in App.mWxApi for later tests, even
            // when a call throws.
            App.mWxApi = real;
        }
        return sent;
    }

    private static boolean logged(int res) {
        String text = RuntimeEnvironment.getApplication().getString(res);
        // Prefix match, so a log line with details appended after the resource text still counts.
        return ShadowLog.getLogsForTag("JavaScriptUtil").stream().anyMatch(l -> l.msg.startsWith(text));
    }

    @Test
    public void opensTheUrlWithTheBridge() {
        open();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getJavascriptInterface("android"));
    }

    @Test
    public void paysWithWeChatAndAlipay() {
        open();
        // The keys map to PayReq fields: appid to appId, partnerid to partnerId, prepayid to
        // prepayId, noncestr to nonceStr, timestamp to timeStamp, package to packageValue, and
        // sign to sign.
        List<Object> sent = sentToWx(() -> js("callWixinPay", "{\"appid\":\"wxa\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"pp1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\"}"));
        PayReq req = (PayReq) sent.get(0);
        assertEquals("wxa p1 pp1 n1 1700000000 Sign=WXPay s1", String.join(" ", req.appId, req.partnerId,
                req.prepayId, req.nonceStr, req.timeStamp, req.packageValue, req.sign));

        js("callAliPay", "");
        // An empty order string is rejected on the calling thread, so the toast is checked without
        // idling.
        assertEquals(page.getString(R.string.error_missing_appid_rsa_private), ShadowToast.getTextOfLatestToast());
        js("callAliPay", "app_id=1&biz_content=x&sign=y");
        // This result is logged from another thread. Without the LoginTest.Alipay shadow that the
        // next test adds, pay_failed is expected.
        assertTrue(TestUtil.waitFor(() -> logged(R.string.pay_failed)));
    }

    @Test
    @Config(shadows = LoginTest.Alipay.class)
    public void alipayAnswering9000LogsSuccess() {
        open();
        // resultCode is a static of the shadow. It is set back to null in finally so later tests
        // in the same process do not see "200".
        LoginTest.Alipay.resultCode = "200";
        try {
            js("callAliPay", "app_id=1&biz_content=x&sign=y");
            assertTrue(TestUtil.waitFor(() -> logged(R.string.pay_success)));
        } finally {
            LoginTest.Alipay.resultCode = null;
        }
    }

    @Test
    public void sharesToWeChatQzoneAndWeibo() {
        open();
        List<Object> sent = sentToWx(() -> {
            js("shareWx", "T", "D", "http://h5.sportsapp.example/s");
            js("shareWxPYQ", "T", "D", "http://h5.sportsapp.example/s");
        });
        assertEquals(2, sent.size());
        // The expected scenes, in call order: chat for shareWx and timeline for shareWxPYQ.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < 2; i++) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(i);
            assertEquals(scenes[i], req.scene);
            assertEquals("http://h5.sportsapp.example/s", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertEquals("T D", req.message.title + " " + req.message.description);
            assertTrue(req.message.thumbData.length > 0);
        }

        js("shareQQ", "T", "D", "http://h5.sportsapp.example/s");
        // The QQ share's toast comes after main-looper work, so it is polled rather than read at
        // once.
        assertTrue(TestUtil.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));

        js("shareWeibo", "T", "D", "http://h5.sportsapp.example/s");
        assertEquals("您还未安装微博客户端", ShadowToast.getTextOfLatestToast());
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Once the shadow package manager knows com.sina.weibo, the second call sends an
        // ACTION_SEND intent addressed to that package instead of showing the not-installed toast.
        shadowOf(page.getPackageManager()).installPackage(weibo);
        js("shareWeibo", "T", "D", "http://h5.sportsapp.example/s");
        Intent sentIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sentIntent.getAction());
        assertEquals("com.sina.weibo", sentIntent.getPackage());
    }

    @Test
    public void savesTheImageOnlyWithANetwork() {
        open();
        js("saveImg", "http://api.sportsapp.example/img/team1.png");
        // Saving finishes off the main thread; it shows a toast and inserts one row into
        // MediaStore's external images URI.
        assertTrue(TestUtil.waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(page.getContentResolver()).getInsertStatements().get(0).getUri());

        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a disconnected network active, saveImg refuses at once, so this toast is read
        // without idling.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        js("saveImg", "http://api.sportsapp.example/img/team1.png");
        assertEquals("网络异常，请稍后重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageCallsReloadNavigateStoreAndClose() {
        open();
        js("refreshPage");
        // The looper is idled before counting so that a reload posted to the main looper is
        // included.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        js("goPa");
        assertEquals("https://h5.sample.example/pwdlogin", shadowOf(webView).getLastLoadedUrl());
        js("sendPayData", "{\"price\":\"18\"}");
        // The raw JSON is stored under "pay"; "" is only the default returned when nothing is
        // stored.
        assertEquals("{\"price\":\"18\"}", SpUtil.getData(page, "pay", ""));
        js("finishActivity");
        assertTrue(page.isFinishing());
    }

    @Test
    public void goToMainActivityClosesThePageAndShowsTheTab() {
        // MainActivity is created and paused first, so it is behind the web page when the bridge
        // call comes.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause();
        open();
        js("goToMainActivity", "3");
        assertTrue(page.isFinishing());
        // The tab is checked after MainActivity resumes and the looper idles; "3" should show
        // NeiCanFragment.
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NeiCanFragment.class, MainActivityTest.shown(main.get()));
    }
}
