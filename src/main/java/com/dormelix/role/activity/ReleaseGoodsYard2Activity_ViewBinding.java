/*
 * Connects ReleaseGoodsYard2Activity's fields to its layout, and routes clicks on the start-range
 * view, continueAddTV and nextTV to onViewClicked. The three clicked views are kept here so that
 * unbind can remove their listeners after clearing the activity's fields. unbind may run only
 * once.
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

public class ReleaseGoodsYard2Activity_ViewBinding implements Unbinder {
    private ReleaseGoodsYard2Activity target;

    /**
     * These views are held only so unbind can detach their listeners.
     */
    private View view2131296987;
    private View view2131296445;
    private View view2131296790;

    @UiThread
    public ReleaseGoodsYard2Activity_ViewBinding(ReleaseGoodsYard2Activity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseGoodsYard2Activity_ViewBinding(final ReleaseGoodsYard2Activity target, View source) {
        this.target = target;

        View view;
        // Found as a plain view first because it is both the mStartRangeView field and a click
        // target.
        view = Utils.findRequiredView(source, R.id.startRangeView, "field 'mStartRangeView' and method 'onViewClicked'");
        target.mStartRangeView = Utils.castView(view, R.id.startRangeView, "field 'mStartRangeView'", ContentTextView.class);
        view2131296987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The end-location container gets a field but no listener here; the activity attaches
        // handlers to its rows.
        target.mGoodsYard2ContentLayout = Utils.findRequiredViewAsType(source, R.id.goodsYard2ContentLayout, "field 'mGoodsYard2ContentLayout'", LinearLayout.class);
        // continueAddTV and nextTV have no activity field and are looked up only to attach
        // listeners.
        view = Utils.findRequiredView(source, R.id.continueAddTV, "method 'onViewClicked'");
        view2131296445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
        view2131296790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseGoodsYard2Activity target = this.target;
        // A second call fails here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStartRangeView = null;
        target.mGoodsYard2ContentLayout = null;

        view2131296987.setOnClickListener(null);
        view2131296987 = null;
        view2131296445.setOnClickListener(null);
        view2131296445 = null;
        view2131296790.setOnClickListener(null);
        view2131296790 = null;
    }
}
