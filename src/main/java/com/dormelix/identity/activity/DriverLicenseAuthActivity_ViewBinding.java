/*
 * Connects DriverLicenseAuthActivity's layout to its fields and click handling. The constructor
 * looks up each view by id under the given root and stores it in the activity's field. For the
 * clickable views it also installs a debouncing listener that forwards to the activity's
 * onViewClicked(View). Those clickable views are kept in this object's own fields so unbind can
 * detach their listeners. Binding must happen after the activity's content view exists. unbind may
 * run only once, and afterwards every bound field on the activity is null.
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

/**
 * Binds the driver licence screen's views to its fields and sends the clicks of the photos, the
 * date, sex and duty rows and the next button to onViewClicked(View).
 */
public class DriverLicenseAuthActivity_ViewBinding implements Unbinder {
  private DriverLicenseAuthActivity target;

  /**
   * Each viewX field holds one clickable view from the constructor, only so that unbind can clear
   * its listener later; nextTV is held here even though the activity has no field for it.
   */
  private View viewPositivePicIV;

  private View viewOppositePicIV;

  private View viewValidateEndTimeView;

  private View viewBirthdayView;

  private View viewFirstIssueDataView;

  private View viewSexView;

  private View viewValidateStartTimeView;

  private View viewDutyStatusView;

  private View viewNextTV;

  @UiThread
  public DriverLicenseAuthActivity_ViewBinding(DriverLicenseAuthActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverLicenseAuthActivity_ViewBinding(final DriverLicenseAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent, so a layout missing any of these ids fails at bind time rather than with a null
    // field later.
    view = Utils.findRequiredView(source, R.id.dr_positivePicIV, "field 'mPositivePicIV' and method 'onViewClicked'");
    // castView throws when the found view is not a RoundedImageView, so the field's declared type
    // is enforced here.
    target.mPositivePicIV = Utils.castView(view, R.id.dr_positivePicIV, "field 'mPositivePicIV'", RoundedImageView.class);
    viewPositivePicIV = view;
    // After one click, the debouncing listener ignores further clicks on any debouncing listener
    // until a posted reset runs on the main thread, so a quick second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_oppositePicIV, "field 'mOppositePicIV' and method 'onViewClicked'");
    target.mOppositePicIV = Utils.castView(view, R.id.dr_oppositePicIV, "field 'mOppositePicIV'", RoundedImageView.class);
    viewOppositePicIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows without a click handler use findRequiredViewAsType, which combines the lookup and the
    // type check and keeps no reference here, since unbind only has to null the activity's field.
    target.mDrArchiveNoView = Utils.findRequiredViewAsType(source, R.id.dr_archiveNoView, "field 'mDrArchiveNoView'", ContentEditView.class);
    view = Utils.findRequiredView(source, R.id.dr_validateEndTimeView, "field 'mDrValidateEndTimeView' and method 'onViewClicked'");
    target.mDrValidateEndTimeView = Utils.castView(view, R.id.dr_validateEndTimeView, "field 'mDrValidateEndTimeView'", ContentTextView.class);
    viewValidateEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_birthdayView, "field 'mDrBirthdayView' and method 'onViewClicked'");
    target.mDrBirthdayView = Utils.castView(view, R.id.dr_birthdayView, "field 'mDrBirthdayView'", ContentTextView.class);
    viewBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDrLicenseNoView = Utils.findRequiredViewAsType(source, R.id.dr_licenseNoView, "field 'mDrLicenseNoView'", ContentEditView.class);
    target.mDrAddressView = Utils.findRequiredViewAsType(source, R.id.dr_addressView, "field 'mDrAddressView'", ContentEditView.class);
    view = Utils.findRequiredView(source, R.id.dr_firstIssueDataView, "field 'mDrFirstIssueDataView' and method 'onViewClicked'");
    target.mDrFirstIssueDataView = Utils.castView(view, R.id.dr_firstIssueDataView, "field 'mDrFirstIssueDataView'", ContentTextView.class);
    viewFirstIssueDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDrNationalityView = Utils.findRequiredViewAsType(source, R.id.dr_nationalityView, "field 'mDrNationalityView'", ContentEditView.class);
    target.mDrCarTypeView = Utils.findRequiredViewAsType(source, R.id.dr_carTypeView, "field 'mDrCarTypeView'", ContentEditView.class);
    view = Utils.findRequiredView(source, R.id.dr_sexView, "field 'mDrSexView' and method 'onViewClicked'");
    target.mDrSexView = Utils.castView(view, R.id.dr_sexView, "field 'mDrSexView'", ContentTextView.class);
    viewSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_validateStartTimeView, "field 'mDrValidateStartTimeView' and method 'onViewClicked'");
    target.mDrValidateStartTimeView = Utils.castView(view, R.id.dr_validateStartTimeView, "field 'mDrValidateStartTimeView'", ContentTextView.class);
    viewValidateStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_dutyStatusView, "field 'mDrDutyStatusView' and method 'onViewClicked'");
    target.mDrDutyStatusView = Utils.castView(view, R.id.dr_dutyStatusView, "field 'mDrDutyStatusView'", ContentTextView.class);
    viewDutyStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDrLicenseOrganizationView = Utils.findRequiredViewAsType(source, R.id.dr_licenseOrganizationView, "field 'mDrLicenseOrganizationView'", ContentEditView.class);
    target.mDrDutyInfoNoView = Utils.findRequiredViewAsType(source, R.id.dr_dutyInfoNoView, "field 'mDrDutyInfoNoView'", ContentEditView.class);
    target.mDrRecordNoView = Utils.findRequiredViewAsType(source, R.id.dr_recordNoView, "field 'mDrRecordNoView'", ContentEditView.class);
    target.mDrNameView = Utils.findRequiredViewAsType(source, R.id.dr_nameView, "field 'mDrNameView'", ContentEditView.class);
    // nextTV is bound for its click only; the description names just the method, and unbind clears
    // only its listener.
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    viewNextTV = view;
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
    // Target is read and cleared first, so a second unbind hits the null check and throws instead
    // of running on already cleared fields.
    DriverLicenseAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree even if the activity
    // object itself stays alive.
    target.mPositivePicIV = null;
    target.mOppositePicIV = null;
    target.mDrArchiveNoView = null;
    target.mDrValidateEndTimeView = null;
    target.mDrBirthdayView = null;
    target.mDrLicenseNoView = null;
    target.mDrAddressView = null;
    target.mDrFirstIssueDataView = null;
    target.mDrNationalityView = null;
    target.mDrCarTypeView = null;
    target.mDrSexView = null;
    target.mDrValidateStartTimeView = null;
    target.mDrDutyStatusView = null;
    target.mDrLicenseOrganizationView = null;
    target.mDrDutyInfoNoView = null;
    target.mDrRecordNoView = null;
    target.mDrNameView = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the target
    // captured by the constructor.
    viewPositivePicIV.setOnClickListener(null);
    viewPositivePicIV = null;
    viewOppositePicIV.setOnClickListener(null);
    viewOppositePicIV = null;
    viewValidateEndTimeView.setOnClickListener(null);
    viewValidateEndTimeView = null;
    viewBirthdayView.setOnClickListener(null);
    viewBirthdayView = null;
    viewFirstIssueDataView.setOnClickListener(null);
    viewFirstIssueDataView = null;
    viewSexView.setOnClickListener(null);
    viewSexView = null;
    viewValidateStartTimeView.setOnClickListener(null);
    viewValidateStartTimeView = null;
    viewDutyStatusView.setOnClickListener(null);
    viewDutyStatusView = null;
    viewNextTV.setOnClickListener(null);
    viewNextTV = null;
  }
}
