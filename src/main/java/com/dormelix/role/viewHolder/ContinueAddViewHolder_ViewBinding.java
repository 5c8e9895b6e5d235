/*
 * Binds ContinueAddViewHolder's single text view to the layout with ButterKnife and clears it
 * again on unbind. The lookup throws if the id is missing or the view is not a TextView.
 */
package com.dormelix.role.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class ContinueAddViewHolder_ViewBinding implements Unbinder {
  private ContinueAddViewHolder target;

  @UiThread
  public ContinueAddViewHolder_ViewBinding(ContinueAddViewHolder target, View source) {
    this.target = target;

    target.mContinueAddTV = Utils.findRequiredViewAsType(source, R.id.continueAddTV, "field 'mContinueAddTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueAddViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContinueAddTV = null;
  }
}
