/*
 * Connects the ViewHolderGoodsYard fields of RoleTireBoyListAdapter to the views of one row and
 * later releases them. The constructor looks up each view by id within the row and keeps the
 * holder as target. unbind, allowed once, clears the target and every field.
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

public class RoleTireBoyListAdapter$ViewHolderGoodsYard_ViewBinding implements Unbinder {
  private RoleTireBoyListAdapter.ViewHolderGoodsYard target;

  @UiThread
  public RoleTireBoyListAdapter$ViewHolderGoodsYard_ViewBinding(
      RoleTireBoyListAdapter.ViewHolderGoodsYard target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails with an exception that names the quoted
    // field.
    target.mTireCompanyTV = Utils.findRequiredViewAsType(source, R.id.tireCompanyTV, "field 'mTireCompanyTV'", TextView.class);
    target.mTireOwnerTV = Utils.findRequiredViewAsType(source, R.id.tireOwnerTV, "field 'mTireOwnerTV'", TextView.class);
    target.mTireBoyTV = Utils.findRequiredViewAsType(source, R.id.tireBoyTV, "field 'mTireBoyTV'", TextView.class);
    target.mFixTireTV = Utils.findRequiredViewAsType(source, R.id.fixTireTV, "field 'mFixTireTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleTireBoyListAdapter.ViewHolderGoodsYard target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.mTireCompanyTV = null;
    target.mTireOwnerTV = null;
    target.mTireBoyTV = null;
    target.mFixTireTV = null;
    target.mBillTV = null;
    target.mDeleteIV = null;
    target.mLayout = null;
  }
}
