/*
 * Wires FindTypeDialog's six clickable views to its methods. The constructor finds layout1 to
 * layout5 and nullView in the source view; the first four call layout1 to layout4 on the dialog,
 * layout5 calls cancel and nullView calls nullView. unbind detaches all six listeners and drops
 * the references. ButterKnife.bind on the dialog constructs it with the window's decor view.
 */
package com.zk.choosePhoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class FindTypeDialog_ViewBinding implements Unbinder {
  private FindTypeDialog target;

  private View layout1;

  private View layout2;

  private View layout3;

  private View layout4;

  private View layout5;

  private View nullView;

  @UiThread
  public FindTypeDialog_ViewBinding(FindTypeDialog target) {
    // The decor view must already hold the inflated layout, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindTypeDialog_ViewBinding(final FindTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent; the description names the bound method in that
    // message.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'layout1'");
    layout1 = view;
    // Debouncing keeps a quick double tap from reporting the same role twice.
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
    view = Utils.findRequiredView(source, R.id.layout4, "method 'layout4'");
    layout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout4();
      }
    });
    // layout5 goes to cancel, so it never reaches SelectCompanyRoleListener.
    view = Utils.findRequiredView(source, R.id.layout5, "method 'cancel'");
    layout5 = view;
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
    FindTypeDialog target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners capture the dialog, so clearing them stops the views from holding
    // it.
    layout1.setOnClickListener(null);
    layout1 = null;
    layout2.setOnClickListener(null);
    layout2 = null;
    layout3.setOnClickListener(null);
    layout3 = null;
    layout4.setOnClickListener(null);
    layout4 = null;
    layout5.setOnClickListener(null);
    layout5 = null;
    nullView.setOnClickListener(null);
    nullView = null;
  }
}
