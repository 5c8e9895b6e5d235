/*
 * A centred icon-and-text row whose icon and label come from XML attributes, plus a selection mark
 * that callers show or hide. initView inflates the item layout, adds it as the only child, finds
 * the three child views by id and then applies the attributes.
 */
package com.dormelix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuoyuan.R;

import skin.support.widget.SkinCompatRelativeLayout;

public class CustomItemView extends SkinCompatRelativeLayout {


    private Context mContext;

    ImageView mIconIV;
    TextView mTextTV;
    ImageView mSelectIV;

    public CustomItemView(Context context) {
        this(context, null);
    }

    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        setGravity(Gravity.CENTER);
        // With a null parent, the inflated root's layout_ attributes are ignored, and addView
        // gives it this layout's default wrap-content params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_custom_item, null);
        addView(view);

        mIconIV = (ImageView) view.findViewById(R.id.iconIV);
        mTextTV = (TextView) view.findViewById(R.id.textTV);
        mSelectIV = (ImageView) view.findViewById(R.id.selectIV);

        // Index 0 is the icon, 1 is a string resource and 2 is literal text; -1 marks a resource
        // id that is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomItemView);
        int iconSrc = typedArray.getResourceId(0, -1);
        int textId = typedArray.getResourceId(1, -1);
        String text = typedArray.getString(2);
        typedArray.recycle();

        if (iconSrc != -1){
            mIconIV.setImageResource(iconSrc);
        }
        // A resource id wins over literal text. Missing or empty literal text leaves the inflated
        // label as it is.
        if (textId != -1){
            mTextTV.setText(textId);
        } else if (text != null && text.length() > 0){
            mTextTV.setText(text);
        }

    }

    /**
     * Uses GONE rather than INVISIBLE, so the mark takes no space while it is hidden.
     */
    public void showSelectIV(boolean show){
        mSelectIV.setVisibility(show ? VISIBLE : GONE);
    }
}
