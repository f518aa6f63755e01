/*
 * A no-argument function that enables the given menu item when invoked.
 */
package com.miroro.sparkdriver.features.home

import android.view.MenuItem

class OpenHelpDialogFragmentAction(private val item: MenuItem) : ()->Unit {
    override fun invoke() {
        item.isEnabled = true
    }
}
