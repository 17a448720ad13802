/*
 * Stacks two full-size children one height apart and moves both together through translationY.
 * Offset 0 shows the first child, and minus the height shows the second. A vertical drag is taken
 * over only when the content under the finger cannot scroll further that way. The drag then sets
 * the offset directly, and release settles to OPEN or CLOSE. moveTo is the only place status
 * changes, either at once or through a 300 ms animator.
 */
package com.garvora.chuichuishuidianuser.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上下两屏：第一个子View是上层（商品信息），第二个是下层（详情）。
 * 上层滑到底后继续上拉打开下层，下层在顶部时下拉关闭；也可用smoothOpen/smoothClose切换。
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /**
     * Share of the height a drag must cover to switch state, used in both directions.
     */
    private static final float THRESHOLD = 0.2f;
    private final int touchSlop;
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;
    /**
     * Current translationY of both children, kept between minus the height and 0.
     */
    private float offset;
    private float downX, downY;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void smoothOpen(boolean smooth) {
        moveTo(Status.OPEN, smooth);
    }

    public void smoothClose(boolean smooth) {
        moveTo(Status.CLOSE, smooth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i is laid out at h*i, so the second child sits just below the visible area
            // until it is translated.
            getChildAt(i).layout(0, h * i, r - l, h * (i + 1));
        }
        // Re-applying minus the height keeps an open layout on the second child after a relayout
        // or resize. This is skipped while an animation is driving the offset.
        if (status == Status.OPEN && (animator == null || !animator.isRunning())) {
            setOffset(-h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a mainly vertical move beyond the touch slop counts; horizontal swipes are
                // left to the children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Finger moving up while closed: take over only if the first child's content
                    // under the finger cannot scroll down any further (direction 1).
                    if (status == Status.CLOSE && dy < 0) {
                        return !canScroll(getChildAt(0), 1, ev.getRawX(), ev.getRawY());
                    }
                    // Finger moving down while open: take over only if the second child's content
                    // under the finger is already at its top.
                    if (status == Status.OPEN && dy > 0) {
                        return !canScroll(getChildAt(1), -1, ev.getRawX(), ev.getRawY());
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float base = status == Status.CLOSE ? 0 : -getHeight();
                // The drag is measured from the resting offset of the current status and clamped
                // to [-height, 0]. With height 1000 and OPEN, dragging down 150 gives -850.
                setOffset(Math.max(-getHeight(), Math.min(0, base + ev.getY() - downY)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == Status.CLOSE) {
                    // With height 1000, from CLOSE an offset below -200 opens. From OPEN, an
                    // offset above -800 closes. Otherwise the layout springs back.
                    moveTo(offset < -getHeight() * THRESHOLD ? Status.OPEN : Status.CLOSE, true);
                } else {
                    moveTo(offset > -getHeight() * (1 - THRESHOLD) ? Status.CLOSE : Status.OPEN, true);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveTo(Status target, boolean smooth) {
        float end = target == Status.OPEN ? -getHeight() : 0;
        // Cancelling the running animator keeps two animators from writing the offset at once. The
        // new one starts from wherever the offset is now.
        if (animator != null) {
            animator.cancel();
        }
        if (smooth) {
            animator = ValueAnimator.ofFloat(offset, end);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        } else {
            setOffset(end);
        }
        // status switches immediately, before any animation finishes, and the listener hears only
        // real changes.
        if (status != target) {
            status = target;
            if (listener != null) {
                listener.onStatucChanged(status);
            }
        }
    }

    private void setOffset(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /**
     * 触点下的view或其子孙能否朝direction滚动（1向下，-1向上）
     */
    private boolean canScroll(View v, int direction, float rawX, float rawY) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return false;
        }
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        // The raw screen point is tested against the view's on-screen rectangle, so views not
        // under the finger never count.
        if (rawX < loc[0] || rawX >= loc[0] + v.getWidth() || rawY < loc[1] || rawY >= loc[1] + v.getHeight()) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        // Searches depth first: the result is true if any visible descendant under the finger can
        // scroll in that direction.
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction, rawX, rawY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
