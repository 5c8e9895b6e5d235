/*
 * A label-and-value row that inflates a title, a content TextView, an arrow and a bottom divider
 * into itself. It is set up once from the ContentIdentityView attributes and changed later through
 * setters. Title, hint and content are applied only when non-empty. The content color defaults to
 * the green148 resource, and the arrow and divider are shown unless their attributes say false.
 */
package com.zk.contentView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zk.frame.R;

public class ContentIdentityView extends RelativeLayout {

    View mBottomLine;
    View mArrow;
    TextView mTitleTV;
    TextView mContentTV;
    private Context mContext;

    public ContentIdentityView(Context context) {
        this(context, null);
    }

    public ContentIdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        //填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.content_identity_view, this, true);
        //获取布局里面控件
        mTitleTV = view.findViewById(R.id.titleTV);
        mContentTV = view.findViewById(R.id.contentTV);
        mArrow = view.findViewById(R.id.arrow);
        mBottomLine = view.findViewById(R.id.bottomLine);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentIdentityView);
        String title = typedArray.getString(R.styleable.ContentIdentityView_Identity_titleStr);
        String content = typedArray.getString(R.styleable.ContentIdentityView_Identity_contentStr);
        String contentHint = typedArray.getString(R.styleable.ContentIdentityView_Identity_contentHintStr);
        // getColor accepts a literal color or a color reference, unlike the resource-id colors
        // read by ContentTextView and ContentView.
        int color = typedArray.getColor(R.styleable.ContentIdentityView_Identity_contentColor, getResources().getColor(R.color.green148));
        boolean showArrow = typedArray.getBoolean(R.styleable.ContentIdentityView_Identity_showArrow, true);
        boolean showLine = typedArray.getBoolean(R.styleable.ContentIdentityView_Identity_showLine, true);
        typedArray.recycle();

        if (!TextUtils.isEmpty(title)) {
            mTitleTV.setText(title);
        }
        if (!TextUtils.isEmpty(contentHint)) {
            mContentTV.setHint(contentHint);
        }
        if (!TextUtils.isEmpty(content)) {
            mContentTV.setText(content);
        }
        // The color is set every time, so the green148 default applies even when no attribute is
        // given.
        mContentTV.setTextColor(color);
        mBottomLine.setVisibility(showLine ? VISIBLE : GONE);
        mArrow.setVisibility(showArrow ? VISIBLE : GONE);
    }


    public void setTitle(String title) {
        mTitleTV.setText(title);
    }

    public void setContent(String content) {
        mContentTV.setText(content);
    }

    public String getContent() {
        // TextView text is never null, so this returns an empty string when nothing is set; the
        // hint is not included.
        return mContentTV.getText().toString();
    }

    public void showHideArrow(boolean show) {
        mArrow.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The runtime counterpart of the Identity_showLine attribute.
     */
    public void  showHideBottomLine(boolean bottomLine){
        mBottomLine.setVisibility(bottomLine?VISIBLE:GONE);
    }
}
