// Stand-in for the NewbieGuide library's GuidePage (com.app.hubert.guide.model): one page of a guide, the views
// it highlights and the layout shown over them.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<View> highLightViews = new ArrayList<>();
    private int layoutResId;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Highlights the view with the shape; HighLight.Shape has the circle only. */
    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        highLightViews.add(view);
        return this;
    }

    public GuidePage setLayoutRes(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    public List<View> getHighLightViews() {
        return highLightViews;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
