/*
 * Builds its only content in code, so it needs no layout file: a wrap-content indeterminate
 * spinner added with centre gravity, which keeps it in the middle whatever size the frame is
 * given.
 */
package com.pritaren.youyou.vote.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading state: an indeterminate ProgressBar centred in the frame.
 */
public class DataLoadingView extends FrameLayout {

    public DataLoadingView(Context context) {
        // Delegates so both constructors add the spinner.
        this(context, null);
    }

    public DataLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
