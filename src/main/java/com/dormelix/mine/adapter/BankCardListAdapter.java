/*
 * Shows the user's bank cards followed by one extra row for adding another card. initData fetches
 * up to 100 cards in one request. It appends a marker bean whose ITEM_TYPE is 1 and hands the list
 * to setDataList. onCreateViewHolder and onBindViewHolder then switch on the view type: 0 for a
 * card, 1 for the add row. The isRequestIng flag keeps a second load from starting until the first
 * one has answered.
 */
package com.dormelix.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormelix.mine.adapter.viewHolder.BankCardViewHolder;
import com.dormelix.mine.adapter.viewHolder.ContinueAddBankCardViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.BankCardBean;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardListAdapter extends BaseListAdapter<BankCardBean>{


    public BankCardListAdapter(Context context, LRecyclerView lRecyclerView) {
        super(context, lRecyclerView);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any view type other than 0 or 1.
        BaseRViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bank_card, viewGroup, false);
                // Card holders receive this adapter, mDataList and baseView, while the add-card
                // holder gets only its view.
                viewHolder = new BankCardViewHolder(v0, this,mDataList,baseView);
                break;
            case 1:
                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_continue_add_bank_card, viewGroup, false);
                viewHolder = new ContinueAddBankCardViewHolder(v1);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                BankCardViewHolder viewHolder0 = (BankCardViewHolder) holder;
                viewHolder0.buildUI(position);
                break;
            case 1:
                ContinueAddBankCardViewHolder viewHolder1 = (ContinueAddBankCardViewHolder) holder;
                viewHolder1.buildUI();
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        return null;
    }

    @Override
    public void initData() {
        // Returns at once while a load is running. Both callbacks clear the flag, so a failed
        // request does not block later refreshes.
        if (isRequestIng) return;
        isRequestIng = true;
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);

        // One fixed page: offset 0 with limit 100, so at most 100 cards are requested and no
        // further pages are fetched here.
        int offset=0;
        int limit=100;
        Disposable disposable = api.bankCardList(offset,limit)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<JsonArray>() {
                    @Override
                    public void accept(JsonArray jsonArray) throws Exception {
                        stopRefresh(null);
                        isRequestIng = false;
                        List<BankCardBean> list = ParseUtils.parseList(jsonArray,BankCardBean.class);

                        // Appends the add-card row after the parsed cards. For 2 cards the list
                        // holds 3 rows, and the last one has type 1.
                        BankCardBean bean = new BankCardBean();
                        bean.setITEM_TYPE(1);
                        list.add(bean);
                        setDataList(list);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        stopRefreshException();
                        isRequestIng = false;
                        //假数据
                        List<BankCardBean> list = new ArrayList<>();
                        // On failure the list becomes one default card bean plus the add-card row,
                        // so the add row still appears.
                        BankCardBean bankCardBean = new BankCardBean();
                        list.add(bankCardBean);

                        BankCardBean bean = new BankCardBean();
                        bean.setITEM_TYPE(1);
                        list.add(bean);
                        setDataList(list);
                    }
                });
        ((BaseView) activity).addDisposable(disposable);
    }

    @Override
    public List<BankCardBean> getParseData(JsonArray jsonArray) {
        return null;
    }
}
