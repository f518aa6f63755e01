package com.miroro.sparkdriver.coreutils.livedata

/**
 * A MVVM Notification event that can be consumed only once. Best for simple void return types.
 */
open class ViewEvent {
    private var hasNotBeenHandled: Boolean = true

    /**
     * Runs the block only the first time and marks the event as handled.
     */
    fun doIfNotHandled(block: () -> Unit) {
        // The flag is cleared before the block runs, so a re-entrant or throwing block still
        // counts as handled.
        if (hasNotBeenHandled) {
            hasNotBeenHandled = false
            block()
        }
    }
}
