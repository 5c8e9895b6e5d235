/*
 * Shows the goods yards of the goods-owner role and gives each row buttons that open staff lists,
 * bills or an end-location editor, or delete the yard. The base list adapter fetches data through
 * getRequestObservable and parses it with getParseData into mDataList. buildUI fills a row from
 * its bean and attaches listeners that capture that bean. Deleting a yard goes through a
 * confirmation dialog and then deleteGoodsYard, which removes the row only after the server
 * reports success.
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
import com.dormelix.role.activity.CarStuffListActivity;
import com.dormelix.role.activity.UpdateEndLocActivity;
import com.dormelix.utils.AppUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.GoodsYardBean;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RoleGoodsOwnerListAdapter extends BaseListAdapter<GoodsYardBean> {
    public RoleGoodsOwnerListAdapter(Context activity, LRecyclerView recyclerView) {
        super(activity, recyclerView);
        // the goods yard list is not paged, so everything is loaded at once
        this.count=Integer.MAX_VALUE;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                // Only view type 0 inflates a row. Any other type leaves viewHolder null, so every
                // item is expected to report type 0.
                View m1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_goods_owner_list_goods_yard, parent, false);
                viewHolder = new ViewHolderGoodsYard(m1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                // Binding handles type 0 only, and other types are left unbound.
                holder.buildUI(position);
                break;
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // The request carries only the goods-owner role id. Neither page nor count is passed to
        // it.
        return api.getGoodsYardList(RoleEnum.goodsOwner.roleId);
    }

    @Override
    public List<GoodsYardBean> getParseData(JsonArray jsonArray) {
        // Converts the raw JSON array into goods-yard beans for the base adapter to keep in
        // mDataList.
        return ParseUtils.parseList(jsonArray, GoodsYardBean.class);
    }

    /**
     * Holds one goods-yard row. The binding class fills its fields by id before buildUI runs.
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
        @BindView(R.id.findTicketTV)
        TextView mFindTicketTV;
        @BindView(R.id.findCarTV)
        TextView mFindCarTV;
        @BindView(R.id.oilStaffTV)
        TextView mOilStaffTV;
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


            // The bean and its name are taken at bind time. The listeners capture them, so clicks
            // act on the yard the row showed when it was last bound.
            final GoodsYardBean bean = mDataList.get(position);
            final String goodsYardName = bean.getName();
            mCityTV.setText(goodsYardName);
            // Concatenating with an empty string turns the counts into text. For example, 3 trucks
            // out of a maximum of 10 shows "3" here and "/10" in the next field.
            mCarCountTV.setText("" + bean.getTruckNum());
            mMaxCarCountTV.setText("/" + bean.getMaxTrucks());
            mStartAddressTV.setText(bean.getOrigin());
            mEndAddressTV.setText(bean.getTerminalLocationNames());
            mGoodsOwnerNameTV.setText(bean.getOwner());
            mTicketNameTV.setText(bean.getOperatorUserNames());
            mTimeTV.setText(bean.getCreateTime());

            // The three staff buttons open the same list activity with the yard's siteId and
            // differ only by type: 1 here, 0 for the car button and 2 for the oil-staff button.
            mFindTicketTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",1);
                    bundle.putInt("siteId",bean.getSiteId());
                    AppUtils.getInstance().go2Activity(activity, CarStuffListActivity.class,bundle);
                }
            });
            mFindCarTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",0);
                    bundle.putInt("siteId",bean.getSiteId());
                    AppUtils.getInstance().go2Activity(activity, CarStuffListActivity.class,bundle);
                }
            });
            mOilStaffTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",2);
                    bundle.putInt("siteId",bean.getSiteId());
                    AppUtils.getInstance().go2Activity(activity, CarStuffListActivity.class,bundle);
                }
            });
            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the bills screen with the site-owner code, two empty strings, the
                    // "site" marker and the yard's siteId as text.
                    BillActivity.start(activity, BillEnum.siteOwner.code, "", "","site",String.valueOf(bean.getSiteId()));
                }
            });
            mAddEndTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    // The whole bean goes to the end-location editor. putSerializable accepts it
                    // because GoodsYardBean is Serializable.
                    bundle.putSerializable("goodsYardBean",bean);
                    AppUtils.getInstance().go2Activity(activity,UpdateEndLocActivity.class,bundle);
                }
            });
            mDeleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is titled with the name captured at bind time. Only the positive
                    // button deletes, and it uses siteId rather than a bean id. The negative
                    // button does nothing.
                    EnsureDialog dialog=new EnsureDialog(mContext);
                    dialog.initWith("确定删除:"+goodsYardName, new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog dialog) {
                            deleteGoodsYard(position,bean.getSiteId());

                        }

                        @Override
                        public void onNegative(EnsureDialog dialog) {

                        }
                    });
                    dialog.show();
                }
            });

        }


    }

    /**
     * Lives on the adapter rather than the holder, and works directly on activity and mDataList.
     * It shows a loading indicator and asks the server to delete the yard by siteId. On success it
     * reports success and removes the row at position. On failure it hides the indicator and shows
     * the error text. The subscription is handed to the activity through addDisposable. The
     * activity must implement BaseView for these casts.
     */
    private void deleteGoodsYard(final int position,int siteId) {
        ((BaseView) activity).showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                .deleteGoodsYardByOwner(siteId)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        ((BaseView) activity).hideLoading();
                        ((BaseView) activity).showMessage("删除成功");
                        mDataList.remove(position);
                        // A full refresh rebinds every remaining row, so each row gets listeners
                        // for the bean now at its position.
                        notifyDataSetChanged();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        ((BaseView) activity).hideLoading();
                        ((BaseView) activity).showMessage(error);
                    }
                });
        ((BaseView) activity).addDisposable(disposable);
    }
}
