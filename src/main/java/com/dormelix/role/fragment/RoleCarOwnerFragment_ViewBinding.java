/*
 * Connects a RoleCarOwnerFragment to its inflated views. The constructor looks up both frames and
 * both icons by id, stores the frames in the fragment and hooks each icon's clicks to
 * onViewClicked; unbind undoes all of this. Construct once per view hierarchy and call unbind
 * once, because a second unbind throws once target is null.
 */
package com.dormelix.role.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class RoleCarOwnerFragment_ViewBinding implements Unbinder {
  private RoleCarOwnerFragment target;

  private View showGoodsYardIVView;
  private View showMyCarIVView;

  @UiThread
  public RoleCarOwnerFragment_ViewBinding(final RoleCarOwnerFragment target, View source) {
    this.target = target;

    View view;
    target.mSelectMyCarFL = Utils.findRequiredViewAsType(source, R.id.selectMyCarFL, "field 'mSelectMyCarFL'", FrameLayout.class);
    target.mSelectGoodsYardFL = Utils.findRequiredViewAsType(source, R.id.selectGoodsYardFL, "field 'mSelectGoodsYardFL'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.showGoodsYardIV, "method 'onViewClicked'");
    showGoodsYardIVView = view;
    // DebouncingOnClickListener drops clicks that land before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showMyCarIV, "method 'onViewClicked'");
    showMyCarIVView = view;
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
    RoleCarOwnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectMyCarFL = null;
    target.mSelectGoodsYardFL = null;

    // The icon views are kept in fields only so that their listeners can be cleared here.
    showGoodsYardIVView.setOnClickListener(null);
    showGoodsYardIVView = null;
    showMyCarIVView.setOnClickListener(null);
    showMyCarIVView = null;
  }
}
