/*
 * Binds a ReleaseRecruitListAdapter car row holder's six views to its fields and clears them again
 * in unbind. Each lookup throws, naming the field, if its id is missing from the row layout.
 * unbind may run only once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.dormelix.role.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class ReleaseRecruitListAdapter$ViewHolderMyCar_ViewBinding implements Unbinder {
    private ReleaseRecruitListAdapter.ViewHolderMyCar target;

    @UiThread
    public ReleaseRecruitListAdapter$ViewHolderMyCar_ViewBinding(ReleaseRecruitListAdapter.ViewHolderMyCar target, View source) {
        this.target = target;

        // The layout id is written with a capital C, so it must match that spelling exactly.
        target.mCarNoTV = Utils.findRequiredViewAsType(source, R.id.CarNoTV, "field 'mCarNoTV'", TextView.class);
        target.mCarOwnerNameTV = Utils.findRequiredViewAsType(source, R.id.carOwnerNameTV, "field 'mCarOwnerNameTV'", TextView.class);
        target.mCarTypeTV = Utils.findRequiredViewAsType(source, R.id.carTypeTV, "field 'mCarTypeTV'", TextView.class);
        target.mLastOrderTV = Utils.findRequiredViewAsType(source, R.id.lastOrderTV, "field 'mLastOrderTV'", TextView.class);
        target.mCheckIV = Utils.findRequiredViewAsType(source, R.id.checkIV, "field 'mCheckIV'", ImageView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseRecruitListAdapter.ViewHolderMyCar target = this.target;
        // Guard that makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarNoTV = null;
        target.mCarOwnerNameTV = null;
        target.mCarTypeTV = null;
        target.mLastOrderTV = null;
        target.mCheckIV = null;
        target.mLayout = null;
    }
}
