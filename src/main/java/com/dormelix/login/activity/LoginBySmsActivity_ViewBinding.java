/*
 * Connects LoginBySmsActivity's phone and code fields, the get-code text and the login text. Taps
 * on the last two are forwarded to onViewClicked(View). Those two clickable views are also held
 * here so unbind can remove their listeners. unbind clears the activity's four fields and throws
 * if called a second time.
 */
package com.dormelix.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.clear.ClearEditText;
import com.zuoyuan.R;

/**
 * Binds the views and click handlers of LoginBySmsActivity, and clears them again in unbind.
 */
public class LoginBySmsActivity_ViewBinding implements Unbinder {
  private LoginBySmsActivity target;

  private View view2131296609;

  private View view2131296711;

  @UiThread
  public LoginBySmsActivity_ViewBinding(LoginBySmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBySmsActivity_ViewBinding(final LoginBySmsActivity target, View source) {
    this.target = target;

    View view;
    // The phone and code fields are assigned on the activity object itself; a missing id or a view
    // that is not a ClearEditText throws at bind time.
    target.mPhoneET = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'mPhoneET'", ClearEditText.class);
    target.mVerifyCodeET = Utils.findRequiredViewAsType(source, R.id.verifyCodeET, "field 'mVerifyCodeET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.getVerificationCodeTV, "field 'mGetVerificationCodeTV' and method 'onViewClicked'");
    target.mGetVerificationCodeTV = Utils.castView(view, R.id.getVerificationCodeTV, "field 'mGetVerificationCodeTV'", TextView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTV, "field 'mLoginTV' and method 'onViewClicked'");
    target.mLoginTV = Utils.castView(view, R.id.loginTV, "field 'mLoginTV'", TextView.class);
    view2131296711 = view;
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
    LoginBySmsActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw instead of running on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneET = null;
    target.mVerifyCodeET = null;
    target.mGetVerificationCodeTV = null;
    target.mLoginTV = null;

    // Removing the listeners drops the listener objects, which hold the target captured in the
    // constructor.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
