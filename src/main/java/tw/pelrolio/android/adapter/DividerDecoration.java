/*
 * Reserves and paints a horizontal divider below the rows of a RecyclerView. getItemOffsets opens
 * a gap of height() at each row's bottom, and onDraw fills that gap by moving the one shared
 * drawable's bounds to each visible child in turn and drawing it. Both skip the row at the
 * adapter's last position, so the reserved gap and the painted line match.
 */
package tw.pelrolio.android.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线 for a vertical RecyclerView: draws the drawable (its intrinsic height, 1 px when it
 * has none) under every row but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Zero when no drawable was loaded, so no gap is reserved. Otherwise the intrinsic height,
     * clamped to at least 1 because drawables with no size report -1: an intrinsic height of 2
     * gives 2, and -1 gives 1.
     */
    private int height() {
        return divider == null ? 0 : Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Compares the adapter position, not the child index, so only the true last item loses its
        // gap.
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, where the inset from getItemOffsets
            // begins.
            int top = child.getBottom() + params.bottomMargin;
            // The one drawable is reused for every row, so its bounds are set again before each
            // draw.
            divider.setBounds(left, top, right, top + height());
            divider.draw(c);
        }
    }
}
