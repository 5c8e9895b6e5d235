/*
 * Finds the views of a TrailMapActivity's layout by id and stores them in the activity's fields,
 * then clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, so the activity's layout must be set before binding. Each lookup throws if the id is
 * absent or the view has another type, so construction either fills every field or fails.
 */
package com.dormelix.trail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zuoyuan.R;

public class TrailMapActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; null marks a binding that has already been cleared.
   */
  private TrailMapActivity target;

  @UiThread
  public TrailMapActivity_ViewBinding(TrailMapActivity target) {
    // The decor view is the root of the whole window, so it contains every view of the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrailMapActivity_ViewBinding(TrailMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mMileTV = Utils.findRequiredViewAsType(source, R.id.mileTV, "field 'mMileTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
    target.mSpeedTV = Utils.findRequiredViewAsType(source, R.id.speedTV, "field 'mSpeedTV'", TextView.class);
    target.mStartAddressTV = Utils.findRequiredViewAsType(source, R.id.startAddressTV, "field 'mStartAddressTV'", TextView.class);
    target.mEndAddressTV = Utils.findRequiredViewAsType(source, R.id.endAddressTV, "field 'mEndAddressTV'", TextView.class);
    target.mMile2TV = Utils.findRequiredViewAsType(source, R.id.mile2TV, "field 'mMile2TV'", TextView.class);
    target.mTime2TV = Utils.findRequiredViewAsType(source, R.id.time2TV, "field 'mTime2TV'", TextView.class);
    target.mTime2UnitTV = Utils.findRequiredViewAsType(source, R.id.time2UnitTV, "field 'mTime2UnitTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailMapActivity target = this.target;
    // Taking the target into a local and nulling the field first makes a second unbind throw
    // rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mMileTV = null;
    target.mTimeTV = null;
    target.mSpeedTV = null;
    target.mStartAddressTV = null;
    target.mEndAddressTV = null;
    target.mMile2TV = null;
    target.mTime2TV = null;
    target.mTime2UnitTV = null;
  }
}
