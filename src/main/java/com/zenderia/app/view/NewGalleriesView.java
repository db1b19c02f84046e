/*
 * Shows up to three gallery titles, picked at random from a list, as tappable text items in a
 * horizontal, centered row. setNewGalleries either fills the items and makes the view wrap its
 * content, or collapses the view to zero height. After filling, and whenever the container's width
 * changes, updateItemWidths runs from a posted message and caps the item widths when the titles
 * are too wide for the screen. Tapping an item opens the gallery stored in its tag at position 0.
 */
package com.zenderia.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderia.app.MainActivity;
import com.zenderia.app.R;
import com.zenderia.app.model.PostSummary;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewGalleriesView extends LinearLayout {
    @BindView(R.id.new_galleries_container)
    protected LinearLayout mContainer;
    @BindViews({R.id.new_galleries_item0, R.id.new_galleries_item1, R.id.new_galleries_item2})
    protected TextView[] mItems;

    public NewGalleriesView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(0);
        setGravity(17);
        View.inflate(context, R.layout.view_new_galleries, this);
        // Binding must run after inflation and before the listener is added, since mContainer only
        // exists once bound.
        ButterKnife.bind(this);
        // Re-measure the items whenever the container's width changes
        this.mContainer.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Changes in height alone are ignored. Posting defers the width update until after the
            // current layout pass instead of running it inside that pass.
            if (right - left != oldRight - oldLeft) {
                post(() -> updateItemWidths());
            }
        });
    }

    private void showGalleries(List<PostSummary> galleries) {
        setVisibility(0);
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = -2;
        setLayoutParams(lp);
        // With five galleries and three items, three are shown; with one gallery, items 1 and 2
        // are hidden.
        int availableCount = Math.min(galleries.size(), this.mItems.length);
        // Picking works on a copy, so removing chosen entries never changes the caller's list and
        // no gallery is shown twice.
        List<PostSummary> candidates = new ArrayList(galleries);
        for (int idx = 0; idx < this.mItems.length; idx++) {
            if (idx >= availableCount) {
                this.mItems[idx].setVisibility(8);
            } else {
                // Galleries are shown in random order
                int nextIdx = (int) ToastUtils.random(0.0d, candidates.size());
                PostSummary nextGallery = (PostSummary) candidates.remove(nextIdx);
                TextView galleryItem = this.mItems[idx];
                galleryItem.setVisibility(0);
                galleryItem.setText(nextGallery.getTitle());
                // The tag carries the gallery to onGalleryClicked.
                galleryItem.setTag(nextGallery);
            }
        }
        post(() -> updateItemWidths());
    }

    private void hide() {
        setVisibility(8);
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = 0;
        setLayoutParams(lp);
    }

    // Splits the screen width evenly between the visible items when their texts do not fit
    private void updateItemWidths() {
        int sum = 0;
        int visibleCount = 0;
        TextView[] items = this.mItems;
        int i = 0;
        while (i < items.length) {
            TextView item = items[i];
            if (item.getVisibility() == 0) {
                visibleCount++;
                Rect rect = new Rect();
                Paint p = item.getPaint();
                String str = item.getText().toString();
                p.getTextBounds(str, 0, str.length(), rect);
                sum += rect.width();
            }
            i++;
        }
        if (visibleCount > 0) {
            // A 10dp gap lies between neighbouring visible items, so three items take 20dp of
            // spacing from the screen width.
            float availableWidth = ((float) DisplayUtil.getScreenWidth()) - ((float) DisplayUtil.dpToPx((visibleCount - 1) * 10));
            if (availableWidth < ((float) sum)) {
                // Example: on a 1080 px screen where the two gaps come to 60 px, 1020 px are
                // available. If the texts sum to 1200 px, every item gets a max width of 340.
                int maxWidth = (int) (availableWidth / ((float) Math.max(visibleCount, 1)));
                TextView[] limitedItems = this.mItems;
                int length = limitedItems.length;
                for (int index = 0; index < length; index++) {
                    // Every item is capped, hidden ones too, which changes nothing for hidden
                    // items because they take no space.
                    limitedItems[index].setMaxWidth(maxWidth);
                }
                return;
            }
            items = this.mItems;
            int length = items.length;
            for (int index = 0; index < length; index++) {
                // When the texts fit, any earlier caps are lifted.
                items[index].setMaxWidth(Integer.MAX_VALUE);
            }
        }
    }

    @OnClick({2131297020, 2131297021, 2131297022})
    protected void onGalleryClicked(View view) {
        PostSummary post = (PostSummary) view.getTag();
        // The cast needs this view's context to be a MainActivity.
        PostNavigator.openPostReadAt((MainActivity) getContext(), post.getId(), 0);
    }

    public void setNewGalleries(List<PostSummary> galleries) {
        // Null and empty lists both hide the view.
        int galleryCount = galleries != null ? galleries.size() : 0;
        if (galleryCount > 0) {
            showGalleries(galleries);
        } else {
            hide();
        }
    }

    public NewGalleriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewGalleriesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(21)
    public NewGalleriesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
