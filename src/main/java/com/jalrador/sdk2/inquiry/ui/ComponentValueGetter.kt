/*
 * Reads an option item's text and returns it as is; the object holds no state.
 */
package com.jalrador.sdk2.inquiry.ui

import com.jalrador.sdk2.inquiry.steps.ui.components.OptionItem

internal object ComponentValueGetter : (OptionItem) -> String {
    override fun invoke(p1: OptionItem): String {
        return p1.text
    }
}
