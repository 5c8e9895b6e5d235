/*
 * Pages a list of RoleCompanyItemBean from api.findGoodsProject, asking for 20 items per page with
 * the stored filter and search values on each request. setFilter copies filters from a
 * RefreshFindGoodsListEvent. setSearchKey sets the keyword and also keeps a cached history of up
 * to ten distinct non-blank keys as a JSON list. Rows show name, owner and type, and their phone
 * and location texts open a confirm-then-dial dialog or the map screen.
 */
package com.dormelix.findgoods.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.trail.activity.ChooseLocationMapActivity;
import com.dormelix.utils.AppUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.LocBean;
import com.zk.frame.bean2.RoleCompanyItemBean;
import com.zk.frame.event.RefreshFindGoodsListEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.Utils;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FindFixListAdapter extends BaseListAdapter<RoleCompanyItemBean> {


    /**
     * Copied by setFilter and read at request time; they stay null, or 0 for the coordinates,
     * until setFilter runs.
     */
    private String country;
    private String sort;
    private String carType;
    private String time;
    private String startPrice;
    private String endPrice;
    private double longitude;
    private double latitude;
    private String searchKey;


    public FindFixListAdapter(Context context, LRecyclerView recyclerView) {
        super(context, recyclerView);

        // The inherited page size, sent as the count argument of findGoodsProject.
        count = 20;

    }


    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseRViewHolder baseRViewHolder = null;
        // Only view type 0 gets a holder; any other type returns null from this method.
        switch (viewType) {
            case 0:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_find_fix_list, parent, false);
                baseRViewHolder = new ViewHolder(itemView);
                break;
        }

        return baseRViewHolder;
    }


    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }

    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {

        // Each request uses the current page and the latest filter, search and coordinate values,
        // so callers set them before a reload.
        return api.findGoodsProject(page, count, longitude, latitude, sort, "23", searchKey, time, startPrice, endPrice, country);
    }

    @Override
    public List<RoleCompanyItemBean> getParseData(JsonArray jsonElements) {

        // Turns the response array into row beans through ParseUtils.
        return ParseUtils.parseList(jsonElements, RoleCompanyItemBean.class);

    }

    public void setFilter(RefreshFindGoodsListEvent refreshFindGoodsListEvent) {
        this.country = refreshFindGoodsListEvent.getCountry();
        this.sort = refreshFindGoodsListEvent.getSort();
        this.carType = refreshFindGoodsListEvent.getCarType();
        this.time = refreshFindGoodsListEvent.getTime();
        this.startPrice = refreshFindGoodsListEvent.getStartPrice();
        this.endPrice = refreshFindGoodsListEvent.getEndPrice();
        this.longitude = refreshFindGoodsListEvent.getLongitude();
        this.latitude = refreshFindGoodsListEvent.getLatitude();
    }

    public void setSearchKey(String searchKey) {
        // The key is stored even when blank, but blank keys never reach the history.
        this.searchKey = searchKey;
        if (StringUtils.isBlank(searchKey)) {
            return;
        }
        //保存到缓存里面
        String findsGoodsSearchKey = CacheManager.getInstance().getFindsGoodsSearchKey();
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotBlank(findsGoodsSearchKey)) {
            list = ParseUtils.parseStringList(findsGoodsSearchKey);
        }

        // A full history with a new key drops its oldest entry first; for example, ten saved keys
        // plus "abc" removes index 0 and appends, leaving ten.
        if (list.size() >= 10 && !list.contains(searchKey)) {
            list.remove(0);
        }

        boolean exist = false;

        //去重
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(searchKey)) {
                exist = true;
                break;
            }
        }
        if (exist == false) {
            list.add(searchKey);
        }

        // The whole list is written back as a JSON array, replacing the previous cache value.
        CacheManager.getInstance().cacheFindsGoodsSearchKey(new Gson().toJson(list));
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.fixYardNameTV)
        TextView mFixYardNameTV;
        @BindView(R.id.fixOwnerTV)
        TextView mFixOwnerTV;

        @BindView(R.id.typeTV)
        TextView mTypeTV;
        @BindView(R.id.phoneTV)
        TextView mPhoneTV;
        @BindView(R.id.locTV)
        TextView mLocTV;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onItemClick() {

        }

        @Override
        public void buildUI(int position) {

            super.buildUI(position);
            // The position indexes the adapter's mDataList directly.
            final RoleCompanyItemBean bean = mDataList.get(position);

            mFixYardNameTV.setText(bean.getName());
            mFixOwnerTV.setText(bean.getOwnerName());
            mTypeTV.setText(bean.getType());

            // The listeners are replaced on every bind, so a recycled row dials the phone of its
            // current item.
            final String phone = bean.getPhone();
            mPhoneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty phone only shows a message and opens no dialog.
                    if (TextUtils.isEmpty(phone)) {
                        baseView.showMessage("电话为空");
                    } else {
                        EnsureDialog ensureDialog = new EnsureDialog(mContext);
                        ensureDialog.initWith("是否拨打电话:" + phone, new EnsureDialog.ButtonClickListener() {
                            @Override
                            public void onPositive(EnsureDialog ensureDialog) {
                                Disposable disposable = Utils.call(mContext, phone);
                                // The dial subscription is handed to the hosting view's
                                // addDisposable.
                                baseView.addDisposable(disposable);
                            }

                            @Override
                            public void onNegative(EnsureDialog ensureDialog) {

                            }
                        });
                        ensureDialog.show();
                    }
                }
            });


            final LocBean locBean = bean.getLocation();
            mLocTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A latitude of exactly 0 counts as no location; otherwise the bean is passed
                    // to the map screen under "projectLocBean".
                    if (locBean != null && locBean.getLat() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("projectLocBean", locBean);
                        AppUtils.getInstance().go2Activity(activity, ChooseLocationMapActivity.class, bundle);
                    } else {
                        baseView.showMessage("位置为空");
                    }
                }
            });
        }
    }

}
