/*
 * Looks up the eight views of one oil-company row by resource id and stores them in a
 * RoleOilCompanyListAdapter.ViewHolderGoodsYard. unbind nulls them again, and it may run only
 * once, because the first call clears the target.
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

public class RoleOilCompanyListAdapter$ViewHolderGoodsYard_ViewBinding implements Unbinder {
  private RoleOilCompanyListAdapter.ViewHolderGoodsYard target;

  @UiThread
  public RoleOilCompanyListAdapter$ViewHolderGoodsYard_ViewBinding(
      RoleOilCompanyListAdapter.ViewHolderGoodsYard target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent from the row layout or the
    // view has another class.
    target.mOilCompanyTV = Utils.findRequiredViewAsType(source, R.id.oilCompanyTV, "field 'mOilCompanyTV'", TextView.class);
    target.mOilManagerTV = Utils.findRequiredViewAsType(source, R.id.oilManagerTV, "field 'mOilManagerTV'", TextView.class);
    target.mOilPriceTV = Utils.findRequiredViewAsType(source, R.id.oilPriceTV, "field 'mOilPriceTV'", TextView.class);
    target.mEditOilPriceTV = Utils.findRequiredViewAsType(source, R.id.editOilPriceTV, "field 'mEditOilPriceTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    target.mOilStaffTV = Utils.findRequiredViewAsType(source, R.id.oilStaffTV, "field 'mOilStaffTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleOilCompanyListAdapter.ViewHolderGoodsYard target = this.target;
    // A repeated unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields must match the ones bound in the constructor, so the holder keeps no references
    // to the row's views.
    target.mOilCompanyTV = null;
    target.mOilManagerTV = null;
    target.mOilPriceTV = null;
    target.mEditOilPriceTV = null;
    target.mBillTV = null;
    target.mOilStaffTV = null;
    target.mDeleteIV = null;
    target.mLayout = null;
  }
}
