/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a layout that hosts
 * one content view. Pulling the content down while it is at its top starts a refresh, pulling it
 * up while it is at its end starts a load-more; the listener is told, and the finish calls end
 * the state. The content follows the finger and springs back; no header or footer is drawn.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Pull distance, in dp, past which a release starts a refresh or load-more. */
    private static final int TRIGGER_DP = 60;
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The refresh state is cleared at once and nothing is drawn, unlike the library, which closes
     * its header with an animation.
     */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    /** Ends the refresh after the given delay in milliseconds. */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, Math.max(0, delayed));
        return this;
    }

    /**
     * Load-more is cleared at once, with no footer animation as in the library.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = content();
        if (content != null) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || listener == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !refreshing && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && !loading && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || !dragging) {
            return false;
        }
        float offset = (ev.getY() - downY) * DRAG_RATE;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
                release(offset);
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(0);
                return true;
            default:
                return true;
        }
    }

    private void release(float offset) {
        dragging = false;
        View content = content();
        content.animate().translationY(0).start();
        if (offset >= triggerDistance && !refreshing) {
            refreshing = true;
            listener.onRefresh(this);
        } else if (offset <= -triggerDistance && !loading) {
            loading = true;
            listener.onLoadMore(this);
        }
    }
}
