/*
 * Wires each view field of the driver list's goods-yard row holder to its widget inside the row
 * view, and clears those fields again in unbind. The constructor looks up thirteen views by id and
 * type. unbind may run only once; after it, the holder no longer references any widget.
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

public class RoleDriverListAdapter$ViewHolderGoodsYard_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, and that null is what marks the
   * binding as cleared.
   */
  private RoleDriverListAdapter.ViewHolderGoodsYard target;

  @UiThread
  public RoleDriverListAdapter$ViewHolderGoodsYard_ViewBinding(RoleDriverListAdapter.ViewHolderGoodsYard target,
      View source) {
    this.target = target;

    // Each lookup is required. If source has no view with the id, or the view is not of the given
    // class, the lookup fails, and the quoted field text says which field was being bound.
    target.mCityTV = Utils.findRequiredViewAsType(source, R.id.cityTV, "field 'mCityTV'", TextView.class);
    target.mCarCountTV = Utils.findRequiredViewAsType(source, R.id.carCountTV, "field 'mCarCountTV'", TextView.class);
    target.mMaxCarCountTV = Utils.findRequiredViewAsType(source, R.id.maxCarCountTV, "field 'mMaxCarCountTV'", TextView.class);
    target.mStartAddressTV = Utils.findRequiredViewAsType(source, R.id.startAddressTV, "field 'mStartAddressTV'", TextView.class);
    target.mEndAddressTV = Utils.findRequiredViewAsType(source, R.id.endAddressTV, "field 'mEndAddressTV'", TextView.class);
    target.mGoodsOwnerNameTV = Utils.findRequiredViewAsType(source, R.id.goodsOwnerNameTV, "field 'mGoodsOwnerNameTV'", TextView.class);
    target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.ticketNameTV, "field 'mTicketNameTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
    target.mLoadTV = Utils.findRequiredViewAsType(source, R.id.loadTV, "field 'mLoadTV'", TextView.class);
    target.mUnloadTV = Utils.findRequiredViewAsType(source, R.id.unloadTV, "field 'mUnloadTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleDriverListAdapter.ViewHolderGoodsYard target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each widget field lets the row's views be released while the holder object itself
    // may still be referenced.
    target.mCityTV = null;
    target.mCarCountTV = null;
    target.mMaxCarCountTV = null;
    target.mStartAddressTV = null;
    target.mEndAddressTV = null;
    target.mGoodsOwnerNameTV = null;
    target.mTicketNameTV = null;
    target.mTimeTV = null;
    target.mLoadTV = null;
    target.mUnloadTV = null;
    target.mBillTV = null;
    target.mDeleteIV = null;
    target.mLayout = null;
  }
}
