// Stand-in for the NewbieGuide library's Controller (com.app.hubert.guide.core): puts a guide's pages over the
// activity one at a time, as a full-window overlay on the decor view, and takes the guide away again.
package com.app.hubert.guide.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private GuideLayout currentLayout;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        // Only the first page is ever put up, and a tap on the overlay neither moves on nor closes
        // it, so remove() is the only way out. NewbieGuide, by contrast, moves through the pages.
        showPage(0);
    }

    private void showPage(int index) {
        GuidePage page = builder.guidePages.get(index);
        currentLayout = new GuideLayout(builder.activity, page);
        if (page.getLayoutResId() != 0) {
            View view = builder.activity.getLayoutInflater().inflate(page.getLayoutResId(), currentLayout, false);
            currentLayout.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(currentLayout,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(index);
        }
    }

    /** Takes the whole guide off the window. */
    public void remove() {
        if (currentLayout == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent != null) {
            parent.removeView(currentLayout);
        }
        currentLayout = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
