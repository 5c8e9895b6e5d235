/*
 * Binds the views of an identity, driving-licence and vehicle form layout into fields of
 * DrivingAuthSubmitActivity, and wires one click handler. The constructor looks up each view by
 * resource id under a root view, casts it, and assigns it to the matching activity field. It also
 * attaches a debounced click listener to the next button that calls the activity's onViewClicked.
 * unbind reverses this: it clears the stored target, nulls each field the constructor set and
 * detaches the listener. It may be called only once.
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
 * Holds the activity and the clickable view from binding until unbind, so both can be released
 * through the single Unbinder call.
 */
public class DrivingAuthSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind uses null here to mark the binding as
     * already cleared.
     */
    private DrivingAuthSubmitActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view it was attached to.
     */
    private View view2131296790;

    /**
     * Must run on the UI thread because it reads and changes views.
     */
    @UiThread
    public DrivingAuthSubmitActivity_ViewBinding(DrivingAuthSubmitActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content; the activity's content view must already be set, or the required
        // lookups will not find their views.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched; this constructor does all the binding
     * work.
     */
    @UiThread
    public DrivingAuthSubmitActivity_ViewBinding(final DrivingAuthSubmitActivity target, View source) {
        // Stored before any lookup so that unbind can later reach the activity.
        this.target = target;

        // Reused below for the one view that gets a click listener.
        View view;
        // Each lookup finds the id under source and casts it to the given class, throwing if the
        // view is absent or of another type. The quoted text names the field in that error. A
        // layout change that drops or retypes a view therefore fails here at bind time, not later
        // as a null field.
        target.mPositivePicIV = Utils.findRequiredViewAsType(source, R.id.positivePicIV, "field 'mPositivePicIV'", RoundedImageView.class);
        target.mOppositePicIV = Utils.findRequiredViewAsType(source, R.id.oppositePicIV, "field 'mOppositePicIV'", RoundedImageView.class);
        target.mIdCardNameView = Utils.findRequiredViewAsType(source, R.id.idCardNameView, "field 'mIdCardNameView'", ContentEditView.class);
        // Fields bound as ContentTextView, such as this one and the date fields below, must stay
        // that type in the layout; otherwise the cast check fails.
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
        // No cast is needed because only setOnClickListener from View is used; the text names the
        // handler method in the error if the button is absent.
        view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
        // Saved so unbind can detach the listener from this exact view.
        view2131296790 = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so a quick double tap on next calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This uses the final constructor parameter, not the field, so clearing
                // this.target does not stop the call; only removing the listener in unbind does.
                target.onViewClicked();
            }
        });
    }

    /**
     * Must run on the UI thread, like binding. Overriding code must call this method too, since it
     * releases the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be nulled after this.target has already been cleared.
        DrivingAuthSubmitActivity target = this.target;
        // A second call throws, so callers must make sure unbind runs at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call fails at once rather than
        // partway through.
        this.target = null;

        // Nulling drops the activity's references to its views. Any activity code that reads these
        // fields after unbind gets null.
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

        // The listener references the activity through target, so detaching it stops the view from
        // keeping the activity reachable.
        view2131296790.setOnClickListener(null);
        // Releases this binding's own reference to the button.
        view2131296790 = null;
    }
}
