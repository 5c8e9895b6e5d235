/*
 * Connects ReleaseGoodsYard1Activity's annotated fields to the views in its layout, and routes
 * clicks on the ticket, send-time and next views to onViewClicked. The constructor looks up each
 * view and stores it in the activity field. It also keeps the three clickable views in its own
 * fields, so that unbind can detach their listeners. unbind clears both the activity's fields and
 * those listeners, and it may run only once.
 */
package com.dormelix.role.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

public class ReleaseGoodsYard1Activity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already cleared.
     */
    private ReleaseGoodsYard1Activity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners; the activity does
     * not receive them through these fields.
     */
    private View view2131297042;
    private View view2131296953;
    private View view2131296790;

    @UiThread
    public ReleaseGoodsYard1Activity_ViewBinding(ReleaseGoodsYard1Activity target) {
        // Uses the window's decor view as the search root, so the activity's content must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseGoodsYard1Activity_ViewBinding(final ReleaseGoodsYard1Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted field name appears in the message.
        target.mGoodsYardView = Utils.findRequiredViewAsType(source, R.id.goodsYardView, "field 'mGoodsYardView'", ContentEditView.class);
        target.mGoodsOwnerView = Utils.findRequiredViewAsType(source, R.id.goodsOwnerView, "field 'mGoodsOwnerView'", ContentEditView.class);
        target.mCarCountView = Utils.findRequiredViewAsType(source, R.id.carCountView, "field 'mCarCountView'", ContentEditView.class);
        target.mStartNameView = Utils.findRequiredViewAsType(source, R.id.startNameView, "field 'mStartNameView'", ContentEditView.class);
        target.mPriceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'mPriceView'", ContentEditView.class);
        // The ticket view is both a field and a click target, so it is found once, cast for the
        // field and then given a listener.
        view = Utils.findRequiredView(source, R.id.ticketView, "field 'mTicketView' and method 'onViewClicked'");
        target.mTicketView = Utils.castView(view, R.id.ticketView, "field 'mTicketView'", ContentTextView.class);
        view2131297042 = view;
        // The debounced listener filters rapid repeat clicks before forwarding the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendGoodsTimeView, "field 'mSendGoodsTimeView' and method 'onViewClicked'");
        target.mSendGoodsTimeView = Utils.castView(view, R.id.sendGoodsTimeView, "field 'mSendGoodsTimeView'", ContentTextView.class);
        view2131296953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // nextTV has no field in the activity; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
        view2131296790 = view;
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
        ReleaseGoodsYard1Activity target = this.target;
        // A second unbind call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoodsYardView = null;
        target.mGoodsOwnerView = null;
        target.mCarCountView = null;
        target.mStartNameView = null;
        target.mPriceView = null;
        target.mTicketView = null;
        target.mSendGoodsTimeView = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so these
        // views no longer hold it.
        view2131297042.setOnClickListener(null);
        view2131297042 = null;
        view2131296953.setOnClickListener(null);
        view2131296953 = null;
        view2131296790.setOnClickListener(null);
        view2131296790 = null;
    }
}
