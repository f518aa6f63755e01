/*
 * Shares two observable values of any type process-wide, both unset at first.
 */
package com.lanleza.proximity

import androidx.lifecycle.MutableLiveData

object ProximityData {
    val proximityState = MutableLiveData<Any>()
    val proximityTriggerState = MutableLiveData<Any>()
}
