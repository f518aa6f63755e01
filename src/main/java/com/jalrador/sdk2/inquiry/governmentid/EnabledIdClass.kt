/*
 * Parcelable bundle pairing a display icon and name with a government ID capture configuration.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnabledIdClass(
    @JvmField val icon: IdIcon,
    @JvmField val idConfig: GovernmentIdSelection,
    @JvmField val name: String,
): Parcelable
