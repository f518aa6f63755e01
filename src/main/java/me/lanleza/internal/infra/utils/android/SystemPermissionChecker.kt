/*
 * Offers a one-off, synchronous check of whether location permission is granted right now.
 */
package me.lanleza.internal.infra.utils.android

import androidx.annotation.Keep

import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
internal interface SystemPermissionChecker : DiProvidable {
    fun isLocationPermissionGranted() : Boolean
}
