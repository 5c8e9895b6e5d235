/*
 * Shows one goods-yard form screen with the act_release_goods_yard3 layout and the same title as
 * the other pages. It binds the first-page fields together with the start-range row and the
 * end-location container.
 */
package com.dormelix.role.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zuoyuan.R;

public class ReleaseGoodsYard3Activity extends BaseTitleActivity {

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
    @BindView(R.id.startRangeView)
    ContentTextView mStartRangeView;
    @BindView(R.id.goodsYard2ContentLayout)
    LinearLayout mGoodsYard2ContentLayout;


    @Override
    protected void initTitle() {
        setTitle("发布货场信息");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_release_goods_yard3;
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.nextTV)
    public void onViewClicked() {
    }
}
