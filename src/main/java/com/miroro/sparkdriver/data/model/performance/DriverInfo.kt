/*
 * Parcelable driver id with a stress test flag that defaults to false.
 */
package com.miroro.sparkdriver.data.model.performance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DriverInfo(
    val driverId: String,
    val stressTestOrder: Boolean = false,
) : Parcelable
