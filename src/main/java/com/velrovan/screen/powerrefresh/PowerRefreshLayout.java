/*
 * Pull-to-refresh container driven by one offset applied to every child as translation. A downward
 * move past the touch slop, with the content at its top and no refresh running, is intercepted and
 * then followed by onTouchEvent. Releasing at or past the header's size starts a refresh held at
 * that offset until stopRefresh resets it.
 */
package com.velrovan.screen.powerrefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Wraps one content child; the header sits above it and both slide down while the content is pulled.
 */
public class PowerRefreshLayout extends ViewGroup {
    /**
     * Read by callers; true from startRefresh until the delayed reset runs, and new pulls are
     * ignored meanwhile.
     */
    public boolean isRefreshing;
    private CircleHeaderView header;
    private OnRefreshListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float downY;
    private int offset;

    public PowerRefreshLayout(Context context) {
        this(context, null);
    }

    public PowerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addHeader(CircleHeaderView headerView) {
        header = headerView;
        addView(headerView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh && !isRefreshing) {
            startRefresh();
        }
    }

    public void stopRefresh(boolean success, int delayMillis) {
        // Posted to the main looper, so it may be called from a background thread; each call posts
        // its own reset.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefreshing = false;
                setOffset(0);
            }
        }, delayMillis);
    }

    private void startRefresh() {
        isRefreshing = true;
        // With no header the offset stays 0, so the refresh runs with nothing revealed.
        setOffset(header == null ? 0 : header.size);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void setOffset(int offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A negative top of its own height hides the header; for example, a 112 px header
            // spans -112 to 0 until the offset slides it in.
            int top = child == header ? -child.getMeasuredHeight() : 0;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // DOWN is recorded but never intercepted, so the child still receives the gesture from
            // its start.
            downY = ev.getY();
            return false;
        }
        View content = getContent();
        // Example with slop 16: a move 20 px below downY is taken only if canScrollVertically(-1)
        // says the content cannot scroll further up.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !isRefreshing && ev.getY() - downY > touchSlop
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isRefreshing) {
                    setOffset(Math.max(0, (int) (event.getY() - downY)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isRefreshing) {
                    // Example with size 112: a release at 120 starts a refresh held at 112, while
                    // a release at 80 snaps back to 0.
                    if (header != null && offset >= header.size) {
                        startRefresh();
                    } else {
                        setOffset(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
