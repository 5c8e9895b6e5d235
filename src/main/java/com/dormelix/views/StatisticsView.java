/*
 * Draws a bar chart of daily amounts from a list of DayStatisticsBean entries and lets the user
 * tap a bar to see a bubble with its date and amount. setData stores the list, resets the
 * selection, computes the geometry and y-scale from the size recorded in onSizeChanged, and then
 * invalidates. onDraw uses that geometry to draw grid lines, ticks, labels and bars, and it
 * records each bar's hit rectangle in clickArray. onTouchEvent matches a short tap against those
 * rectangles and stores the chosen index, which the next onDraw shows as a nine-patch bubble above
 * the bar.
 */
package com.dormelix.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zk.frame.bean2.DayStatisticsBean;
import com.zk.frame.utils.DensityUtil;
import com.zk.frame.utils.StringUtils;
import com.zuoyuan.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 自定义柱形视图
 */
public class StatisticsView extends View {
    private ArrayList<DayStatisticsBean> list;

    private Paint paint_text, paint_line, paint_pillar, paint_pop_text, paint_unit_text;
    private float paddingLR = DensityUtil.Dp2Px(getContext(), 60),
            paddingBT = DensityUtil.Dp2Px(getContext(), 20),//X轴(paddingBT * 2 + verticalLineHeight)
            paddingPop = DensityUtil.Dp2Px(getContext(), 10),//气泡padding
            verticalLineHeight = DensityUtil.Dp2Px(getContext(), 10),//最底部小刻度垂直线高度
            pillarWidth = DensityUtil.Dp2Px(getContext(), 10),//每柱宽度
            pillarMaxHeight,//最大柱高度
            yHLine,//最底部横线Y轴
            yVLine,//最底部小刻度垂直线Y轴
            perHLine,//每水平线 increase value
            perVLine,//每垂直线 increase value
            popTextHeight,//气泡文本高度
            moveDownExtra_pop_text;//气泡文本不居中修正

    /**
     * Holds one hit rectangle per drawn entry index, with room for 31 entries, and is filled by
     * onDraw.
     */
    private RectF[] clickArray = new RectF[31];
    private RectF popRect;

    private Bitmap popBitmap;

    /**
     * canTouchSlop is the system's scaled touch slop, the largest finger movement still treated as
     * a tap.
     */
    private int width, height, canTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    /**
     * Top of the y-scale. Bar heights and axis labels are fractions of this value, and setData
     * rounds it up to a fixed step.
     */
    private double maxValue = 1000;
    /**
     * newIndex is the bar under the last down event, and index is the selected bar whose bubble is
     * drawn. In both, -1 means none.
     */
    private int newIndex = -1, index = -1;

    public StatisticsView(Context context) {
        this(context, null);
    }

    public StatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
        popBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_store_statistics_down);
    }

    private void initPaint(Context context) {
        paint_text = new TextPaint(Paint.ANTI_ALIAS_FLAG);//文本画笔
        paint_text.setColor(Color.parseColor("#6B6B6B"));//文本色
        paint_text.setTextSize(DensityUtil.Dp2Px(context, 10));//文本大小
        paint_text.setTextAlign(Paint.Align.CENTER);//文本居中

        paint_pillar = new Paint(Paint.ANTI_ALIAS_FLAG);//柱形画笔
        paint_pillar.setColor(Color.parseColor("#ffd8d8d8"));//柱形颜色→FFD8D8D8
        paint_pillar.setStyle(Paint.Style.FILL);

        paint_line = new Paint(Paint.ANTI_ALIAS_FLAG);//线画笔
        paint_line.setColor(Color.parseColor("#CBD6EA"));//线颜色 CBD6EA
        paint_line.setStrokeWidth(DensityUtil.Dp2Px(context, 1));//线宽

        paint_pop_text = new TextPaint(Paint.ANTI_ALIAS_FLAG);//气泡文本画笔
        paint_pop_text.setColor(Color.parseColor("#666666"));//文本色
        paint_pop_text.setTextSize(DensityUtil.Dp2Px(context, 12));//文本大小
        Paint.FontMetrics fm = paint_pop_text.getFontMetrics();
        popTextHeight = Math.abs(fm.ascent) + fm.descent;//气泡文本高度
        // Offset that moves a baseline placed at the line's middle down so the glyphs look
        // vertically centred. It is half the text height minus the descent.
        moveDownExtra_pop_text = popTextHeight / 2 - fm.descent;//气泡文本不居中修正

        paint_unit_text = new TextPaint(Paint.ANTI_ALIAS_FLAG);//单位文本画笔
        paint_unit_text.setColor(Color.parseColor("#666666"));//文本色
        paint_unit_text.setTextSize(DensityUtil.Dp2Px(context, 12));//文本大小
        paint_unit_text.setTextAlign(Paint.Align.CENTER);//文本居中
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setData reads these values, so geometry is only computed from the size recorded here at
        // the time setData is called.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list == null || list.size() == 0) return;

        // Draws six grid lines from yHLine up to yHLine - pillarMaxHeight. yHLine equals yVLine -
        // verticalLineHeight, so the lowest line lies on the bars' bottom edge.
        for (int i = 0; i < 6; i++) {//水平线
            canvas.drawLine(paddingLR, yHLine - i * perHLine, width - paddingLR, yHLine - i * perHLine, paint_line);
        }
        canvas.drawLine(paddingLR - pillarWidth / 2, yVLine - verticalLineHeight, paddingLR - pillarWidth / 2, paddingBT, paint_line);
        for (int i = 0; i < list.size(); i++) {
            //垂直线
            float x = paddingLR + (i * perVLine);
            float y = yVLine;
            // Only every fifth entry gets a day label, at indices 4, 9, 14 and so on, so 30
            // entries get six labels. Entry 0 shows the month instead.
            if ((i + 1) % 5 == 0) {//每第5个显示日期
                canvas.drawText(list.get(i).getDay() + "日", x, height - paddingBT, paint_text);
            } else if (i == 0) {
                canvas.drawText(list.get(i).getMonth() + "月", x, height - paddingBT, paint_text);
            }
            if ((i + 1) % 5 == 0) {//每第5个画长刻度
                //垂直线
                canvas.drawLine(x, yVLine + DensityUtil.Dp2Px(getContext(), 10), x, yVLine - verticalLineHeight, paint_line);
            } else {
                canvas.drawLine(x, yVLine, x, yVLine - verticalLineHeight, paint_line);
            }

            //柱形数据
            float left, right = x + pillarWidth / 2, bottom = yVLine - verticalLineHeight;
            left = x - pillarWidth / 2;
            // Here `height` is a local variable that holds the bar's top edge, and it hides the
            // view's height field.
            float height = bottom - calculatePillarHeight(list.get(i).getMoney());
            // The hit rectangle spans the full possible bar height, not just the drawn bar, so a
            // tap above a short bar still selects it.
            clickArray[i] = new RectF(x - pillarWidth / 2, y - verticalLineHeight - pillarMaxHeight, x + pillarWidth / 2, y - verticalLineHeight);
            canvas.drawRect(left, height, right, bottom, paint_pillar);
        }

        for (int i = 0; i <= 5; i++) {
            float x = paddingLR / 2;
            float y = yHLine - i * perHLine;
            // Labels split maxValue into five steps. With maxValue 3000 they read 0, 600, 1200,
            // 1800, 2400, 3000.
            canvas.drawText(((int) (maxValue / 5 * i)) + "", x, y, paint_text);
        }
        canvas.drawText("元", paddingLR / 2, yHLine - 5 * perHLine - DensityUtil.Dp2Px(getContext(), 20), paint_unit_text);

        if (index != -1) {//弹出气泡
            DayStatisticsBean bean = list.get(index);
            String leftText = bean.getDateWeek();
            String rightText = "¥" + bean.getMoney();
            String[] str_arr = new String[]{leftText, rightText};

            float leftWidth = paint_pop_text.measureText(leftText);
            float rightWidth = paint_pop_text.measureText(rightText);
            float paddingTB = DensityUtil.Dp2Px(getContext(), 8);
            // The bubble is as wide as its wider line plus padding. Its height fits two text
            // lines, top and bottom padding, and an extra 8dp.
            float popWidth = Math.max(leftWidth, rightWidth) + paddingPop + paddingTB;
            float popHeight = popTextHeight * 2 + paddingPop * 2 + paddingTB;

            float x = paddingLR + (index * perVLine) + DensityUtil.Dp2Px(getContext(), 2);
            float left = x - popWidth / 2;
            // The bubble's bottom sits on the selected bar's top, which is found with the same
            // height calculation used for the bar.
            float bottom = yVLine - verticalLineHeight - calculatePillarHeight(bean.getMoney());
            float top = bottom - popHeight;
            popRect = new RectF(left, top, x + popWidth / 2, bottom);
            // The bubble is drawn as a nine-patch from the decoded bitmap's chunk, so it stretches
            // to popRect and keeps its edges.
            NinePatch patch = new NinePatch(popBitmap, popBitmap.getNinePatchChunk(), null);
            patch.draw(canvas, popRect);
            for (int k = 0; k < 2; k++) {
                if (k == 0) {
                    // The paint is shared, so the first line resets it to grey each time after the
                    // second line has been tinted red or green by isPayOrIncome.
                    paint_pop_text.setColor(Color.parseColor("#666666"));
                } else {
                    paint_pop_text.setColor(getResources().getColor(bean.isPayOrIncome() ? R.color.redFD4 : R.color.green148));
                }
                canvas.drawText(str_arr[k], left + paddingPop, top + paddingPop + popTextHeight * k + moveDownExtra_pop_text + paddingTB, paint_pop_text);
            }
        }
    }

    /**
     * 柱形对应数值换算
     */
    public float calculatePillarHeight(String money) {
        // Blank or unparseable money counts as 0, and the parse error is only printed.
        double d = 0;
        if (!StringUtils.isBlank(money)) {
            try {
                d = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Values above maxValue are clamped to the full bar height. Otherwise the height is
        // linear: with pillarMaxHeight 400 and maxValue 2000, "500" gives 100.
        if (d > maxValue) return pillarMaxHeight;//超过最大值，订制高度
        if (d == 0) return 0;
        return (float) (pillarMaxHeight * d / maxValue);
    }

    private float mStartX, mStartY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getX();
                mStartY = event.getY();
                // A down inside the open bubble is consumed so it does not reach the bars behind
                // it.
                if (isInPopRect(mStartX, mStartY)) {
                    return true;
                }
                newIndex = getClickArea(mStartX, mStartY);
                // A down on a bar is consumed so that the matching up or cancel event is delivered
                // to this view.
                if (newIndex >= 0) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The event counts as a tap only if the finger moved less than the slop on both
                // axes. A drag, or a tap that started in the bubble, changes nothing.
                if (isClickEvent(mStartX, mStartY, event.getX(), event.getY())) {
                    if (isInPopRect(mStartX, mStartY)) {
                        return true;
                    }
                    if (newIndex >= 0) {
                        doClick(newIndex);
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public boolean isInPopRect(float x, float y) {
        return popRect != null && popRect.contains(x, y);
    }

    /**
     * 代表是一次点击事件，而不是手指移动
     */
    public boolean isClickEvent(float stX, float stY, float eX, float eY) {
        return Math.abs((eX - stX)) < canTouchSlop && Math.abs(eY - stY) < canTouchSlop;
    }

    public int getClickArea(float x, float y) {
        // Returns the first slot whose rectangle contains the point, or -1 if none does.
        for (int i = 0; i < clickArray.length; i++) {
            // Slots are filled only during drawing and are cleared when new data arrives.
            if (clickArray[i] != null && clickArray[i].contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 用户点击事件
     */
    private void doClick(int index) {
        if (index != -1) {
            this.index = index;
            invalidate();
        }
    }

    /**
     * 外部数据提供
     */
    public void setData(ArrayList<DayStatisticsBean> list) {
        this.list = list;
        int size = list.size();
        // Clearing the selection, bubble and hit rectangles keeps taps and drawing from using
        // positions that belong to the previous list.
        index = -1;
        newIndex = -1;
        popRect = null;
        Arrays.fill(clickArray, null);

        // The usable width is split into 2 × size + 1 parts, and each bar is 1.5 parts wide. For
        // example, 900px over 30 entries gives about 22.1px.
        pillarWidth = (width - paddingLR * 2) / (size * 2 + 1) * 1.5f;//柱形宽（保持中宽）   ×1.5修正

        // height is an int, so height / 3 truncates first. A height of 700 gives 233, so the bars
        // can be at most 466px tall.
        pillarMaxHeight = 2 * (height / 3);//最大柱形高
        yHLine = height - 2 * paddingBT - verticalLineHeight;
        perHLine = pillarMaxHeight / 5;
        // perVLine spreads the entries evenly from paddingLR to width - paddingLR. For example,
        // 900px over 30 entries puts them about 31.0px apart.
        perVLine = (width - paddingLR * 2) / (size - 1);
        yVLine = height - 2 * paddingBT;

        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i).getMoney();
            double value = 0;
            if (!StringUtils.isBlank(s)) {
                try {
                    value = Double.parseDouble(s);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The peak is taken together with the current maxValue, so the scale never starts
            // below its present value.
            maxValue = Math.max(maxValue, value);
        }
        // Rounds the peak up to the next fixed step. A peak of 2500 gives 3000, and anything above
        // 1000000 gives 10000000.
        if (maxValue <= 2000) {
            maxValue = 2000;
        } else if (maxValue <= 3000) {
            maxValue = 3000;
        } else if (maxValue <= 5000) {
            maxValue = 5000;
        } else if (maxValue <= 10000) {
            maxValue = 10000;
        } else if (maxValue <= 20000) {
            maxValue = 20000;
        } else if (maxValue <= 50000) {
            maxValue = 50000;
        } else if (maxValue <= 100000) {
            maxValue = 100000;
        } else if (maxValue <= 500000) {
            maxValue = 500000;
        } else if (maxValue <= 1000000) {
            maxValue = 1000000;
        } else {
            maxValue = 10000000;
        }
        invalidate();
    }
}
