/*
 * Connects the ViewHolderGoodsYard fields of RoleTireCompanyListAdapter to one row's views and
 * releases them later. The constructor finds each view by id within the row and keeps the holder
 * as target. unbind, allowed once, clears the target and every field.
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

public class RoleTireCompanyListAdapter$ViewHolderGoodsYard_ViewBinding implements Unbinder {
  private RoleTireCompanyListAdapter.ViewHolderGoodsYard target;

  @UiThread
  public RoleTireCompanyListAdapter$ViewHolderGoodsYard_ViewBinding(
      RoleTireCompanyListAdapter.ViewHolderGoodsYard target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws an exception that names the quoted field.
    target.mTireCompanyTV = Utils.findRequiredViewAsType(source, R.id.tireCompanyTV, "field 'mTireCompanyTV'", TextView.class);
    target.mTireStuffTV = Utils.findRequiredViewAsType(source, R.id.tireStuffTV, "field 'mTireStuffTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.locationTV, "field 'mLocationTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    target.mTireBoyTV = Utils.findRequiredViewAsType(source, R.id.tireBoyTV, "field 'mTireBoyTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleTireCompanyListAdapter.ViewHolderGoodsYard target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.mTireCompanyTV = null;
    target.mTireStuffTV = null;
    target.mLocationTV = null;
    target.mBillTV = null;
    target.mTireBoyTV = null;
    target.mDeleteIV = null;
    target.mLayout = null;
  }
}
