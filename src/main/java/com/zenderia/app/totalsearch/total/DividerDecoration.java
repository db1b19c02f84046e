/*
 * Draws a themed divider under list rows and reserves matching space for it. getItemOffsets adds
 * the divider's intrinsic height as bottom space to each row, except header-style rows and rows
 * whose next row is the wiki header or the more button. onDraw paints the drawable into that gap
 * for visible children, using the same adapter neighbour checks plus the section tag set in
 * onCreateViewHolder.
 */
package com.zenderia.app.totalsearch.total;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;

class DividerDecoration extends RecyclerView.ItemDecoration {
  private Drawable divider;

  DividerDecoration(Context context) {
    divider = ThemeTintUtils.resolveDrawable(context, R.attr.divide_n);
  }

  private void drawVertical(Canvas c, RecyclerView parent) {
    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();
    TotalSearchAdapter adapter = (TotalSearchAdapter) parent.getAdapter();

    final int childCount = parent.getChildCount();
    final int intrinsicHeight = divider.getIntrinsicHeight();
    // The last visible child is never drawn under, since the loop stops one short of childCount.
    for (int i = 0; i < childCount - 1; i++) {
      final View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      // Rows created with the section tag (the three headers and the wiki items row) get no line.
      if (null != child.getTag(R.id.total_search_section_view)) {
        continue;
      }
      // A post row directly above the more button gets neither space nor line, e.g. the last
      // listed post.
      if (adapter.isFollowedByDcWikiSection(position) || adapter.isFollowedByMoreButton(position)) {
        continue;
      }

      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // The line starts right below the child's bottom margin, inside the space reserved by
      // getItemOffsets.
      final int top = child.getBottom() + params.bottomMargin;
      final int bottom = top + intrinsicHeight;
      divider.setBounds(left, top, right, bottom);
      divider.draw(c);
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, v, parent, state);
    final int position = parent.getChildAdapterPosition(v);
    TotalSearchAdapter adapter = (TotalSearchAdapter) parent.getAdapter();
    int type = adapter.getItemViewType(position);
    if (TotalSearchAdapter.TYPE_GALLERY_SECTION == type ||
        TotalSearchAdapter.TYPE_DCWIKI_SECTION == type ||
        TotalSearchAdapter.TYPE_DCWIKI_ITEMS == type ||
        TotalSearchAdapter.TYPE_POST_SECTION == type) {
      outRect.set(0, 0, 0, 0);
      return;
    }

    if (adapter.isFollowedByDcWikiSection(position) || adapter.isFollowedByMoreButton(position)) {
      outRect.set(0, 0, 0, 0);
      return;
    }

    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);

    drawVertical(c, parent);
  }
}
