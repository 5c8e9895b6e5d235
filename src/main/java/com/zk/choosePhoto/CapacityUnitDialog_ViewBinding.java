/*
 * Wires CapacityUnitDialog's five clickable views to its methods. The constructor looks up layout1
 * to layout4 and nullView in the source view and sets a listener on each that calls layout1,
 * layout2, layout3, cancel or nullView. References are kept only so that unbind can detach the
 * listeners. ButterKnife.bind on the dialog creates this binding using the window's decor view.
 */
package com.zk.choosePhoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class CapacityUnitDialog_ViewBinding implements Unbinder {
  private CapacityUnitDialog target;

  private View layout1;

  private View layout2;

  private View layout3;

  private View layout4;

  private View nullView;

  @UiThread
  public CapacityUnitDialog_ViewBinding(CapacityUnitDialog target) {
    // The decor view only holds these ids after setContentView, so this binding must be built
    // after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapacityUnitDialog_ViewBinding(final CapacityUnitDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the target method
    // in that error.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'layout1'");
    layout1 = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so one quick
    // double tap does not report the unit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'layout2'");
    layout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout2();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'layout3'");
    layout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout3();
      }
    });
    // layout4 is wired to cancel rather than to a selection, so unlike layout1 to layout3 it never
    // reaches SelectUnitListener.
    view = Utils.findRequiredView(source, R.id.layout4, "method 'cancel'");
    layout4 = view;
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
    CapacityUnitDialog target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each anonymous listener captures the dialog, so clearing the listeners releases the views'
    // hold on it before the fields are dropped.
    layout1.setOnClickListener(null);
    layout1 = null;
    layout2.setOnClickListener(null);
    layout2 = null;
    layout3.setOnClickListener(null);
    layout3 = null;
    layout4.setOnClickListener(null);
    layout4 = null;
    nullView.setOnClickListener(null);
    nullView = null;
  }
}
