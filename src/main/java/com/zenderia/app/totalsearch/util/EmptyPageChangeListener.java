/*
 * No-op ViewPager.OnPageChangeListener, so a subclass overrides only the callbacks it needs
 * instead of all three.
 */
package com.zenderia.app.totalsearch.util;

import androidx.viewpager.widget.ViewPager;

public class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
