/*
 * Connects TrailActivity's annotated fields and click handler to its inflated layout. The
 * two-argument constructor looks up each of the five views by id, checks its type, and fails if
 * the view is absent. It also wires the date row to onViewClicked through a debouncing listener.
 * The one-argument form uses the window's decor view as the root. unbind clears the target, every
 * field and the click listener, and refuses to run a second time.
 */
package com.dormelix.trail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zuoyuan.R;

public class TrailActivity_ViewBinding implements Unbinder {
  private TrailActivity target;

  private View dateRLView;

  @UiThread
  public TrailActivity_ViewBinding(TrailActivity target) {
    // Looks up views from the whole window, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrailActivity_ViewBinding(final TrailActivity target, View source) {
    this.target = target;

    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'mDateTV'", TextView.class);
    target.mArrowIV = Utils.findRequiredViewAsType(source, R.id.arrowIV, "field 'mArrowIV'", ImageView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The description string names the handler method, so a failure to find the view reports which
    // method needed it.
    dateRLView = Utils.findRequiredView(source, R.id.dateRL, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps, so quick double taps toggle the calendar
    // only once.
    dateRLView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTV = null;
    target.mArrowIV = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;

    // The listener is detached before the reference is dropped, so the retained row view no longer
    // calls back into the activity.
    dateRLView.setOnClickListener(null);
    dateRLView = null;
  }
}
