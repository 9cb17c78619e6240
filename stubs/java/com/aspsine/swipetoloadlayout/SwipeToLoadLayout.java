// Small stand-in for the com.aspsine.swipetoloadlayout library, written from this app's calls,
// because no registry serves it.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh / load-more layout. Its children are found by the app's ids swipe_target,
 * swipe_refresh_header (a SwipeTrigger and SwipeRefreshTrigger) and swipe_load_more_footer
 * (a SwipeTrigger and SwipeLoadMoreTrigger). Dragging moves the target and uncovers the header
 * above it or the footer below it.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int IDLE = 0;
    private static final int PULLING = 1;
    private static final int REFRESHING = 2;
    private static final int PUSHING = -1;
    private static final int LOADING = -2;

    private View header;
    private View target;
    private View footer;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int status = IDLE;
    /** How far a drag moves the target: down (> 0) under the header, up (< 0) over the footer. */
    private int offset;
    private float downY;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = findViewById(appId("swipe_refresh_header"));
        target = findViewById(appId("swipe_target"));
        footer = findViewById(appId("swipe_load_more_footer"));
        moveTo(IDLE, 0);
    }

    /** The ids are declared by the app's layouts, so they are looked up by name. */
    private int appId(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public void setRefreshHeaderView(View view) {
        if (view == header) {
            return;
        }
        if (header != null) {
            removeView(header);
        }
        header = view;
        addView(view);
        moveTo(status, offset);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && status == IDLE && header != null) {
            ((SwipeTrigger) header).onPrepare();
            startRefresh();
        } else if (!refreshing && status == REFRESHING) {
            finish(header);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && status == IDLE && footer != null) {
            ((SwipeTrigger) footer).onPrepare();
            startLoadMore();
        } else if (!loadingMore && status == LOADING) {
            finish(footer);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
        if (footer != null) {
            measureChild(footer, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int y = offset;
        if (status == REFRESHING) {
            y = header.getMeasuredHeight();
        } else if (status == LOADING) {
            y = -footer.getMeasuredHeight();
        }
        // This stub lays out a single style, with the header riding above the moving target; the
        // library offers other swipe styles chosen by a layout attribute, which this stub never
        // reads.
        if (header != null) {
            header.layout(0, y - header.getMeasuredHeight(), width, y);
        }
        if (target != null) {
            target.layout(0, y, width, y + height);
        }
        if (footer != null) {
            footer.layout(0, height + y, width, height + y + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && status == IDLE) {
            startDrag(ev.getY() - downY);
        }
        return status == PULLING || status == PUSHING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (ev.getY() - downY);
                if (status == IDLE) {
                    startDrag(dy);
                }
                if (status == PULLING) {
                    // The target moves by the full finger distance here; the library scales a drag
                    // by its drag ratio, half by default.
                    drag(header, Math.max(0, dy));
                } else if (status == PUSHING) {
                    drag(footer, Math.min(0, dy));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == PULLING && offset >= header.getMeasuredHeight()) {
                    ((SwipeTrigger) header).onRelease();
                    startRefresh();
                } else if (status == PUSHING && -offset >= footer.getMeasuredHeight()) {
                    ((SwipeTrigger) footer).onRelease();
                    startLoadMore();
                } else if (status == PULLING || status == PUSHING) {
                    ((SwipeTrigger) (status == PULLING ? header : footer)).onReset();
                    // The stub jumps straight back to rest, as it does on every state change; the
                    // library scrolls the target there with an animation.
                    moveTo(IDLE, 0);
                }
                break;
        }
        return true;
    }

    /** Starts a pull when the target is at its top, or a push when it is at its bottom. */
    private void startDrag(float dy) {
        if (dy > touchSlop && refreshEnabled && header != null
                && (target == null || !target.canScrollVertically(-1))) {
            ((SwipeTrigger) header).onPrepare();
            moveTo(PULLING, 0);
        } else if (dy < -touchSlop && loadMoreEnabled && footer != null
                && (target == null || !target.canScrollVertically(1))) {
            ((SwipeTrigger) footer).onPrepare();
            moveTo(PUSHING, 0);
        }
    }

    private void drag(View trigger, int y) {
        ((SwipeTrigger) trigger).onMove(y, false, false);
        moveTo(status, y);
    }

    private void startRefresh() {
        moveTo(REFRESHING, 0);
        ((SwipeRefreshTrigger) header).onRefresh();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        moveTo(LOADING, 0);
        ((SwipeLoadMoreTrigger) footer).onLoadMore();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void finish(View trigger) {
        ((SwipeTrigger) trigger).onComplete();
        ((SwipeTrigger) trigger).onReset();
        moveTo(IDLE, 0);
    }

    /** Sets the state and offset; the header shows only while refreshing, the footer while loading. */
    private void moveTo(int newStatus, int newOffset) {
        status = newStatus;
        offset = newOffset;
        if (header != null) {
            header.setVisibility(status > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(status < 0 ? VISIBLE : INVISIBLE);
        }
        requestLayout();
    }
}
