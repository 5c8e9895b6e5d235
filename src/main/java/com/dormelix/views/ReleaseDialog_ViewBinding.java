/*
 * Binds a ReleaseDialog's views with the ButterKnife library. The constructor looks up nine image,
 * text and layout views in the given view tree and stores them in the dialog's fields. It then
 * sends clicks on two more views to the dialog's onViewClicked. unbind undoes this once by
 * clearing those fields and listeners, and a second call throws IllegalStateException.
 */
package com.dormelix.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class ReleaseDialog_ViewBinding implements Unbinder {
    private ReleaseDialog target;

    /**
     * These two views are kept in fields only so that unbind can detach their click listeners
     * later.
     */
    private View view2131296373;
    private View view2131296801;

    @UiThread
    public ReleaseDialog_ViewBinding(ReleaseDialog target) {
        // Searches the window's decor view, so the dialog must already have a window with its
        // content set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseDialog_ViewBinding(final ReleaseDialog target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType fails with an exception when the id is absent or the view
        // has another type, so the layout must contain all nine views.
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", LinearLayout.class);
        target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
        target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'mLayout3'", LinearLayout.class);
        view2131296373 = Utils.findRequiredView(source, R.id.cancelTV, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks. Both cancelTV and nullView call the
        // same handler, which tells them apart by the view it receives.
        view2131296373.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296801 = Utils.findRequiredView(source, R.id.nullView, "method 'onViewClicked'");
        view2131296801.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseDialog target = this.target;
        // target is nulled before anything else, so a repeated unbind hits this check and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv1 = null;
        target.mTv1 = null;
        target.mLayout1 = null;
        target.mIv2 = null;
        target.mTv2 = null;
        target.mLayout2 = null;
        target.mIv3 = null;
        target.mTv3 = null;
        target.mLayout3 = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which refer
        // to target.
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296801.setOnClickListener(null);
        view2131296801 = null;
    }
}
