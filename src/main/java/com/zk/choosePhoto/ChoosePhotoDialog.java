/*
 * Offers camera, album or cancel in the dialog_choose_photo layout; both photo choices dismiss the
 * dialog and then hand off to the AppUtils singleton with the stored context. Optional state is
 * set through setters: setShowPicId before the first show, so onCreate can load a preview image,
 * and setMaxCount before the album choice is tapped, since it is read at that moment.
 */
package com.zk.choosePhoto;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.utils.AppUtils;
import com.zk.frame.base.mvp.BaseView;
import com.zuoyuan.R;

public class ChoosePhotoDialog extends Dialog {

    private Handler handler = new Handler();
    private Context mContext;
    private Fragment fragment;
    /**
     * 0 means no preview and skips the image load in onCreate.
     */
    private int showPicId;
    /**
     * Defaults to 1 and is passed unchanged to album as the count.
     */
    private int maxCount = 1;

    public ChoosePhotoDialog(Context context) {
        this(context, 0);
    }


    public ChoosePhotoDialog(Context context, int themeResId) {
        super(context, R.style.ChoosePhotoDialogStyle);
        mContext = context;

    }

    public ChoosePhotoDialog(Fragment fragment) {
        this(fragment.getActivity(), 0);
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_photo);
        // -1 and -2 give full width and content height.
        getWindow().setLayout(-1, -2);
        ButterKnife.bind(this);

        // onCreate runs only when the dialog is first shown, so setShowPicId must be called before
        // that first show to affect the preview.
        if (showPicId != 0) {
            ImageView imageView = (ImageView) findViewById(R.id.preViewIV);
            // mContext is cast to BaseView, so the supplied context (the Activity when built from
            // a Fragment) must implement BaseView or this throws ClassCastException.
            AppUtils.getInstance().loadPic((BaseView) mContext, imageView, showPicId);
        }

    }

    /**
     * 拍照
     */
    @OnClick(R.id.layout1)
    public void layout1() {
        // The dialog is dismissed before the camera hand-off, so it is gone whatever AppUtils does
        // next.
        dismiss();
        AppUtils.getInstance().camera(mContext) ;
    }

    /**
     * 从相册选择
     */
    @OnClick(R.id.layout2)
    public void chooseFromLocal() {
        dismiss();
        // Uses the current maxCount, so a value set after show but before this tap still applies.
        AppUtils.getInstance().album(mContext, maxCount);
    }


    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setShowPicId(int showPicId) {
        this.showPicId = showPicId;
    }


    /**
     * 取消
     */
    @OnClick(R.id.layout3)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.nullView)
    public void nullView() {
        dismiss();
    }

}
