/*
 * Binds each AIMatch to an item_ai row: a title line, the team names, the score or a VS
 * placeholder, the AI labels joined into one line, a result icon, a free tag and two team logos
 * loaded by Glide.
 */
package com.drabevio.immortal.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevio.immortal.R;
import com.drabevio.immortal.bean.AIMatch;

import java.util.List;

public class AIAdapter extends BaseQuickAdapter<AIMatch, BaseViewHolder> {
    public AIAdapter(@Nullable List<AIMatch> data) {
        super(R.layout.item_ai, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AIMatch item) {
        // Characters 11 to 15 of the match time are shown, so it must hold at least 16 characters;
        // a yyyy-MM-dd HH:mm:ss value yields HH:mm. An empty final score shows VS instead.
        helper.setText(R.id.tv_title, item.getMatchnumshow() + " " + item.getShowntitle() + " " + item.getMatchtime().substring(11, 16))
                .setText(R.id.tv_left, item.getHometeam())
                .setText(R.id.tv_right, item.getAwayteam())
                .setText(R.id.tv_vs, item.getFinalscore().equals("") ? "VS" : item.getFinalscore());
        String labels = "";
        // Each label gets a trailing space, so labels A and B give "A B ".
        for (int i = 0; i < item.getAi().getLabname().size(); i++) {
            labels += item.getAi().getLabname().get(i) + " ";
        }
        helper.setText(R.id.tv_infer, "AI推算：" + labels);

        // Only "1" and "-1" pick their own icons; any other fresult value gets the third icon.
        if (item.getAi().getFresult().equals("1")) {
            helper.setImageResource(R.id.iv_type,R.mipmap.ai_jianzhong);
        } else if (item.getAi().getFresult().equals("-1")) {
            helper.setImageResource(R.id.iv_type,R.mipmap.ai_weizhong);
        } else {
            helper.setImageResource(R.id.iv_type,R.mipmap.ai_jinxingzhong);
        }
        if (item.getAi().getPrice().equals("0")) {
            helper.setVisible(R.id.tv_free,true);
        } else {
            helper.setVisible(R.id.tv_free,false);
        }

        Glide.with(getContext()).load(item.getHometeampic()).into((ImageView) helper.getView(R.id.iv_left));
        Glide.with(getContext()).load(item.getAwayteampic()).into((ImageView) helper.getView(R.id.iv_right));
    }
}
