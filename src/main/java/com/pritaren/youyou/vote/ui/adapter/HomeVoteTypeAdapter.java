/*
 * Fills a grid with VoteTypeMemberNew images, one ImageView per cell. The cell width is worked out
 * from the screen width with room for three padding gaps and two cells. It goes with the fixed 374
 * and 232 pair to DeviceUtil.getLayoutParams before Glide loads the item's image URL.
 * setVoteTypeList swaps the list and refreshes, and cells are recycled through a Holder kept as
 * the view tag.
 */
package com.pritaren.youyou.vote.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lfh.custom.common.util.DimenUtil;
import com.lfh.custom.common.util.ScreenUtil;
import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.helper.DeviceUtil;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeMemberNew;

import java.util.List;

public class HomeVoteTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<VoteTypeMemberNew> mVoteTypeList;

    public HomeVoteTypeAdapter(Context context) {
        mContext = context;
    }

    public void setVoteTypeList(List<VoteTypeMemberNew> voteTypes) {
        mVoteTypeList = voteTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (mVoteTypeList == null || mVoteTypeList.isEmpty()) ? 0 : mVoteTypeList.size();
    }

    @Override
    public Object getItem(int i) {
        return mVoteTypeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        // Both a missing view and an untagged one lead to inflating a new cell.
        if (convertView == null || convertView.getTag() == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.kingvote_vote_type_item, viewGroup, false);
            holder.mVoteType = convertView.findViewById(R.id.iv_vote_type_item);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Recomputed on every call, recycled cells included. With a 1080 px screen and 24 px from
        // dip2px, (1080 - 72) / 2 = 504 px per cell.
        int width = (ScreenUtil.getScreenWidth(mContext)
                - DimenUtil.dip2px(mContext, R.dimen.kingvote_vote_type_grid_padding) * 3) / 2;
        ViewGroup.LayoutParams layoutParams = holder.mVoteType.getLayoutParams();
        // The params DeviceUtil returns are applied as given, so the final height is whatever it
        // derives from width, 374 and 232.
        layoutParams = DeviceUtil.getLayoutParams(layoutParams, width, 374, 232);
        holder.mVoteType.setLayoutParams(layoutParams);

        VoteTypeMemberNew voteTypeMemberNew = mVoteTypeList.get(position);
        if (voteTypeMemberNew != null) {
            // Loads through the application context, cached on disk with DiskCacheStrategy.ALL and
            // decoded as a bitmap. The loading placeholder shows until the image arrives. A null
            // entry keeps the cell's size but starts no load.
            Glide.with(mContext.getApplicationContext())
                    .load(voteTypeMemberNew.getImageUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kingvote_image_loading_icon)
                    .into(holder.mVoteType);
        }

        return convertView;
    }

    private static class Holder{
        private ImageView mVoteType;
    }
}
