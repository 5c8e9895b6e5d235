/*
 * Fills the six view fields of a FindFixListAdapter row holder from its item view and nulls them
 * again in unbind; it adds no click handling. Each lookup throws if the row layout lacks the id or
 * the view has another type.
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

public class FindFixListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the flag that blocks a second unbind.
   */
  private FindFixListAdapter.ViewHolder target;

  @UiThread
  public FindFixListAdapter$ViewHolder_ViewBinding(FindFixListAdapter.ViewHolder target,
      View source) {
    // Fields are set only here, so the holder's views are usable only after this constructor has
    // run.
    this.target = target;

    target.mFixYardNameTV = Utils.findRequiredViewAsType(source, R.id.fixYardNameTV, "field 'mFixYardNameTV'", TextView.class);
    target.mFixOwnerTV = Utils.findRequiredViewAsType(source, R.id.fixOwnerTV, "field 'mFixOwnerTV'", TextView.class);
    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.typeTV, "field 'mTypeTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'mPhoneTV'", TextView.class);
    target.mLocTV = Utils.findRequiredViewAsType(source, R.id.locTV, "field 'mLocTV'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFixListAdapter.ViewHolder target = this.target;
    // A repeated unbind fails fast with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFixYardNameTV = null;
    target.mFixOwnerTV = null;
    target.mTypeTV = null;
    target.mPhoneTV = null;
    target.mLocTV = null;
    target.mLayout = null;
  }
}
