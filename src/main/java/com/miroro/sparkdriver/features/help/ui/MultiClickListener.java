/*
 * Adapts a Kotlin Function0 to an Android click listener, with the int kind fixed at construction
 * choosing how each click is dispatched.
 */
package com.miroro.sparkdriver.features.help.ui;

import android.view.View;

import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

import kotlin.jvm.functions.Function0;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    public MultiClickListener(Function0 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 passes the callback and the clicked view to
        // RejectReasonListItem.ViewHolder.forwardItemClick; kind 1 and any other value invoke the
        // callback directly and ignore the view.
        switch (this.kind) {
            case 0:
                RejectReasonListItem.ViewHolder.forwardItemClick(this.callback, v);
                return;
            case 1:
                int i = Pi2NavigationBar.c;
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
