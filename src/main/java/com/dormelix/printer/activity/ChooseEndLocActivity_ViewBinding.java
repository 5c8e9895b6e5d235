/*
 * Binds the start-location text, the end-location container and the next button from the
 * activity's layout, and sends next-button clicks to onViewClicked(); unbind() clears them and may
 * run only once.
 */
package com.dormelix.printer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class ChooseEndLocActivity_ViewBinding implements Unbinder {
  private ChooseEndLocActivity target;

  private View nextClickView;

  @UiThread
  public ChooseEndLocActivity_ViewBinding(ChooseEndLocActivity target) {
    // Searches the window's decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseEndLocActivity_ViewBinding(final ChooseEndLocActivity target, View source) {
    this.target = target;

    View view;
    target.mStartLocTV = Utils.findRequiredViewAsType(source, R.id.startLocTV, "field 'mStartLocTV'", TextView.class);
    target.mEndLocLL = Utils.findRequiredViewAsType(source, R.id.endLocLL, "field 'mEndLocLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    nextClickView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not post the
    // event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseEndLocActivity target = this.target;
    // A second unbind() call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartLocTV = null;
    target.mEndLocLL = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
