/*
 * Connects IdentityActivity's eleven ContentIdentityView fields to the layout and gives each a
 * debouncing click listener that forwards to onViewClicked. Every clicked view is kept in a field
 * of its own. unbind clears the activity's fields and then detaches those listeners, and may run
 * only once per binding.
 */
package com.dormelix.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.contentView.ContentIdentityView;
import com.zuoyuan.R;

/**
 * Whoever creates the binding calls unbind once the activity's views are no longer needed.
 */
public class IdentityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding already released.
   */
  private IdentityActivity target;

  /**
   * Each of these eleven fields keeps one clickable row so unbind can remove its listener after
   * the activity's own fields are cleared.
   */
  private View view2131296880;

  private View view2131296533;

  private View view2131296390;

  private View view2131296616;

  private View view2131296816;

  private View view2131297062;

  private View view2131296594;

  private View view2131296822;

  private View view2131296821;

  private View view2131296823;

  private View view2131296820;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual binding against any given root view.
   */
  @UiThread
  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    // Stored first so unbind can later find the activity.
    this.target = target;

    // One local is reused for each of the eleven lookups in turn.
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.realNameView, "field 'mRealNameView' and method 'onViewClicked'");
    // castView checks that the found view is a ContentIdentityView and reports the field name if
    // it is not.
    target.mRealNameView = Utils.castView(view, R.id.realNameView, "field 'mRealNameView'", ContentIdentityView.class);
    view2131296880 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, then calls the activity's shared handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The driver, car-owner, goods-owner, oil, tire and fix rows repeat the same find, cast,
    // remember and listen steps.
    view = Utils.findRequiredView(source, R.id.driverView, "field 'mDriverView' and method 'onViewClicked'");
    target.mDriverView = Utils.castView(view, R.id.driverView, "field 'mDriverView'", ContentIdentityView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carOwnerView, "field 'mCarOwnerView' and method 'onViewClicked'");
    target.mCarOwnerView = Utils.castView(view, R.id.carOwnerView, "field 'mCarOwnerView'", ContentIdentityView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsOwnerView, "field 'mGoodsOwnerView' and method 'onViewClicked'");
    target.mGoodsOwnerView = Utils.castView(view, R.id.goodsOwnerView, "field 'mGoodsOwnerView'", ContentIdentityView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oilView, "field 'mOilView' and method 'onViewClicked'");
    target.mOilView = Utils.castView(view, R.id.oilView, "field 'mOilView'", ContentIdentityView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tireView, "field 'mTireView' and method 'onViewClicked'");
    target.mTireView = Utils.castView(view, R.id.tireView, "field 'mTireView'", ContentIdentityView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fixView, "field 'mFixView' and method 'onViewClicked'");
    target.mFixView = Utils.castView(view, R.id.fixView, "field 'mFixView'", ContentIdentityView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four operate rows are bound the same way even though the activity gives them no tap
    // action.
    view = Utils.findRequiredView(source, R.id.operate_ticketView, "field 'mOperateTicketView' and method 'onViewClicked'");
    target.mOperateTicketView = Utils.castView(view, R.id.operate_ticketView, "field 'mOperateTicketView'", ContentIdentityView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operate_oilBoyView, "field 'mOperateOilBoyView' and method 'onViewClicked'");
    target.mOperateOilBoyView = Utils.castView(view, R.id.operate_oilBoyView, "field 'mOperateOilBoyView'", ContentIdentityView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operate_tireBoyView, "field 'mOperateTireBoyView' and method 'onViewClicked'");
    target.mOperateTireBoyView = Utils.castView(view, R.id.operate_tireBoyView, "field 'mOperateTireBoyView'", ContentIdentityView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; every id bound here also appears in the switch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.operate_fixBoyView, "field 'mOperateFixBoyView' and method 'onViewClicked'");
    target.mOperateFixBoyView = Utils.castView(view, R.id.operate_fixBoyView, "field 'mOperateFixBoyView'", ContentIdentityView.class);
    view2131296820 = view;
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
    IdentityActivity target = this.target;
    // Calling unbind a second time is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as released before any field is touched.
    this.target = null;

    // After this, any later read of these activity fields sees null instead of the old views.
    target.mRealNameView = null;
    target.mDriverView = null;
    target.mCarOwnerView = null;
    target.mGoodsOwnerView = null;
    target.mOilView = null;
    target.mTireView = null;
    target.mFixView = null;
    target.mOperateTicketView = null;
    target.mOperateOilBoyView = null;
    target.mOperateTireBoyView = null;
    target.mOperateFixBoyView = null;

    // Listeners are removed from the remembered views so the views stop referring to the activity
    // through them.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
  }
}
