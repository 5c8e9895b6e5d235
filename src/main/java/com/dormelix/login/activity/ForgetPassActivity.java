/*
 * Resets a forgotten password by phone: the user enters a number, requests an SMS code, types the
 * code and a new password twice, and the screen posts phone, code and password to the server.
 * Every text change re-runs setRegisterBtnStyle, but ensure still validates everything on submit.
 * The resend button is driven by countDownR, which derives the remaining seconds from a send time
 * kept in CacheManager, so the countdown carries on after the screen is hidden and shown again.
 * onResume restarts the ticks and onStop halts them. The password show/hide choice comes from the
 * same CacheManager setting that LoginActivity uses.
 */
package com.dormelix.login.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.utils.AppUtils;
import com.jaeger.library.StatusBarUtil;
import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.event.LoginSuccessEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.VerificationUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class ForgetPassActivity extends BaseTitleActivity {
    @BindView(R.id.phoneET)
    ClearEditText mPhoneET;
    @BindView(R.id.verifyCodeET)
    ClearEditText mVerifyCodeET;
    @BindView(R.id.getVerificationCodeTV)
    TextView mGetVerificationCodeTV;
    @BindView(R.id.passET)
    ClearEditText mPassET;
    @BindView(R.id.eyeIV)
    ImageView mEyeIV;
    @BindView(R.id.ensurePassET)
    ClearEditText mEnsurePassET;
    @BindView(R.id.registerTV)
    TextView mRegisterTV;

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public void setStatusBarTextColor() {
        StatusBarCompat.changeToLightStatusBar(this);
    }

    @Override
    protected void initTitle() {
        setTitle("忘记密码");
        setMainLayoutColor(getResources().getColor(R.color.white));
        mTitleView.setTextIconBlack();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView2() {
        // Each of the four fields re-evaluates the submit button on every change, so the button's
        // style tracks the current contents.
        mPhoneET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});//手机号限制16位
        mPhoneET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setRegisterBtnStyle();
            }
        });
        mVerifyCodeET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setRegisterBtnStyle();
            }
        });
        mPassET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setRegisterBtnStyle();
            }
        });
        mEnsurePassET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setRegisterBtnStyle();
            }
        });

        // Applies the cached show/hide setting at startup, so both password fields open in the
        // mode last chosen here or on the login screen.
        setEyeStyle();
    }

    /**
     * The button gets its enabled style only when all four fields hold non-blank text; for
     * example, phone and code filled but the confirmation empty gives false. This only gates the
     * button's look and clickability; the real checks are in ensure.
     */
    public void setRegisterBtnStyle() {
        boolean needInput1 = StringUtils.isNotBlank(mPhoneET.getText().toString());
        boolean needInput2 = StringUtils.isNotBlank(mVerifyCodeET.getText().toString());
        boolean needInput3 = StringUtils.isNotBlank(mPassET.getText().toString());
        boolean needInput4 = StringUtils.isNotBlank(mEnsurePassET.getText().toString());
        boolean needInput = needInput1 && needInput2 && needInput3 && needInput4;
        AppUtils.getInstance().setButtonClickAbleStyle(this, mRegisterTV, needInput);//修改按钮状态
    }


    @OnClick({R.id.getVerificationCodeTV, R.id.eyeIV, R.id.registerTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getVerificationCodeTV://获取验证码
                getVerificationCode();
                break;
            case R.id.eyeIV://显示密码或隐藏密码
                // The cached input type is changed first and setEyeStyle then reads it back, so
                // both password fields and the icon agree, and the choice carries over to
                // LoginActivity.
                CacheManager.getInstance().cacheLoginPassInputType();
                setEyeStyle();
                break;
            case R.id.registerTV://确定
                ensure();
                break;
        }
    }

    /**
     * Both fields get the same input type, so the new password and its confirmation are shown or
     * hidden together.
     */
    private void setEyeStyle() {
        mPassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
        mEnsurePassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
        mEyeIV.setImageResource(AppUtils.getInstance().getLoginPassEye());//显示密码或隐藏密码
    }

    public void getVerificationCode() {
        String phone = mPhoneET.getText().toString();
        // An invalid number returns before showLoading, so no loading indicator is left up.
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
                                  // The countdown starts only after the server accepts the
                                  // request; on failure the button stays available for another
                                  // try.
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
     * Runs once a second on handler. The remaining time is 60 minus the whole seconds since the
     * cached send time: with a send 15.4 s ago it is 60 - 15400/1000 = 45. Math.abs makes a send
     * time 10 s in the future count the same as one 10 s in the past.
     */
    Runnable countDownR = new Runnable() {
        @Override
        public void run() {
            long time = CacheManager.getInstance().getPhoneVerifyCodeTime();
            long count = 60 - Math.abs(System.currentTimeMillis() - time) / 1000;
            // At zero or below, the normal label returns, the button is re-enabled and no further
            // tick is scheduled; this is also the path on resume when the cached send time is more
            // than 60 s old.
            if (count <= 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mGetVerificationCodeTV.setText(getResources().getString(R.string.getVerificationCode));
                        setGetVerificationCodeBtnStyle(true);
                        handler.removeCallbacks(countDownR);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mGetVerificationCodeTV.setText(count + "秒后重试");
                        setGetVerificationCodeBtnStyle(false);
                        // Each tick schedules the next one, so the chain runs until count reaches
                        // zero or onStop removes it.
                        handler.postDelayed(countDownR, 1000);
                    }
                });
            }
        }
    };

    /**
     * The send time is cached before the first tick, so that tick reads 60. Removing pending
     * callbacks first keeps a single chain; two chains would each repost themselves and update the
     * label twice a second.
     */
    public void startCountDown() {
        CacheManager.getInstance().cachePhoneVerifyCodeTime(System.currentTimeMillis());
        handler.removeCallbacks(countDownR);
        handler.post(countDownR);
    }

    /**
     * Setting both enabled and clickable makes the button ignore taps while the countdown runs.
     */
    public void setGetVerificationCodeBtnStyle(boolean enable) {
        mGetVerificationCodeTV.setEnabled(enable);
        mGetVerificationCodeTV.setClickable(enable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the countdown from the cached send time after the screen was hidden, or restores
        // the normal label if the time has run out.
        handler.post(countDownR);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(countDownR);
    }

    /**
     * Checks in order: phone format, a non-blank code, a password of at least 6 characters after
     * trimming, a confirmation of at least 6, then equality. It stops at the first failure with
     * that check's message; for example, "abc123" and "abc124" pass both length checks but fail
     * the last one. Only phone, code and the trimmed password are sent.
     */
    public void ensure() {
        String phone = mPhoneET.getText().toString();//电话号码
        if (!VerificationUtils.isMobileNumber(phone)) {
            showMessage(getResources().getString(R.string.pleaseInputCorrectPhoneNumber));
            return;
        }

        String smsCode = mVerifyCodeET.getText().toString().trim();//验证码
        if (StringUtils.isBlank(smsCode)) {
            showMessage("请输入短信验证码");
            return;
        }

        String password = mPassET.getText().toString().trim();//密码
        if (StringUtils.isBlank(password) || password.length() < 6) {
            showMessage("请输入至少6位登录密码");
            return;
        }

        String ensurePass = mEnsurePassET.getText().toString().trim();//确认密码
        if (StringUtils.isBlank(ensurePass) || ensurePass.length() < 6) {
            showMessage("请输入至少6位确认密码");
            return;
        }

        if (!password.equals(ensurePass)) {
            showMessage("两次输入的密码不一致");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("password", password);

        showLoading();
        addDisposable(ApiClient.getInstance().
                getRetrofit().
                create(Api.class).
                forgetPass(RequestParamUtil.getRequestBody(params)).
                compose(RxHelper.<Object>handleResult()).
                subscribe(new MySuccessConsumer<Object>() {
                              @Override
                              public void accept(Object result) {
                                  hideLoading();
                                  showMessage("修改成功");
                                  finish();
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

    @Subscribe
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        finish();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_forget_pass;
    }
}
