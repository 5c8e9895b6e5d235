/*
 * Makes a RadioGroup draw itself as a rounded rectangle and style each child button as a segmented
 * tab. After inflation, or when init is called, updateBackground paints the group background. It
 * also gives each child a one-dp margin so the group colour shows around it, and sets per-state
 * text colours plus a background that fills only when checked. setRadius and setColor only store
 * values, so a change shows only once updateBackground runs again.
 */
package info.hoang8f.android.segmented;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.zk.frame.utils.DensityUtil;

public class CustomRadioGroup extends RadioGroup {

	private Context context;
	// 圆角半径
	private int mRadius = 20;
	/**
	 * One density-independent pixel in device pixels, truncated to an int; used as every margin of
	 * each child.
	 */
	private int oneDP;
	// 文本颜色
	private int mTextColor = 0xffffffff, mPressedTextColor = 0xffff0000,
			mCheckedTextColor = 0xffff0000;
	// 选中时按钮颜色
	private int mCheckedButtonColor = 0xffffffff;
	// 背景颜色
	private int mRadioGroupBgColor = 0xff888888;

	public CustomRadioGroup(Context context) {
		super(context);
		this.context = context;
		oneDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				getResources().getDisplayMetrics());
	}

	public CustomRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		oneDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				getResources().getDisplayMetrics());
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		updateBackground();
	}

	/**
	 * Stores the radius and colours before repainting, so the repaint uses the new values.
	 */
	public void init(int mRadius, int mTextColor, int mPressedTextColor,
			int mCheckedTextColor,int mCheckedButtonColor,int mRadioGroupBgColor) {
		this.setRadius(mRadius);
		this.setColor(mTextColor, mPressedTextColor, mCheckedTextColor,mCheckedButtonColor,mRadioGroupBgColor);
		this.updateBackground();
	}
	
	public void setRadius(int mRadius) {
		this.mRadius = mRadius;
	}

	// -1 leaves the corresponding color unchanged
	public void setColor(int mTextColor, int mPressedTextColor,
			int mCheckedTextColor,int mCheckedButtonColor,int mRadioGroupBgColor) {
		// Because -1 is the same int as 0xffffffff, passing opaque white also leaves a colour
		// unchanged.
		if (mTextColor != -1) {
			this.mTextColor = mTextColor;
		}

		if (mPressedTextColor != -1) {
			this.mPressedTextColor = mPressedTextColor;
		}

		if (mCheckedTextColor != -1) {
			this.mCheckedTextColor = mCheckedTextColor;
		}
		
		if(mCheckedButtonColor!=-1){
			this.mCheckedButtonColor = mCheckedButtonColor;
		}

		if(mRadioGroupBgColor != -1){
			this.mRadioGroupBgColor = mRadioGroupBgColor;
		}
	}

	public void updateBackground() {
		this.setBackgroundDrawable(getShape(mRadius, mRadioGroupBgColor));

		int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = this.getChildAt(i);
			// The cast requires each child to carry RadioGroup layout params; the new params keep
			// only width, height and weight and replace the margins.
			LayoutParams params = (LayoutParams) view.getLayoutParams();
			LayoutParams newParams = new LayoutParams(params.width,
					params.height, params.weight);
			newParams.setMargins(oneDP, oneDP, oneDP, oneDP);
			
			view.setLayoutParams(newParams);
			
			// Each child gets its own new shape, so no drawable instance is shared between
			// buttons.
			updateBackground(this.getChildAt(i), getShape(mRadius,
					mCheckedButtonColor));
		}
	}

	@SuppressLint("NewApi")
	private void updateBackground(View view, Drawable drawable) {

		// The first matching state set wins: pressed in any check state gives the pressed colour,
		// unpressed and checked gives the checked colour, and unpressed and unchecked gives the
		// plain text colour.
		ColorStateList colorStateList = new ColorStateList(new int[][] {
				new int[] { -android.R.attr.state_pressed,
						-android.R.attr.state_checked },
				new int[] { android.R.attr.state_pressed },
				new int[] { -android.R.attr.state_pressed,
						android.R.attr.state_checked }, }, new int[] {
				mTextColor, mPressedTextColor, mCheckedTextColor });

		((Button) view).setTextColor(colorStateList);

		// The unchecked state has no drawable, so the group background shows through; only the
		// checked button draws the filled shape.
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable
				.addState(new int[] { -android.R.attr.state_checked }, null);
		stateListDrawable.addState(new int[] { android.R.attr.state_checked },
				drawable);

		int version = Build.VERSION.SDK_INT;
		// setBackground exists from API 16; older releases fall back to setBackgroundDrawable.
		if (version >= 16) {
			view.setBackground(stateListDrawable);
		} else {
			view.setBackgroundDrawable(stateListDrawable);
		}

	}

	/**
	 * Create Rect with round corner
	 */
	public Drawable getShape(int di, int color) {
		float px = DensityUtil.Dp2Px(context, di);
		// Eight values are the x and y radii of the four corners, all set to di after the Dp2Px
		// conversion.
		float[] outerR = new float[] { px, px, px, px, px, px, px, px };
		RoundRectShape rr = new RoundRectShape(outerR, null, null);
		ShapeDrawable drawable = new ShapeDrawable(rr);
		drawable.getPaint().setColor(color);
		return drawable;
	}

	/**
	 * 创建一个带描边的圆角矩形
	 */
	public Drawable getStrokeShape(int di, int color) {
		float px = DensityUtil.Dp2Px(context, di);
		float[] outerR = new float[] { px, px, px, px, px, px, px, px };
		// Each RectF field is read as an inset on that side, so the inner rounded rectangle is cut
		// out and leaves a ring 2 pixels wide in the given colour.
		RectF inset = new RectF(2, 2, 2, 2);
		float[] innerR = new float[] { px, px, px, px, px, px, px, px };
		RoundRectShape rr = new RoundRectShape(outerR, inset, innerR);
		ShapeDrawable drawable = new ShapeDrawable(rr);
		drawable.getPaint().setColor(color);
		return drawable;
	}
}
