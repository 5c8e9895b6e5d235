/*
 * Binds the views of DrivingLicenseAuthActivity's layout onto its fields and routes clicks from
 * five views to the activity's onViewClicked(View), then tears it all down again in unbind. The
 * constructor looks up each view under source by resource id. Four clickable views (two photos,
 * two date fields) are assigned to the target and also kept in fields here. nextTV is kept only
 * here, because unbind needs these references to detach the listeners. Create one instance per
 * bound activity and call unbind at most once, since a second call throws.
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

public class DrivingLicenseAuthActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private DrivingLicenseAuthActivity target;

  /**
   * These view fields are kept only so unbind can clear their click listeners. Nothing else here
   * reads them.
   */
  private View viewPositivePic;

  private View viewOppositePic;

  private View viewRegisterDate;

  private View viewIssueDate;

  /**
   * nextTV has no field on the activity, so this is the binding's only reference to it.
   */
  private View viewNext;

  @UiThread
  public DrivingLicenseAuthActivity_ViewBinding(DrivingLicenseAuthActivity target) {
    // Searches from the window's decor view, so every id bound below must exist somewhere in the
    // activity's content at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingLicenseAuthActivity_ViewBinding(final DrivingLicenseAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method that needed it, so the failure message points at both.
    view = Utils.findRequiredView(source, R.id.dv_positivePicIV, "field 'mDrPositivePicIV' and method 'onViewClicked'");
    target.mDrPositivePicIV = Utils.castView(view, R.id.dv_positivePicIV, "field 'mDrPositivePicIV'", RoundedImageView.class);
    viewPositivePic = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dv_oppositePicIV, "field 'mDrOppositePicIV' and method 'onViewClicked'");
    target.mDrOppositePicIV = Utils.castView(view, R.id.dv_oppositePicIV, "field 'mDrOppositePicIV'", RoundedImageView.class);
    viewOppositePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step. The call throws if the view is
    // missing or is not a ContentEditView.
    target.mDrCarNoView = Utils.findRequiredViewAsType(source, R.id.dr_carNoView, "field 'mDrCarNoView'", ContentEditView.class);
    target.mDrVehicleTypeView = Utils.findRequiredViewAsType(source, R.id.dr_vehicleTypeView, "field 'mDrVehicleTypeView'", ContentEditView.class);
    target.mDrOwnerNameView = Utils.findRequiredViewAsType(source, R.id.dr_ownerNameView, "field 'mDrOwnerNameView'", ContentEditView.class);
    target.mDrAddressView = Utils.findRequiredViewAsType(source, R.id.dv_addressView, "field 'mDrAddressView'", ContentEditView.class);
    target.mDrUseCharacterView = Utils.findRequiredViewAsType(source, R.id.dr_useCharacterView, "field 'mDrUseCharacterView'", ContentEditView.class);
    target.mDrModelView = Utils.findRequiredViewAsType(source, R.id.dr_modelView, "field 'mDrModelView'", ContentEditView.class);
    target.mDrVinView = Utils.findRequiredViewAsType(source, R.id.dr_vinView, "field 'mDrVinView'", ContentEditView.class);
    target.mDrEngineNoView = Utils.findRequiredViewAsType(source, R.id.dr_engineNoView, "field 'mDrEngineNoView'", ContentEditView.class);
    view = Utils.findRequiredView(source, R.id.dr_registerDateView, "field 'mDrRegisterDateView' and method 'onViewClicked'");
    target.mDrRegisterDateView = Utils.castView(view, R.id.dr_registerDateView, "field 'mDrRegisterDateView'", ContentTextView.class);
    viewRegisterDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_issueDateView, "field 'mDrIssueDateView' and method 'onViewClicked'");
    target.mDrIssueDateView = Utils.castView(view, R.id.dr_issueDateView, "field 'mDrIssueDateView'", ContentTextView.class);
    viewIssueDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // nextTV gets no castView here, because only its click is bound and no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    viewNext = view;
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
    // Copies target to a local before clearing the field, so the activity's view fields can still
    // be nulled below. A second unbind finds the field null and throws.
    DrivingLicenseAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field of the activity so it no longer references the view hierarchy after
    // unbind.
    target.mDrPositivePicIV = null;
    target.mDrOppositePicIV = null;
    target.mDrCarNoView = null;
    target.mDrVehicleTypeView = null;
    target.mDrOwnerNameView = null;
    target.mDrAddressView = null;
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

    // Removes each listener before dropping the view reference. Each anonymous listener captures
    // the activity, so a listener left on a view would keep the activity reachable through it.
    viewPositivePic.setOnClickListener(null);
    viewPositivePic = null;
    viewOppositePic.setOnClickListener(null);
    viewOppositePic = null;
    viewRegisterDate.setOnClickListener(null);
    viewRegisterDate = null;
    viewIssueDate.setOnClickListener(null);
    viewIssueDate = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
