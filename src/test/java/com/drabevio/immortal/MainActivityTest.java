/*
 * Checks that MainActivity starts on the Home tab and that setTab shows the matching fragment: tab
 * 2 gives AIFragment and tab 3 gives NeiCanFragment. shown() scans the fragment manager for
 * fragments in fl_container that are not hidden and fails if it finds a second one, so each check
 * also proves that only one tab is visible.
 */
package com.drabevio.immortal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.fragment.AIFragment;
import com.drabevio.immortal.fragment.HomeFragment;
import com.drabevio.immortal.fragment.NeiCanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Class<?> shown(MainActivity activity) {
        Class<?> shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                assertEquals("one tab shown at a time", null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.ll_data) != null);
        assertEquals(HomeFragment.class, shown(activity));
        activity.setTab(2);
        // Idling the main looper runs the work setTab left pending before the fragments are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AIFragment.class, shown(activity));
        activity.setTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NeiCanFragment.class, shown(activity));
    }
}
