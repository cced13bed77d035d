/*
 * Checks the My tab when logged out and when logged in. With no user, every menu entry starts the
 * one-tap login sheet, and the copy buttons put the shown numbers on the clipboard. After
 * Utils.saveInfo, the tab shows the user and each entry opens its own page in WebActivity. MENU
 * and PAGES are parallel arrays, so entry i must open the page named PAGES[i].
 */
package com.drabevio.immortal;

import static com.drabevio.immortal.TestUtil.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.fragment.MyFragment;
import com.drabevio.immortal.util.Utils;
import com.geetest.onelogin.OneLoginAuthActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private static final int[] MENU = {R.id.ll_login, R.id.ll_atten, R.id.ll_order, R.id.ll_docu, R.id.ll_service,
            R.id.ll_cart, R.id.ll_account, R.id.ll_set, R.id.ll_idea, R.id.tv_topay};
    private static final String[] PAGES = {"mypersonal", "UgcList", "mysubscription", "filepart", "myserve",
            "mybuy", "myaccount", "myset", "myopinion", "myrecharge"};

    /** Clicks the entry; returns what it started (the login sheet starts from the app context). */
    private static Intent open(View tab, int id) {
        // Clearing first makes the returned intent the one this press started, or null.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TestUtil.press(tab.findViewById(id));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndEveryEntryOpensItsPageOrTheLoginSheet() throws Exception {
        View tab = TestUtil.launch(4, MyFragment.class);
        assertEquals("立即登录", text(tab, R.id.tv_name));
        assertEquals("0", text(tab, R.id.tv_coin));
        ImageView head = tab.findViewById(R.id.iv_head);
        assertEquals(R.mipmap.my_head, shadowOf(head.getDrawable()).getCreatedFromResId());
        for (int id : MENU) {
            assertEquals(OneLoginAuthActivity.class.getName(), open(tab, id).getComponent().getClassName());
        }
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        TestUtil.press(tab.findViewById(R.id.tv_wx_copy));
        assertEquals(text(tab, R.id.tv_wx_no), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TestUtil.press(tab.findViewById(R.id.tv_qq_copy));
        assertEquals(text(tab, R.id.tv_qq_no), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The balance 12345 shows below as 123.45, so the tab displays the stored balance divided
        // by 100.
        Utils.saveInfo(new JSONObject("{userid:'10001',nickname:'球迷小王',balance:'12345',vcode:'K7Q2M9',"
                + "userpic:'http://api.sportsapp.example/img/user10001.png'}"));
        // The tab is launched again so that it reads the saved user when it is built.
        tab = TestUtil.launch(4, MyFragment.class);
        assertEquals("球迷小王", text(tab, R.id.tv_name));
        assertEquals("123.45", text(tab, R.id.tv_coin));
        ImageView loaded = tab.findViewById(R.id.iv_head);
        // The head image loads asynchronously from userpic, so the test waits for a drawable and
        // then checks it is not the default my_head.
        assertTrue(TestUtil.waitFor(() -> loaded.getDrawable() != null));
        assertNotEquals(R.mipmap.my_head, shadowOf(loaded.getDrawable()).getCreatedFromResId());
        for (int i = 0; i < MENU.length; i++) {
            Intent intent = open(tab, MENU[i]);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            // Each logged-in entry opens the portal host followed by the matching PAGES name.
            assertEquals("http://h5.portal.example/" + PAGES[i], intent.getStringExtra("xqxurl"));
        }
    }
}
