/*
 * Lists one day's bills and feeds their totals to the owning BillDayFragment. startRefresh stores
 * the year, month and day, reads the start hour from CacheManager, and calls initData. initData
 * posts those four values to queryBill, using the form with type and objectId when type is
 * non-empty. On success the whole BillBean goes to the fragment through setTotalInfo, and its
 * billValues become the rows. Each row shows a role icon, payer, receiver, time and a signed,
 * coloured amount, with rounded corners chosen by its place in the list.
 */
package com.dormelix.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.app.BillEnum;
import com.dormelix.mine.fragment.BillDayFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.BillBean;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.calendar.JCalendar;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

/**
 * 账单列表 -- 按天统计
 */
public class BillDayListAdapter extends BaseListAdapter<BillBean.BillValuesBean> {
    private BillDayFragment billDayFragment;
    private String plateNo;
    private String userRole;
    private String type;
    private String objectId;
    /**
     * year, month, day and zoneHour stay 0 until startRefresh sets them. initData reads them as
     * they are, so calling it first sends zeros.
     */
    private int year;
    private int month;
    private int day;
    private int zoneHour;
    /**
     * type decides which queryBill form is used; objectId is sent only with the typed form.
     */
    public BillDayListAdapter(Context context, LRecyclerView lRecyclerView,BillDayFragment billDayFragment,
                              String plateNo,String userRole,String type,String objectId) {
        super(context, lRecyclerView);
        this.billDayFragment = billDayFragment;
        this.plateNo = plateNo;
        this.userRole = userRole;
        this.type = type;
        this.objectId = objectId;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRViewHolder viewHolder;
        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bill_day_list, viewGroup, false);
                viewHolder = new ViewHolder(v0);
                break;
            default:
                viewHolder = null;
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder viewHolder, int position) {
        // Only type 0 rows are bound; onCreateViewHolder builds no holder for other types.
        if (getItemViewType(position) == 0) {
            viewHolder.buildUI(position);
        }
    }

    @Override
    public void initData() {
        // Skips the call while a request is running; both callbacks reset the flag.
        if (isRequestIng) return;
        isRequestIng=true;
        //查询/统计账单
        HashMap params = new HashMap<>();
        params.put("year",year);
        params.put("month",month);
        params.put("day",day);
        params.put("zoneHour",zoneHour);
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
          // A null or empty type selects the query without type and objectId.
          Disposable disposable = ( TextUtils.isEmpty(type)? api.queryBill(RequestParamUtil.getRequestBody(params))
                  :api.queryBill(type,objectId,RequestParamUtil.getRequestBody(params)))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<BillBean>() {
                    @Override
                    public void accept(BillBean parentData) throws Exception {
                        stopRefresh(null);
                        isRequestIng = false;
                        // Totals reach the fragment before the rows are replaced.
                        billDayFragment.setTotalInfo(parentData);
                        List<BillBean.BillValuesBean> list = parentData.getBillValues();

                        // A null billValues leaves the rows already shown in place.
                        if(list!=null){
                            setDataList(list);
                        }

                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        // Failure only ends the refresh and frees the flag, so current rows stay.
                        stopRefreshException();
                        isRequestIng = false;
                    }
                });
        baseView.addDisposable(disposable);
    }

    public void startRefresh(int year, int month,int day){
        this.year=year;
        this.month=month;
        this.day=day;
        // The start hour is read again on every refresh, so the currently cached value goes into
        // each query.
        zoneHour = CacheManager.getInstance().getStartHour();

        initData();
    }
    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.billTypeIV)
        ImageView mBillTypeIV;
        @BindView(R.id.carNoTV)
        TextView mCarNoTV;
        @BindView(R.id.addressTV)
        TextView mAddressTV;
        @BindView(R.id.timeTV)
        TextView mTimeTV;
        @BindView(R.id.moneyTV)
        TextView mMoneyTV;
        @BindView(R.id.lineView)
        View mLineView;
        @BindView(R.id.layout)
        RelativeLayout mLayout;
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            BillBean.BillValuesBean  billBean = mDataList.get(position);
            //按位置设置圆角背景
            if (mDataList.size() > 1) {
                if (position == 0) {
                    mLayout.setBackgroundResource(R.drawable.shape_white_c10_top);
                } else if (position == mDataList.size() - 1) {
                    mLayout.setBackgroundResource(R.drawable.shape_white_c10_bottom);
                } else {
                    // Middle rows get a flat white colour rather than a shape, so they have no
                    // rounded corners.
                    mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                mLayout.setBackgroundResource(R.drawable.shape_white_c10);
            }

            // The divider is hidden only under the last row; INVISIBLE still reserves its space.
            if (position == mDataList.size()-1) {
                mLineView.setVisibility(View.INVISIBLE);
            }else{
                mLineView.setVisibility(View.VISIBLE);
            }
            // The icon is chosen from the bill's user role code through BillEnum.
            mBillTypeIV.setImageResource(BillEnum.getIconIdByCode(billBean.getUserRole()));
            String payerName = billBean.getPayerName();
            mCarNoTV.setText(payerName);
            String receiverName = billBean.getReceiverName();
            mAddressTV.setText(receiverName);
            String timestamp = billBean.getTime();
            try {
                // Keeps the hour and minute of the time in 24-hour HH form; if parsing fails, the
                // raw string is shown instead.
                timestamp=JCalendar.parseString(timestamp,"yyyy-MM-dd HH:mm:ss").toDateString("HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mTimeTV.setText(timestamp);

            String billType = billBean.getBillType();
            float fee = billBean.getFee();
            // The amount is the bill type followed by the fee, so type "-" with fee 12.5 shows
            // "-12.5" in red; any other type is shown in green.
            mMoneyTV.setText(billType+""+fee);
            mMoneyTV.setTextColor(mContext.getResources().getColor(("-".equals(billType)?R.color.redFD4:R.color.green148)));
        }

        @Override
        public void onItemClick() {
            BillBean.BillValuesBean billBean = mDataList.get(currentPosition);
        }
    }@Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        return null;
    }

    @Override
    public List<BillBean.BillValuesBean> getParseData(JsonArray jsonArray) {
        return null;
    }
}
