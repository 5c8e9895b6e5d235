/*
 * Connects LoginActivity's layout to its fields. Taps on the eye icon, login, register, forgotten
 * password, SMS login and both agreement links are forwarded to onViewClicked(View). Four views
 * are stored on the activity, and the seven clickable ones are also held here so unbind can remove
 * their listeners. unbind may run only once; a second call throws IllegalStateException.
 */
package com.dormelix.login.activity;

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

/**
 * Binds the views and click handlers of LoginActivity, and clears them again in unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these fields holds one clickable view set by the constructor, only so unbind can clear
   * its listener.
   */
  private View view2131296567;

  private View view2131296711;

  private View view2131296886;

  private View view2131296596;

  private View view2131296710;

  private View view2131296303;

  private View view2131296302;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here at bind time, with the quoted field
    // name in the message.
    target.mPhoneET = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'mPhoneET'", ClearEditText.class);
    target.mPassET = Utils.findRequiredViewAsType(source, R.id.passET, "field 'mPassET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.eyeIV, "field 'mEyeIV' and method 'onViewClicked'");
    target.mEyeIV = Utils.castView(view, R.id.eyeIV, "field 'mEyeIV'", ImageView.class);
    view2131296567 = view;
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
    // registerTV, forgetPassTV, loginBySmsTV and both agreement views have no field on the
    // activity and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.registerTV, "method 'onViewClicked'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassTV, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBySmsTV, "method 'onViewClicked'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementTV2, "method 'onViewClicked'");
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementTV, "method 'onViewClicked'");
    view2131296302 = view;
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
    LoginActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw rather than touch cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneET = null;
    target.mPassET = null;
    target.mEyeIV = null;
    target.mLoginTV = null;

    // Removing each listener drops the listener object, which holds the target captured in the
    // constructor.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
