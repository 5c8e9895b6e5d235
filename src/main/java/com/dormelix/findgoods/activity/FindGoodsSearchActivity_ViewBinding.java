/*
 * Connects FindGoodsSearchActivity's annotated fields and click handler to the views of its
 * layout, and undoes that in unbind. The constructor finds each view by id and assigns it to the
 * target. It points the search, back and selection views at onViewClicked through debouncing
 * listeners, and keeps those three views so unbind can clear their listeners. unbind nulls the
 * target reference first, so a second call throws.
 */
package com.dormelix.findgoods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zk.clear.ClearEditText;
import com.zuoyuan.R;

public class FindGoodsSearchActivity_ViewBinding implements Unbinder {
  private FindGoodsSearchActivity target;

  private View viewSearchTV;
  private View viewBackIV;
  private View viewSelectionLL;

  @UiThread
  public FindGoodsSearchActivity_ViewBinding(FindGoodsSearchActivity target) {
    // Without an explicit source view the window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindGoodsSearchActivity_ViewBinding(final FindGoodsSearchActivity target, View source) {
    this.target = target;

    // A required lookup throws with a message naming the field when the id is missing or the view
    // is of another type.
    target.mSelectionTV = Utils.findRequiredViewAsType(source, R.id.selectionTV, "field 'mSelectionTV'", TextView.class);
    target.mSelectionIV = Utils.findRequiredViewAsType(source, R.id.selectionIV, "field 'mSelectionIV'", ImageView.class);
    target.mTextET = Utils.findRequiredViewAsType(source, R.id.textET, "field 'mTextET'", ClearEditText.class);
    View view;
    // The search view is both a field and a click target, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.searchTV, "field 'mSearchTV' and method 'onViewClicked'");
    target.mSearchTV = Utils.castView(view, R.id.searchTV, "field 'mSearchTV'", TextView.class);
    viewSearchTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flexBoxLayout, "field 'mFlexBoxLayout'", FlexboxLayout.class);
    target.mLatestLL = Utils.findRequiredViewAsType(source, R.id.latestLL, "field 'mLatestLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onViewClicked'");
    viewBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectionLL, "method 'onViewClicked'");
    viewSelectionLL = view;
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
    FindGoodsSearchActivity target = this.target;
    // Guards against unbinding twice, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectionTV = null;
    target.mSelectionIV = null;
    target.mTextET = null;
    target.mSearchTV = null;
    target.mFlexBoxLayout = null;
    target.mLatestLL = null;

    // Removing the listeners drops their references to the activity, so these views no longer call
    // into it.
    viewSearchTV.setOnClickListener(null);
    viewSearchTV = null;
    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
    viewSelectionLL.setOnClickListener(null);
    viewSelectionLL = null;
  }
}
