/*
 * Connects SearchStuffViewHolder's view fields to views found by id under the row's root view.
 * unbind clears them again and may be called only once.
 */
package com.dormelix.role.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class SearchStuffViewHolder_ViewBinding implements Unbinder {
  private SearchStuffViewHolder target;

  @UiThread
  public SearchStuffViewHolder_ViewBinding(SearchStuffViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type. The quoted
    // field name is used in that error message.
    target.mStuffNameTV = Utils.findRequiredViewAsType(source, R.id.stuffNameTV, "field 'mStuffNameTV'", TextView.class);
    target.mStuffPhoneTV = Utils.findRequiredViewAsType(source, R.id.stuffPhoneTV, "field 'mStuffPhoneTV'", TextView.class);
    target.mCheckIV = Utils.findRequiredViewAsType(source, R.id.checkIV, "field 'mCheckIV'", ImageView.class);
    // The divider is kept as a plain View, so it needs no cast.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStuffViewHolder target = this.target;
    // A second unbind fails here instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so the holder is released even if a later
    // step throws.
    this.target = null;

    target.mStuffNameTV = null;
    target.mStuffPhoneTV = null;
    target.mCheckIV = null;
    target.mLine = null;
    target.mLayout = null;
  }
}
