package com.dormelix.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.mine.fragment.BillDayFragment;
import com.dormelix.mine.fragment.BillMonthFragment;
import com.dormelix.utils.AppUtils;
import com.zk.frame.base.activity.BaseFragmentTitleActivity;
import com.zk.frame.base.adapter.MyFragmentPagerAdapter;
import com.zk.frame.base.fragment.BaseFragment;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.views.BaseOnPageChangeListener;
import com.zuoyuan.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 账单: the bills of one day (list) and of one month (chart), for the user, or for one truck, goods
 * yard or company of a role (type "truck"/"site" with its id in objectId). The start-time row sets
 * the hour at which a billing day begins; both pages send it with their queries.
 */
public class BillActivity extends BaseFragmentTitleActivity {
    @BindView(R.id.startTimeTV)
    TextView mStartTimeTV;
    @BindView(R.id.dayBtn)
    RadioButton mDayBtn;
    @BindView(R.id.monthBtn)
    RadioButton mMonthBtn;
    @BindView(R.id.segmentedGroup)
    SegmentedGroup mSegmentedGroup;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private BillDayFragment billDayFragment;
    private BillMonthFragment billMonthFragment;

    /**
     * Bills without a truck or yard: the user's own (MineFragment passes empty strings), or those of
     * one role.
     */
    public static void start(Activity activity, String userRole, String from, String plateNo) {
        start(activity, userRole, from, plateNo, "", "");
    }

    /**
     * from tells which kind of row opened the screen ("1" a truck, "2" a goods yard, "" other); the
     * pages do not need it.
     */
    public static void start(Activity activity, String userRole, String from, String plateNo, String type, String objectId) {
        Bundle bundle = new Bundle();
        bundle.putString("userRole", userRole);
        bundle.putString("plateNo", plateNo);
        bundle.putString("type", type);
        bundle.putString("objectId", objectId);
        AppUtils.getInstance().go2Activity(activity, BillActivity.class, bundle);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_bill;
    }

    @Override
    protected void initTitle() {
        setTitle("账单");
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        String userRole = getIntent().getStringExtra("userRole");
        String plateNo = getIntent().getStringExtra("plateNo");
        String type = getIntent().getStringExtra("type");
        String objectId = getIntent().getStringExtra("objectId");

        showStartHour(CacheManager.getInstance().getStartHour());

        //绑定RadioButton和Viewpager
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.dayBtn:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.monthBtn:
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        billDayFragment = BillDayFragment.newInstance(plateNo, userRole, type, objectId);
        billMonthFragment = BillMonthFragment.newInstance(plateNo, userRole, type, objectId);
        fragmentList.add(billDayFragment);
        fragmentList.add(billMonthFragment);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));

        mViewPager.addOnPageChangeListener(new BaseOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                ((RadioButton) mSegmentedGroup.getChildAt(i)).setChecked(true);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 选择每日账单起始时间
     */
    public void onViewClicked() {
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = hourText(i);
        }
        new AlertDialog.Builder(this)
                .setTitle("每日账单起始时间")
                .setItems(hours, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CacheManager.getInstance().cacheStartHour(which);
                        showStartHour(which);
                        // Pages that have loaded query again with the new hour; a page not shown
                        // yet reads it when it first loads.
                        if (billDayFragment.adapter != null) {
                            billDayFragment.startRefresh();
                        }
                        if (billMonthFragment.getView() != null) {
                            billMonthFragment.startRefresh();
                        }
                    }
                })
                .show();
    }

    private void showStartHour(int hour) {
        mStartTimeTV.setText(hourText(hour));
    }

    private static String hourText(int hour) {
        return String.format(Locale.getDefault(), "%02d:00", hour);
    }
}
