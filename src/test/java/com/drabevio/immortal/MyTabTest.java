package com.drabevio.immortal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.util.Utils;
import com.geetest.onelogin.OneLoginAuthActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private static final int[] MENU = {R.id.ll_login, R.id.ll_atten, R.id.ll_order, R.id.ll_docu, R.id.ll_service,
            R.id.ll_cart, R.id.ll_account, R.id.ll_set, R.id.ll_idea, R.id.tv_topay};
    private static final String[] PAGES = {"mypersonal", "UgcList", "mysubscription", "filepart", "myserve",
            "mybuy", "myaccount", "myset", "myopinion", "myrecharge"};

    private static View myTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.setTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private static Intent clickEntry(View tab, int id) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tab.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loggedOutEveryEntryOpensTheLoginSheetAndCopyLinksFillTheClipboard() {
        View tab = myTab();
        assertEquals("立即登录", text(tab, R.id.tv_name));
        assertEquals("0", text(tab, R.id.tv_coin));
        ImageView head = tab.findViewById(R.id.iv_head);
        assertEquals(R.mipmap.my_head, shadowOf(head.getDrawable()).getCreatedFromResId());
        for (int id : MENU) {
            assertEquals(OneLoginAuthActivity.class.getName(), clickEntry(tab, id).getComponent().getClassName());
        }
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        tab.findViewById(R.id.tv_wx_copy).performClick();
        assertEquals(text(tab, R.id.tv_wx_no), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tab.findViewById(R.id.tv_qq_copy).performClick();
        assertEquals(text(tab, R.id.tv_qq_no), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loggedInShowsTheUserAndEveryEntryOpensItsPage() throws Exception {
        Utils.saveInfo(new JSONObject("{userid:'10001',nickname:'球迷小王',balance:'12345',vcode:'K7Q2M9',"
                + "userpic:'http://api.sportsapp.example/img/user10001.png'}"));
        View tab = myTab();
        assertEquals("球迷小王", text(tab, R.id.tv_name));
        assertEquals("123.45", text(tab, R.id.tv_coin));
        ImageView head = tab.findViewById(R.id.iv_head);
        TestUtil.waitFor(() -> head.getDrawable() != null);
        System.out.println("HEAD " + head.getDrawable() + " " + shadowOf(head.getDrawable()).getCreatedFromResId());
        for (int i = 0; i < MENU.length; i++) {
            Intent intent = clickEntry(tab, MENU[i]);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("http://h5.portal.example/" + PAGES[i], intent.getStringExtra("xqxurl"));
        }
    }
}
