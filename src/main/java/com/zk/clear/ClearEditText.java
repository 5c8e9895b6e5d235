/*
 * Adds a clear button to an AppCompatEditText. The button is a compound drawable on the right or
 * the left, chosen by the closeRight attribute, and it shows only while the field has focus and
 * holds text. Focus and text-change callbacks both go through setClearIconVisible, which swaps
 * only that one drawable slot. onTouchEvent tests the same slot to decide whether a release landed
 * on the icon and, if so, empties the field. Text changes made while focused are also passed to an
 * optional CustomTextChangeListener.
 */
package com.zk.clear;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.zk.frame.R;
import com.zk.frame.utils.DensityUtil;

/**
 * 自定义的一个继承自EditText的类，带有删除按钮的输入框
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

	private Drawable mClearDrawable; // 删除按钮的引用
	private boolean hasFoucs; // 控件是否有焦点
    private boolean isCloseRight = true;//清除图标是否在右边

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// 这里构造方法也很重要，不加这个很多属性不能再XML里面定义
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * 初始化
	 */
    private void init(Context context, AttributeSet attrs) {
		// 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(
					R.mipmap.ic_edit_delete);
		}
        // setCompoundDrawables draws with the drawable's existing bounds, so the icon is given
        // square bounds of Dp2Px(20) pixels here.
        int size = DensityUtil.Dp2Px(getContext(),20);
        mClearDrawable.setBounds(0,0, size, size);
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // setClearIconVisible(false) above ran while isCloseRight still held its initial true, so
        // it cleared the right slot even when this attribute turns out false.
        isCloseRight = typedArray.getBoolean(R.styleable.ClearEditText_closeRight, true);
    }

	/**
	 * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
	 * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，清空输入内容
	 * 
	 */
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Slot 2, the right drawable, is checked when closeRight is true; slot 0, the left
			// drawable, is checked when it is false.
			if (isCloseRight && getCompoundDrawables()[2] != null) {
				// The hit zone is the strip between the content edge and the right padding: with
				// width 300, paddingRight 10 and a 40 px icon with no drawable padding,
				// getTotalPaddingRight() is 50, so a release with x between 250 and 290 clears the
				// text.
				boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				if (isInnerWidth) {
					this.setText("");
				}
			} else if (!isCloseRight && getCompoundDrawables()[0] != null) {
				boolean isInnerLeft = (event.getX() > getPaddingLeft())
						&& (event.getX() < getTotalPaddingLeft());
				if (isInnerLeft) {
					this.setText("");
				}
			}
		}
		// The event always continues to the normal EditText handling, including after a clear.
		return super.onTouchEvent(event);
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFoucs = hasFocus;
		if (hasFocus) {
			// Regaining focus shows the icon only if text is already present.
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置清除图标的显示与隐藏，调用 setCompoundDrawables为EditText绘制上去
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		//setCompoundDrawables(left, top, right, bottom) 设置左、上、右、下的图标
		if (isCloseRight){
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        }else {
            setCompoundDrawables(right, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
        }
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Without focus neither the icon nor the custom listener reacts, so a setText on an
		// unfocused field is not reported.
		if(hasFoucs){
			setClearIconVisible(s.length() > 0);
			if(customTextChangeListener != null){
				customTextChangeListener.onTextChange(s);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 设置晃动动画
	 */
	public void setShakeAnimation() {
		this.setAnimation(shakeAnimation(5));
	}

	/**
	 * 晃动动画
	 * 
	 * @param counts
	 *            1秒钟晃动多少下
	 */
	public static Animation shakeAnimation(int counts) {
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		// CycleInterpolator repeats the 0 to 10 px X shift counts times as a sine wave; counts
		// equals shakes per second only because the duration is fixed at 1000 ms.
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}


	public void setCustomTextChangeListener(CustomTextChangeListener customTextChangeListener) {
		this.customTextChangeListener = customTextChangeListener;
	}

	public CustomTextChangeListener customTextChangeListener;

	public interface CustomTextChangeListener {
		void onTextChange(CharSequence s);
	}
}
