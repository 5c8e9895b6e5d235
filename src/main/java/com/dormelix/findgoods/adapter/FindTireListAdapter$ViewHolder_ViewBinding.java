/*
 * Wires a FindTireListAdapter.ViewHolder to its row layout. The constructor looks up each required
 * view in the inflated row and stores it in the holder's fields, and unbind later clears them.
 * Construction must come before unbind, and unbind may run only once.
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

public class FindTireListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindTireListAdapter.ViewHolder target;

  /**
   * Each lookup fails if the id is missing or the view is not of the given class, and the quoted
   * field name appears in that failure message.
   */
  @UiThread
  public FindTireListAdapter$ViewHolder_ViewBinding(FindTireListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTireYardNameTV = Utils.findRequiredViewAsType(source, R.id.tireYardNameTV, "field 'mTireYardNameTV'", TextView.class);
    target.mTireOwnerTV = Utils.findRequiredViewAsType(source, R.id.tireOwnerTV, "field 'mTireOwnerTV'", TextView.class);
    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.typeTV, "field 'mTypeTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'mPhoneTV'", TextView.class);
    target.mLocTV = Utils.findRequiredViewAsType(source, R.id.locTV, "field 'mLocTV'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTireListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTireYardNameTV = null;
    target.mTireOwnerTV = null;
    target.mTypeTV = null;
    target.mPhoneTV = null;
    target.mLocTV = null;
    target.mLayout = null;
  }
}
