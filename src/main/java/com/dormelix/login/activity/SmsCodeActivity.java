package com.dormelix.login.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.VerificationUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import qiu.niorgai.StatusBarCompat;

/**
 * A white screen that asks for an SMS code for the typed phone (register, login by SMS): the code
 * request and the 60 s countdown before another may be asked for.
 */
public abstract class SmsCodeActivity extends BaseTitleActivity {
    @BindView(R.id.phoneET)
    ClearEditText mPhoneET;
    @BindView(R.id.verifyCodeET)
    ClearEditText mVerifyCodeET;
    @BindView(R.id.getVerificationCodeTV)
    TextView mGetVerificationCodeTV;

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public void setStatusBarTextColor() {
        StatusBarCompat.changeToLightStatusBar(this);
    }

    @Override
    protected void initData() {

    }

    public void getVerificationCode() {
        String phone = mPhoneET.getText().toString();
        if (!VerificationUtils.isMobileNumber(phone)) {
            showMessage(getResources().getString(R.string.pleaseInputCorrectPhoneNumber));
            return;
        }

        showLoading();
        addDisposable(ApiClient.getInstance().
                getRetrofit().
                create(Api.class).
                getVerifyCode(phone).
                compose(RxHelper.<Object>handleResult()).
                subscribe(new MySuccessConsumer<Object>() {
                              @Override
                              public void accept(Object result) {
                                  hideLoading();
                                  showMessage(getResources().getString(R.string.smsSendSuccess));
                                  startCountDown();
                              }
                          }
                        , new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String msg) {
                                hideLoading();
                                showMessage(msg);
                            }
                        }
                ));
    }

    /**
     * Counts the 60 s before another code may be asked for, from the send time cached by
     * startCountDown (shared with the other SMS screens).
     */
    Runnable countDownR = new Runnable() {
        @Override
        public void run() {
            long time = CacheManager.getInstance().getPhoneVerifyCodeTime();
            long count = 60 - Math.abs(System.currentTimeMillis() - time) / 1000;
            if (count <= 0) {
                mGetVerificationCodeTV.setText(getResources().getString(R.string.getVerificationCode));
                setGetVerificationCodeBtnStyle(true);
            } else {
                mGetVerificationCodeTV.setText(count + "秒后重试");
                setGetVerificationCodeBtnStyle(false);
                handler.postDelayed(countDownR, 1000);
            }
        }
    };

    public void startCountDown() {
        CacheManager.getInstance().cachePhoneVerifyCodeTime(System.currentTimeMillis());
        handler.removeCallbacks(countDownR);
        handler.post(countDownR);
    }

    public void setGetVerificationCodeBtnStyle(boolean enable) {
        mGetVerificationCodeTV.setEnabled(enable);
        mGetVerificationCodeTV.setClickable(enable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.removeCallbacks(countDownR);
        handler.post(countDownR);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(countDownR);
    }
}
