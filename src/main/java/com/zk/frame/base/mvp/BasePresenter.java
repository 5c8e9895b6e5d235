/*
 * Keeps a presenter's view and model. When the view is an Activity or a support Fragment, it also
 * derives the activity, the fragment and a context from that view.
 */
package com.zk.frame.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public class BasePresenter<M extends BaseModel, V extends BaseView> {
    protected V mView;
    protected M mModel;

    protected Activity activity;
    protected Fragment fragment;
    protected Context mContext;

    /**
     * With this constructor, model, activity, fragment and mContext all stay null.
     */
    public BasePresenter(V v) {
        mView = v;
    }

    public BasePresenter(V v, M m) {
        mView = v;
        mModel = m;
        if (v instanceof Activity) {
            activity = (Activity) v;
            mContext = activity.getBaseContext();
        } else if (v instanceof Fragment) {
            // This local shadows the field, so the field is set explicitly through this.fragment
            // further down.
            Fragment fragment = (Fragment) v;
            mContext = fragment.getContext();
            activity = fragment.getActivity();
            this.fragment = fragment;
        }
    }
}
