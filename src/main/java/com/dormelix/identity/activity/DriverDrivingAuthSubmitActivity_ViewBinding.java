/*
 * Binds the widgets of a DriverDrivingAuthSubmitActivity screen to its fields by resource id and
 * hooks one tap target to the activity's onViewClicked, following ButterKnife's Unbinder contract.
 * The two-argument constructor does every lookup against a root view, and the one-argument
 * constructor only supplies the window's decor view as that root. Between binding and unbind the
 * object holds two pieces of state: the target activity and the view carrying the click listener.
 * unbind reverses the constructor by nulling each bound field and detaching the listener, and it
 * may run only once per binding.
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
 * Holds no widgets of its own apart from the click view. The activity's fields are the real
 * storage, so the activity must expose them as non-private fields of the types assigned below.
 */
public class DriverDrivingAuthSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    private DriverDrivingAuthSubmitActivity target;

    /**
     * Kept only so unbind can detach the listener set on nextTV. It is the sole view this class
     * references directly.
     */
    private View view7f090216;

    /**
     * Convenience entry for an activity whose content view is already set. It must run on the UI
     * thread, as the annotation declares.
     */
    @UiThread
    public DriverDrivingAuthSubmitActivity_ViewBinding(DriverDrivingAuthSubmitActivity target) {
        // Searching from the decor view covers the whole window hierarchy, so every required id
        // below must already be inflated, for example after setContentView. Otherwise the first
        // missing id makes its lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does all the work. source may be any root view that contains every id below, not only the
     * activity's window.
     */
    @UiThread
    public DriverDrivingAuthSubmitActivity_ViewBinding(final DriverDrivingAuthSubmitActivity target, View source) {
        // Stored first so unbind can later find the activity. If a lookup below throws, this
        // object is never returned, and fields assigned before the failure stay set on the
        // activity.
        this.target = target;

        // Reused only for the clickable view, which needs no typed field on the activity.
        View view;
        // Each lookup searches source for the id and casts the result to the given class.
        // ButterKnife throws IllegalStateException when the id is absent or the view has another
        // type, and the quoted string names the field in that message. This first run fills the
        // id-card section.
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
        // A single photo view that sits between the id-card run and the dr_ run.
        target.mTakePicWithHandIV2 = Utils.findRequiredViewAsType(source, R.id.takePicWithHandIV2, "field 'mTakePicWithHandIV2'", RoundedImageView.class);
        // The dr_ run mixes editable ContentEditView entries with ContentTextView entries. The
        // ContentTextView entries cover sex, birthday, issue and validity dates, and duty status,
        // and each declared field type must match the layout widget.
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
        // In the dq_ run the validity start is bound as ContentEditView while the end is bound as
        // ContentTextView. Changing either widget in the layout therefore requires changing its
        // field type too.
        target.mDqPositivePicIV = Utils.findRequiredViewAsType(source, R.id.dq_positivePicIV, "field 'mDqPositivePicIV'", RoundedImageView.class);
        target.mDqOppositePicIV = Utils.findRequiredViewAsType(source, R.id.dq_oppositePicIV, "field 'mDqOppositePicIV'", RoundedImageView.class);
        target.mDqQualificationNoView = Utils.findRequiredViewAsType(source, R.id.dq_qualificationNoView, "field 'mDqQualificationNoView'", ContentEditView.class);
        target.mDqQualificationView = Utils.findRequiredViewAsType(source, R.id.dq_qualificationView, "field 'mDqQualificationView'", ContentEditView.class);
        target.mDqLicenseOrganizationView = Utils.findRequiredViewAsType(source, R.id.dq_licenseOrganizationView, "field 'mDqLicenseOrganizationView'", ContentEditView.class);
        target.mDqValidateStartTimeView = Utils.findRequiredViewAsType(source, R.id.dq_validateStartTimeView, "field 'mDqValidateStartTimeView'", ContentEditView.class);
        target.mDqValidateEndTimeView = Utils.findRequiredViewAsType(source, R.id.dq_validateEndTimeView, "field 'mDqValidateEndTimeView'", ContentTextView.class);
        // From here dv_ and dr_ ids interleave, and field names follow the id prefix in varying
        // case. For example, dv_addressView goes to mDVAddressView and dv_archiveNoView goes to
        // mDvArchiveNoView.
        target.mDVPositivePicIV = Utils.findRequiredViewAsType(source, R.id.dv_positivePicIV, "field 'mDVPositivePicIV'", RoundedImageView.class);
        target.mDVOppositePicIV = Utils.findRequiredViewAsType(source, R.id.dv_oppositePicIV, "field 'mDVOppositePicIV'", RoundedImageView.class);
        target.mDrCarNoView = Utils.findRequiredViewAsType(source, R.id.dr_carNoView, "field 'mDrCarNoView'", ContentEditView.class);
        target.mDrVehicleTypeView = Utils.findRequiredViewAsType(source, R.id.dr_vehicleTypeView, "field 'mDrVehicleTypeView'", ContentEditView.class);
        target.mDrOwnerNameView = Utils.findRequiredViewAsType(source, R.id.dr_ownerNameView, "field 'mDrOwnerNameView'", ContentEditView.class);
        target.mDVAddressView = Utils.findRequiredViewAsType(source, R.id.dv_addressView, "field 'mDVAddressView'", ContentEditView.class);
        target.mDrUseCharacterView = Utils.findRequiredViewAsType(source, R.id.dr_useCharacterView, "field 'mDrUseCharacterView'", ContentEditView.class);
        target.mDrModelView = Utils.findRequiredViewAsType(source, R.id.dr_modelView, "field 'mDrModelView'", ContentEditView.class);
        target.mDrVinView = Utils.findRequiredViewAsType(source, R.id.dr_vinView, "field 'mDrVinView'", ContentEditView.class);
        target.mDrEngineNoView = Utils.findRequiredViewAsType(source, R.id.dr_engineNoView, "field 'mDrEngineNoView'", ContentEditView.class);
        target.mDrRegisterDateView = Utils.findRequiredViewAsType(source, R.id.dr_registerDateView, "field 'mDrRegisterDateView'", ContentTextView.class);
        target.mDrIssueDateView = Utils.findRequiredViewAsType(source, R.id.dr_issueDateView, "field 'mDrIssueDateView'", ContentTextView.class);
        target.mDvArchiveNoView = Utils.findRequiredViewAsType(source, R.id.dv_archiveNoView, "field 'mDvArchiveNoView'", ContentEditView.class);
        target.mDrCapacityView = Utils.findRequiredViewAsType(source, R.id.dr_capacityView, "field 'mDrCapacityView'", ContentEditView.class);
        target.mDrTotalWeightView = Utils.findRequiredViewAsType(source, R.id.dr_totalWeightView, "field 'mDrTotalWeightView'", ContentEditView.class);
        target.mDrCurbWeightView = Utils.findRequiredViewAsType(source, R.id.dr_curbWeightView, "field 'mDrCurbWeightView'", ContentEditView.class);
        target.mDrLoadWeightView = Utils.findRequiredViewAsType(source, R.id.dr_loadWeightView, "field 'mDrLoadWeightView'", ContentEditView.class);
        target.mDrShapeSizeView = Utils.findRequiredViewAsType(source, R.id.dr_shapeSizeView, "field 'mDrShapeSizeView'", ContentEditView.class);
        target.mDrTollWeightView = Utils.findRequiredViewAsType(source, R.id.dr_tollWeightView, "field 'mDrTollWeightView'", ContentEditView.class);
        target.mDrRemarksView = Utils.findRequiredViewAsType(source, R.id.dr_remarksView, "field 'mDrRemarksView'", ContentEditView.class);
        target.mDrMaintainRecView = Utils.findRequiredViewAsType(source, R.id.dr_maintainRecView, "field 'mDrMaintainRecView'", ContentEditView.class);
        target.mDrIssueDepartView = Utils.findRequiredViewAsType(source, R.id.dr_issueDepartView, "field 'mDrIssueDepartView'", ContentEditView.class);
        // The car_ run ends the typed lookups: one photo view followed only by ContentEditView
        // entries.
        target.mCarPicPositivePicIV = Utils.findRequiredViewAsType(source, R.id.car_pic_positivePicIV, "field 'mCarPicPositivePicIV'", RoundedImageView.class);
        target.mCarPlateNoView = Utils.findRequiredViewAsType(source, R.id.car_plateNoView, "field 'mCarPlateNoView'", ContentEditView.class);
        target.mCarCertNoView = Utils.findRequiredViewAsType(source, R.id.car_certNoView, "field 'mCarCertNoView'", ContentEditView.class);
        target.mCarLicenseNoView = Utils.findRequiredViewAsType(source, R.id.car_licenseNoView, "field 'mCarLicenseNoView'", ContentEditView.class);
        target.mCarColorView = Utils.findRequiredViewAsType(source, R.id.car_colorView, "field 'mCarColorView'", ContentEditView.class);
        target.mCarOwnNameNoView = Utils.findRequiredViewAsType(source, R.id.car_ownNameNoView, "field 'mCarOwnNameNoView'", ContentEditView.class);
        target.mCarAddressView = Utils.findRequiredViewAsType(source, R.id.car_addressView, "field 'mCarAddressView'", ContentEditView.class);
        target.mCarBusinessTypeView = Utils.findRequiredViewAsType(source, R.id.car_businessTypeView, "field 'mCarBusinessTypeView'", ContentEditView.class);
        target.mCarVehicleTypeView = Utils.findRequiredViewAsType(source, R.id.car_vehicleTypeView, "field 'mCarVehicleTypeView'", ContentEditView.class);
        target.mCarWeightView = Utils.findRequiredViewAsType(source, R.id.car_weightView, "field 'mCarWeightView'", ContentEditView.class);
        target.mCarShapeSizeView = Utils.findRequiredViewAsType(source, R.id.car_shapeSizeView, "field 'mCarShapeSizeView'", ContentEditView.class);
        // Looked up without a cast because only setOnClickListener is needed. If nextTV is absent,
        // the quoted string names onViewClicked in the exception.
        view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
        // Saved before the listener is attached so unbind can reach the same view.
        view7f090216 = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
        // main-thread message. A quick double tap therefore reaches onViewClicked once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Accepted clicks arrive here. The View argument is ignored because this listener is
            // attached to one view only.
            @Override
            public void doClick(View v) {
                // Calls through the captured final parameter, not this.target, so clearing the
                // field does not affect it. Only unbind's removal of the listener stops these
                // calls.
                target.onViewClicked();
            }
        });
    }

    /**
     * Subclasses overriding this must call super, as the CallSuper annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local lets the field be cleared before the activity's views are released.
        DriverDrivingAuthSubmitActivity target = this.target;
        // A second call finds null here and throws, so each binding is undone exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so the marker is set even if a later step throws.
        this.target = null;

        // Mirrors the constructor field by field. A binding added there needs a matching null
        // here, or the activity keeps a reference to that view after unbind.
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
        target.mDVPositivePicIV = null;
        target.mDVOppositePicIV = null;
        target.mDrCarNoView = null;
        target.mDrVehicleTypeView = null;
        target.mDrOwnerNameView = null;
        target.mDVAddressView = null;
        target.mDrUseCharacterView = null;
        target.mDrModelView = null;
        target.mDrVinView = null;
        target.mDrEngineNoView = null;
        target.mDrRegisterDateView = null;
        target.mDrIssueDateView = null;
        target.mDvArchiveNoView = null;
        target.mDrCapacityView = null;
        target.mDrTotalWeightView = null;
        target.mDrCurbWeightView = null;
        target.mDrLoadWeightView = null;
        target.mDrShapeSizeView = null;
        target.mDrTollWeightView = null;
        target.mDrRemarksView = null;
        target.mDrMaintainRecView = null;
        target.mDrIssueDepartView = null;
        // The car_ fields are cleared last, matching their place at the end of the constructor.
        target.mCarPicPositivePicIV = null;
        target.mCarPlateNoView = null;
        target.mCarCertNoView = null;
        target.mCarLicenseNoView = null;
        target.mCarColorView = null;
        target.mCarOwnNameNoView = null;
        target.mCarAddressView = null;
        target.mCarBusinessTypeView = null;
        target.mCarVehicleTypeView = null;
        target.mCarWeightView = null;
        target.mCarShapeSizeView = null;

        // Removing the listener breaks the link from the view back to the anonymous listener,
        // which holds the captured activity.
        view7f090216.setOnClickListener(null);
        // Cleared last, so after this the object references no view and no activity.
        view7f090216 = null;
    }
}
