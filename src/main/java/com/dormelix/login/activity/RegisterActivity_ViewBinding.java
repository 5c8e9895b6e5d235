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
 * Binds the views and click handlers of RegisterActivity, and clears them again in unbind.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296609;

  private View view2131296567;

  private View view2131296886;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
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
    target.mEnsurePassET = Utils.findRequiredViewAsType(source, R.id.ensurePassET, "field 'mEnsurePassET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.registerTV, "field 'mRegisterTV' and method 'onViewClicked'");
    target.mRegisterTV = Utils.castView(view, R.id.registerTV, "field 'mRegisterTV'", TextView.class);
    view2131296886 = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneET = null;
    target.mVerifyCodeET = null;
    target.mGetVerificationCodeTV = null;
    target.mPassET = null;
    target.mEyeIV = null;
    target.mEnsurePassET = null;
    target.mRegisterTV = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
