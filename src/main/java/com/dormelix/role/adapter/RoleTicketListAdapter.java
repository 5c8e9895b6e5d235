/*
 * Shows the ticket role's goods-yard list as RecyclerView rows and turns row buttons into
 * navigation. getRequestObservable supplies the request to BaseListAdapter, and getParseData turns
 * the returned JsonArray into GoodsYardBean items. onCreateViewHolder inflates a row for view type
 * 0, and onBindViewHolder hands the position to the holder's buildUI. buildUI reads the bean from
 * mDataList, fills the texts and wires the print, find-car, bill and add-end buttons.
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
import com.dormelix.printer.activity.PrintActivity;
import com.dormelix.role.activity.CarStuffListActivity;
import com.dormelix.role.activity.UpdateEndLocActivity;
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

/**
 * 票证
 */
public class RoleTicketListAdapter extends BaseListAdapter<GoodsYardBean> {

    public RoleTicketListAdapter(Context activity, LRecyclerView recyclerView) {
        super(activity, recyclerView);
        // Sets the inherited count to the largest int. The request below takes no page or count.
        this.count = Integer.MAX_VALUE;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        // Only view type 0 creates a holder. Its row is inflated without being attached, so the
        // RecyclerView can add it itself.
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_ticket_list_goods_yard, parent, false);
                viewHolder = new ViewHolderGoodsYard(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Dispatches by view type, so each holder type fills itself through buildUI.
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    /**
     * Row holder whose fields RoleTicketListAdapter$ViewHolderGoodsYard_ViewBinding fills from the
     * listed ids. Each id must exist in the goods-yard row layout.
     */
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
        @BindView(R.id.ticketTV)
        TextView mTicketTV;
        @BindView(R.id.findCarTV)
        TextView mFindCarTV;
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
            // The bean is read at bind time and captured by the listeners, so a click acts on the
            // item the row was last bound to.
            GoodsYardBean bean = mDataList.get(position);
            mCityTV.setText(bean.getName());
            // String concatenation turns both counts into text for the CharSequence form of
            // setText. For example, values 3 and 10 show "3" and "/10".
            mCarCountTV.setText("" + bean.getTruckNum());
            mMaxCarCountTV.setText("/" + bean.getMaxTrucks());
            mStartAddressTV.setText(bean.getOrigin());
            mEndAddressTV.setText(bean.getTerminalLocationNames());
            mGoodsOwnerNameTV.setText(bean.getOwner());
            mTicketNameTV.setText(bean.getOperatorUserNames());
            mTimeTV.setText(bean.getCreateTime());

            // Listeners are set again on every bind, replacing those left from a recycled row's
            // earlier item. The print screen receives the whole bean as a Serializable under
            // "goodsYardBean".
            mTicketTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodsYardBean", bean);
                    AppUtils.getInstance().go2Activity(activity, PrintActivity.class, bundle);
                }
            });
            mFindCarTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The find-car screen receives type 0 and the bean's siteId, both as ints.
                    bundle.putInt("type", 0);
                    bundle.putInt("siteId", bean.getSiteId());
                    AppUtils.getInstance().go2Activity(activity, CarStuffListActivity.class, bundle);
                }
            });
            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens bills with the billOp code and the site id converted to a string.
                    BillActivity.start(activity, BillEnum.billOp.code, "", "", "site", String.valueOf(bean.getSiteId()));
                }
            });

            mAddEndTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodsYardBean", bean);
                    AppUtils.getInstance().go2Activity(activity, UpdateEndLocActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        return api.getGoodsYardList(RoleEnum.ticket.roleId);
    }


    @Override
    public List<GoodsYardBean> getParseData(JsonArray result) {
        return ParseUtils.parseList(result, GoodsYardBean.class);
    }
}
