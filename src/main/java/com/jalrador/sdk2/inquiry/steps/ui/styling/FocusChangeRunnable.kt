package com.jalrador.sdk2.inquiry.steps.ui.styling

import kotlin.jvm.internal.Ref

/**
 * A [Runnable] that passes a focus change to the callback currently held in [holder], if any.
 */
class FocusChangeRunnable(
    private val holder: Ref.ObjectRef<((Boolean) -> Unit)?>,
    private val hasFocus: Boolean
) : Runnable {
    /**
     * The callback is read when the runnable runs, not when it is posted. A null element makes
     * this a no-op, which happens when no background color was styled.
     */
    override fun run() {
        /**
         * Calls the current implementation that is attached to the holder.
         */
        (holder.element)?.invoke(hasFocus)
    }
}
