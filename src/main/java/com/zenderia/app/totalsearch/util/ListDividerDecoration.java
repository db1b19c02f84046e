/*
 * Draws a theme-resolved divider under list rows. getItemOffsets reserves the drawable's intrinsic
 * height beneath each row except the last, counted per section for sticky-header grid adapters.
 * onDraw then paints the drawable into that gap. Both steps read the same intrinsic height, so the
 * painted strip fills exactly the reserved space.
 */
package com.zenderia.app.totalsearch.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public ListDividerDecoration(Context context) {
        // Resolved once from the theme attribute, so a theme change needs a new decoration.
        divider = ThemeTintUtils.resolveDrawable(context, R.attr.divide_n);
    }

    /**
     * Spans the padded width and stops before the last attached child. Children tagged as sticky
     * headers are skipped. For example, a child bottom of 100, a bottom margin of 4 and a height
     * of 2 draw from 104 to 106.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        int height = divider.getIntrinsicHeight();
        for (int i = 0; i < childCount - 1; i += 1) {
            View child = parent.getChildAt(i);
            Object sticky = child.getTag(R.id.sticky_header_view);
            if (sticky != null) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getBottom() + params.bottomMargin;
            int top = bottom + height;
            divider.setBounds(left, bottom, right, top);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);

        // A removed or unbound view gives -1 here, which fails the >= 0 checks below, so it gets
        // no offset.
        int childPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // For StickyHeaderGridAdapter adapters the range is taken per section from the adapter's own methods instead
        // of getItemCount.
        if (adapter instanceof com.codewaves.stickyheadergrid.StickyHeaderGridAdapter) {
            com.codewaves.stickyheadergrid.StickyHeaderGridAdapter stickyAdapter = (com.codewaves.stickyheadergrid.StickyHeaderGridAdapter) adapter;
            int section = stickyAdapter.getAdapterPositionSection(childPosition);
            int itemSection = stickyAdapter.getItemSectionOffset(section, childPosition);
            // Subtracting one excludes a section's last item. A section of 3 items gets space
            // under offsets 0 and 1; a negative offset gets none.
            int itemCount = stickyAdapter.getSectionItemCount(section) - 1;
            if (itemSection >= 0 && itemSection < itemCount) {
                rect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        } else {
            // With 5 items, positions 0 to 3 get a gap and position 4 does not.
            int itemCount = adapter.getItemCount() - 1;
            if (childPosition >= 0 && childPosition < itemCount) {
                rect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        drawVertical(canvas, parent);
    }
}
