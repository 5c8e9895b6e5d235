/*
 * Lists the current user's cars and lets a driver pick one to take goods from a given site. The
 * list fetches its data through the inherited list machinery, which calls getRequestObservable for
 * the raw response and getParseData to turn the JSON array into CarBean rows. Each row is drawn by
 * the inner ViewHolder, which shapes its background by position and shows two text lines. Tapping
 * a row asks for confirmation, then sends a receive-goods request for this adapter's siteId and
 * the chosen truck. On success it closes the screen and posts a ReceiveGoodsSuccessEvent on the
 * default EventBus.
 */
package com.dormelix.findgoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.CarBean;
import com.zk.frame.event.ReceiveGoodsSuccessEvent;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindGoodsDriverCarListAdapter extends BaseListAdapter<CarBean> {
    /**
     * Site the goods will be received at; it is fixed at construction and sent with every
     * receive-goods request made from this list.
     */
    private int siteId;

    public FindGoodsDriverCarListAdapter(Context activity, LRecyclerView mListRV,int siteId) {
        super(activity, mListRV);
        this.siteId=siteId;
        // The inherited count field is set to the largest int here, and the car-list request below
        // does not pass any page or count.
        count = Integer.MAX_VALUE;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        View itemView;
        // Only view type 0 has a layout; any other value leaves holder null, so every CarBean is
        // expected to report ITEM_TYPE 0.
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_goods_driver_car, parent, false);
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
    public int getItemViewType(int position) {
        // The view type comes from each bean rather than from the adapter, which is why
        // onCreateViewHolder and onBindViewHolder both switch on it.
        return mDataList.get(position).getITEM_TYPE();
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // Takes no paging or filter arguments; the server decides the list from the current user.
        return api.currentUserCarListDriver();
    }

    @Override
    public List<CarBean> getParseData(JsonArray data) {
        return ParseUtils.parseList(data, CarBean.class);
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //--> holder
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.layout)
        RelativeLayout mLayout;
        @BindView(R.id.text1TV)
        TextView mText1TV;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.text2TV)
        TextView mText2TV;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(int position) {
            final CarBean bean = mDataList.get(position);
            // With several rows the first gets the top-rounded shape, the last gets the
            // bottom-rounded shape and the rest plain white; for 3 rows that is top, white,
            // bottom. A single row gets the fully rounded shape instead.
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
            String text1 = bean.getText1();
            String text2 = bean.getText2();
            mText1TV.setText(text1);
            mText2TV.setText(text2);
            // The second line's colour is set on every bind so a recycled row never keeps a colour
            // from earlier use.
            mText2TV.setTextColor(mContext.getResources().getColor(R.color.gray8));
            // The listener captures this row's bean, so the confirmation and the request always
            // use the car that was tapped, even if the holder is later rebound.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EnsureDialog ensureDialog=new EnsureDialog(mContext);
                    // The prompt names the car's plate number; only the positive button does
                    // anything.
                    ensureDialog.initWith("确定使用"+bean.getPlateNo()+"接货？", new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog ensureDialog) {
                            // Loading is shown before the request starts and hidden in both the
                            // success and the error path, so it never stays up after a reply.
                            baseView.showLoading();
                            Api httpService = ApiClient.getInstance().getRetrofit().create(Api.class);
                            // The request pairs the adapter's siteId with the chosen car's truck
                            // id; RxHelper.handleResult is composed in before subscribing, and
                            // failures reach the error consumer as a message string.
                            Disposable d = httpService.receiveGoods(siteId,bean.getTruckId())
                                    .compose(RxHelper.handleResult())
                                    .subscribe(new MySuccessConsumer<Object>() {
                                        @Override
                                        public void accept(Object data) {
                                            baseView.hideLoading();
                                            baseView.showMessage("接货成功");
                                            // Closing the screen comes before posting the event,
                                            // so listeners elsewhere react after this view has
                                            // asked to close.
                                            baseView.close();
                                            EventBus.getDefault().post(new ReceiveGoodsSuccessEvent());
                                        }
                                    }, new MyErrorConsumer<Throwable>() {
                                        @Override
                                        public void _onError(String error) {
                                            baseView.hideLoading();
                                            baseView.showMessage(error);
                                        }
                                    });
                            // The subscription is handed to the base view so it is tracked with
                            // that view's other disposables rather than left loose.
                            baseView.addDisposable(d);
                        }

                        @Override
                        public void onNegative(EnsureDialog ensureDialog) {

                        }
                    });
                    ensureDialog.show();
                }
            });

        }
    }
}
