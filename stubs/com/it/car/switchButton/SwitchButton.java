// Stand-in for the SwitchButton widget of the com.it.car library: an on/off switch (a CompoundButton that
// toggles on click), drawn as a rounded track with a round thumb at its left (off) or right (on) end.
package com.it.car.switchButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {
    private static final int TRACK_ON = Color.parseColor("#3d7cf5");
    private static final int TRACK_OFF = Color.parseColor("#dddddd");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        track.set(0, 0, getWidth(), height);
        paint.setColor(isChecked() ? TRACK_ON : TRACK_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        float inset = height / 12;
        float thumbX = isChecked() ? getWidth() - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, radius, radius - inset, paint);
    }
}
