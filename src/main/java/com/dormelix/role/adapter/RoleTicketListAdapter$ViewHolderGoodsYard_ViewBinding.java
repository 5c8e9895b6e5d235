/*
 * Connects the ViewHolderGoodsYard fields of RoleTicketListAdapter to the views of one row, and
 * later releases them. The constructor looks up each view by id inside the given row, stores it in
 * the holder and keeps the holder as target. unbind then clears the target and every field. The
 * two run in that order, and unbind may run only once per binding.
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

public class RoleTicketListAdapter$ViewHolderGoodsYard_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. It is null afterwards, which is how a second unbind is
   * detected.
   */
  private RoleTicketListAdapter.ViewHolderGoodsYard target;

  @UiThread
  public RoleTicketListAdapter$ViewHolderGoodsYard_ViewBinding(
      RoleTicketListAdapter.ViewHolderGoodsYard target, View source) {
    this.target = target;

    // Each lookup searches only inside source. It fails with an exception naming the quoted field
    // if the id is absent or the view has another class, so a layout that drops one of these ids
    // breaks row creation.
    target.mCityTV = Utils.findRequiredViewAsType(source, R.id.cityTV, "field 'mCityTV'", TextView.class);
    target.mCarCountTV = Utils.findRequiredViewAsType(source, R.id.carCountTV, "field 'mCarCountTV'", TextView.class);
    target.mMaxCarCountTV = Utils.findRequiredViewAsType(source, R.id.maxCarCountTV, "field 'mMaxCarCountTV'", TextView.class);
    target.mStartAddressTV = Utils.findRequiredViewAsType(source, R.id.startAddressTV, "field 'mStartAddressTV'", TextView.class);
    target.mEndAddressTV = Utils.findRequiredViewAsType(source, R.id.endAddressTV, "field 'mEndAddressTV'", TextView.class);
    target.mGoodsOwnerNameTV = Utils.findRequiredViewAsType(source, R.id.goodsOwnerNameTV, "field 'mGoodsOwnerNameTV'", TextView.class);
    target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.ticketNameTV, "field 'mTicketNameTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
    target.mTicketTV = Utils.findRequiredViewAsType(source, R.id.ticketTV, "field 'mTicketTV'", TextView.class);
    target.mFindCarTV = Utils.findRequiredViewAsType(source, R.id.findCarTV, "field 'mFindCarTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mAddEndTV = Utils.findRequiredViewAsType(source, R.id.addEndTV, "field 'mAddEndTV'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleTicketListAdapter.ViewHolderGoodsYard target = this.target;
    // A second call throws rather than passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they can be
    // released along with the row.
    target.mCityTV = null;
    target.mCarCountTV = null;
    target.mMaxCarCountTV = null;
    target.mStartAddressTV = null;
    target.mEndAddressTV = null;
    target.mGoodsOwnerNameTV = null;
    target.mTicketNameTV = null;
    target.mTimeTV = null;
    target.mTicketTV = null;
    target.mFindCarTV = null;
    target.mBillTV = null;
    target.mDeleteIV = null;
    target.mAddEndTV = null;
    target.mLayout = null;
  }
}
