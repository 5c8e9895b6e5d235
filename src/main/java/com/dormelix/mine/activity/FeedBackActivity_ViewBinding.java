/*
 * Connects FeedBackActivity's three view fields to the layout and routes clicks on the picture and
 * submit views to onViewClicked; unbind reverses both. The text field is only looked up and gets
 * no listener.
 */
package com.dormelix.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Keeps the picture view so unbind can remove its click listener.
   */
  private View view2131296847;

  private View view2131297000;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no explicit root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.mTextET = Utils.findRequiredViewAsType(source, R.id.textET, "field 'mTextET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.picIV, "field 'mPicIV' and method 'onViewClicked'");
    target.mPicIV = Utils.castView(view, R.id.picIV, "field 'mPicIV'", ImageView.class);
    view2131296847 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, then forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitTV, "field 'mSubmitTV' and method 'onViewClicked'");
    target.mSubmitTV = view;
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind call is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextET = null;
    target.mPicIV = null;
    target.mSubmitTV = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
  }
}
