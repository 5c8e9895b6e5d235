/*
 * Reads the depot id from the intent, checks the typed price and sends both to editOilPrice. Only
 * after the server accepts the change does it post EditOilPriceSuccessEvent with that id and
 * price, and then close. On failure the screen stays open and shows the server's message.
 */
package com.dormelix.role.activity;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.event.EditOilPriceSuccessEvent;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改油价: sets a new price on one oil depot (the intent's "projectId"); the oil company list
 * patches its row from EditOilPriceSuccessEvent.
 */
public class EditOilPriceActivity extends BaseTitleActivity {

    @BindView(R.id.priceET)
    ClearEditText mPriceET;

    private int projectId;

    @Override
    protected void initTitle() {
        setTitle("修改油价");
        // The id is 0 when the extra is missing; the request is still sent with that value.
        projectId = getIntent().getIntExtra("projectId", 0);
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_edit_oil_price;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ensureTV)
    public void onViewClicked() {
        String priceStr = mPriceET.getText().toString();
        if (TextUtils.isEmpty(priceStr)) {
            showMessage("请输入油价");
            return;
        }
        // Declared final because the success callback captures it for the event it posts.
        final float price;
        try {
            // Text such as "12,5" fails to parse and gets its own message, separate from the
            // empty-field one.
            price = Float.parseFloat(priceStr);
        } catch (NumberFormatException e) {
            showMessage("请输入正确的油价");
            return;
        }
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .editOilPrice(projectId, price)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hideLoading();
                        showMessage("修改成功");
                        // Posted before finish, so subscribers receive exactly the price that was
                        // saved.
                        EventBus.getDefault().post(new EditOilPriceSuccessEvent(projectId, price));
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                        showMessage(msg);
                    }
                }));
    }
}
