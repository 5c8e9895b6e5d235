/*
 * Connects the qualification-auth activity to its layout with ButterKnife. The two-argument
 * constructor looks up each required view under the source view and casts it into the activity's
 * fields. Five of those views also get a debouncing click listener that forwards the clicked view
 * to target.onViewClicked. Each clickable view is also kept in a private field so that unbind can
 * detach its listener later. unbind clears the activity's fields and the listeners, and may be
 * called only once.
 */
package com.dormelix.identity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

public class DriverQualificationAuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, and later calls use that null to
   * detect bindings that are already cleared.
   */
  private DriverQualificationAuthActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other view fields below
   * serve the same purpose for their views.
   */
  private View view7f0900e7;

  private View view7f0900e6;

  private View view7f0900eb;

  private View view7f0900ea;

  private View view7f090216;

  @UiThread
  public DriverQualificationAuthActivity_ViewBinding(DriverQualificationAuthActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set, or findRequiredView throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverQualificationAuthActivity_ViewBinding(final DriverQualificationAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.dq_positivePicIV, "field 'mPositivePicIV' and method 'onViewClicked'");
    target.mPositivePicIV = Utils.castView(view, R.id.dq_positivePicIV, "field 'mPositivePicIV'", RoundedImageView.class);
    view7f0900e7 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so onViewClicked does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dq_oppositePicIV, "field 'mOppositePicIV' and method 'onViewClicked'");
    target.mOppositePicIV = Utils.castView(view, R.id.dq_oppositePicIV, "field 'mOppositePicIV'", RoundedImageView.class);
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three edit views get no click listener, so no private view field is kept for them and
    // unbind only nulls the activity's fields.
    target.mQualificationNoView = Utils.findRequiredViewAsType(source, R.id.dq_qualificationNoView, "field 'mQualificationNoView'", ContentEditView.class);
    target.mQualificationView = Utils.findRequiredViewAsType(source, R.id.dq_qualificationView, "field 'mQualificationView'", ContentEditView.class);
    target.mLicenseOrganizationView = Utils.findRequiredViewAsType(source, R.id.dq_licenseOrganizationView, "field 'mLicenseOrganizationView'", ContentEditView.class);
    view = Utils.findRequiredView(source, R.id.dq_validateStartTimeView, "field 'mValidateStartTimeView' and method 'onViewClicked'");
    target.mValidateStartTimeView = Utils.castView(view, R.id.dq_validateStartTimeView, "field 'mValidateStartTimeView'", ContentEditView.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dq_validateEndTimeView, "field 'mValidateEndTimeView' and method 'onViewClicked'");
    // The end-time view is cast to ContentTextView, while the start time above is cast to
    // ContentEditView, so the layout must declare these exact types or castView throws.
    target.mValidateEndTimeView = Utils.castView(view, R.id.dq_validateEndTimeView, "field 'mValidateEndTimeView'", ContentTextView.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button has no field on the activity; only its click listener is bound here, so it
    // is tracked through view7f090216 alone.
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    view7f090216 = view;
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
    DriverQualificationAuthActivity target = this.target;
    // A second call to unbind fails here instead of calling methods on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositivePicIV = null;
    target.mOppositePicIV = null;
    target.mQualificationNoView = null;
    target.mQualificationView = null;
    target.mLicenseOrganizationView = null;
    target.mValidateStartTimeView = null;
    target.mValidateEndTimeView = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
