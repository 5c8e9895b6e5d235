// Stand-in for the NewbieGuide library's GuideLayout (com.app.hubert.guide.core): the overlay of one guide page.
// It dims the window, leaves a clear circle around each highlighted view, holds the page's layout and takes
// every touch, so the screen below cannot be used while the guide is up.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

class GuideLayout extends FrameLayout {
    private static final int DIM_COLOR = 0xB0000000;
    private final GuidePage page;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];

    GuideLayout(Context context, GuidePage page) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setClickable(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(DIM_COLOR);
        getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        for (View view : page.getHighLightViews()) {
            view.getLocationInWindow(location);
            float cx = location[0] - left + view.getWidth() / 2f;
            float cy = location[1] - top + view.getHeight() / 2f;
            // the circle encloses the view, with a little room around it
            float radius = (float) Math.hypot(view.getWidth(), view.getHeight()) / 2f + 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(cx, cy, radius, clearPaint);
        }
    }
}
