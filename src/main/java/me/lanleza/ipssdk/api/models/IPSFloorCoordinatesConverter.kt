package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/** Converts between the SDK's coordinates on a floor and the app's own coordinates for it. */
@Keep
interface IPSFloorCoordinatesConverter {
    fun convertFromLanleza(coordinate: IPSCoordinate): IPSCoordinate

    fun convertFromLanleza(heading: IPSHeading): IPSHeading

    fun convertToLanleza(coordinate: IPSCoordinate): IPSCoordinate
}
