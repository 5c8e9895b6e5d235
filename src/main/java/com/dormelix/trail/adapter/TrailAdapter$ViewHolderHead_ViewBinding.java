/*
 * Fills the fields of a TrailAdapter.ViewHolderHead with the views found by id under the row's
 * view, and nulls them again on unbind. Unlike the activity binding, the caller passes the root to
 * search, here the inflated head row. A missing id or a view of another type throws during
 * construction.
 */
package com.dormelix.trail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class TrailAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private TrailAdapter.ViewHolderHead target;

  @UiThread
  public TrailAdapter$ViewHolderHead_ViewBinding(TrailAdapter.ViewHolderHead target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.mCarNoTV = Utils.findRequiredViewAsType(source, R.id.carNoTV, "field 'mCarNoTV'", TextView.class);
    target.mMileTV = Utils.findRequiredViewAsType(source, R.id.mileTV, "field 'mMileTV'", TextView.class);
    target.mUseHourTV = Utils.findRequiredViewAsType(source, R.id.useHourTV, "field 'mUseHourTV'", TextView.class);
    target.mUseHourTV2 = Utils.findRequiredViewAsType(source, R.id.useHourTV2, "field 'mUseHourTV2'", TextView.class);
    target.mUseMinuteTV = Utils.findRequiredViewAsType(source, R.id.useMinuteTV, "field 'mUseMinuteTV'", TextView.class);
    target.mUseMinuteTV2 = Utils.findRequiredViewAsType(source, R.id.useMinuteTV2, "field 'mUseMinuteTV2'", TextView.class);
    target.mListTitleTV = Utils.findRequiredViewAsType(source, R.id.listTitleTV, "field 'mListTitleTV'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailAdapter.ViewHolderHead target = this.target;
    // Once cleared, the binding cannot be reused; the holder's fields stay null until a new
    // binding is made.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the holder from holding on to the row's view objects after
    // unbind.
    target.mCarNoTV = null;
    target.mMileTV = null;
    target.mUseHourTV = null;
    target.mUseHourTV2 = null;
    target.mUseMinuteTV = null;
    target.mUseMinuteTV2 = null;
    target.mListTitleTV = null;
    target.mLayout = null;
  }
}
