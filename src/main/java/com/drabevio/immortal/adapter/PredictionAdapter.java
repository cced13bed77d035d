/*
 * Binds each Prediction to an item_program row with the expert's head image, name and counts, the
 * win ratio, title, publish time, price and follow count, and the first forecast item's league and
 * teams. The price, the enjoy field and the two lzcount values decide which tags show, and long
 * team names are cut to four characters.
 */
package com.drabevio.immortal.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevio.immortal.R;
import com.drabevio.immortal.bean.Prediction;

import java.util.List;

public class PredictionAdapter extends BaseQuickAdapter<Prediction, BaseViewHolder> {
    public PredictionAdapter(@Nullable List<Prediction> data) {
        super(R.layout.item_program, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Prediction item) {
        Glide.with(getContext()).load(item.getExpertinfo().getHeadimgurl()).into((ImageView) helper.getView(R.id.iv_p_head));
        // Each getForecastitems().get(0) here and below needs a non-empty list. The right team and
        // lzcount text set in this chain are overwritten further down, so the later branches
        // decide what those views show.
        helper.setText(R.id.tv_p_name, item.getExpertinfo().getExpname())
                .setText(R.id.tv_p_number, "近3个月带红：" + item.getExpertinfo().getFollowred() + "人")
                .setText(R.id.tv_p_percent, item.getWinratio() + "%")
                .setText(R.id.tv_p_desc, item.getTitle())
                .setText(R.id.tv_p_title, item.getForecastitems().get(0).getLeagueName())
                .setText(R.id.tv_p_right, item.getForecastitems().get(0).getGuestTeam())
                .setText(R.id.tv_p_time, "单关 " + item.getPublishtime().substring(5, 10) + " " + item.getPublishtime().substring(11, 16))
                .setText(R.id.tv_p_money, item.getSaleprice()/100 + "")
                .setText(R.id.tv_p_lianhong, item.getExpertinfo().getLzcount() + "连红")
                .setText(R.id.tv_p_read, item.getFollowcount());
        if (item.getSaleprice() == 0) {
            helper.getView(R.id.tv_p_free).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_p_free).setVisibility(View.GONE);
        }
        // Null is checked first so equals is never called on null; only the exact string "1" shows
        // the tag.
        if (item.getEnjoy() == null) {
            helper.getView(R.id.tv_p_enjoy).setVisibility(View.GONE);
        } else if (item.getEnjoy().equals("1")) {
            helper.getView(R.id.tv_p_enjoy).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_p_enjoy).setVisibility(View.GONE);
        }
        // lzcount and maxlzcount arrive as strings and must parse as integers; zero or less hides
        // the tag.
        if (Integer.parseInt(item.getExpertinfo().getLzcount())>0){
            helper.getView(R.id.tv_p_lianhong).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_p_lianhong, item.getExpertinfo().getLzcount() + "连红");
        }else{
            helper.getView(R.id.tv_p_lianhong).setVisibility(View.GONE);
        }
        if (Integer.parseInt(item.getExpertinfo().getMaxlzcount())>0){
            helper.getView(R.id.tv_p_max_lianhong).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_p_max_lianhong, "最高" + item.getExpertinfo().getMaxlzcount() + "连红");
        }else{
            helper.getView(R.id.tv_p_max_lianhong).setVisibility(View.GONE);
        }
        // Longer names keep their first four characters plus an ellipsis, so "ABCDEF" shows
        // "ABCD..."; a four-character name is unchanged.
        if (item.getForecastitems().get(0).getHomeTeam().length() > 4) {
            helper.setText(R.id.tv_p_left, item.getForecastitems().get(0).getHomeTeam().substring(0, 4) + "...");
        } else {
            helper.setText(R.id.tv_p_left, item.getForecastitems().get(0).getHomeTeam());

        }
        if (item.getForecastitems().get(0).getGuestTeam().length() > 4) {
            helper.setText(R.id.tv_p_right, item.getForecastitems().get(0).getGuestTeam().substring(0, 4) + "...");
        } else {
            helper.setText(R.id.tv_p_right, item.getForecastitems().get(0).getGuestTeam());
        }
    }
}
