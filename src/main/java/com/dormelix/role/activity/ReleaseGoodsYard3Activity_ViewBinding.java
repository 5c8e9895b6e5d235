/*
 * Wires ReleaseGoodsYard3Activity to its layout: the constructor looks up nine required views by
 * id and stores them in the activity's fields, then puts a debounced click listener on the next
 * button that calls the activity's no-argument onViewClicked. unbind reverses this by clearing
 * those fields and removing the listener. It may run only once per binding, and a second call
 * throws. The one-argument constructor searches from the window's decor view, so the activity's
 * layout must already be set or the required lookups fail.
 */
package com.dormelix.role.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

public class ReleaseGoodsYard3Activity_ViewBinding implements Unbinder {
  private ReleaseGoodsYard3Activity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity has no field for this
   * view.
   */
  private View nextTVView;

  @UiThread
  public ReleaseGoodsYard3Activity_ViewBinding(ReleaseGoodsYard3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseGoodsYard3Activity_ViewBinding(final ReleaseGoodsYard3Activity target, View source) {
    this.target = target;

    target.mGoodsYardView = Utils.findRequiredViewAsType(source, R.id.goodsYardView, "field 'mGoodsYardView'", ContentEditView.class);
    target.mGoodsOwnerView = Utils.findRequiredViewAsType(source, R.id.goodsOwnerView, "field 'mGoodsOwnerView'", ContentEditView.class);
    target.mCarCountView = Utils.findRequiredViewAsType(source, R.id.carCountView, "field 'mCarCountView'", ContentEditView.class);
    target.mStartNameView = Utils.findRequiredViewAsType(source, R.id.startNameView, "field 'mStartNameView'", ContentEditView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'mPriceView'", ContentEditView.class);
    target.mTicketView = Utils.findRequiredViewAsType(source, R.id.ticketView, "field 'mTicketView'", ContentTextView.class);
    target.mSendGoodsTimeView = Utils.findRequiredViewAsType(source, R.id.sendGoodsTimeView, "field 'mSendGoodsTimeView'", ContentTextView.class);
    target.mStartRangeView = Utils.findRequiredViewAsType(source, R.id.startRangeView, "field 'mStartRangeView'", ContentTextView.class);
    target.mGoodsYard2ContentLayout = Utils.findRequiredViewAsType(source, R.id.goodsYard2ContentLayout, "field 'mGoodsYard2ContentLayout'", LinearLayout.class);
    View view;
    // The activity's handler here takes no View argument, so the listener calls it without passing
    // the clicked view on.
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    nextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseGoodsYard3Activity target = this.target;
    // A null target means unbind has already run; keeping a local copy lets the fields still be
    // cleared after the member is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsYardView = null;
    target.mGoodsOwnerView = null;
    target.mCarCountView = null;
    target.mStartNameView = null;
    target.mPriceView = null;
    target.mTicketView = null;
    target.mSendGoodsTimeView = null;
    target.mStartRangeView = null;
    target.mGoodsYard2ContentLayout = null;

    // The view holds the anonymous listener, and the listener holds the activity, so the listener
    // is removed before the reference is dropped.
    nextTVView.setOnClickListener(null);
    nextTVView = null;
  }
}
