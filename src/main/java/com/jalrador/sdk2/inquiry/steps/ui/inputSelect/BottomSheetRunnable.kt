/*
 * Runnable that expands a bottom sheet: directly when showSheet is false, otherwise by handing an
 * ExpandSheetAction to RunAfterKeyboardShown inside a coroutine.
 */
package com.jalrador.sdk2.inquiry.steps.ui.inputSelect

import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalrador.sdk2.inquiry.shared.getHostActivity
import kotlinx.coroutines.launch

class BottomSheetRunnable(
    private val showSheet: Boolean,
    private val holder: ViewHolder,
    private val behavior: BottomSheetBehavior<*>
) : Runnable {
    override fun run() {
        if (showSheet) {
            ViewHolder.ExpandSheetAction(this@BottomSheetRunnable.behavior).apply {
                // When the context yields no host activity, nothing is launched and the sheet is
                // left as it is.
                holder.root.context.getHostActivity()?.lifecycleScope?.launch {
                    RunAfterKeyboardShown(this@BottomSheetRunnable.holder.root, this@apply)
                }
            }
        } else {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }
}
