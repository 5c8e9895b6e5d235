/*
 * Connects UserInfoActivity to its layout. Thirteen view fields are looked up by id under a root
 * view, and seven of those views also get a click listener that forwards to onViewClicked. The
 * constructor fills the fields and listeners, and unbind clears both, keeping a reference to each
 * clickable view so its listener can be removed later. A missing view or a wrong type fails at
 * lookup with an error naming the field and, for clickable views, the method.
 */
package com.dormelix.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.it.car.circleimageview.CircleImageView;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * One field per clicked view; unbind needs these to detach listeners because it nulls the
   * target's view fields first.
   */
  private View userNameClickView;
  private View nameClickView;
  private View sexClickView;
  private View companyLLClickView;
  private View headRLClickView;
  private View editPassRLClickView;
  private View exitTVClickView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Without a root, lookup starts at the activity window's decor view, so the activity must
    // already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.headIV, "field 'mHeadIV'", CircleImageView.class);
    // Reused for each clickable view: it is found with findRequiredView, cast to the field type,
    // kept in its click field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.userNameView, "field 'mUserNameView' and method 'onViewClicked'");
    target.mUserNameView = Utils.castView(view, R.id.userNameView, "field 'mUserNameView'", ContentTextView.class);
    userNameClickView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so a quick double
    // tap runs onViewClicked once; every clickable view shares that one handler, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameView, "field 'mNameView' and method 'onViewClicked'");
    target.mNameView = Utils.castView(view, R.id.nameView, "field 'mNameView'", ContentTextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexView, "field 'mSexView' and method 'onViewClicked'");
    target.mSexView = Utils.castView(view, R.id.sexView, "field 'mSexView'", ContentTextView.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by type alone and get no listener.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'mPhoneView'", ContentTextView.class);
    target.mCompanyNameView = Utils.findRequiredViewAsType(source, R.id.companyNameView, "field 'mCompanyNameView'", ContentTextView.class);
    target.mCompanyPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.companyPhoneNumberView, "field 'mCompanyPhoneNumberView'", ContentTextView.class);
    target.mCompanyOwnerView = Utils.findRequiredViewAsType(source, R.id.companyOwnerView, "field 'mCompanyOwnerView'", ContentTextView.class);
    view = Utils.findRequiredView(source, R.id.companyLL, "field 'mCompanyLL' and method 'onViewClicked'");
    target.mCompanyLL = Utils.castView(view, R.id.companyLL, "field 'mCompanyLL'", LinearLayout.class);
    companyLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.headRL, "field 'mHeadRL' and method 'onViewClicked'");
    target.mHeadRL = Utils.castView(view, R.id.headRL, "field 'mHeadRL'", RelativeLayout.class);
    headRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPassRL, "field 'mEditPassRL' and method 'onViewClicked'");
    target.mEditPassRL = Utils.castView(view, R.id.editPassRL, "field 'mEditPassRL'", RelativeLayout.class);
    editPassRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitTV, "field 'mExitTV' and method 'onViewClicked'");
    target.mExitTV = Utils.castView(view, R.id.exitTV, "field 'mExitTV'", TextView.class);
    exitTVClickView = view;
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
    UserInfoActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIV = null;
    target.mUserNameView = null;
    target.mNameView = null;
    target.mSexView = null;
    target.mPhoneView = null;
    target.mCompanyNameView = null;
    target.mCompanyPhoneNumberView = null;
    target.mCompanyOwnerView = null;
    target.mCompanyLL = null;
    target.mArrow = null;
    target.mHeadRL = null;
    target.mEditPassRL = null;
    target.mExitTV = null;

    // Removing the listeners stops the views holding the anonymous classes, which each capture the
    // activity.
    userNameClickView.setOnClickListener(null);
    userNameClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    companyLLClickView.setOnClickListener(null);
    companyLLClickView = null;
    headRLClickView.setOnClickListener(null);
    headRLClickView = null;
    editPassRLClickView.setOnClickListener(null);
    editPassRLClickView = null;
    exitTVClickView.setOnClickListener(null);
    exitTVClickView = null;
  }
}
