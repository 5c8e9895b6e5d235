/*
 * Pages cars from api.queryCar into a recycler list, filtered by a search text the caller sets,
 * and reports which loaded cars are checked. The base list adapter drives loading: it calls
 * getRequestObservable for each page, then getParseData turns the returned JSON array into CarBean
 * items in mDataList, and the view methods read those items by position. Set the key with
 * setSearchKey before a refresh so the next request carries it.
 */
package com.dormelix.role.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormelix.role.viewHolder.SearchCarViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.CarBean;
import com.zk.frame.utils.ParseUtils;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SearchCarListAdapter extends BaseListAdapter<CarBean> {

    private String searchText;
    private String searchCarType;
    private boolean isMultiSelect;

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public SearchCarListAdapter(Context context, LRecyclerView mListRecyclerView, boolean isMultiSelect) {
        super(context, mListRecyclerView);
        this.isMultiSelect = isMultiSelect;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_car, parent, false);
                viewHolder = new SearchCarViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ((SearchCarViewHolder) holder).buildUI(this, mDataList, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getITEM_TYPE();
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // searchText is read each time a request is built, so a key set through setSearchKey
        // applies from the next page fetched.
        return api.queryCar(page, count, null, searchText, "1");
    }

    @Override
    public List<CarBean> getParseData(JsonArray data) {
        return ParseUtils.parseList(data, CarBean.class);
    }

    public void setSearchKey(String text) {
        this.searchText = text;
    }

    public void setType(String searchType) {
        this.searchCarType = searchType;
    }

    /**
     * Walks the loaded items in list order and collects those flagged checked into a new list;
     * e.g. three rows with rows 0 and 2 checked give a two-element list holding those same beans.
     * Nothing checked, or nothing loaded, gives an empty list.
     */
    public List<CarBean> getSelectCar() {
        List<CarBean> list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            CarBean carBean = mDataList.get(i);
            if (carBean.isChecked()) {
                list.add(carBean);
            }
        }

        return list;
    }
}
