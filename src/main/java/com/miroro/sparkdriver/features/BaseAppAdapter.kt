package com.miroro.sparkdriver.features

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The base adapter observes the view lifecycle once it is attached to a RecyclerView.
 * When onDestroy() is called the clear() function is performed to remove all items
 * from the adapter.
 */
abstract class BaseAppAdapter(items: List<IFlexible<*>> = mutableListOf(), private val viewLifecycle: Lifecycle?)
    : FlexibleAdapter<IFlexible<*>>(items), LifecycleObserver {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The observer is registered on attach rather than at construction. With a null lifecycle
        // nothing is registered, so clear() never runs automatically and the caller must clear
        // items itself.
        viewLifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        clear()
    }
}
