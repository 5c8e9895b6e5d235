/*
 * Pages through the user's feedback messages and opens each one in FeedBackActivity when tapped.
 * getRequestObservable asks api.feedbackList for the current page at 20 items per page, and
 * getParseData turns the array into FeedBackBean rows. Each row's view type is the bean's own
 * ITEM_TYPE. Only type 0 gets a holder, which shows the message as the title with rounded corners
 * chosen by position.
 */
package com.dormelix.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dormelix.mine.activity.FeedBackActivity;
import com.dormelix.utils.AppUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.contentView.ContentIdentityView;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.FeedBackBean;
import com.zk.frame.utils.ParseUtils;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * 意见反馈列表
 */
public class FeedBackListAdapter extends BaseListAdapter<FeedBackBean> {


    public FeedBackListAdapter(Context context, LRecyclerView lRecyclerView) {
        super(context, lRecyclerView);
        // Page size, passed as the second argument of feedbackList.
        count = 20;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than 0 leaves this null.
        BaseRViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_list, viewGroup, false);
                viewHolder = new ViewHolder(v0);
                break;

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ViewHolder viewHolder0 = (ViewHolder) holder;
                viewHolder0.buildUI(position);
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data, so a bean with an ITEM_TYPE other than 0 gets no holder
        // from onCreateViewHolder.
        return mDataList.get(position).getITEM_TYPE();
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // page is inherited from the base adapter; count is 20 from the constructor.
        return api.feedbackList(page,count);
    }

    @Override
    public List<FeedBackBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, FeedBackBean.class);
    }

    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.feedbackItemView)
        ContentIdentityView mFeedbackItemView;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void buildUI(int position) {
            final FeedBackBean  bean = mDataList.get(position);

            // First row rounded on top, last row rounded on the bottom, middle rows plain white,
            // and a lone row rounded all round.
            if (mDataList.size() > 1) {
                if (position == 0) {
                    mFeedbackItemView.setBackgroundResource(R.drawable.shape_white_c10_top);
                } else if (position == mDataList.size() - 1) {
                    mFeedbackItemView.setBackgroundResource(R.drawable.shape_white_c10_bottom);
                } else {
                    mFeedbackItemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                mFeedbackItemView.setBackgroundResource(R.drawable.shape_white_c10);
            }

            // The bottom line is hidden only under the last row.
            if (position == mDataList.size() - 1) {
                mFeedbackItemView.showHideBottomLine(false);
            } else {
                mFeedbackItemView.showHideBottomLine(true);
            }
            String message = bean.getMessage();
            mFeedbackItemView.setTitle(message);
            // A new listener is set on every bind and captures the final bean, so a reused holder
            // opens the feedback it now shows.
            mFeedbackItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The bean travels serialized under the key "FeedBackBean", so
                    // FeedBackActivity has to read it under the same key.
                    bundle.putSerializable("FeedBackBean",bean);
                    AppUtils.getInstance().go2Activity(activity,FeedBackActivity.class,bundle);
                }
            });
        }
    }
}
