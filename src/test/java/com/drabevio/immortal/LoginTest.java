/*
 * Tests the one-tap login sheet, OneLoginAuthActivity, opened from three places, and each of its
 * other login ways. sheet() logs out, triggers the opening, takes the intent Robolectric recorded
 * and builds the activity from it. The first test reaches OneLoginHelper's private listener to
 * feed it results; the second taps each way and checks what starts and what is stored. Alipay's
 * static fields drive a Robolectric shadow that BridgeAccountTest installs too.
 */
package com.drabevio.immortal;

import static com.drabevio.immortal.TestUtil.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.fragment.MyFragment;
import com.drabevio.immortal.util.SpUtil;
import com.geetest.onelogin.OneLoginAuthActivity;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.tencent.tauth.AuthActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** The login sheet, opened from My (0), from Home's second banner (1) and from a page's bridge (2). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.Alipay.class)
public class LoginTest {
    /**
     * Built on first need by sheet and then reused; JUnit makes a new instance for each test, so
     * each test gets its own.
     */
    private ActivityController<MainActivity> main;

    /** The served Alipay SDK unless a test gives AuthTask.authV2's answer (Robolectric can't instrument AuthTask). */
    @Implements(className = "com.alipay.sdk.m.y.o", isInAndroidSdk = false) // the result parser authV2 returns through
    public static class Alipay {
        static String resultCode; // null: the served SDK answers
        static volatile Thread caller;

        /**
         * Runs in place of the shadowed class's static a, and records the calling thread so a test
         * can wait for that thread to end.
         */
        @Implementation
        public static Map<String, String> a(com.alipay.sdk.m.w.a request, String result) {
            caller = Thread.currentThread();
            // With resultCode set, the answer is resultStatus 9000 with success, result_code and
            // auth_code in its result string; with null, the call goes through to the unshadowed
            // method.
            return resultCode == null ? reflector(Served.class).a(request, result) : Map.of("resultStatus", "9000",
                    "result", "success=true&result_code=" + resultCode + "&auth_code=XYZ");
        }

        @ForType(className = "com.alipay.sdk.m.y.o")
        interface Served {
            @Static
            @Direct
            Map<String, String> a(com.alipay.sdk.m.w.a request, String result);
        }
    }

    static String stored(String key) {
        return SpUtil.getData(RuntimeEnvironment.getApplication(), key, "").toString();
    }

    /**
     * Pops the next intent that Robolectric recorded as started from the application, or null when
     * none is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs out and opens the sheet from there. */
    private Activity sheet(int from) {
        // Blank info and userid make the entries treat the user as logged out, so they open the
        // sheet.
        SpUtil.saveData(RuntimeEnvironment.getApplication(), "info", "");
        SpUtil.saveData(RuntimeEnvironment.getApplication(), "userid", "");
        // Dropping older recorded starts makes nextStarted below return the sheet's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        if (from == 2) {
            BridgeAccountTest.bridge(BridgeAccountTest.page()).goLogin();
        } else {
            if (main == null) {
                main = Robolectric.buildActivity(MainActivity.class).setup();
                View data = main.get().findViewById(R.id.ll_data);
                assertTrue(waitFor(() -> data.getVisibility() == View.VISIBLE));
            }
            // From 0 the My tab's ll_login is pressed; from 1, the first page of Home's second
            // banner.
            main.get().setTab(from == 0 ? 4 : 0);
            TestUtil.idle();
            ViewGroup pager = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.banner_second)).getChildAt(0);
            TestUtil.press(from == 0 ? my().findViewById(R.id.ll_login) : pager.getChildAt(0));
        }
        Intent intent = nextStarted();
        assertEquals(OneLoginAuthActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the start, so the sheet activity is built from the recorded
        // intent.
        return Robolectric.buildActivity(OneLoginAuthActivity.class, intent).setup().get();
    }

    private View my() {
        return TestUtil.fragment(main.get(), MyFragment.class).getView();
    }

    /** The stand-in sheet's one-tap button (0) and terms box (1). */
    private static View part(Activity sheet, int index) {
        return ((ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void oneClickLoginFromEachSheet() throws Exception {
        // listener is private, so reflection reaches the callback that OneLoginHelper holds for
        // one-tap results.
        Field field = OneLoginHelper.class.getDeclaredField("listener");
        field.setAccessible(true);
        for (int from = 0; from < 3; from++) {
            Activity sheet = sheet(from);
            // With the terms box unchecked, the button only shows the xieyi toast.
            part(sheet, 0).performClick();
            assertEquals(sheet.getString(R.string.xieyi), ShadowToast.getTextOfLatestToast());
            AbstractOneLoginListener listener = (AbstractOneLoginListener) field.get(OneLoginHelper.with());
            listener.onResult(new JSONObject("{status:200,process_id:'',token:'',authcode:''}")); // the server refuses
            assertTrue(waitFor(() -> "一键登录失败，请使用其他登录方式登录,一键登录参数缺失".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue("the answer's thread is let go", waitFor(TestUtil::quiet));
            // Error -20301 must start nothing, while -20202 must open the pwdlogin page.
            listener.onResult(new JSONObject("{status:-1,errorCode:'-20301'}"));
            assertNull(nextStarted());
            listener.onResult(new JSONObject("{status:-1,errorCode:'-20202'}"));
            assertTrue(nextStarted().getStringExtra("xqxurl").matches("https://.*/pwdlogin"));
            assertEquals("", stored("userid"));
            ((CheckBox) part(sheet, 1)).setChecked(true);
            // With the terms accepted, the tap must store user 10001 and close the sheet.
            part(sheet, 0).performClick();
            assertTrue(waitFor(() -> sheet.isFinishing() && stored("userid").equals("10001")));
        }
        // Pausing and resuming MainActivity, then idling 500 ms, lets My show the stored user;
        // main exists because the from 0 round built it.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("球迷小王", TestUtil.text(my(), R.id.tv_name));
    }

    /**
     * Opens a sheet, accepts the terms, taps one way and returns what that tap started; every way
     * except Alipay must finish the sheet at once.
     */
    private Intent way(int from, int id) {
        Activity sheet = sheet(from);
        ((CheckBox) part(sheet, 1)).setChecked(true);
        sheet.findViewById(id).performClick();
        assertTrue(id == R.id.ll_zfb || sheet.isFinishing());
        return nextStarted();
    }

    @Test
    public void otherWaysFromEachSheet() {
        for (int from = 0; from < 3; from++) {
            way(from, R.id.ll_wx);
            assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
            assertEquals(AuthActivity.class.getName(), way(from, R.id.ll_qq).getComponent().getClassName());
            assertTrue(waitFor(() -> !stored("userid").isEmpty()));
            assertTrue(way(from, R.id.tv_mm).getStringExtra("xqxurl").matches("https://.*/pwdlogin"));
            assertTrue(way(from, R.id.tv_yanzhengma).getStringExtra("xqxurl").matches("https://.*/codelogin"));
            Alipay.resultCode = null; // the served SDK refuses here
            Alipay.caller = null;
            way(from, R.id.ll_zfb);
            // Waiting until the shadow's calling thread has ended makes sure the refused Alipay
            // attempt is over before checking that nothing was stored.
            assertTrue(waitFor(() -> Alipay.caller != null && !Alipay.caller.isAlive()));
            assertEquals("", stored("userid"));
            Alipay.resultCode = "200";
            way(from, R.id.ll_zfb);
            assertTrue(waitFor(() -> !stored("userid").isEmpty()));
        }
    }
}
