/*
 * Binds BillActivity's start-time label, day and month radio buttons, segmented group and view
 * pager from a root view into the activity's fields. Clicks on the start-time row go to
 * onViewClicked through a debouncing listener. unbind clears those fields and that listener, and
 * throws if it is called a second time.
 */
package com.dormelix.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  /**
   * Kept only so unbind can detach the listener; the row has no field in the activity.
   */
  private View startTimeRLView;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that message.
    target.mStartTimeTV = Utils.findRequiredViewAsType(source, R.id.startTimeTV, "field 'mStartTimeTV'", TextView.class);
    target.mDayBtn = Utils.findRequiredViewAsType(source, R.id.dayBtn, "field 'mDayBtn'", RadioButton.class);
    target.mMonthBtn = Utils.findRequiredViewAsType(source, R.id.monthBtn, "field 'mMonthBtn'", RadioButton.class);
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmentedGroup, "field 'mSegmentedGroup'", SegmentedGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.startTimeRL, "method 'onViewClicked'");
    startTimeRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTimeTV = null;
    target.mDayBtn = null;
    target.mMonthBtn = null;
    target.mSegmentedGroup = null;
    target.mViewPager = null;

    startTimeRLView.setOnClickListener(null);
    startTimeRLView = null;
  }
}
