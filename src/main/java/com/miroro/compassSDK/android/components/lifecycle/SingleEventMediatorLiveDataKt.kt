/*
 * Turns any LiveData into one that mirrors its values but delivers each value to each observer
 * only once per emission.
 */
@file:JvmName("SingleEventMediatorLiveDataKt")

package com.miroro.compassSDK.android.components.lifecycle

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.toSingleEventLiveData(): LiveData<T> = SingleEventMediatorLiveData<T>().also {
    // Each source value goes through setValue, which re-arms every wrapped observer before
    // dispatch.
    it.addSource(this) { t ->
        it.setValue(t)
    }
}
