/*
 * Binds BillMonthFragment's five widgets and sends clicks on the month selector to onViewClicked.
 * Clicks pass through DebouncingOnClickListener, which drops clicks that come in quick succession.
 * unbind clears the fields and removes the listener.
 */
package com.dormelix.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.views.StatisticsView;
import com.zuoyuan.R;

public class BillMonthFragment_ViewBinding implements Unbinder {
    private BillMonthFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View monthLLView;

    @UiThread
    public BillMonthFragment_ViewBinding(final BillMonthFragment target, View source) {
        this.target = target;

        View view;
        target.mMonthTV = Utils.findRequiredViewAsType(source, R.id.monthTV, "field 'mMonthTV'", TextView.class);
        target.mTriangleIV = Utils.findRequiredViewAsType(source, R.id.triangleIV, "field 'mTriangleIV'", ImageView.class);
        target.mPayTV = Utils.findRequiredViewAsType(source, R.id.payTV, "field 'mPayTV'", TextView.class);
        target.mIncomeTV = Utils.findRequiredViewAsType(source, R.id.incomeTV, "field 'mIncomeTV'", TextView.class);
        target.mStatisticView = Utils.findRequiredViewAsType(source, R.id.statisticView, "field 'mStatisticView'", StatisticsView.class);
        // The message names the handler method, so a missing monthLL fails with that name.
        view = Utils.findRequiredView(source, R.id.monthLL, "method 'onViewClicked'");
        monthLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillMonthFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMonthTV = null;
        target.mTriangleIV = null;
        target.mPayTV = null;
        target.mIncomeTV = null;
        target.mStatisticView = null;

        // Detaching the listener keeps a later click from reaching a fragment whose fields are now
        // null.
        monthLLView.setOnClickListener(null);
        monthLLView = null;
    }
}
