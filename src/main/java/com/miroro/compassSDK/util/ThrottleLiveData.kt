package com.miroro.compassSDK.util

import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Custom data wrapper for throttling [LiveData] so that it does not emit values that come too frequently.
 * Values posted within the delay after the latest emission are dropped.
 */
class ThrottleLiveData<T> : MutableLiveData<T> {
    /**
     * Starts true so the first posted value always goes through.
     */
    val atomicBoolean = AtomicBoolean(true)
    private var delay = 0L

    constructor(value: T, delay: Long) : super(value) {
        this.delay = delay
    }

    constructor(delay: Long) : super() {
        this.delay = delay
    }

    /**
     * Leading-edge throttle: the first value in each window is posted, and later ones within delay
     * ms are discarded, not deferred. Only postValue is throttled, so setValue bypasses the
     * window.
     */
    override fun postValue(value: T) {
        //Here we set the flag false so that for the delay it cannot receive any value
        if (atomicBoolean.compareAndSet(true, false)) {
            super.postValue(value)
            //Here we start the timer which will set the flag true after the delay
            CoroutineScope(Dispatchers.Default).launch {
                delay(delay)
                atomicBoolean.set(true)
            }

        }
    }
}
