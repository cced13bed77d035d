/*
 * Wires a HomeFragment to its inflated layout. The constructor looks up each required view by id
 * in the source tree, casts it to the field's type and stores it on the target. For three of those
 * views it also installs a debouncing click listener that forwards the clicked view to
 * target.onClick. unbind undoes all of this by nulling every field and listener, and it can
 * succeed only once per instance.
 */
package com.drabevio.immortal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevio.immortal.R;
import com.drabevio.immortal.view.CircleImageView;
import com.drabevio.immortal.view.MarqueeTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a null value is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can detach the listener set on this view; clickAi and clickRlAll follow the
   * same pattern.
   */
  private View clickLlSearch;

  private View clickAi;

  private View clickRlAll;

  /**
   * source must contain every id looked up here, because ButterKnife's findRequiredView throws
   * when a view is absent. The quoted description names the field and method in that error
   * message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A view that also takes a click handler is found once. It is cast for the field, and the same
    // reference is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    clickLlSearch = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onClick once. All three handled views share target.onClick, which receives the
    // clicked view and must tell the views apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, so a view of the wrong class fails during
    // binding rather than at first use.
    target.bannerFirst = Utils.findRequiredViewAsType(source, R.id.banner_first, "field 'bannerFirst'", Banner.class);
    target.tvAnn = Utils.findRequiredViewAsType(source, R.id.tv_ann, "field 'tvAnn'", MarqueeTextView.class);
    target.tvHotMatch = Utils.findRequiredViewAsType(source, R.id.tv_hot_match, "field 'tvHotMatch'", TextView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.bannerSecond = Utils.findRequiredViewAsType(source, R.id.banner_second, "field 'bannerSecond'", Banner.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivTuijian = Utils.findRequiredViewAsType(source, R.id.iv_tuijian, "field 'ivTuijian'", CircleImageView.class);
    target.tvBtitle = Utils.findRequiredViewAsType(source, R.id.tv_btitle, "field 'tvBtitle'", TextView.class);
    target.tvBanquanchang = Utils.findRequiredViewAsType(source, R.id.tv_banquanchang, "field 'tvBanquanchang'", TextView.class);
    target.tvBmingzhong = Utils.findRequiredViewAsType(source, R.id.tv_bmingzhong, "field 'tvBmingzhong'", TextView.class);
    target.tvBfanjiang = Utils.findRequiredViewAsType(source, R.id.tv_bfanjiang, "field 'tvBfanjiang'", TextView.class);
    target.llBanquanchang = Utils.findRequiredViewAsType(source, R.id.ll_banquanchang, "field 'llBanquanchang'", LinearLayout.class);
    target.tvStitle = Utils.findRequiredViewAsType(source, R.id.tv_stitle, "field 'tvStitle'", TextView.class);
    target.tvShengpingfu = Utils.findRequiredViewAsType(source, R.id.tv_shengpingfu, "field 'tvShengpingfu'", TextView.class);
    target.tvSmingzhong = Utils.findRequiredViewAsType(source, R.id.tv_smingzhong, "field 'tvSmingzhong'", TextView.class);
    target.tvSfanjiang = Utils.findRequiredViewAsType(source, R.id.tv_sfanjiang, "field 'tvSfanjiang'", TextView.class);
    target.llShengpingfu = Utils.findRequiredViewAsType(source, R.id.ll_shengpingfu, "field 'llShengpingfu'", LinearLayout.class);
    target.tvJtitle = Utils.findRequiredViewAsType(source, R.id.tv_jtitle, "field 'tvJtitle'", TextView.class);
    target.tvJinqiu = Utils.findRequiredViewAsType(source, R.id.tv_jinqiu, "field 'tvJinqiu'", TextView.class);
    target.tvJmingzhong = Utils.findRequiredViewAsType(source, R.id.tv_jmingzhong, "field 'tvJmingzhong'", TextView.class);
    target.tvJfanjiang = Utils.findRequiredViewAsType(source, R.id.tv_jfanjiang, "field 'tvJfanjiang'", TextView.class);
    target.llJinqiu = Utils.findRequiredViewAsType(source, R.id.ll_jinqiu, "field 'llJinqiu'", LinearLayout.class);
    // Bound as a plain View, with no cast to a narrower type.
    target.hh = Utils.findRequiredView(source, R.id.hh, "field 'hh'");
    view = Utils.findRequiredView(source, R.id.ai, "field 'ai' and method 'onClick'");
    target.ai = Utils.castView(view, R.id.ai, "field 'ai'", RelativeLayout.class);
    clickAi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQiuneicanxian = Utils.findRequiredViewAsType(source, R.id.tv_qiuneicanxian, "field 'tvQiuneicanxian'", TextView.class);
    target.rvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rvMatch'", RecyclerView.class);
    target.rvExpertV = Utils.findRequiredViewAsType(source, R.id.rv_expert_v, "field 'rvExpertV'", RecyclerView.class);
    target.iv05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'iv05'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClick'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    clickRlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv05'", TextView.class);
    target.rvProgram = Utils.findRequiredViewAsType(source, R.id.rv_program, "field 'rvProgram'", RecyclerView.class);
    // The field name sv differs from the id sv_home; the binding follows the id, not the field
    // name.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'sv'", ScrollView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    HomeFragment target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding the old view tree once that tree is torn
    // down.
    target.llSearch = null;
    target.bannerFirst = null;
    target.tvAnn = null;
    target.tvHotMatch = null;
    target.rvHot = null;
    target.bannerSecond = null;
    target.ivBg = null;
    target.ivTuijian = null;
    target.tvBtitle = null;
    target.tvBanquanchang = null;
    target.tvBmingzhong = null;
    target.tvBfanjiang = null;
    target.llBanquanchang = null;
    target.tvStitle = null;
    target.tvShengpingfu = null;
    target.tvSmingzhong = null;
    target.tvSfanjiang = null;
    target.llShengpingfu = null;
    target.tvJtitle = null;
    target.tvJinqiu = null;
    target.tvJmingzhong = null;
    target.tvJfanjiang = null;
    target.llJinqiu = null;
    target.hh = null;
    target.ai = null;
    target.tvQiuneicanxian = null;
    target.rvMatch = null;
    target.rvExpertV = null;
    target.iv05 = null;
    target.rlAll = null;
    target.tv05 = null;
    target.rvProgram = null;
    target.sv = null;
    target.llData = null;

    // Each anonymous listener captures target, so the listeners are removed to drop that reference
    // from the views.
    clickLlSearch.setOnClickListener(null);
    clickLlSearch = null;
    clickAi.setOnClickListener(null);
    clickAi = null;
    clickRlAll.setOnClickListener(null);
    clickRlAll = null;
  }
}
