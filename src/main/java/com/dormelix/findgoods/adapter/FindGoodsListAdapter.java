/*
 * Pages through goods listings that match a set of filters and a search word, and keeps a short
 * history of searched words. The inherited list machinery calls getRequestObservable with the
 * current page, and that call reads whatever setFilter and setSearchKey last stored, so those
 * setters must run before a reload for their values to apply. Rows are GoodsYardBean items drawn
 * by the inner ViewHolder, and tapping a row opens the order detail screen with that bean. The
 * search history is a JSON list of up to ten words kept in CacheManager.
 */
package com.dormelix.findgoods.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.findgoods.activity.OrderDetailActivity;
import com.dormelix.utils.AppUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.GoodsYardBean;
import com.zk.frame.event.RefreshFindGoodsListEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.StringUtils;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FindGoodsListAdapter extends BaseListAdapter<GoodsYardBean> {
    /**
     * Filter fields are null, and the coordinates 0.0, until setFilter first runs; they are sent
     * to the server in that state.
     */
    private String country;
    private String sort;
    private String carType;
    private String time;
    private String startPrice,endPrice;
    private double longitude,latitude;
    private String searchKey;

    public FindGoodsListAdapter(Context activity, LRecyclerView mListRV) {
        super(activity, mListRV);
        // Page size sent with each findGoods request, together with the inherited page number.
        count = 20;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_goods_list, parent, false);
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
        // Every filter field goes to the server as stored; the fixed literal argument is part of
        // this call for every request.
        return api.findGoods(page,count,longitude,latitude,sort,"1",searchKey,time,startPrice,endPrice,carType,country);
    }

    @Override
    public List<GoodsYardBean> getParseData(JsonArray data) {
        return ParseUtils.parseList(data, GoodsYardBean.class);
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //--> holder
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.cityTV)
        TextView mCityTV;
        @BindView(R.id.fromToTV)
        TextView mFromToTV;
        @BindView(R.id.carRequirementTV)
        TextView mCarRequirementTV;
        @BindView(R.id.timeRequirementTV)
        TextView mTimeRequirementTV;
        @BindView(R.id.amountTV)
        TextView mAmountTV;
        @BindView(R.id.deleteIV)
        ImageView mDeleteIV;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(int position) {
            // The base buildUI runs before this row's own fields are filled in.
            super.buildUI(position);
            final GoodsYardBean bean = mDataList.get(position);
            String name=bean.getName();
            mCityTV.setText(name);
            // The route reads origin, a dash, then the terminal location names.
            mFromToTV.setText(bean.getOrigin()+"-"+bean.getTerminalLocationNames());
            // Cleared on every bind so a recycled row does not keep text from an earlier item.
            mCarRequirementTV.setText("");
            mTimeRequirementTV.setText(bean.getSendDate());
            mAmountTV.setText(String.valueOf(bean.getPrice()));
            mDeleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        @Override
        public void onItemClick() {
            // The bean is looked up by the holder's currentPosition, not a position captured at
            // bind time.
            GoodsYardBean bean=mDataList.get(currentPosition);
            Bundle bun = new Bundle();
            // The bean travels to OrderDetailActivity by putSerializable under the key
            // GoodsYardBean, so GoodsYardBean must be Serializable.
            bun.putSerializable("GoodsYardBean", bean);
            AppUtils.getInstance().go2Activity(activity, OrderDetailActivity.class, bun);
        }
    }

    /**
     * Copies all eight filter values from the event but leaves searchKey untouched, so a filter
     * change keeps the current search word.
     */
    public void setFilter(RefreshFindGoodsListEvent event){
        country = event.getCountry();
        sort = event.getSort();
        carType = event.getCarType();
        time = event.getTime();
        startPrice = event.getStartPrice();
        endPrice = event.getEndPrice();
        longitude = event.getLongitude();
        latitude = event.getLatitude();
    }

    /**
     * The field is always updated, even when the word is blank; only non-blank words are added to
     * the saved history.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        if(StringUtils.isBlank(searchKey)){
            return;
        }
        String json = CacheManager.getInstance().getFindsGoodsSearchKey();
        List<String> list = new ArrayList<>();
        if(StringUtils.isNotBlank(json)){
            // An empty or blank cache starts a fresh empty list instead of being parsed.
            list = ParseUtils.parseStringList(json);
        }
        // The oldest entry is dropped only when a new key comes to a full list.
        if(list.size() >= 10 && !list.contains(searchKey)){
            // Example: with ten saved words and a new word, the word at index 0 is removed,
            // leaving nine, and the new word is appended to make ten again.
            list.remove(0);
        }
        boolean find = false;
        // A word already in the list is left where it is rather than moved to the end, so the list
        // is saved with the same order.
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).equals(searchKey)){
                find = true;
                break;
            }
        }
        if(!find){
            list.add(searchKey);
        }
        // The whole list is written back on every non-blank call, even when nothing in it changed.
        CacheManager.getInstance().cacheFindsGoodsSearchKey(new Gson().toJson(list));
    }
}
