/*
 * Shows and edits the signed-in user's account details (avatar, username, nickname, sex and
 * phone), read from the user info cached by AppUtils. Clicks on the rows open a photo chooser, a
 * nickname editor, a sex dialog or a password screen, or log the user out. A new photo comes back
 * through onActivityResult and is uploaded by upLoadPic. updateUserInfo then sends the full set of
 * avatar, username, nickname and sex to the server and rewrites the cache. The fields hold the
 * latest values between these steps, and the EditUserInfoEvent handler reloads username and
 * nickname from the cache.
 */
package com.dormelix.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormelix.app.Constants;
import com.dormelix.utils.AppUtils;
import com.it.car.circleimageview.CircleImageView;
import com.zk.choosePhoto.ChoosePhotoDialog;
import com.zk.choosePhoto.SexDialog;
import com.zk.contentView.ContentTextView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.UserBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.EditUserInfoEvent;
import com.zk.frame.utils.FileUtils;
import com.zk.frame.utils.UploadPicUtil;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户信息界面
 */
public class UserInfoActivity extends BaseTitleActivity {


  @Override protected int getLayoutId2() {
    return R.layout.act_user_info;
  }

  @Override protected void initData() {

  }
  @BindView(R.id.headIV)
    CircleImageView mHeadIV;
    @BindView(R.id.userNameView)
    ContentTextView mUserNameView;
    @BindView(R.id.nameView)
    ContentTextView mNameView;
    @BindView(R.id.sexView)
    ContentTextView mSexView;
    @BindView(R.id.phoneView)
    ContentTextView mPhoneView;
    @BindView(R.id.companyNameView)
    ContentTextView mCompanyNameView;
    @BindView(R.id.companyPhoneNumberView)
    ContentTextView mCompanyPhoneNumberView;
    @BindView(R.id.companyOwnerView)
    ContentTextView mCompanyOwnerView;
    @BindView(R.id.companyLL)
    LinearLayout mCompanyLL;
    @BindView(R.id.arrow)
    ImageView mArrow;
    @BindView(R.id.headRL)
    RelativeLayout mHeadRL;
    @BindView(R.id.editPassRL)
    RelativeLayout mEditPassRL;
    @BindView(R.id.exitTV)
    TextView mExitTV;

    /**
     * Current values sent by updateUserInfo; they start from the cache in initView2 and are
     * changed by the sex dialog, the upload and the event handler.
     */
    private String userName, nickName;
    private int sex;
    /**
     * A numeric id, not a path: it is given to loadPic and the photo dialog, and is replaced by
     * the id the upload returns.
     */
    private int avatar;


    @Override
    protected void initTitle() {
        setTitle("账户信息");
    }

    @Override
    protected void initView2() {
        // Reads the cached user; getUserInfo().getUser() must be non-null when this screen opens.
        UserBean userBean = AppUtils.getInstance().getUserInfo().getUser();
        avatar = userBean.getAvatar();
        AppUtils.getInstance().loadPic(this, mHeadIV, avatar);

        userName = userBean.getUsername();

        // An empty or null name leaves the row unchanged instead of setting blank content.
        if(!TextUtils.isEmpty(userName)) {
            mUserNameView.setContent(userName);
        }

        nickName = userBean.getNickname();

        if(!TextUtils.isEmpty(nickName)) {
            mNameView.setContent(nickName);
        }

        sex = userBean.getSex();
        // Only 1 shows 男; every other value, such as 0 or 2, shows 女.
        mSexView.setContent(sex == 1 ? "男" : "女");

        mPhoneView.setContent(userBean.getPhone());
    }




    @OnClick({R.id.headRL, R.id.userNameView, R.id.nameView, R.id.sexView, R.id.companyLL, R.id.editPassRL, R.id.exitTV})
    public void onViewClicked(View view) {
      // Only the nickname branch fills the bundle, passing type 2 to EditUserInfoActivity; bound
      // ids with no case below do nothing.
      Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.headRL:
                //选择图片对话框
                ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(this);
                choosePhotoDialog.setShowPicId(avatar);
                choosePhotoDialog.show();
                break;
            case R.id.nameView:
                bundle.putInt("type",2);
                go2Activity(EditUserInfoActivity.class, bundle);
                break;
            case R.id.sexView:
                SexDialog dialog = new SexDialog(this);
                dialog.setSelectSexListener(new SexDialog.SelectSexListener() {
                    @Override
                    public void onSelect(boolean isMale) {
                        mSexView.setContent(isMale ? "男" : "女");
                        sex = isMale ? 1 : 2;
                        updateUserInfo();
                    }
                });
                dialog.show();
                break;

            case R.id.editPassRL:
                go2Activity(EditPassActivity.class);
                break;

            case R.id.exitTV:
                exitLogin();
                break;

        }
    }

    private void exitLogin() {
        // The loading indicator is hidden on both success and error; the local login state is
        // cleared through AppUtils only after the server accepts the logout.
        showLoading();
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
        addDisposable(api.exit()
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
            @Override
            public void accept(Object o) {
                hideLoading();
                showMessage("退出成功");
                AppUtils.getInstance().exitLogin(UserInfoActivity.this);
            }
        }, new MyErrorConsumer<Throwable>() {
            @Override
            public void _onError(String error) {
                hideLoading();
                showMessage(error);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results return early, before the intent is read.
        if(resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 273:   //相机返回
                // The camera result is uploaded from the fixed path Constants.picPath rather than
                // from intent data.
                upLoadPic(Constants.picPath);
                break;
            case 546:   //相册返回
                final Uri uri = intent.getData();
                showLoading();
                // Turning the gallery Uri into a file path runs on the io scheduler, and the path
                // is delivered back on the main thread for the upload; on error the loading
                // indicator is hidden and nothing is uploaded.
                addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        Uri pictureUri = intent.getData();
                        emitter.onNext(FileUtils.getPath(UserInfoActivity.this, pictureUri));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {

                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        upLoadPic(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                    }
                }));

                break;
        }
    }

    /**
     * On success the avatar shows the local file at once, the returned resource string is parsed
     * as the new integer avatar id, and the profile is saved with it.
     */
    public void upLoadPic(final String picPath) {
        UploadPicUtil.getInstance().upLoadPic(picPath, this, new UploadPicUtil.UpLoadSuccessListener() {
            @Override
            public void success(String resource) {
                Glide.with(UserInfoActivity.this).load(picPath).into(mHeadIV);
                avatar = Integer.parseInt(resource);
                updateUserInfo();
            }
        });
    }

    private void updateUserInfo() {
        // All four fields are always sent, so unchanged ones must already hold current values;
        // after a sex change, for example, the avatar id loaded in initView2 is sent again.
        HashMap parameter = new HashMap();
        parameter.put("avatar", avatar);
        parameter.put("username", userName);
        parameter.put("nickname", nickName);
        parameter.put("sex", sex);
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
        addDisposable(api.updateUserInfo(RequestParamUtil.getRequestBody(parameter)).compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        showMessage("修改成功");
                        // Only avatar and sex are written back to the cached user before it is
                        // saved; the event then lets subscribers refresh from the cache.
                        UserRoleBean userRoleBean = AppUtils.getInstance().getUserInfo();
                        userRoleBean.getUser().setAvatar(avatar);
                        userRoleBean.getUser().setSex(sex);
                        AppUtils.getInstance().cacheUserInfo(userRoleBean);
                        EventBus.getDefault().post(new EditUserInfoEvent());
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        showMessage(error);
                    }
                }));

    }

    /**
     * Runs for each EditUserInfoEvent posted on the default bus, including the one updateUserInfo
     * posts, once this activity is registered; it refreshes only username and nickname from the
     * cache, leaving avatar and sex as this screen last set them.
     */
    @Subscribe
    public void onEventMainThread(EditUserInfoEvent event) {
        UserBean userBean = AppUtils.getInstance().getUserInfo().getUser();
        userName = userBean.getUsername();
        if(!TextUtils.isEmpty(userName)) {
            mUserNameView.setContent(userName);
        }
        nickName = userBean.getNickname();
        if(!TextUtils.isEmpty(nickName)) {
            mNameView.setContent(nickName);
        }
    }
}
