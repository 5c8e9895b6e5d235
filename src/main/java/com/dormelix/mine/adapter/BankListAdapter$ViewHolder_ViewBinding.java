/*
 * Binds a bank-list row holder's icon and name fields to their views by id, and clears them again
 * on unbind.
 */
package com.dormelix.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class BankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankListAdapter.ViewHolder target;

  @UiThread
  public BankListAdapter$ViewHolder_ViewBinding(BankListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type.
    target.mBankIconIV = Utils.findRequiredViewAsType(source, R.id.bankIconIV, "field 'mBankIconIV'", ImageView.class);
    target.mBankNameTV = Utils.findRequiredViewAsType(source, R.id.bankNameTV, "field 'mBankNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAdapter.ViewHolder target = this.target;
    // unbind may run only once; the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankIconIV = null;
    target.mBankNameTV = null;
  }
}
