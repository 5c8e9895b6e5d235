/*
 * Fills BankCardViewHolder's five widget fields from the row view and clears them again on unbind.
 * Each lookup is a required one, so a missing id or a view of the wrong class fails at
 * construction, with a message naming the field.
 */
package com.dormelix.mine.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class BankCardViewHolder_ViewBinding implements Unbinder {
    private BankCardViewHolder target;

    @UiThread
    public BankCardViewHolder_ViewBinding(BankCardViewHolder target, View source) {
        this.target = target;

        target.mBankNameTV = Utils.findRequiredViewAsType(source, R.id.bankNameTV, "field 'mBankNameTV'", TextView.class);
        target.mBankCardTypeTV = Utils.findRequiredViewAsType(source, R.id.bankCardTypeTV, "field 'mBankCardTypeTV'", TextView.class);
        target.mPhoneTailNoTV = Utils.findRequiredViewAsType(source, R.id.phoneTailNoTV, "field 'mPhoneTailNoTV'", TextView.class);
        target.mBanKCardTailNoTV = Utils.findRequiredViewAsType(source, R.id.banKCardTailNoTV, "field 'mBanKCardTailNoTV'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardViewHolder target = this.target;
        // unbind works only once: the first call nulls target, so a second call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the holder from holding on to the row's views after
        // unbind.
        target.mBankNameTV = null;
        target.mBankCardTypeTV = null;
        target.mPhoneTailNoTV = null;
        target.mBanKCardTailNoTV = null;
        target.mLayout = null;
    }
}
