/*
 * Shows one month's bill, with pay and income totals and a per-day chart in StatisticsView.
 * initData reads the arguments and the current year and month, then calls startRefresh.
 * startRefresh posts a bill query, and its success handler fills the header and calls
 * initStatisticsView. That method builds one DayStatisticsBean for each calendar day. Picking a
 * month in the picker updates year and month and calls startRefresh again.
 */
package com.dormelix.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dormelix.utils.AppUtils;
import com.dormelix.views.StatisticsView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.fragment.BaseFragment;
import com.zk.frame.bean2.BillBean;
import com.zk.frame.bean2.DayStatisticsBean;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.calendar.JCalendar;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillMonthFragment extends BaseFragment {

    @BindView(R.id.monthTV)
    TextView mMonthTV;
    @BindView(R.id.triangleIV)
    ImageView mTriangleIV;
    @BindView(R.id.payTV)
    TextView mPayTV;
    @BindView(R.id.incomeTV)
    TextView mIncomeTV;
    @BindView(R.id.statisticView)
    StatisticsView mStatisticView;

    /**
     * year is 0 until initData sets it, and startRefresh does nothing in that state.
     */
    private int year;
    private int month;
    private String plateNo;//车牌号
    private String userRole;
    private String type;
    private String objectId;

    public static BillMonthFragment newInstance(String plateNo, String userRole, String type, String objectId) {

        BillMonthFragment fragment = new BillMonthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("plateNo", plateNo);
        bundle.putString("userRole", userRole);
        bundle.putString("type", type);
        bundle.putString("objectId", objectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_bill_month;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        plateNo = getArguments().getString("plateNo");
        userRole = getArguments().getString("userRole");
        type = getArguments().getString("type");
        objectId = getArguments().getString("objectId");

        JCalendar jCalendar = JCalendar.getInstance();
        year = jCalendar.getYear();
        month = jCalendar.getMonth();
        startRefresh();
    }

    @OnClick(R.id.monthLL)
    public void onViewClicked() {
        AppUtils.getInstance().initDatePicker(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                JCalendar jCalendar = new JCalendar(date);
                mMonthTV.setText(jCalendar.toDateString("yyyy年MM月"));
                year = jCalendar.getYear();
                month = jCalendar.getMonth();
                startRefresh();
            }
        }, null, JCalendar.getInstance(), TimePickerView.Type.YEAR_MONTH).show();
    }

    public void startRefresh() {
        // This guards against a refresh before initData has set the month.
        if(year==0) return;

        // The cached start hour is sent as zoneHour along with the period.
        int zoneHour = CacheManager.getInstance().getStartHour();

        // Null arguments are put into the map as null values.
        HashMap params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("zoneHour", zoneHour);
        params.put("plateNo", plateNo);
        params.put("userRole", userRole);

        // A new Api proxy is created on every refresh.
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
        // Without a type the plain bill query is used, otherwise the one scoped to type and objectId
        addDisposable((TextUtils.isEmpty(type)
                ? api.queryBill(RequestParamUtil.getRequestBody(params))
                : api.queryBill(type, objectId, RequestParamUtil.getRequestBody(params)))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<BillBean>() {
                    @Override
                    public void accept(BillBean billBean) throws Exception {
                        hideLoading();
                        JCalendar jCalendar = JCalendar.getInstance();
                        jCalendar.setYear(year);
                        jCalendar.setMonth(month);
                        mMonthTV.setText(jCalendar.toDateString("yyyy年MM月"));
                        mPayTV.setText(String.valueOf(billBean.getOut()));
                        String prefix = "";
                        // The same rule as the daily view: a plus sign only for non-zero income.
                        if (billBean.getIn() != 0) {
                            prefix = "+";
                        }
                        mIncomeTV.setText(prefix + billBean.getIn());
                        List<BillBean.BillValuesBean> billValues = billBean.getBillValues();
                        initStatisticsView(billValues);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String err) {
                        hideLoading();
                        showMessage(err);
                    }
                }));
    }

    public void initStatisticsView(List<BillBean.BillValuesBean> billValues) {

        // Maps each day of the month to its entry. If two entries share a day, the later one wins.
        // billValues must not be null, because this loop is outside the try.
        Map<Integer, BillBean.BillValuesBean> map = new HashMap<>();
        for (int i = 0; i < billValues.size(); i++) {
            map.put(billValues.get(i).getDay(), billValues.get(i));
        }

        ArrayList<DayStatisticsBean> dayStatisticsBeans = new ArrayList<>();

        // An exception midway is caught, and the beans built so far are still passed to setData,
        // so the chart may hold fewer days.
        try {
            JCalendar jCalendar = JCalendar.getInstance();
            jCalendar.setYear(year);
            jCalendar.setMonth(month);
            // The loop makes one bean per day of the selected month. For example, February 2024
            // gives 29 beans.
            int maxDay = jCalendar.getMaxDays();
            for (int day = 1; day <= maxDay; day++) {
                jCalendar.setDay(day);
                String dateWeek = jCalendar.toDateString("MM月dd日 EE");
                // The day is read back from the calendar and used both as the label and as the map
                // key.
                int calendarDay = jCalendar.getDayOfMonth();
                DayStatisticsBean dayStatisticsBean = new DayStatisticsBean();
                dayStatisticsBean.setDateWeek(dateWeek);
                // The month is stored without padding, so March becomes "3".
                dayStatisticsBean.setMonth("" + month);
                dayStatisticsBean.setDay("" + calendarDay);
                if (map.get(calendarDay) != null) {
                    dayStatisticsBean.setMoney(String.valueOf(map.get(calendarDay).getFee()));
                    // A bill type of "-" sets payOrIncome to true. Days with no entry get empty
                    // money, and payOrIncome is left unset.
                    boolean b = "-".equals(map.get(calendarDay).getBillType());
                    dayStatisticsBean.setPayOrIncome(b);
                } else {
                    dayStatisticsBean.setMoney("");
                }
                dayStatisticsBeans.add(dayStatisticsBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        mStatisticView.setData(dayStatisticsBeans);
    }

}
