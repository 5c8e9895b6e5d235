/*
 * Sets ContinueAddBankCardViewHolder's single text field from the row view and clears it on
 * unbind. The lookup is required and type-checked, so a missing or mismatched view fails here.
 */
package com.dormelix.mine.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class ContinueAddBankCardViewHolder_ViewBinding implements Unbinder {
    private ContinueAddBankCardViewHolder target;

    @UiThread
    public ContinueAddBankCardViewHolder_ViewBinding(ContinueAddBankCardViewHolder target, View source) {
        this.target = target;

        target.mContinueAddTV = Utils.findRequiredViewAsType(source, R.id.continueAddTV, "field 'mContinueAddTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContinueAddBankCardViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view so the unbound holder no longer refers to it.
        target.mContinueAddTV = null;
    }
}
