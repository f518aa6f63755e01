package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Spinner adapter of [CustomAddressView]'s state and county pickers: one plain text row per
 * entry of the given array, in the closed spinner and in its drop-down.
 */
class ClearTextArrayAdapter(context: Context, items: Array<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
