/*
 * A settings-style row with an optional icon, a title and a second title, content text, an unread
 * badge, a SwitchButton, an arrow and a bottom divider, all from one inflated layout added as the
 * only child. initView applies the ContentView attributes once and uses -1 as "not set" for
 * resource ids and sizes. Afterwards, setters change the texts, colors, switch state and listener,
 * badge count and arrow visibility.
 */
package com.zk.contentView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.it.car.switchButton.SwitchButton;
import com.zk.frame.R;
import com.zk.frame.utils.DensityUtil;

import skin.support.widget.SkinCompatRelativeLayout;

public class ContentView extends SkinCompatRelativeLayout {

	ImageView mIconIV;
	TextView mTitleTV;
	TextView mSecondTitleTV;
	TextView mContentTV;
	ImageView mArrowIV;
	View mBottomLine;
	SwitchButton mSwitchButton;
	private Context mContext;
	TextView mUnReadMessageTV;

	public ContentView(Context context) {
		this(context, null);
	}

	public ContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		mContext = context;
		// Inflated with no parent and then added, so the root gets default layout params from
		// addView rather than the ones written on it in XML.
		View view = LayoutInflater.from(mContext).inflate(R.layout.content_view, null);
		addView(view);
		mIconIV = view.findViewById(R.id.iconIV);
		mTitleTV = view.findViewById(R.id.titleTV);
		mSecondTitleTV = view.findViewById(R.id.secondTitleTV);
		mSwitchButton = view.findViewById(R.id.switchButton);
		mContentTV = view.findViewById(R.id.contentTV);
		mUnReadMessageTV = view.findViewById(R.id.unReadMessageTV);
		mArrowIV = view.findViewById(R.id.arrowIV);
		mBottomLine = view.findViewById(R.id.bottomLine);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentView);
		// Icon, title and content are read as resource ids, so only references resolve; a literal
		// string for leftTitle or content gives -1 and is skipped.
		int iconID = typedArray.getResourceId(R.styleable.ContentView_iconID, -1);
		int leftTitle = typedArray.getResourceId(R.styleable.ContentView_leftTitle, -1);
		int leftTitleColor = typedArray.getResourceId(R.styleable.ContentView_leftTitleColor, R.color.textColor1);
		// getDimensionPixelSize already yields whole pixels, which is why the sizes below use
		// COMPLEX_UNIT_PX.
		float leftTitleTextSize = typedArray.getDimensionPixelSize(R.styleable.ContentView_leftTitleTextSize, -1);
		int content = typedArray.getResourceId(R.styleable.ContentView_content, -1);
		String contentString = typedArray.getString(R.styleable.ContentView_contentStr);
		int contentTitleColor = typedArray.getResourceId(R.styleable.ContentView_contentTitleColor, R.color.textColor2);
		float contentTitleTextSize = typedArray.getDimensionPixelSize(R.styleable.ContentView_contentTitleTextSize, -1);
		boolean showArrow = typedArray.getBoolean(R.styleable.ContentView_showArrow, true);
		boolean showSwitchButton = typedArray.getBoolean(R.styleable.ContentView_showSwitchButton, false);
		boolean showLine = typedArray.getBoolean(R.styleable.ContentView_showLine, true);
		boolean isFullLine = typedArray.getBoolean(R.styleable.ContentView_showFullLine, true);
		typedArray.recycle();

		if (iconID != -1) {
			// The icon is made visible only when an id is given; otherwise it keeps the visibility
			// set in the layout.
			mIconIV.setVisibility(VISIBLE);
			mIconIV.setImageResource(iconID);
		}
		if (leftTitle != -1) {
			mTitleTV.setText(leftTitle);
		}
		mTitleTV.setTextColor(getResources().getColor(leftTitleColor));
		if (leftTitleTextSize != -1){
			mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTitleTextSize);
		}
		if (content != -1){
			mContentTV.setText(content);
		}
		// contentStr is applied after the content resource, so when both are present the literal
		// string wins; an empty contentStr leaves the resource text in place.
		if (contentString != null && contentString.length() > 0){
			mContentTV.setText(contentString);
		}
		mContentTV.setTextColor(getResources().getColor(contentTitleColor));
		if (contentTitleTextSize != -1){
			mContentTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTitleTextSize);
		}
		mArrowIV.setVisibility(showArrow ? VISIBLE : GONE);
		mSwitchButton.setVisibility(showSwitchButton ? VISIBLE : GONE);
		mBottomLine.setVisibility(showLine ? VISIBLE : GONE);
		if (!isFullLine){
			LayoutParams layoutParams = (LayoutParams) mBottomLine.getLayoutParams();
			// A divider that is not full width is inset by Dp2Px(13) pixels on each side.
			layoutParams.leftMargin = DensityUtil.Dp2Px(mContext,13);
			layoutParams.rightMargin = DensityUtil.Dp2Px(mContext,13);
			mBottomLine.setLayoutParams(layoutParams);
		}
	}

	public void setTitle(String title) {
		mTitleTV.setText(title);
	}

	public void setSecondTitle(String title) {
		mSecondTitleTV.setText(title);
	}

	public void setContent(String content) {
		mContentTV.setText(content);
	}

	public void setContentColor(int color){
		mContentTV.setTextColor(color);
	}

	public SwitchButton getSwitchButton() {
		return mSwitchButton;
	}

	public void setSwitchChecked(boolean checked) {
		mSwitchButton.setChecked(checked);
	}

	public void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
		mSwitchButton.setOnCheckedChangeListener(listener);
	}

	public void setUnReadCount(int count) {
		// The text is written for every count, but the badge shows only above zero; for example, 0
		// writes "0" and hides it, while 3 writes "3" and shows it.
		mUnReadMessageTV.setText(count + "");
		mUnReadMessageTV.setVisibility(count > 0 ? VISIBLE : GONE);
	}

	public void showHideArrow(boolean show){
		mArrowIV.setVisibility(show ? VISIBLE : GONE);
	}

}
