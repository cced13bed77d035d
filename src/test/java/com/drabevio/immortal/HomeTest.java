/*
 * Exercises MainActivity's Home tab on loaded data. It checks that the lists and banners are
 * filled from the index answer and that the answer is saved to homedata. It also checks that taps
 * open the expected addresses or switch tabs, and that the guide overlay shows only on first
 * start. Finally, it checks that showing a tab again reloads it only when its saved file is over
 * five minutes old.
 */
package com.drabevio.immortal;

import static com.drabevio.immortal.TestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.fragment.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Launches tab 0 and waits until the program list has bound a row with tv_p_desc, which needs
     * the index answer, so every test begins with data shown.
     */
    private static View start() {
        View home = launch(0, HomeFragment.class);
        assertTrue(waitFor(() -> home.findViewById(R.id.rv_program).findViewById(R.id.tv_p_desc) != null));
        return home;
    }

    /**
     * Takes the banner's first child as its ViewPager and returns that pager's child at the index,
     * null when the pager holds no such child.
     */
    private static View banner(View home, int id, int page) {
        return ((ViewPager) ((ViewGroup) home.findViewById(id)).getChildAt(0)).getChildAt(page);
    }

    @Test
    public void loadsTheIndexAndSavesIt() throws Exception {
        View home = start();
        assertEquals(3, count(home, R.id.rv_hot));
        assertEquals("利物浦", text(row(home, R.id.rv_hot, 0), R.id.tv_left));
        assertTrue(banner(home, R.id.banner_first, 1) != null && banner(home, R.id.banner_second, 1) != null);
        // enjoymatchlist (m09, m11, m14) first, then matchlist (m07, ...)
        assertEquals(8, count(home, R.id.rv_match));
        assertEquals("勒沃库森", text(row(home, R.id.rv_match, 0), R.id.tv_neican_left));
        assertEquals(52, ((ProgressBar) row(home, R.id.rv_match, 0).findViewById(R.id.pb)).getProgress());
        assertEquals(4, count(home, R.id.rv_expert_v));
        assertEquals(6, count(home, R.id.rv_program));
        assertEquals("法甲晚场分析", text(row(home, R.id.rv_program, 0), R.id.tv_p_desc));
        assertTrue(text(home, R.id.tv_ann).contains("理性购彩，量力而行。"));
        assertEquals("2场1场2场", text(home, R.id.tv_shengpingfu) + text(home, R.id.tv_banquanchang) + text(home, R.id.tv_jinqiu));
        // getFileStreamPath points into the app's private files directory; finding all three
        // bannerlist entries there proves the index was written, not only shown.
        File saved = home.getContext().getFileStreamPath("homedata");
        assertEquals(3, new JSONObject(Files.readString(saved.toPath())).getJSONArray("bannerlist").length());
    }

    @Test
    public void tapsOpenTheirPages() {
        View home = start();
        String app = "http://h5.sportsapp.example/", hot = "http://h5.matchinfo.example/interRefDetail?tabcur=";
        // All three hot-row buttons carry the row's id m07 and differ only in tabcur.
        View m07 = row(home, R.id.rv_hot, 0);
        assertEquals(hot + "3&id=m07", click(m07.findViewById(R.id.btn_tuijian)));
        assertEquals(hot + "2&id=m07", click(m07.findViewById(R.id.neican)));
        assertEquals(hot + "4&id=m07", click(m07.findViewById(R.id.zhuanjia)));
        assertEquals(app + "interRefDetail?tabcur=2&id=m09", click(row(home, R.id.rv_match, 0)));
        assertEquals(app + "expertdetail?id=e01", click(row(home, R.id.rv_expert_v, 0)));
        assertEquals(app + "matchinf?self=fromsingle&id=p10", click(row(home, R.id.rv_program, 0)));
        assertEquals(app + "activity?id=b1", click(banner(home, R.id.banner_first, 0)));
        assertNull(click(banner(home, R.id.banner_first, 1))); // b2 has no link
        assertEquals(app + "searchPart", click(home.findViewById(R.id.ll_search)));
        MainActivity activity = (MainActivity) home.getContext();
        // ai and rl_all switch tabs instead of starting a page, so after idle runs the transaction
        // each is checked by which fragment is no longer hidden.
        press(home.findViewById(R.id.ai));
        idle();
        assertFalse(fragment(activity, AIFragment.class).isHidden());
        press(home.findViewById(R.id.rl_all));
        idle();
        assertFalse(fragment(activity, NeiCanFragment.class).isHidden());
    }

    @Test
    public void guideShowsOnFirstStartOnlyThenScrollsBackToTop() {
        View home = start();
        ViewGroup content = home.getRootView().findViewById(android.R.id.content);
        // After 100 ms of posted work on first start, the home scroll view sits at 700 and the
        // guide is the content view's second child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(700, home.findViewById(R.id.sv_home).getScrollY());
        View guide = content.getChildAt(1);
        // Two taps leave the same guide in place; the third removes it and scrolls back to 0.
        guide.performClick();
        guide.performClick();
        assertSame(guide, content.getChildAt(1));
        guide.performClick();
        idle();
        assertEquals(1, content.getChildCount());
        assertEquals(0, home.findViewById(R.id.sv_home).getScrollY());

        // Launching again in the same test must add no guide and leave the scroll at 0.
        View again = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, ((ViewGroup) again.getRootView().findViewById(android.R.id.content)).getChildCount());
        assertEquals(0, again.findViewById(R.id.sv_home).getScrollY());
    }

    /** Sets the tab's saved file back that many minutes, shows the tab again and tells whether it reloads. */
    private static boolean reloads(MainActivity activity, int tab, String name, View data, int minutes) {
        File file = activity.getFileStreamPath(name);
        long then = new Date().getTime() - minutes * 60_000L;
        assertTrue(file.setLastModified(then));
        activity.setTab(tab);
        activity.getSupportFragmentManager().executePendingTransactions();
        // Whether the data view is GONE right after the transaction tells a reload from reuse, so
        // it is read before the wait.
        boolean reloading = data.getVisibility() == View.GONE; // until the answer comes
        // A reload must also rewrite the file, moving its time past then; reuse only needs the
        // view visible.
        assertTrue(waitFor(() -> data.getVisibility() == View.VISIBLE && (!reloading || file.lastModified() > then)));
        // Leaving for tab 2 means the next call's setTab shows the tab afresh, which is when its
        // age is checked.
        activity.setTab(2);
        activity.getSupportFragmentManager().executePendingTransactions();
        return reloading;
    }

    @Test
    public void goingBackReloadsOnlyTabsSavedOverFiveMinutesAgo() {
        View home = start().findViewById(R.id.ll_data);
        MainActivity activity = (MainActivity) home.getContext();
        // Visiting tabs 1 and 3 makes them load and save their files before the age checks.
        activity.setTab(1);
        activity.setTab(3);
        activity.setTab(2);
        assertTrue(waitFor(() -> activity.getFileStreamPath("jiandandata").exists() && activity.getFileStreamPath("neicandata").exists()));
        View jiandan = fragment(activity, JianDanFragment.class).getView().findViewById(R.id.ll_data);
        View neican = fragment(activity, NeiCanFragment.class).getView().findViewById(R.id.rl_refresh);
        // 4 minutes is under the limit and 10 over, for each of the three tabs that save a file.
        assertFalse(reloads(activity, 0, "homedata", home, 4));
        assertTrue(reloads(activity, 0, "homedata", home, 10));
        assertFalse(reloads(activity, 1, "jiandandata", jiandan, 4));
        assertTrue(reloads(activity, 1, "jiandandata", jiandan, 10));
        assertFalse(reloads(activity, 3, "neicandata", neican, 4));
        assertTrue(reloads(activity, 3, "neicandata", neican, 10));
    }
}
