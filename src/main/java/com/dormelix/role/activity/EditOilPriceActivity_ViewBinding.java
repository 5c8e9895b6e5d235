/*
 * Binds an EditOilPriceActivity to its layout with ButterKnife. The constructor finds the price
 * input and the confirm button under a source view and sends the button's clicks to the activity's
 * no-argument onViewClicked. unbind undoes this and may run only once per binding.
 */
package com.dormelix.role.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.clear.ClearEditText;
import com.zuoyuan.R;

public class EditOilPriceActivity_ViewBinding implements Unbinder {
  private EditOilPriceActivity target;

  /**
   * Kept so that unbind can take off the click listener it installed.
   */
  private View ensureTVClickView;

  @UiThread
  public EditOilPriceActivity_ViewBinding(EditOilPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOilPriceActivity_ViewBinding(final EditOilPriceActivity target, View source) {
    this.target = target;

    View view;
    target.mPriceET = Utils.findRequiredViewAsType(source, R.id.priceET, "field 'mPriceET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ensureTV, "method 'onViewClicked'");
    ensureTVClickView = view;
    // DebouncingOnClickListener drops a click that follows one it has just handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOilPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceET = null;

    ensureTVClickView.setOnClickListener(null);
    ensureTVClickView = null;
  }
}
