/*
 * Makes LiveData deliver each set value at most once. setValue raises the pending flag, and the
 * wrapping observer clears it with compareAndSet before forwarding. With several observers, only
 * the first to run receives the value. call() emits null for events that only signal.
 */
package com.miroro.voice.utils

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    @VisibleForTesting
    val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        super.observe(
            owner,
            { t ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        )
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before the base setValue dispatches, so the wrapped observers see it
        // as pending.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        @Suppress("UNCHECKED_CAST")
        value = null
    }
}
