/*
 * Builds a registration from the phone, the SMS code and a password typed twice. One shared text
 * listener restyles the register button once all four fields are non-blank. The eye icon flips a
 * password input type kept in CacheManager and applies it to both password fields. register()
 * checks the fields in order, sends phone, code and password, and on success caches the phone,
 * posts RegisterSuccessEvent and finishes.
 */
package com.dormelix.login.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.utils.AppUtils;
import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.event.RegisterSuccessEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.VerificationUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;


/**
 * Registers a new account by phone number, SMS code and a password entered twice; on success the
 * phone is cached as the login account, RegisterSuccessEvent lets the login screen fill it in, and
 * this screen closes.
 */
public class RegisterActivity extends SmsCodeActivity {
    @BindView(R.id.passET)
    ClearEditText mPassET;
    @BindView(R.id.eyeIV)
    ImageView mEyeIV;
    @BindView(R.id.ensurePassET)
    ClearEditText mEnsurePassET;
    @BindView(R.id.registerTV)
    TextView mRegisterTV;

    @Override
    protected void initTitle() {
        setTitle("注册");
        setMainLayoutColor(getResources().getColor(R.color.white));
        mTitleView.setTextIconBlack();
    }

    @Override
    protected void initView2() {
        mPhoneET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});//手机号限制16位
        ClearEditText.CustomTextChangeListener listener = new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setRegisterBtnStyle();
            }
        };
        mPhoneET.setCustomTextChangeListener(listener);
        mVerifyCodeET.setCustomTextChangeListener(listener);
        // The button's state depends on all four fields, so every one of them must report changes
        // to the same listener.
        mPassET.setCustomTextChangeListener(listener);
        mEnsurePassET.setCustomTextChangeListener(listener);
        // Applies the cached input type and icon at start, so both fields and the icon agree from
        // the first frame.
        setEyeStyle();
    }

    public void setRegisterBtnStyle() {
        boolean needInput = StringUtils.isNotBlank(mPhoneET.getText().toString())
                && StringUtils.isNotBlank(mVerifyCodeET.getText().toString())
                && StringUtils.isNotBlank(mPassET.getText().toString())
                && StringUtils.isNotBlank(mEnsurePassET.getText().toString());
        AppUtils.getInstance().setButtonClickAbleStyle(this, mRegisterTV, needInput);//修改注册按钮状态
    }

    @OnClick({R.id.getVerificationCodeTV, R.id.eyeIV, R.id.registerTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getVerificationCodeTV://获取验证码
                getVerificationCode();
                break;
            case R.id.eyeIV://显示密码或隐藏密码
                // The toggle is stored in CacheManager and setEyeStyle reads it back, so both
                // password fields and the icon change together.
                CacheManager.getInstance().cacheLoginPassInputType();
                setEyeStyle();
                break;
            case R.id.registerTV://注册
                register();
                break;
        }
    }

    private void setEyeStyle() {
        mPassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
        mEnsurePassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
        mEyeIV.setImageResource(AppUtils.getInstance().getLoginPassEye());//显示密码或隐藏密码
    }

    public void register() {
        final String phone = mPhoneET.getText().toString();//电话号码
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
        // Length is measured after trimming: "  12345 " trims to "12345", five characters, and is
        // rejected.
        if (StringUtils.isBlank(password) || password.length() < 6) {
            showMessage("请输入至少6位登录密码");
            return;
        }

        String ensurePass = mEnsurePassET.getText().toString().trim();//确认密码
        if (StringUtils.isBlank(ensurePass) || ensurePass.length() < 6) {
            showMessage("请输入至少6位确认密码");
            return;
        }

        // Equality is checked last, so a mismatch is only reported once both entries have at least
        // 6 characters.
        if (!password.equals(ensurePass)) {
            showMessage("两次输入的密码不一致");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        // The trimmed password is sent, so spaces the user typed at either end are not part of it.
        params.put("password", password);

        showLoading();
        addDisposable(ApiClient.getInstance().
                getRetrofit().
                create(Api.class).
                register(RequestParamUtil.getRequestBody(params)).
                compose(RxHelper.<Object>handleResult()).
                subscribe(new MySuccessConsumer<Object>() {
                              @Override
                              public void accept(Object result) {
                                  hideLoading();
                                  showMessage("注册成功");
                                  // The phone is cached before the event is posted, so a
                                  // RegisterSuccessEvent subscriber already finds it in
                                  // CacheManager.
                                  CacheManager.getInstance().cacheLoginAccount(phone);//缓存手机号码
                                  EventBus.getDefault().post(new RegisterSuccessEvent());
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

    @Override
    protected int getLayoutId2() {
        return R.layout.act_register;
    }
}
