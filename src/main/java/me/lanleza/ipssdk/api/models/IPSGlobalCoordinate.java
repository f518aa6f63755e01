package me.lanleza.ipssdk.api.models;

import androidx.annotation.Keep;

/** A point on the globe: latitude and longitude in degrees, altitude in metres. */
@Keep
public interface IPSGlobalCoordinate {
    double getLatitude();

    double getLongitude();

    double getAltitude();
}
