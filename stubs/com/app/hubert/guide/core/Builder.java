// Stand-in for the NewbieGuide library's Builder (com.app.hubert.guide.core): collects a guide's label,
// listeners and pages, then shows it. A guide whose label was shown before is shown again only with
// alwaysShow(true); the labels shown are kept in the app's preferences.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    String label;
    boolean alwaysShow;
    OnGuideChangedListener onGuideChangedListener;
    OnPageChangedListener onPageChangedListener;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        onGuideChangedListener = listener;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        onPageChangedListener = listener;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    /** Shows the first page, unless this label was shown before and alwaysShow is off (then null). */
    public Controller show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!alwaysShow && sp.getBoolean(label, false)) {
            return null;
        }
        sp.edit().putBoolean(label, true).apply();
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
