/*
 * pull watches each gesture from both onInterceptTouchEvent and onTouchEvent. It records where the
 * finger went down. On the first move past the touch slop at an edge, it claims the gesture, shows
 * the indicator at that edge and calls the listener. The pulled flag carries state from
 * ACTION_DOWN through the rest of the gesture, so later moves neither call the listener again nor
 * go back to the child. The indicator shows only once setIndicator has been called, and the finish
 * methods hide it.
 */
package com.solvitor.commonlib.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout around one scrolling child. Pulling down while the child is at its top calls onRefresh;
 * pulling up at its end calls onLoadMore when auto load more is on. The indicator shows from then
 * until finishRefreshing or finishLoadmore. One pull calls the listener once.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    /**
     * Smallest movement in pixels that counts as a pull rather than a tap, scaled for the screen
     * density.
     */
    private final int touchSlop;
    private View indicator;
    private RefreshListenerAdapter listener;
    private boolean autoLoadMore;
    private float downY;
    /**
     * Set once a pull has fired in the current gesture; only the next ACTION_DOWN resets it.
     */
    private boolean pulled;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setIndicator(View indicator) {
        this.indicator = indicator;
        indicator.setVisibility(GONE);
        // The indicator is added after the existing children, so getChildAt(0) in pull stays the
        // scrolling content; setIndicator therefore has to come after the content is in place.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        showIndicator(false, Gravity.TOP);
    }

    public void finishLoadmore() {
        showIndicator(false, Gravity.BOTTOM);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns true so the layout keeps receiving the rest of a gesture that no child consumed.
        pull(ev);
        return true;
    }

    private boolean pull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
            // Not claiming the down event lets the child still get taps and normal scrolls.
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || pulled || listener == null) {
            // Once pulled, returning true keeps intercepting, so the child gets no further moves
            // of this gesture.
            return pulled;
        }
        float dy = ev.getY() - downY;
        View child = getChildAt(0);
        // canScrollVertically(-1) is false when the child is at its top. With a slop of 16 px, for
        // example, a move 20 px below downY at the top starts a refresh.
        if (dy > touchSlop && !child.canScrollVertically(-1)) {
            pulled = true;
            showIndicator(true, Gravity.TOP);
            listener.onRefresh(this);
        } else if (dy < -touchSlop && autoLoadMore && !child.canScrollVertically(1)) {
            pulled = true;
            showIndicator(true, Gravity.BOTTOM);
            listener.onLoadMore(this);
        }
        return pulled;
    }

    private void showIndicator(boolean show, int gravity) {
        if (indicator == null) {
            return;
        }
        ((LayoutParams) indicator.getLayoutParams()).gravity = gravity | Gravity.CENTER_HORIZONTAL;
        indicator.setVisibility(show ? VISIBLE : GONE);
        // Needed because changing gravity on the existing params does not by itself lay the view
        // out again.
        indicator.requestLayout();
    }
}
