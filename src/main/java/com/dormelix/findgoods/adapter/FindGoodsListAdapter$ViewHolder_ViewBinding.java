/*
 * Binds the seven child views of one goods row to the fields of a FindGoodsListAdapter view holder
 * and nulls them on unbind. The binding holds its target until unbind, which may be called only
 * once.
 */
package com.dormelix.findgoods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class FindGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindGoodsListAdapter.ViewHolder target;

  @UiThread
  public FindGoodsListAdapter$ViewHolder_ViewBinding(
      FindGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws while the row is
    // being created, naming the field in the message.
    target.mCityTV = Utils.findRequiredViewAsType(source, R.id.cityTV, "field 'mCityTV'", TextView.class);
    target.mFromToTV = Utils.findRequiredViewAsType(source, R.id.fromToTV, "field 'mFromToTV'", TextView.class);
    target.mCarRequirementTV = Utils.findRequiredViewAsType(source, R.id.carRequirementTV, "field 'mCarRequirementTV'", TextView.class);
    target.mTimeRequirementTV = Utils.findRequiredViewAsType(source, R.id.timeRequirementTV, "field 'mTimeRequirementTV'", TextView.class);
    target.mAmountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'mAmountTV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodsListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so the guard above trips even if the
    // clearing below were interrupted.
    this.target = null;

    target.mCityTV = null;
    target.mFromToTV = null;
    target.mCarRequirementTV = null;
    target.mTimeRequirementTV = null;
    target.mAmountTV = null;
    target.mDeleteIV = null;
    target.mLayout = null;
  }
}
