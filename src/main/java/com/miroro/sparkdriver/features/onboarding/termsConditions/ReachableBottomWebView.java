package com.miroro.sparkdriver.features.onboarding.termsConditions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A custom WebView that allows subscribing to a scroll event when the bottom of the WebView is reached.
 */
public class ReachableBottomWebView extends WebView {

    /**
     * Holds one listener only. Each call to setOnScrollChangedCallback replaces it, and null turns
     * off notification.
     */
    private OnScrollChangedCallback listener;

    /**
     * Direction arguments for canScrollVertically: a negative value checks upward scrolling and a
     * positive value checks downward.
     */
    private static final int UP = -1;
    private static final int DOWN = 1;

    public ReachableBottomWebView(Context context) {
        super(context);
    }

    public ReachableBottomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReachableBottomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Fires on every scroll event while no further downward scroll is possible, so the
        // listener can be called many times at the bottom.
        if (listener != null && !canScrollVertically(DOWN)) {
            listener.onReachBottom();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the content fits without scrolling, no scroll events occur. A touch then counts as
        // reaching the bottom, and it fires on each touch event before the event is handled.
        if (listener != null && !canScrollVertically(UP) && !canScrollVertically(DOWN)) {
            listener.onReachBottom();
        }

        return super.onTouchEvent(event);
    }

    public void scrollToBottom() {
        // Passing true to pageDown asks the WebView to jump to the bottom of the page rather than
        // move by one page.
        pageDown(true);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback listener) {
        this.listener = listener;
    }

    public interface OnScrollChangedCallback {
        void onReachBottom();
    }
}
