/*
 * Treats a LatLng as invalid when its latitude or its longitude is zero.
 */
package com.miroro.sparkdriver.extensions

import com.google.android.gms.maps.model.LatLng

fun LatLng.isValid() = !latitude.isEqualsToZero() && !longitude.isEqualsToZero()
