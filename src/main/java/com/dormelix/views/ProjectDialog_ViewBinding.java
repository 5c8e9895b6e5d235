/*
 * Wires ProjectDialog's RecyclerView field and its three click targets to views under the dialog
 * window's decor view, and undoes that in unbind. Each click target gets a debouncing listener
 * that forwards to onViewClicked. The three views are kept in fields only so unbind can remove
 * their listeners.
 */
package com.dormelix.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class ProjectDialog_ViewBinding implements Unbinder {
  private ProjectDialog target;

  private View nullView;
  private View cancelTV;
  private View ensureTV;

  @UiThread
  public ProjectDialog_ViewBinding(ProjectDialog target) {
    // The dialog's views live in its window, so the decor view is the search root. This works only
    // after setContentView, which is why onCreate binds after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDialog_ViewBinding(final ProjectDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelTV, "method 'onViewClicked'");
    cancelTV = view;
    // DebouncingOnClickListener uses one shared enabled flag, so a tap on cancel also blocks an
    // immediate tap on confirm or the backdrop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensureTV, "method 'onViewClicked'");
    ensureTV = view;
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
    ProjectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    cancelTV.setOnClickListener(null);
    cancelTV = null;
    ensureTV.setOnClickListener(null);
    ensureTV = null;
    nullView.setOnClickListener(null);
    nullView = null;
  }
}
