/*
 * Stores the position of each newly selected archive tab in SettingsStore; unselect and reselect
 * do nothing.
 */
package com.zenderia.app.archive;

import com.google.android.material.tabs.TabLayout;
import com.zenderia.app.util.SettingsStore;

/**
 * Keeps the chosen archive tab, so the archive reopens on it.
 */
final class ArchiveTabListener implements TabLayout.OnTabSelectedListener {
    final ArchiveActivity activity;

    ArchiveTabListener(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Zero-based position of the tab in the TabLayout.
        SettingsStore.setArchiveTabIndex(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
