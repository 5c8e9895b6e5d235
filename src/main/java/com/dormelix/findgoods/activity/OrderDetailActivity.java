/*
 * Shows the details of one goods-yard order, read from the launching intent under "GoodsYardBean",
 * and enables or disables its actions based on the logged-in user's roles. initTitle stores the
 * order in goodsYardBean, and initView2 and the click handler then read it. Tapping the
 * goods-owner phone icon asks for confirmation before dialing. The confirm button opens the driver
 * car list for the order's site. The screen closes itself when a ReceiveGoodsSuccessEvent reaches
 * it.
 */
package com.dormelix.findgoods.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.app.RoleEnum;
import com.dormelix.utils.AppUtils;
import com.zk.contentView.ContentTextView;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.GoodsYardBean;
import com.zk.frame.bean2.RoleBean;
import com.zk.frame.event.ReceiveGoodsSuccessEvent;
import com.zk.frame.utils.Utils;
import com.zuoyuan.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends BaseTitleActivity {

    @BindView(R.id.title1TV)
    TextView mTitle1TV;
    @BindView(R.id.title2TV)
    TextView mTitle2TV;
    @BindView(R.id.partAView)
    ContentTextView mPartAView;
    @BindView(R.id.carCountView)
    ContentTextView mCarCountView;
    @BindView(R.id.timeView)
    ContentTextView mTimeView;
    @BindView(R.id.goodsOwnerView)
    ContentTextView mGoodsOwnerView;
    @BindView(R.id.goodsOwnerPhoneIV)
    ImageView mGoodsOwnerPhoneIV;
    @BindView(R.id.ticketView)
    ContentTextView mTicketView;
    @BindView(R.id.ticketPhoneIV)
    ImageView mTicketPhoneIV;
    @BindView(R.id.remarkTV)
    TextView mRemarkTV;
    @BindView(R.id.priceTV)
    TextView mPriceTV;
    @BindView(R.id.ensureTV)
    TextView mEnsureTV;
    /**
     * Order shown on this screen; null until initTitle reads it from the intent, and dereferenced
     * by initView2 and onViewClicked without null checks.
     */
    private GoodsYardBean goodsYardBean;


    @Override
    protected void initTitle() {
        setTitle("订单详情");
        hideShadow();
        // The key must match what the launcher used; a missing extra leaves the field null, and
        // the first getter call in initView2 then throws a NullPointerException.
        goodsYardBean = (GoodsYardBean) getIntent().getSerializableExtra("GoodsYardBean");

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_order_detai;
    }

    @Override
    protected void initData() {


    }


    @Override
    protected void initView2() {
        mTitle1TV.setText(goodsYardBean.getName());
        mTitle2TV.setText(goodsYardBean.getOrigin());
        mPartAView.setContent(goodsYardBean.getSiteOwnerCompanyValue().getName());
        // Shows trucks taken over capacity; for example, a truck count of 3 and a maximum of 5
        // display as "3/5".
        mCarCountView.setContent(goodsYardBean.getTruckNum() + "/" + goodsYardBean.getMaxTrucks());
        mTimeView.setContent(goodsYardBean.getSendDate());
        mGoodsOwnerView.setContent(goodsYardBean.getOwner());
        mTicketView.setContent(goodsYardBean.getOperatorUserNames());
        mRemarkTV.setText(goodsYardBean.getRemark());


        mPriceTV.setText(String.valueOf(goodsYardBean.getPrice()));


        boolean moreThanOneRole = false;

        // A null or empty role list leaves moreThanOneRole false, so only two or more roles count
        // as multi-role.
        List<RoleBean> roles = AppUtils.getInstance().getUserInfo().getRoles();
        if (roles != null && roles.size() > 1) {
            moreThanOneRole = true;
        }

        if (moreThanOneRole == false) {
            //如果只有一个角色
            mGoodsOwnerPhoneIV.setClickable(false);
            // The icon is swapped as well as made unclickable, so the disabled state is visible to
            // the user.
            mGoodsOwnerPhoneIV.setImageResource(R.mipmap.ic_phone_disabled);
        }


        // isDriver becomes true when any role's id equals the driver role id; the loop stops at
        // the first match, and null roles leave it false.
        boolean isDriver = false;
        if (roles != null) {
            for (RoleBean roleBean : roles) {
                if (roleBean.getId() == RoleEnum.driver.roleId) {
                    isDriver = true;
                    break;
                }
            }
        }

        if (isDriver == false) {
            // Users without the driver role get the confirm button styled and set as not clickable
            // through AppUtils.
            AppUtils.getInstance().setButtonClickAbleStyle(this, mEnsureTV, false);
        }
    }


    @OnClick({R.id.goodsOwnerPhoneIV, R.id.ticketPhoneIV, R.id.ensureTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodsOwnerPhoneIV://货主
                // The number comes from the site owner value, not from the owner text shown in
                // mGoodsOwnerView.
                String goodsOwnerPhone = goodsYardBean.getSiteOwnerValue().getPhone();
                EnsureDialog ensureDialog = new EnsureDialog(this);
                ensureDialog.initWith("是否拨打电话:" + goodsOwnerPhone, new EnsureDialog.ButtonClickListener() {
                    @Override
                    public void onPositive(EnsureDialog ensureDialog) {
                        Disposable disposable = Utils.call(OrderDetailActivity.this, goodsOwnerPhone);
                        // The dial subscription is passed to addDisposable so the activity keeps
                        // track of it.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNegative(EnsureDialog ensureDialog) {

                    }
                });
                ensureDialog.show();

                break;
            case R.id.ticketPhoneIV:
                break;
            case R.id.ensureTV:
                Bundle bundle = new Bundle();
                // Only the site id is forwarded; the car list screen receives no other order data.
                bundle.putInt("siteId", goodsYardBean.getSiteId());
                go2Activity(FindGoodsDriverCarListActivity.class, bundle);
                break;
        }
    }


    /**
     * With no threadMode given, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(ReceiveGoodsSuccessEvent event) {
        //认领成功 关闭自己
        close();
    }
}
