/*
 * Parcelable holder for a body, a title and a CustomData payload.
 */
package com.miroro.sparkdriver.data.model.inapp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Request(
    val body: String,
    val title: String,
    val customData: CustomData,
) : Parcelable
