/*
 * Tests the NeiCan tab's match list: three day tabs, paging on swipe-up, pull-to-refresh, the
 * detail link and the empty view. Touches are built as MotionEvents on the refresh layout, and the
 * fragment's private page and matchtime fields are reached by reflection. start() waits for
 * today's first page, m04 to m08. shows() compares concatenated ids, so both the content and the
 * order must match.
 */
package com.drabevio.immortal;

import static com.drabevio.immortal.TestUtil.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.adapter.MatchAdapter;
import com.drabevio.immortal.fragment.NeiCanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class NeiCanTest {
    /**
     * Set by start and used by every helper, so start must run first in each test.
     */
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
            // %02d pads to two digits, so shows(4, 8) waits for m04m05m06m07m08.
            want.append(String.format("m%02d", i));
        }
        assertTrue(want.toString(), waitFor(() -> {
            RecyclerView.Adapter<?> list = ((RecyclerView) root.findViewById(R.id.rv_neican)).getAdapter();
            StringBuilder ids = new StringBuilder();
            // The adapter may be null before the first answer; the empty string then keeps the
            // wait going.
            for (int i = 0; list != null && i < list.getItemCount(); i++) {
                ids.append(((MatchAdapter) list).getItem(i).getId());
            }
            return ids.toString().equals(want.toString());
        }));
    }

    /**
     * A finger rests a second, drags dy pixels down the list (up when negative) over ten frames, stops and lifts. The
     * main queue is held while it lifts, so that the server's answer can't overtake what the lift posts, as it can't on
     * a network.
     */
    private void swipe(int dy) {
        View layout = root.findViewById(R.id.rl_refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = layout.getWidth() / 2f;
        // Centres the drag on the layout: with dy -300 on a 900-pixel layout, it starts at y 600
        // and ends at 300.
        float y = (layout.getHeight() - dy) / 2f;
        long down = SystemClock.uptimeMillis();
        touch(layout, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(layout, down, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f);
        }
        // The 200 ms pause and a final move to the same point leave no velocity at the lift, so
        // the list does not fling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        touch(layout, down, MotionEvent.ACTION_MOVE, x, y + dy);
        synchronized (Looper.getMainLooper().getQueue()) {
            touch(layout, down, MotionEvent.ACTION_UP, x, y + dy);
        }
    }

    private static void touch(View view, long down, int action, float x, float y) {
        // Every event carries the gesture's down time and metaState 0; recycle returns the event
        // to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private int page() throws ReflectiveOperationException {
        Field page = NeiCanFragment.class.getDeclaredField("page");
        page.setAccessible(true);
        return page.getInt(neican);
    }

    /** Swipes the list up until it asks for the next page, which it may do only once its last row is in view. */
    private void loadMore() throws ReflectiveOperationException {
        RecyclerView list = root.findViewById(R.id.rv_neican);
        int page = page();
        // At most 20 swipes, stopping as soon as page changes.
        for (int i = 0; i < 20 && page() == page; i++) {
            swipe(-list.getHeight() / 3);
        }
        assertEquals(page + 1, page());
        assertEquals(count(root, R.id.rv_neican) - 1, ((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition());
    }

    @Test
    public void dayTabsLoadFromPageOneAndPageUntilPagecount() throws ReflectiveOperationException {
        start();
        RecyclerView list = root.findViewById(R.id.rv_neican);
        // One swipe up scrolls the list but must not load more, so page stays 1.
        swipe(-list.getHeight() / 3);
        assertTrue(list.computeVerticalScrollOffset() > 0);
        assertEquals(1, page());
        int[] dates = {R.id.tv_date_yesterday, R.id.tv_date_today, R.id.tv_date_tomorrow};
        int[] weekdays = {R.id.tv_weekend_yesterday, R.id.tv_weekend_today, R.id.tv_weekend_tomorrow};
        for (int i = 0; i < 3; i++) {
            // i - 1 gives yesterday, today and tomorrow; getValue runs from 1 for Monday to 7 for
            // Sunday, so minus 1 indexes the seven-character string.
            LocalDate day = LocalDate.now().plusDays(i - 1);
            assertEquals(day.format(DateTimeFormatter.ofPattern("MM-dd")), text(root, dates[i]));
            assertEquals("周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1), text(root, weekdays[i]));
        }
        // The next page adds m09 to m13, the one after only m14 and m15, and a third load past the
        // last page only toasts.
        loadMore();
        shows(4, 13);
        loadMore();
        shows(4, 15);
        loadMore();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // Changing day restarts at page one with only that day's matches.
        press(root.findViewById(R.id.ll_tomorrow));
        shows(16, 18);
        assertTrue(root.findViewById(R.id.tv_date_tomorrow).isSelected());
        press(root.findViewById(R.id.ll_today));
        shows(4, 8);
        loadMore();
        shows(4, 13);
        list.scrollToPosition(0); // a pull down at the top of the list
        idle();
        // A pull down at the top refreshes back to today's first page.
        swipe(list.getHeight() / 2);
        shows(4, 8);
        press(root.findViewById(R.id.ll_yesterday));
        shows(1, 3);
        // a day tapped before the previous day's answer came shows only its own matches
        press(root.findViewById(R.id.ll_tomorrow));
        press(root.findViewById(R.id.ll_today));
        // Waits for TestUtil.quiet and idles, so both answers have been handled before the list is
        // checked.
        assertTrue(waitFor(TestUtil::quiet));
        idle();
        shows(4, 8);
    }

    @Test
    public void aRowOpensItsDetailAndADayWithoutMatchesShowsTheEmptyView() throws Exception {
        start();
        assertEquals("http://h5.sportsapp.example/interRefDetail?tabcur=2&id=m05", click(row(root, R.id.rv_neican, 1)));
        assertEquals(View.GONE, root.findViewById(R.id.ll_nodata).getVisibility());
        Field matchtime = NeiCanFragment.class.getDeclaredField("matchtime");
        matchtime.setAccessible(true);
        // No matches exist for this date, so the refresh started by the pull down must show
        // ll_nodata.
        matchtime.set(neican, "2000-01-01");
        swipe(root.findViewById(R.id.rv_neican).getHeight() / 2);
        assertTrue(waitFor(() -> root.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE));
    }
}
