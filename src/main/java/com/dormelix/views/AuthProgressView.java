/*
 * Draws a step indicator of up to four stages, each an icon and a label in its own layout, joined
 * by three connector lines. The constructors inflate a fixed layout into the view, bind its
 * children through ButterKnife, read one integer attribute and pass it to setProgress. setProgress
 * sets the icons, labels and line colours, and for the short variants it also hides views. Values
 * 1–4, 5–8 and 9–11 form three separate sequences, each with its own labels for stages 2 and 3.
 * setCompanyType can afterwards replace only the second stage's label.
 */
package com.dormelix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zuoyuan.R;

import skin.support.widget.SkinCompatRelativeLayout;

/**
 * Can be built from code, where it starts at progress 1, or from XML, where the progress can come
 * from the layout attribute.
 */
public class AuthProgressView extends SkinCompatRelativeLayout {


    /**
     * Kept only so initView can reach the inflater; it is set once and not changed afterwards.
     */
    private Context mContext;

    /**
     * The bound fields are package-private and non-final because ButterKnife's binding class
     * assigns them directly. They are null until initView calls bind, and null again after unbind.
     */
    @BindView(R.id.line1)
    View mLine1;

    @BindView(R.id.line2)
    View mLine2;

    @BindView(R.id.line3)
    View mLine3;

    /**
     * Hidden together with mLine3, mLayout4 and mLayoutNull3 in the three-stage cases 9–11; no
     * other case touches it.
     */
    @BindView(R.id.lineNull4)
    View mLineNull4;

    @BindView(R.id.iconIV1)
    ImageView mIconIV1;

    @BindView(R.id.textTV1)
    TextView mTextTV1;

    @BindView(R.id.layout1)
    LinearLayout mLayout1;

    @BindView(R.id.iconIV2)
    ImageView mIconIV2;

    @BindView(R.id.textTV2)
    TextView mTextTV2;

    @BindView(R.id.layout2)
    LinearLayout mLayout2;

    @BindView(R.id.iconIV3)
    ImageView mIconIV3;

    @BindView(R.id.textTV3)
    TextView mTextTV3;

    @BindView(R.id.layout3)
    LinearLayout mLayout3;

    @BindView(R.id.layoutNull3)
    View mLayoutNull3;

    @BindView(R.id.iconIV4)
    ImageView mIconIV4;

    @BindView(R.id.textTV4)
    TextView mTextTV4;

    @BindView(R.id.layout4)
    LinearLayout mLayout4;

    /**
     * Delegates with null attributes, so obtainStyledAttributes yields only defaults and the view
     * starts at progress 1.
     */
    public AuthProgressView(Context context) {
        this(context, null);
    }

    public AuthProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Order matters here. Inflating with attachToRoot true makes the children part of this view
     * before bind looks them up. bind must finish before setProgress touches any field, or the
     * first case would hit null views.
     */
    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_auth_progress, this, true);
        ButterKnife.bind(this);

        // Index 0 is the first attribute of the AuthProgressView styleable, and 1 is the default
        // when it is absent. The array is recycled right after the read because TypedArray
        // instances are pooled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthProgressView);
        int progress = typedArray.getInteger(0, 1);
        typedArray.recycle();

        setProgress(progress);
    }

    /**
     * Applies one of eleven fixed states; any other value, including 0 or a negative, matches no
     * case and changes nothing. The cases only ever set lines to gray9 and only ever hide views,
     * so a later call builds on what earlier calls and the inflated layout left. The first stage's
     * icon, text and layout are never touched here.
     */
    public void setProgress(int progress) {

        switch (progress) {
            // Start of the first sequence: all three lines are gray and stages 2–4 show off icons.
            // Each of cases 2, 3 and 4 grays one line fewer and turns one more icon on. For
            // example, case 3 grays only mLine3, with stages 2 and 3 on and stage 4 off.
            case 1:
                mLine1.setBackgroundColor(getResources().getColor(R.color.gray9));
                mLine2.setBackgroundColor(getResources().getColor(R.color.gray9));
                mLine3.setBackgroundColor(getResources().getColor(R.color.gray9));

                mIconIV2.setImageResource(R.mipmap.ic_auth_driver_off);
                mIconIV3.setImageResource(R.mipmap.ic_auth_qualification_off);
                mIconIV4.setImageResource(R.mipmap.ic_auth_submit_off);

                mTextTV2.setText("上传驾驶证");
                mTextTV3.setText("上传从业证");
                mTextTV4.setText("提交认证");
                break;
            case 2:
                mLine2.setBackgroundColor(getResources().getColor(R.color.gray9));
                mLine3.setBackgroundColor(getResources().getColor(R.color.gray9));

                mIconIV2.setImageResource(R.mipmap.ic_auth_driver_on);
                mIconIV3.setImageResource(R.mipmap.ic_auth_qualification_off);
                mIconIV4.setImageResource(R.mipmap.ic_auth_submit_off);

                mTextTV2.setText("上传驾驶证");
                mTextTV3.setText("上传从业证");
                mTextTV4.setText("提交认证");
                break;
            case 3:
                mLine3.setBackgroundColor(getResources().getColor(R.color.gray9));

                mIconIV2.setImageResource(R.mipmap.ic_auth_driver_on);
                mIconIV3.setImageResource(R.mipmap.ic_auth_qualification_on);
                mIconIV4.setImageResource(R.mipmap.ic_auth_submit_off);

                mTextTV2.setText("上传驾驶证");
                mTextTV3.setText("上传从业证");
                mTextTV4.setText("提交认证");
                break;
            case 4:
                mIconIV2.setImageResource(R.mipmap.ic_auth_driver_on);
                mIconIV3.setImageResource(R.mipmap.ic_auth_qualification_on);
                mIconIV4.setImageResource(R.mipmap.ic_auth_submit_on);

                mTextTV2.setText("上传驾驶证");
                mTextTV3.setText("上传从业证");
                mTextTV4.setText("提交认证");
                break;
            // Cases 5–8 repeat the pattern of 1–4 with a different pair of icons and labels for
            // stages 2 and 3. Stage 4 keeps the same submit icons and label as in 1–4.
            case 5:
                mLine1.setBackgroundColor(getResources().getColor(R.color.gray9));
                mLine2.setBackgroundColor(getResources().getColor(R.color.gray9));
                mLine3.setBackgroundColor(getResources().getColor(R.color.gray9));

                mIconIV2.setImageResource(R.mipmap.ic_auth_driving_off);
                mIconIV3.setImageResource(R.mipmap.ic_auth_car_pic_off);
                mIconIV4.setImageResource(R.mipmap.ic_auth_submit_off);

                mTextTV2.setText("上传行使证");
                mTextTV3.setText("上传运输证");
                mTextTV4.setText("提交认证");
                break;
            case 6:
                mLine2.setBackgroundColor(getResources().getColor(R.color.gray9));
                mLine3.setBackgroundColor(getResources().getColor(R.color.gray9));

                mIconIV2.setImageResource(R.mipmap.ic_auth_driving_on);
                mIconIV3.setImageResource(R.mipmap.ic_auth_car_pic_off);
                mIconIV4.setImageResource(R.mipmap.ic_auth_submit_off);

                mTextTV2.setText("上传行使证");
                mTextTV3.setText("上传运输证");
                mTextTV4.setText("提交认证");
                break;
            case 7:
                mLine3.setBackgroundColor(getResources().getColor(R.color.gray9));

                mIconIV2.setImageResource(R.mipmap.ic_auth_driving_on);
                mIconIV3.setImageResource(R.mipmap.ic_auth_car_pic_on);
                mIconIV4.setImageResource(R.mipmap.ic_auth_submit_off);

                mTextTV2.setText("上传行使证");
                mTextTV3.setText("上传运输证");
                mTextTV4.setText("提交认证");
                break;
            case 8:
                mIconIV2.setImageResource(R.mipmap.ic_auth_driving_on);
                mIconIV3.setImageResource(R.mipmap.ic_auth_car_pic_on);
                mIconIV4.setImageResource(R.mipmap.ic_auth_submit_on);

                mTextTV2.setText("上传行使证");
                mTextTV3.setText("上传运输证");
                mTextTV4.setText("提交认证");
                break;
            // Cases 9–11 collapse the indicator to three stages by hiding mLine3, mLineNull4,
            // mLayout4 and mLayoutNull3, and the submit icon moves to stage 3. Only mLine1 and
            // mLine2 remain to gray: both in case 9, mLine2 in case 10, and none in case 11.
            case 9:
                mLine3.setVisibility(GONE);
                mLineNull4.setVisibility(GONE);
                mLayout4.setVisibility(GONE);
                mLayoutNull3.setVisibility(GONE);

                mLine1.setBackgroundColor(getResources().getColor(R.color.gray9));
                mLine2.setBackgroundColor(getResources().getColor(R.color.gray9));

                mIconIV2.setImageResource(R.mipmap.ic_auth_goods_off);
                mIconIV3.setImageResource(R.mipmap.ic_auth_submit_off);

                mTextTV2.setText("货主认证");
                mTextTV3.setText("提交认证");
                break;
            case 10:
                mLine3.setVisibility(GONE);
                mLineNull4.setVisibility(GONE);
                mLayout4.setVisibility(GONE);
                mLayoutNull3.setVisibility(GONE);

                mLine2.setBackgroundColor(getResources().getColor(R.color.gray9));

                mIconIV2.setImageResource(R.mipmap.ic_auth_goods_on);
                mIconIV3.setImageResource(R.mipmap.ic_auth_submit_off);

                mTextTV2.setText("货主认证");
                mTextTV3.setText("提交认证");
                break;
            case 11:
                mLine3.setVisibility(GONE);
                mLineNull4.setVisibility(GONE);
                mLayout4.setVisibility(GONE);
                mLayoutNull3.setVisibility(GONE);

                mIconIV2.setImageResource(R.mipmap.ic_auth_goods_on);
                mIconIV3.setImageResource(R.mipmap.ic_auth_submit_on);

                mTextTV2.setText("货主认证");
                mTextTV3.setText("提交认证");
                break;
        }
    }

    /**
     * Rewrites only the second stage's label, for types 1 to 4; any other value does nothing.
     * Every setProgress case 1–11 sets that label again, so this must be called after setProgress
     * to stick. Type 1 gives the same label that cases 9–11 use.
     */
    public void setCompanyType(int type) {
        switch (type) {
            case 1:
                mTextTV2.setText("货主认证");
                break;
            case 2:
                mTextTV2.setText("油库认证");
                break;
            case 3:
                mTextTV2.setText("补胎厂认证");
                break;
            case 4:
                mTextTV2.setText("修理厂认证");
                break;
        }
    }
}
