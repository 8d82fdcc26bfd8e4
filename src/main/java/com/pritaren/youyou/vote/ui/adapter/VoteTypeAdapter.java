/*
 * Lists VoteTypeMemberNew entries with an icon chosen by the entry's id, its product name and its
 * description, and passes the tapped entry to a VoteTypeChooseListener. setData replaces the list
 * and refreshes the widget. getView inflates a row only when none is given and keeps its views in
 * a VoteTypeHolder stored as the view tag. Icons are local drawables loaded through Glide behind a
 * loading placeholder.
 */
package com.pritaren.youyou.vote.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeMemberNew;

import java.util.List;

public class VoteTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<VoteTypeMemberNew> mVoteTypeList;
    private VoteTypeChooseListener mListener;

    public void setData(List<VoteTypeMemberNew> list) {
        mVoteTypeList = list;
        notifyDataSetChanged();
    }

    public void setVoteTypeChooseListener(VoteTypeChooseListener voteTypeChooseListener) {
        mListener = voteTypeChooseListener;
    }

    public VoteTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Only null is special-cased: an empty list gives size 0 anyway.
        return mVoteTypeList == null ? 0 : mVoteTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mVoteTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoteTypeHolder voteTypeHolder;
        // Only a null view triggers inflation. A reused view is assumed to carry the holder tag
        // set here, which is read back for both paths below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kingvote_item_vote_type, parent, false);
            voteTypeHolder = new VoteTypeHolder();
            voteTypeHolder.mVoteIcon = convertView.findViewById(R.id.iv_vote_icon);
            voteTypeHolder.mVoteTitle = convertView.findViewById(R.id.tv_vote_title);
            voteTypeHolder.mVoteDes = convertView.findViewById(R.id.tv_vote_describe);
            convertView.setTag(voteTypeHolder);
        }
        voteTypeHolder = (VoteTypeHolder) convertView.getTag();
        // Goes through getItem, so it reads the same list that getCount measured.
        final VoteTypeMemberNew info = (VoteTypeMemberNew) getItem(position);
        if (info != null) {
            int type = info.getId();
            // The default icon serves id 1 and any id outside 2 to 6.
            int resId = R.drawable.kingvote_vote_dirctec_icon;
            switch (type) {
                case 2:
                    resId = R.drawable.kingvote_vote_like_icon;
                    break;
                case 3:
                    resId = R.drawable.kingvote_vote_fk_icon;
                    break;
                case 4:
                    resId = R.drawable.kingvote_vote_message_icon;
                    break;
                case 5:
                    resId = R.drawable.kingvote_vote_read_icon;
                    break;
                case 6:
                    resId = R.drawable.kingvote_vote_ks_icon;
                    break;
            }
            // The resource id is passed to Glide like any other source. The placeholder shows
            // until the bitmap is decoded.
            Glide.with(mContext)
                    .load(resId)
                    .asBitmap()
                    .placeholder(R.drawable.kingvote_image_loading_icon)
                    .into(voteTypeHolder.mVoteIcon);
            voteTypeHolder.mVoteTitle.setText(info.getProductName());
            voteTypeHolder.mVoteDes.setText(info.getDesc());
            // A new listener per bind replaces the one on the recycled row. The final info sends
            // the entry bound here.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mListener at click time, so a listener set later still receives taps.
                    // With none set, taps are ignored.
                    if (null != mListener) mListener.voteTypeChoose(info);
                }
            });
        }
        return convertView;
    }

    private static class VoteTypeHolder {
        private ImageView mVoteIcon;
        private TextView mVoteTitle;
        private TextView mVoteDes;
    }

    public interface VoteTypeChooseListener {
        void voteTypeChoose(VoteTypeMemberNew info);
    }
}
