/*
 * Connects AreaDialog's two dismiss actions to its views. The constructor finds closeTV and
 * nullView in the source view and gives each a click listener that calls cancel or nullView on the
 * dialog; unbind removes those listeners and drops every reference. ButterKnife.bind on the dialog
 * builds this binding with the window's decor view as the source.
 */
package com.zk.choosePhoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class AreaDialog_ViewBinding implements Unbinder {
  private AreaDialog target;

  private View closeTV;

  private View nullView;

  @UiThread
  public AreaDialog_ViewBinding(AreaDialog target) {
    // Uses the decor view, so the content must already be inflated or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaDialog_ViewBinding(final AreaDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source tree; the last argument names the
    // bound method for that error message.
    view = Utils.findRequiredView(source, R.id.closeTV, "method 'cancel'");
    closeTV = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.nullView, "method 'nullView'");
    nullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nullView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeTV.setOnClickListener(null);
    closeTV = null;
    nullView.setOnClickListener(null);
    nullView = null;
  }
}
