package com.dormelix.mine.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.BankBean;
import com.zk.frame.event.AddBankCardSuccessEvent;
import com.zk.frame.event.ChooseBankEvent;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.VerificationUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加银行卡: the bank (picked in BankListActivity), the card number and the phone the card is
 * registered with. A saved card is announced with AddBankCardSuccessEvent, which reloads the card
 * list.
 */
public class AddBankCardActivity extends BaseTitleActivity {
    @BindView(R.id.bankView)
    ContentTextView mBankView;
    @BindView(R.id.cardNumberView)
    ContentEditView mCardNumberView;
    @BindView(R.id.phoneView)
    ContentEditView mPhoneView;

    private BankBean bankBean;

    @Override
    protected void initTitle() {
        setTitle("添加银行卡");
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_add_bank_card;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.bankView, R.id.nextTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bankView:
                go2Activity(BankListActivity.class);
                break;
            case R.id.nextTV:
                save();
                break;
        }
    }

    private void save() {
        if (bankBean == null) {
            showMessage("请选择开户银行");
            return;
        }
        String number = mCardNumberView.getEditContent().trim();
        if (StringUtils.isBlank(number)) {
            showMessage("请输入银行卡号");
            return;
        }
        String phone = mPhoneView.getEditContent().trim();
        if (!VerificationUtils.isMobileNumber(phone)) {
            showMessage(getResources().getString(R.string.pleaseInputCorrectPhoneNumber));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("bankId", bankBean.getId());
        params.put("number", number);
        params.put("phone", phone);
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .addBankCard(RequestParamUtil.getRequestBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hideLoading();
                        showMessage("添加成功");
                        EventBus.getDefault().post(new AddBankCardSuccessEvent());
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        hideLoading();
                        showMessage(error);
                    }
                }));
    }

    @Subscribe
    public void onEventMainThread(ChooseBankEvent event) {
        bankBean = event.getBankBean();
        mBankView.setContent(bankBean.getName());
    }
}
