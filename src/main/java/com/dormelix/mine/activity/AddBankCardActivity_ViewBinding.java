package com.dormelix.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View bankViewView;

  private View nextTVView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bankView, "field 'mBankView' and method 'onViewClicked'");
    target.mBankView = Utils.castView(view, R.id.bankView, "field 'mBankView'", ContentTextView.class);
    bankViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardNumberView = Utils.findRequiredViewAsType(source, R.id.cardNumberView, "field 'mCardNumberView'", ContentEditView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'mPhoneView'", ContentEditView.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    nextTVView = view;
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
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankView = null;
    target.mCardNumberView = null;
    target.mPhoneView = null;

    bankViewView.setOnClickListener(null);
    bankViewView = null;
    nextTVView.setOnClickListener(null);
    nextTVView = null;
  }
}
