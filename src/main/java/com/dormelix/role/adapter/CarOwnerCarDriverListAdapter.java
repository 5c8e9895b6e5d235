/*
 * Shows the drivers bound to one truck and lets the user remove them. The base list adapter loads
 * rows from getRequestObservable, which asks the API for the truck's drivers, and parses them into
 * UserBean objects through getParseData. Each row shows a name and a phone number, with a
 * background that depends on where the row sits in the list. Its delete icon opens a confirmation
 * dialog, sends a delete request for that driver on this truck, and removes the row when the
 * request succeeds.
 */
package com.dormelix.role.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.UserBean;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarOwnerCarDriverListAdapter extends BaseListAdapter<UserBean> {
    /**
     * The truck whose drivers are listed; it is used both for loading and for deleting.
     */
    private int truckId;

    public CarOwnerCarDriverListAdapter(Context context, LRecyclerView mLRecyclerView, int truckId) {
        super(context, mLRecyclerView);
        this.truckId = truckId;
        count = Integer.MAX_VALUE;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Only view type 0 gets a holder; any other type returns null.
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_owner_car_driver, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each bean's ITEM_TYPE, so a row is built only when its bean
        // reports 0.
        return mDataList.get(position).getITEM_TYPE();
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        return api.getCarOwnerCarDriverList(truckId);
    }

    @Override
    public List<UserBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, UserBean.class);
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.text1TV)
        TextView mText1TV;
        @BindView(R.id.text2TV)
        TextView mText2TV;
        @BindView(R.id.deleteIV)
        ImageView mDeleteIV;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void buildUI(final int position) {
            final UserBean bean = mDataList.get(position);
            // With several rows, the first has a rounded top, the last a rounded bottom, and the
            // rest are plain white; for example, with 3 rows these are rows 0, 2 and 1. A single
            // row is rounded on all sides.
            if (mDataList.size() > 1) {
                if (position == 0) {
                    mLayout.setBackgroundResource(R.drawable.shape_white_c10_top);
                } else if (position == (mDataList.size() - 1)) {
                    mLayout.setBackgroundResource(R.drawable.shape_white_c10_bottom);
                } else {
                    mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                mLayout.setBackgroundResource(R.drawable.shape_white_c10);
            }

            // Only the second-to-last row hides its divider; with 3 rows that is row 1. With a
            // single row the index is -1, so its divider stays visible.
            if (position == (mDataList.size() - 2)) {
                mLine.setVisibility(View.INVISIBLE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }

            String text1 = bean.getUsername();
            String text2 = bean.getPhone();

            mText1TV.setText(text1);
            mText2TV.setText(text2);

            mText2TV.setTextColor(mContext.getResources().getColor(R.color.gray8));
            // The listener captures the bean and position as they were at bind time.
            mDeleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EnsureDialog ensureDialog = new EnsureDialog(mContext);
                    ensureDialog.initWith("确定删除" + bean.getUsername(), new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog dialog) {
                            // The request body has one bindDrivers array holding a single object
                            // with this driver's user id and a message.
                            List<JsonObject> bindDrivers = new ArrayList<>();
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("driverUserId", bean.getUserId());
                            jsonObject.addProperty("message", "删除");
                            bindDrivers.add(jsonObject);
                            Map<String, Object> map = new HashMap<>();
                            map.put("bindDrivers", bindDrivers);

                            baseView.showLoading();
                            // handleResult unwraps the response before either consumer runs, and
                            // either consumer hides the loading indicator.
                            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class).deleteCarDriver(truckId, RequestParamUtil.getRequestBody(map)).compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<Object>() {
                                @Override
                                public void accept(Object result) {
                                    baseView.hideLoading();
                                    baseView.showMessage("删除成功");
                                    // The row is removed by the position captured at bind. The
                                    // full refresh then rebinds every row so backgrounds and
                                    // dividers are recomputed.
                                    mDataList.remove(position);
                                    notifyDataSetChanged();
                                }
                            }, new MyErrorConsumer<Throwable>() {
                                @Override
                                public void _onError(String s) {
                                    baseView.hideLoading();
                                    baseView.showMessage(s);
                                }
                            });
                            // Registering the subscription with the view lets it be disposed along
                            // with that view.
                            baseView.addDisposable(disposable);
                        }

                        @Override
                        public void onNegative(EnsureDialog dialog) {
                        }
                    });
                    ensureDialog.show();
                }
            });
        }
    }
}
