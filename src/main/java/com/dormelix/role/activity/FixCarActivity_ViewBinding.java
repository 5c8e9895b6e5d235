/*
 * Binds a FixCarActivity to its layout with ButterKnife. The two-argument constructor assigns the
 * activity's ten view fields from the source view and fails if a required id is missing or of the
 * wrong type. It also routes clicks on the plate row, the project view and the confirm button to
 * onViewClicked(View). unbind clears those fields and listeners, and a second call throws
 * IllegalStateException.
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

import com.zk.clear.ClearEditText;
import com.zk.contentView.ContentIdentityView;
import com.zuoyuan.R;

public class FixCarActivity_ViewBinding implements Unbinder {
  private FixCarActivity target;

  /**
   * Views holding click listeners, kept so unbind can remove them. The confirm button has no
   * activity field, so this is its only reference.
   */
  private View carNoLLClickView;
  private View projectClickView;
  private View ensureTVClickView;

  @UiThread
  public FixCarActivity_ViewBinding(FixCarActivity target) {
    // Binding an activity searches for the ids under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixCarActivity_ViewBinding(final FixCarActivity target, View source) {
    this.target = target;

    View view;
    target.mFixYardNameTV = Utils.findRequiredViewAsType(source, R.id.fixYardNameTV, "field 'mFixYardNameTV'", TextView.class);
    target.mFixOwnerTV = Utils.findRequiredViewAsType(source, R.id.fixOwnerTV, "field 'mFixOwnerTV'", TextView.class);
    target.mFixBoyTV = Utils.findRequiredViewAsType(source, R.id.fixBoyTV, "field 'mFixBoyTV'", TextView.class);
    // The plate row is both a field and a click target, so it is found once as a View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.carNoLL, "field 'mCarNoLL' and method 'onViewClicked'");
    target.mCarNoLL = Utils.castView(view, R.id.carNoLL, "field 'mCarNoLL'", LinearLayout.class);
    carNoLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onViewClicked dispatch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mCarNoTV = Utils.findRequiredViewAsType(source, R.id.carNoTV, "field 'mCarNoTV'", TextView.class);
    target.mCarNoET = Utils.findRequiredViewAsType(source, R.id.carNoET, "field 'mCarNoET'", EditText.class);
    target.mCarNoIV = Utils.findRequiredViewAsType(source, R.id.carNoIV, "field 'mCarNoIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.projectView, "field 'mProjectView' and method 'onViewClicked'");
    target.mProjectView = Utils.castView(view, R.id.projectView, "field 'mProjectView'", ContentIdentityView.class);
    projectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalAmountET = Utils.findRequiredViewAsType(source, R.id.totalAmountET, "field 'mTotalAmountET'", ClearEditText.class);
    target.mRemarkET = Utils.findRequiredViewAsType(source, R.id.remarkET, "field 'mRemarkET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ensureTV, "method 'onViewClicked'");
    ensureTVClickView = view;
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
    FixCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail the check above instead of touching views
    // that are already cleared.
    this.target = null;

    target.mFixYardNameTV = null;
    target.mFixOwnerTV = null;
    target.mFixBoyTV = null;
    target.mCarNoLL = null;
    target.mCarNoTV = null;
    target.mCarNoET = null;
    target.mCarNoIV = null;
    target.mProjectView = null;
    target.mTotalAmountET = null;
    target.mRemarkET = null;

    // Removing the listeners means the views no longer hold the activity through the listeners'
    // captured target.
    carNoLLClickView.setOnClickListener(null);
    carNoLLClickView = null;
    projectClickView.setOnClickListener(null);
    projectClickView = null;
    ensureTVClickView.setOnClickListener(null);
    ensureTVClickView = null;
  }
}
