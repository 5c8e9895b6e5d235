/*
 * Assigns the nine view fields of a MessageListAdapter.ViewHolder by looking up each id inside the
 * given row view, and clears them all again in unbind. One binding serves one holder: unbind can
 * succeed only once.
 */
package com.dormelix.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zuoyuan.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming the field in the message, if the id is
    // missing from the row layout or the view has the wrong type.
    target.mHeadIV = Utils.findRequiredViewAsType(source, R.id.headIV, "field 'mHeadIV'", ImageView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
    target.mStatusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'mStatusTV'", TextView.class);
    // lineView and btnLayout are declared as plain View fields, so no type cast is needed for
    // them.
    target.mLineView = Utils.findRequiredView(source, R.id.lineView, "field 'mLineView'");
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mBtnLayout = Utils.findRequiredView(source, R.id.btnLayout, "field 'mBtnLayout'");
    target.mAgreeTV = Utils.findRequiredViewAsType(source, R.id.agreeTV, "field 'mAgreeTV'", TextView.class);
    target.mRejectTV = Utils.findRequiredViewAsType(source, R.id.rejectTV, "field 'mRejectTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind call fail here rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIV = null;
    target.mTimeTV = null;
    target.mTitleTV = null;
    target.mStatusTV = null;
    target.mLineView = null;
    target.mLayout = null;
    target.mBtnLayout = null;
    target.mAgreeTV = null;
    target.mRejectTV = null;
  }
}
