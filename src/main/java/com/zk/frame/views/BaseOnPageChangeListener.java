/*
 * Implements ViewPager.OnPageChangeListener with no-op methods, so subclasses override any of the
 * three callbacks and the rest do nothing.
 */
package com.zk.frame.views;

import android.support.v4.view.ViewPager;

/**
 * ViewPager listener with empty callbacks, so a screen overrides only the ones it needs.
 */
public abstract class BaseOnPageChangeListener implements ViewPager.OnPageChangeListener {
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
