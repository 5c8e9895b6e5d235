/*
 * Top-up screen with an amount field, a balance label and a confirm button. Its only live
 * behaviour keeps the confirm button's clickable style in step with whether the amount field holds
 * text.
 */
package com.dormelix.mine.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.utils.AppUtils;
import com.zk.clear.ClearEditText;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.utils.StringUtils;
import com.zuoyuan.R;

/**
 * 充值
 */
public class ChargeActivity extends BaseTitleActivity {
    @BindView(R.id.amountET)
    ClearEditText mAmountET;
    @BindView(R.id.balanceTV)
    TextView mBalanceTV;
    @BindView(R.id.ensureTV)
    TextView mEnsureTV;

    @Override
    protected void initTitle() {
        setTitle("充值");
    }

    @Override
    protected void initView2() {
        mAmountET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                // Reads the field's full text instead of the callback argument, so on every change
                // the button style follows whatever StringUtils.isNotBlank accepts.
                boolean flag = StringUtils.isNotBlank(mAmountET.getText().toString());
                AppUtils.getInstance().setButtonClickAbleStyle(ChargeActivity.this, mEnsureTV, flag);
            }
        });
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_charge;
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.ensureTV)
    public void onViewClicked() {
    }
}
