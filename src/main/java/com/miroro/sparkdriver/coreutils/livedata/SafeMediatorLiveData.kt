/*
 * MediatorLiveData seeded at construction so getValue returns T, throwing if the stored value is
 * null.
 */
package com.miroro.sparkdriver.coreutils.livedata

import androidx.lifecycle.MediatorLiveData

class SafeMediatorLiveData<T>(initialValue: T): MediatorLiveData<T>() {
    init {
        setValue(initialValue)
    }

    override fun getValue(): T {
        return super.getValue()!!
    }
}
