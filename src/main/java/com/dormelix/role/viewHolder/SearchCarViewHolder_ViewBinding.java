/*
 * Attaches SearchCarViewHolder's five view fields to the row layout with ButterKnife and detaches
 * them on unbind, after which the holder keeps no reference to those views.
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

public class SearchCarViewHolder_ViewBinding implements Unbinder {
  private SearchCarViewHolder target;

  @UiThread
  public SearchCarViewHolder_ViewBinding(SearchCarViewHolder target, View source) {
    this.target = target;

    target.mCarNoAreaTV = Utils.findRequiredViewAsType(source, R.id.carNoAreaTV, "field 'mCarNoAreaTV'", TextView.class);
    target.mCarNoNumberTV = Utils.findRequiredViewAsType(source, R.id.carNoNumberTV, "field 'mCarNoNumberTV'", TextView.class);
    target.mCheckIV = Utils.findRequiredViewAsType(source, R.id.checkIV, "field 'mCheckIV'", ImageView.class);
    // mLine is looked up as a plain View, so its type is not checked; the other four must match
    // their declared widget types or the lookup throws.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCarViewHolder target = this.target;
    // Bindings can be cleared only once; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarNoAreaTV = null;
    target.mCarNoNumberTV = null;
    target.mCheckIV = null;
    target.mLine = null;
    target.mLayout = null;
  }
}
