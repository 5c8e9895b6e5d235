/*
 * Builds an app title bar by inflating the title_view layout into itself, then filling the left,
 * centre and right slots from TitleView XML attributes. For each text slot a resource id is
 * applied first and a non-empty string after it, so the string wins when both are given; left text
 * of either kind hides the back icon. The public setters then change texts, icons, visibility,
 * click listeners and the colour scheme at runtime. setTextIconWhite and setTextIconBlack recolour
 * the title and replace the left icon with a tinted back arrow, so a custom left icon has to be
 * set after them.
 */
package com.zk.titleView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zk.frame.R;
import com.zk.frame.utils.DensityUtil;

import skin.support.widget.SkinCompatRelativeLayout;

/**
 * 头部标题栏
 */

public class TitleView extends SkinCompatRelativeLayout {

    TextView mTitleTV;

    ImageView mRightSecondIV;
    ImageView mLeftIV;
    TextView mLeftTV;

    View mLeftLayout;
    View mRightLayout;
    ImageView mRightIV;
    TextView mRightTV;

    private Context mContext;

    /**
     * Set from the centerDrawable attribute; setCenterDrawable shows an arrow only when this is
     * true.
     */
    private boolean showDrawable = false;

    RelativeLayout topViewRay;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    View shadow;

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.title_view, this);

        mLeftLayout = rootView.findViewById(R.id.leftLayout);
        mLeftIV = rootView.findViewById(R.id.leftIV);
        mLeftTV = rootView.findViewById(R.id.leftTV);
        mTitleTV = rootView.findViewById(R.id.titleTV);
        mRightLayout = rootView.findViewById(R.id.rightLayout);
        mRightIV = rootView.findViewById(R.id.rightIV);
        mRightTV = rootView.findViewById(R.id.rightTV);
        mRightSecondIV = rootView.findViewById(R.id.rightSecondIV);
        shadow = rootView.findViewById(R.id.shadow);
        topViewRay = rootView.findViewById(R.id.top_view_ray);
        // Each resource id attribute defaults to -1, which the checks below treat as not set;
        // showLeft and showShadow default to true and centerDrawable to false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        int leftIconID = ta.getResourceId(R.styleable.TitleView_leftIconID, -1);
        int leftTextInt = ta.getResourceId(R.styleable.TitleView_leftText, -1);
        String leftTextStr = ta.getString(R.styleable.TitleView_leftTextStr);
        int centerTitleInt = ta.getResourceId(R.styleable.TitleView_centerTitle, -1);
        String centerTitleStr = ta.getString(R.styleable.TitleView_centerTitleStr);
        int rightIconID = ta.getResourceId(R.styleable.TitleView_rightIconID, -1);
        int rightTextInt = ta.getResourceId(R.styleable.TitleView_rightText, -1);
        String rightTextStr = ta.getString(R.styleable.TitleView_rightTextStr);
        showDrawable = ta.getBoolean(R.styleable.TitleView_centerDrawable, false);
        boolean showLeft = ta.getBoolean(R.styleable.TitleView_showLeft, true);
        boolean showShadow = ta.getBoolean(R.styleable.TitleView_showShadow, true);
        // The TypedArray is released once every value has been copied into locals, and it must not
        // be read after this point.
        ta.recycle();
        if (leftTextInt != -1) {
            mLeftTV.setText(leftTextInt);
        }
        if (leftTextStr != null && leftTextStr.length() > 0) {
            mLeftTV.setText(leftTextStr);
        }
        // Text in either form replaces the back icon; GONE here frees the icon's space, unlike
        // setLeftText, which uses INVISIBLE.
        if (leftTextInt != -1 || (leftTextStr != null && leftTextStr.length() > 0)) {
            mLeftIV.setVisibility(GONE);
        }
        //左边隐藏显示
        mLeftLayout.setVisibility(showLeft ? View.VISIBLE : View.GONE);


        if (centerTitleInt != -1) {
            mTitleTV.setText(centerTitleInt);
        }
        if (centerTitleStr != null && centerTitleStr.length() > 0) {
            mTitleTV.setText(centerTitleStr);
        }
        // The right slot is made visible only when at least one right attribute is present;
        // otherwise its visibility stays as the inflated layout defines it.
        if (rightIconID != -1 || rightTextInt != -1 || (rightTextStr != null && rightTextStr.length() > 0)) {
            mRightLayout.setVisibility(VISIBLE);
        }
        if (rightIconID != -1) {
            mRightIV.setImageResource(rightIconID);
        }
        if (rightTextInt != -1) {
            mRightTV.setText(rightTextInt);
        }
        if (rightTextStr != null && rightTextStr.length() > 0) {
            mRightTV.setText(rightTextStr);
        }
        shadow.setVisibility(showShadow ? View.VISIBLE : GONE);
        // Always called last, so the title colour is white regardless of the XML attributes. A
        // custom left icon from the attributes is applied again afterwards.
        setTextIconWhite();
        if (leftIconID != -1) {
            mLeftIV.setImageResource(leftIconID);
        }
    }

    public String getTitleValues() {
        // Trims surrounding whitespace, so a title made only of spaces returns an empty string.
        return mTitleTV.getText().toString().trim();
    }

    public View getTopView() {
        return topViewRay;
    }

    /**
     * Does nothing unless the centerDrawable attribute was true; true shows the down arrow and
     * false the up arrow, each placed right of the title with 8dp of padding converted to pixels.
     */
    public void setCenterDrawable(boolean isSumbit) {
        if (showDrawable) {
            if (isSumbit) {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_title_arrow_down);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTitleTV.setCompoundDrawables(null, null, drawable, null);
                mTitleTV.setCompoundDrawablePadding(DensityUtil.Dp2Px(getContext(), 8));
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_title_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTitleTV.setCompoundDrawables(null, null, drawable, null);
                mTitleTV.setCompoundDrawablePadding(DensityUtil.Dp2Px(getContext(), 8));
            }
        }
    }

    /**
     * Unlike setCenterDrawable, this ignores the centerDrawable attribute; false removes any arrow
     * together with its padding.
     */
    public void setShowCenterDrawable(boolean isShow) {
        if (mTitleTV != null) {
            if (isShow) {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_title_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTitleTV.setCompoundDrawables(null, null, drawable, null);
                mTitleTV.setCompoundDrawablePadding(DensityUtil.Dp2Px(getContext(), 8));
            } else {
                mTitleTV.setCompoundDrawables(null, null, null, null);
                mTitleTV.setCompoundDrawablePadding(DensityUtil.Dp2Px(getContext(), 0));
            }
        }
    }


    public void setLeftClickListener(OnClickListener leftOnClickListener) {
        mLeftLayout.setOnClickListener(leftOnClickListener);
    }

    public void setCenterClickListener(OnClickListener centerOnClickListener) {
        mTitleTV.setOnClickListener(centerOnClickListener);
    }

    public void setRightClickListener(OnClickListener rightOnClickListener) {
        mRightLayout.setOnClickListener(rightOnClickListener);
    }

    public void setRightSecondClickListener(OnClickListener rightOnClickListener) {
        mRightSecondIV.setOnClickListener(rightOnClickListener);
    }

    public void setTitle(String titleValue) {
        mTitleTV.setText(titleValue);
    }

    /**
     * Hides the back icon with INVISIBLE, which keeps its space in the layout, then shows the
     * given text.
     */
    public void setLeftText(String text) {
        mLeftIV.setVisibility(INVISIBLE);
        mLeftTV.setText(text);
    }

    /**
     * Switches the right slot to text mode: the icon is hidden but keeps its space and the text is
     * shown; setRightIconID does the reverse.
     */
    public void setRightText(String text) {
        mRightLayout.setVisibility(VISIBLE);
        mRightIV.setVisibility(INVISIBLE);
        mRightTV.setVisibility(VISIBLE);
        mRightTV.setText(text);
    }

    public void setRightTextColor(int color) {
        mRightTV.setTextColor(color);
    }

    public void setRightIconID(int iconID) {
        mRightIV.setImageResource(iconID);
        mRightLayout.setVisibility(VISIBLE);
        mRightIV.setVisibility(VISIBLE);
        mRightTV.setVisibility(INVISIBLE);
    }

    /**
     * Makes the second right icon visible; this is separate from the right slot's own visibility.
     */
    public void setRightSecondIconID(int iconID) {
        mRightSecondIV.setImageResource(iconID);
        mRightSecondIV.setVisibility(VISIBLE);
    }

    /**
     * Hides with INVISIBLE, so the left slot keeps its space, whereas the showLeft attribute uses
     * GONE.
     */
    public void showLeft(boolean isShow) {
        mLeftLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void showRight(boolean isShow) {
        mRightLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets the title text white and swaps the left icon for the back arrow, wrapped by
     * DrawableCompat and tinted white; this discards any custom left icon.
     */
    public void setTextIconWhite() {
        mTitleTV.setTextColor(getResources().getColor(R.color.white));

        Drawable leftTv = getResources().getDrawable(R.mipmap.ic_title_back);
        Drawable mutate = DrawableCompat.wrap(leftTv);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.white);
        DrawableCompat.setTintList(mutate, colorStateList);
        mLeftIV.setImageDrawable(mutate);
    }

    /**
     * Same as setTextIconWhite but uses textColor1; the right text is not recoloured, so
     * setRightTextColor has to be called separately for it.
     */
    public void setTextIconBlack() {
        mTitleTV.setTextColor(getResources().getColor(R.color.textColor1));
        Drawable leftTv = getResources().getDrawable(R.mipmap.ic_title_back);
        Drawable mutate = DrawableCompat.wrap(leftTv);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.textColor1);
        DrawableCompat.setTintList(mutate, colorStateList);
        mLeftIV.setImageDrawable(mutate);
    }
}
