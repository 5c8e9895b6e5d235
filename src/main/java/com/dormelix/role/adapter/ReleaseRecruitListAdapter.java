/*
 * Lists the current user's cars as checkable rows and reports which ones are selected. The base
 * adapter loads rows through getRequestObservable and getParseData. Each row shows plate number,
 * owner and model, and a tap toggles the row's checked flag on its CarBean. getSelectTruckID then
 * collects the truck ids of the checked beans.
 */
package com.dormelix.role.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.CarBean;
import com.zk.frame.utils.ParseUtils;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ReleaseRecruitListAdapter extends BaseListAdapter<CarBean> {

    public ReleaseRecruitListAdapter(Context context, LRecyclerView mLRecyclerView) {
        super(context, mLRecyclerView);
        count = Integer.MAX_VALUE;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Only view type 0 gets a holder; any other type returns null.
                return new ViewHolderMyCar(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_recruit, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        return api.currentUserCarList();
    }

    @Override
    public List<CarBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, CarBean.class);
    }

    class ViewHolderMyCar extends BaseRViewHolder {
        @BindView(R.id.CarNoTV)
        TextView mCarNoTV;
        @BindView(R.id.carOwnerNameTV)
        TextView mCarOwnerNameTV;
        @BindView(R.id.carTypeTV)
        TextView mCarTypeTV;
        @BindView(R.id.lastOrderTV)
        TextView mLastOrderTV;
        @BindView(R.id.checkIV)
        ImageView mCheckIV;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolderMyCar(View view) {
            super(view);
        }

        @Override
        public void buildUI(final int position) {
            CarBean item = mDataList.get(position);

            mCarNoTV.setText(item.getPlateNo());
            mCarOwnerNameTV.setText(item.getOwner());
            mCarTypeTV.setText(item.getModel());
            // Reset to an empty string on every bind, so a reused row never keeps text from an
            // earlier item.
            mLastOrderTV.setText("");

            // The state read here is flipped on click. The full refresh rebinds the row and reads
            // the new value, so repeated taps alternate.
            final boolean isChecked = item.isChecked();
            mCheckIV.setImageResource(isChecked ? R.mipmap.ic_select_blue_on : R.mipmap.ic_select_blue_off);

            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDataList.get(position).setChecked(!isChecked);
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Ids come back in list order, and the list is empty when nothing is checked.
     */
    public List<Integer> getSelectTruckID() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked())
                ids.add(mDataList.get(i).getTruckId());
        }
        return ids;
    }
}
