/*
 * Attaches RecruitActivity's four view fields to views looked up by id under a root view, and
 * clears them again on unbind. Each lookup fails with an error naming the field if the view is
 * missing or has the wrong type.
 */
package com.dormelix.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class RecruitActivity_ViewBinding implements Unbinder {
  private RecruitActivity target;

  @UiThread
  public RecruitActivity_ViewBinding(RecruitActivity target) {
    // With no root given, the search starts from the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitActivity_ViewBinding(RecruitActivity target, View source) {
    this.target = target;

    target.mRecruitBtn = Utils.findRequiredViewAsType(source, R.id.recruitBtn, "field 'mRecruitBtn'", RadioButton.class);
    target.mApplicationBtn = Utils.findRequiredViewAsType(source, R.id.applicationBtn, "field 'mApplicationBtn'", RadioButton.class);
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmentedGroup, "field 'mSegmentedGroup'", SegmentedGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecruitBtn = null;
    target.mApplicationBtn = null;
    target.mSegmentedGroup = null;
    target.mViewPager = null;
  }
}
