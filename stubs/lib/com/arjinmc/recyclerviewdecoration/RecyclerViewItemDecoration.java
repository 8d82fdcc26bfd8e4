// Stand-in for RecyclerViewDecoration's RecyclerViewItemDecoration: a small working replacement written from this app's callers.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1px divider lines of one colour between rows; above the first and below the last row only
 * when asked.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private boolean mFirstLineVisible;
    private boolean mLastLineVisible;

    private RecyclerViewItemDecoration() {
    }

    private boolean hasTop(int position) {
        return position == 0 && mFirstLineVisible;
    }

    private boolean hasBottom(int position, RecyclerView.State state) {
        return position < state.getItemCount() - 1 || mLastLineVisible;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The gap, and the line drawn in onDraw, is always 1px in this stub, while the library's
        // decoration lets the builder set the line thickness.
        outRect.set(0, hasTop(position) ? 1 : 0, 0, hasBottom(position, state) ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasTop(position)) {
                c.drawRect(child.getLeft(), child.getTop() - 1, child.getRight(), child.getTop(), mPaint);
            }
            if (hasBottom(position, state)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, mPaint);
            }
        }
    }

    public static class Builder {

        private final RecyclerViewItemDecoration mDecoration = new RecyclerViewItemDecoration();

        public Builder(Context context) {
        }

        public Builder color(int color) {
            mDecoration.mPaint.setColor(color);
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            mDecoration.mFirstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            mDecoration.mLastLineVisible = visible;
            return this;
        }

        public RecyclerViewItemDecoration create() {
            return mDecoration;
        }
    }
}
