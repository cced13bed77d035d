/*
 * Fills item_hot rows with a match's title line, teams and logos, and wires three buttons that
 * each open WebActivity on a detail page for that match. The hosting HomeFragment is kept so the
 * buttons can build intents from its activity and start them from the fragment. The three pages
 * differ only in the tabcur value, 3, 2 or 4, which is combined with the match id.
 */
package com.drabevio.immortal.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevio.immortal.R;
import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.bean.Match;
import com.drabevio.immortal.fragment.HomeFragment;

import java.util.List;

public class HotMatchAdapter extends BaseQuickAdapter<Match, BaseViewHolder> {
    /**
     * Used only inside click listeners, so the fragment must still be attached to an activity when
     * a button is tapped, or getActivity() returns null.
     */
    private HomeFragment fragment;

    public HotMatchAdapter(@Nullable List<Match> data, HomeFragment fragment) {
        super(R.layout.item_hot, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Match item) {
        helper.setText(R.id.tv_remen_title, item.getMatchnumshow() + " " + item.getShowntitle() + " " + item.getMatchtime().substring(11, 16))
                .setText(R.id.tv_left, item.getHometeam())
                .setText(R.id.tv_right, item.getAwayteam());
        // A new listener is set on every bind, replacing the one left on a recycled view, so each
        // click uses the item that was bound last.
        helper.getView(R.id.btn_tuijian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "http://h5.matchinfo.example/interRefDetail?tabcur=3&id=" + item.getId());
                fragment.startActivity(intent);
                // Passing 0 for both animations turns off the transition into the new activity.
                fragment.getActivity().overridePendingTransition(0, 0);
            }
        });
        helper.getView(R.id.neican).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "http://h5.matchinfo.example/interRefDetail?tabcur=2&id=" + item.getId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(0, 0);
            }
        });
        helper.getView(R.id.zhuanjia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "http://h5.matchinfo.example/interRefDetail?tabcur=4&id=" + item.getId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(0, 0);
            }
        });
        Glide.with(getContext()).load(item.getHometeampic()).into((ImageView) helper.getView(R.id.iv_left));
        Glide.with(getContext()).load(item.getAwayteampic()).into((ImageView) helper.getView(R.id.iv_right));

    }
}
