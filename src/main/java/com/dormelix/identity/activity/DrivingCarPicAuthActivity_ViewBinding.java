/*
 * Binds the activity's layout views into its fields and wires four clickable views to its
 * onViewClicked through debouncing listeners, then undoes both in unbind. Binding must happen
 * after the layout is set, since each lookup is by id under the given root and a missing view
 * throws. unbind may run only once; afterwards the activity's view fields are null.
 */
package com.dormelix.identity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.views.AuthProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zuoyuan.R;

public class DrivingCarPicAuthActivity_ViewBinding implements Unbinder {
  private DrivingCarPicAuthActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewCarPicPositivePicIV;

  private View viewDriverLL;

  private View viewOwnerLL;

  private View viewNextTV;

  @UiThread
  public DrivingCarPicAuthActivity_ViewBinding(DrivingCarPicAuthActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingCarPicAuthActivity_ViewBinding(final DrivingCarPicAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout change fails at binding time.
    target.mAuthProgressView = Utils.findRequiredViewAsType(source, R.id.authProgressView, "field 'mAuthProgressView'", AuthProgressView.class);
    // The photo view is both a field and a click target, so it is looked up once and cast
    // separately; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.car_pic_positivePicIV, "field 'mCarPicPositivePicIV' and method 'onViewClicked'");
    target.mCarPicPositivePicIV = Utils.castView(view, R.id.car_pic_positivePicIV, "field 'mCarPicPositivePicIV'", RoundedImageView.class);
    viewCarPicPositivePicIV = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables them, which keeps a double tap from opening the camera or calling next() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.mChooseIdentityLL = Utils.findRequiredViewAsType(source, R.id.chooseIdentityLL, "field 'mChooseIdentityLL'", LinearLayout.class);
    target.mDriverSelectIV = Utils.findRequiredViewAsType(source, R.id.driverSelectIV, "field 'mDriverSelectIV'", ImageView.class);
    target.mDriverIV = Utils.findRequiredViewAsType(source, R.id.driverIV, "field 'mDriverIV'", ImageView.class);
    target.mOwnerSelectIV = Utils.findRequiredViewAsType(source, R.id.ownerSelectIV, "field 'mOwnerSelectIV'", ImageView.class);
    target.mOwnerIV = Utils.findRequiredViewAsType(source, R.id.ownerIV, "field 'mOwnerIV'", ImageView.class);
    // driverLL, ownerLL and nextTV are click targets only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.driverLL, "method 'onViewClicked'");
    viewDriverLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ownerLL, "method 'onViewClicked'");
    viewOwnerLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    viewNextTV = view;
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
    // Reading and clearing target first makes a second unbind throw instead of running again.
    DrivingCarPicAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.mAuthProgressView = null;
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
    target.mChooseIdentityLL = null;
    target.mDriverSelectIV = null;
    target.mDriverIV = null;
    target.mOwnerSelectIV = null;
    target.mOwnerIV = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    viewCarPicPositivePicIV.setOnClickListener(null);
    viewCarPicPositivePicIV = null;
    viewDriverLL.setOnClickListener(null);
    viewDriverLL = null;
    viewOwnerLL.setOnClickListener(null);
    viewOwnerLL = null;
    viewNextTV.setOnClickListener(null);
    viewNextTV = null;
  }
}
