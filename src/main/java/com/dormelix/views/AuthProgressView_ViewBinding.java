/*
 * Connects AuthProgressView's annotated fields to the children of its inflated layout, and later
 * clears them. The constructor looks up each id in the source view and stores the result in the
 * matching field of the target; unbind sets them all back to null. findRequiredView throws an
 * exception naming the field when an id is missing, so the layout must keep every id listed here.
 */
package com.dormelix.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class AuthProgressView_ViewBinding implements Unbinder {
  private AuthProgressView target;

  @UiThread
  public AuthProgressView_ViewBinding(AuthProgressView target) {
    this(target, target);
  }

  @UiThread
  public AuthProgressView_ViewBinding(AuthProgressView target, View source) {
    this.target = target;

    // Line and placeholder fields are plain Views. The typed lookups below also cast, so an id
    // pointing at a view of another class fails here instead of at first use.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mLineNull4 = Utils.findRequiredView(source, R.id.lineNull4, "field 'mLineNull4'");
    target.mIconIV1 = Utils.findRequiredViewAsType(source, R.id.iconIV1, "field 'mIconIV1'", ImageView.class);
    target.mTextTV1 = Utils.findRequiredViewAsType(source, R.id.textTV1, "field 'mTextTV1'", TextView.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
    target.mIconIV2 = Utils.findRequiredViewAsType(source, R.id.iconIV2, "field 'mIconIV2'", ImageView.class);
    target.mTextTV2 = Utils.findRequiredViewAsType(source, R.id.textTV2, "field 'mTextTV2'", TextView.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", LinearLayout.class);
    target.mIconIV3 = Utils.findRequiredViewAsType(source, R.id.iconIV3, "field 'mIconIV3'", ImageView.class);
    target.mTextTV3 = Utils.findRequiredViewAsType(source, R.id.textTV3, "field 'mTextTV3'", TextView.class);
    target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'mLayout3'", LinearLayout.class);
    target.mLayoutNull3 = Utils.findRequiredView(source, R.id.layoutNull3, "field 'mLayoutNull3'");
    target.mIconIV4 = Utils.findRequiredViewAsType(source, R.id.iconIV4, "field 'mIconIV4'", ImageView.class);
    target.mTextTV4 = Utils.findRequiredViewAsType(source, R.id.textTV4, "field 'mTextTV4'", TextView.class);
    target.mLayout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'mLayout4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;
    target.mLineNull4 = null;
    target.mIconIV1 = null;
    target.mTextTV1 = null;
    target.mLayout1 = null;
    target.mIconIV2 = null;
    target.mTextTV2 = null;
    target.mLayout2 = null;
    target.mIconIV3 = null;
    target.mTextTV3 = null;
    target.mLayout3 = null;
    target.mLayoutNull3 = null;
    target.mIconIV4 = null;
    target.mTextTV4 = null;
    target.mLayout4 = null;
  }
}
