/*
 * Shows a list of CaseInfo items in a RecyclerView. Each row gets an icon sized from the screen
 * width, a title and a subtitle, and tapping it opens CaseDetailActivity with that case's title
 * and detail icon. The list given to the constructor is kept as the same reference and never
 * replaced, so the row count follows that list's contents.
 */
package com.pritaren.youyou.vote.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lfh.custom.common.util.DimenUtil;
import com.lfh.custom.common.util.ScreenUtil;
import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.ui.activity.CaseDetailActivity;
import com.pritaren.youyou.vote.ui.bean.CaseInfo;

import java.util.List;

public class CaseAdapter extends RecyclerView.Adapter<CaseAdapter.CaseViewHolder> {

    private Context mContext;
    private List<CaseInfo> mCaseInfos;

    public CaseAdapter(Context context, List<CaseInfo> caseInfos) {
        mContext = context;
        mCaseInfos = caseInfos;
    }

    @Override
    public CaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.kingvote_case_list_item, parent, false);
        return new CaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CaseViewHolder holder, int position) {
        final CaseInfo caseInfo = mCaseInfos.get(position);
        // A null entry skips all binding, including the size, image, texts and click listener.
        if (caseInfo != null) {
            // Multiplying before dividing keeps integer precision. For example, with a 1080 px
            // screen and 30 px from dip2px, (1080 - 60) * 3 / 7 = 3060 / 7 = 437 px.
            int width = (ScreenUtil.getScreenWidth(mContext) - DimenUtil.dip2px(mContext, R.dimen.kingvote_activity_horizontal_padding) * 2) * 3 / 7;  // 3/7 of the usable width
            // Continuing the example, 437 * 3 / 5 = 1311 / 5 = 262 px high.
            int height = width * 3 / 5;     // 5:3 = width:height
            ViewGroup.LayoutParams layoutParams = holder.iconImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.iconImage.setLayoutParams(layoutParams);
            Glide.with(mContext).load(caseInfo.getListIcon()).into(holder.iconImage);
            holder.title.setText(caseInfo.getTitle());
            holder.subTitle.setText(caseInfo.getSubTitle());
            // Each bind sets a new listener on the recycled root view, replacing the old one. The
            // final caseInfo makes a click open the entry bound here.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CaseDetailActivity.start(mContext, caseInfo.getTitle(), caseInfo.getDetailIcon());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing. Any other list, empty or not, yields its
        // size.
        return mCaseInfos == null || mCaseInfos.isEmpty() ? 0 : mCaseInfos.size();
    }

    /**
     * Looks up the row's views once per inflation, so binding never calls findViewById.
     */
    static class CaseViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView iconImage;
        private TextView title;
        private TextView subTitle;

        CaseViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iconImage = itemView.findViewById(R.id.iv_case_icon);
            title = itemView.findViewById(R.id.tv_case_title);
            subTitle = itemView.findViewById(R.id.tv_case_subtitle);
        }
    }
}
