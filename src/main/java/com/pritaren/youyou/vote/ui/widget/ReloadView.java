package com.pritaren.youyou.vote.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Error state. Its text comes from the layout; tapping it asks the listener to reload.
 */
public class ReloadView extends TextView {

    private ReloadDataListener mReloadDataListener;

    public ReloadView(Context context) {
        this(context, null);
    }

    public ReloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set the listener before the view can be tapped.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mReloadDataListener.onReloadData();
            }
        });
    }

    public void setReloadDataListener(ReloadDataListener listener) {
        mReloadDataListener = listener;
    }

    public interface ReloadDataListener {
        void onReloadData();
    }
}
