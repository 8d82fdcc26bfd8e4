/*
 * Lists the payment methods named in a string-array resource and reports the chosen method's id to
 * a listener. The constructor builds one PayMethod per name. When a row is tapped, its position
 * indexes the parallel id array, so both arrays must share order and the id array needs at least
 * as many entries. A name containing '%' is used as a format pattern, filled with the balance from
 * SharedPreferenceHelper and shown with the balance icon. Any other name gets the
 * kingvote_zfb_pay_icon drawable.
 */
package com.pritaren.youyou.vote.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.helper.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.ViewHolder> {

    private Context mContext;
    private List<PayMethod> mMethodList;
    private OnPaymentSelectedListener mOnPaymentSelectedListener;
    /**
     * Parallel to mMethodList: entry i is the id reported for row i.
     */
    private String[] mMethodId;

    public void setOnPaymentSelectedListener(OnPaymentSelectedListener onPaymentSelectedListener) {
        mOnPaymentSelectedListener = onPaymentSelectedListener;
    }

    public PayMethodAdapter(Context context) {
        mContext = context;
        // Only the names become PayMethod objects, so the row count comes from this array alone.
        String[] names = context.getResources().getStringArray(R.array.kingvote_pay_method);
        mMethodId = context.getResources().getStringArray(R.array.kingvote_pay_method_id);
        mMethodList = new ArrayList<>();
        for (String name : names) {
            PayMethod payMethod = new PayMethod();
            payMethod.setName(name);
            mMethodList.add(payMethod);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.kingvote_pay_method_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PayMethod payMethod = mMethodList.get(position);
        if (payMethod != null) {
            Drawable drawable;
            // For example, a name "Balance %s" with a balance of 20 shows "Balance 20". The
            // balance is read at every bind, so rebinding picks up a changed value.
            if (payMethod.getName().contains("%")){
                drawable = mContext.getResources().getDrawable(R.drawable.kingvote_balance_pay_icon);
                holder.mName.setText(String.format(payMethod.getName(), SharedPreferenceHelper.getInstance().getBalance(mContext)));
            }else{
                drawable = mContext.getResources().getDrawable(R.drawable.kingvote_zfb_pay_icon);
                holder.mName.setText(payMethod.getName());
            }
            // setCompoundDrawables does not size the drawable itself. Without explicit bounds it
            // would draw with empty bounds and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mName.setCompoundDrawables(drawable, null, null, null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the listener at click time, so one set after binding still gets the
                    // event. With no listener, the tap does nothing.
                    if (null != mOnPaymentSelectedListener) mOnPaymentSelectedListener.onPaymentSelected(mMethodId[position]);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at construction by the resource array and never changes.
        return mMethodList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_pay_method_title);
        }
    }

    /**
     * Holds one method's display name, which may be a format pattern, along with a selected flag.
     */
    static class PayMethod {
        private String mName;
        private boolean mIsSelected;

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        boolean isSelected() {
            return mIsSelected;
        }

        void setSelected(boolean selected) {
            mIsSelected = selected;
        }
    }

    public interface OnPaymentSelectedListener{
        /**
         * Receives the mMethodId entry at the tapped row's position.
         */
        void onPaymentSelected(String methodId);
    }
}
