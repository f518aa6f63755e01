package com.jalrador.sdk2.inquiry.shared.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Keeps a bottom sheet's content clear of the system bars: its bottom padding is their bottom inset. */
class BottomSheetInsetsListener(private val container: View) : (WindowInsetsCompat) -> Unit {
    override fun invoke(insets: WindowInsetsCompat) {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, bottom)
    }
}
