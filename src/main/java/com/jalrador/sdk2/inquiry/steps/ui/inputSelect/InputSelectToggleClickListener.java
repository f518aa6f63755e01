/*
 * Handles clicks on the input select toggle for one InputSelectSheet. When the listener was built
 * with closeIfOpen set and the sheet's search bar is visible, a click leaves search mode. In every
 * other case the click calls isSheetOpen on the controller.
 */
package com.jalrador.sdk2.inquiry.steps.ui.inputSelect;

import android.view.View;

public final class InputSelectToggleClickListener implements View.OnClickListener {
    public final boolean closeIfOpen;
    public final InputSelectSheet controller;

    public InputSelectToggleClickListener(InputSelectSheet controller, boolean closeIfOpen) {
        this.closeIfOpen = closeIfOpen;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        boolean closeIfOpen = this.closeIfOpen;
        InputSelectSheet inputSelectSheet = this.controller;
        // Leave search mode first when the search bar is showing.
        if (!closeIfOpen || inputSelectSheet.getBinding().searchBar.getVisibility() != 0) {
            inputSelectSheet.isSheetOpen();
        } else {
            // This branch is reached only when closeIfOpen is true, so setSearchMode always
            // receives true as its second argument here.
            inputSelectSheet.setSearchMode(false, closeIfOpen);
        }
    }
}
