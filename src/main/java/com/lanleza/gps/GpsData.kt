/*
 * Shares one observable float process-wide; it holds no value until set.
 */
package com.lanleza.gps

import androidx.lifecycle.MutableLiveData

object GpsData {
    val averageAntennaSNR = MutableLiveData<Float>()
}
