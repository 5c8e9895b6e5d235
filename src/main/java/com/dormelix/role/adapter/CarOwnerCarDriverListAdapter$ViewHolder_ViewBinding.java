/*
 * Binds a CarOwnerCarDriverListAdapter row holder's five views to its fields and clears them again
 * in unbind. Each lookup fails with an exception naming the field if its id is missing from the
 * row layout. A second unbind throws because target is already null.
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

public class CarOwnerCarDriverListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CarOwnerCarDriverListAdapter.ViewHolder target;

    @UiThread
    public CarOwnerCarDriverListAdapter$ViewHolder_ViewBinding(CarOwnerCarDriverListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mText1TV = Utils.findRequiredViewAsType(source, R.id.text1TV, "field 'mText1TV'", TextView.class);
        target.mText2TV = Utils.findRequiredViewAsType(source, R.id.text2TV, "field 'mText2TV'", TextView.class);
        target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
        // mLine is kept as a plain View, so no cast check is done.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarOwnerCarDriverListAdapter.ViewHolder target = this.target;
        // This guard makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText1TV = null;
        target.mText2TV = null;
        target.mDeleteIV = null;
        target.mLine = null;
        target.mLayout = null;
    }
}
