/*
 * Lists one kind of item for a goods yard or a project, followed by a trailing row for adding
 * more. initData replaces the base loading path: it picks an API call from type, parses the reply
 * into CarStuffBean subclasses, and appends an add row marked with ITEM_TYPE 1. onCreateViewHolder
 * turns type 0 rows into CarStuffViewHolder and type 1 rows into ContinueAddViewHolder. The data
 * holders receive this adapter, the shared data list and both ids.
 */
package com.dormelix.role.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormelix.role.viewHolder.CarStuffViewHolder;
import com.dormelix.role.viewHolder.ContinueAddViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.CarBean;
import com.zk.frame.bean2.CarStuffBean;
import com.zk.frame.bean2.ContinueAddBean;
import com.zk.frame.bean2.StuffBean;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CarStuffListAdapter extends BaseListAdapter<CarStuffBean> {
    private int type;         //0货场车  1货票  2油卡  3司机 4押运员
    private int siteId;
    private int projectId;

    /**
     * type is not set here and stays 0 until setType is called, so setType must come before
     * initData for any other kind.
     */
    public CarStuffListAdapter(Context context, LRecyclerView mLRecyclerView, int siteId, int projectId) {
        super(context, mLRecyclerView);
        this.siteId = siteId;
        this.projectId = projectId;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // The holder receives the adapter and the live data list, so it can change rows
                // and refresh them itself.
                return new CarStuffViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_stuff, parent, false), this, mDataList, baseView, siteId, projectId);
            case 1:
                return new ContinueAddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_continue_add, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((CarStuffViewHolder) holder).buildUI(position, type);
                break;
            case 1:
                ((ContinueAddViewHolder) holder).buildUI(mDataList, position, type, siteId, projectId);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void initData() {
        // Skips overlapping loads; the flag is cleared in both the success and the error callback.
        if (isRequestIng) {
            return;
        }
        isRequestIng = true;
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
        Observable observable = null;

        // type must be one of 0 to 4. Types 3 and 4 make the same project request with the same
        // arguments.
        switch (type) {
            case 0:
                observable = api.getGoodsYardCarList(siteId);
                break;
            case 1:
                observable = api.getGoodsYardTicketList(siteId);
                break;
            case 2:
                observable = api.getGoodsYardOilBoyList(siteId);
                break;
            case 3:
                observable = api.getProjectStuffList(projectId, 0, Integer.MAX_VALUE);
                break;
            case 4:
                observable = api.getProjectStuffList(projectId, 0, Integer.MAX_VALUE);
                break;
        }

        Disposable disposable = observable.compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<JsonArray>() {
            @Override
            public void accept(JsonArray jsonArray) throws Exception {
                stopRefresh(null);
                isRequestIng = false;
                List<CarStuffBean> carStuffBeans = new ArrayList<>();
                // Type 0 replies are parsed as CarBean and all the others as StuffBean, and both
                // go into the same list.
                switch (type) {
                    case 0:
                        carStuffBeans.addAll(ParseUtils.parseList(jsonArray, CarBean.class));
                        break;
                    case 1:
                        carStuffBeans.addAll(ParseUtils.parseList(jsonArray, StuffBean.class));
                        break;
                    case 2:
                        carStuffBeans.addAll(ParseUtils.parseList(jsonArray, StuffBean.class));
                        break;
                    case 3:
                        carStuffBeans.addAll(ParseUtils.parseList(jsonArray, StuffBean.class));
                        break;
                    case 4:
                        carStuffBeans.addAll(ParseUtils.parseList(jsonArray, StuffBean.class));
                        break;
                }
                //添加最后一个添加item
                ContinueAddBean continueAddBean = new ContinueAddBean();
                // ITEM_TYPE 1 makes this bean a view type 1 row, which becomes the
                // ContinueAddViewHolder.
                continueAddBean.setITEM_TYPE(1);
                carStuffBeans.add(continueAddBean);

                setDataList(carStuffBeans);
            }
        }, new MyErrorConsumer<Throwable>() {
            @Override
            public void _onError(String s) {
                // On failure the list is replaced with just the add row, so adding stays possible
                // even when loading fails.
                stopRefreshException();
                isRequestIng = false;
                List<CarStuffBean> carStuffBeans = new ArrayList<>();
                ContinueAddBean continueAddBean = new ContinueAddBean();
                continueAddBean.setITEM_TYPE(1);
                carStuffBeans.add(continueAddBean);
                setDataList(carStuffBeans);
            }
        });

        ((BaseView) activity).addDisposable(disposable);
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // initData here makes its own request and parses the reply itself, without calling this
        // method or getParseData.
        return null;
    }

    @Override
    public List<CarStuffBean> getParseData(JsonArray jsonArray) {
        return null;
    }

    /**
     * Takes effect on the next initData and on the next bind of each row, since both read this
     * field.
     */
    public void setType(int type) {
        this.type = type;
    }
}
