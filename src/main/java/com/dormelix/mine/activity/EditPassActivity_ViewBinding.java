/*
 * Binds EditPassActivity's three password fields, eye icon and confirm button from a root view.
 * Clicks on the eye icon, the confirm button and the forgotten-password link all go to one
 * onViewClicked(View), which tells them apart by view id. unbind nulls the fields, detaches all
 * three listeners and throws if it is called a second time.
 */
package com.dormelix.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.clear.ClearEditText;
import com.zuoyuan.R;

public class EditPassActivity_ViewBinding implements Unbinder {
  private EditPassActivity target;

  /**
   * These three views are kept only so unbind can remove their listeners; the forgotten-password
   * link has no activity field.
   */
  private View eyeIVView;

  private View ensurerTVView;

  private View forgetPassTVView;

  @UiThread
  public EditPassActivity_ViewBinding(EditPassActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPassActivity_ViewBinding(final EditPassActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPassET = Utils.findRequiredViewAsType(source, R.id.oldPassET, "field 'mOldPassET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.eyeIV, "field 'mEyeIV' and method 'onViewClicked'");
    target.mEyeIV = Utils.castView(view, R.id.eyeIV, "field 'mEyeIV'", ImageView.class);
    eyeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view through lets the activity's switch on getId pick the action.
        target.onViewClicked(p0);
      }
    });
    target.mPassET = Utils.findRequiredViewAsType(source, R.id.passET, "field 'mPassET'", ClearEditText.class);
    target.mEnsurePassET = Utils.findRequiredViewAsType(source, R.id.ensurePassET, "field 'mEnsurePassET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ensurerTV, "field 'mEnsurerTV' and method 'onViewClicked'");
    target.mEnsurerTV = Utils.castView(view, R.id.ensurerTV, "field 'mEnsurerTV'", TextView.class);
    ensurerTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassTV, "method 'onViewClicked'");
    forgetPassTVView = view;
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
    EditPassActivity target = this.target;
    // target is nulled first, so any later unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassET = null;
    target.mEyeIV = null;
    target.mPassET = null;
    target.mEnsurePassET = null;
    target.mEnsurerTV = null;

    eyeIVView.setOnClickListener(null);
    eyeIVView = null;
    ensurerTVView.setOnClickListener(null);
    ensurerTVView = null;
    forgetPassTVView.setOnClickListener(null);
    forgetPassTVView = null;
  }
}
