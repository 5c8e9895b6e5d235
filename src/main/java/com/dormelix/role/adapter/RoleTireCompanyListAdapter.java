/*
 * Lists tire companies as RecyclerView rows with buttons for bills, the company's tire staff and
 * deletion. getRequestObservable builds a paged request from the inherited page and count, and
 * getParseData turns the JsonArray reply into RoleCompanyItemBean items. onBindViewHolder sends
 * each position to the holder's buildUI. Deleting goes through a confirm dialog, then
 * deleteProject calls the server. On success it removes the item from mDataList and refreshes the
 * list, showing loading and messages through the hosting activity as a BaseView.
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
import com.zk.frame.bean2.RoleCompanyItemBean;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 轮胎公司
 */
public class RoleTireCompanyListAdapter extends BaseListAdapter<RoleCompanyItemBean> {

    public RoleTireCompanyListAdapter(Context activity, LRecyclerView recyclerView) {
        super(activity, recyclerView);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        // Only view type 0 creates a holder, inflated from the tire-company row layout.
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_tire_company_list_tire_depot, parent, false);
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
     * Holder for one company row; RoleTireCompanyListAdapter$ViewHolderGoodsYard_ViewBinding fills
     * its fields.
     */
    class ViewHolderGoodsYard extends BaseRViewHolder {
        @BindView(R.id.tireCompanyTV)
        TextView mTireCompanyTV;
        @BindView(R.id.tireStuffTV)
        TextView mTireStuffTV;
        @BindView(R.id.locationTV)
        TextView mLocationTV;
        @BindView(R.id.billTV)
        TextView mBillTV;
        @BindView(R.id.tireBoyTV)
        TextView mTireBoyTV;
        @BindView(R.id.deleteIV)
        ImageView mDeleteIV;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolderGoodsYard(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(final int position) {
            // Both position and bean are final so the anonymous listeners can capture them;
            // position is later used to remove the row.
            final RoleCompanyItemBean bean = mDataList.get(position);
            // getLocation may yield null; the location text is then cleared so the row does not
            // keep text from an earlier binding.
            try {
                mTireCompanyTV.setText(bean.getName());
                mTireStuffTV.setText(bean.getAllOperator());
                mLocationTV.setText(bean.getLocation() != null ? bean.getLocation().getName() : "");
            } catch (Exception e) {
                // The exception is only printed, and binding goes on to set the listeners.
                e.printStackTrace();
            }

            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens bills with the transfer_company code and the company id converted to a
                    // string.
                    BillActivity.start(activity, BillEnum.transfer_company.code, "", "", "site", String.valueOf(bean.getId()));
                }
            });

            mTireBoyTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The staff screen receives type 3 and the company id under "projectId", both
                    // as ints.
                    bundle.putInt("type", 3);
                    bundle.putInt("projectId", bean.getId());
                    AppUtils.getInstance().go2Activity(activity, CarStuffListActivity.class, bundle);
                }
            });

            mDeleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on mContext and shows the company name. Only the
                    // positive button deletes; the negative one does nothing.
                    EnsureDialog dialog = new EnsureDialog(mContext);
                    dialog.initWith("确定删除:" + bean.getName(), new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog dialog) {
                            // Passes the position captured when this row was bound, not a fresh
                            // lookup.
                            deleteProject(position, bean.getId());
                        }

                        @Override
                        public void onNegative(EnsureDialog dialog) {
                        }
                    });
                    dialog.show();
                }
            });
        }

        /**
         * Each call on the activity casts it to BaseView, so the hosting activity must implement
         * it or a ClassCastException follows.
         */
        private void deleteProject(final int position, int projectId) {
            ((BaseView) activity).showLoading();
            // Creates the Api from the shared Retrofit instance and applies handleResult before
            // subscribing. Both outcomes hide the loading indicator, and the Disposable is handed
            // to the activity through addDisposable.
            Disposable d = ApiClient.getInstance().getRetrofit().create(Api.class).deleteProjectByCompany(projectId)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            ((BaseView) activity).hideLoading();
                            ((BaseView) activity).showMessage("删除成功");
                            // Removes by the bind-time index, so the list must not have changed
                            // since that bind. notifyDataSetChanged then rebinds every row with
                            // its shifted position. For example, deleting index 2 of 5 leaves 4
                            // items, and the former index 3 is rebound as 2.
                            mDataList.remove(position);
                            notifyDataSetChanged();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            ((BaseView) activity).hideLoading();
                            ((BaseView) activity).showMessage(message);
                        }
                    });
            ((BaseView) activity).addDisposable(d);
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        return api.getCompanyList(page, count, RoleEnum.tireCompany.roleId);
    }

    @Override
    public List<RoleCompanyItemBean> getParseData(JsonArray result) {
        return ParseUtils.parseList(result, RoleCompanyItemBean.class);
    }
}
