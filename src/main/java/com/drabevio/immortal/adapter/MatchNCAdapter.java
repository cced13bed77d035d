/*
 * Binds each Match to an item_match row: title line, teams, logos, a TextProgressBar with home and
 * away support percentages, and a logo tag picked by tabtype.
 */
package com.drabevio.immortal.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevio.immortal.R;
import com.drabevio.immortal.bean.Match;
import com.drabevio.immortal.view.TextProgressBar;

import java.util.List;

public class MatchNCAdapter extends BaseQuickAdapter<Match, BaseViewHolder> {
    public MatchNCAdapter(@Nullable List<Match> data) {
        super(R.layout.item_match, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Match item) {
        helper.setText(R.id.tv_neican_title, item.getMatchnumshow() + " " + item.getShowntitle() + " " + item.getMatchtime().substring(11, 16))
                .setText(R.id.tv_neican_left, item.getHometeam())
                .setText(R.id.tv_neican_right, item.getAwayteam());
        TextProgressBar pb = helper.getView(R.id.pb);
        pb.setLeftText(item.getHomesupportper());
        pb.setRightText(item.getAwaysupportper());
        // The home percentage without its percent sign sets the bar's progress, so "62%" gives 62;
        // a value that is not a plain integer, such as "62.5%", makes parseInt throw
        // NumberFormatException. The away share only appears as text.
        pb.setProgress(Integer.parseInt(item.getHomesupportper().replace("%", "")));
        Glide.with(getContext()).load(item.getHometeampic()).into((ImageView) helper.getView(R.id.iv_neican_left));
        Glide.with(getContext()).load(item.getAwayteampic()).into((ImageView) helper.getView(R.id.iv_neican_right));
        // Each known tabtype sets its own background and text; "enjoy" sets them too but keeps the
        // tag hidden, and an unknown type only hides it, leaving the text and background the
        // recycled view last had.
        if (item.getTabtype().equals("hotsale")) {
            helper.setVisible(R.id.tv_neican_logo, true);
            helper.setBackgroundResource(R.id.tv_neican_logo, R.drawable.rexiaosaishi);
            helper.setText(R.id.tv_neican_logo, "热销赛事");
        } else if (item.getTabtype().equals("enjoy")) {
            helper.setVisible(R.id.tv_neican_logo, false);
            helper.setBackgroundResource(R.id.tv_neican_logo, R.drawable.cainixihuan);
            helper.setText(R.id.tv_neican_logo, "猜你喜欢");
        } else if (item.getTabtype().equals("hot")) {
            helper.setVisible(R.id.tv_neican_logo, true);
            helper.setBackgroundResource(R.id.tv_neican_logo, R.drawable.remen);
            helper.setText(R.id.tv_neican_logo, "热门比赛");
        } else {
            helper.setVisible(R.id.tv_neican_logo, false);
        }

    }
}
