// Stand-in for the LRecyclerView library's LoadingFooter (com.github.jdsjlzx): the last row of the list, which
// shows whether the next page is loading or all pages are loaded.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingFooter extends LinearLayout {

    /**
     * This stub has no NetWorkError state, which the library's LoadingFooter has.
     */
    public enum State {
        /** nothing to show: the row has no height */
        Normal,
        /** the next page is being requested */
        Loading,
        /** there are no more pages */
        TheEnd
    }

    private State state = State.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        progressBar = new ProgressBar(context);
        int size = padding * 2;
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case Loading:
                progressBar.setVisibility(VISIBLE);
                textView.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                break;
            case TheEnd:
                progressBar.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                textView.setText("没有更多了");
                break;
            default:
                progressBar.setVisibility(GONE);
                textView.setVisibility(GONE);
                break;
        }
    }
}
