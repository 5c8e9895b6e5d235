/*
 * Shows the companies of the fix-company role in a recycler list and lets the user open their
 * bills, open a staff list or delete them. The base list adapter fetches data through
 * getRequestObservable, turns the returned JSON array into beans with getParseData and keeps them
 * in mDataList. Each row holder reads its bean from that list in buildUI and wires its buttons.
 * Deleting asks for confirmation, calls the server, and removes the row from mDataList only after
 * the call succeeds.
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

public class RoleFixCompanyListAdapter extends BaseListAdapter<RoleCompanyItemBean> {
    public RoleFixCompanyListAdapter(Context activity, LRecyclerView recyclerView) {
        super(activity, recyclerView);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View m1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_fix_company_list_fix_depot, parent, false);
                viewHolder = new RoleFixCompanyListAdapter.ViewHolderGoodsYard(m1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Binding is limited to type 0 in the same way, and rows of any other type are left
        // unbound.
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // Passes the page and count fields kept by the base adapter, plus the fix-company role id
        // as a filter.
        return api.getCompanyList( page,  count, RoleEnum.fixCompany.roleId);
    }

    @Override
    public List<RoleCompanyItemBean> getParseData(JsonArray jsonArray) {
        // Converts the raw JSON array into a list of company beans for the base adapter to store.
        return ParseUtils.parseList(jsonArray, RoleCompanyItemBean.class);
    }

    /**
     * Holds one company row. Its fields are filled by the binding class, which looks each one up
     * by id.
     */
    class ViewHolderGoodsYard extends BaseRViewHolder {
        @BindView(R.id.fixCompanyTV)
        TextView mFixCompanyTV;
        @BindView(R.id.fixStuffTV)
        TextView mFixStuffTV;
        @BindView(R.id.locationTV)
        TextView mLocationTV;
        @BindView(R.id.billTV)
        TextView mBillTV;
        @BindView(R.id.fixBoyTV)
        TextView mFixBoyTV;
        @BindView(R.id.deleteIV)
        ImageView mDeleteIV;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolderGoodsYard(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(int position) {
          // The bean is read from mDataList at bind time and captured by every listener below, so
          // each click acts on the company the row showed when it was last bound.
          final RoleCompanyItemBean bean = mDataList.get(position);
          // A bean without a location clears the location text, so the row does not keep text
          // from an earlier binding.
          try {
              mFixCompanyTV.setText(bean.getName());
              mFixStuffTV.setText(bean.getAllOperator());
              mLocationTV.setText(bean.getLocation() != null ? bean.getLocation().getName() : "");
          }catch (Exception e){
              e.printStackTrace();
          }
          // Listeners are set again on each bind, which replaces the ones left from the row's
          // previous bean.
          mBillTV.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Opens the bills screen with the transfer-company code, two empty strings, the
                  // "site" marker and the company id as text.
                  BillActivity.start(activity, BillEnum.transfer_company.code, "", "","site",String.valueOf(bean.getId()));
              }
          });

          mFixBoyTV.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  Bundle bundle=new Bundle();
                  // Passes type 4 with the company id under projectId. The goods-owner adapter's
                  // buttons use other types and send siteId instead.
                  bundle.putInt("type",4);
                  bundle.putInt("projectId",bean.getId());
                  AppUtils.getInstance().go2Activity(activity, CarStuffListActivity.class,bundle);
              }
          });

          mDeleteIV.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Deletion runs only after the user confirms in a dialog titled with the company
                  // name. The negative button does nothing.
                  EnsureDialog dialog=new EnsureDialog(mContext);
                  dialog.initWith("确定删除:"+bean.getName(), new EnsureDialog.ButtonClickListener() {
                      @Override
                      public void onPositive(EnsureDialog dialog) {
                          deleteProject(position,bean.getId());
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
         * Shows a loading indicator and asks the server to delete the entry with siteId, which
         * here is the company id. On success it hides the indicator, reports success and drops the
         * row at position from mDataList. On failure it only hides the indicator and shows the
         * error text. The subscription is handed to the activity through addDisposable. The
         * activity must implement BaseView, because every step casts to it.
         */
        private void deleteProject(final int position,int siteId) {
            ((BaseView) activity).showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .deleteProjectByCompany(siteId)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            ((BaseView) activity).hideLoading();
                            ((BaseView) activity).showMessage("删除成功");
                            mDataList.remove(position);
                            // A full refresh rebinds every remaining row, so each row gets fresh
                            // listeners and the position it is now at.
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
