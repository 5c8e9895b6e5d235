/*
 * Connects CarStuffViewHolder's view fields to the row layout with ButterKnife. The constructor
 * looks up each view by id and stores it on the holder, and unbind clears them again so the holder
 * keeps no reference to those views.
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

public class CarStuffViewHolder_ViewBinding implements Unbinder {
  private CarStuffViewHolder target;

  @UiThread
  public CarStuffViewHolder_ViewBinding(CarStuffViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type.
    target.mText1TV = Utils.findRequiredViewAsType(source, R.id.text1TV, "field 'mText1TV'", TextView.class);
    target.mText2TV = Utils.findRequiredViewAsType(source, R.id.text2TV, "field 'mText2TV'", TextView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarStuffViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText1TV = null;
    target.mText2TV = null;
    target.mDeleteIV = null;
    target.mLine = null;
    target.mLayout = null;
  }
}
