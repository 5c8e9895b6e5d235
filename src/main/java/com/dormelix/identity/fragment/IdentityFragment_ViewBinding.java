/*
 * Binds IdentityFragment to a root view the caller supplies. The constructor finds and type-checks
 * the six item views and stores them in the fragment's fields. It sets a debounced listener on
 * those six plus identityManageIV and realNameView, and all eight call onViewClicked. unbind
 * undoes both steps once, leaving the six fields null and the eight views without listeners.
 */
package com.dormelix.identity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.views.CustomItemView;
import com.zuoyuan.R;

public class IdentityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the binding as already cleared.
   */
  private IdentityFragment target;

  /**
   * Each of these eight holds a view that received a listener, so unbind can remove it.
   */
  private View driverClickView;
  private View carOwnerClickView;
  private View goodsOwnerClickView;
  private View oilDepotClickView;
  private View tireRepairFactoryClickView;
  private View fixFactoryClickView;
  private View identityManageClickView;
  private View realNameClickView;

  @UiThread
  public IdentityFragment_ViewBinding(final IdentityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.driverView, "field 'mDriverView' and method 'onViewClicked'");
    target.mDriverView = Utils.castView(view, R.id.driverView, "field 'mDriverView'", CustomItemView.class);
    driverClickView = view;
    // Each listener passes the clicked view to onViewClicked, which switches on its id. The
    // debounce drops a tap that arrives while an earlier debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carOwnerView, "field 'mCarOwnerView' and method 'onViewClicked'");
    target.mCarOwnerView = Utils.castView(view, R.id.carOwnerView, "field 'mCarOwnerView'", CustomItemView.class);
    carOwnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsOwnerView, "field 'mGoodsOwnerView' and method 'onViewClicked'");
    target.mGoodsOwnerView = Utils.castView(view, R.id.goodsOwnerView, "field 'mGoodsOwnerView'", CustomItemView.class);
    goodsOwnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oilDepotView, "field 'mOilDepotView' and method 'onViewClicked'");
    target.mOilDepotView = Utils.castView(view, R.id.oilDepotView, "field 'mOilDepotView'", CustomItemView.class);
    oilDepotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tireRepairFactoryView, "field 'mTireRepairFactoryView' and method 'onViewClicked'");
    target.mTireRepairFactoryView = Utils.castView(view, R.id.tireRepairFactoryView, "field 'mTireRepairFactoryView'", CustomItemView.class);
    tireRepairFactoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fixFactoryView, "field 'mFixFactoryView' and method 'onViewClicked'");
    target.mFixFactoryView = Utils.castView(view, R.id.fixFactoryView, "field 'mFixFactoryView'", CustomItemView.class);
    fixFactoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // identityManageIV and realNameView are looked up only to receive a listener. The fragment has
    // no field for them, so their description names just the method.
    view = Utils.findRequiredView(source, R.id.identityManageIV, "method 'onViewClicked'");
    identityManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realNameView, "method 'onViewClicked'");
    realNameClickView = view;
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
    // Kept in a local so the fields can still be cleared after this.target is set to null.
    IdentityFragment target = this.target;
    // A repeated unbind reaches this check with target null and throws, so the owner must call it
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six item views have fragment fields. The two listener-only views are cleared below
    // through their click-view references.
    target.mDriverView = null;
    target.mCarOwnerView = null;
    target.mGoodsOwnerView = null;
    target.mOilDepotView = null;
    target.mTireRepairFactoryView = null;
    target.mFixFactoryView = null;

    // Detaching each listener drops the anonymous object that captured target, so these views stop
    // referencing the fragment. The fields are used without null checks and are valid only between
    // the constructor and this call.
    driverClickView.setOnClickListener(null);
    driverClickView = null;
    carOwnerClickView.setOnClickListener(null);
    carOwnerClickView = null;
    goodsOwnerClickView.setOnClickListener(null);
    goodsOwnerClickView = null;
    oilDepotClickView.setOnClickListener(null);
    oilDepotClickView = null;
    tireRepairFactoryClickView.setOnClickListener(null);
    tireRepairFactoryClickView = null;
    fixFactoryClickView.setOnClickListener(null);
    fixFactoryClickView = null;
    identityManageClickView.setOnClickListener(null);
    identityManageClickView = null;
    realNameClickView.setOnClickListener(null);
    realNameClickView = null;
  }
}
