/*
 * Runs an action once, just before the view's next draw, then removes itself from both the tree
 * observer and the view's attach-state listeners. It expects to be registered both ways, since it
 * unregisters from both. If the view detaches first, it unregisters without running the action.
 */
package com.jalrador.sdk2.inquiry.shared.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.camera.core.imagecapture.H;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final View view;
    public final Runnable action;
    /**
     * Cached because a ViewTreeObserver can stop being alive. It is refreshed on each attach.
     */
    public ViewTreeObserver observer;

    public OneShotPreDrawListener(View view, H action) {
        this.view = view; 
        this.action = action;
        this.observer = view.getViewTreeObserver();
    }

    @Override 
    public boolean onPreDraw() {
        // A dead cached observer can't be used, so the view's current observer is asked to remove
        // the listener instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        action.run();
        // Returning false cancels this draw pass.
        return false;
    }

    @Override 
    public void onViewAttachedToWindow(View v) {
        // Takes the new window's observer so later removal reaches the live one.
        observer = v.getViewTreeObserver();
    }

    @Override  // View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View v) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
