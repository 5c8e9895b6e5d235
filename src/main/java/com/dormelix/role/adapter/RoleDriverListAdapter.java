/*
 * Feeds an LRecyclerView list that shows either the current driver's cars or the goods yards open
 * to the driver role, chosen by the type field. getRequestObservable picks the endpoint for that
 * type, getParseData turns the returned JSON array into beans, and the holders read those beans
 * from mDataList by position. onCreateViewHolder builds the holder kind that matches type, and
 * each holder's buildUI fills its row and wires its clicks. Delete buttons confirm through a
 * dialog and call the matching delete endpoint; on success they drop the row from mDataList and
 * redraw the list. The hosting activity must implement BaseView, because loading, messages and
 * subscriptions all go through it.
 */
package com.dormelix.role.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

public class RoleDriverListAdapter extends BaseListAdapter<DriverListItemBean> {
    /**
     * 1 selects the my-car rows and endpoint, and 2 the goods-yard rows. getRequestObservable
     * treats every value other than 1 as goods yard, while onCreateViewHolder returns null for any
     * value other than 1 or 2.
     */
    private int type = 1;

    public RoleDriverListAdapter(Context context, LRecyclerView lRecyclerView) {
        super(context, lRecyclerView);
        // Replaces the inherited count. This class never reads it, and neither request built here
        // sends page or count.
        this.count = Integer.MAX_VALUE;
    }

    /**
     * Call this before the list creates holders or requests data, since both of those choices read
     * this field rather than the view type.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder kind follows type, not viewType, so every row in one list gets the same
        // layout; for example, type 2 inflates the goods-yard row for each position.
        BaseRViewHolder baseRViewHolder = null;
        switch (type) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_driver_list_my_car, parent, false);
                baseRViewHolder = new ViewHolderMyCar(view);
                break;
            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_driver_list_goods_yard, parent, false);
                baseRViewHolder = new ViewHolderGoodsYard(view2);
                break;
        }
        return baseRViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Only view type 0 from the base class gets buildUI. Rows reporting any other type are
        // left as inflated, with no text or listeners.
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // Type 1 asks for the current user's cars. Any other value asks for goods yards filtered
        // by the driver role id.
        switch (type) {
            case 1:
                return api.currentUserCarListDriver();
            default:
                return api.getGoodsYardList(RoleEnum.driver.roleId);
        }
    }

    @Override
    public List<DriverListItemBean> getParseData(JsonArray data) {
        // Each holder indexes the resulting list by adapter position.
        return ParseUtils.parseList(data, DriverListItemBean.class);
    }

    /**
     * Row for one of the driver's cars: plate number, owner and model, plus trail, bill and delete
     * actions.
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
        public void buildUI(final int position) {
            // The listeners below capture item and position from this bind. Each rebind installs
            // fresh listeners carrying the new row's values.
            final DriverListItemBean item = mDataList.get(position);
            mCarNoTV.setText(item.getPlateNo());
            mCarOwnerNameTV.setText(item.getOwner());
            mCarTypeTV.setText(item.getModel());

            mTrailTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TrailActivity receives the plate under plateNo and the truck id under
                    // truckId.
                    Bundle bundle = new Bundle();
                    bundle.putString("plateNo", item.getPlateNo());
                    bundle.putInt("truckId", item.getTruckId());
                    AppUtils.getInstance().go2Activity(activity, TrailActivity.class, bundle);
                }
            });

            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens bills with the driverLicense bill code, scope "1", the plate, kind
                    // "truck" and the truck id as text; for example, truck 42 is sent as "42".
                    BillActivity.start(activity, BillEnum.driverLicense.code,"1",item.getPlateNo(),"truck",String.valueOf(item.getTruckId()));
                }
            });

            mDeleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EnsureDialog ensureDialog = new EnsureDialog(mContext);
                    // The prompt reads 确定删除: followed by the plate. Only the positive button
                    // deletes; the negative callback does nothing.
                    ensureDialog.initWith("确定删除:" + item.getPlateNo(), new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog dialog) {
                            deleteCar(position, item.getTruckId());
                        }

                        @Override
                        public void onNegative(EnsureDialog dialog) {

                        }
                    });
                    ensureDialog.show();
                }
            });
        }

        /**
         * Shows the loading state and calls the driver's car-delete endpoint. Loading is hidden on
         * either outcome, so the indicator does not stay on.
         */
        private void deleteCar(final int position, int truckId) {
            ((BaseView) activity).showLoading();
            // Errors reach _onError as a text message, which is shown to the user unchanged.
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .deleteCarByDriver(truckId)
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object object) {
                            ((BaseView) activity).hideLoading();
                            ((BaseView) activity).showMessage("删除成功");
                            // Removes by the position captured at bind time. notifyDataSetChanged
                            // then rebinds every row, so each holder's captured position is
                            // refreshed to its new index.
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
     * Row for one goods yard: name, truck counts, route, owner and creation time, plus load, bill
     * and delete actions.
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
            final DriverListItemBean item = mDataList.get(position);

            mCityTV.setText(item.getName());
            // Concatenation turns the counts into text: 3 current and 5 maximum trucks show as 3
            // and /5, which read 3/5 across the two views.
            mCarCountTV.setText(item.getCurrentTrucks() + "");
            mMaxCarCountTV.setText("/" + item.getMaxTrucks());
            mStartAddressTV.setText(item.getOrigin());
            String address = item.getTerminal();
            // TextUtils.isEmpty is true for null as well as for a zero-length string, so a missing
            // terminal leaves the view blank.
            if (TextUtils.isEmpty(address)) {
                address = "";
            }
            mEndAddressTV.setText(address);
            mGoodsOwnerNameTV.setText(item.getOwner());
            // The ticket name is always cleared, so a recycled row never keeps an earlier row's
            // text.
            mTicketNameTV.setText("");
            mTimeTV.setText(item.getCreateTime());

            mLoadTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DriverLoadGoodsActivity gets nothing taken from this item.
                    Bundle bundle = new Bundle();
                    bundle.putString("", "");
                    AppUtils.getInstance().go2Activity(activity, DriverLoadGoodsActivity.class, bundle);
                }
            });

            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same bill screen as for cars, but with scope "2", an empty plate,
                    // kind "site" and the site id as text.
                    BillActivity.start(activity,BillEnum.driverLicense.code,"2","","site",String.valueOf(item.getSiteId()));
                }
            });

            mDeleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EnsureDialog ensureDialog = new EnsureDialog(mContext);
                    ensureDialog.initWith("确定删除:" + item.getName(), new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog dialog) {
                            deleteGoodsYard(position, item.getSiteId());
                        }

                        @Override
                        public void onNegative(EnsureDialog dialog) {

                        }
                    });
                    ensureDialog.show();
                }
            });
        }

        /**
         * Mirrors deleteCar but calls the goods-yard delete endpoint with the site id. Success
         * drops the row and redraws; failure shows the error text.
         */
        private void deleteGoodsYard(final int position, int siteId) {
            ((BaseView) activity).showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .deleteGoodsYardByOther(siteId)
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object object) {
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
