/*
 * Keeps two tabs in step with a pager by treating positions in groups of four: the first two of
 * each group select the major tab, the last two the minor tab.
 */
package com.zenderia.app.main.view;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

final class CrowdPageChangeListener implements RecyclerViewPager.OnPageChangedListener
{
    final CrowdView crowd;

    CrowdPageChangeListener(final CrowdView crowd) {
        this.crowd = crowd;
    }
    
    @Override
    public final void OnPageChanged(final int fromPosition, final int toPosition) {
        // For example, toPosition 6 gives 6 % 4 = 2, which selects the minor tab, while 5 gives 1
        // and selects the major tab.
        final int n3 = toPosition % 4;
        boolean selected = true;
        if (n3 > 1) {
            selected = false;
        }
        CrowdView.majorTab(this.crowd).setSelected(selected);
        CrowdView.minorTab(this.crowd).setSelected(selected ^ true);
    }
}
