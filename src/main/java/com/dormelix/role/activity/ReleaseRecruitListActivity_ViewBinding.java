/*
 * Puts a debounced click listener on nextTV that forwards to
 * ReleaseRecruitListActivity.onViewClicked(View), and removes it in unbind. No activity fields are
 * bound here.
 */
package com.dormelix.role.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class ReleaseRecruitListActivity_ViewBinding implements Unbinder {
  private ReleaseRecruitListActivity target;

  private View nextTVView;

  @UiThread
  public ReleaseRecruitListActivity_ViewBinding(ReleaseRecruitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseRecruitListActivity_ViewBinding(final ReleaseRecruitListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    nextTVView = view;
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
    // No local copy of target is kept because there are no activity fields to clear; a second
    // unbind still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener breaks the view's hold on the activity through the anonymous class.
    nextTVView.setOnClickListener(null);
    nextTVView = null;
  }
}
