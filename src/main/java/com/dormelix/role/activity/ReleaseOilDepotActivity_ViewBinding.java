/*
 * Binds ReleaseOilDepotActivity's four edit fields and location row from the layout. Clicks on the
 * location row and the next button both go to onViewClicked(View), which tells them apart by id.
 * unbind clears the fields and removes both listeners, and it works only once: a second call
 * throws.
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

public class ReleaseOilDepotActivity_ViewBinding implements Unbinder {
  private ReleaseOilDepotActivity target;

  /**
   * locView is both a bound field and a click target. This reference is kept so unbind can remove
   * its listener after the activity's field has been nulled.
   */
  private View locClickView;

  private View nextTVView;

  @UiThread
  public ReleaseOilDepotActivity_ViewBinding(ReleaseOilDepotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseOilDepotActivity_ViewBinding(final ReleaseOilDepotActivity target, View source) {
    this.target = target;

    target.mOilDepotView = Utils.findRequiredViewAsType(source, R.id.oilDepotView, "field 'mOilDepotView'", ContentEditView.class);
    target.mOilOwnerView = Utils.findRequiredViewAsType(source, R.id.oilOwnerView, "field 'mOilOwnerView'", ContentEditView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'mPhoneView'", ContentEditView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'mPriceView'", ContentEditView.class);
    View view;
    // One lookup serves both uses: the view is found once, then cast to ContentTextView for the
    // field.
    view = Utils.findRequiredView(source, R.id.locView, "field 'mLocView' and method 'onViewClicked'");
    target.mLocView = Utils.castView(view, R.id.locView, "field 'mLocView'", ContentTextView.class);
    locClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on so that onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    nextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseOilDepotActivity target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOilDepotView = null;
    target.mOilOwnerView = null;
    target.mPhoneView = null;
    target.mPriceView = null;
    target.mLocView = null;

    // The views hold the listeners, and the listeners hold the activity, so both are removed
    // before the references are dropped.
    locClickView.setOnClickListener(null);
    locClickView = null;
    nextTVView.setOnClickListener(null);
    nextTVView = null;
  }
}
