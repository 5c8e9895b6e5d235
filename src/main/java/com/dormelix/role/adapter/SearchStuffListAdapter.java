/*
 * Pages users from api.queryUser into a recycler list, filtered by a caller-set search text, and
 * collects the users whose rows are checked. The base list adapter calls getRequestObservable for
 * each page and getParseData to turn each JSON array into UserBean items in mDataList, which the
 * view methods then read by position. The search key must be set before a refresh for the next
 * request to use it.
 */
package com.dormelix.role.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormelix.role.viewHolder.SearchStuffViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.UserBean;
import com.zk.frame.utils.ParseUtils;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SearchStuffListAdapter extends BaseListAdapter<UserBean> {

    private String searchText;
    private String searchStuffType;

    private int roleId;

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    /**
     * Fixed at construction and read back only through isMultiSelect().
     */
    private boolean isMultiSelect;

    public SearchStuffListAdapter(Context context, LRecyclerView mListRecyclerView, int roleId, boolean isMultiSelect) {
        super(context, mListRecyclerView);
        this.roleId = roleId;
        this.isMultiSelect = isMultiSelect;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_stuff, parent, false);
                viewHolder = new SearchStuffViewHolder(view);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ((SearchStuffViewHolder) holder).buildUI(this, mDataList, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getITEM_TYPE();
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // searchText is read each time a request is built; the last argument is always the empty
        // string.
        return api.queryUser(page, count, searchText, "");
    }

    @Override
    public List<UserBean> getParseData(JsonArray data) {
        return ParseUtils.parseList(data, UserBean.class);
    }

    public void setSearchKey(String text) {
        this.searchText = text;
    }

    /**
     * Scans the loaded users in list order and gathers those whose checked flag is set into a new
     * list; e.g. three loaded users with only the second checked give a one-element list holding
     * that same bean. Nothing checked, or nothing loaded, gives an empty list.
     */
    public List<UserBean> getSelectUser() {
        List<UserBean> list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            UserBean bean = mDataList.get(i);
            if (bean.isChecked()) {
                list.add(bean);
            }
        }

        return list;
    }



    public void setType(String searchStuffType) {
        this.searchStuffType = searchStuffType;
    }
}
