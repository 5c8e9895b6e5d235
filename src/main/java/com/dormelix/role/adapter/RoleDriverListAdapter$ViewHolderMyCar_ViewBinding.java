/*
 * Binds the eight widget fields of the driver list's my-car row holder from the row view and
 * releases them in unbind. Construction fills every field through a required, typed lookup. unbind
 * then nulls them all and may be called only once.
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

public class RoleDriverListAdapter$ViewHolderMyCar_ViewBinding implements Unbinder {
  private RoleDriverListAdapter.ViewHolderMyCar target;

  @UiThread
  public RoleDriverListAdapter$ViewHolderMyCar_ViewBinding(RoleDriverListAdapter.ViewHolderMyCar target, View source) {
    this.target = target;

    // The car number uses the id CarNoTV with a capital C. The lookup fails if the layout's id is
    // spelled differently, and the error names mCarNoTV.
    target.mCarNoTV = Utils.findRequiredViewAsType(source, R.id.CarNoTV, "field 'mCarNoTV'", TextView.class);
    target.mCarOwnerNameTV = Utils.findRequiredViewAsType(source, R.id.carOwnerNameTV, "field 'mCarOwnerNameTV'", TextView.class);
    target.mCarTypeTV = Utils.findRequiredViewAsType(source, R.id.carTypeTV, "field 'mCarTypeTV'", TextView.class);
    target.mLastOrderTV = Utils.findRequiredViewAsType(source, R.id.lastOrderTV, "field 'mLastOrderTV'", TextView.class);
    target.mTrailTV = Utils.findRequiredViewAsType(source, R.id.trailTV, "field 'mTrailTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleDriverListAdapter.ViewHolderMyCar target = this.target;
    // Guards against a repeated unbind: the first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarNoTV = null;
    target.mCarOwnerNameTV = null;
    target.mCarTypeTV = null;
    target.mLastOrderTV = null;
    target.mTrailTV = null;
    target.mBillTV = null;
    target.mDeleteIV = null;
    target.mLayout = null;
  }
}
