package com.dormelix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputType;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.dormelix.app.Constants;
import com.dormelix.login.activity.LoginActivity;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.utils.BaseAppUtils;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.calendar.JCalendar;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;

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
     * Logs out locally: clears the token and user info and posts ExitLoginEvent (every open screen
     * closes on it), then opens the login screen from the given activity.
     */
    public void exitLogin(Context context) {
        super.exitLogin();
        go2Activity((Activity) context, LoginActivity.class);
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

    /**
     * A date picker (year, month, day) limited to [startDate, endDate]; either bound may be null
     * (none). The caller shows it; the listener gets the chosen day.
     */
    public TimePickerView initDatePicker(Context context, TimePickerView.OnTimeSelectListener listener,
                                         Calendar startDate, Calendar endDate) {
        return initDatePicker(context, listener, startDate, endDate, TimePickerView.Type.YEAR_MONTH_DAY);
    }

    /**
     * A picker with the given wheels (e.g. YEAR_MONTH), limited to [startDate, endDate].
     */
    public TimePickerView initDatePicker(Context context, TimePickerView.OnTimeSelectListener listener,
                                         Calendar startDate, Calendar endDate, TimePickerView.Type type) {
        return new TimePickerView(context, type, startDate, endDate, listener);
    }

    /**
     * Makes every EditText under view read-only (no focus, no cursor), for the screens that show
     * submitted data for confirmation.
     */
    public void forbiddenEditText(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setCursorVisible(false);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                forbiddenEditText(group.getChildAt(i));
            }
        }
    }

    /**
     * A recognised date "20200105" as "2020-01-05"; text that is not such a date is returned as it is.
     */
    public String getY_M_DFromYMD(String date) {
        return reformatDate(date, "yyyyMMdd");
    }

    /**
     * A business licence date "2015年06月08日" as "2015-06-08"; other text is returned as it is.
     */
    public String getY_M_DFromYMD2(String date) {
        return reformatDate(date, "yyyy年MM月dd日");
    }

    private String reformatDate(String date, String pattern) {
        try {
            return JCalendar.parseString(date, pattern).toDateString("yyyy-MM-dd");
        } catch (ParseException e) {
            return date;
        }
    }
}
