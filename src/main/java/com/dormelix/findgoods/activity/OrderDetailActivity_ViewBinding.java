/*
 * Connects OrderDetailActivity's annotated view fields to views under a root view and routes
 * clicks on three of them to its onViewClicked. unbind later clears those fields and listeners.
 * Each lookup throws if the id is absent or the view has the wrong type, so the layout must
 * contain every bound id. Clicks go through DebouncingOnClickListener, which drops rapid repeat
 * taps. The constructor must run before the activity uses its fields. unbind may run only once.
 */
package com.dormelix.findgoods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131296614;

  private View view2131297039;

  private View view2131296555;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle1TV = Utils.findRequiredViewAsType(source, R.id.title1TV, "field 'mTitle1TV'", TextView.class);
    target.mTitle2TV = Utils.findRequiredViewAsType(source, R.id.title2TV, "field 'mTitle2TV'", TextView.class);
    target.mPartAView = Utils.findRequiredViewAsType(source, R.id.partAView, "field 'mPartAView'", ContentTextView.class);
    target.mCarCountView = Utils.findRequiredViewAsType(source, R.id.carCountView, "field 'mCarCountView'", ContentTextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'mTimeView'", ContentTextView.class);
    target.mGoodsOwnerView = Utils.findRequiredViewAsType(source, R.id.goodsOwnerView, "field 'mGoodsOwnerView'", ContentTextView.class);
    // The view is fetched as a plain View first, so the same reference receives both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.goodsOwnerPhoneIV, "field 'mGoodsOwnerPhoneIV' and method 'onViewClicked'");
    target.mGoodsOwnerPhoneIV = Utils.castView(view, R.id.goodsOwnerPhoneIV, "field 'mGoodsOwnerPhoneIV'", ImageView.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler forwards to the one onViewClicked, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.mTicketView = Utils.findRequiredViewAsType(source, R.id.ticketView, "field 'mTicketView'", ContentTextView.class);
    view = Utils.findRequiredView(source, R.id.ticketPhoneIV, "field 'mTicketPhoneIV' and method 'onViewClicked'");
    target.mTicketPhoneIV = Utils.castView(view, R.id.ticketPhoneIV, "field 'mTicketPhoneIV'", ImageView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRemarkTV = Utils.findRequiredViewAsType(source, R.id.remarkTV, "field 'mRemarkTV'", TextView.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'mPriceTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ensureTV, "field 'mEnsureTV' and method 'onViewClicked'");
    target.mEnsureTV = Utils.castView(view, R.id.ensureTV, "field 'mEnsureTV'", TextView.class);
    view2131296555 = view;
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
    OrderDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle1TV = null;
    target.mTitle2TV = null;
    target.mPartAView = null;
    target.mCarCountView = null;
    target.mTimeView = null;
    target.mGoodsOwnerView = null;
    target.mGoodsOwnerPhoneIV = null;
    target.mTicketView = null;
    target.mTicketPhoneIV = null;
    target.mRemarkTV = null;
    target.mPriceTV = null;
    target.mEnsureTV = null;

    // Removing the listeners drops the anonymous classes' hold on the cleared target.
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
