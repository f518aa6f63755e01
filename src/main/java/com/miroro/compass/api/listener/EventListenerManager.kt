package com.miroro.compass.api.listener

import androidx.lifecycle.LifecycleObserver

import com.miroro.compass.api.listener.interfaces.HighLevelEventListener

internal object EventListenerManager: LifecycleObserver {

    const val TAG = "ListenerManager"
    /**
     * 900 and 901 are the codes ErrorManager uses for a listener failure and for not initialized.
     */
    const val LISTENER_UPDATE_ERROR = 900
    const val COMPASS_NOT_INITIALIZED = 901
    private val eventListeners = mutableListOf<HighLevelEventListener<Any>>()

    /**
     * Add a listener to be notified of events
     */
    fun addEventListener(listener: HighLevelEventListener<Any>?) {
        TAG.logv("adding listener: $listener")
        // A null listener is logged and ignored; an equal listener is added only once.
        when (listener) {
            null -> TAG.loge("Listener failed to add")
            else -> eventListeners.apply {
                if (!contains(listener)) {
                    add(listener)
                }
            }
        }
    }

    /**
     * Remove the specified [HighLevelEventListener] from further updates
     * @param listener the listener to be removed
     */
    @Suppress("unused")
    fun removeEventListener(listener: HighLevelEventListener<Any>?) {
        TAG.logv("removing listener: $listener")
        when (listener) {
            // Removing null or an unregistered listener leaves the list unchanged.
            null -> TAG.loge("Listener failed to remove")
            else -> eventListeners.remove(listener)
        }
    }

    /**
     * Update the registered listeners with the [event]
     * @param event The event to pass to the listeners
     * @param T The Type of the event
     */
    @PublishedApi
    internal fun <T : Any> updateEvent(event: T) {
        // A listener that throws is logged and skipped, so later listeners still receive the
        // event.
        eventListeners.toList().forEach {
            try {
                it.onUpdate(event)
            } catch (e: Exception) {
                e.toString().loge()
            }
        }
    }

}
