/*
 * Butter Knife Unbinder for ReleaseDialog2. The constructor finds the seven icon and layout views
 * in the dialog window and assigns them to the dialog's fields, then routes clicks on the cancel
 * text and the empty area to onViewClicked. unbind() sets those fields to null and detaches both
 * click listeners.
 */
package com.dormelix.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class ReleaseDialog2_ViewBinding implements Unbinder {
  private ReleaseDialog2 target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View cancelTV;

  private View nullView;

  @UiThread
  public ReleaseDialog2_ViewBinding(ReleaseDialog2 target) {
    // Uses the window's decor view as the search root, so setContentView must have been called
    // first. ReleaseDialog2 binds right after setting its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDialog2_ViewBinding(final ReleaseDialog2 target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must define all seven pairs.
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", LinearLayout.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
    target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'mLayout3'", LinearLayout.class);
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mIv4'", ImageView.class);
    target.mLayout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'mLayout4'", LinearLayout.class);
    target.mIv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'mIv5'", ImageView.class);
    target.mLayout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'mLayout5'", LinearLayout.class);
    target.mIv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'mIv6'", ImageView.class);
    target.mLayout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'mLayout6'", LinearLayout.class);
    target.mIv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'mIv7'", ImageView.class);
    target.mLayout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'mLayout7'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelTV, "method 'onViewClicked'");
    cancelTV = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nullView, "method 'onViewClicked'");
    nullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDialog2 target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv1 = null;
    target.mLayout1 = null;
    target.mIv2 = null;
    target.mLayout2 = null;
    target.mIv3 = null;
    target.mLayout3 = null;
    target.mIv4 = null;
    target.mLayout4 = null;
    target.mIv5 = null;
    target.mLayout5 = null;
    target.mIv6 = null;
    target.mLayout6 = null;
    target.mIv7 = null;
    target.mLayout7 = null;

    // Removing the listeners means the views no longer hold the dialog through these anonymous
    // classes.
    cancelTV.setOnClickListener(null);
    cancelTV = null;
    nullView.setOnClickListener(null);
    nullView = null;
  }
}
