/*
 * Shows a paged list of messages and lets the user approve or reject the truck audit requests
 * among them. getRequestObservable builds the list request from the inherited page and count plus
 * the optional search key. getParseData turns the returned JSON array into MessageBean items held
 * in mDataList. The inner ViewHolder renders one row and, for rows with truck data, wires agree
 * and reject buttons: each asks for confirmation, then calls a type-specific endpoint. A
 * successful call sets the row's status, drops its datas so the buttons disappear, and redraws the
 * list.
 */
package com.dormelix.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.app.MessageTypeEnum;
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
import com.zk.frame.bean2.MessageBean;
import com.zk.frame.bean2.MessageDataBean;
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

public class MessageListAdapter extends BaseListAdapter<MessageBean> {

    // 消息搜索参数
    private String searchKey;
    /**
     * The key is only read when getRequestObservable next runs; setting it does not reload
     * anything by itself.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }


    public MessageListAdapter(Context context, LRecyclerView lRecyclerView) {
        super(context, lRecyclerView);
        // Page size for each request, passed as count to messageList.
        this.count = 20;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        // Only item type 0 gets a layout and holder here, so getItemViewType must report 0 for
        // every row shown.
        if (viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
            holder = new MessageListAdapter.ViewHolder(view);
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Binding follows the same rule: only type-0 rows are filled in.
        if (getItemViewType(position) == 0){
            holder.buildUI(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout choice comes from each bean's ITEM_TYPE, so the server data decides which
        // branch above is taken.
        return mDataList.get(position).getITEM_TYPE();
    }

    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        // searchKey stays null until setSearchKey is called.
        return api.messageList(page, count, null, null, searchKey);
    }

    @Override
    public List<MessageBean> getParseData(JsonArray data) {
        // Each element of the page's JSON array becomes one MessageBean.
        return ParseUtils.parseList(data, MessageBean.class);
    }

    /**
     * Fields are filled by MessageListAdapter$ViewHolder_ViewBinding. Methods read the outer
     * adapter's mDataList, mContext and baseView, so each row works on the list as it is at bind
     * or click time.
     */
    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.headIV)
        ImageView mHeadIV;
        @BindView(R.id.timeTV)
        TextView mTimeTV;
        @BindView(R.id.titleTV)
        TextView mTitleTV;
        @BindView(R.id.statusTV)
        TextView mStatusTV;
        @BindView(R.id.lineView)
        View mLineView;
        @BindView(R.id.layout)
        LinearLayout mLayout;
        @BindView(R.id.btnLayout)
        View mBtnLayout;
        @BindView(R.id.agreeTV)
        TextView mAgreeTV;
        @BindView(R.id.rejectTV)
        TextView mRejectTV;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void buildUI(final int position) {
            // type is captured as final because the click listeners below compare it later, after
            // the dialog is confirmed.
            MessageBean messageBean = mDataList.get(position);
            final String type = messageBean.getType();


            // 背景颜色
            if (mDataList.size() > 1) {
                // With 3 items, position 0 gets the _top shape, position 2 the _bottom shape and
                // position 1 plain white. A list of one item takes the else branch and gets
                // shape_white_c10.
                if (position == 0) {
                    mLayout.setBackgroundResource(R.drawable.shape_white_c10_top);
                } else if (position == mDataList.size() -1) {
                    mLayout.setBackgroundResource(R.drawable.shape_white_c10_bottom);
                } else {
                    mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                mLayout.setBackgroundResource(R.drawable.shape_white_c10);
            }

            // 分隔线显示
            if (position == mDataList.size() -1) {
                // The last row has no divider below it. INVISIBLE keeps the divider's space, so
                // row heights stay equal.
                mLineView.setVisibility(View.INVISIBLE);
            } else {
                mLineView.setVisibility(View.VISIBLE);
            }

            // 讯息标题
            mTitleTV.setText(messageBean.getTypeName());

            // 讯息时间
            mTimeTV.setText(messageBean.getUpdateTime());

            // 状态
            switch (messageBean.getStatus()) {
                // Only statuses 0, 1 and 4 set text and colour. Any other value leaves whatever a
                // previously bound row put in this reused holder.
                case 0: // 待审核
                    mStatusTV.setText("待审核");
                    mStatusTV.setTextColor(mContext.getResources().getColor(R.color.gray8));
                    break;
                case 1: // 审核通过
                    mStatusTV.setText("审核通过");
                    mStatusTV.setTextColor(mContext.getResources().getColor(R.color.green148));
                    break;
                case 4: // 审核未通过
                    mStatusTV.setText("审核未通过");
                    mStatusTV.setTextColor(mContext.getResources().getColor(R.color.redFD4));
                    break;
            }

            // 类型对应的图标
            mHeadIV.setImageResource(MessageTypeEnum.getIconIdByCode(messageBean.getType()));

            // 页面按钮处理
            MessageDataBean messageDataBean = messageBean.getDatas();
            // Buttons appear only when datas exists and carries a non-zero truck id. updateDatas
            // nulls datas after a decision, so a handled row falls into the else branch on redraw.
            if (messageDataBean != null && messageDataBean.getTruckId() != 0) {
                // Copied into finals so the anonymous listeners can use them after buildUI
                // returns.
                final int truckId = messageDataBean.getTruckId();
                final int siteId = messageDataBean.getSiteId();
                final int driverUserId = messageDataBean.getDriverUserId();

                mBtnLayout.setVisibility(View.VISIBLE);

                // 同意
                mAgreeTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing happens until the positive button is pressed. The message type
                        // then picks the endpoint, and any type other than the two audit codes
                        // does nothing.
                        new EnsureDialog(mContext).initWith("是否同意？", new EnsureDialog.ButtonClickListener() {
                            @Override
                            public void onPositive(EnsureDialog dialog) {
                                // A site_truck_audit message uses truck and site ids; a
                                // truck_driver_audit message uses truck and driver ids.
                                if (MessageTypeEnum.site_truck_audit.code.equals(type)) {
                                    agreeTruckSite(truckId, siteId, position);
                                } else if (MessageTypeEnum.truck_driver_audit.code.equals(type)) {
                                    agreeTruckDriver(truckId, driverUserId, position);
                                }
                            }

                            @Override
                            public void onNegative(EnsureDialog dialog) {

                            }
                        }).show();
                    }
                });

                // 拒绝
                mRejectTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new EnsureDialog(mContext).initWith("是否拒绝？", new EnsureDialog.ButtonClickListener() {
                            @Override
                            public void onPositive(EnsureDialog dialog) {
                                if (MessageTypeEnum.site_truck_audit.code.equals(type)) {
                                    rejectTruckSite(truckId, siteId, position);
                                } else if (MessageTypeEnum.truck_driver_audit.code.equals(type)) {
                                    rejectTruckDriver(truckId, driverUserId, position);
                                }
                            }

                            @Override
                            public void onNegative(EnsureDialog dialog) {

                            }
                        }).show();
                    }
                });
            } else {
                // Reset explicitly because a recycled holder may still show the buttons from an
                // earlier row. GONE also removes their space.
                mBtnLayout.setVisibility(View.GONE);
            }

        }


        // 同意货车申请加入货场
        private void agreeTruckSite(int truckId, int siteId, int position) {
            // With truckId 12 the body is {"bindTrucks":[{"truckId":12,"message":"审核通过"}]}. siteId
            // goes to the API as a separate argument.
            List<JsonObject> bindTrucks = new ArrayList<>();
            JsonObject json1 = new JsonObject();
            json1.addProperty("truckId", truckId);
            json1.addProperty("message", "审核通过");
            bindTrucks.add(json1);

            Map<String, List<JsonObject>> paramsMap = new HashMap<>();
            paramsMap.put("bindTrucks", bindTrucks);

            // Loading is shown before the request, and both the success and error callbacks hide
            // it, so each outcome ends the spinner.
            baseView.showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .agreeCarApplyGoodsYard(siteId, RequestParamUtil.getRequestBody(paramsMap))
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object object) {

                            // On success the row is marked status 1 (approved) and loses its
                            // buttons through updateDatas.
                            baseView.hideLoading();
                            baseView.showMessage("审核通过");

                            // 更新 审核状态
                            updateDatas(position, 1);

                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseView.hideLoading();
                            // The error consumer passes a plain message string, which is shown to
                            // the user as is. The row is left unchanged, so the user can retry.
                            baseView.showMessage(message);
                        }
                    });
            // The subscription is registered with baseView rather than kept by the holder.
            baseView.addDisposable(disposable);
        }

        // 拒绝货车申请加入货场
        private void rejectTruckSite(int truckId, int siteId, int position) {
            // Same body shape as agreeTruckSite but with the rejection message, sent to
            // deleteGoodsYardCar. Success sets status 4.
            List<JsonObject> bindTrucks = new ArrayList<>();
            JsonObject json1 = new JsonObject();
            json1.addProperty("truckId", truckId);
            json1.addProperty("message", "拒绝");
            bindTrucks.add(json1);

            Map<String, List<JsonObject>> paramsMap = new HashMap<>();
            paramsMap.put("bindTrucks", bindTrucks);

            baseView.showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .deleteGoodsYardCar(siteId, RequestParamUtil.getRequestBody(paramsMap))
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object object) {
                            baseView.hideLoading();
                            baseView.showMessage("审核未通过");

                            // 更新 审核状态
                            updateDatas(position, 4);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseView.hideLoading();
                            baseView.showMessage(message);
                        }
                    });
            baseView.addDisposable(disposable);
        }

        // 货车同意司机绑定
        private void agreeTruckDriver(int truckId, int driverUserId, int position) {
            // Driver variant: the body lists driverUserId under bindDrivers, and the truck id goes
            // to the API as its own argument. Success sets status 1.
            List<JsonObject> bindDrivers = new ArrayList<>();
            JsonObject json1 = new JsonObject();
            json1.addProperty("driverUserId", driverUserId);
            json1.addProperty("message", "审核通过");
            bindDrivers.add(json1);

            Map<String, List<JsonObject>> paramsMap = new HashMap<>();
            paramsMap.put("bindDrivers", bindDrivers);

            baseView.showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .agreeDriverApplyCar(truckId, RequestParamUtil.getRequestBody(paramsMap))
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object object) {

                            baseView.hideLoading();
                            baseView.showMessage("审核通过");

                            // 更新 审核状态
                            updateDatas(position, 1);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseView.hideLoading();
                            baseView.showMessage(message);
                        }
                    });
            baseView.addDisposable(disposable);
        }

        // 货车拒绝司机绑定
        private void rejectTruckDriver(int truckId, int driverUserId, int position) {
            // Rejection counterpart of agreeTruckDriver using deleteCarDriver. Success sets status
            // 4, matching the rejected case in buildUI's status switch.
            List<JsonObject> bindDrivers = new ArrayList<>();
            JsonObject json1 = new JsonObject();
            json1.addProperty("driverUserId", driverUserId);
            json1.addProperty("message", "拒绝");
            bindDrivers.add(json1);

            Map<String, List<JsonObject>> paramsMap = new HashMap<>();
            paramsMap.put("bindDrivers", bindDrivers);

            baseView.showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .deleteCarDriver(truckId, RequestParamUtil.getRequestBody(paramsMap))
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object object) {
                            baseView.hideLoading();
                            baseView.showMessage("审核未通过");

                            // 更新 审核状态
                            updateDatas(position, 4);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseView.hideLoading();
                            baseView.showMessage(message);
                        }
                    });
            baseView.addDisposable(disposable);
        }

        // 更新 status
        private void updateDatas(int position, int status){
            // 控制不显示按钮
            mDataList.get(position).setStatus(status);
            // Nulling datas makes buildUI's truck-data check fail, which hides the agree and
            // reject buttons on the next bind.
            mDataList.get(position).setDatas(null);

            // Redraws every row, not just this one, so the changed status and hidden buttons
            // appear.
            notifyDataSetChanged();
        }

    }

}
