package com.dormelix.trail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zk.clear.ClearEditText;
import com.zuoyuan.R;

/**
 * Connects ChooseLocationMapActivity's view fields to views found by id and sends clicks on the
 * bottom layout, the minus and plus icons and the next text to its onViewClicked. unbind clears
 * the fields and removes those four listeners. It may run only once.
 */
public class ChooseLocationMapActivity_ViewBinding implements Unbinder {
  private ChooseLocationMapActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners later.
   */
  private View bottomLayoutView;
  private View reduceIVView;
  private View increaseIVView;
  private View nextTVView;

  @UiThread
  public ChooseLocationMapActivity_ViewBinding(ChooseLocationMapActivity target) {
    // Binding an activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLocationMapActivity_ViewBinding(final ChooseLocationMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    View view;
    // The bottom layout is both a field and a click target, so the error text names both.
    view = Utils.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout' and method 'onViewClicked'");
    target.mBottomLayout = view;
    bottomLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAddressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'mAddressET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.reduceIV, "field 'mReduceIV' and method 'onViewClicked'");
    // castView checks the view already found against ImageView, so a type mismatch fails with the
    // field name.
    target.mReduceIV = Utils.castView(view, R.id.reduceIV, "field 'mReduceIV'", ImageView.class);
    reduceIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mKmCountTV = Utils.findRequiredViewAsType(source, R.id.kmCountTV, "field 'mKmCountTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.increaseIV, "field 'mIncreaseIV' and method 'onViewClicked'");
    target.mIncreaseIV = Utils.castView(view, R.id.increaseIV, "field 'mIncreaseIV'", ImageView.class);
    increaseIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // nextTV has no field. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    nextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLocationMapActivity target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mBottomLayout = null;
    target.mAddressET = null;
    target.mReduceIV = null;
    target.mKmCountTV = null;
    target.mIncreaseIV = null;

    // Removing the listeners stops later clicks from calling back into the activity.
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    reduceIVView.setOnClickListener(null);
    reduceIVView = null;
    increaseIVView.setOnClickListener(null);
    increaseIVView = null;
    nextTVView.setOnClickListener(null);
    nextTVView = null;
  }
}
