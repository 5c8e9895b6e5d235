/*
 * Looks up the yard name, plate and amount views plus the two clickable rows in the activity's
 * layout. It writes the three views into the activity's fields and routes both clicks to
 * onViewClicked through debouncing listeners. Every lookup is required, so a layout missing any of
 * these ids fails while binding. unbind undoes all of this, and it may run only once.
 */
package com.dormelix.role.activity;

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
 * Binds the yard name, the picked plate and the amount, and routes the truck row and the confirm
 * button to onViewClicked.
 */
public class ChargeOilActivity_ViewBinding implements Unbinder {
  private ChargeOilActivity target;

  private View carNoLLView;
  private View ensureTVView;

  @UiThread
  public ChargeOilActivity_ViewBinding(ChargeOilActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeOilActivity_ViewBinding(final ChargeOilActivity target, View source) {
    this.target = target;

    View view;
    target.mGoodsYardNameTV = Utils.findRequiredViewAsType(source, R.id.goodsYardNameTV, "field 'mGoodsYardNameTV'", TextView.class);
    target.mCarNoTV = Utils.findRequiredViewAsType(source, R.id.carNoTV, "field 'mCarNoTV'", TextView.class);
    target.mTotalAmountET = Utils.findRequiredViewAsType(source, R.id.totalAmountET, "field 'mTotalAmountET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.carNoLL, "method 'onViewClicked'");
    // Kept so unbind can detach this view's listener.
    carNoLLView = view;
    // A debouncing listener ignores further taps until the main thread re-enables it after the
    // current tap. This keeps a quick double tap on confirm from sending two records.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensureTV, "method 'onViewClicked'");
    ensureTVView = view;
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
    ChargeOilActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsYardNameTV = null;
    target.mCarNoTV = null;
    target.mTotalAmountET = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    carNoLLView.setOnClickListener(null);
    carNoLLView = null;
    ensureTVView.setOnClickListener(null);
    ensureTVView = null;
  }
}
