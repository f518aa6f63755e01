package com.miroro.compassSDK.storeLocation

import com.lanleza.model.d
import com.lanleza.model.f

object StoreLocator {
    /**
     * Only "US" with a positive store number yields site data. Any other country, or a store
     * number of zero or below, returns null.
     */
    fun getSiteData(country: String = "US", storeNumber: Int, buildingId: String, name: String = ""): f? {
        // A few stores carry fixed coordinates. The first match wins, so these checks must stay
        // ahead of the generic storeNumber > 0 branch.
        return if (country == "US" && storeNumber == 4108) {
            val geoLocation = d(36.19589345431232, -94.18459441117514, 87.0)
            val geomagneticOrigin = com.miroro.compassSDK.models.StoreMeasurement(value = -515.67060168).measurement
            val orientation = com.miroro.compassSDK.models.StoreMeasurement(value = -40.56029608).measurement
            f(name, geoLocation, geomagneticOrigin, orientation, buildingId)
        } else if (country == "US" && storeNumber == 2883) {
            val geoLocation = d(33.096846591351245, -96.79972773587998, 204.0)
            val geomagneticOrigin = com.miroro.compassSDK.models.StoreMeasurement(value = -1001.64357584).measurement
            val orientation = com.miroro.compassSDK.models.StoreMeasurement(value = -241.03378108).measurement
            f(name, geoLocation, geomagneticOrigin, orientation, buildingId)
        } else if (country == "US" && storeNumber == 2280) {
            val geoLocation = d(37.40073122528902, -122.10968536342787, 38.0)
            val geomagneticOrigin = com.miroro.compassSDK.models.StoreMeasurement(value = -417.58).measurement
            val orientation = com.miroro.compassSDK.models.StoreMeasurement(value = -84.19).measurement
            f(name, geoLocation, geomagneticOrigin, orientation, buildingId)
        } else if (country == "US" && storeNumber > 0) {
            f(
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
