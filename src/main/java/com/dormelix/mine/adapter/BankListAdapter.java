/*
 * Lists banks for the user to pick one. Rows come from api.getBankList and are parsed into
 * BankBean objects. Each row shows the bank name. Tapping a row posts a ChooseBankEvent carrying
 * that bank on the default EventBus, where any registered subscriber receives the choice.
 */
package com.dormelix.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.BankBean;
import com.zk.frame.event.ChooseBankEvent;
import com.zk.frame.utils.ParseUtils;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**银行列表
 */
public class BankListAdapter extends BaseListAdapter<BankBean> {
    public BankListAdapter(Context context, LRecyclerView lRecyclerView) {
        super(context, lRecyclerView);
        // Sets the inherited count to the largest int; the bank request here takes no paging
        // arguments.
        count=Integer.MAX_VALUE;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRViewHolder viewHolder;
        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bank_list, viewGroup, false);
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
        // Rows of any other type are left unbound.
        if (getItemViewType(position) == 0) {
            viewHolder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.bankIconIV)
        ImageView mBankIconIV;
        @BindView(R.id.bankNameTV)
        TextView mBankNameTV;
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            BankBean bankInfo = mDataList.get(position);
            mBankNameTV.setText(bankInfo.getName());
        }

        @Override
        public void onItemClick() {
            // Reads the bean at the inherited currentPosition; the event carries the whole
            // BankBean to subscribers.
            BankBean bankInfo = mDataList.get(currentPosition);
            EventBus.getDefault().post(new ChooseBankEvent(bankInfo));

        }
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        return api.getBankList();
    }

    @Override
    public List<BankBean> getParseData(JsonArray jsonArray) {
        // Maps each element of the response array to a BankBean.
        return ParseUtils.parseList(jsonArray, BankBean.class);
    }
}
