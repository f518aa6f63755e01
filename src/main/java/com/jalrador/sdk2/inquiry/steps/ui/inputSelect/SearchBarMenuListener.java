/*
 * Reacts to toolbar menu clicks for one InputSelectSheet. Only the expand_search_bar item switches
 * the sheet into search mode, using the animate flag fixed at construction. The click is consumed
 * for that item and passed on for any other.
 */
package com.jalrador.sdk2.inquiry.steps.ui.inputSelect;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.miroro.sparkdriver.R;

public final class SearchBarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final boolean animate;
    public final InputSelectSheet controller;

    public SearchBarMenuListener(InputSelectSheet controller, boolean animate) {
        this.controller = controller;
        this.animate = animate;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        if (it.getItemId() != R.id.expand_search_bar) {
            // Returning false leaves other menu items for other handlers to process.
            return false;
        }
        this.controller.setSearchMode(true, this.animate);
        return true;
    }
}
