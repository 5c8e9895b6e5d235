/*
 * Shows a car owner's list in one of two modes, chosen by the type field: their own trucks or
 * goods yards. getRequestObservable picks the API call for the current type, and getParseData
 * turns the returned JSON array into DriverListItemBean rows. onCreateViewHolder inflates the row
 * layout for that same type, and each holder's buildUI fills its row from mDataList. Both holders
 * ask for confirmation in a dialog before calling a delete endpoint. On success they drop the row
 * from mDataList and refresh the list.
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
import com.dormelix.role.activity.CarOwnerCarDriverListActivity;
import com.dormelix.role.activity.DriverLoadGoodsActivity;
import com.dormelix.trail.activity.TrailActivity;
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
import com.zk.frame.bean2.DriverListItemBean;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RoleCarOwnerListAdapter extends BaseListAdapter<DriverListItemBean> {

    /**
     * Mode flag, defaulting to 1. Value 1 selects my-car rows and the current user's truck list.
     * Value 2 selects goods-yard rows, and any value other than 1 requests goods yards.
     */
    private int type = 1;

    public RoleCarOwnerListAdapter(Context context, LRecyclerView dataListRV) {
        super(context, dataListRV);
    }

    /**
     * Switches mode. The new value applies from the next holder creation and the next data
     * request, since both of those read type.
     */
    public void setType(int type) {
        this.type = type;
        count = Integer.MAX_VALUE;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseRViewHolder viewHolder = null;
        // The layout and holder class follow type, not the view-type argument i, so every row
        // created under one mode shares one layout. For a type other than 1 or 2, no case matches
        // and null is returned.
        switch (type) {
            case 1:
                View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_role_car_owner_list_my_car, viewGroup, false);
                viewHolder = new ViewHolderMyCar(view1);
                break;

            case 2:
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_role_driver_list_goods_yard, viewGroup, false);
                viewHolder = new ViewHolderGoodsYard(view2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder viewHolder, int i) {
        // Only positions whose view type is 0 get buildUI. Holders at any other view type are left
        // as they were created.
        if (getItemViewType(i) == 0) {
            viewHolder.buildUI(i);
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api service) {
        // Type 1 asks for the current user's trucks. Any other value asks for goods yards,
        // filtered by the car owner's role id.
        if (type == 1) {
            return service.currentUserCarList();
        } else {
            return service.getGoodsYardList(RoleEnum.carOwner.roleId);
        }
    }

    @Override
    public List<DriverListItemBean> getParseData(JsonArray jsonArray) {
        // Each element of the array becomes one DriverListItemBean. Both modes share this bean,
        // and each holder reads a different set of its getters.
        return ParseUtils.parseList(jsonArray, DriverListItemBean.class);
    }

    /**
     * 我的车辆
     */
    class ViewHolderMyCar extends BaseRViewHolder {
        @BindView(R.id.layout)
        RelativeLayout mLayout;
        @BindView(R.id.CarNoTV)
        TextView mCarNoTV;
        @BindView(R.id.carOwnerNameTV)
        TextView mCarOwnerNameTV;
        @BindView(R.id.carTypeTV)
        TextView mCarTypeTV;
        @BindView(R.id.lastOrderTV)
        TextView mLastOrderTV;
        @BindView(R.id.driverTV)
        TextView mDriverTV;
        @BindView(R.id.trailTV)
        TextView mTrailTV;
        @BindView(R.id.billTV)
        TextView mBillTV;
        @BindView(R.id.deleteIV)
        ImageView mDeleteIV;

        public ViewHolderMyCar(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(int position) {
            // The bean is fetched once here and captured by every click listener below. Each
            // listener therefore acts on the item that was shown when the row was bound.
            DriverListItemBean itemBean = mDataList.get(position);
            mCarNoTV.setText(itemBean.getPlateNo());
            mCarOwnerNameTV.setText(itemBean.getOwner());
            mCarTypeTV.setText(itemBean.getModel());
            mDriverTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The driver-list screen receives only the truck id, under the key "truckId".
                    bundle.putInt("truckId", itemBean.getTruckId());
                    AppUtils.getInstance().go2Activity(activity, CarOwnerCarDriverListActivity.class, bundle);
                }
            });
            mTrailTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Unlike the driver list, the trail screen receives both the plate number and
                    // the truck id.
                    bundle.putString("plateNo", itemBean.getPlateNo());
                    bundle.putInt("truckId", itemBean.getTruckId());
                    AppUtils.getInstance().go2Activity(activity, TrailActivity.class, bundle);
                }
            });
            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the bill screen scoped to this truck. It passes the car-owner role
                    // code, "1", the plate number, the kind "truck" and the truck id converted to
                    // a string.
                    BillActivity.start(activity, RoleEnum.carOwner.code, "1", itemBean.getPlateNo(),"truck",String.valueOf(itemBean.getTruckId()));
                }
            });
            mDeleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap with the text "Confirm delete:" followed
                    // by the plate number. Only the positive button deletes; the negative handler
                    // is empty, so dismissing leaves the row untouched.
                    EnsureDialog mEnsureDialog = new EnsureDialog(mContext);
                    mEnsureDialog.initWith("确定删除:" + itemBean.getPlateNo(), new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog dialog) {
                            ViewHolderMyCar.this.deleteCar(position, itemBean.getTruckId());
                        }

                        @Override
                        public void onNegative(EnsureDialog dialog) {

                        }
                    });
                    mEnsureDialog.show();
                }
            });
        }

        /**
         * Shows loading, then calls deleteCarByCarOwner with the truck id. On success it hides
         * loading, shows "Deleted successfully", removes the row at position and refreshes. On
         * failure it hides loading and shows the error text, leaving the list unchanged. activity
         * is cast to BaseView on every path, so the hosting screen must implement that interface.
         * The subscription is registered with the activity through addDisposable.
         */
        private void deleteCar(final int position, int id) {
            ((BaseView) activity).showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .deleteCarByCarOwner(id)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            ((BaseView) activity).hideLoading();
                            ((BaseView) activity).showMessage("删除成功");
                            // Removal is by index, and notifyDataSetChanged then rebinds all
                            // visible rows, each re-reading mDataList. For example, deleting
                            // position 2 of 5 leaves four items, and the former position 3 is
                            // rebound as position 2 with fresh listeners.
                            mDataList.remove(position);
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

    /**
     * 货场
     */
    class ViewHolderGoodsYard extends BaseRViewHolder {
        @BindView(R.id.layout)
        RelativeLayout mLayout;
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
        @BindView(R.id.loadTV)
        TextView mLoadTV;
        @BindView(R.id.unloadTV)
        TextView mUnloadTV;
        @BindView(R.id.billTV)
        TextView mBillTV;
        @BindView(R.id.deleteIV)
        ImageView mDeleteIV;

        public ViewHolderGoodsYard(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(final int position) {
            // A goods-yard row shows the yard name in the city view, the truck count over the
            // maximum, the origin, the terminal names, the owner, the operator names and the
            // creation time.
            final DriverListItemBean itemBean = mDataList.get(position);
            mCityTV.setText(itemBean.getName());
            // Concatenating with "" turns the value into a String, so setText shows it as text. A
            // bare int argument would instead select setText(int resid) and be looked up as a
            // resource id.
            mCarCountTV.setText("" + itemBean.getTruckNum());
            // With truckNum 3 and maxTrucks 10, the two views read "3" and "/10".
            mMaxCarCountTV.setText("/" + itemBean.getMaxTrucks());
            mStartAddressTV.setText(itemBean.getOrigin());
            mEndAddressTV.setText(itemBean.getTerminalLocationNames());
            mGoodsOwnerNameTV.setText(itemBean.getOwner());
            mTicketNameTV.setText(itemBean.getOperatorUserNames());
            mTimeTV.setText(itemBean.getCreateTime());
            mLoadTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("", "");
                    AppUtils.getInstance().go2Activity(activity, DriverLoadGoodsActivity.class, bundle);
                }
            });
            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Yards open the bill screen differently from trucks. They use the truckBoss
                    // bill code, "2", the kind "site" and the site id as a string.
                    BillActivity.start(activity, BillEnum.truckBoss.code, "2", "", "site", String.valueOf(itemBean.getSiteId()));
                }
            });
            mDeleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EnsureDialog mEnsureDialog = new EnsureDialog(mContext);
                    mEnsureDialog.initWith("确定删除:" + itemBean.getName(), new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog dialog) {
                            // Yard deletion is keyed by the site id rather than a truck id.
                            ViewHolderGoodsYard.this.deleteGoodsYard(position, itemBean.getSiteId());
                        }

                        @Override
                        public void onNegative(EnsureDialog dialog) {

                        }
                    });
                    mEnsureDialog.show();
                }
            });
        }

        /**
         * Follows the same flow as deleteCar, but calls deleteGoodsYardByOther with the site id.
         * Loading, messages, row removal and disposable registration are handled identically.
         */
        private void deleteGoodsYard(final int position, int id) {
            ((BaseView) activity).showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .deleteGoodsYardByOther(id)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            ((BaseView) activity).hideLoading();
                            ((BaseView) activity).showMessage("删除成功");
                            mDataList.remove(position);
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
}
