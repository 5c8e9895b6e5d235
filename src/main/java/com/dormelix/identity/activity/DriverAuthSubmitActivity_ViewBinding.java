/*
 * Connects DriverAuthSubmitActivity's annotated fields and click handler to its layout, and later
 * undoes that connection. The constructor looks up each bound view by id under the source view,
 * checks its type and stores it in the matching activity field, then routes clicks on nextTV to
 * onViewClicked. unbind nulls those fields, removes the click listener, and can run only once per
 * binding. Every lookup is required, so the views must already be in source when the constructor
 * runs.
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

public class DriverAuthSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how a second unbind
   * call is detected.
   */
  private DriverAuthSubmitActivity target;

  /**
   * Kept only so that unbind can detach the click listener installed on nextTV.
   */
  private View viewNextTV;

  @UiThread
  public DriverAuthSubmitActivity_ViewBinding(DriverAuthSubmitActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAuthSubmitActivity_ViewBinding(final DriverAuthSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class. The quoted field name appears only in that error message.
    target.mPositivePicIV = Utils.findRequiredViewAsType(source, R.id.positivePicIV, "field 'mPositivePicIV'", RoundedImageView.class);
    target.mOppositePicIV = Utils.findRequiredViewAsType(source, R.id.oppositePicIV, "field 'mOppositePicIV'", RoundedImageView.class);
    target.mIdCardNameView = Utils.findRequiredViewAsType(source, R.id.idCardNameView, "field 'mIdCardNameView'", ContentEditView.class);
    target.mSexView = Utils.findRequiredViewAsType(source, R.id.sexView, "field 'mSexView'", ContentTextView.class);
    target.mIdCardEthnicView = Utils.findRequiredViewAsType(source, R.id.idCardEthnicView, "field 'mIdCardEthnicView'", ContentEditView.class);
    target.mIdCardTypeView = Utils.findRequiredViewAsType(source, R.id.idCardTypeView, "field 'mIdCardTypeView'", ContentEditView.class);
    target.mIdCardNumberView = Utils.findRequiredViewAsType(source, R.id.idCardNumberView, "field 'mIdCardNumberView'", ContentEditView.class);
    target.mIdCardAddressView = Utils.findRequiredViewAsType(source, R.id.idCardAddressView, "field 'mIdCardAddressView'", ContentEditView.class);
    target.mIdCardOrganizationView = Utils.findRequiredViewAsType(source, R.id.idCardOrganizationView, "field 'mIdCardOrganizationView'", ContentEditView.class);
    target.mIdCardValidateStartTimeView = Utils.findRequiredViewAsType(source, R.id.idCardValidateStartTimeView, "field 'mIdCardValidateStartTimeView'", ContentTextView.class);
    target.mIdCardValidateEndTimeView = Utils.findRequiredViewAsType(source, R.id.idCardValidateEndTimeView, "field 'mIdCardValidateEndTimeView'", ContentTextView.class);
    target.mIdCardBirthdayView = Utils.findRequiredViewAsType(source, R.id.idCardBirthdayView, "field 'mIdCardBirthdayView'", ContentTextView.class);
    target.mTakePicWithHandIV2 = Utils.findRequiredViewAsType(source, R.id.takePicWithHandIV2, "field 'mTakePicWithHandIV2'", RoundedImageView.class);
    target.mDrPositivePicIV = Utils.findRequiredViewAsType(source, R.id.dr_positivePicIV, "field 'mDrPositivePicIV'", RoundedImageView.class);
    target.mDrOppositePicIV = Utils.findRequiredViewAsType(source, R.id.dr_oppositePicIV, "field 'mDrOppositePicIV'", RoundedImageView.class);
    target.mDrLicenseNoView = Utils.findRequiredViewAsType(source, R.id.dr_licenseNoView, "field 'mDrLicenseNoView'", ContentEditView.class);
    target.mDrNameView = Utils.findRequiredViewAsType(source, R.id.dr_nameView, "field 'mDrNameView'", ContentEditView.class);
    target.mDrSexView = Utils.findRequiredViewAsType(source, R.id.dr_sexView, "field 'mDrSexView'", ContentTextView.class);
    target.mDrNationalityView = Utils.findRequiredViewAsType(source, R.id.dr_nationalityView, "field 'mDrNationalityView'", ContentEditView.class);
    target.mDrAddressView = Utils.findRequiredViewAsType(source, R.id.dr_addressView, "field 'mDrAddressView'", ContentEditView.class);
    target.mDrLicenseOrganizationView = Utils.findRequiredViewAsType(source, R.id.dr_licenseOrganizationView, "field 'mDrLicenseOrganizationView'", ContentEditView.class);
    target.mDrBirthdayView = Utils.findRequiredViewAsType(source, R.id.dr_birthdayView, "field 'mDrBirthdayView'", ContentTextView.class);
    target.mDrFirstIssueDataView = Utils.findRequiredViewAsType(source, R.id.dr_firstIssueDataView, "field 'mDrFirstIssueDataView'", ContentTextView.class);
    target.mDrCarTypeView = Utils.findRequiredViewAsType(source, R.id.dr_carTypeView, "field 'mDrCarTypeView'", ContentEditView.class);
    target.mDrValidateStartTimeView = Utils.findRequiredViewAsType(source, R.id.dr_validateStartTimeView, "field 'mDrValidateStartTimeView'", ContentTextView.class);
    target.mDrValidateEndTimeView = Utils.findRequiredViewAsType(source, R.id.dr_validateEndTimeView, "field 'mDrValidateEndTimeView'", ContentTextView.class);
    target.mDrArchiveNoView = Utils.findRequiredViewAsType(source, R.id.dr_archiveNoView, "field 'mDrArchiveNoView'", ContentEditView.class);
    target.mDrRecordNoView = Utils.findRequiredViewAsType(source, R.id.dr_recordNoView, "field 'mDrRecordNoView'", ContentEditView.class);
    target.mDrDutyStatusView = Utils.findRequiredViewAsType(source, R.id.dr_dutyStatusView, "field 'mDrDutyStatusView'", ContentTextView.class);
    target.mDrDutyInfoNoView = Utils.findRequiredViewAsType(source, R.id.dr_dutyInfoNoView, "field 'mDrDutyInfoNoView'", ContentEditView.class);
    target.mDqPositivePicIV = Utils.findRequiredViewAsType(source, R.id.dq_positivePicIV, "field 'mDqPositivePicIV'", RoundedImageView.class);
    target.mDqOppositePicIV = Utils.findRequiredViewAsType(source, R.id.dq_oppositePicIV, "field 'mDqOppositePicIV'", RoundedImageView.class);
    target.mDqQualificationNoView = Utils.findRequiredViewAsType(source, R.id.dq_qualificationNoView, "field 'mDqQualificationNoView'", ContentEditView.class);
    target.mDqQualificationView = Utils.findRequiredViewAsType(source, R.id.dq_qualificationView, "field 'mDqQualificationView'", ContentEditView.class);
    target.mDqLicenseOrganizationView = Utils.findRequiredViewAsType(source, R.id.dq_licenseOrganizationView, "field 'mDqLicenseOrganizationView'", ContentEditView.class);
    // Each field's declared class must match the view at that id in the layout; this one is looked
    // up as a ContentEditView to match its field.
    target.mDqValidateStartTimeView = Utils.findRequiredViewAsType(source, R.id.dq_validateStartTimeView, "field 'mDqValidateStartTimeView'", ContentEditView.class);
    target.mDqValidateEndTimeView = Utils.findRequiredViewAsType(source, R.id.dq_validateEndTimeView, "field 'mDqValidateEndTimeView'", ContentTextView.class);
    // nextTV is looked up without being stored in the activity; the quoted string names the
    // handler method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    // Saved so that unbind can later reach the same view.
    viewNextTV = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run. A quick double tap therefore calls onViewClicked once and opens one confirmation
    // dialog, not two.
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
    // The local copy lets the fields be cleared after this.target is nulled. Because it is nulled
    // first, a repeated call throws instead of clearing twice.
    DriverAuthSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the views be dropped once the activity is unbound; any
    // use of these fields after this point sees null.
    target.mPositivePicIV = null;
    target.mOppositePicIV = null;
    target.mIdCardNameView = null;
    target.mSexView = null;
    target.mIdCardEthnicView = null;
    target.mIdCardTypeView = null;
    target.mIdCardNumberView = null;
    target.mIdCardAddressView = null;
    target.mIdCardOrganizationView = null;
    target.mIdCardValidateStartTimeView = null;
    target.mIdCardValidateEndTimeView = null;
    target.mIdCardBirthdayView = null;
    target.mTakePicWithHandIV2 = null;
    target.mDrPositivePicIV = null;
    target.mDrOppositePicIV = null;
    target.mDrLicenseNoView = null;
    target.mDrNameView = null;
    target.mDrSexView = null;
    target.mDrNationalityView = null;
    target.mDrAddressView = null;
    target.mDrLicenseOrganizationView = null;
    target.mDrBirthdayView = null;
    target.mDrFirstIssueDataView = null;
    target.mDrCarTypeView = null;
    target.mDrValidateStartTimeView = null;
    target.mDrValidateEndTimeView = null;
    target.mDrArchiveNoView = null;
    target.mDrRecordNoView = null;
    target.mDrDutyStatusView = null;
    target.mDrDutyInfoNoView = null;
    target.mDqPositivePicIV = null;
    target.mDqOppositePicIV = null;
    target.mDqQualificationNoView = null;
    target.mDqQualificationView = null;
    target.mDqLicenseOrganizationView = null;
    target.mDqValidateStartTimeView = null;
    target.mDqValidateEndTimeView = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable; the saved view reference is then released too.
    viewNextTV.setOnClickListener(null);
    viewNextTV = null;
  }
}
