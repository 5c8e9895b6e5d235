/*
 * Shows a vehicle's trips for one chosen day under a calendar whose days are marked with distance.
 * initTitle reads the plate number and truck id from the launching intent. initView2 wires every
 * calendar listener to this activity, caps the selectable range at today and attaches the list
 * adapter. initData requests today's trips and the per-day summaries for last year and this year.
 * The summaries build up in trailYearList and become calendar marks only once both requests
 * complete. Picking a day re-requests that day's trips, and tapping the date row folds or unfolds
 * the calendar.
 */
package com.dormelix.trail.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.trail.adapter.TrailAdapter;
import com.google.gson.JsonArray;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CalendarViewDelegate;
import com.haibin.calendarview.TrunkBranchAnnals;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.TrailOneDayBean;
import com.zk.frame.bean2.TrailYearItemBean;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.calendar.JCalendar;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 行车轨迹
 */

public class TrailActivity extends BaseTitleActivity implements CalendarView.OnCalendarSelectListener
        , CalendarView.OnCalendarLongClickListener
        , CalendarView.OnMonthChangeListener
        , CalendarView.OnYearChangeListener
        , CalendarView.OnWeekChangeListener
        , CalendarView.OnViewChangeListener
        , CalendarView.OnCalendarInterceptListener
        , CalendarView.OnYearViewChangeListener {

    /**
     * Passed to the adapter when it is built, so it must be read from the intent before
     * initRecyclerView runs; it becomes null if the intent has no such extra.
     */
    private String plateNo = "";//车牌号
    /**
     * Sent with every day and year request; it falls back to 0 when the intent carries no truck
     * id.
     */
    private int truckId;
    /**
     * Shared by both year requests: each successful response is appended here, and onComplete
     * reads the combined list to build the marks.
     */
    private List<TrailYearItemBean> trailYearList = new ArrayList<>();

    @Override
    protected void initTitle() {

        setTitle("业务轨迹");
        plateNo = getIntent().getStringExtra("plateNo");
        truckId = getIntent().getIntExtra("truckId", 0);
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.act_trail;
    }

    @Override
    protected void initView2() {

        initCalendar();
        initRecyclerView();
    }

    @BindView(R.id.dateTV)
    TextView mDateTV;
    @BindView(R.id.arrowIV)
    ImageView mArrowIV;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Registers this activity for all eight calendar callbacks, then narrows the selectable range.
     * The lower bound stays the calendar's own minimum year, month and day, and the upper bound
     * becomes the current date.
     */
    private void initCalendar() {

        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, true);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnYearViewChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnViewChangeListener(this);
        CalendarViewDelegate delegate = mCalendarView.getDelegate();
        JCalendar currentDate = JCalendar.getInstance();
        // dates after today cannot be selected
        mCalendarView.setRange(delegate.getMinYear(),
                delegate.getMinYearMonth(), delegate.getMinYearDay(),
                currentDate.getYear(), currentDate.getMonth(), currentDate.getDay());
    }

    /**
     * Built once in initRecyclerView and refilled by getTrailData through initData, with null
     * passed after a failed request.
     */
    TrailAdapter adapter;

    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrailAdapter(this, plateNo);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {

        showLoading();
        JCalendar calendar = JCalendar.getInstance();
        getTrailData(calendar);
        initCalendarData();
    }

    /**
     * Shows the chosen day in the header as a year-month-day text in Chinese units, then requests
     * that day's trips using the yyyy-MM-dd form. The same day is therefore formatted two ways,
     * one to display and one to send.
     */
    private void getTrailData(JCalendar calendar) {

        mDateTV.setText(calendar.toDateString("yyyy年MM月dd日"));
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .getOneDayTrail(calendar.toDateString("yyyy-MM-dd"), truckId)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<TrailOneDayBean>() {
                    @Override
                    public void accept(TrailOneDayBean bean) {

                        // Only the success path hands a real bean to the adapter; the error path
                        // below passes null instead.
                        hideLoading();
                        adapter.initData(bean);

                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        // The loading indicator is hidden on both outcomes, so a failed request
                        // does not leave it showing.
                        hideLoading();
                        showMessage(message);
                        adapter.initData(null);
                    }
                }));
    }

    /**
     * Sends two year-summary requests at once, for the calendar's current year and the year before
     * it, so both years on screen can carry marks. When the current year is Y, the first request
     * asks for Y-1 and the second for Y.
     */
    private void initCalendarData() {
        int curYear = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        // load the trail summary of last year and this year
        List<Observable<BaseBean<JsonArray>>> arr = new ArrayList<>();
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
        Observable<BaseBean<JsonArray>> observable1 = api.getTrailYear(truckId, curYear - 1);
        Observable<BaseBean<JsonArray>> observable2 = api.getTrailYear(truckId, curYear);
        arr.add(observable1);
        arr.add(observable2);
        // merge interleaves the two responses in whatever order they arrive. Both are delivered on
        // the main thread, so onNext can append to trailYearList without locking. onComplete fires
        // only after both requests finish.
        Observable.merge(arr).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<JsonArray>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription through addDisposable ties it to the
                        // activity's shared disposables, like the day request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<JsonArray> baseBean) {

                        // A response is used only when it is non-null with code 0; any other
                        // response adds nothing and the stream carries on.
                        if (baseBean != null && baseBean.getCode() == 0) {
                            List<TrailYearItemBean> list = ParseUtils.parseList(baseBean.getData(), TrailYearItemBean.class);
                            if (list != null && list.size() > 0) {
                                trailYearList.addAll(list);
                            }
                        }
                    }

                    // An error from either request ends the merged stream here, so onComplete
                    // never runs and no day is marked.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                        //设置标记的日期
                        Map<String, Calendar> map = new HashMap<>();
                        // Each summary entry is turned into one mark that carries the distance
                        // plus "km" as its text. One bad entry, such as an unparsable date, is
                        // logged and skipped without stopping the rest.
                        for (int i = 0; i < trailYearList.size(); i++) {

                            try {
                                TrailYearItemBean itemBean = trailYearList.get(i);
                                JCalendar calendar = JCalendar.parseString(itemBean.getDate(), "yyyy-MM-dd");
                                Calendar schemeCalendar = getSchemeCalendar(calendar.getYear(),
                                        calendar.getMonth(), calendar.getDay(), 0xFF999999, itemBean.getDistance() + "km");
                                // The map is keyed by the library Calendar's toString, so two
                                // entries for the same day leave only the later one.
                                map.put(schemeCalendar.toString(), schemeCalendar);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Every mark is applied to the calendar in one call, after both years are
                        // merged.
                        mCalendarView.setSchemeDate(map);
                    }
                });
    }

    /**
     * Creates a bare calendar-library day with only the date, colour and label set, for use as a
     * scheme mark.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onYearChange(int year) {
        Log.d("onYearChange", " 年份变化 " + year);
    }

    @Override
    public void onMonthChange(int year, int month) {
        Log.d("onMonthChange", "  -- " + year + "  --  " + month);
        Calendar calendar = mCalendarView.getSelectedCalendar();
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        for (Calendar calendar : weekCalendars) {
            Log.e("onWeekChange", calendar.toString());
        }
    }

    /**
     * Most of the body only logs. The working part rebuilds the chosen day as a year-month-day
     * string, parses it back into a JCalendar and reloads the trip list for that day. The numbers
     * are joined without zero padding, so whether they parse depends on JCalendar.parseString. A
     * ParseException is logged, and the list then stays on the previous day.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() +
                "  --  " + isClick + "  --   " + calendar.getScheme());
        Log.e("onDateSelected", "  " + mCalendarView.getSelectedCalendar().getScheme() + "  --  "
                + mCalendarView.getSelectedCalendar().isCurrentDay());
        String str = TrunkBranchAnnals.getTrunkBranchYear(calendar.getLunarCalendar().getYear());
        Log.e("干支年纪 ： ", " -- " + str);
        String dateStr = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        try {
            getTrailData(JCalendar.parseString(dateStr, "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        Log.e("onViewChange", "  ---  " + (isMonthView ? "月视图" : "周视图"));
        // The arrow points down while the month view is shown and right while the week view is
        // shown.
        mArrowIV.setImageResource(isMonthView ? R.mipmap.ic_triangle_down : R.mipmap.ic_triangle_right);
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        Log.e("onYearViewChange", "年视图 -- " + (isClose ? "关闭" : "打开"));
    }

    /**
     * Tapping the date row flips the calendar layout between expanded and shrunk, according to its
     * current state.
     */
    @OnClick(R.id.dateRL)
    public void onViewClicked() {

        if (mCalendarLayout.isExpand()) {
            mCalendarLayout.shrink();
        } else {
            mCalendarLayout.expand();
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Returning false means no day is ever intercepted, so every day within range stays
     * selectable.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }
}
