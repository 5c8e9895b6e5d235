/*
 * Lists repair companies, one row each. getRequestObservable asks for a page of companies filtered
 * by the fixCompany role id, and getParseData turns the JSON array into RoleCompanyItemBean items.
 * Each row's buildUI then reads its item from mDataList, shows the company name, owner and
 * operators, and wires the fix-car and bill buttons.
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
import com.dormelix.role.activity.FixCarActivity;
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

public class RoleFixBoyListAdapter extends BaseListAdapter<RoleCompanyItemBean> {
    public RoleFixBoyListAdapter(Context context, LRecyclerView lRecyclerView) {
        super(context, lRecyclerView);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder baseRViewHolder = null;
        // Only view type 0 gets a holder; any other viewType returns null.
        switch (viewType) {
            case 0:
                //修车公司
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_fix_boy_list_fix_depot, parent, false);
                baseRViewHolder = new ViewHolderGoodsYard(view2);
                break;
        }
        return baseRViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // buildUI runs only for type 0, the one type that onCreateViewHolder can build.
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // page and count come from the base adapter, so the request size follows the inherited
        // count rather than a fixed value here.
        return api.getCompanyListForStuff(page, count, RoleEnum.fixCompany.roleId);
    }

    @Override
    public List<RoleCompanyItemBean> getParseData(JsonArray data) {
        return ParseUtils.parseList(data, RoleCompanyItemBean.class);
    }


    class ViewHolderGoodsYard extends BaseRViewHolder {
        @BindView(R.id.layout)
        RelativeLayout mLayout;
        @BindView(R.id.fixCompanyTV)
        TextView mFixCompanyTV;
        @BindView(R.id.fixOwnerTV)
        TextView mFixOwnerTV;
        @BindView(R.id.fixBoyTV)
        TextView mFixBoyTV;
        @BindView(R.id.fixCarTV)
        TextView mFixCarTV;
        @BindView(R.id.billTV)
        TextView mBillTV;
        @BindView(R.id.deleteIV)
        ImageView mDeleteIV;

        public ViewHolderGoodsYard(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(final int position) {
            final RoleCompanyItemBean item = mDataList.get(position);
            // A failure while reading or setting these three texts is printed and swallowed, so
            // the click listeners below still get attached.
            try {
                mFixCompanyTV.setText(item.getName());
                mFixOwnerTV.setText(item.getOwnerName());
                mFixBoyTV.setText(item.getAllOperator());
            } catch (Exception e) {
                e.printStackTrace();
            }

            mFixCarTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole item goes across as a Serializable under roleCompanyItemBean, so
                    // FixCarActivity gets every field of the row, not just an id.
                    bundle.putSerializable("roleCompanyItemBean", item);
                    AppUtils.getInstance().go2Activity(activity, FixCarActivity.class, bundle);
                }
            });

            mBillTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the four-argument start with the garager bill code and two empty
                    // strings, so nothing from this row is passed.
                    BillActivity.start(activity, BillEnum.garager.code, "", "");
                }
            });
        }
    }
}
