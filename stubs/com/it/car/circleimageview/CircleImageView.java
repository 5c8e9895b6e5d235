// Stand-in for the CircleImageView widget of the com.it.car library: an ImageView whose picture is drawn
// clipped to the largest circle that fits its content area (used for the user's avatar).
package com.it.car.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    private final Path circle = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        circle.reset();
        circle.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
