/*
 * One-time attach listener. On the first attach it removes itself and asks the view to dispatch
 * insets again, so an insets listener set while detached still runs.
 */
package com.jalrador.sdk2.inquiry.shared.ui;

import android.view.View;

public final class RequestInsetsOnAttach implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) { }
}
