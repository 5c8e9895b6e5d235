/*
 * Single-field editor for the signed-in user's username or name, chosen by the int extra "type",
 * with name as the default. initTitle reads the cached user to set the title, hint and starting
 * text. Confirming sends the whole profile with one field replaced. On success it updates the
 * cached user, posts EditUserInfoEvent for other screens and closes.
 */
package com.dormelix.mine.activity;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.utils.AppUtils;
import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.UserBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.EditUserInfoEvent;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：修改用户信息
 */
public class EditUserInfoActivity extends BaseTitleActivity {
    public static final int TYPE_USERNAME = 1;
    public static final int TYPE_NICKNAME = 2;

    @BindView(R.id.inputET)
    ClearEditText mInputET;
    /**
     * Set in initTitle and read later when building the request and when updating the cache.
     * Values other than the two constants leave the title, hint and text unset and send the
     * profile unchanged.
     */
    private int type;

    @Override
    protected void initTitle() {
        // Requires mInputET to be bound and a cached user to exist when initTitle runs.
        UserBean userBean = AppUtils.getInstance().getUserInfo().getUser();
        type = getIntent().getIntExtra("type", TYPE_NICKNAME);
        switch (type) {
            case TYPE_USERNAME:
                setTitle("修改用户名");
                mInputET.setHint("请输入用户名");
                mInputET.setText(userBean.getUsername());
                break;
            case TYPE_NICKNAME:
                setTitle("修改姓名");
                mInputET.setHint("请输入姓名");
                mInputET.setText(userBean.getNickname());
                break;
        }
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_edit_userinfo;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ensurerTV)
    public void onViewClicked() {
        String text = mInputET.getText().toString();
        // isEmpty does not trim, so a value of spaces only is sent. The hint doubles as the prompt
        // shown for empty input.
        if (TextUtils.isEmpty(text)) {
            showMessage(mInputET.getHint().toString());
            return;
        }
        updateUserInfo(text);
    }

    private void updateUserInfo(final String text) {
        Map<String, String> paramMap = new HashMap<>();
        UserBean userBean = AppUtils.getInstance().getUserInfo().getUser();
        // All four profile fields are sent each time, copied from the cache. Editing the name to
        // "Li", for example, sends the cached username, avatar and sex alongside nickname "Li".
        // String.valueOf turns avatar and sex into strings for the map.
        paramMap.put("avatar", String.valueOf(userBean.getAvatar()));
        paramMap.put("username", userBean.getUsername());
        paramMap.put("nickname", userBean.getNickname());
        paramMap.put("sex", String.valueOf(userBean.getSex()));
        switch (type) {
            case TYPE_USERNAME:
                paramMap.put("username", text);
                break;
            case TYPE_NICKNAME:
                paramMap.put("nickname", text);
                break;
        }
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .updateUserInfo(RequestParamUtil.getRequestBody(paramMap))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object bean) {
                        hideLoading();
                        showMessage("修改成功");
                        // The cached object is changed in place and cached again, so later reads
                        // of getUserInfo see the new value.
                        UserRoleBean userInfo = AppUtils.getInstance().getUserInfo();
                        switch (type) {
                            case TYPE_USERNAME:
                                userInfo.getUser().setUsername(text);
                                break;
                            case TYPE_NICKNAME:
                                userInfo.getUser().setNickname(text);
                                break;
                        }
                        AppUtils.getInstance().cacheUserInfo(userInfo);
                        // Posted after caching, so subscribers that reload from the cache get the
                        // updated user.
                        EventBus.getDefault().post(new EditUserInfoEvent());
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
