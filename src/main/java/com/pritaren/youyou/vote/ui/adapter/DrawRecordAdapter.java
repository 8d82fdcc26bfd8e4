/*
 * Binds DrawRecord.DrawRecordInfo entries into list rows showing creation time, id, amount and
 * status name. The list starts as null and is swapped wholesale by setData, which also triggers a
 * redraw. getView reuses rows through a ViewHolder stored as the view tag, so findViewById runs
 * only when a row is inflated.
 */
package com.pritaren.youyou.vote.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.helper.TimeUtil;
import com.pritaren.youyou.vote.sdk.bean.DrawRecord;

import java.util.List;

public class DrawRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<DrawRecord.DrawRecordInfo> mDrawRecordInfos;

    public DrawRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * The caller's list is stored by reference. Passing null empties the widget, because getCount
     * then returns 0.
     */
    public void setData(List<DrawRecord.DrawRecordInfo> drawRecordInfos) {
        mDrawRecordInfos = drawRecordInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (mDrawRecordInfos == null || mDrawRecordInfos.isEmpty()) ? 0 : mDrawRecordInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null guard. It depends on the widget asking only for positions below getCount,
        // which is 0 while the list is null.
        return mDrawRecordInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view with no tag is treated like a missing one, and a fresh row is inflated
        // and tagged.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.kingvote_draw_record_item, parent, false);
            holder.mTime = convertView.findViewById(R.id.tv_draw_record_time);
            holder.mNumber = convertView.findViewById(R.id.tv_draw_record_number);
            holder.mAmount = convertView.findViewById(R.id.tv_draw_record_amount);
            holder.mStatus = convertView.findViewById(R.id.tv_draw_record_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DrawRecord.DrawRecordInfo drawRecordInfo = mDrawRecordInfos.get(position);
        if (drawRecordInfo != null) {
            // The pattern shows month, day and time to the second, with no year.
            holder.mTime.setText(TimeUtil.getDateToString(drawRecordInfo.getCreateTime(), "MM-dd HH:mm:ss"));
            holder.mNumber.setText(String.valueOf(drawRecordInfo.getId()));
            holder.mAmount.setText(String.valueOf(drawRecordInfo.getAmount()));
            holder.mStatus.setText(String.valueOf(drawRecordInfo.getStatusName()));
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView mTime;
        private TextView mNumber;
        private TextView mAmount;
        private TextView mStatus;
    }
}
