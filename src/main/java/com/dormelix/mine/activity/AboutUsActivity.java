package com.dormelix.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zk.contentView.ContentIdentityView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.base.activity.BaseWebActivity;
import com.zk.frame.bean.AboutUsBean;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

/**
 * 关于我们: the company and its support mail as the server gives them (AboutUsBean), and its user
 * agreement and help pages, opened in BaseWebActivity.
 */
public class AboutUsActivity extends BaseTitleActivity {
    /**
     * The gateway operation that answers AboutUsBean.
     */
    private static final String METHOD_ABOUT_US = "app.about";

    @BindView(R.id.companyNameTV)
    TextView mCompanyNameTV;
    @BindView(R.id.emailView)
    ContentIdentityView mEmailView;

    private AboutUsBean aboutUsBean;

    @Override
    protected void initTitle() {
        setTitle("关于我们");
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_about_us;
    }

    @Override
    protected void initData() {
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .aboutUs(METHOD_ABOUT_US)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<AboutUsBean>() {
                    @Override
                    public void accept(AboutUsBean bean) {
                        aboutUsBean = bean;
                        mCompanyNameTV.setText(bean.getCompany_name());
                        mEmailView.setContent(bean.getSupport_email());
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        showMessage(error);
                    }
                }));
    }

    @OnClick({R.id.agreementView, R.id.helpView})
    public void onViewClicked(View view) {
        // The pages' addresses come with the answer; before it arrives the rows do nothing.
        if (aboutUsBean == null) return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.agreementView:
                bundle.putString("title", "用户协议");
                bundle.putString("url", aboutUsBean.getAgreement_url());
                break;
            case R.id.helpView:
                bundle.putString("title", "帮助中心");
                bundle.putString("url", aboutUsBean.getHelp_url());
                break;
        }
        if (StringUtils.isBlank(bundle.getString("url"))) return;
        go2Activity(BaseWebActivity.class, bundle);
    }
}
