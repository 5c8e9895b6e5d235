/*
 * Drives a list row whose content view slides left to reveal a tool view behind it, by rewriting
 * RelativeLayout margins on both views. It sets the margins either directly, to follow a drag, or
 * through a 0-to-1 ValueAnimator. Which row is open is not stored here but in the shared
 * ScrollDeleteHelper, as both the open model and the open view holder, so holders built with the
 * same helper share one open state. buildUI must run on bind first: it caches the model, restores
 * the open or closed layout from the helper, and matches the tool height to the content. The open
 * and close methods then keep the helper state in step.
 */
package com.zk.scrolldelete.viewholder;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zk.frame.R;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.scrolldelete.ScrollDeleteHelper;
import com.zk.scrolldelete.view.ScrollDeleteItemLayout;

public abstract class ScrollDeleteBaseRViewHolder<T> extends BaseRViewHolder implements ScrollDeleteBaseViewHolder {

    public ScrollDeleteItemLayout mSdLayout;
    public View mContentView;
    /**
     * Model cached by buildUI from getModel(); isOpenTool compares against this value and
     * startOpenToolAnim stores it, so it is only current after the row has been bound.
     */
    private T mModel;
    /**
     * Adapter position passed to the most recent buildUI call.
     */
    public int mPosition;
    View mToolView;
    /**
     * Shared with other holders; holds the single open model and open holder that every open and
     * close call here reads and overwrites.
     */
    private ScrollDeleteHelper helper;

    public ScrollDeleteBaseRViewHolder(View itemView, ScrollDeleteHelper helper) {
        super(itemView);
        this.helper = helper;
        mSdLayout = itemView.findViewById(R.id.sdLayout);
        mContentView = itemView.findViewById(R.id.contentLayout);
        mToolView = itemView.findViewById(R.id.toolLayout);
        ButterKnife.bind(this, itemView);
    }

    public Object getOpenModel() {
        return helper.getOpenModel();
    }

    public void setOpenModel(T openModel) {
        helper.setOpenModel(openModel);
    }

    public ScrollDeleteBaseRViewHolder getOpenViewHolder() {
        return helper.getOpenViewHolder();
    }

    public void setOpenViewHolder(ScrollDeleteBaseRViewHolder mOpenViewHolder) {
        helper.setOpenViewHolder(mOpenViewHolder);
    }

    @Override
    public void buildUI(int position, int data) {
    }

    @Override
    public void buildUI(final int position) {
        super.buildUI(position);
        this.mPosition = position;
        mModel = getModel();
        mSdLayout.setAllowScroll(true);
        // Tags the swipe layout with this holder so code that has only the layout can reach the
        // holder that owns it.
        mSdLayout.setTag(this);

        final RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
        final RelativeLayout.LayoutParams toolParams = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();

        // Waits until measurement is done, then copies the content's measured height into the tool
        // params so the revealed panel matches the row height; the listener removes itself on its
        // first call, so it fires once per bind.
        mContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mContentView.getViewTreeObserver().isAlive()) {
                    mContentView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                toolParams.height = mContentView.getMeasuredHeight();
                mToolView.requestLayout();
                // Returning false cancels this draw pass, so the frame is drawn again after the
                // tool view's new height is laid out.
                return false;
            }
        });

        // A recycled holder must be put back into the state the helper records for its model: an
        // open row is registered again as the open holder and laid out fully shifted, while any
        // other row is reset to zero margins with the tool hidden.
        if (isOpenTool()) {
            setOpenViewHolder(this);
            // Measuring with UNSPECIFIED gives the tool's natural width before it has been laid
            // out, and the margins below depend on that width.
            mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mToolView.setVisibility(View.VISIBLE);
            // Example: a 200px tool gives content margins -200 and 200, shifting the content left
            // by the full tool width while keeping its width, and the tool starts at contentWidth
            // - 200.
            contentParams.leftMargin = -mToolView.getMeasuredWidth();
            contentParams.rightMargin = +mToolView.getMeasuredWidth();
            toolParams.leftMargin = mContentView.getWidth() - mToolView.getMeasuredWidth();
            toolParams.rightMargin = 0;
            mContentView.requestLayout();
            mToolView.requestLayout();

        } else {
            contentParams.leftMargin = 0;
            contentParams.rightMargin = 0;
            mToolView.setVisibility(View.GONE);
            mContentView.requestLayout();
        }
    }

    /**
     * True only when the helper has an open model and it equals this row's cached model by
     * equals(); a null open model means no row is open.
     */
    @Override
    public boolean isOpenTool() {
        if (getOpenModel() == null) return false;
        return getOpenModel().equals(mModel);
    }

    /**
     * 开始设置移动动画，位移
     *
     * @param moveX 位移
     * @param ani   是否执行动画
     */
    @Override
    public void startOpenScroll(int moveX, boolean ani) {
        // If a different holder is open and still shows the open model, it is animated closed from
        // fully open. Otherwise the helper state is just cleared, including when this holder is
        // the open one or when the other holder has been rebound to another model.
        if (null != getOpenViewHolder()
                && !getOpenViewHolder().equals(ScrollDeleteBaseRViewHolder.this)
                && getOpenViewHolder().getModel().equals(getOpenModel()))
            getOpenViewHolder().startCloseToolAnimation(0);
        else {
            setOpenViewHolder(null);
            setOpenModel(null);
        }

        if (moveX > 0) {
            moveX = 0;
        }
        mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (moveX < -mToolView.getMeasuredWidth()) {
            moveX = -mToolView.getMeasuredWidth();
        }
        if (!mToolView.isShown()) {
            mToolView.setVisibility(View.VISIBLE);
        }
        if (ani) {
            startOpenToolAnim(moveX);
        } else {
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
            RelativeLayout.LayoutParams toolParams = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
            contentParams.leftMargin = moveX;
            contentParams.rightMargin = -moveX;
            toolParams.leftMargin = mContentView.getWidth() + moveX;
            toolParams.rightMargin = -mToolView.getMeasuredWidth() - moveX;
            mToolView.requestLayout();
            mContentView.requestLayout();
        }
    }

    /**
     * 设置关闭动画，位移
     *
     * @param moveX 位移
     * @param ani   是否执行动画
     */
    @Override
    public void startCloseScroll(int moveX, boolean ani) {
        if (moveX < 0) {
            moveX = 0;
        }

        mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (moveX > mToolView.getMeasuredWidth()) {
            moveX = mToolView.getMeasuredWidth();
        }

        if (ani) {
            startCloseToolAnimation(moveX);
        } else {
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
            RelativeLayout.LayoutParams toolParams = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
            // Example with a 200px tool and moveX 50: content margins become -150 and 150, and
            // tool margins become contentWidth - 150 and -50.
            contentParams.leftMargin = -mToolView.getWidth() + moveX;
            contentParams.rightMargin = mToolView.getWidth() - moveX;
            toolParams.leftMargin = mContentView.getWidth() - mToolView.getWidth() + moveX;
            toolParams.rightMargin = -moveX;
            mToolView.requestLayout();
            mContentView.requestLayout();
        }
    }

    /**
     * 开启动画,动画移动位置
     *
     * @param moveX 移动的位置
     */
    private void startOpenToolAnim(final int moveX) {
        final RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
        final RelativeLayout.LayoutParams toolParams = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
        mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        // The duration is the remaining share of 300ms; with a 200px tool and moveX -50 it is (200
        // - 50) * 300 / 200 = 225ms, and a drag already at the full width gives 0.
        int duration = (mToolView.getMeasuredWidth() - Math.abs(moveX)) * 300 / mToolView.getMeasuredWidth();
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float f = (Float) animation.getAnimatedValue();
                // At f = 0 the content sits at moveX and at f = 1 at moveX - (width + moveX) =
                // -width, that is, fully open; the tool's left margin moves by the same amount and
                // its right margin runs from -width - moveX to 0.
                contentParams.leftMargin = (int) (moveX - (mToolView.getMeasuredWidth() + moveX) * f);
                contentParams.rightMargin = -(int) (moveX - (mToolView.getMeasuredWidth() + moveX) * f);
                mContentView.requestLayout();
                toolParams.leftMargin = (int) (mContentView.getWidth() + moveX - (mToolView.getMeasuredWidth() + moveX) * f);
                toolParams.rightMargin = (int) (-mToolView.getMeasuredWidth() - moveX + (mToolView.getMeasuredWidth() + moveX) * f);
                mToolView.requestLayout();
            }
        });
        animator.start();
        // The helper is updated when the animation starts, not when it ends, so a swipe on another
        // row during the animation already sees this row as open.
        setOpenViewHolder(ScrollDeleteBaseRViewHolder.this);
        setOpenModel(mModel);
    }

    /**
     * 闭合动画,动画移动位置
     *
     * @param moveX 移动到的位置
     */
    public void startCloseToolAnimation(final int moveX) {
        final RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
        final RelativeLayout.LayoutParams toolParams = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
        mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        // With a 200px tool and moveX 50, the close takes (200 - 50) * 300 / 200 = 225ms.
        int duration = (mToolView.getMeasuredWidth() - Math.abs(moveX)) * 300 / mToolView.getMeasuredWidth();
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float f = (Float) animation.getAnimatedValue();
                // The content's left margin runs from -width + moveX at f = 0 to 0 at f = 1. The
                // tool's left margin runs from contentWidth - width + moveX to contentWidth,
                // pushing it past the right edge while it stays visible.
                contentParams.leftMargin = (int) (-mToolView.getWidth() + moveX + (mToolView.getWidth() - moveX) * f);
                contentParams.rightMargin = (int) (mToolView.getWidth() - moveX - (mToolView.getWidth() - moveX) * f);
                mContentView.requestLayout();
                toolParams.leftMargin = (int) (mContentView.getWidth() - mToolView.getWidth() + moveX + (mToolView.getWidth() - moveX) * f);
                toolParams.rightMargin = (int) (-moveX - (mToolView.getWidth() - moveX) * f);
                mToolView.requestLayout();
            }
        });
        animator.start();
        // Clearing the helper at animation start means the row is no longer recorded as open even
        // while it is still sliding shut.
        setOpenViewHolder(null);
        setOpenModel(null);
    }


    /**
     * Supplies the data item for the bound position; buildUI caches it, and its equals() decides
     * whether this row is the open one.
     */
    public abstract T getModel();

}
