/*
 * Fills the fields of a TrailAdapter.ViewHolderTrail with the views found by id under a trip row's
 * view, and nulls them on unbind. Construction and unbind pair one to one: unbind throws if called
 * again after the fields are cleared. Any id missing from the row layout makes construction throw.
 */
package com.dormelix.trail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class TrailAdapter$ViewHolderTrail_ViewBinding implements Unbinder {
  private TrailAdapter.ViewHolderTrail target;

  @UiThread
  public TrailAdapter$ViewHolderTrail_ViewBinding(TrailAdapter.ViewHolderTrail target, View source) {
    this.target = target;

    // The two connector lines are bound as plain View with no type check; TrailAdapter only
    // toggles their visibility.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    // findRequiredViewAsType checks the found view against the given class, so a layout change to
    // another widget type fails here rather than at the first setText.
    target.mStartTimeTV = Utils.findRequiredViewAsType(source, R.id.startTimeTV, "field 'mStartTimeTV'", TextView.class);
    target.mEndTimeTV = Utils.findRequiredViewAsType(source, R.id.endTimeTV, "field 'mEndTimeTV'", TextView.class);
    target.mStartAddressTV = Utils.findRequiredViewAsType(source, R.id.startAddressTV, "field 'mStartAddressTV'", TextView.class);
    target.mEndAddressTV = Utils.findRequiredViewAsType(source, R.id.endAddressTV, "field 'mEndAddressTV'", TextView.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
    target.mMileTV = Utils.findRequiredViewAsType(source, R.id.mileTV, "field 'mMileTV'", TextView.class);
    target.mUseHourTV = Utils.findRequiredViewAsType(source, R.id.useHourTV, "field 'mUseHourTV'", TextView.class);
    target.mUseHourTV2 = Utils.findRequiredViewAsType(source, R.id.useHourTV2, "field 'mUseHourTV2'", TextView.class);
    target.mUseMinuteTV = Utils.findRequiredViewAsType(source, R.id.useMinuteTV, "field 'mUseMinuteTV'", TextView.class);
    target.mUseMinuteTV2 = Utils.findRequiredViewAsType(source, R.id.useMinuteTV2, "field 'mUseMinuteTV2'", TextView.class);
    target.mSeeDetailTV = Utils.findRequiredViewAsType(source, R.id.seeDetailTV, "field 'mSeeDetailTV'", TextView.class);
    // This id is a RelativeLayout in the trip row, while the head row binds the same id as a
    // LinearLayout; each binding only searches its own row.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailAdapter.ViewHolderTrail target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine1 = null;
    target.mLine2 = null;
    target.mStartTimeTV = null;
    target.mEndTimeTV = null;
    target.mStartAddressTV = null;
    target.mEndAddressTV = null;
    target.mLayout1 = null;
    target.mMileTV = null;
    target.mUseHourTV = null;
    target.mUseHourTV2 = null;
    target.mUseMinuteTV = null;
    target.mUseMinuteTV2 = null;
    target.mSeeDetailTV = null;
    target.mLayout = null;
  }
}
