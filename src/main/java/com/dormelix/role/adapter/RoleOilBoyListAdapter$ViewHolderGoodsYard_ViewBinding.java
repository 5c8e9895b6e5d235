/*
 * Looks up each view of one goods-yard row by resource id and stores it in a field of a
 * RoleOilBoyListAdapter.ViewHolderGoodsYard. unbind later sets those fields back to null. The
 * constructor does all the binding, and unbind can run only once, because the first call clears
 * the target that every later call checks.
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

public class RoleOilBoyListAdapter$ViewHolderGoodsYard_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; set to null by the first unbind call.
   */
  private RoleOilBoyListAdapter.ViewHolderGoodsYard target;

  @UiThread
  public RoleOilBoyListAdapter$ViewHolderGoodsYard_ViewBinding(
      RoleOilBoyListAdapter.ViewHolderGoodsYard target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row layout or the view is not of
    // the given class, and the quoted field name appears in the error. A layout edit that drops
    // one of these ids therefore breaks row creation.
    target.mCityTV = Utils.findRequiredViewAsType(source, R.id.cityTV, "field 'mCityTV'", TextView.class);
    target.mCarCountTV = Utils.findRequiredViewAsType(source, R.id.carCountTV, "field 'mCarCountTV'", TextView.class);
    target.mMaxCarCountTV = Utils.findRequiredViewAsType(source, R.id.maxCarCountTV, "field 'mMaxCarCountTV'", TextView.class);
    target.mStartAddressTV = Utils.findRequiredViewAsType(source, R.id.startAddressTV, "field 'mStartAddressTV'", TextView.class);
    target.mEndAddressTV = Utils.findRequiredViewAsType(source, R.id.endAddressTV, "field 'mEndAddressTV'", TextView.class);
    target.mGoodsOwnerNameTV = Utils.findRequiredViewAsType(source, R.id.goodsOwnerNameTV, "field 'mGoodsOwnerNameTV'", TextView.class);
    target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.ticketNameTV, "field 'mTicketNameTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
    target.mAddOilTV = Utils.findRequiredViewAsType(source, R.id.addOilTV, "field 'mAddOilTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mAddEndTV = Utils.findRequiredViewAsType(source, R.id.addEndTV, "field 'mAddEndTV'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleOilBoyListAdapter.ViewHolderGoodsYard target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so the holder no longer references the inflated
    // views. When a view is added or removed, this list has to change with the constructor's list.
    target.mCityTV = null;
    target.mCarCountTV = null;
    target.mMaxCarCountTV = null;
    target.mStartAddressTV = null;
    target.mEndAddressTV = null;
    target.mGoodsOwnerNameTV = null;
    target.mTicketNameTV = null;
    target.mTimeTV = null;
    target.mAddOilTV = null;
    target.mBillTV = null;
    target.mDeleteIV = null;
    target.mAddEndTV = null;
    target.mLayout = null;
  }
}
