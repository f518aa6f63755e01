package com.miroro.compassSDK.android.components.lifecycle

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A [MediatorLiveData] subclass that alters the dispatching of events
 *
 * When [SingleEventCondition.isSingleEvent] holds for a value, each observer receives it only once after
 * [setValue] is called; it is not delivered again until [setValue] is called again on this instance.
 *
 * @param T The type of data this LiveData stores
 */
internal open class SingleEventMediatorLiveData<T>(
    private val condition: SingleEventCondition<T> = object : SingleEventCondition<T> {
        /**
         * By default, every value counts as a single event.
         */
        override fun isSingleEvent(t: T) = true
    }
) : MediatorLiveData<T>() {

    internal interface SingleEventCondition<T> {
        fun isSingleEvent(t: T): Boolean
    }

    @VisibleForTesting
    internal val conditionalObservers: MutableSet<ConditionalDispatchObserver<in T>> = mutableSetOf()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observe call makes a new wrapper, so one observer registered twice gets two
        // wrappers.
        val conditionalDispatchObserver = ConditionalDispatchObserver(observer, condition)
        conditionalObservers.add(conditionalDispatchObserver)
        super.observe(owner, conditionalDispatchObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        conditionalObservers.iterator().let { iterator ->
            while (iterator.hasNext()) {
                val wrapper = iterator.next()
                if (wrapper == observer || wrapper.observer == observer) {
                    iterator.remove()
                    super.removeObserver(wrapper)
                }
            }
        }
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(value: T) {
        // Re-arm every wrapper before dispatching, so each observer gets this new value exactly
        // once. Arming after super.setValue would suppress it.
        conditionalObservers.forEach { it.invalidate() }
        super.setValue(value)
    }

    internal class ConditionalDispatchObserver<T>(val observer: Observer<in T>, val condition: SingleEventCondition<T>) : Observer<T> {
        private var sendEvent = false

        fun invalidate() {
            sendEvent = true
        }

        override fun onChanged(t: T) {
            // Values that are not single events always pass through.
            if (sendEvent || !condition.isSingleEvent(t)) {
                observer.onChanged(t)
            }
            // Cleared after every call, so LiveData's redelivery of the last value (e.g. when an
            // owner becomes active again) is dropped for single-event values.
            sendEvent = false
        }
    }
}
