/*
 * Binds the seven child views of one oil-depot row to the fields of a FindOilListAdapter view
 * holder and nulls them again on unbind. It must be built with the row's root view before the
 * holder uses any of those fields.
 */
package com.dormelix.findgoods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class FindOilListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindOilListAdapter.ViewHolder target;

  @UiThread
  public FindOilListAdapter$ViewHolder_ViewBinding(
      FindOilListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or the view has another type, creation
    // throws with a message naming the field.
    target.mOilDepotNameTV = Utils.findRequiredViewAsType(source, R.id.oilDepotNameTV, "field 'mOilDepotNameTV'",
        TextView.class);
    target.mOilOwnerTV = Utils.findRequiredViewAsType(source, R.id.oilOwnerTV, "field 'mOilOwnerTV'", TextView.class);
    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.typeTV, "field 'mTypeTV'", TextView.class);
    target.mAmountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'mAmountTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'mPhoneTV'", TextView.class);
    target.mLocTV = Utils.findRequiredViewAsType(source, R.id.locTV, "field 'mLocTV'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindOilListAdapter.ViewHolder target = this.target;
    // Unbinding works once; a repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOilDepotNameTV = null;
    target.mOilOwnerTV = null;
    target.mTypeTV = null;
    target.mAmountTV = null;
    target.mPhoneTV = null;
    target.mLocTV = null;
    target.mLayout = null;
  }
}
