/*
 * Binds each Match to an item_neican row with title line, teams and logos, then shows either the
 * final score or the kickoff status, plus a tag chosen from haveneican and price.
 */
package com.drabevio.immortal.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevio.immortal.R;
import com.drabevio.immortal.bean.Match;

import java.util.List;

public class MatchAdapter extends BaseQuickAdapter<Match, BaseViewHolder> {
    public MatchAdapter(@Nullable List<Match> data) {
        super(R.layout.item_neican, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Match item) {
        helper.setText(R.id.tv_title, item.getMatchnumshow() + " " + item.getShowntitle() + " " + item.getMatchtime().substring(11, 16))
                .setText(R.id.tv_left, item.getHometeam())
                .setText(R.id.tv_right, item.getAwayteam());
        // A finished match, detected by comparing kickoff with a fixed text, hides the status and
        // VS icon and shows the score; any other kickoff text is shown as the status. Both
        // branches set all three views because rows are recycled and would otherwise keep the
        // previous match's state.
        if (item.getKickoff().equals("已结束")) {
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
            helper.getView(R.id.iv_vs).setVisibility(View.GONE);
            helper.getView(R.id.tv_score).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_score, item.getFinalscore());
        } else {
            helper.setText(R.id.tv_status, item.getKickoff());
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_vs).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_score).setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(item.getHometeampic()).into((ImageView) helper.getView(R.id.iv_left));
        Glide.with(getContext()).load(item.getAwayteampic()).into((ImageView) helper.getView(R.id.iv_right));
        // haveneican "1" with price "0" gives the mianfei_tag style, "1" with any other price
        // gives the neican_tag style, and any other haveneican hides the tag whatever the price.
        if (item.getHaveneican().equals("1") && item.getPrice().equals("0")) {
            helper.setText(R.id.tv_type, "免费");
            helper.setVisible(R.id.tv_type, true);
            helper.setBackgroundResource(R.id.tv_type, R.drawable.mianfei_tag);
        } else if ((item.getHaveneican().equals("1") && !item.getPrice().equals("0"))) {
            helper.setText(R.id.tv_type, "内参");
            helper.setVisible(R.id.tv_type, true);
            helper.setBackgroundResource(R.id.tv_type, R.drawable.neican_tag);
        } else {
            helper.setVisible(R.id.tv_type, false);
        }
    }
}
