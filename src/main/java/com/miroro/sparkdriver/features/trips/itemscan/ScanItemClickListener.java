/*
 * Passes each click on a scan list row to a static ScanListItem.ViewHolder helper, along with the
 * selection flag and holder fixed at construction and the clicked view.
 */
package com.miroro.sparkdriver.features.trips.itemscan;

import android.view.View;

public final class ScanItemClickListener implements View.OnClickListener {
    public final boolean selected;
    public final ScanListItem.ViewHolder holder;

    public ScanItemClickListener(ScanListItem.ViewHolder holder, boolean selected) {
        this.selected = selected;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ScanListItem.ViewHolder.itemView$lambda$1$lambda$0(this.selected, this.holder, view);
    }
}
