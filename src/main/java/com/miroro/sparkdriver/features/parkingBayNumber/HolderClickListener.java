/*
 * Handles clicks for two kinds of list rows through one listener. The listener stores a view
 * holder, a position and an item. onClick passes these, together with the clicked view, to a
 * static handler on the holder type that listenerType selects. All four values are fixed at
 * construction.
 */
package com.miroro.sparkdriver.features.parkingBayNumber;

import android.view.View;

import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickUpCheckListOrderDetailsItemView;

import eu.davidea.viewholders.c;

public final class HolderClickListener implements View.OnClickListener {
    // Selects which view holder handles the click: 0 for a parking bay item, otherwise a pick-up checklist item.
    public final int listenerType;
    public final c holder;
    public final int position;
    public final Object item;

    public HolderClickListener(c holder, int position, Object item, int listenerType) {
        this.listenerType = listenerType;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The holder and item are cast at click time, so a listenerType that does not match the
        // types actually stored fails with ClassCastException only when the row is clicked.
        switch (this.listenerType) {
            case 0:
                // For type 0 the item must be an instance of the io.reactivex.subjects type named
                // in this cast.
                ParkingBayNumberListItem.ViewHolder.handleItemClick((ParkingBayNumberListItem.ViewHolder) this.holder, this.position, (io.reactivex.subjects.c) this.item, view);
                return;
            // Any listenerType other than 0 lands here, including unexpected values such as 1 or
            // -5, and the item must then be a PickUpCheckListOrderDetailsItemView.
            default:
                PickUpCheckListOrderDetailsItemView.ViewHolder.handleCheckboxClick((PickUpCheckListOrderDetailsItemView.ViewHolder) this.holder, this.position, (PickUpCheckListOrderDetailsItemView) this.item, view);
                return;
        }
    }
}
