/*
 * Pages through oil-depot entries, shown as RoleCompanyItemBean rows, filtered the same way as the
 * goods list. The inherited list machinery calls getRequestObservable with the current page, and
 * that call reads the fields set by setFilter and setSearchKey. Each row's phone and location
 * texts act as buttons: the phone asks for confirmation and then places a call, and the location
 * opens a map screen. setSearchKey saves searched words to the same CacheManager history the goods
 * list uses, so both lists share one history of up to ten words.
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

public class FindOilListAdapter extends BaseListAdapter<RoleCompanyItemBean> {
    private String country;
    private String sort;
    private String carType;
    private String time;
    /**
     * Like the other filters these start null, and the coordinates 0.0, until setFilter runs.
     */
    private String startPrice, endPrice;
    private double longitude, latitude;
    private String searchKey;

    public FindOilListAdapter(Context activity, LRecyclerView mListRV) {
        super(activity, mListRV);
        // Page size passed with the inherited page number to each findGoodsProject request.
        count = 20;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_oil_list, parent, false);
                holder = new ViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // Passes the stored filters and search word; the fixed literal argument is sent as is on
        // every request.
        return api.findGoodsProject(page, count, longitude, latitude, sort, "22", searchKey, time, startPrice, endPrice, country);
    }

    @Override
    public List<RoleCompanyItemBean> getParseData(JsonArray data) {
        return ParseUtils.parseList(data, RoleCompanyItemBean.class);
    }


    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.oilDepotNameTV)
        TextView mOilDepotNameTV;
        @BindView(R.id.oilOwnerTV)
        TextView mOilOwnerTV;
        @BindView(R.id.typeTV)
        TextView mTypeTV;
        @BindView(R.id.amountTV)
        TextView mAmountTV;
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
        public void buildUI(int position) {
            // The base buildUI runs first, then this row's own texts are set.
            super.buildUI(position);
            final RoleCompanyItemBean bean = mDataList.get(position);
            mOilDepotNameTV.setText(bean.getName());
            mOilOwnerTV.setText(bean.getOwnerName());
            mTypeTV.setText(bean.getType());

            mAmountTV.setText(String.valueOf(bean.getPrice()));


            // The phone number is read once at bind time, so the click handler uses this row's
            // number even after the holder is rebound.
            final String phone = bean.getPhone();
            mPhoneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty number shows a message and stops before any dialog is built.
                    if (TextUtils.isEmpty(phone)) {
                        baseView.showMessage("电话为空");
                        return;
                    }
                    EnsureDialog ensureDialog = new EnsureDialog(mContext);
                    ensureDialog.initWith("是否拨打电话:" + phone, new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog ensureDialog) {
                            // The call helper returns a Disposable, which is handed to the base
                            // view to be tracked with its others.
                            Disposable d = Utils.call(mContext, phone);
                            baseView.addDisposable(d);
                        }

                        @Override
                        public void onNegative(EnsureDialog ensureDialog) {

                        }
                    });
                    ensureDialog.show();

                }
            });


            // Captured at bind time like the phone, so each click uses the location of the row
            // that was drawn.
            final LocBean locBean = bean.getLocation();
            mLocTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null location or a latitude of exactly 0 counts as no location; the
                    // longitude is not checked.
                    if (locBean == null || locBean.getLat() == 0) {
                        baseView.showMessage("位置为空");
                        return;
                    }
                    Bundle bun = new Bundle();
                    // Sent with putSerializable under projectLocBean, so LocBean must be
                    // Serializable for this to compile.
                    bun.putSerializable("projectLocBean", locBean);
                    AppUtils.getInstance().go2Activity(activity, ChooseLocationMapActivity.class, bun);

                }
            });

        }

        @Override
        public void onItemClick() {

        }
    }

    /**
     * Copies all eight filter values from the event and leaves searchKey as it was; the new values
     * apply from the next request.
     */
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
        // The field changes even for a blank word, but a blank word returns before the history is
        // read or written.
        this.searchKey = searchKey;
        if (StringUtils.isBlank(searchKey)) {
            return;
        }
        // This reads and later writes the same cache entry as the goods list's search history.
        String json = CacheManager.getInstance().getFindsGoodsSearchKey();
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotBlank(json)) {
            // A missing or blank cache gives a fresh empty list instead of being parsed.
            list = ParseUtils.parseStringList(json);
        }
        // The oldest entry is dropped only when a new key comes to a full list.
        if (list.size() >= 10 && !list.contains(searchKey)) {
            // Example: ten saved words plus a new word drops the word at index 0, leaving nine,
            // and the append below brings it back to ten.
            list.remove(0);
        }
        boolean find = false;
        // A word already in the history keeps its place, so a repeat search does not move it to
        // the end.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(searchKey)) {
                find = true;
                break;
            }
        }
        if (!find) {
            list.add(searchKey);
        }
        // The list is saved in full on every non-blank call, changed or not.
        CacheManager.getInstance().cacheFindsGoodsSearchKey(new Gson().toJson(list));
    }
}
