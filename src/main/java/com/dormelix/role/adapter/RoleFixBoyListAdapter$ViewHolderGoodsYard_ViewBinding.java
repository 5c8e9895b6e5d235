/*
 * Connects the seven widget fields of the repair-company row holder in the fix-boy list to views
 * inside the row, and nulls them in unbind. unbind may run only once.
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

public class RoleFixBoyListAdapter$ViewHolderGoodsYard_ViewBinding implements Unbinder {
  private RoleFixBoyListAdapter.ViewHolderGoodsYard target;

  @UiThread
  public RoleFixBoyListAdapter$ViewHolderGoodsYard_ViewBinding(RoleFixBoyListAdapter.ViewHolderGoodsYard target,
      View source) {
    this.target = target;

    // Every lookup is required and typed. If the layout lacks one of these ids, or holds a
    // different widget class under it, binding fails with the field name in the message.
    target.mFixCompanyTV = Utils.findRequiredViewAsType(source, R.id.fixCompanyTV, "field 'mFixCompanyTV'", TextView.class);
    target.mFixOwnerTV = Utils.findRequiredViewAsType(source, R.id.fixOwnerTV, "field 'mFixOwnerTV'", TextView.class);
    target.mFixBoyTV = Utils.findRequiredViewAsType(source, R.id.fixBoyTV, "field 'mFixBoyTV'", TextView.class);
    target.mFixCarTV = Utils.findRequiredViewAsType(source, R.id.fixCarTV, "field 'mFixCarTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleFixBoyListAdapter.ViewHolderGoodsYard target = this.target;
    // A repeat unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the widget references lets the row's views be released while the holder object
    // lives on.
    target.mFixCompanyTV = null;
    target.mFixOwnerTV = null;
    target.mFixBoyTV = null;
    target.mFixCarTV = null;
    target.mBillTV = null;
    target.mDeleteIV = null;
    target.mLayout = null;
  }
}
