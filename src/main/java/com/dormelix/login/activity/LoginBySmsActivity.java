/*
 * Logs in with a phone number and SMS code using two requests. loginBySms returns a token, and the
 * token and phone are cached before userRole is requested. Only a role result that parses ends the
 * flow: it caches the user info, posts LoginSuccessEvent and opens MainActivity. The phone and
 * code fields and getVerificationCode come from SmsCodeActivity. The login button's look is
 * recomputed on every text change in either field.
 */
package com.dormelix.login.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.main.activity.MainActivity;
import com.dormelix.utils.AppUtils;
import com.google.gson.JsonObject;
import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.LoginSuccessEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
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
 * Login by phone number and SMS code; on success it stores the account and token, loads the user
 * role and opens the main screen, as the password login does.
 */
public class LoginBySmsActivity extends SmsCodeActivity {
    @BindView(R.id.loginTV)
    TextView mLoginTV;

    @Override
    protected void initTitle() {
        setTitle("短信验证码登录");
        setMainLayoutColor(getResources().getColor(R.color.white));
        mTitleView.setTextIconBlack();
    }

    @Override
    protected void initView2() {
        // The filter only caps the typed length; whether the number is valid is checked on login
        // by VerificationUtils.isMobileNumber.
        mPhoneET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});//手机号限制16位
        // One listener is shared by both fields, so a change in either re-evaluates the button.
        ClearEditText.CustomTextChangeListener listener = new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setLoginBtnStyle();
            }
        };
        mPhoneET.setCustomTextChangeListener(listener);
        mVerifyCodeET.setCustomTextChangeListener(listener);
    }

    public void setLoginBtnStyle() {
        // The flag only feeds setButtonClickAbleStyle; login() still validates both fields on its
        // own.
        boolean needInput = StringUtils.isNotBlank(mPhoneET.getText().toString())
                && StringUtils.isNotBlank(mVerifyCodeET.getText().toString());
        AppUtils.getInstance().setButtonClickAbleStyle(this, mLoginTV, needInput);//修改登录按钮状态
    }

    @OnClick({R.id.getVerificationCodeTV, R.id.loginTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getVerificationCodeTV://获取验证码
                getVerificationCode();
                break;
            case R.id.loginTV://登录
                login();
                break;
        }
    }

    public void login() {
        // The phone is final because the success callback caches it as the login account.
        final String phone = mPhoneET.getText().toString();
        if (!VerificationUtils.isMobileNumber(phone)) {
            showMessage(getResources().getString(R.string.pleaseInputCorrectPhoneNumber));
            return;
        }

        String smsCode = mVerifyCodeET.getText().toString().trim();
        if (StringUtils.isBlank(smsCode)) {
            showMessage("请输入短信验证码");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);

        // The loading indicator spans both requests: the login success branch does not hide it,
        // and getRole hides it on either outcome.
        showLoading();
        addDisposable(ApiClient.getInstance().
                getRetrofit().
                create(Api.class).
                loginBySms(RequestParamUtil.getRequestBody(params)).
                compose(RxHelper.<String>handleResult()).
                subscribe(new MySuccessConsumer<String>() {
                              @Override
                              public void accept(String token) {
                                  // Account and token are cached before getRole starts, so both
                                  // are already in CacheManager when the role request runs.
                                  CacheManager.getInstance().cacheLoginAccount(phone);//缓存手机号码
                                  CacheManager.getInstance().cacheUserToken(token);//缓存 token
                                  getRole();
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

    private void getRole() {
        addDisposable(ApiClient.getInstance().
                getRetrofit().
                create(Api.class).
                userRole().
                compose(RxHelper.<JsonObject>handleResult()).
                subscribe(new MySuccessConsumer<JsonObject>() {
                              @Override
                              public void accept(JsonObject result) {
                                  hideLoading();
                                  // When parsing yields null, the user stays on this screen with
                                  // an error even though the phone and token are already cached.
                                  UserRoleBean bean = ParseUtils.parseBean(result.toString(), UserRoleBean.class);
                                  if (bean != null) {
                                      showMessage("登录成功");
                                      AppUtils.getInstance().cacheUserInfo(bean);
                                      // Finishes this screen and the password login screen.
                                      EventBus.getDefault().post(new LoginSuccessEvent());
                                      go2Activity(MainActivity.class);
                                  } else {
                                      showMessage("用户信息异常");
                                  }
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
        return R.layout.act_login_by_sms;
    }
}
