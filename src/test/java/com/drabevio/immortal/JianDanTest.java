/*
 * Tests the JianDan tab, whose ViewPager holds one category fragment per page from JianDanAdapter,
 * and the AI tab. start() launches tab 1 and waits until category pages 1 and 3 have bound a
 * prediction row, so every check runs on loaded data. The tests cover the play-type, tab,
 * prediction and expert lists, and the addresses that taps open. They also check that showing the
 * tab again after its saved file is over five minutes old swaps in a new adapter, and how AI rows
 * render labels, an icon and a free tag.
 */
package com.drabevio.immortal;

import static com.drabevio.immortal.TestUtil.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.adapter.JianDanAdapter;
import com.drabevio.immortal.fragment.AIFragment;
import com.drabevio.immortal.fragment.JianDanFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JianDan tab with its category pages, and the AI tab. */
@RunWith(RobolectricTestRunner.class)
public class JianDanTest {

    /** The view of the category page at that index, null until the pager made it. */
    private static View page(View jiandan, int index) {
        // The adapter stays null until the index answer builds the pages, and a page fragment's
        // view stays null until the pager creates it.
        JianDanAdapter pages = (JianDanAdapter) ((ViewPager) jiandan.findViewById(R.id.viewPager)).getAdapter();
        return pages == null ? null : pages.getItem(index).getView();
    }

    private static View start() {
        View jiandan = launch(1, JianDanFragment.class);
        // Pages 1 and 3 must both show a prediction row because the tests read rows from both.
        assertTrue(waitFor(() -> page(jiandan, 3) != null && page(jiandan, 3).findViewById(R.id.tv_p_desc) != null
                && page(jiandan, 1).findViewById(R.id.tv_p_desc) != null));
        return jiandan;
    }

    @Test
    public void loadsFourPlayTypesTheCategoryPagesAndTheExperts() {
        View jiandan = start();
        assertEquals(4, count(jiandan, R.id.rv_pt));
        assertEquals("总进球", text(row(jiandan, R.id.rv_pt, 3), R.id.tv_title));
        SlidingTabLayout tabs = jiandan.findViewById(R.id.SlidingTabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("亚盘", tabs.getTitleView(3).getText().toString());
        // the first page shows the index's flist, the others their category's predictions
        assertEquals(6, count(page(jiandan, 0), R.id.rv_prediction));
        assertEquals(4, count(page(jiandan, 1), R.id.rv_prediction));
        assertEquals("西甲二串一稳胆", text(row(page(jiandan, 1), R.id.rv_prediction, 0), R.id.tv_p_desc));
        assertEquals("热刺主场值得信赖", text(row(page(jiandan, 3), R.id.rv_prediction, 0), R.id.tv_p_desc));
        assertEquals(7, count(jiandan, R.id.rv_expert));
        assertEquals("意甲通", text(row(jiandan, R.id.rv_expert, 1), R.id.tv_name));
    }

    @Test
    public void showingItAgainOnceItsDataIsOverFiveMinutesOldReloadsThePages() {
        View jiandan = start();
        MainActivity activity = (MainActivity) jiandan.getContext();
        ViewPager pager = jiandan.findViewById(R.id.viewPager);
        Object before = pager.getAdapter();
        // Six minutes back puts the file over the five-minute limit; leaving for tab 0 and
        // returning to 1 makes the tab check its age.
        activity.getFileStreamPath("jiandandata").setLastModified(System.currentTimeMillis() - 6 * 60 * 1000);
        activity.setTab(0);
        activity.setTab(1);
        // Adapters are compared by identity, so only a reload that builds a new adapter can
        // satisfy the wait.
        assertTrue(waitFor(() -> pager.getAdapter() != before && page(jiandan, 1) != null
                && page(jiandan, 1).findViewById(R.id.tv_p_desc) != null));
        assertEquals("西甲二串一稳胆", text(row(page(jiandan, 1), R.id.rv_prediction, 0), R.id.tv_p_desc));
        assertEquals(4, ((SlidingTabLayout) jiandan.findViewById(R.id.SlidingTabLayout)).getTabCount());
        // the pages go with the tab that holds them
        Fragment shown = ((JianDanAdapter) pager.getAdapter()).getItem(1);
        // commitNow removes the tab at once, so isAdded can be checked on the very next line.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment(activity, JianDanFragment.class)).commitNow();
        assertFalse(shown.isAdded());
    }

    @Test
    public void tapsOpenTheirPages() {
        View jiandan = start();
        String h5 = "http://h5.sportsdata.example/";
        // Play-type rows pass type, lt=1 and their title; the category more link passes lt=0 with
        // no type.
        assertEquals(h5 + "singlepass?type=rqspf&lt=1&title=让球胜平负", click(row(jiandan, R.id.rv_pt, 1)));
        assertEquals(h5 + "expertdetail?id=e04", click(row(jiandan, R.id.rv_expert, 1)));
        assertEquals("http://h5.sportsapp.example/matchinf?self=fromsingle&id=p08",
                click(row(page(jiandan, 1), R.id.rv_prediction, 0)));
        assertEquals(h5 + "singlepass?lt=0&title=专家解读", click(jiandan.findViewById(R.id.tv_cato_more)));
        assertEquals(h5 + "expertmore", click(jiandan.findViewById(R.id.tv_expert_more)));
    }

    /**
     * The icon is matched by ConstantState identity, which drawables loaded from the same resource
     * share; free is the visibility expected of tv_free.
     */
    private static void assertAiRow(View ai, int position, String labels, int icon, int free) {
        View row = row(ai, R.id.rv_ai, position);
        // Each label is followed by a space, so even a single label ends in one.
        assertEquals("AI推算：" + labels, text(row, R.id.tv_infer));
        assertSame(ai.getContext().getDrawable(icon).getConstantState(),
                ((ImageView) row.findViewById(R.id.iv_type)).getDrawable().getConstantState());
        assertEquals(free, row.findViewById(R.id.tv_free).getVisibility());
    }

    @Test
    public void aiTabListsTheAiMatchesWithLabelsResultAndFreeTag() {
        View ai = launch(2, AIFragment.class);
        RecyclerView list = ai.findViewById(R.id.rv_ai);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // All 8 items are in the adapter though not all are laid out; row 4 is scrolled to, and
        // idle runs the layout before it is read.
        assertEquals(8, list.getAdapter().getItemCount());
        assertAiRow(ai, 1, "主胜 ", R.mipmap.ai_weizhong, View.INVISIBLE);
        assertAiRow(ai, 2, "主胜 平局 ", R.mipmap.ai_jianzhong, View.VISIBLE);
        list.scrollToPosition(4);
        idle();
        assertAiRow(ai, 4, "主胜 ", R.mipmap.ai_jinxingzhong, View.VISIBLE);
    }
}
