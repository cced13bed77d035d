package com.drabevio.immortal;

import static com.drabevio.immortal.TestUtil.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.adapter.MatchAdapter;
import com.drabevio.immortal.fragment.NeiCanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class NeiCanTest {
    private NeiCanFragment neican;
    private View root;

    private void start() {
        root = launch(3, NeiCanFragment.class);
        neican = fragment((MainActivity) root.getContext(), NeiCanFragment.class);
        shows(4, 8);
    }

    /** Waits until the list holds matches m{from} to m{to}, in order. */
    private void shows(int from, int to) {
        StringBuilder want = new StringBuilder();
        for (int i = from; i <= to; i++) {
            want.append(String.format("m%02d", i));
        }
        assertTrue(want.toString(), waitFor(() -> {
            RecyclerView.Adapter<?> list = ((RecyclerView) root.findViewById(R.id.rv_neican)).getAdapter();
            StringBuilder ids = new StringBuilder();
            for (int i = 0; list != null && i < list.getItemCount(); i++) {
                ids.append(((MatchAdapter) list).getItem(i).getId());
            }
            return ids.toString().equals(want.toString());
        }));
    }

    private boolean loadMore() {
        return neican.onBGARefreshLayoutBeginLoadingMore(root.findViewById(R.id.rl_refresh));
    }

    @Test
    public void dayTabsLoadFromPageOneAndPageUntilPagecount() {
        start();
        int[] dates = {R.id.tv_date_yesterday, R.id.tv_date_today, R.id.tv_date_tomorrow};
        int[] weekdays = {R.id.tv_weekend_yesterday, R.id.tv_weekend_today, R.id.tv_weekend_tomorrow};
        for (int i = 0; i < 3; i++) {
            LocalDate day = LocalDate.now().plusDays(i - 1);
            assertEquals(day.format(DateTimeFormatter.ofPattern("MM-dd")), text(root, dates[i]));
            assertEquals("周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1), text(root, weekdays[i]));
        }
        assertTrue(loadMore());
        shows(4, 13);
        assertTrue(loadMore());
        shows(4, 15);
        assertFalse(loadMore());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        press(root.findViewById(R.id.ll_tomorrow));
        shows(16, 18);
        assertTrue(root.findViewById(R.id.tv_date_tomorrow).isSelected());
        press(root.findViewById(R.id.ll_today));
        shows(4, 8);
        assertTrue(loadMore());
        shows(4, 13);
        neican.onBGARefreshLayoutBeginRefreshing(root.findViewById(R.id.rl_refresh));
        shows(4, 8);
        press(root.findViewById(R.id.ll_yesterday));
        shows(1, 3);
    }

    @Test
    public void aRowOpensItsDetailAndADayWithoutMatchesShowsTheEmptyView() throws Exception {
        start();
        assertEquals("http://h5.sportsapp.example/interRefDetail?tabcur=2&id=m05", click(row(root, R.id.rv_neican, 1)));
        assertEquals(View.GONE, root.findViewById(R.id.ll_nodata).getVisibility());
        Field matchtime = NeiCanFragment.class.getDeclaredField("matchtime");
        matchtime.setAccessible(true);
        matchtime.set(neican, "2000-01-01");
        neican.onBGARefreshLayoutBeginRefreshing(root.findViewById(R.id.rl_refresh));
        assertTrue(waitFor(() -> root.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE));
    }
}
