package com.miroro.sparkdriver.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * A list adapter tied to a view's lifecycle: its items are dropped when the view is destroyed, so
 * the list holds nothing of a destroyed view.
 */
class LifecycleAdapter(
    items: List<IFlexible<*>>? = null,
    private val lifecycle: Lifecycle
) : FlexibleAdapter<IFlexible<*>>(items), DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        clear()
        lifecycle.removeObserver(this)
    }
}
