/*
 * Binds OrderInfo entries into list rows. Each row has three two-colour lines (product name, order
 * id, amount with a money unit) and a status icon. Every line is built by formatText, which joins
 * a gray label with a coloured value into one spannable string. setData replaces the list and
 * refreshes the widget, and rows are recycled through a ViewHolder kept as the view tag.
 */
package com.pritaren.youyou.vote.ui.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.sdk.bean.OrderInfo;

import java.util.List;

public class OrderRecordAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderInfo> mOrderInfos;

    public OrderRecordAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<OrderInfo> orderInfos) {
        mOrderInfos = orderInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list both give 0 rows. The isEmpty test gives the same result size()
        // would.
        return mOrderInfos != null && !mOrderInfos.isEmpty() ? mOrderInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mOrderInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.kingvote_order_item, parent, false);
            holder.mOrder = convertView.findViewById(R.id.tvOrderName);
            holder.mOrderNumber = convertView.findViewById(R.id.tvOrderNumber);
            holder.mOrderPrice = convertView.findViewById(R.id.tvOrderPrice);
            holder.mOrderStatus = convertView.findViewById(R.id.ivOrderState);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderInfo orderInfo = mOrderInfos.get(position);
        if (orderInfo != null) {
            // Labels and colours come from the parent's context, while the money unit below comes
            // from mContext.
            Context context = parent.getContext();
            int status = orderInfo.getStatus();
            holder.mOrder.setText(formatText(context.getString(R.string.kingvote_order_item_order_name_tip),
                    ContextCompat.getColor(context, R.color.kingvote_gray_text_color), orderInfo.getProductName(),
                    ContextCompat.getColor(context, R.color.kingvote_black_text_color)));
            // The id goes straight in as the content string, so it is measured and searched
            // exactly as returned.
            holder.mOrderNumber.setText(formatText(context.getString(R.string.kingvote_order_item_order_number_tip),
                    ContextCompat.getColor(context, R.color.kingvote_gray_text_color), orderInfo.getId(),
                    ContextCompat.getColor(context, R.color.kingvote_black_text_color)));

            // The unit is appended to the amount's string form. An amount of 12.5 and a unit
            // string U give "12.5U".
            String amount = orderInfo.getAmount() + mContext.getString(R.string.kingvote_money_unit);
            holder.mOrderPrice.setText(formatText(context.getString(R.string.kingvote_order_item_order_price_tip),
                    ContextCompat.getColor(context, R.color.kingvote_gray_text_color), amount,
                    ContextCompat.getColor(context, R.color.kingvote_red_text_color)));

            // Status 1 and 2 show the in-progress icon and 3 the complete icon. Every other value
            // drops the colour spans, grays all three texts and shows the invalid icon.
            int resId;
            switch (status) {
                case 1:
                case 2:
                    resId = R.drawable.kingvote_order_going;
                    break;
                case 3:
                    resId = R.drawable.kingvote_order_complete;
                    break;
                default:
                    // Setting plain toString text strips the two colour spans. Without this, the
                    // spans would paint over the gray set by setTextColor below.
                    holder.mOrder.setText(holder.mOrder.getText().toString());
                    holder.mOrderNumber.setText(holder.mOrderNumber.getText().toString());
                    holder.mOrderPrice.setText(holder.mOrderPrice.getText().toString());
                    holder.mOrder.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.kingvote_light_gray_text_color));
                    holder.mOrderNumber.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.kingvote_light_gray_text_color));
                    holder.mOrderPrice.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.kingvote_light_gray_text_color));
                    resId = R.drawable.kingvote_order_invalid;
                    break;
            }
            // Every branch assigns resId, so exactly one icon is set for each bound order.
            holder.mOrderStatus.setImageResource(resId);
        }

        return convertView;
    }

    /**
     * Builds tip + content with one colour over each part. With tip "No: " and content "A1", text
     * is "No: A1". The tip span covers 0 to 4, and indexOf finds the content at 4, so its span
     * covers 4 to 6. Since text starts with tip, tipIndexStart is always 0.
     */
    private SpannableStringBuilder formatText(String tip, @ColorInt int tipColor, String content, @ColorInt int contentColor) {
        String text = tip + content;
        int tipIndexStart = text.indexOf(tip);
        int tipLength = tip.length();
        int contentIndexStart = text.indexOf(content);
        int contentLength = content.length();

        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a span's end takes that span's colour,
        // while text inserted at its start does not.
        style.setSpan(new ForegroundColorSpan(tipColor), tipIndexStart, tipIndexStart + tipLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(contentColor), contentIndexStart, contentIndexStart + contentLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    private static class ViewHolder {
        private TextView mOrder;
        private TextView mOrderNumber;
        private TextView mOrderPrice;
        private ImageView mOrderStatus;
    }
}
