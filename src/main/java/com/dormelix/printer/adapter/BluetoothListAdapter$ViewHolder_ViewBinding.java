/*
 * ButterKnife binding for a Bluetooth device row. The constructor looks up the row's container,
 * divider and three text views in the inflated item view and stores them in the holder. unbind
 * hands them back by nulling each field.
 */
package com.dormelix.printer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class BluetoothListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BluetoothListAdapter.ViewHolder target;

    @UiThread
    public BluetoothListAdapter$ViewHolder_ViewBinding(BluetoothListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, so each of these ids must exist in the row
        // layout.
        target.mLayout = Utils.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mBtNameTV = Utils.findRequiredViewAsType(source, R.id.btNameTV, "field 'mBtNameTV'", TextView.class);
        target.mBtAddressTV = Utils.findRequiredViewAsType(source, R.id.btAddressTV, "field 'mBtAddressTV'", TextView.class);
        target.mStateTV = Utils.findRequiredViewAsType(source, R.id.stateTV, "field 'mStateTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BluetoothListAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;
        target.mLine = null;
        target.mBtNameTV = null;
        target.mBtAddressTV = null;
        target.mStateTV = null;
    }
}
