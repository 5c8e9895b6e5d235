package com.dormelix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputType;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormelix.app.Constants;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.utils.BaseAppUtils;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.io.File;

/**
 * App-level helpers on top of BaseAppUtils (login state, shared button and password-eye styles,
 * pictures). Use {@link AppUtils#getInstance()}.
 */
public class AppUtils extends BaseAppUtils {
    /**
     * Request codes of the camera and the album; the screens' onActivityResult match these.
     */
    private static final int REQUEST_CAMERA = 273;
    private static final int REQUEST_ALBUM = 546;

    private static AppUtils instance;

    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Logged in means a token is cached.
     */
    public boolean isLogin() {
        return StringUtils.isNotBlank(CacheManager.getInstance().getUserToken());
    }

    /**
     * Gives a screen's main button its enabled or disabled look, and lets it take taps only when
     * enabled.
     */
    public void setButtonClickAbleStyle(Context context, TextView textView, boolean clickAble) {
        textView.setBackgroundResource(clickAble ? R.drawable.shape_btn_clickable : R.drawable.shape_btn_unclickable);
        textView.setClickable(clickAble);
    }

    /**
     * Eye icon matching the cached password input type: closed while the password is hidden.
     */
    public int getLoginPassEye() {
        boolean visible = CacheManager.getInstance().getLoginPassInputType()
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        return visible ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close;
    }

    /**
     * Opens the camera writing to Constants.picPath; the activity gets the result as request 273
     * and reads the picture from that path.
     */
    public void camera(Context context) {
        File file = new File(Constants.picPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the album to pick pictures (at most maxCount); the activity gets the result as request
     * 546 with the picture's Uri as the intent data.
     */
    public void album(Context context, int maxCount) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        ((Activity) context).startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Shows the stored picture with this file id: asks the server for its URL, then loads it. On
     * failure the view keeps what it shows (e.g. the default head).
     */
    public void loadPic(BaseView baseView, final ImageView imageView, int fileId) {
        baseView.addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .getPicUrl(fileId)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new MySuccessConsumer<String>() {
                    @Override
                    public void accept(String url) {
                        Glide.with(imageView).load(url).into(imageView);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        Utils.s("loadPic: " + msg);
                    }
                }));
    }
}
