/*
 * A sealed base that pairs dialog data with a show step; its subclasses must live in this package
 * and module.
 */
package com.miroro.voice.model

import androidx.fragment.app.FragmentManager

sealed class ConverseUIDialog(val converseUiDialogData: ConverseUIDialogData) {
    abstract fun show(fragmentManager: FragmentManager)
}
