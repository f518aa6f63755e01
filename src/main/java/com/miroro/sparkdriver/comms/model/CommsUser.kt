/*
 * Holds one driver UUID; equality on it drives the CommsManager sync.
 */
package com.miroro.sparkdriver.comms.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
data class CommsUser(
    val driverUUID: String,
) : Parcelable, Serializable
