/*
 * A read-only label-and-value row that inflates an inner layout holding a title, a content
 * TextView and a bottom divider into itself. It sizes, aligns and colors them once from the
 * ContentTextView attributes. Dimension attributes use -1 as "not set", which leaves the layout's
 * values; strings apply only when non-empty. Afterwards only the content text changes, through
 * setContent and getContent.
 */
package com.zk.contentView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zk.frame.R;
import com.zk.frame.utils.DensityUtil;

import skin.support.widget.SkinCompatRelativeLayout;

public class ContentTextView extends SkinCompatRelativeLayout {

	View mBottomLine;
	RelativeLayout mLayout;
	TextView mTitleTV;
	TextView mContentTV;
	private Context mContext;

	public ContentTextView(Context context) {
		this(context,null);
	}

	public ContentTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		mContext = context;
		//填充布局
		View view = LayoutInflater.from(mContext).inflate(R.layout.content_text_view, this, true);
		//获取布局里面控件
		mLayout = view.findViewById(R.id.layout);
		mTitleTV = view.findViewById(R.id.titleTV);
		mContentTV = view.findViewById(R.id.contentTV);
		mBottomLine = view.findViewById(R.id.bottomLine);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentTextView);
		String title = typedArray.getString(R.styleable.ContentTextView_text_titleStr);
		// getDimension returns pixels already scaled for density, so the size is applied below
		// with COMPLEX_UNIT_PX to avoid scaling twice.
		float titleSize = typedArray.getDimension(R.styleable.ContentTextView_text_titleTextSize,-1);
		String content = typedArray.getString(R.styleable.ContentTextView_text_contentStr);
		String contentHint = typedArray.getString(R.styleable.ContentTextView_text_contentHintStr);
		float contentSize = typedArray.getDimension(R.styleable.ContentTextView_text_contentTextSize,-1);
		int contentMarginLeft = typedArray.getInteger(R.styleable.ContentTextView_text_contentMarginLeft, 78);
		// The color is read as a resource id and resolved with getColor below; a literal color
		// value is not a resource reference and falls back to gray8.
		int textColor = typedArray.getResourceId(R.styleable.ContentTextView_text_contentColor, R.color.gray8);
		boolean showLine = typedArray.getBoolean(R.styleable.ContentTextView_text_showLine, true);
		boolean isRight = typedArray.getBoolean(R.styleable.ContentTextView_text_contentRight, false);
		float layoutHeight = typedArray.getDimension(R.styleable.ContentTextView_text_layoutHeight,-1);
		typedArray.recycle();


		// Any given height replaces the inner layout's height; for example, 48dp at density 3
		// arrives as 144.0 and is set as 144 px.
		if (layoutHeight != -1){
			LayoutParams lp =(LayoutParams)mLayout.getLayoutParams();
			lp.height = (int) layoutHeight;
			mLayout.setLayoutParams(lp);
		}
		if (!TextUtils.isEmpty(title)) {
			mTitleTV.setText(title);
		}
		if (titleSize != -1){
			mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		}
		if (!TextUtils.isEmpty(contentHint)) {
			mContentTV.setHint(contentHint);
		}
		if (!TextUtils.isEmpty(content)) {
			mContentTV.setText(content);
		}
		if (isRight){
			// ALIGN_PARENT_RIGHT pins the content to the right edge; the left margin set below is
			// still applied on top of it.
			LayoutParams layoutParams = (LayoutParams) mContentTV.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mContentTV.setLayoutParams(layoutParams);
		}
		if (contentSize != -1){
			mContentTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
		}
		mContentTV.setTextColor(getResources().getColor(textColor));

		LayoutParams layoutParams = (LayoutParams) mContentTV.getLayoutParams();
		// The dp margin, default 78, becomes pixels through Dp2Px.
		layoutParams.leftMargin = DensityUtil.Dp2Px(mContext, contentMarginLeft);
		mContentTV.setLayoutParams(layoutParams);

		mBottomLine.setVisibility(showLine ? View.VISIBLE : View.GONE);

	}

	public void setContent(String content){
		mContentTV.setText(content);
	}

	public String getContent(){
		return String.valueOf(mContentTV.getText());
	}



}
