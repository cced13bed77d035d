package com.drabevio.immortal;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevio.immortal.activity.WebActivity;

import java.util.function.BooleanSupplier;

/** Lets the main looper run until the condition holds (answers from the server stand-in arrive on other threads). */
public final class TestUtil {

    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** The activity's fragment of that class, null if it has none. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The laid-out row at that adapter position of the RecyclerView with that id under root. */
    public static View row(View root, int recyclerId, int position) {
        return ((RecyclerView) root.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The xqxurl of the next WebActivity started from the activity, null if none was started. */
    public static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("xqxurl");
    }
}
