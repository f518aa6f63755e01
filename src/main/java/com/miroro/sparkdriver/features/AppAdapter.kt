package com.miroro.sparkdriver.features

import androidx.lifecycle.Lifecycle
import eu.davidea.flexibleadapter.items.a_2

/**
 * Items are cleared on ON_DESTROY only when a lifecycle is given.
 */
class AppAdapter(items: List<a_2<*>> = mutableListOf(), viewLifecycle: Lifecycle?)
    : BaseAppAdapter(items, viewLifecycle)
