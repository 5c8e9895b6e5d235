/*
 * Binds a day-bill row holder's seven view fields to their ids: icon, two text lines, time,
 * amount, divider and row layout. It clears them on unbind so the holder stops referring to the
 * views.
 */
package com.dormelix.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class BillDayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillDayListAdapter.ViewHolder target;

  @UiThread
  public BillDayListAdapter$ViewHolder_ViewBinding(BillDayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the row layout or the view has another
    // type. The divider at lineView is fetched as a plain View with no type check.
    target.mBillTypeIV = Utils.findRequiredViewAsType(source, R.id.billTypeIV, "field 'mBillTypeIV'", ImageView.class);
    target.mCarNoTV = Utils.findRequiredViewAsType(source, R.id.carNoTV, "field 'mCarNoTV'", TextView.class);
    target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'mAddressTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
    target.mMoneyTV = Utils.findRequiredViewAsType(source, R.id.moneyTV, "field 'mMoneyTV'", TextView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.lineView, "field 'mLineView'");
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDayListAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor assigned.
    target.mBillTypeIV = null;
    target.mCarNoTV = null;
    target.mAddressTV = null;
    target.mTimeTV = null;
    target.mMoneyTV = null;
    target.mLineView = null;
    target.mLayout = null;
  }
}
