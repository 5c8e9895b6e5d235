// Stand-in for the zxl DropDownMenu library's DropDownMenu (com.zxl.library): a row of column headers above a
// content view. Tapping a header drops its menu over the content (a dimmed mask behind it); tapping it again, the
// mask, or picking a row closes it. A column is a list of strings (type_key 1 or 2, the row at type_position shown
// as chosen) or any view (other type_key values). Picking a list row puts its text in the header and tells the
// listener (column, row, text); a custom view reports on its own.
package com.zxl.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DropDownMenu extends LinearLayout {
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int CHOSEN_COLOR = 0xFF2B7BF3;

    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout popup;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<OnDefultMenuSelectListener> listeners = new ArrayList<>();
    private int openIndex = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        // Colours, text size and header height are fixed here, and the attributes are only handed
        // to LinearLayout, while the library reads its own XML attributes for them.
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popup = new FrameLayout(context);
        popup.setVisibility(GONE);
    }

    public void setDropDownMenu(List<String> headers, List<HashMap<String, Object>> data, View content) {
        tabBar.removeAllViews();
        tabs.clear();
        popup.removeAllViews();
        container.removeAllViews();
        for (int i = 0; i < headers.size(); i++) {
            final int index = i;
            TextView tab = row(headers.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openIndex == index) {
                        closeMenu();
                    } else {
                        open(index);
                    }
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            HashMap<String, Object> column = data.get(i);
            int type = (Integer) column.get("type_key");
            View menu = type == 1 || type == 2
                    ? listMenu(index, (String[]) column.get("type_value"), (Integer) column.get("type_position"))
                    : (View) column.get("type_value");
            menu.setVisibility(GONE);
            popup.addView(menu, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        container.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void addMenuSelectListener(OnDefultMenuSelectListener listener) {
        listeners.add(listener);
    }

    public void closeMenu() {
        if (openIndex >= 0) {
            popup.getChildAt(openIndex).setVisibility(GONE);
            tabs.get(openIndex).setTextColor(TEXT_COLOR);
        }
        openIndex = -1;
        popup.setVisibility(GONE);
        mask.setVisibility(GONE);
    }

    private void open(int index) {
        closeMenu();
        openIndex = index;
        popup.getChildAt(index).setVisibility(VISIBLE);
        tabs.get(index).setTextColor(CHOSEN_COLOR);
        popup.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
    }

    /** The rows of a list column, in a scroll view no taller than the content under the headers. */
    private View listMenu(final int index, final String[] values, int chosen) {
        ScrollView scroll = new ScrollView(getContext());
        scroll.setBackgroundColor(Color.WHITE);
        final LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(VERTICAL);
        scroll.addView(rows);
        for (int i = 0; i < values.length; i++) {
            final int position = i;
            TextView row = row(values[i]);
            row.setTextColor(i == chosen ? CHOSEN_COLOR : TEXT_COLOR);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < rows.getChildCount(); j++) {
                        ((TextView) rows.getChildAt(j)).setTextColor(j == position ? CHOSEN_COLOR : TEXT_COLOR);
                    }
                    tabs.get(index).setText(values[position]);
                    closeMenu();
                    for (OnDefultMenuSelectListener listener : listeners) {
                        listener.onSelectDefaultMenu(index, position, values[position]);
                    }
                }
            });
            rows.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        }
        return scroll;
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnDefultMenuSelectListener {
        void onSelectDefaultMenu(int index, int position, String valueText);
    }
}
