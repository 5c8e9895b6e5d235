/*
 * Shows goods yards for the oil-boy role in a list adapter built on BaseListAdapter.
 * getRequestObservable supplies the request for the oil-boy role id, and getParseData turns the
 * returned JsonArray into GoodsYardBean items. Rows read those items from the shared mDataList by
 * position. Each row fills its text views from its bean and offers two actions: opening the
 * oil-charging screen with the whole bean, or opening the bill screen for the yard's site id.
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
import com.dormelix.role.activity.ChargeOilActivity;
import com.dormelix.utils.AppUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.GoodsYardBean;
import com.zk.frame.utils.ParseUtils;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.List;

public class RoleOilBoyListAdapter extends BaseListAdapter<GoodsYardBean> {

    public RoleOilBoyListAdapter(Context context, LRecyclerView rv) {
        super(context, rv);
        // count is raised to the int maximum in place of the base value, and this adapter's
        // request sends no page or count at all.
        this.count = Integer.MAX_VALUE;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        // Only view type 0 is handled, so any other type returns a null holder. getItemViewType
        // must therefore yield 0 for every row that reaches here.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_oil_boy_list_goods_yard, parent, false);
                viewHolder = new ViewHolderGoodsYard(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Filling the row is left to the holder's buildUI, and only for type 0.
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // The list request is keyed by the oil-boy role id alone.
        return api.getGoodsYardList(RoleEnum.oilBoy.roleId);
    }

    @Override
    public List<GoodsYardBean> getParseData(JsonArray array) {
        return ParseUtils.parseList(array, GoodsYardBean.class);
    }

    class ViewHolderGoodsYard extends BaseRViewHolder {
        @BindView(R.id.cityTV)
        TextView mCityTV;
        @BindView(R.id.carCountTV)
        TextView mCarCountTV;
        @BindView(R.id.maxCarCountTV)
        TextView mMaxCarCountTV;
        @BindView(R.id.startAddressTV)
        TextView mStartAddressTV;
        @BindView(R.id.endAddressTV)
        TextView mEndAddressTV;
        @BindView(R.id.goodsOwnerNameTV)
        TextView mGoodsOwnerNameTV;
        @BindView(R.id.ticketNameTV)
        TextView mTicketNameTV;
        @BindView(R.id.timeTV)
        TextView mTimeTV;
        @BindView(R.id.addOilTV)
        TextView mAddOilTV;
        @BindView(R.id.billTV)
        TextView mBillTV;
        @BindView(R.id.deleteIV)
        ImageView mDeleteIV;
        @BindView(R.id.addEndTV)
        TextView mAddEndTV;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolderGoodsYard(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(int position) {
            // The bean is taken from mDataList at the bound position, and the click listeners
            // below capture it. Each rebind replaces those listeners with ones for the new row's
            // bean.
            GoodsYardBean bean = mDataList.get(position);

            mCityTV.setText(bean.getName());
            // Appending an empty string turns the truck count into text. This selects
            // setText(CharSequence) rather than the int overload, which would treat the number as
            // a resource id.
            mCarCountTV.setText(bean.getTruckNum() + "");
            // Shown beside the count, so a truck count of 3 and a maximum of 10 read as 3 and /10.
            mMaxCarCountTV.setText("/" + bean.getMaxTrucks());
            mStartAddressTV.setText(bean.getOrigin());
            mEndAddressTV.setText(bean.getTerminalLocationNames());
            mGoodsOwnerNameTV.setText(bean.getOwner());
            mTicketNameTV.setText(bean.getOperatorUserNames());
            mTimeTV.setText(bean.getCreateTime());

            mAddOilTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The whole bean travels as a Serializable extra under the key GoodsYardBean.
                    bundle.putSerializable("GoodsYardBean", bean);
                    AppUtils.getInstance().go2Activity(activity, ChargeOilActivity.class, bundle);
                }
            });

            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bill screen gets the oiler bill code, two empty strings, the type site
                    // and the yard's siteId as a string.
                    BillActivity.start(activity, BillEnum.oiler.code, "","","site",String.valueOf(bean.getSiteId()));
                }
            });
        }
    }
}
