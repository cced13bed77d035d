/*
 * Binds each Ptlist item to an item_pt row, setting its title text and loading its pic through
 * Glide into iv_pic.
 */
package com.drabevio.immortal.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevio.immortal.R;
import com.drabevio.immortal.bean.Ptlist;

import java.util.List;

public class PtAdapter extends BaseQuickAdapter<Ptlist, BaseViewHolder> {
    public PtAdapter(@Nullable List<Ptlist> data) {
        super(R.layout.item_pt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ptlist item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // Glide cancels any request still pending on a recycled iv_pic, so a late image from an
        // earlier item does not land in this row.
        Glide.with(getContext()).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
