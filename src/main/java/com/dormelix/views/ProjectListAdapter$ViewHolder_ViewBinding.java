/*
 * Butter Knife Unbinder for ProjectListAdapter.ViewHolder. The constructor finds the row layout,
 * the name text and the check icon by id in the item view and stores them in the holder's fields,
 * and unbind() sets those fields back to null.
 */
package com.dormelix.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class ProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectListAdapter.ViewHolder target;

  @UiThread
  public ProjectListAdapter$ViewHolder_ViewBinding(ProjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mProjectNameTV = Utils.findRequiredViewAsType(source, R.id.projectNameTV, "field 'mProjectNameTV'", TextView.class);
    target.mCheckIV = Utils.findRequiredViewAsType(source, R.id.checkIV, "field 'mCheckIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of passing silently, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mProjectNameTV = null;
    target.mCheckIV = null;
  }
}
