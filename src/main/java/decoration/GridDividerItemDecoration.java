/*
 * Reserves space to the right of and below each grid cell and paints the divider drawable into
 * that space. getItemOffsets makes the gaps during layout, and onDraw then paints both lines for
 * each attached child at its current position. With no drawable, neither gap nor line appears.
 */
package decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws mDivider below and to the right of every cell of a grid. It starts as the theme's list
 * divider; a caller may set another drawable before adding the decoration.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable mDivider;

    public GridDividerItemDecoration(Context context) {
        // Reads listDivider from the context's theme; a theme without it leaves mDivider null.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = attributes.getDrawable(0);
        // The TypedArray goes back to the system once the drawable has been read.
        attributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Checked at every draw because mDivider is public and can be set to null at any time.
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Below the cell, running under the vertical line to its right as well.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(canvas);
            // To the right of the cell.
            int lineLeft = child.getRight() + params.rightMargin;
            mDivider.setBounds(lineLeft, child.getTop() - params.topMargin,
                    lineLeft + mDivider.getIntrinsicWidth(), child.getBottom() + params.bottomMargin);
            mDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Width goes on the right and height on the bottom, matching where onDraw paints, so the
        // lines fall in the gaps instead of over cells.
        outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }
}
