/*
 * Profile page that shows the cached user's name, phone and avatar, and opens other screens on
 * tap. initUserInfo fills the views in initView and again whenever an EditUserInfoEvent or
 * RealNameAuthSuccessEvent arrives. onViewClicked maps each bound view id to its screen.
 */
package com.dormelix.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.mine.activity.AboutUsActivity;
import com.dormelix.mine.activity.BankCardListActivity;
import com.dormelix.mine.activity.BillActivity;
import com.dormelix.mine.activity.FeedBackActivity;
import com.dormelix.mine.activity.IdentityActivity;
import com.dormelix.mine.activity.RecruitActivity;
import com.dormelix.mine.activity.UserInfoActivity;
import com.dormelix.utils.AppUtils;
import com.it.car.circleimageview.CircleImageView;
import com.zk.frame.base.fragment.BaseFragment;
import com.zk.frame.bean2.UserBean;
import com.zk.frame.event.EditUserInfoEvent;
import com.zk.frame.event.RealNameAuthSuccessEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class MineFragment extends BaseFragment {

    @BindView(R.id.headIV)
    CircleImageView mHeadIV;
    @BindView(R.id.nickNameTV)
    TextView mNickNameTV;
    @BindView(R.id.phoneTV)
    TextView mPhoneTV;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarCompat.translucentStatusBar(mActivity, true);
        isLoadDataEveryVisible = true;
        initUserInfo();
    }

    private void initUserInfo() {
        // Any exception, such as missing user info, is caught, and the views keep what they showed
        // before.
        try {
            UserBean userBean = AppUtils.getInstance().getUserInfo().getUser();
            String username = userBean.getUsername();
            String nickname = userBean.getNickname();
            // The nickname is preferred and the username is the fallback. If both are empty, the
            // text is left unchanged.
            if(!TextUtils.isEmpty(nickname)){
                mNickNameTV.setText(nickname);
            }else if(!TextUtils.isEmpty(username)){
                mNickNameTV.setText(username);
            }
            mPhoneTV.setText(userBean.getPhone());
            int avatar = userBean.getAvatar();
            // An avatar of 0 skips loading, so the current image stays.
            if(avatar != 0){
                AppUtils.getInstance().loadPic(this, mHeadIV, avatar);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        StatusBarCompat.changeToLightStatusBar(mActivity);
        StatusBarCompat.cancelLightStatusBar(mActivity);
    }

    @OnClick({R.id.headIV, R.id.balanceView, R.id.carBillView, R.id.arrowIV, R.id.aboutUsView, R.id.identityView, R.id.feedbackView, R.id.recruitView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar and the arrow both open the user info screen.
            case R.id.headIV:
            case R.id.arrowIV:
                go2Activity(UserInfoActivity.class);
                break;
            case R.id.balanceView:
                go2Activity(BankCardListActivity.class);
                break;
            case R.id.carBillView:
                // Empty strings are passed for all three bill parameters.
                BillActivity.start(getActivity(), "", "", "");
                break;
            case R.id.aboutUsView:
                go2Activity(AboutUsActivity.class);
                break;
            case R.id.identityView:
                go2Activity(IdentityActivity.class);
                break;
            case R.id.recruitView:
                go2Activity(RecruitActivity.class);
                break;
            case R.id.feedbackView:
                go2Activity(FeedBackActivity.class);
                break;
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, so the event must be
     * posted from the main thread for these view updates.
     */
    @Subscribe
    public void onEventMainThread(EditUserInfoEvent event){
        initUserInfo();
    }

    @Subscribe
    public void onEventMainThread(RealNameAuthSuccessEvent event){
        initUserInfo();
    }

}
