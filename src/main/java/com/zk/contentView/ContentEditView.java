/*
 * A compound row that inflates a title, a ClearEditText and a bottom divider into itself, then
 * sets them up once from the ContentEditView XML attributes. Strings are applied only when
 * non-empty, so the layout's own values stand otherwise. Afterwards callers read and write the
 * field through setEditContent and getEditContent, or through the ClearEditText itself.
 */
package com.zk.contentView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zk.clear.ClearEditText;
import com.zk.frame.R;
import com.zk.frame.utils.DensityUtil;

import skin.support.widget.SkinCompatRelativeLayout;

public class ContentEditView extends SkinCompatRelativeLayout {

	View mBottomLine;
	TextView mTitleTV;
	ClearEditText mContentET;
	private Context mContext;

	public ContentEditView(Context context) {
		this(context, null);
	}

	public ContentEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		mContext = context;
		//填充布局
		View view = LayoutInflater.from(mContext).inflate(R.layout.content_edit_view, this, true);
		//获取布局里面控件
		mTitleTV = view.findViewById(R.id.titleTV);
		mContentET = view.findViewById(R.id.contentET);
		mBottomLine = view.findViewById(R.id.bottomLine);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentEditView);
		String title = typedArray.getString(R.styleable.ContentEditView_edit_titleStr);
		String content = typedArray.getString(R.styleable.ContentEditView_edit_contentStr);
		String contentHint = typedArray.getString(R.styleable.ContentEditView_edit_contentHintStr);
		// The margin attribute is an integer in dp, default 78, turned into pixels with Dp2Px
		// below.
		int contentMarginLeft = typedArray.getInteger(R.styleable.ContentEditView_edit_contentMarginLeft, 78);
		// -1 marks the attribute as absent, and then the layout's own input type is kept.
		int contentInputType = typedArray.getInteger(R.styleable.ContentEditView_edit_contentInputType, -1);
		boolean isRight = typedArray.getBoolean(R.styleable.ContentEditView_edit_contentRight, false);
		boolean editable = typedArray.getBoolean(R.styleable.ContentEditView_edit_editable, true);
		boolean showLine = typedArray.getBoolean(R.styleable.ContentEditView_edit_showLine, true);
		typedArray.recycle();

		if (!TextUtils.isEmpty(title)) {
			mTitleTV.setText(title);
		}
		if (!TextUtils.isEmpty(contentHint)) {
			mContentET.setHint(contentHint);
		}
		if (!TextUtils.isEmpty(content)) {
			mContentET.setText(content);
		}
		// A non-editable field also cannot take focus, so ClearEditText never gets a focus gain
		// and its clear icon stays hidden.
		if (!editable) {
			mContentET.setClickable(false);
			mContentET.setEnabled(false);
			mContentET.setFocusable(false);
		}

		if (contentInputType != -1) {
			mContentET.setInputType(contentInputType);
		}
		LayoutParams layoutParams = (LayoutParams) mContentET.getLayoutParams();
		layoutParams.leftMargin = DensityUtil.Dp2Px(mContext, contentMarginLeft);
		mContentET.setLayoutParams(layoutParams);
		if (isRight) {
			// END keeps the text on the trailing side in right-to-left layouts as well.
			mContentET.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		}
		mBottomLine.setVisibility(showLine ? View.VISIBLE : View.GONE);

	}
	public void setEditContent(String content){
		mContentET.setText(content);
	}

	public String getEditContent(){
		return String.valueOf(mContentET.getText());
	}

	public ClearEditText getContentET() {
		return mContentET;
	}



}
