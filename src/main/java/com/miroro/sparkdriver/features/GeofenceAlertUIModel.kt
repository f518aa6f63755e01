/*
 * Carries everything a geofence arrival alert needs to draw its map: the destination and its icon,
 * the radius, trip and stop ids, the driver's location, the triggering and validation sources, and
 * a zoom level. It flattens all of this into a Parcel so the alert can cross component boundaries.
 * writeToParcel and createFromParcel must keep the same field order, because a Parcel is read back
 * strictly by position.
 */
package com.miroro.sparkdriver.features

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum

data class GeofenceAlertUIModel(
    val destination: LocationDetails,
    val destinationIconUrl: String? = null,
    val destinationIconRes: Int? = null,
    val geofenceRadius: Int,
    val tripId: String,
    val stopId: String,
    val location: Location,
    val fraudDetectionSource: FraudDetectionSourceEnum,
    val validationSource: EstimatedArrivalTimeValidationSource,
    val zoomFactor: Float
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(destination, flags)
        writeString(destinationIconUrl)
        // presence flag followed by the value when the icon resource is set
        if (destinationIconRes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(destinationIconRes)
        }
        writeInt(geofenceRadius)
        writeString(tripId)
        writeString(stopId)
        writeParcelable(location, flags)
        writeString(fraudDetectionSource.name)
        writeString(validationSource.name)
        writeFloat(zoomFactor)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * Parcelable framework looks up when it rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<GeofenceAlertUIModel> {
        /**
         * The two enums travel as their names and come back through valueOf, so a string that
         * matches no constant throws IllegalArgumentException during reading.
         */
        override fun createFromParcel(parcel: Parcel) = GeofenceAlertUIModel(
            parcel.readParcelable(GeofenceAlertUIModel::class.java.classLoader)!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(GeofenceAlertUIModel::class.java.classLoader)!!,
            FraudDetectionSourceEnum.valueOf(parcel.readString()!!),
            EstimatedArrivalTimeValidationSource.valueOf(parcel.readString()!!),
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<GeofenceAlertUIModel?> = arrayOfNulls(size)
    }
}
