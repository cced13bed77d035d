package com.drabevio.immortal;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.util.HttpUtil;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Lets the main looper run until the condition holds (answers from the server stand-in arrive on other threads). */
public final class TestUtil {

    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600; i++) {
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

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int count(View root, int recyclerId) {
        return ((RecyclerView) root.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** Clicks the view; returns the xqxurl of the WebActivity that started, null if none did. */
    public static String click(View view) {
        press(view);
        Intent intent = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("xqxurl");
    }

    /** Starts MainActivity, switches to the tab and returns the view of its fragment of that class. */
    public static View launch(int tab, Class<? extends Fragment> type) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.setTab(tab);
        idle();
        return fragment(activity, type).getView();
    }

    /**
     * Clicks the view. ButterKnife's click debouncer drops clicks until a main-looper post re-arms it, and Robolectric
     * drops that post when a test ends, so it is re-armed here first.
     */
    public static void press(View view) {
        try {
            Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** True once no request of the app's HTTP client runs; what their answers posted runs at the next idle. */
    public static boolean quiet() {
        try {
            Field client = HttpUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
