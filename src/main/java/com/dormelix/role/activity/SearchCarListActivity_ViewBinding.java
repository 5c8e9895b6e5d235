/*
 * Connects SearchCarListActivity's fields to the views in its layout, and sends clicks on the area
 * icon, the search text and the next button to the activity's onViewClicked. The two-argument
 * constructor does every lookup against a root view. Each lookup fails with an
 * IllegalStateException naming the field if its id is absent. unbind() later undoes this work. The
 * three views that take clicks are kept in fields so that unbind can detach their listeners.
 */
package com.dormelix.role.activity;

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

public class SearchCarListActivity_ViewBinding implements Unbinder {
  private SearchCarListActivity target;

  private View areaIVView;

  private View searchTVView;

  private View nextTVView;

  @UiThread
  public SearchCarListActivity_ViewBinding(SearchCarListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCarListActivity_ViewBinding(final SearchCarListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.areaIV, "field 'mAreaIV' and method 'onViewClicked'");
    target.mAreaIV = Utils.castView(view, R.id.areaIV, "field 'mAreaIV'", ImageView.class);
    areaIVView = view;
    // All three click handlers call the same onViewClicked, which tells the views apart by id; the
    // debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarNoET = Utils.findRequiredViewAsType(source, R.id.carNoET, "field 'mCarNoET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.searchTV, "field 'mSearchTV' and method 'onViewClicked'");
    target.mSearchTV = Utils.castView(view, R.id.searchTV, "field 'mSearchTV'", TextView.class);
    searchTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfoTV = Utils.findRequiredViewAsType(source, R.id.infoTV, "field 'mInfoTV'", TextView.class);
    target.mLatestLL = Utils.findRequiredViewAsType(source, R.id.latestLL, "field 'mLatestLL'", LinearLayout.class);
    target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flexBoxLayout, "field 'mFlexBoxLayout'", FlexboxLayout.class);
    // nextTV has no field on the activity; only its click listener is bound.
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
    SearchCarListActivity target = this.target;
    // A second unbind() call fails here instead of nulling an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaIV = null;
    target.mCarNoET = null;
    target.mSearchTV = null;
    target.mInfoTV = null;
    target.mLatestLL = null;
    target.mFlexBoxLayout = null;

    areaIVView.setOnClickListener(null);
    areaIVView = null;
    searchTVView.setOnClickListener(null);
    searchTVView = null;
    nextTVView.setOnClickListener(null);
    nextTVView = null;
  }
}
