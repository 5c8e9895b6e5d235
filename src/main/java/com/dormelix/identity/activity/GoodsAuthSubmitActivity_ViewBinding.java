/*
 * Binds the views of the GoodsAuthSubmitActivity layout into that activity's fields, connects the
 * next button to its onViewClicked(), and undoes all of it in unbind(). The one-argument
 * constructor uses the window's decor view as the root and hands off to the two-argument one. That
 * constructor looks each id up under the given root and casts it to the declared type. The
 * unbind() method may run only once per binding: it clears the stored target first, then nulls
 * every field and detaches the click listener.
 */
package com.dormelix.identity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.views.AuthProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

public class GoodsAuthSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value here means the bindings are already cleared,
   * and that is what makes a second unbind() throw.
   */
  private GoodsAuthSubmitActivity target;

  /**
   * Kept only so unbind() can remove the click listener it installed on the next button.
   */
  private View nextTVView;

  @UiThread
  public GoodsAuthSubmitActivity_ViewBinding(GoodsAuthSubmitActivity target) {
    // Using the decor view as root means the activity's layout must already be set when this runs,
    // or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAuthSubmitActivity_ViewBinding(final GoodsAuthSubmitActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field text goes into the exception raised when the id is missing or the view has
    // another type, naming which binding failed.
    target.mAuthProgressView = Utils.findRequiredViewAsType(source, R.id.authProgressView, "field 'mAuthProgressView'", AuthProgressView.class);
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
    target.mBusinessLicenseIV = Utils.findRequiredViewAsType(source, R.id.businessLicenseIV, "field 'mBusinessLicenseIV'", RoundedImageView.class);
    target.mGoodsCreditNoView = Utils.findRequiredViewAsType(source, R.id.goods_creditNoView, "field 'mGoodsCreditNoView'", ContentEditView.class);
    target.mGoodsNameView = Utils.findRequiredViewAsType(source, R.id.goods_nameView, "field 'mGoodsNameView'", ContentEditView.class);
    target.mGoodsTypeStrView = Utils.findRequiredViewAsType(source, R.id.goods_type_strView, "field 'mGoodsTypeStrView'", ContentEditView.class);
    target.mGoodsLegalPersonView = Utils.findRequiredViewAsType(source, R.id.goods_legalPersonView, "field 'mGoodsLegalPersonView'", ContentEditView.class);
    target.mGoodsScopeView = Utils.findRequiredViewAsType(source, R.id.goods_scopeView, "field 'mGoodsScopeView'", ContentEditView.class);
    target.mGoodsRegisterFundView = Utils.findRequiredViewAsType(source, R.id.goods_registerFundView, "field 'mGoodsRegisterFundView'", ContentEditView.class);
    target.mGoodsRegDateView = Utils.findRequiredViewAsType(source, R.id.goods_regDateView, "field 'mGoodsRegDateView'", ContentTextView.class);
    target.mGoodsOpenRangeView = Utils.findRequiredViewAsType(source, R.id.goods_openRangeView, "field 'mGoodsOpenRangeView'", ContentEditView.class);
    target.mGoodsAddressView = Utils.findRequiredViewAsType(source, R.id.goods_addressView, "field 'mGoodsAddressView'", ContentEditView.class);
    target.mGoodsRegDepartView = Utils.findRequiredViewAsType(source, R.id.goods_regDepartView, "field 'mGoodsRegDepartView'", ContentEditView.class);
    target.mGoodsIssueDateView = Utils.findRequiredViewAsType(source, R.id.goods_issueDateView, "field 'mGoodsIssueDateView'", ContentTextView.class);
    // Found without a type cast because the button is only given a click listener and is not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    nextTVView = view;
    // ButterKnife's debouncing listener ignores taps that arrive while an earlier tap is still
    // being handled, so a quick double tap reaches onViewClicked once.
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
    // Copying to a local and nulling the field before clearing anything else means a repeated call
    // fails fast at the check below instead of touching the views twice.
    GoodsAuthSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthProgressView = null;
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
    target.mBusinessLicenseIV = null;
    target.mGoodsCreditNoView = null;
    target.mGoodsNameView = null;
    target.mGoodsTypeStrView = null;
    target.mGoodsLegalPersonView = null;
    target.mGoodsScopeView = null;
    target.mGoodsRegisterFundView = null;
    target.mGoodsRegDateView = null;
    target.mGoodsOpenRangeView = null;
    target.mGoodsAddressView = null;
    target.mGoodsRegDepartView = null;
    target.mGoodsIssueDateView = null;

    // Detaching the listener stops the button from keeping the anonymous listener alive, which in
    // turn refers to the activity.
    nextTVView.setOnClickListener(null);
    nextTVView = null;
  }
}
