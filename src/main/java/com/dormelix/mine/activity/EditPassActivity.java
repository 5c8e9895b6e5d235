/*
 * Change-password screen: any edit to the three inputs (old, new, confirm) re-runs
 * setRegisterBtnStyle, so the confirm button looks clickable only while all three hold text. The
 * eye icon flips a password input type kept in CacheManager, and setEyeStyle applies it to the new
 * and confirm fields. Pressing confirm runs ensure, which validates locally, posts both passwords
 * to the server and closes the screen on success. The forgotten-password link opens
 * ForgetPassActivity instead.
 */
package com.dormelix.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.login.activity.ForgetPassActivity;
import com.dormelix.utils.AppUtils;
import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class EditPassActivity extends BaseTitleActivity {

    @BindView(R.id.oldPassET)
    ClearEditText mOldPassET;
    @BindView(R.id.eyeIV)
    ImageView mEyeIV;
    @BindView(R.id.passET)
    ClearEditText mPassET;
    @BindView(R.id.ensurePassET)
    ClearEditText mEnsurePassET;
    @BindView(R.id.ensurerTV)
    TextView mEnsurerTV;

    @Override
    protected void initTitle() {
        setTitle("修改密码");
    }

    @Override
    protected void initView2() {
        mOldPassET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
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
        // Applies the input type and icon currently stored in CacheManager, so the screen opens in
        // that visible or hidden state.
        setEyeStyle();
    }

    /**
     * 设置确认按钮样式
     */
    public void setRegisterBtnStyle() {
        boolean flag1 = StringUtils.isNotBlank(mOldPassET.getText().toString());
        boolean flag2 = StringUtils.isNotBlank(mPassET.getText().toString());
        boolean flag3 = StringUtils.isNotBlank(mEnsurePassET.getText().toString());
        // All three must pass; for example, old and new filled but confirm empty gives false and
        // the unclickable style.
        boolean flag = flag1 && flag2 && flag3;
        AppUtils.getInstance().setButtonClickAbleStyle(this, mEnsurerTV, flag);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_edit_pass;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.eyeIV, R.id.ensurerTV, R.id.forgetPassTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eyeIV:
                // The cached type is updated first and then reapplied; calling setEyeStyle alone
                // would redraw the unchanged state.
                CacheManager.getInstance().cacheLoginPassInputType();
                setEyeStyle();
                break;
            case R.id.ensurerTV:
                ensure();
                break;
            case R.id.forgetPassTV:
                go2Activity(ForgetPassActivity.class);
                // finish removes this screen, so back does not return to it from the reset flow.
                finish();
                break;
        }
    }

    /**
     * 设置眼睛样式
     */
    public void setEyeStyle() {
        // The old-password field is not touched here and keeps its own input type.
        mPassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
        mEnsurePassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
        mEyeIV.setImageResource(AppUtils.getInstance().getLoginPassEye());
    }

    /**
     * 修改密码
     */
    public void ensure() {
        // Checks run in order, and the first failure shows its message and returns. Lengths are
        // counted after trim, so " 12345 " counts as 5 and is rejected.
        String oldPass = mOldPassET.getText().toString().trim();
        if (StringUtils.isBlank(oldPass) || oldPass.length() < 6) {
            showMessage("请输入至少6位原密码");
            return;
        }
        String newPass = mPassET.getText().toString().trim();
        if (StringUtils.isBlank(newPass) || newPass.length() < 6) {
            showMessage("请输入至少6位登录密码");
            return;
        }
        String ensurePass = mEnsurePassET.getText().toString().trim();
        if (StringUtils.isBlank(ensurePass) || ensurePass.length() < 6) {
            showMessage("请输入至少6位确认密码");
            return;
        }
        // The match check comes before the same-as-old check. Old "abc123", new "abc124" and
        // confirm "abc125" report a mismatch, while all three as "abc123" pass here and stop at
        // the next check.
        if (!newPass.equals(ensurePass)) {
            showMessage("两次输入的密码不一致");
            return;
        }
        if (oldPass.equals(newPass)) {
            showMessage("新密码与原密码一样！");
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        // The trimmed values are sent, not the raw field text.
        paramMap.put("oldPassword", oldPass);
        paramMap.put("newPassword", newPass);
        showLoading();
        // The subscription is registered through addDisposable. Both callbacks hide the loading
        // indicator that showLoading opened.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .editLoginPass(RequestParamUtil.getRequestBody(paramMap))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object bean) {
                        hideLoading();
                        showMessage("修改成功");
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
