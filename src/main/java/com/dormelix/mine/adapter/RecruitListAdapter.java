/*
 * Lists recruitment rows through the shared list base. The request is api.testArray, but
 * getParseData does not read the response. It returns ten new empty GoodsItemBean objects, so each
 * parse yields ten rows, and their holders look up the bean and set nothing on the view.
 */
package com.dormelix.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.GoodsItemBean;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**招聘列表
 */
public class RecruitListAdapter extends BaseListAdapter<GoodsItemBean> {
    public RecruitListAdapter(Context context, LRecyclerView lRecyclerView) {
        super(context, lRecyclerView);

    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRViewHolder viewHolder;
        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recruit_list, viewGroup, false);
                viewHolder = new ViewHolder(v0);
                break;
            default:
                // Types other than 0 get no holder.
                viewHolder = null;
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder viewHolder, int position) {
        // Rows of other types are not bound.
        if (getItemViewType(position) == 0) {
            viewHolder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
           GoodsItemBean  bean = mDataList.get(position);


        }

    }


    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        return api.testArray();
    }

    @Override
    public List<GoodsItemBean> getParseData(JsonArray jsonArray) {
         List<GoodsItemBean> list = new ArrayList<>();
         // Fixed count: ten beans per call, whatever jsonArray holds, even when it is null or
         // empty.
         for(int i=0;i<10;i++){
             GoodsItemBean bean = new GoodsItemBean();
             list.add(bean);
         }
        return list;
    }
}
