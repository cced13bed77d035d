/*
 * Connects a JianDanFragment to its layout. The constructor finds each required view by id, casts
 * it and assigns it to the matching field on the target. It also attaches debouncing click
 * listeners to tvExpertMore and tvCatoMore, and both forward to target.onClick. unbind clears
 * those fields and listeners and throws if it is called twice.
 */
package com.drabevio.immortal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drabevio.immortal.R;

public class JianDanFragment_ViewBinding implements Unbinder {
  private JianDanFragment target;

  private View clickTvExpertMore;

  private View clickTvCatoMore;

  /**
   * Only tvExpertMore and tvCatoMore get listeners, matching the two ids in the fragment's onClick
   * switch. catoClick and click are bound as plain fields.
   */
  public JianDanFragment_ViewBinding(final JianDanFragment target, View source) {
    this.target = target;

    View view;
    target.huangguan = Utils.findRequiredViewAsType(source, R.id.huangguan, "field 'huangguan'", ImageView.class);
    target.click = Utils.findRequiredViewAsType(source, R.id.click, "field 'click'", ImageView.class);
    target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rvExpert'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_expert_more, "field 'tvExpertMore' and method 'onClick'");
    target.tvExpertMore = Utils.castView(view, R.id.tv_expert_more, "field 'tvExpertMore'", TextView.class);
    clickTvExpertMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.SlidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cato_more, "field 'tvCatoMore' and method 'onClick'");
    target.tvCatoMore = Utils.castView(view, R.id.tv_cato_more, "field 'tvCatoMore'", TextView.class);
    clickTvCatoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.catoClick = Utils.findRequiredViewAsType(source, R.id.cato_click, "field 'catoClick'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Field sv maps to id sv_jiandan, and the lookup goes by that id.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv_jiandan, "field 'sv'", ScrollView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.rvPt = Utils.findRequiredViewAsType(source, R.id.rv_pt, "field 'rvPt'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled first, so a repeated unbind hits the null check and
    // throws.
    JianDanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huangguan = null;
    target.click = null;
    target.rvExpert = null;
    target.tvExpertMore = null;
    target.tabLayout = null;
    target.tvCatoMore = null;
    target.catoClick = null;
    target.viewPager = null;
    target.sv = null;
    target.llData = null;
    target.rvPt = null;

    // The views may outlive the fragment, so detaching the listeners drops the fragment reference
    // each listener captured.
    clickTvExpertMore.setOnClickListener(null);
    clickTvExpertMore = null;
    clickTvCatoMore.setOnClickListener(null);
    clickTvCatoMore = null;
  }
}
