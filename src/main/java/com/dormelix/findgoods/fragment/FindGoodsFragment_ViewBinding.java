/*
 * Binds FindGoodsFragment to its layout. The constructor stores the required DropDownMenu in the
 * fragment and routes clicks on searchLL to onViewClicked through a debouncing listener. unbind
 * clears the field, detaches that listener and may run only once.
 */
package com.dormelix.findgoods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;
import com.zxl.library.DropDownMenu;

public class FindGoodsFragment_ViewBinding implements Unbinder {
  private FindGoodsFragment target;

  private View view2131296926;

  @UiThread
  public FindGoodsFragment_ViewBinding(final FindGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.searchLL, "method 'onViewClicked'");
    // The clicked view is kept in a field so unbind can remove its listener later.
    view2131296926 = view;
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
    FindGoodsFragment target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    view2131296926.setOnClickListener(null);
    view2131296926 = null;
  }
}
