/*
 * Connects RealNameAuthActivity to its layout. The constructor looks up each view by resource id,
 * checks its class and stores it in the activity's field. Eight of those views also get a
 * debounced click listener that forwards to the activity's onViewClicked. unbind reverses this by
 * nulling the fifteen activity fields and detaching the eight listeners. The click-view fields
 * exist only so unbind can reach the listener-bearing views again. The constructor must finish
 * before the activity reads any bound field, and unbind may run only once.
 */
package com.dormelix.identity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.views.AuthProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Once it is null the binding is spent, and a
   * further unbind throws.
   */
  private RealNameAuthActivity target;

  /**
   * Each of these eight holds a view that received a click listener, so unbind can detach it
   * later. Views bound only as fields need no such reference.
   */
  private View positivePicClickView;
  private View oppositePicClickView;
  private View sexClickView;
  private View idCardBirthdayClickView;
  private View idCardValidateStartTimeClickView;
  private View idCardValidateEndTimeClickView;
  private View takePicWithHandClickView;
  private View nextClickView;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    // Reused for each lookup. findRequiredView throws IllegalStateException carrying the
    // description string if an id is absent, and castView throws if the view is not the expected
    // class, so a layout mismatch fails here rather than on first use.
    View view;
    target.mAuthProgressView = Utils.findRequiredViewAsType(source, R.id.authProgressView, "field 'mAuthProgressView'", AuthProgressView.class);
    view = Utils.findRequiredView(source, R.id.positivePicIV, "field 'mPositivePicIV' and method 'onViewClicked'");
    target.mPositivePicIV = Utils.castView(view, R.id.positivePicIV, "field 'mPositivePicIV'", RoundedImageView.class);
    positivePicClickView = view;
    // All eight listeners call the same onViewClicked, which must tell the views apart by the id
    // of the view passed in. The debouncing listener drops a click that arrives while an earlier
    // click from any debounced listener is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oppositePicIV, "field 'mOppositePicIV' and method 'onViewClicked'");
    target.mOppositePicIV = Utils.castView(view, R.id.oppositePicIV, "field 'mOppositePicIV'", RoundedImageView.class);
    oppositePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and cast in one step and need no stored reference.
    target.mIdCardNameView = Utils.findRequiredViewAsType(source, R.id.idCardNameView, "field 'mIdCardNameView'", ContentEditView.class);
    view = Utils.findRequiredView(source, R.id.sexView, "field 'mSexView' and method 'onViewClicked'");
    target.mSexView = Utils.castView(view, R.id.sexView, "field 'mSexView'", ContentTextView.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdCardEthnicView = Utils.findRequiredViewAsType(source, R.id.idCardEthnicView, "field 'mIdCardEthnicView'", ContentEditView.class);
    view = Utils.findRequiredView(source, R.id.idCardBirthdayView, "field 'mIdCardBirthdayView' and method 'onViewClicked'");
    target.mIdCardBirthdayView = Utils.castView(view, R.id.idCardBirthdayView, "field 'mIdCardBirthdayView'", ContentTextView.class);
    idCardBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdCardTypeView = Utils.findRequiredViewAsType(source, R.id.idCardTypeView, "field 'mIdCardTypeView'", ContentEditView.class);
    target.mIdCardNumberView = Utils.findRequiredViewAsType(source, R.id.idCardNumberView, "field 'mIdCardNumberView'", ContentEditView.class);
    target.mIdCardAddressView = Utils.findRequiredViewAsType(source, R.id.idCardAddressView, "field 'mIdCardAddressView'", ContentEditView.class);
    target.mIdCardOrganizationView = Utils.findRequiredViewAsType(source, R.id.idCardOrganizationView, "field 'mIdCardOrganizationView'", ContentEditView.class);
    view = Utils.findRequiredView(source, R.id.idCardValidateStartTimeView, "field 'mIdCardValidateStartTimeView' and method 'onViewClicked'");
    target.mIdCardValidateStartTimeView = Utils.castView(view, R.id.idCardValidateStartTimeView, "field 'mIdCardValidateStartTimeView'", ContentTextView.class);
    idCardValidateStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardValidateEndTimeView, "field 'mIdCardValidateEndTimeView' and method 'onViewClicked'");
    target.mIdCardValidateEndTimeView = Utils.castView(view, R.id.idCardValidateEndTimeView, "field 'mIdCardValidateEndTimeView'", ContentTextView.class);
    idCardValidateEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePicWithHandIV, "field 'mTakePicWithHandIV' and method 'onViewClicked'");
    target.mTakePicWithHandIV = Utils.castView(view, R.id.takePicWithHandIV, "field 'mTakePicWithHandIV'", RoundedImageView.class);
    takePicWithHandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'mNextTV' and method 'onViewClicked'");
    target.mNextTV = Utils.castView(view, R.id.nextTV, "field 'mNextTV'", TextView.class);
    nextClickView = view;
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
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    RealNameAuthActivity target = this.target;
    // A second call finds target null and throws here, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no reference to any bound view, and reading one
    // of these fields later yields null.
    target.mAuthProgressView = null;
    target.mPositivePicIV = null;
    target.mOppositePicIV = null;
    target.mIdCardNameView = null;
    target.mSexView = null;
    target.mIdCardEthnicView = null;
    target.mIdCardBirthdayView = null;
    target.mIdCardTypeView = null;
    target.mIdCardNumberView = null;
    target.mIdCardAddressView = null;
    target.mIdCardOrganizationView = null;
    target.mIdCardValidateStartTimeView = null;
    target.mIdCardValidateEndTimeView = null;
    target.mTakePicWithHandIV = null;
    target.mNextTV = null;

    // Removing each listener drops the anonymous listener that captured target, so these views no
    // longer reach the activity. These fields are dereferenced without a null check; they are
    // non-null only between the constructor and this call.
    positivePicClickView.setOnClickListener(null);
    positivePicClickView = null;
    oppositePicClickView.setOnClickListener(null);
    oppositePicClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    idCardBirthdayClickView.setOnClickListener(null);
    idCardBirthdayClickView = null;
    idCardValidateStartTimeClickView.setOnClickListener(null);
    idCardValidateStartTimeClickView = null;
    idCardValidateEndTimeClickView.setOnClickListener(null);
    idCardValidateEndTimeClickView = null;
    takePicWithHandClickView.setOnClickListener(null);
    takePicWithHandClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
