/*
 * Binds the views of the NeiCanFragment layout to its fields and sends clicks on the yesterday,
 * today and tomorrow tabs to its onClick(View). The constructor looks up each id in the given root
 * view. It also gives the three tabs a debouncing listener and keeps those views here. unbind() is
 * meant to run once: it nulls all twelve fields and removes the three listeners, and a second call
 * throws.
 */
package com.drabevio.immortal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabevio.immortal.R;

public class NeiCanFragment_ViewBinding implements Unbinder {
    private NeiCanFragment target;

    /**
     * Tab views are kept so unbind() can remove the listeners from the same views after the
     * fragment's fields are already null.
     */
    private View clickLlYesterday;
    private View clickLlToday;
    private View clickLlTomorrow;

    /**
     * A lookup fails with ButterKnife's error, naming the field, when an id is missing from source
     * or holds another view type.
     */
    public NeiCanFragment_ViewBinding(NeiCanFragment target, View source) {
        this.target = target;

        View view;
        target.tvDateYesterday = Utils.findRequiredViewAsType(source, R.id.tv_date_yesterday, "field 'tvDateYesterday'", TextView.class);
        target.tvWeekendYesterday = Utils.findRequiredViewAsType(source, R.id.tv_weekend_yesterday, "field 'tvWeekendYesterday'", TextView.class);
        target.tvDateToday = Utils.findRequiredViewAsType(source, R.id.tv_date_today, "field 'tvDateToday'", TextView.class);
        target.tvWeekendToday = Utils.findRequiredViewAsType(source, R.id.tv_weekend_today, "field 'tvWeekendToday'", TextView.class);
        target.tvDateTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_date_tomorrow, "field 'tvDateTomorrow'", TextView.class);
        target.tvWeekendTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_weekend_tomorrow, "field 'tvWeekendTomorrow'", TextView.class);
        target.rvNeican = Utils.findRequiredViewAsType(source, R.id.rv_neican, "field 'rvNeican'", RecyclerView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_yesterday, "field 'llYesterday' and method 'onClick'");
        target.llYesterday = Utils.castView(view, R.id.ll_yesterday, "field 'llYesterday'", LinearLayout.class);
        clickLlYesterday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the captured constructor argument, so the fragment's onClick gets the
                // tapped view and picks the day by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onClick'");
        target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
        clickLlToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tomorrow, "field 'llTomorrow' and method 'onClick'");
        target.llTomorrow = Utils.castView(view, R.id.ll_tomorrow, "field 'llTomorrow'", LinearLayout.class);
        clickLlTomorrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound with no listener; the fragment sets its delegate itself in initRefreshLayout.
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    }

    /**
     * The local copy and the cleared field let a second call throw before it touches the click
     * fields, which are null by then.
     */
    @Override
    public void unbind() {
        NeiCanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDateYesterday = null;
        target.tvWeekendYesterday = null;
        target.tvDateToday = null;
        target.tvWeekendToday = null;
        target.tvDateTomorrow = null;
        target.tvWeekendTomorrow = null;
        target.rvNeican = null;
        target.llNodata = null;
        target.llYesterday = null;
        target.llToday = null;
        target.llTomorrow = null;
        target.rlRefresh = null;

        // Each listener holds the fragment, so it is removed before its view is dropped; tab taps
        // after this do nothing.
        clickLlYesterday.setOnClickListener(null);
        clickLlYesterday = null;
        clickLlToday.setOnClickListener(null);
        clickLlToday = null;
        clickLlTomorrow.setOnClickListener(null);
        clickLlTomorrow = null;
    }
}
