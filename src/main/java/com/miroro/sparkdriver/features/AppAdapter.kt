/*
 * Concrete adapter that passes its items and view lifecycle unchanged to the base adapter.
 */
package com.miroro.sparkdriver.features

import androidx.lifecycle.Lifecycle
import eu.davidea.flexibleadapter.items.IFlexible

class AppAdapter(items: List<IFlexible<*>> = mutableListOf(), lifecycle: Lifecycle?)
    : BaseAppAdapter(items, lifecycle)
