// Stand-in for the MagicIndicator library's IPagerIndicator (net.lucode.hackware.magicindicator): the mark under
// the current title, given the title views (for their positions) and the pager's scroll position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Library indicators also get selection and scroll-state callbacks.
 */
public interface IPagerIndicator {
    void onTitlesLaidOut(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
