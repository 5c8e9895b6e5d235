/*
 * Lists the drivers attached to one truck. The request comes from getRequestObservable, using the
 * truck id given at construction. The JSON array is parsed into UserBean rows, and each row shows
 * a name and phone number. Tapping a row posts a SelectUserEvent holding just that user and closes
 * the screen, so the choice reaches whoever listens for the event.
 */
package com.dormelix.printer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.UserBean;
import com.zk.frame.event.SelectUserEvent;
import com.zk.frame.utils.ParseUtils;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrintCarDriverListAdapter extends BaseListAdapter<UserBean> {
    /**
     * Set once in the constructor and sent with each driver-list request.
     */
    private int truckId;


    public PrintCarDriverListAdapter(Context context, LRecyclerView LRecyclerView,int truckId) {
        super(context, LRecyclerView);
        this.truckId = truckId;
        count = Integer.MAX_VALUE;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseRViewHolder holder = null;
        // Rows whose ITEM_TYPE is not 0 get no holder, and onBindViewHolder builds only type-0
        // rows.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_car_driver, parent, false);
            holder = new ViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }


    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.text1TV)
        TextView mText1TV;
        @BindView(R.id.text2TV)
        TextView mText2TV;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(int position) {
            // Backgrounds follow the card pattern: with two rows, row 0 is top-rounded and row 1
            // bottom-rounded; a single row is fully rounded.
            final UserBean bean = mDataList.get(position);
            if (mDataList.size() > 1) {
                if (position == 0) {
                    mLayout.setBackgroundResource(R.drawable.shape_white_c10_top);
                } else if (position == mDataList.size() - 1) {
                    mLayout.setBackgroundResource(R.drawable.shape_white_c10_bottom);
                } else {
                    mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                mLayout.setBackgroundResource(R.drawable.shape_white_c10);
            }

            if (position == mDataList.size() - 2) {
                mLine.setVisibility(View.INVISIBLE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
            String name = bean.getUsername();
            String phone = bean.getPhone();
            mText1TV.setText(name);
            mText2TV.setText(phone);
            // The phone color is set on every bind, so a recycled view always shows it in gray.
            mText2TV.setTextColor(mContext.getResources().getColor(R.color.gray8));

            // A new listener replaces the old one on each bind, so a recycled view always posts
            // the user at its current position.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<UserBean> userBeans = new ArrayList<>();
                    // The event carries a list, so the single choice is wrapped in a one-item
                    // list.
                    userBeans.add(bean);
                    EventBus.getDefault().post(new SelectUserEvent(userBeans));
                    baseView.close();
                }
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each UserBean's ITEM_TYPE, so the parsed data decides which
        // rows are drawn.
        return mDataList.get(position).getITEM_TYPE();
    }


    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        return api.getCarOwnerCarDriverList(truckId);
    }

    @Override
    public List<UserBean> getParseData(JsonArray data) {
        // Turns each element of the response array into a UserBean.
        return ParseUtils.parseList(data, UserBean.class);
    }
}
