/*
 * Turns a mostly sideways drag on a list row into swipe calls on the row holder stored in this
 * view's tag. onInterceptTouchEvent watches the gesture and takes it once the sideways move passes
 * the touch slop and is larger than the vertical one. onTouchEvent then passes the live offset to
 * the holder without animation, and on release, release picks the animated end state. downX, downY
 * and dragging carry one gesture's state between the two handlers.
 */
package com.zk.scrolldelete.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.zk.frame.R;
import com.zk.scrolldelete.viewholder.ScrollDeleteBaseViewHolder;

/**
 * Row container (id sdLayout) holding contentLayout and toolLayout. A horizontal drag is taken
 * from the children and handed to the holder in the tag: leftwards opens the tool view, rightwards
 * closes it; on release the row finishes opening or closing by whichever half it is nearer.
 */
public class ScrollDeleteItemLayout extends RelativeLayout {
    /**
     * Starts false. While it is false, or while the tag is not a holder, both handlers act as a
     * plain RelativeLayout.
     */
    private boolean allowScroll;
    private int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public ScrollDeleteItemLayout(Context context) {
        this(context, null);
    }

    public ScrollDeleteItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAllowScroll(boolean allowScroll) {
        this.allowScroll = allowScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!allowScroll || !(getTag() instanceof ScrollDeleteBaseViewHolder)) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The move must pass the slop and be more sideways than vertical, so vertical list
                // scrolling stays with the parent. For example, dx -20, dy 5 and slop 8 start a
                // drag.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Keeps the parent list from taking the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!allowScroll || !(getTag() instanceof ScrollDeleteBaseViewHolder)) {
            return super.onTouchEvent(event);
        }
        ScrollDeleteBaseViewHolder holder = (ScrollDeleteBaseViewHolder) getTag();
        // Offset from this gesture's down point. It is negative when the finger moves left.
        int moveX = (int) (event.getX() - downX);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event, so the intercept handler never
                // recorded it. Returning true keeps the rest of the gesture here.
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (holder.isOpenTool()) {
                    holder.startCloseScroll(moveX, false);
                } else {
                    holder.startOpenScroll(moveX, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Only a real drag is settled. A tap that never moved leaves the row as it
                    // was.
                    release(holder, moveX);
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void release(ScrollDeleteBaseViewHolder holder, int moveX) {
        View toolView = findViewById(R.id.toolLayout);
        int toolWidth = toolView.getMeasuredWidth();
        if (holder.isOpenTool()) {
            // Clamped to 0..toolWidth. With toolWidth 200, a right move of 120 gives 240 >= 200,
            // so the row closes. A move of 60 snaps back open with -140.
            int moved = Math.max(0, Math.min(moveX, toolWidth));
            if (moved * 2 >= toolWidth) {
                holder.startCloseScroll(moved, true);
            } else {
                holder.startOpenScroll(moved - toolWidth, true);
            }
        } else {
            int moved = Math.max(0, Math.min(-moveX, toolWidth));
            // toolWidth > 0 stops a row with an unmeasured tool view from opening, because 0*2 >=
            // 0 would otherwise pass.
            if (moved * 2 >= toolWidth && toolWidth > 0) {
                holder.startOpenScroll(-moved, true);
            } else {
                holder.startCloseScroll(toolWidth - moved, true);
            }
        }
    }
}
