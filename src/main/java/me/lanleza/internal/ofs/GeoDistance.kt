package me.lanleza.internal.ofs

import android.location.Location

/** Distances on the WGS-84 ellipsoid, in metres, between points given in degrees. */
object GeoDistance {
    @JvmStatic
    fun between(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
        val result = FloatArray(1)
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, result)
        return result[0].toDouble()
    }
}
