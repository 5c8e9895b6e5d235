/*
 * Connects RepairTireActivity's annotated view fields and its click handler to the views in its
 * layout, and removes that connection on request. The constructor finds each view by id under the
 * given root; through the binding utilities it fails at once if a view is missing or has the wrong
 * type. The plate row, the project row and the confirm button each get a debouncing click
 * listener, and all three forward to onViewClicked. unbind clears those fields and listeners and
 * may be called only once.
 */
package com.dormelix.role.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.zk.clear.ClearEditText;
import com.zk.contentView.ContentIdentityView;
import com.zuoyuan.R;

public class RepairTireActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind relies on this to detect a second call.
   */
  private RepairTireActivity target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View carNoLLView;

  private View projectViewView;

  /**
   * The confirm button has no field on the activity, so this is the only reference that lets
   * unbind remove its listener.
   */
  private View ensureTVView;

  @UiThread
  public RepairTireActivity_ViewBinding(RepairTireActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairTireActivity_ViewBinding(final RepairTireActivity target, View source) {
    this.target = target;

    View view;
    target.mTireYardNameTV = Utils.findRequiredViewAsType(source, R.id.tireYardNameTV, "field 'mTireYardNameTV'", TextView.class);
    target.mTireOwnerTV = Utils.findRequiredViewAsType(source, R.id.tireOwnerTV, "field 'mTireOwnerTV'", TextView.class);
    target.mTireBoyTV = Utils.findRequiredViewAsType(source, R.id.tireBoyTV, "field 'mTireBoyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carNoLL, "field 'mCarNoLL' and method 'onViewClicked'");
    target.mCarNoLL = Utils.castView(view, R.id.carNoLL, "field 'mCarNoLL'", LinearLayout.class);
    carNoLLView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. This keeps a double tap from opening two search screens or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCarNoTV = Utils.findRequiredViewAsType(source, R.id.carNoTV, "field 'mCarNoTV'", TextView.class);
    target.mCarNoET = Utils.findRequiredViewAsType(source, R.id.carNoET, "field 'mCarNoET'", EditText.class);
    target.mCarNoIV = Utils.findRequiredViewAsType(source, R.id.carNoIV, "field 'mCarNoIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.projectView, "field 'mProjectView' and method 'onViewClicked'");
    target.mProjectView = Utils.castView(view, R.id.projectView, "field 'mProjectView'", ContentIdentityView.class);
    projectViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCountET = Utils.findRequiredViewAsType(source, R.id.countET, "field 'mCountET'", ClearEditText.class);
    target.mTotalAmountET = Utils.findRequiredViewAsType(source, R.id.totalAmountET, "field 'mTotalAmountET'", ClearEditText.class);
    target.mImageShowPickerView = Utils.findRequiredViewAsType(source, R.id.imageShowPickerView, "field 'mImageShowPickerView'", ImageShowPickerView.class);
    target.mRemarkET = Utils.findRequiredViewAsType(source, R.id.remarkET, "field 'mRemarkET'", ClearEditText.class);
    // The confirm button is bound for its click handler only.
    view = Utils.findRequiredView(source, R.id.ensureTV, "method 'onViewClicked'");
    ensureTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairTireActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTireYardNameTV = null;
    target.mTireOwnerTV = null;
    target.mTireBoyTV = null;
    target.mCarNoLL = null;
    target.mCarNoTV = null;
    target.mCarNoET = null;
    target.mCarNoIV = null;
    target.mProjectView = null;
    target.mCountET = null;
    target.mTotalAmountET = null;
    target.mImageShowPickerView = null;
    target.mRemarkET = null;

    // Both the listeners and the fields are cleared, so the views no longer hold a reference back
    // to the activity.
    carNoLLView.setOnClickListener(null);
    carNoLLView = null;

    projectViewView.setOnClickListener(null);
    projectViewView = null;

    ensureTVView.setOnClickListener(null);
    ensureTVView = null;
  }
}
