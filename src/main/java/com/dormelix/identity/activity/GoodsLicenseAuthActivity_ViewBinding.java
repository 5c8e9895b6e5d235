/*
 * Connects the views of the goods license screen to the fields of a GoodsLicenseAuthActivity and
 * sends their clicks to its onViewClicked, then undoes that link on request. The constructor looks
 * up each view by id under a root view, casts it and assigns it to the activity. Four of those
 * views also get a debouncing click listener that forwards to target.onViewClicked. Those four are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * may be called only once after construction; a second call throws IllegalStateException.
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

public class GoodsLicenseAuthActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, which uses null here to detect a repeated call.
     */
    private GoodsLicenseAuthActivity target;

    /**
     * These four fields keep the views that got click listeners, so unbind can remove them.
     */
    private View view7f09006f;
    private View view7f090173;
    private View view7f09016f;
    private View view7f090216;

    @UiThread
    public GoodsLicenseAuthActivity_ViewBinding(GoodsLicenseAuthActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsLicenseAuthActivity_ViewBinding(final GoodsLicenseAuthActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw IllegalStateException, with the quoted description in the
        // message, if the id is missing or the view has another type.
        target.mAuthProgressView = Utils.findRequiredViewAsType(source, R.id.authProgressView, "field 'mAuthProgressView'", AuthProgressView.class);
        // A view that is both a field and a click target is found once and then cast. The same
        // View object is stored in the field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.businessLicenseIV, "field 'mBusinessLicenseIV' and method 'onViewClicked'");
        target.mBusinessLicenseIV = Utils.castView(view, R.id.businessLicenseIV, "field 'mBusinessLicenseIV'", RoundedImageView.class);
        view7f09006f = view;
        // DebouncingOnClickListener drops further clicks on debounced views until the main thread
        // has handled the current one, so a fast double tap forwards one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGoodsCreditNoView = Utils.findRequiredViewAsType(source, R.id.goods_creditNoView, "field 'mGoodsCreditNoView'", ContentEditView.class);
        target.mGoodsNameView = Utils.findRequiredViewAsType(source, R.id.goods_nameView, "field 'mGoodsNameView'", ContentEditView.class);
        target.mGoodsTypeStrView = Utils.findRequiredViewAsType(source, R.id.goods_type_strView, "field 'mGoodsTypeStrView'", ContentEditView.class);
        target.mGoodsLegalPersonView = Utils.findRequiredViewAsType(source, R.id.goods_legalPersonView, "field 'mGoodsLegalPersonView'", ContentEditView.class);
        target.mGoodsScopeView = Utils.findRequiredViewAsType(source, R.id.goods_scopeView, "field 'mGoodsScopeView'", ContentEditView.class);
        target.mGoodsRegisterFundView = Utils.findRequiredViewAsType(source, R.id.goods_registerFundView, "field 'mGoodsRegisterFundView'", ContentEditView.class);
        view = Utils.findRequiredView(source, R.id.goods_regDateView, "field 'mGoodsRegDateView' and method 'onViewClicked'");
        target.mGoodsRegDateView = Utils.castView(view, R.id.goods_regDateView, "field 'mGoodsRegDateView'", ContentTextView.class);
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGoodsOpenRangeView = Utils.findRequiredViewAsType(source, R.id.goods_openRangeView, "field 'mGoodsOpenRangeView'", ContentEditView.class);
        target.mGoodsAddressView = Utils.findRequiredViewAsType(source, R.id.goods_addressView, "field 'mGoodsAddressView'", ContentEditView.class);
        target.mGoodsRegDepartView = Utils.findRequiredViewAsType(source, R.id.goods_regDepartView, "field 'mGoodsRegDepartView'", ContentEditView.class);
        view = Utils.findRequiredView(source, R.id.goods_issueDateView, "field 'mGoodsIssueDateView' and method 'onViewClicked'");
        target.mGoodsIssueDateView = Utils.castView(view, R.id.goods_issueDateView, "field 'mGoodsIssueDateView'", ContentTextView.class);
        view7f09016f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // nextTV gets no field in the activity, only a click handler, so its only reference is
        // kept here.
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
        GoodsLicenseAuthActivity target = this.target;
        // A second unbind lands here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a later call is caught by the check above.
        this.target = null;

        // Nulling the activity's view fields stops it from holding views after unbinding.
        target.mAuthProgressView = null;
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

        // The listeners hold the captured target, so removing them releases the activity from
        // these views.
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
        view7f09016f.setOnClickListener(null);
        view7f09016f = null;
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
    }
}
