/*
 * Wires four clickable views of a SexDialog to its handler methods through ButterKnife and undoes
 * that wiring in unbind. The constructor finds each view by id under a root view, keeps it in a
 * field, and gives it a debouncing click listener that calls one method on the target. unbind
 * clears those listeners and references and may run only once per binding.
 */
package com.zk.choosePhoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  private View layout1View;
  private View layout2View;
  private View layout3View;
  private View nullViewView;

  @UiThread
  public SexDialog_ViewBinding(SexDialog target) {
    // The dialog window's decor view is the search root, so all four ids must lie inside the
    // dialog's content or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexDialog_ViewBinding(final SexDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout1, "method 'layout1'");
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'layout2'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout2();
      }
    });
    // The layout3 view is routed to cancel, not to a method named after the view.
    view = Utils.findRequiredView(source, R.id.layout3, "method 'cancel'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.nullView, "method 'nullView'");
    nullViewView = view;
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
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    nullViewView.setOnClickListener(null);
    nullViewView = null;
  }
}
