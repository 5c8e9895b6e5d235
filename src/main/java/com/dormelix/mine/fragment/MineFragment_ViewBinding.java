/*
 * Binds views from an inflated layout onto a MineFragment and sends clicks on eight views to its
 * single onViewClicked(View) handler, passing the clicked view so the fragment can tell them
 * apart. The constructor finds the nickname and phone text views and the head image as fields,
 * keeps a reference to each clickable view, and gives each one a debouncing listener. unbind()
 * undoes this by clearing the fragment's fields and detaching every listener. It may run only
 * once, because the target reference also serves as the "still bound" flag.
 */
package com.dormelix.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.it.car.circleimageview.CircleImageView;
import com.zuoyuan.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value means the bindings were already
   * released.
   */
  private MineFragment target;

  /**
   * Each click view is kept only so unbind() can remove its listener; the listener captures the
   * fragment, so leaving it attached would keep the fragment reachable through the view.
   */
  private View headClickView;
  private View arrowClickView;
  private View identityClickView;
  private View carBillClickView;
  private View recruitClickView;
  private View balanceClickView;
  private View aboutUsClickView;
  private View feedbackClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView; the quoted text
    // is used only in that error message.
    target.mNickNameTV = Utils.findRequiredViewAsType(source, R.id.nickNameTV, "field 'mNickNameTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'mPhoneTV'", TextView.class);
    // The head image is both a field and a click source, so it is looked up once as a plain View,
    // then cast for the field, and that same object gets the listener.
    view = Utils.findRequiredView(source, R.id.headIV, "field 'mHeadIV' and method 'onViewClicked'");
    target.mHeadIV = Utils.castView(view, R.id.headIV, "field 'mHeadIV'", CircleImageView.class);
    headClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The arrow has no field on the fragment; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.arrowIV, "method 'onViewClicked'");
    arrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.identityView, "method 'onViewClicked'");
    identityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.carBillView, "method 'onViewClicked'");
    carBillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.recruitView, "method 'onViewClicked'");
    recruitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.balanceView, "method 'onViewClicked'");
    balanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.aboutUsView, "method 'onViewClicked'");
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.feedbackView, "method 'onViewClicked'");
    feedbackClickView = view;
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
    MineFragment target = this.target;
    // A second unbind() call ends here with an exception instead of dereferencing the
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after unbinding.
    target.mNickNameTV = null;
    target.mPhoneTV = null;
    target.mHeadIV = null;

    // Every listener is removed before its reference is dropped; afterwards the view no longer
    // points back at the fragment.
    headClickView.setOnClickListener(null);
    headClickView = null;
    arrowClickView.setOnClickListener(null);
    arrowClickView = null;
    identityClickView.setOnClickListener(null);
    identityClickView = null;
    carBillClickView.setOnClickListener(null);
    carBillClickView = null;
    recruitClickView.setOnClickListener(null);
    recruitClickView = null;
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
  }
}
