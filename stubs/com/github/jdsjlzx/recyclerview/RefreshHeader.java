// Part of the stand-in for the LRecyclerView library (com.github.jdsjlzx): the pull-to-refresh row at the top of
// an LRecyclerView. Its height follows the finger while pulling, stays at the content height while refreshing
// and drops back to zero when the refresh is over.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class RefreshHeader extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private final int contentHeight;
    private final ImageView arrowView;
    private final ProgressBar progressBar;
    private final TextView textView;
    private int state = STATE_NORMAL;
    String refreshingText = "正在刷新...";
    String completeText = "刷新完成";

    RefreshHeader(Context context) {
        super(context);
        contentHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        // the content keeps its height and sits at the bottom, so pulling uncovers it from below
        setGravity(Gravity.BOTTOM);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        arrowView = new ImageView(context);
        content.addView(arrowView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        int progressSize = contentHeight / 2;
        content.addView(progressBar, new LayoutParams(progressSize, progressSize));
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setPadding(progressSize / 2, 0, 0, 0);
        content.addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    void setArrowImageResource(int resId) {
        arrowView.setImageResource(resId);
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
        arrowView.setVisibility(state == STATE_NORMAL || state == STATE_RELEASE_TO_REFRESH ? VISIBLE : GONE);
        arrowView.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        progressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                textView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                textView.setText(refreshingText);
                setVisibleHeight(contentHeight);
                break;
            case STATE_DONE:
                textView.setText(completeText);
                break;
            default:
                textView.setText("下拉刷新");
                break;
        }
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = Math.max(0, height);
        setLayoutParams(params);
    }

    /** Follows the finger while the list is pulled down (delta > 0) or pushed back up (delta < 0). */
    void onMove(float delta) {
        if (state == STATE_REFRESHING || state == STATE_DONE) {
            return;
        }
        setVisibleHeight(getVisibleHeight() + (int) delta);
        setState(getVisibleHeight() > contentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
    }

    /**
     * The finger was lifted: pulled far enough starts refreshing, otherwise the row closes again.
     *
     * @return true when the refresh starts
     */
    boolean onRelease() {
        if (state == STATE_RELEASE_TO_REFRESH) {
            setState(STATE_REFRESHING);
            return true;
        }
        if (state == STATE_NORMAL) {
            setVisibleHeight(0);
        }
        return false;
    }

    /** Back to the closed row. */
    void reset() {
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}
