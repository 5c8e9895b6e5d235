// Stand-in for the MagicIndicator library's CommonNavigator (net.lucode.hackware.magicindicator): a row of the
// adapter's title views with its indicator drawn over them. In adjust mode the titles share the width equally;
// otherwise each keeps its own width and the row scrolls sideways to keep the current title in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each title gets weight 1 in adjust mode here, unlike the library's navigator, which takes each
 * title's weight from the adapter's getTitleWeight; outside adjust mode the row here always
 * centres the selected title.
 */
public class CommonNavigator extends FrameLayout {
    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scroller;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        build();
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        scroller = null;
        if (adapter == null) {
            return;
        }
        FrameLayout frame = new FrameLayout(getContext());
        LinearLayout row = new LinearLayout(getContext());
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            row.addView(title, params);
            titles.add(title);
        }
        frame.addView(row, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            frame.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            indicator.onTitlesLaidOut(titles);
        }
        if (adjustMode) {
            addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scroller = new HorizontalScrollView(getContext());
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        current = Math.min(current, Math.max(0, count - 1));
        select(current);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        current = position;
        select(position);
        onPageScrolled(position, 0, 0);
        if (scroller != null && position < titles.size()) {
            View title = titles.get(position);
            scroller.smoothScrollTo(title.getLeft() - (scroller.getWidth() - title.getWidth()) / 2, 0);
        }
    }

    private void select(int position) {
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                title.onSelected(i, titles.size());
            } else {
                title.onDeselected(i, titles.size());
            }
        }
    }
}
