/*
 * Turns a no-argument callback into an Android click listener, so each click runs action once. The
 * constructor takes the callback before the selector number, and the selector never changes what a
 * click does.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SelectReasonClickListener implements View.OnClickListener {

    public final int selector;

    public final Function0 action;

    public SelectReasonClickListener(Function0 action, int i2) {
        this.selector = i2;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Every selector calls action and ignores the clicked view.
        switch (this.selector) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
