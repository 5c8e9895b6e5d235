/*
 * Binds SearchStuffListActivity's edit text, search button, recent-search row and flexbox to views
 * by id, and sends clicks on the search and next buttons to its onViewClicked. A lookup fails with
 * an IllegalStateException naming the field when its id is missing from the layout. unbind()
 * clears the fields and both listeners, and may run only once.
 */
package com.dormelix.role.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zk.clear.ClearEditText;
import com.zuoyuan.R;

public class SearchStuffListActivity_ViewBinding implements Unbinder {
  private SearchStuffListActivity target;

  private View searchTVView;

  private View nextTVView;

  @UiThread
  public SearchStuffListActivity_ViewBinding(SearchStuffListActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStuffListActivity_ViewBinding(final SearchStuffListActivity target, View source) {
    this.target = target;

    View view;
    target.mStuffET = Utils.findRequiredViewAsType(source, R.id.stuffET, "field 'mStuffET'", ClearEditText.class);
    // searchTV is both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.searchTV, "field 'mSearchTV' and method 'onViewClicked'");
    target.mSearchTV = Utils.castView(view, R.id.searchTV, "field 'mSearchTV'", TextView.class);
    searchTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLatestLL = Utils.findRequiredViewAsType(source, R.id.latestLL, "field 'mLatestLL'", LinearLayout.class);
    target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flexBoxLayout, "field 'mFlexBoxLayout'", FlexboxLayout.class);
    // nextTV is bound only for its click, so the view is kept just to remove its listener on
    // unbind.
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onViewClicked'");
    nextTVView = view;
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
    SearchStuffListActivity target = this.target;
    // Throws on a repeated unbind because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStuffET = null;
    target.mSearchTV = null;
    target.mLatestLL = null;
    target.mFlexBoxLayout = null;

    searchTVView.setOnClickListener(null);
    searchTVView = null;
    nextTVView.setOnClickListener(null);
    nextTVView = null;
  }
}
