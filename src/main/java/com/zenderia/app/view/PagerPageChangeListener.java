/*
 * On every page change of the picker's pager, finds the pager and the PageIndicator through the
 * picker's view cache. It passes the new position and the adapter's item count to setCurrentPage.
 */
package com.zenderia.app.view;

import com.zenderia.app.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

/**
 * Viewpager updates {@link com.zenderia.app.R.id#dccon_picker_indicator} on
 * Page changed.
 */

final class PagerPageChangeListener implements RecyclerViewPager.OnPageChangedListener {

    final DcConPickerView picker;

    @Override
    public final void OnPageChanged(int oldPosition, int newPosition) {
        DcConPickerView picker = this.picker;
        RecyclerViewPager pager = (RecyclerViewPager) picker.findCachedViewById(R.id.dccon_picker_pager);
        // The cast requires the pager's adapter to be a DcConAdapter or null; with no adapter the
        // count is 0.
        DcConPickerView.DcConAdapter adapter = (DcConPickerView.DcConAdapter) pager.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;

        ((PageIndicator) picker.findCachedViewById(R.id.dccon_picker_indicator))
                .setCurrentPage(newPosition, itemCount);
    }

    PagerPageChangeListener(DcConPickerView picker) {
        super();
        this.picker = picker;
    }
}
