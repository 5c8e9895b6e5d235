/*
 * Binds the feedback row holder's single ContentIdentityView field to its id and clears it again
 * on unbind.
 */
package com.dormelix.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.contentView.ContentIdentityView;
import com.zuoyuan.R;

public class FeedBackListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackListAdapter.ViewHolder target;

  @UiThread
  public FeedBackListAdapter$ViewHolder_ViewBinding(FeedBackListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if feedbackItemView is absent or is not a ContentIdentityView.
    target.mFeedbackItemView = Utils.findRequiredViewAsType(source, R.id.feedbackItemView, "field 'mFeedbackItemView'", ContentIdentityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedbackItemView = null;
  }
}
