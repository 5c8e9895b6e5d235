/*
 * Collects the first page of a goods-yard posting: yard and owner names, planned vehicle count,
 * origin name, per-vehicle price, optional assistant users and a send date. Assistants arrive
 * through a SelectUserEvent after the ticket row opens SearchStuffListActivity, and the date comes
 * from a picker built in initView2. next validates the fields in screen order and stops at the
 * first problem. It then packs the values into a ReleaseGoodsYardBean and opens
 * ReleaseGoodsYard2Activity with it. When a ReleaseGoodsYardSuccessEvent arrives this screen
 * finishes as well, so it closes once the later page publishes.
 */
package com.dormelix.role.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dormelix.app.RoleEnum;
import com.dormelix.utils.AppUtils;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.ReleaseGoodsYardBean;
import com.zk.frame.bean2.UserBean;
import com.zk.frame.event.ReleaseGoodsYardSuccessEvent;
import com.zk.frame.event.SelectUserEvent;
import com.zk.frame.utils.StringUtils;
import com.zuoyuan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ReleaseGoodsYard1Activity extends BaseTitleActivity {

    @BindView(R.id.goodsYardView)
    ContentEditView mGoodsYardView;
    @BindView(R.id.goodsOwnerView)
    ContentEditView mGoodsOwnerView;
    @BindView(R.id.carCountView)
    ContentEditView mCarCountView;
    @BindView(R.id.startNameView)
    ContentEditView mStartNameView;
    @BindView(R.id.priceView)
    ContentEditView mPriceView;
    @BindView(R.id.ticketView)
    ContentTextView mTicketView;
    @BindView(R.id.sendGoodsTimeView)
    ContentTextView mSendGoodsTimeView;

    /**
     * Users from the latest SelectUserEvent. It stays null until one arrives, and each event
     * replaces the previous selection rather than merging with it.
     */
    private List<UserBean> userList;
    private TimePickerView datePickerView;
    /**
     * Formats picked dates as a four-digit year, two-digit month and two-digit day joined by
     * hyphens. next only checks that the resulting text is non-blank.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void initTitle() {
        setTitle("发布货场信息");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_release_goods_yard1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView2() {
        initDatePickerView();
    }

    public void initDatePickerView() {
        // The current moment, handed to the picker as its start date argument; the final argument
        // is passed as null.
        Calendar startDate = Calendar.getInstance();
        datePickerView = AppUtils.getInstance().initDatePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted text placed in this view is what next later reads as the send
                // time.
                mSendGoodsTimeView.setContent(simpleDateFormat.format(date));
            }
        }, startDate, null);
    }

    @OnClick({R.id.ticketView, R.id.sendGoodsTimeView, R.id.nextTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ticketView:
                // Opens the user search with the goods-yard role code. The chosen users come back
                // through the SelectUserEvent handler below.
                SearchStuffListActivity.start(ReleaseGoodsYard1Activity.this, RoleEnum.goodsYard.code);
                break;
            case R.id.sendGoodsTimeView:
                datePickerView.show();
                break;
            case R.id.nextTV:
                next();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SelectUserEvent event) {
        userList = event.getList();
        // Each username is followed by a space, so users A and B show as "A B " with a trailing
        // space. An empty list sets the text to an empty string.
        String content = "";
        for (int i = 0; i < userList.size(); i++) {
            content += userList.get(i).getUsername() + " ";
        }
        mTicketView.setContent(content);
    }

    private void next() {
        String goodsYardName = mGoodsYardView.getEditContent();
        if (StringUtils.isBlank(goodsYardName)) {
            showMessage("请输入货场名称");
            return;
        }

        String goodsOwnerName = mGoodsOwnerView.getEditContent();
        if (StringUtils.isBlank(goodsOwnerName)) {
            showMessage("请输入货主名称");
            return;
        }

        String carCountStr = mCarCountView.getEditContent();
        if (StringUtils.isBlank(carCountStr)) {
            showMessage("请输入计划车辆数量");
            return;
        }
        // Blank and non-numeric input get the same prompt. "12" parses to 12, but "12.5" or " 12"
        // throws and is rejected. A negative value such as "-3" passes.
        int carCount;
        try {
            carCount = Integer.parseInt(carCountStr);
        } catch (NumberFormatException e) {
            showMessage("请输入计划车辆数量");
            return;
        }

        String originName = mStartNameView.getEditContent();
        if (StringUtils.isBlank(originName)) {
            showMessage("请输入起点名称");
            return;
        }

        String priceStr = mPriceView.getEditContent();
        if (StringUtils.isBlank(priceStr)) {
            showMessage("请输入单车价格");
            return;
        }
        // Price is parsed as a whole number only: "300" passes, while "300.5" is rejected with the
        // price prompt.
        int unitPrice;
        try {
            unitPrice = Integer.parseInt(priceStr);
        } catch (NumberFormatException e) {
            showMessage("请输入单车价格");
            return;
        }

        // Assistants are optional. With no selection the bean gets an empty list rather than null,
        // and each user id is converted with Integer.valueOf.
        List<Integer> assistantIdList = new ArrayList<>();
        if (userList != null) {
            for (int i = 0; i < userList.size(); i++) {
                assistantIdList.add(Integer.valueOf(userList.get(i).getUserId()));
            }
        }

        // The send date is checked last, after the assistant ids have been collected.
        String sendGoodsTime = mSendGoodsTimeView.getContent();
        if (StringUtils.isBlank(sendGoodsTime)) {
            showMessage("请选择发货时间");
            return;
        }

        ReleaseGoodsYardBean releaseGoodsYardBean = new ReleaseGoodsYardBean(goodsYardName, goodsOwnerName, carCount, originName, unitPrice, assistantIdList, sendGoodsTime);
        Bundle bundle = new Bundle();
        // This key must match the one ReleaseGoodsYard2Activity reads from its intent.
        bundle.putSerializable("releaseGoodsYardBean", releaseGoodsYardBean);
        go2Activity(ReleaseGoodsYard2Activity.class, bundle);
    }

    @Subscribe
    public void onEventMainThread(ReleaseGoodsYardSuccessEvent event) {
        // ReleaseGoodsYard2Activity posts this after a successful publish, so this first page does
        // not remain open behind it.
        finish();
    }
}
