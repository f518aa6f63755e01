/*
 * Sets up bottom-sheet behaviors. One helper pins a layout fully expanded with a
 * NoDragBottomSheetBehavior, and others toggle, collapse or expand a sheet. The remaining pair
 * turns dragging on or off by removing or adding a caller-supplied callback. The extension forms
 * delegate to, or mirror, the top-level functions.
 */
package com.miroro.sparkdriver.extensions

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.ui.NoDragBottomSheetBehavior

/**
 * requestLayout does not re-measure at once, so peekHeight takes the layout's last measured
 * height, which is 0 if it has never been laid out. The behavior takes effect on whichever view
 * holds these params.
 */
fun applyLayoutConfig(layout: View, params: CoordinatorLayout.LayoutParams) {
    val noDragBottomSheetBehavior = NoDragBottomSheetBehavior<View>()
    layout.requestLayout()
    with(noDragBottomSheetBehavior) {
        state = BottomSheetBehavior.STATE_EXPANDED
        peekHeight = layout.height
        isHideable = false
    }
    params.behavior = noDragBottomSheetBehavior
}

fun setOnTouchCollapseBehavior(
    layout: View,
    behavior: BottomSheetBehavior<View>,
    onExpand: () -> Unit = {},
    onCollapse: () -> Unit = {}
) {
    // Each click flips the sheet between expanded and collapsed, and the matching callback runs
    // before the state changes. Clicks in any other state, such as dragging or settling, are
    // ignored.
    layout.setOnClickListener {
        when (behavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                onCollapse()
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                onExpand()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> Unit
        }
    }
}

fun collapseBottomSheet(behavior: BottomSheetBehavior<View>) {
    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
}

fun expandBottomSheet(behavior: BottomSheetBehavior<View>) {
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}

/** The extension forms of the three above, as most callers write them. */
@Suppress("UNCHECKED_CAST")
@JvmName("setOnTouchCollapseBehaviorOf")
fun View.setOnTouchCollapseBehavior(
    behavior: BottomSheetBehavior<*>,
    onExpand: () -> Unit = {},
    onCollapse: () -> Unit = {}
) = setOnTouchCollapseBehavior(this, behavior as BottomSheetBehavior<View>, onExpand, onCollapse)

/**
 * Without JvmName, this extension and the top-level collapseBottomSheet would compile to the same
 * static JVM signature and clash. The same holds for the other two extensions.
 */
@JvmName("collapseBottomSheetOf")
fun BottomSheetBehavior<*>.collapseBottomSheet() {
    state = BottomSheetBehavior.STATE_COLLAPSED
}

@JvmName("expandBottomSheetOf")
fun BottomSheetBehavior<*>.expandBottomSheet() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

/**
 * Removes the callback that disableDragging adds. The same callback instance must be passed to
 * both for the removal to take effect.
 */
fun BottomSheetBehavior<View>.enableDragging(callback: BottomSheetBehavior.BottomSheetCallback) {
    isHideable = false
    state = BottomSheetBehavior.STATE_COLLAPSED
    removeBottomSheetCallback(callback)
}

/**
 * Both functions first reset the sheet to collapsed and non-hideable. Only the callback's
 * registration differs between them.
 */
fun BottomSheetBehavior<View>.disableDragging(callback: BottomSheetBehavior.BottomSheetCallback) {
    isHideable = false
    state = BottomSheetBehavior.STATE_COLLAPSED
    addBottomSheetCallback(callback)
}
