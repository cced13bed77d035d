/*
 * Binds each Expert to an item_expert row, showing the name, the d7rr value as a percentage after
 * a fixed prefix, and the head image loaded by Glide into iv_head.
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

public class ExpertAdapter extends BaseQuickAdapter<Expert, BaseViewHolder> {
    public ExpertAdapter(@Nullable List<Expert> data) {
        super(R.layout.item_expert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Expert item) {
        // The percent sign is appended here, so a d7rr of 12.5 shows as the prefix followed by
        // 12.5%.
        helper.setText(R.id.tv_huibao, "回报：" + item.getD7rr() + "%")
                .setText(R.id.tv_name, item.getExpname());
        Glide.with(getContext()).load(item.getHeadimgurl()).into((ImageView) helper.getView(R.id.iv_head));
    }
}
