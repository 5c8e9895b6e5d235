/*
 * Binds the nine view fields of a my-car row holder to views found in its row, and releases them
 * again in unbind(). Binding happens once, in the constructor. unbind() clears the holder
 * reference first, so it succeeds only once and any later call throws IllegalStateException.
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

public class RoleCarOwnerListAdapter$ViewHolderMyCar_ViewBinding implements Unbinder {
  private RoleCarOwnerListAdapter.ViewHolderMyCar target;

  @UiThread
  public RoleCarOwnerListAdapter$ViewHolderMyCar_ViewBinding(RoleCarOwnerListAdapter.ViewHolderMyCar target,
      View source) {
    this.target = target;

    // The plate-number id is CarNoTV, with a capital C unlike the other ids. The lookup must match
    // the layout id exactly, and the @BindView on the holder uses the same spelling.
    target.mCarNoTV = Utils.findRequiredViewAsType(source, R.id.CarNoTV, "field 'mCarNoTV'", TextView.class);
    target.mCarOwnerNameTV = Utils.findRequiredViewAsType(source, R.id.carOwnerNameTV, "field 'mCarOwnerNameTV'", TextView.class);
    target.mCarTypeTV = Utils.findRequiredViewAsType(source, R.id.carTypeTV, "field 'mCarTypeTV'", TextView.class);
    target.mLastOrderTV = Utils.findRequiredViewAsType(source, R.id.lastOrderTV, "field 'mLastOrderTV'", TextView.class);
    target.mDriverTV = Utils.findRequiredViewAsType(source, R.id.driverTV, "field 'mDriverTV'", TextView.class);
    target.mTrailTV = Utils.findRequiredViewAsType(source, R.id.trailTV, "field 'mTrailTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleCarOwnerListAdapter.ViewHolderMyCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the holder's view fields read null, so buildUI must not run on this holder
    // again.
    target.mCarNoTV = null;
    target.mCarOwnerNameTV = null;
    target.mCarTypeTV = null;
    target.mLastOrderTV = null;
    target.mDriverTV = null;
    target.mTrailTV = null;
    target.mBillTV = null;
    target.mDeleteIV = null;
    target.mLayout = null;
  }
}
