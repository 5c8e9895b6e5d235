/*
 * Fills the view fields of a goods-yard row holder from its inflated row and later clears them.
 * The constructor must run with that row view before the holder reads any of its views. unbind()
 * nulls the same thirteen fields it filled, and it works only once: a second call finds no target
 * and throws.
 */
package com.dormelix.role.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class RoleCarOwnerListAdapter$ViewHolderGoodsYard_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is set to null by unbind(), and that null is how a
     * repeated unbind is detected.
     */
    private RoleCarOwnerListAdapter.ViewHolderGoodsYard target;

    @UiThread
    public RoleCarOwnerListAdapter$ViewHolderGoodsYard_ViewBinding(RoleCarOwnerListAdapter.ViewHolderGoodsYard target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. The quoted
        // field name only labels the error raised when a required view is missing from the row.
        target.mCityTV = Utils.findRequiredViewAsType(source, R.id.cityTV, "field 'mCityTV'", TextView.class);
        target.mCarCountTV = Utils.findRequiredViewAsType(source, R.id.carCountTV, "field 'mCarCountTV'", TextView.class);
        target.mMaxCarCountTV = Utils.findRequiredViewAsType(source, R.id.maxCarCountTV, "field 'mMaxCarCountTV'", TextView.class);
        target.mStartAddressTV = Utils.findRequiredViewAsType(source, R.id.startAddressTV, "field 'mStartAddressTV'", TextView.class);
        target.mEndAddressTV = Utils.findRequiredViewAsType(source, R.id.endAddressTV, "field 'mEndAddressTV'", TextView.class);
        target.mGoodsOwnerNameTV = Utils.findRequiredViewAsType(source, R.id.goodsOwnerNameTV, "field 'mGoodsOwnerNameTV'", TextView.class);
        target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.ticketNameTV, "field 'mTicketNameTV'", TextView.class);
        target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
        target.mLoadTV = Utils.findRequiredViewAsType(source, R.id.loadTV, "field 'mLoadTV'", TextView.class);
        target.mUnloadTV = Utils.findRequiredViewAsType(source, R.id.unloadTV, "field 'mUnloadTV'", TextView.class);
        target.mBillTV = Utils.findRequiredViewAsType(source, R.id.billTV, "field 'mBillTV'", TextView.class);
        target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'mDeleteIV'", ImageView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any view is nulled. As a
        // result, any later call hits the null check and throws IllegalStateException instead of
        // quietly doing nothing.
        RoleCarOwnerListAdapter.ViewHolderGoodsYard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCityTV = null;
        target.mCarCountTV = null;
        target.mMaxCarCountTV = null;
        target.mStartAddressTV = null;
        target.mEndAddressTV = null;
        target.mGoodsOwnerNameTV = null;
        target.mTicketNameTV = null;
        target.mTimeTV = null;
        target.mLoadTV = null;
        target.mUnloadTV = null;
        target.mBillTV = null;
        target.mDeleteIV = null;
        target.mLayout = null;
    }
}
