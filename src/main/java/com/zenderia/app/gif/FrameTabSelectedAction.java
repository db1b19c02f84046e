/*
 * Tab listener for the GIF frame select screen that passes every selection and reselection,
 * together with the tab's TabLayout, to the owning GifImageSelectFragment.
 */
package com.zenderia.app.gif;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.anko.AnkoContext;

/** The frame tabs (all, every fourth, every second frame): a chosen tab applies its scale to the frames chosen. */
final class FrameTabSelectedAction implements TabLayout.OnTabSelectedListener {
    private final AnkoContext<? extends GifImageSelectFragment> ui;

    FrameTabSelectedAction(AnkoContext<? extends GifImageSelectFragment> ui, GifOptionsUi options) {
        this.ui = ui;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab that is not attached to a layout has a null parent and is ignored.
        if (tab.parent != null) {
            ui.getOwner().onTabUnselected(tab.parent, tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
