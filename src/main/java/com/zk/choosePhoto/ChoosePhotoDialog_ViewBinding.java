/*
 * Binds ChoosePhotoDialog's four clickable views to its methods. The constructor finds layout1,
 * layout2, layout3 and nullView in the source view and sets listeners that call layout1,
 * chooseFromLocal, cancel and nullView. unbind detaches every listener and clears the fields.
 * ButterKnife.bind on the dialog builds it with the window's decor view.
 */
package com.zk.choosePhoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class ChoosePhotoDialog_ViewBinding implements Unbinder {
  private ChoosePhotoDialog target;

  private View layout1;

  private View layout2;

  private View layout3;

  private View nullView;

  @UiThread
  public ChoosePhotoDialog_ViewBinding(ChoosePhotoDialog target) {
    // Relies on the decor view already containing the inflated layout, which is why bind comes
    // after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePhotoDialog_ViewBinding(final ChoosePhotoDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing; the string names the bound method in the resulting message.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'layout1'");
    layout1 = view;
    // Debouncing ignores an immediate second click, so one double tap does not start the camera
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout1();
      }
    });
    // layout2 maps to chooseFromLocal, whose name differs from its view id.
    view = Utils.findRequiredView(source, R.id.layout2, "method 'chooseFromLocal'");
    layout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFromLocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'cancel'");
    layout3 = view;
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
    ChoosePhotoDialog target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture the dialog, so removing them releases it from the views.
    layout1.setOnClickListener(null);
    layout1 = null;
    layout2.setOnClickListener(null);
    layout2 = null;
    layout3.setOnClickListener(null);
    layout3 = null;
    nullView.setOnClickListener(null);
    nullView = null;
  }
}
