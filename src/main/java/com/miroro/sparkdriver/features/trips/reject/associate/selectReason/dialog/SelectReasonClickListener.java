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
        // Selector 0 passes the clicked view to ReasonListItem.ViewHolder.bind$lambda0. Any other
        // value calls action directly and ignores the view.
        switch (this.selector) {
            case 0:
                ReasonListItem.ViewHolder.bind$lambda0(this.action, it);
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
