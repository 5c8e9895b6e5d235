/*
 * Shows oil companies in a paged list adapter built on BaseListAdapter. getRequestObservable asks
 * for one page of companies for the oil-company role, getParseData turns the JsonArray into
 * RoleCompanyItemBean items, and rows read them from the shared mDataList by position. Each row
 * can open price editing, the bill screen or the staff list, and it can delete its company after
 * confirmation. updatePrice lets callers push an edited price back into the displayed list.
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
import com.dormelix.role.activity.EditOilPriceActivity;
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

public class RoleOilCompanyListAdapter extends BaseListAdapter<RoleCompanyItemBean> {

    public RoleOilCompanyListAdapter(Context context, LRecyclerView rv) {
        super(context, rv);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 yields a holder; any other type returns null.
        BaseRViewHolder holder = null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_oil_company_list_oil_depot, parent, false);
                holder = new ViewHolderGoodsYard(view);
                break;
        }
        return holder;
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
        // This request pages: it sends the base adapter's page and count fields along with the
        // oil-company role id.
        return api.getCompanyList(page, count, RoleEnum.oilCompany.roleId);
    }

    @Override
    public List<RoleCompanyItemBean> getParseData(JsonArray array) {
        return ParseUtils.parseList(array, RoleCompanyItemBean.class);
    }

    /**
     * Scans mDataList for the first item whose id equals projectId, sets its price and redraws the
     * list, then stops. For items with ids 3 and 7, updatePrice(7, 6.5f) changes only index 1. An
     * id that is not in the list changes nothing and triggers no redraw.
     */
    public void updatePrice(int projectId, float price) {
        for (int i = 0; i < mDataList.size(); i++) {
            RoleCompanyItemBean bean = mDataList.get(i);
            if (bean.getId() == projectId) {
                mDataList.get(i).setPrice(price);
                notifyDataSetChanged();
                break;
            }
        }
    }

    class ViewHolderGoodsYard extends BaseRViewHolder {

        @BindView(R.id.oilCompanyTV)
        TextView mOilCompanyTV;
        @BindView(R.id.oilManagerTV)
        TextView mOilManagerTV;
        @BindView(R.id.oilPriceTV)
        TextView mOilPriceTV;
        @BindView(R.id.editOilPriceTV)
        TextView mEditOilPriceTV;
        @BindView(R.id.billTV)
        TextView mBillTV;
        @BindView(R.id.oilStaffTV)
        TextView mOilStaffTV;
        @BindView(R.id.deleteIV)
        ImageView mDeleteIV;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolderGoodsYard(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(int position) {
            // Listeners below capture this bean and this position, and each rebind replaces them.
            RoleCompanyItemBean bean = mDataList.get(position);

            mOilCompanyTV.setText(bean.getName());
            mOilManagerTV.setText(bean.getOwnerName());
            // The price float is followed by the unit, so 6.5 shows as 6.5元/升.
            mOilPriceTV.setText(bean.getPrice() + "元/升");

            mEditOilPriceTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Only the company id is passed to the price editor, under the key projectId.
                    bundle.putInt("projectId", bean.getId());
                    AppUtils.getInstance().go2Activity(activity, EditOilPriceActivity.class, bundle);
                }
            });

            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bill screen gets the transfer-company bill code, two empty strings, the
                    // type site and the company id as a string.
                    BillActivity.start(activity, BillEnum.transfer_company.code, "","","site",String.valueOf(bean.getId()));
                }
            });

            mOilStaffTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The staff list is opened with a fixed type of 2 plus the company id as
                    // projectId.
                    bundle.putInt("type", 2);
                    bundle.putInt("projectId", bean.getId());
                    AppUtils.getInstance().go2Activity(activity, CarStuffListActivity.class, bundle);
                }
            });

            mDeleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion runs only after the dialog's positive button is pressed, and the
                    // dialog title names the company. The negative button does nothing.
                    final EnsureDialog dialog = new EnsureDialog(mContext);
                    dialog.initWith("确定删除:" + bean.getName(), new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onNegative(EnsureDialog dialog) {

                        }

                        @Override
                        public void onPositive(EnsureDialog dialog) {
                            // Both values are passed on: the position drops the row locally and
                            // the id goes to the server.
                            deleteProject(position, bean.getId());
                        }
                    });
                    dialog.show();
                }
            });
        }

        /**
         * Every UI call casts the host activity to BaseView, so the adapter's activity must
         * implement BaseView or the cast throws ClassCastException.
         */
        private void deleteProject(final int position, int projectId) {
            ((BaseView) activity).showLoading();
            // The request builds the Api service from the shared Retrofit client, deletes the
            // project by id and passes the result through RxHelper.handleResult before
            // subscribing. Both callbacks hide the loading indicator before showing a message.
            Disposable dis = ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .deleteProjectByCompany(projectId)
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            ((BaseView) activity).hideLoading();
                            ((BaseView) activity).showMessage("删除成功");
                            // The local row is removed only after the server reports success; on
                            // an error the list stays as it was.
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
            ((BaseView) activity).addDisposable(dis);
        }
    }
}
