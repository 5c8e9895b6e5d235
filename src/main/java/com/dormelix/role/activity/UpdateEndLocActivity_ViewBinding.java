/*
 * Binds an UpdateEndLocActivity's views to its fields and its single click handler, and later
 * undoes that binding. The constructor looks up each view by id under the given root and assigns
 * the start-range text view and the goods-yard layout to the activity's fields. It sends clicks on
 * three views to onViewClicked and keeps those three views so unbind can detach their listeners.
 * unbind may run only once: after it, target is null and a second call throws
 * IllegalStateException.
 */
package com.dormelix.role.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

public class UpdateEndLocActivity_ViewBinding implements Unbinder {
    private UpdateEndLocActivity target;

    private View startRangeViewClick;
    private View continueAddTVClick;
    private View nextTVClick;

    @UiThread
    public UpdateEndLocActivity_ViewBinding(UpdateEndLocActivity target) {
        // The decor view is the lookup root here, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateEndLocActivity_ViewBinding(final UpdateEndLocActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string becomes part of
        // that error message.
        view = Utils.findRequiredView(source, R.id.startRangeView, "field 'mStartRangeView' and method 'onViewClicked'");
        target.mStartRangeView = Utils.castView(view, R.id.startRangeView, "field 'mStartRangeView'", ContentTextView.class);
        // Kept only so unbind can remove this listener.
        startRangeViewClick = view;
        // A ButterKnife debouncing listener, so clicks in quick succession are not all passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mGoodsYard2ContentLayout = Utils.findRequiredViewAsType(source, R.id.goodsYard2ContentLayout, "field 'mGoodsYard2ContentLayout'", LinearLayout.class);
        // continueAddTV and nextTV have no activity field; only their click listener is bound.
        view = Utils.findRequiredView(source, R.id.continueAddTV, "method 'onViewClicked'");
        continueAddTVClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
        nextTVClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateEndLocActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStartRangeView = null;
        target.mGoodsYard2ContentLayout = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        startRangeViewClick.setOnClickListener(null);
        startRangeViewClick = null;
        continueAddTVClick.setOnClickListener(null);
        continueAddTVClick = null;
        nextTVClick.setOnClickListener(null);
        nextTVClick = null;
    }
}
