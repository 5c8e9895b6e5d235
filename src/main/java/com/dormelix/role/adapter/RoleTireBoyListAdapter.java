/*
 * Lists tire-dealer companies as RecyclerView rows, each showing name, owner and operators, with
 * buttons for tire repair and bills. getRequestObservable builds the request from the inherited
 * page and count fields. getParseData turns the JsonArray reply into RoleCompanyItemBean items.
 * onBindViewHolder passes a row's position to the holder's buildUI, which reads the bean from
 * mDataList.
 */
package com.dormelix.role.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.app.BillEnum;
import com.dormelix.app.RoleEnum;
import com.dormelix.mine.activity.BillActivity;
import com.dormelix.role.activity.RepairTireActivity;
import com.dormelix.utils.AppUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.RoleCompanyItemBean;
import com.zk.frame.utils.ParseUtils;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * 轮胎商
 */
public class RoleTireBoyListAdapter extends BaseListAdapter<RoleCompanyItemBean> {

    public RoleTireBoyListAdapter(Context activity, LRecyclerView recyclerView) {
        super(activity, recyclerView);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        // Only view type 0 creates a holder, inflated from the tire-dealer row layout without
        // being attached.
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_tire_boy_list_tire_depot, parent, false);
                viewHolder = new ViewHolderGoodsYard(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    /**
     * Holder for one company row; RoleTireBoyListAdapter$ViewHolderGoodsYard_ViewBinding fills its
     * fields from the listed ids.
     */
    class ViewHolderGoodsYard extends BaseRViewHolder {
        @BindView(R.id.tireCompanyTV)
        TextView mTireCompanyTV;
        @BindView(R.id.tireOwnerTV)
        TextView mTireOwnerTV;
        @BindView(R.id.tireBoyTV)
        TextView mTireBoyTV;
        @BindView(R.id.fixTireTV)
        TextView mFixTireTV;
        @BindView(R.id.billTV)
        TextView mBillTV;
        @BindView(R.id.deleteIV)
        ImageView mDeleteIV;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolderGoodsYard(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(final int position) {
            final RoleCompanyItemBean bean = mDataList.get(position);
            // Any exception while filling the three texts is printed and dropped, so the row still
            // gets its click listeners below.
            try {
                mTireCompanyTV.setText(bean.getName());
                mTireOwnerTV.setText(bean.getOwnerName());
                mTireBoyTV.setText(bean.getAllOperator());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The repair screen receives the bean as a Serializable under "roleCompanyItemBean".
            // The listener is replaced on every bind, so a recycled row acts on its current bean.
            mFixTireTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("roleCompanyItemBean", bean);
                    AppUtils.getInstance().go2Activity(activity, RepairTireActivity.class, bundle);
                }
            });

            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens bills with the tyrer bill code and the company id converted to a
                    // string.
                    BillActivity.start(activity, BillEnum.tyrer.code, "", "", "site", String.valueOf(bean.getId()));
                }
            });
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // Requests one page of companies for the tire-company role id through
        // getCompanyListForStuff, passing the inherited page and count.
        return api.getCompanyListForStuff(page, count, RoleEnum.tireCompany.roleId);
    }

    @Override
    public List<RoleCompanyItemBean> getParseData(JsonArray result) {
        return ParseUtils.parseList(result, RoleCompanyItemBean.class);
    }
}
