// Stand-in for the MagicIndicator library's LinePagerIndicator (net.lucode.hackware.magicindicator): a line under
// the current title that follows the pager's scroll between two titles. It is as wide as the title, or, in
// MODE_EXACTLY, as the set line width; its colour is the colour listed for the page (the list repeats).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float yOffset;
    private float lineWidth;
    /**
     * Line width and height start at zero in this stub, so no line shows until they are set; the
     * library starts both at a few dp.
     */
    private float lineHeight;
    private List<Integer> colors = new ArrayList<>();
    private List<View> titles = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onTitlesLaidOut(List<View> titleViews) {
        titles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position >= titles.size()) {
            return;
        }
        View from = titles.get(position);
        View to = titles.get(Math.min(position + 1, titles.size() - 1));
        float centre = lerp(centre(from), centre(to));
        float width = mode == MODE_EXACTLY ? lineWidth : lerp(from.getWidth(), to.getWidth());
        if (!colors.isEmpty()) {
            // The colour of the current page is used unchanged here, while the library blends the
            // current and next page colours by positionOffset.
            paint.setColor(colors.get(position % colors.size()));
        }
        float bottom = getHeight() - yOffset;
        canvas.drawRect(centre - width / 2, bottom - lineHeight, centre + width / 2, bottom, paint);
    }

    private float centre(View title) {
        return (title.getLeft() + title.getRight()) / 2f;
    }

    private float lerp(float a, float b) {
        return a + (b - a) * positionOffset;
    }
}
