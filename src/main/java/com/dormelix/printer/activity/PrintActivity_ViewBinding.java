/*
 * Binds PrintActivity's annotated fields to views found under a root view and routes the clicks of
 * five views to onViewClicked. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup requires the view to exist with the stated type; the description
 * string names the field or method in the error raised otherwise. unbind reverses the binding: it
 * clears the target's fields and removes the click listeners, and it may run only once.
 */
package com.dormelix.printer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.clear.ClearEditText;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

/**
 * Keeps the target and the five clicked views so unbind can detach their listeners.
 */
public class PrintActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * cleared.
   */
  private PrintActivity target;

  /**
   * One of five stored views, one per view given a click listener, kept only so unbind can remove
   * it.
   */
  private View view2131296382;

  private View view2131296529;

  private View view2131296412;

  private View view2131296547;

  private View view2131296555;

  @UiThread
  public PrintActivity_ViewBinding(PrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintActivity_ViewBinding(final PrintActivity target, View source) {
    this.target = target;

    View view;
    target.mBtNameTV = Utils.findRequiredViewAsType(source, R.id.btNameTV, "field 'mBtNameTV'", TextView.class);
    target.mStatusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'mStatusTV'", TextView.class);
    // carNoLL is needed both as a field and as a click source, so the error description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.carNoLL, "field 'mCarNoLL' and method 'onViewClicked'");
    target.mCarNoLL = Utils.castView(view, R.id.carNoLL, "field 'mCarNoLL'", LinearLayout.class);
    view2131296382 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one. This keeps a
    // double tap from opening two pickers or two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarNoTV = Utils.findRequiredViewAsType(source, R.id.carNoTV, "field 'mCarNoTV'", TextView.class);
    target.mCarNoET = Utils.findRequiredViewAsType(source, R.id.carNoET, "field 'mCarNoET'", EditText.class);
    target.mCarNoIV = Utils.findRequiredViewAsType(source, R.id.carNoIV, "field 'mCarNoIV'", ImageView.class);
    target.mCapacityET = Utils.findRequiredViewAsType(source, R.id.capacityET, "field 'mCapacityET'", EditText.class);
    target.mUnitTV = Utils.findRequiredViewAsType(source, R.id.unitTV, "field 'mUnitTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.driverLL, "field 'mDriverLL' and method 'onViewClicked'");
    target.mDriverLL = Utils.castView(view, R.id.driverLL, "field 'mDriverLL'", LinearLayout.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDriverTV = Utils.findRequiredViewAsType(source, R.id.driverTV, "field 'mDriverTV'", TextView.class);
    // Looked up as TextView to match the type the field is declared with.
    target.mDriverET = Utils.findRequiredViewAsType(source, R.id.driverET, "field 'mDriverET'", TextView.class);
    target.mDriverIV = Utils.findRequiredViewAsType(source, R.id.driverIV, "field 'mDriverIV'", ImageView.class);
    target.mEndLocTV = Utils.findRequiredViewAsType(source, R.id.endLocTV, "field 'mEndLocTV'", TextView.class);
    target.mPriceET = Utils.findRequiredViewAsType(source, R.id.priceET, "field 'mPriceET'", ClearEditText.class);
    target.mRemarkET = Utils.findRequiredViewAsType(source, R.id.remarkET, "field 'mRemarkET'", ClearEditText.class);
    target.mShowMoreIV = Utils.findRequiredViewAsType(source, R.id.showMoreIV, "field 'mShowMoreIV'", ImageView.class);
    target.mMoreInfoLL = Utils.findRequiredViewAsType(source, R.id.moreInfoLL, "field 'mMoreInfoLL'", LinearLayout.class);
    target.mTicketNameView = Utils.findRequiredViewAsType(source, R.id.ticketNameView, "field 'mTicketNameView'", ContentTextView.class);
    target.mTicketPhoneView = Utils.findRequiredViewAsType(source, R.id.ticketPhoneView, "field 'mTicketPhoneView'", ContentTextView.class);
    target.mGoodsYardNameView = Utils.findRequiredViewAsType(source, R.id.goodsYardNameView, "field 'mGoodsYardNameView'", ContentTextView.class);
    target.mGoodsOwnerNameView = Utils.findRequiredViewAsType(source, R.id.goodsOwnerNameView, "field 'mGoodsOwnerNameView'", ContentTextView.class);
    target.mDriverPhoneView = Utils.findRequiredViewAsType(source, R.id.driverPhoneView, "field 'mDriverPhoneView'", ContentTextView.class);
    target.mCarOwnerNameView = Utils.findRequiredViewAsType(source, R.id.carOwnerNameView, "field 'mCarOwnerNameView'", ContentTextView.class);
    target.mCarOwnerPhoneView = Utils.findRequiredViewAsType(source, R.id.carOwnerPhoneView, "field 'mCarOwnerPhoneView'", ContentTextView.class);
    // changeTV, endLocLL and ensureTV only need click handling, so none of them is stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.changeTV, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endLocLL, "method 'onViewClicked'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensureTV, "method 'onViewClicked'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called on the UI thread, like the constructors.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrintActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mBtNameTV = null;
    target.mStatusTV = null;
    target.mCarNoLL = null;
    target.mCarNoTV = null;
    target.mCarNoET = null;
    target.mCarNoIV = null;
    target.mCapacityET = null;
    target.mUnitTV = null;
    target.mDriverLL = null;
    target.mDriverTV = null;
    target.mDriverET = null;
    target.mDriverIV = null;
    target.mEndLocTV = null;
    target.mPriceET = null;
    target.mRemarkET = null;
    target.mShowMoreIV = null;
    target.mMoreInfoLL = null;
    target.mTicketNameView = null;
    target.mTicketPhoneView = null;
    target.mGoodsYardNameView = null;
    target.mGoodsOwnerNameView = null;
    target.mDriverPhoneView = null;
    target.mCarOwnerNameView = null;
    target.mCarOwnerPhoneView = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from calling
    // onViewClicked after unbind.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
