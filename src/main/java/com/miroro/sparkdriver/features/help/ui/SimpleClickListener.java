/*
 * Adapts a Kotlin Function0 to an Android click listener whose int kind picks how a click is
 * routed.
 */
package com.miroro.sparkdriver.features.help.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    public SimpleClickListener(Function0 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 hands the callback and view to RejectReasonListItem.ViewHolder.forwardRadioClick;
        // any other value just calls the callback without the view.
        switch (this.kind) {
            case 0:
                RejectReasonListItem.ViewHolder.forwardRadioClick(this.callback, v);
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
