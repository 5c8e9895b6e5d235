/*
 * Binds ChargeActivity's amount field, balance label and confirm button from a root view, and
 * sends confirm clicks to onViewClicked through a debouncing listener. unbind clears those fields,
 * detaches the listener and throws if it is called twice.
 */
package com.dormelix.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.clear.ClearEditText;
import com.zuoyuan.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View ensureTVView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // The window's decor view serves as the root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mAmountET = Utils.findRequiredViewAsType(source, R.id.amountET, "field 'mAmountET'", ClearEditText.class);
    target.mBalanceTV = Utils.findRequiredViewAsType(source, R.id.balanceTV, "field 'mBalanceTV'", TextView.class);
    // The confirm view is both a field and a click source, so it is found once and then cast. One
    // reference serves both uses.
    view = Utils.findRequiredView(source, R.id.ensureTV, "field 'mEnsureTV' and method 'onViewClicked'");
    target.mEnsureTV = Utils.castView(view, R.id.ensureTV, "field 'mEnsureTV'", TextView.class);
    ensureTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountET = null;
    target.mBalanceTV = null;
    target.mEnsureTV = null;

    // The listener is removed so a late click cannot call into an activity whose fields are
    // already null.
    ensureTVView.setOnClickListener(null);
    ensureTVView = null;
  }
}
