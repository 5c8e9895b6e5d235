/*
 * Supplies a paged list of company entries. The base list adapter requests each page through
 * getRequestObservable, turns the JSON array into RoleCompanyItemBean rows with getParseData, and
 * ViewHolder.buildUI draws each row. setFilter and setSearchKey change the fields that the next
 * request reads, so the owning fragment sets them and then refreshes. setSearchKey also keeps a
 * cached history of up to ten distinct search keys.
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

/**
 * 轮胎
 */

public class FindTireListAdapter extends BaseListAdapter<RoleCompanyItemBean> {

    /**
     * These filter values are copied from the latest RefreshFindGoodsListEvent. Until setFilter
     * runs they keep their defaults, null strings and zero coordinates, and are sent that way.
     */
    private String country;
    private String sort;
    private String carType;
    private String time;
    private String startPrice;
    private String endPrice;
    private double longitude;
    private double latitude;

    /**
     * Set by setSearchKey. A blank value is still stored here and sent with the request; it is
     * only left out of the history.
     */
    private String searchKey;

    public FindTireListAdapter(Context activity, LRecyclerView lRecyclerView) {
        super(activity, lRecyclerView);
        // Page size: it is sent with page to findGoodsProject, so each request asks for 20 rows.
        count = 20;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 inflates item_find_tire_list, and onBindViewHolder likewise builds UI
        // only for that type.
        ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_tire_list, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            holder.buildUI(position);
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // Read on every page request, so filter or search changes apply from the next load on.
        return api.findGoodsProject(page, count, longitude, latitude, sort, "21", searchKey, time, startPrice, endPrice, country);
    }

    @Override
    public List<RoleCompanyItemBean> getParseData(JsonArray data) {
        return ParseUtils.parseList(data, RoleCompanyItemBean.class);
    }

    public void setFilter(RefreshFindGoodsListEvent event) {
        country = event.getCountry();
        sort = event.getSort();
        carType = event.getCarType();
        time = event.getTime();
        startPrice = event.getStartPrice();
        endPrice = event.getEndPrice();
        longitude = event.getLongitude();
        latitude = event.getLatitude();
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        // Blank keys stop here, after the search field is updated, so the history never holds
        // blank entries.
        if (StringUtils.isBlank(searchKey)) return;
        String json = CacheManager.getInstance().getFindsGoodsSearchKey();
        List<String> keys = new ArrayList<>();
        if (StringUtils.isNotBlank(json))
            keys = ParseUtils.parseStringList(json);
        // The oldest entry is dropped only when a new key comes to a full list.
        if (keys.size() >= 10 && !keys.contains(searchKey)) {//满10个，删除第一个
            keys.remove(0);
        }
        // A repeated key is neither moved nor added again. For example, with history [a, b] and
        // key a, the list stays [a, b] but is still written back to the cache.
        boolean exist = false;
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).equals(searchKey)) {
                exist = true;
                break;
            }
        }
        if (!exist) keys.add(searchKey);
        // The history is stored as a JSON string list and read back with parseStringList on the
        // next call. Example: a full list of ten plus a new key k drops the first entry and
        // appends k, so it keeps ten.
        CacheManager.getInstance().cacheFindsGoodsSearchKey(new Gson().toJson(keys));
    }

    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.tireYardNameTV)
        TextView mTireYardNameTV;
        @BindView(R.id.tireOwnerTV)
        TextView mTireOwnerTV;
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
        public void buildUI(int pos) {
            super.buildUI(pos);
            // Reads the row from mDataList at the bound position. The listeners below are set
            // again on each bind and replace those from whatever row this recycled holder showed
            // before.
            RoleCompanyItemBean bean = mDataList.get(pos);
            mTireYardNameTV.setText(bean.getName());
            mTireOwnerTV.setText(bean.getOwnerName());
            mTypeTV.setText(bean.getType());
            // Captured at bind time so the click handler dials this row's number.
            String phone = bean.getPhone();
            mPhoneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(phone)) {
                        baseView.showMessage("电话为空");
                        return;
                    }
                    // Dialing only happens after the user confirms, and the Disposable returned by
                    // Utils.call is handed to baseView.
                    EnsureDialog dialog = new EnsureDialog(mContext);
                    dialog.initWith("是否拨打电话:" + phone, new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog ensureDialog) {
                            Disposable disposable = Utils.call(mContext, phone);
                            baseView.addDisposable(disposable);
                        }

                        @Override
                        public void onNegative(EnsureDialog ensureDialog) {

                        }
                    });
                    dialog.show();
                }
            });

            LocBean locBean = bean.getLocation();
            mLocTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A zero latitude counts as no location, so an entry at latitude 0 is also
                    // reported as empty.
                    if (locBean == null || locBean.getLat() == 0) {
                        baseView.showMessage("位置为空");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // ChooseLocationMapActivity receives the LocBean in the bundle under the key
                    // projectLocBean.
                    bundle.putSerializable("projectLocBean", locBean);
                    AppUtils.getInstance().go2Activity(activity, ChooseLocationMapActivity.class, bundle);
                }
            });
        }

        @Override
        public void onItemClick() {

        }
    }
}
