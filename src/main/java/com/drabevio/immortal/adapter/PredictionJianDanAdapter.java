/*
 * Binds each Prediction to an item_prediction row like PredictionAdapter does, but with fewer
 * views: there are no free or enjoy tags, while the two lzcount tags and the four-character team
 * name cut remain.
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

public class PredictionJianDanAdapter extends BaseQuickAdapter<Prediction, BaseViewHolder> {
    public PredictionJianDanAdapter(@Nullable List<Prediction> data) {
        super(R.layout.item_prediction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Prediction item) {
        Glide.with(getContext()).load(item.getExpertinfo().getHeadimgurl()).into((ImageView) helper.getView(R.id.iv_p_head));
        // Reads the first forecast item, so getForecastitems() must not be empty. The publish time
        // needs at least 16 characters: characters 5 to 9 and 11 to 15 give MM-dd and HH:mm for a
        // yyyy-MM-dd HH:mm:ss value.
        helper.setText(R.id.tv_p_name, item.getExpertinfo().getExpname())
                .setText(R.id.tv_p_number, "近3个月带红：" + item.getExpertinfo().getFollowred() + "人")
                .setText(R.id.tv_p_percent, item.getWinratio() + "%")
                .setText(R.id.tv_p_desc, item.getTitle())
                .setText(R.id.tv_p_title, item.getForecastitems().get(0).getLeagueName())
                .setText(R.id.tv_p_time, "单关 " + item.getPublishtime().substring(5, 10) + " " + item.getPublishtime().substring(11, 16))
                .setText(R.id.tv_p_money, item.getSaleprice()/100 + "")
                .setText(R.id.tv_p_read, item.getFollowcount());
        // lzcount must parse as an integer; a positive count shows the tag with that number, zero
        // or less hides it, and both branches set visibility so recycled rows keep no stale tag.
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
        // A five-character home name "ABCDE" becomes "ABCD..."; names of four characters or fewer
        // are shown as they are.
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
