/*
 * Signs a user in with phone and password using two chained requests: login returns a token, which
 * is cached along with the phone number, and getRole then fetches the user's role, caches it
 * through AppUtils, posts LoginSuccessEvent and opens MainActivity. The loading indicator started
 * in login stays up across both requests and is hidden by whichever callback ends the chain. Other
 * taps open registration, password reset, SMS login or a web page showing an agreement. The cached
 * phone number prefills the field at startup and again when a RegisterSuccessEvent arrives.
 */
package com.dormelix.login.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.main.activity.MainActivity;
import com.dormelix.utils.AppUtils;
import com.google.gson.JsonObject;
import com.jaeger.library.StatusBarUtil;
import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseActivity;
import com.zk.frame.base.activity.BaseWebActivity;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.LoginSuccessEvent;
import com.zk.frame.event.RegisterSuccessEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.phoneET)
    ClearEditText mPhoneET;
    @BindView(R.id.passET)
    ClearEditText mPassET;
    @BindView(R.id.eyeIV)
    ImageView mEyeIV;
    @BindView(R.id.loginTV)
    TextView mLoginTV;

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    protected void initView() {
        mPhoneET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});//新号码最大 16 位
        setLoginAccount();//设置登录的账号
        mPhoneET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setLoginBtnStyle();
            }
        });
        mPassET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setLoginBtnStyle();
            }
        });
        setEyeStyle();
    }

    public void setLoginAccount() {
        String previousAccount = CacheManager.getInstance().getLoginAccount();
        if (StringUtils.isNotBlank(previousAccount)) {
            mPhoneET.setText(previousAccount);
            // Puts the cursor after the prefilled number so that typing continues at its end.
            mPhoneET.setSelection(previousAccount.length());
        }
    }

    /**
     * Gives the button its enabled style only when both phone and password are non-blank; login
     * itself runs no further check on the input before sending it.
     */
    public void setLoginBtnStyle() {
        boolean needInput1 = StringUtils.isNotBlank(mPhoneET.getText().toString());
        boolean needInput2 = StringUtils.isNotBlank(mPassET.getText().toString());
        boolean needInput = needInput1 && needInput2;
        AppUtils.getInstance().setButtonClickAbleStyle(this, mLoginTV, needInput);//修改登录按钮状态
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.loginTV, R.id.eyeIV, R.id.registerTV, R.id.forgetPassTV, R.id.loginBySmsTV, R.id.agreementTV2,R.id.agreementTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginTV://登录
                login();
                break;
            case R.id.eyeIV://显示密码或隐藏密码
                // Changes the cached input type and reapplies it; ForgetPassActivity reads the
                // same setting.
                CacheManager.getInstance().cacheLoginPassInputType();
                setEyeStyle();
                break;
            case R.id.registerTV://注册
                go2Activity(RegisterActivity.class);
                break;
            case R.id.forgetPassTV:
                go2Activity(ForgetPassActivity.class);
                break;
            case R.id.loginBySmsTV:
                go2Activity(LoginBySmsActivity.class);
                break;
            case R.id.agreementTV2://隐私协议
                // Both agreement links open BaseWebActivity with a title and a url in the bundle.
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "《隐私协议》");
                bundle2.putString("url", "https://app.example/private/");
                go2Activity(BaseWebActivity.class, bundle2);
                break;
            case R.id.agreementTV://协议
                Bundle bundle = new Bundle();
                bundle.putString("title", "《用户协议》");
                bundle.putString("url", "https://app.example/contract/");
                go2Activity(BaseWebActivity.class, bundle);
                break;
        }
    }

    private void setEyeStyle() {
        mPassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
        mEyeIV.setImageResource(AppUtils.getInstance().getLoginPassEye());//显示密码或隐藏密码
    }

    /**
     * Phone and password are trimmed before sending. On success, the account and token are cached
     * before getRole starts, and hideLoading is left to getRole's callbacks so the indicator
     * covers both requests; on error it is hidden here.
     */
    public void login() {
        final String phone = mPhoneET.getText().toString().trim();
        String password = mPassET.getText().toString().trim();

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);

        showLoading();
        addDisposable(ApiClient.getInstance().
                getRetrofit().
                create(Api.class).
                login(RequestParamUtil.getRequestBody(params)).
                compose(RxHelper.<String>handleResult()).
                subscribe(new MySuccessConsumer<String>() {
                              @Override
                              public void accept(String token) {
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

    /**
     * If the role response parses to null, nothing is cached, no event is posted and the user
     * stays on this screen with an error message.
     */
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
                                  showMessage("登录成功");
                                  UserRoleBean bean = ParseUtils.parseBean(result.toString(), UserRoleBean.class);
                                  if (bean != null) {
                                      AppUtils.getInstance().cacheUserInfo(bean);
                                      // The subscribers to this event, here and in
                                      // ForgetPassActivity, finish their screens when it is
                                      // posted.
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

    @Subscribe
    public void onEventMainThread(RegisterSuccessEvent loginSuccessEvent) {
        setLoginAccount();
    }
}
