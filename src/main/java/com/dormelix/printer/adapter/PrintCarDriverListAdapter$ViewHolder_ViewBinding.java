/*
 * ButterKnife binding for a driver row. The constructor finds the two text views, the divider and
 * the RelativeLayout container in the item view and assigns them to the holder; unbind clears
 * those fields again.
 */
package com.dormelix.printer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class PrintCarDriverListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PrintCarDriverListAdapter.ViewHolder target;

    @UiThread
    public PrintCarDriverListAdapter$ViewHolder_ViewBinding(PrintCarDriverListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mText1TV = Utils.findRequiredViewAsType(source, R.id.text1TV, "field 'mText1TV'", TextView.class);
        target.mText2TV = Utils.findRequiredViewAsType(source, R.id.text2TV, "field 'mText2TV'", TextView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // findRequiredViewAsType also checks the view's class, so the view with id layout must be
        // a RelativeLayout or binding fails.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrintCarDriverListAdapter.ViewHolder target = this.target;
        // Only one unbind is allowed; a repeat throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText1TV = null;
        target.mText2TV = null;
        target.mLine = null;
        target.mLayout = null;
    }
}
