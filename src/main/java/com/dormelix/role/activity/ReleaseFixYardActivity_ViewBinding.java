/*
 * Binds a ReleaseFixYardActivity to its layout with ButterKnife. The constructor fills the four
 * view fields and sends clicks on the location row and the next button to onViewClicked(View).
 * unbind clears them and throws if it was already called.
 */
package com.dormelix.role.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

public class ReleaseFixYardActivity_ViewBinding implements Unbinder {
  private ReleaseFixYardActivity target;

  /**
   * Kept so unbind can remove the listeners; nextTV has no activity field, so this is its only
   * reference here.
   */
  private View locClickView;
  private View nextTVClickView;

  @UiThread
  public ReleaseFixYardActivity_ViewBinding(ReleaseFixYardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseFixYardActivity_ViewBinding(final ReleaseFixYardActivity target, View source) {
    this.target = target;

    View view;
    target.mFixYardView = Utils.findRequiredViewAsType(source, R.id.fixYardView, "field 'mFixYardView'", ContentEditView.class);
    target.mFixOwnerView = Utils.findRequiredViewAsType(source, R.id.fixOwnerView, "field 'mFixOwnerView'", ContentEditView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'mPhoneView'", ContentEditView.class);
    // The location row is needed both as a field and as a click target, so the one found view is
    // used for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.locView, "field 'mLocView' and method 'onViewClicked'");
    target.mLocView = Utils.castView(view, R.id.locView, "field 'mLocView'", ContentTextView.class);
    locClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    nextTVClickView = view;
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
    ReleaseFixYardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind fails the check above.
    this.target = null;

    target.mFixYardView = null;
    target.mFixOwnerView = null;
    target.mPhoneView = null;
    target.mLocView = null;

    locClickView.setOnClickListener(null);
    locClickView = null;
    nextTVClickView.setOnClickListener(null);
    nextTVClickView = null;
  }
}
