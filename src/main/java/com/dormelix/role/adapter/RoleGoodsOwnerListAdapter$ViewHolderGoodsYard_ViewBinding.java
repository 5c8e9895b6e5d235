/*
 * Connects the fifteen view fields of the goods-yard row holder to views looked up by id in a row
 * layout, and later clears them. The constructor finds every text view, the delete image and the
 * enclosing layout, and stores them in the holder before any bind runs. unbind nulls all fifteen
 * fields and drops the holder, so each instance can be unbound once.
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

public class RoleGoodsOwnerListAdapter$ViewHolderGoodsYard_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, and that null is what makes a
   * repeated unbind fail.
   */
  private RoleGoodsOwnerListAdapter.ViewHolderGoodsYard target;

  @UiThread
  public RoleGoodsOwnerListAdapter$ViewHolderGoodsYard_ViewBinding(RoleGoodsOwnerListAdapter.ViewHolderGoodsYard target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view is of another
    // type, and the quoted field name is used in that message.
    target.mCityTV = Utils.findRequiredViewAsType(source, R.id.cityTV, "field 'mCityTV'", TextView.class);
    target.mCarCountTV = Utils.findRequiredViewAsType(source, R.id.carCountTV, "field 'mCarCountTV'", TextView.class);
    target.mMaxCarCountTV = Utils.findRequiredViewAsType(source, R.id.maxCarCountTV, "field 'mMaxCarCountTV'", TextView.class);
    target.mStartAddressTV = Utils.findRequiredViewAsType(source, R.id.startAddressTV, "field 'mStartAddressTV'", TextView.class);
    target.mEndAddressTV = Utils.findRequiredViewAsType(source, R.id.endAddressTV, "field 'mEndAddressTV'", TextView.class);
    target.mGoodsOwnerNameTV = Utils.findRequiredViewAsType(source, R.id.goodsOwnerNameTV, "field 'mGoodsOwnerNameTV'", TextView.class);
    target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.ticketNameTV, "field 'mTicketNameTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
    target.mFindTicketTV = Utils.findRequiredViewAsType(source, R.id.findTicketTV, "field 'mFindTicketTV'", TextView.class);
    target.mFindCarTV = Utils.findRequiredViewAsType(source, R.id.findCarTV, "field 'mFindCarTV'", TextView.class);
    target.mOilStaffTV = Utils.findRequiredViewAsType(source, R.id.oilStaffTV, "field 'mOilStaffTV'", TextView.class);
    target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
    // The delete control must be an ImageView and the layout a RelativeLayout. A view of another
    // type under these ids makes the lookup throw.
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mAddEndTV = Utils.findRequiredViewAsType(source, R.id.addEndTV, "field 'mAddEndTV'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleGoodsOwnerListAdapter.ViewHolderGoodsYard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above and does
    // not clear them again.
    this.target = null;

    target.mCityTV = null;
    target.mCarCountTV = null;
    target.mMaxCarCountTV = null;
    target.mStartAddressTV = null;
    target.mEndAddressTV = null;
    target.mGoodsOwnerNameTV = null;
    target.mTicketNameTV = null;
    target.mTimeTV = null;
    target.mFindTicketTV = null;
    target.mFindCarTV = null;
    target.mOilStaffTV = null;
    target.mBillTV = null;
    target.mDeleteIV = null;
    target.mAddEndTV = null;
    target.mLayout = null;
  }
}
