package com.drabevio.immortal;

import static com.drabevio.immortal.TestUtil.opened;
import static com.drabevio.immortal.TestUtil.row;
import static com.drabevio.immortal.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.fragment.AIFragment;
import com.drabevio.immortal.fragment.HomeFragment;
import com.drabevio.immortal.fragment.JianDanFragment;
import com.drabevio.immortal.fragment.NeiCanFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = TestUtil.fragment(activity, HomeFragment.class).getView();
        assertTrue(waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_program)).getChildCount() > 0));
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    private static ViewPager pager(View home, int bannerId) {
        return (ViewPager) ((ViewGroup) home.findViewById(bannerId)).getChildAt(0);
    }

    @Test
    public void loadsTheIndexAndSavesIt() throws Exception {
        View home = start();
        assertEquals(3, count(home, R.id.rv_hot));
        assertEquals("利物浦", text(row(home, R.id.rv_hot, 0), R.id.tv_left));
        assertEquals(3, pager(home, R.id.banner_first).getAdapter().getCount());
        assertEquals(3, pager(home, R.id.banner_second).getAdapter().getCount());
        // enjoymatchlist (m09, m11, m14) comes before matchlist (m07, ...)
        assertEquals(8, count(home, R.id.rv_match));
        assertEquals("勒沃库森", text(row(home, R.id.rv_match, 0), R.id.tv_neican_left));
        assertEquals("利物浦", text(row(home, R.id.rv_match, 3), R.id.tv_neican_left));
        assertEquals(52, ((ProgressBar) row(home, R.id.rv_match, 0).findViewById(R.id.pb)).getProgress());
        assertEquals(4, count(home, R.id.rv_expert_v));
        assertEquals("欧洲观察员", text(row(home, R.id.rv_expert_v, 3), R.id.tv_name));
        assertEquals(6, count(home, R.id.rv_program));
        assertEquals("法甲晚场分析", text(row(home, R.id.rv_program, 0), R.id.tv_p_desc));
        assertTrue(text(home, R.id.tv_ann).contains("理性购彩，量力而行。"));
        assertEquals("2场 1场 2场", text(home, R.id.tv_shengpingfu) + " " + text(home, R.id.tv_banquanchang)
                + " " + text(home, R.id.tv_jinqiu));
        assertEquals("半全场", text(home, R.id.tv_btitle));
        assertEquals("最高连中4场", text(home, R.id.tv_jfanjiang));
        File saved = home.getContext().getFileStreamPath("homedata");
        assertEquals(3, new JSONObject(new String(Files.readAllBytes(saved.toPath()), "UTF-8"))
                .getJSONArray("hotmatchlist").length());
    }

    @Test
    public void tapsOpenTheirPages() {
        View home = start();
        MainActivity activity = (MainActivity) home.getContext();
        String detail = "http://h5.matchinfo.example/interRefDetail?tabcur=";
        row(home, R.id.rv_hot, 0).findViewById(R.id.btn_tuijian).performClick();
        assertEquals(detail + "3&id=m07", opened(activity));
        row(home, R.id.rv_hot, 0).findViewById(R.id.neican).performClick();
        assertEquals(detail + "2&id=m07", opened(activity));
        row(home, R.id.rv_hot, 0).findViewById(R.id.zhuanjia).performClick();
        assertEquals(detail + "4&id=m07", opened(activity));
        row(home, R.id.rv_match, 0).performClick();
        assertEquals("http://h5.sportsapp.example/interRefDetail?tabcur=2&id=m09", opened(activity));
        row(home, R.id.rv_expert_v, 0).performClick();
        assertEquals("http://h5.sportsapp.example/expertdetail?id=e01", opened(activity));
        row(home, R.id.rv_program, 0).performClick();
        assertEquals("http://h5.sportsapp.example/matchinf?self=fromsingle&id=p10", opened(activity));
        pager(home, R.id.banner_first).getChildAt(0).performClick();
        assertEquals("http://h5.sportsapp.example/activity?id=b1", opened(activity));
        pager(home, R.id.banner_first).getChildAt(1).performClick(); // b2 has no link
        assertNull(opened(activity));
        home.findViewById(R.id.ll_search).performClick();
        assertEquals("http://h5.sportsapp.example/searchPart", opened(activity));
        idle();
        home.findViewById(R.id.ai).performClick();
        idle();
        assertFalse(TestUtil.fragment(activity, AIFragment.class).isHidden());
        activity.setTab(0);
        idle();
        home.findViewById(R.id.rl_all).performClick();
        idle();
        assertFalse(TestUtil.fragment(activity, NeiCanFragment.class).isHidden());
    }

    @Test
    public void guideShowsOnFirstStartOnlyThenScrollsBackToTop() {
        View home = start();
        ViewGroup content = ((MainActivity) home.getContext()).findViewById(android.R.id.content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(700, home.findViewById(R.id.sv_home).getScrollY());
        View guide = content.getChildAt(1);
        guide.performClick();
        guide.performClick();
        assertSame(guide, content.getChildAt(1));
        guide.performClick();
        idle();
        assertEquals(1, content.getChildCount());
        assertEquals(0, home.findViewById(R.id.sv_home).getScrollY());

        View again = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, ((MainActivity) again.getContext()).<ViewGroup>findViewById(android.R.id.content).getChildCount());
        assertEquals(0, again.findViewById(R.id.sv_home).getScrollY());
    }

    @Test
    public void goingBackReloadsOnlyTabsSavedOverFiveMinutesAgo() {
        MainActivity activity = (MainActivity) start().getContext();
        activity.setTab(1);
        activity.setTab(3);
        activity.setTab(2);
        String[] files = {"homedata", "jiandandata", "neicandata"};
        assertTrue(waitFor(() -> activity.getFileStreamPath(files[1]).exists()
                && activity.getFileStreamPath(files[2]).exists()));
        int[] tabs = {0, 1, 3};
        Class<?>[] types = {HomeFragment.class, JianDanFragment.class, NeiCanFragment.class};
        int[] shown = {R.id.ll_data, R.id.ll_data, R.id.rl_refresh};
        for (int i = 0; i < tabs.length; i++) {
            File file = activity.getFileStreamPath(files[i]);
            View data = TestUtil.fragment(activity, types[i].asSubclass(Fragment.class)).getView().findViewById(shown[i]);
            for (int minutes : new int[]{4, 10}) {
                long then = new Date().getTime() - minutes * 60_000L;
                assertTrue(file.setLastModified(then));
                activity.setTab(tabs[i]);
                activity.getSupportFragmentManager().executePendingTransactions();
                // a reload hides the data until the answer comes
                assertEquals(files[i], minutes > 5 ? View.GONE : View.VISIBLE, data.getVisibility());
                if (minutes > 5) {
                    assertTrue(files[i], waitFor(() -> file.lastModified() > then + 60_000
                            && data.getVisibility() == View.VISIBLE));
                }
                activity.setTab(2);
                activity.getSupportFragmentManager().executePendingTransactions();
            }
        }
    }
}
