package com.jalrador.sdk2.inquiry.steps.ui.components

import android.content.Context

/**
 * What a component's view is built with: the context, and styling that must wait until the
 * step's views are laid out (it needs measured sizes), run by [applyDeferred].
 */
class ComponentViewContext(val context: Context) {
    private val deferred = mutableListOf<() -> Unit>()

    fun afterLayout(action: () -> Unit) {
        deferred += action
    }

    /** Runs the waiting styling once, in the order it was asked for. */
    fun applyDeferred() {
        val actions = deferred.toList()
        deferred.clear()
        actions.forEach { it() }
    }
}
