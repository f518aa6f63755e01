/*
 * Returns hard-coded site data for a few store numbers. Only country "US" ever yields a result:
 * store numbers 4108, 2883 and 2280 get a fixed GeoPoint plus geomagnetic origin and orientation
 * values built through StoreMeasurement. Any other positive number gets a StoreLocation with those
 * three left null, and every other input, such as storeNumber 0 or country "CA", returns null. The
 * name and buildingId are handed to StoreLocation as given.
 */
package com.miroro.compassSDK.storeLocation

import com.lanleza.model.GeoPoint
import com.lanleza.model.StoreLocation

object StoreLocator {
    fun getSiteData(country: String = "US", storeNumber: Int, buildingId: String?, name: String? = ""): StoreLocation? {
        return if (country == "US" && storeNumber == 4108) {
            val geoLocation = GeoPoint(36.19589345431232, -94.18459441117514, 87.0)
            val geomagneticOrigin = com.miroro.compassSDK.models.StoreMeasurement(feet = -515.67060168).measurement
            val orientation = com.miroro.compassSDK.models.StoreMeasurement(feet = -40.56029608).measurement
            StoreLocation(name, geoLocation, geomagneticOrigin, orientation, buildingId)
        } else if (country == "US" && storeNumber == 2883) {
            val geoLocation = GeoPoint(33.096846591351245, -96.79972773587998, 204.0)
            val geomagneticOrigin = com.miroro.compassSDK.models.StoreMeasurement(feet = -1001.64357584).measurement
            val orientation = com.miroro.compassSDK.models.StoreMeasurement(feet = -241.03378108).measurement
            StoreLocation(name, geoLocation, geomagneticOrigin, orientation, buildingId)
        } else if (country == "US" && storeNumber == 2280) {
            val geoLocation = GeoPoint(37.40073122528902, -122.10968536342787, 38.0)
            val geomagneticOrigin = com.miroro.compassSDK.models.StoreMeasurement(feet = -417.58).measurement
            val orientation = com.miroro.compassSDK.models.StoreMeasurement(feet = -84.19).measurement
            StoreLocation(name, geoLocation, geomagneticOrigin, orientation, buildingId)
        } else if (country == "US" && storeNumber > 0) {
            StoreLocation(
                name,
                null,
                null,
                null,
                buildingId
            )
        } else {
            null
        }
    }
}
