/*
 * Screen that either writes new feedback with one optional picture or, when the launching intent
 * carries a FeedBackBean, shows that earlier feedback read-only. While composing, a tap on the
 * picture opens ChoosePhotoDialog and the camera or gallery result arrives in onActivityResult.
 * upLoadPic then sends the file through UploadPicUtil and stores the returned number in pictureId.
 * submit posts the text plus pictureId to the feedback API and closes the screen on success.
 * initData depends on bean having been read in initTitle.
 */
package com.dormelix.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormelix.app.Constants;
import com.zk.choosePhoto.ChoosePhotoDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.FeedBackBean;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.UploadPicUtil;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseTitleActivity {

    @BindView(R.id.textET)
    EditText mTextET;
    @BindView(R.id.picIV)
    ImageView mPicIV;
    @BindView(R.id.submitTV)
    View mSubmitTV;


    /**
     * Stays 0 until an upload succeeds, so a message sent without a picture carries picture 0.
     */
    private int pictureId;

    /**
     * Non-null selects read-only mode; null means the user is writing new feedback.
     */
    private FeedBackBean bean;

    @Override
    protected void initTitle() {
        setTitle("意见反馈");
        bean = (FeedBackBean) getIntent().getSerializableExtra("FeedBackBean");
        // The history link is offered only while composing.
        if (bean == null)
            setRightText("历史");

    }

    @Override
    public void onRightClick() {
        go2Activity(FeedBackListActivity.class);
    }

    @Override
    protected void initData() {
        if (bean != null) {
            mTextET.setText(bean.getMessage());
            // Turning off both focus and enabled keeps the keyboard from opening and the text from
            // changing.
            mTextET.setFocusable(false);
            mTextET.setEnabled(false);
            if (StringUtils.isNotBlank(bean.getPictureUrl())) {
                Glide.with(this).load(bean.getPictureUrl()).into(mPicIV);
            } else {
                // INVISIBLE rather than GONE keeps the layout space of the missing picture.
                mPicIV.setVisibility(View.INVISIBLE);
            }
            // Keeps a tap on the shown picture from opening the photo chooser in read-only mode.
            mPicIV.setClickable(false);
            mSubmitTV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_feed_back;
    }

    @OnClick({R.id.picIV, R.id.submitTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.picIV:
                new ChoosePhotoDialog(this).show();
                break;
            case R.id.submitTV:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK fall through and leave the current picture unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 273: // photo taken with the camera
                        // The camera writes to the shared path in Constants, so the file is read
                        // from there rather than from the intent.
                        upLoadPic(Constants.picPath);
                        break;
                    case 546: // picture chosen from the gallery
                        Uri uri = data.getData();
                        // The gallery returns a content Uri, and Utils.getPath turns it into a
                        // file path for the uploader.
                        String picPath = Utils.getPath(uri, this);

                        upLoadPic(picPath);
                        break;
                }
                break;
        }
    }

    public void upLoadPic(final String picPath) {
        UploadPicUtil.getInstance().upLoadPic(picPath, this, new UploadPicUtil.UpLoadSuccessListener() {
            @Override
            public void success(String num) {
                // The preview is loaded from the local file, not from the server copy.
                Glide.with(FeedBackActivity.this).load(picPath).into(mPicIV);
                // The upload reply must be a decimal number; a non-numeric value makes parseInt
                // throw NumberFormatException.
                pictureId = Integer.parseInt(num);
            }
        });
    }

    private void submit() {
        String content = mTextET.getText().toString();
        // Blank or whitespace-only text is rejected before any request is made.
        if (StringUtils.isBlank(content)) {
            showMessage("请输入意见！");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("message", content);
        param.put("picture", pictureId);
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .feedback(RequestParamUtil.getRequestBody(param))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object strings) {
                        showMessage("提交成功");
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        // Hiding the loader on failure leaves the form filled in so the user can
                        // try again.
                        hideLoading();
                        showMessage(error);
                    }
                }));
    }
}
