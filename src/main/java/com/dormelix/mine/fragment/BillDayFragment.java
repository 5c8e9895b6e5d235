/*
 * Lists one day's bill entries under a header that shows the income and pay totals. The four
 * newInstance values are read in initAdapter and handed to BillDayListAdapter, which does the
 * loading. initData and the header's date picker set year, month and day, then call startRefresh,
 * which passes them to that adapter. setTotalInfo is the public way to put totals into the header.
 */
package com.dormelix.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.dormelix.mine.adapter.BillDayListAdapter;
import com.dormelix.utils.AppUtils;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.bean2.BillBean;
import com.zk.frame.utils.calendar.JCalendar;
import com.zuoyuan.R;

import java.util.Date;

public class BillDayFragment extends BaseListFragment {

    private View header;
    private TextView mIncomeTV;
    private TextView mPayTV;
    private LinearLayout mDayLL;
    private TextView mDayTV;
    private LinearLayout mFilterLL;
    private ImageView mTriangleIV;

    /**
     * The selected date. startRefresh reads these fields, so they must be set before it runs.
     */
    private int year;
    private int month;
    private int day;

    private String plateNo;//车牌号
    private String userRole;
    private String type;
    private String objectId;

    /**
     * The values go into the arguments bundle rather than fields, so they are still there when the
     * fragment is recreated.
     */
    public static BillDayFragment newInstance(String plateNo, String userRole, String type, String objectId) {
        BillDayFragment fragment = new BillDayFragment();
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
        return R.layout.base_list_layout;
    }

    @Override
    public void initAdapter() {
        // getArguments() is null if the fragment was created without newInstance, and these reads
        // would then throw NullPointerException.
        plateNo = getArguments().getString("plateNo");
        userRole = getArguments().getString("userRole");
        type = getArguments().getString("type");
        objectId = getArguments().getString("objectId");
        adapter = new BillDayListAdapter(getContext(), mLRecyclerView, this, plateNo, userRole, type,objectId);
    }

    @Override
    public void addHeader() {
        // Inflated with no parent and added through lAdapter. initHeader must follow, because the
        // header widgets are looked up in this view.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header_bill_day_list, null, false);
        lAdapter.addHeaderView(header);
        initHeader();
    }

    /**
     * Until this runs, the header fields are null, and a setTotalInfo call before then throws
     * NullPointerException.
     */
    private void initHeader() {
        mIncomeTV = (TextView) header.findViewById(R.id.incomeTV);
        mPayTV = (TextView) header.findViewById(R.id.payTV);
        mDayLL = (LinearLayout) header.findViewById(R.id.dayLL);
        mDayTV = (TextView) header.findViewById(R.id.dayTV);
        mFilterLL = (LinearLayout) header.findViewById(R.id.filterLL);
        mTriangleIV = (ImageView) header.findViewById(R.id.triangleIV);

        mDayLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance().initDatePicker(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        JCalendar jCalendar = new JCalendar(date);
                        // A date on the same day as the current date gets the separate label
                        // pattern. Any other date is formatted as yyyy-MM-dd.
                        if (jCalendar.eqDay(JCalendar.getInstance())) {
                            mDayTV.setText(jCalendar.toDateString("今天"));
                        } else {
                            mDayTV.setText(jCalendar.toDateString("yyyy-MM-dd"));
                        }

                        // The picked date replaces the stored one before refreshing, so the
                        // adapter loads the newly chosen day.
                        year = jCalendar.getYear();
                        month = jCalendar.getMonth();
                        day = jCalendar.getDay();
                        startRefresh();
                    }
                }, null, JCalendar.getInstance()).show();
            }
        });

        mFilterLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void setTotalInfo(BillBean billBean) {
        String prefix = "";
        // A plus sign is added only for non-zero income. For example, 25 is shown as "+25", while
        // zero is shown without a sign.
        if (billBean.getIn() != 0) {
            prefix = "+";
        }
        mIncomeTV.setText(prefix + billBean.getIn());
        mPayTV.setText(String.valueOf(billBean.getOut()));
    }

    @Override
    protected void initData() {
        JCalendar jCalendar = JCalendar.getInstance();
        year = jCalendar.getYear();
        month = jCalendar.getMonth();
        day = jCalendar.getDay();

        startRefresh();
    }

    @Override
    public boolean isCanRefresh() {
        return false;
    }

    @Override
    public boolean isRequestWhenOnCreate() {
        return false;
    }


    /**
     * The cast relies on initAdapter having created a BillDayListAdapter.
     */
    @Override
    public void startRefresh() {
        ((BillDayListAdapter) adapter).startRefresh(year, month, day);
    }
}
