/*
 * Binds each Expert to the item_expert_v layout with only the expert name and a Glide-loaded head
 * image; unlike ExpertAdapter it shows no d7rr figure.
 */
package com.drabevio.immortal.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevio.immortal.R;
import com.drabevio.immortal.bean.Expert;

import java.util.List;

public class ExpertVAdapter extends BaseQuickAdapter<Expert, BaseViewHolder> {
    public ExpertVAdapter(@Nullable List<Expert> data) {
        super(R.layout.item_expert_v, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Expert item) {
        helper.setText(R.id.tv_name, item.getExpname());
        // Glide loads the image asynchronously and ties the request to the adapter's context, so
        // the picture can appear after the row is already on screen.
        Glide.with(getContext()).load(item.getHeadimgurl()).into((ImageView) helper.getView(R.id.iv_head));

    }
}
