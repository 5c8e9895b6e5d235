/*
 * Connects the seven view fields of the fix-company row holder to views that are looked up by id
 * in a row layout, and later clears them. The constructor finds each view and stores it in the
 * holder. unbind nulls every field and drops the holder, so an instance can be unbound only once.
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

public class RoleFixCompanyListAdapter$ViewHolderGoodsYard_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private RoleFixCompanyListAdapter.ViewHolderGoodsYard target;

  @UiThread
  public RoleFixCompanyListAdapter$ViewHolderGoodsYard_ViewBinding(RoleFixCompanyListAdapter.ViewHolderGoodsYard target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // and the quoted field name goes into that message.
    target.mFixCompanyTV = Utils.findRequiredViewAsType(source, R.id.fixCompanyTV, "field 'mFixCompanyTV'", TextView.class);
    target.mFixStuffTV = Utils.findRequiredViewAsType(source, R.id.fixStuffTV, "field 'mFixStuffTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.locationTV, "field 'mLocationTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    target.mFixBoyTV = Utils.findRequiredViewAsType(source, R.id.fixBoyTV, "field 'mFixBoyTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleFixCompanyListAdapter.ViewHolderGoodsYard target = this.target;
    // A second call finds target already null and fails here, rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFixCompanyTV = null;
    target.mFixStuffTV = null;
    target.mLocationTV = null;
    target.mBillTV = null;
    target.mFixBoyTV = null;
    target.mDeleteIV = null;
    target.mLayout = null;
  }
}
