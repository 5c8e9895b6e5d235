/*
 * Assigns the fragment's tab indicator and pager from the root view it is given. Both lookups are
 * required, so a layout without either id fails at bind time. unbind sets both fields to null and
 * throws if it is called twice.
 */
package com.dormelix.role.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the role tab bar and the pager under it.
 */
public class RoleMainFragment_ViewBinding implements Unbinder {
  private RoleMainFragment target;

  /**
   * There is no one-argument constructor, so the fragment has to pass in its inflated root view.
   */
  @UiThread
  public RoleMainFragment_ViewBinding(RoleMainFragment target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
