/*
 * Turns metre distances into coordinate offsets, either by flat degree steps on a sphere of
 * EARTH_RADIUS metres or by SphericalUtil headings, to find square corners and to widen map bounds
 * to a minimum size.
 */
package com.miroro.sparkdriver.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

public class DistanceUtil {
    private static final double ANGLE_225 = 225.0d;
    private static final double ANGLE_45 = 45.0d;
    private static final double EARTH_RADIUS = 6366198.0d;

    private static double meterToLatitude(double d) {
        return Math.toDegrees(d / EARTH_RADIUS);
    }

    /**
     * Divides by cos(latitude) because a degree of longitude covers fewer metres away from the
     * equator: 707 m is about 0.0064° at the equator but about 0.0127° at 60° latitude.
     */
    private static double meterToLongitude(double d, double d2) {
        return Math.toDegrees(d / (Math.cos(Math.toRadians(d2)) * EARTH_RADIUS));
    }

    private static LatLng move(LatLng latLng, double d, double d2) {
        double dMeterToLongitude = meterToLongitude(d2, latLng.latitude);
        double dMeterToLatitude = meterToLatitude(d);
        return new LatLng(latLng.latitude + dMeterToLatitude, latLng.longitude + dMeterToLongitude);
    }

    /**
     * The corner of a square with half-side d lies d·√2 along the diagonal; d = 100 m gives a
     * point about 141.4 m away, at heading 45° for northeast or 225° for southwest.
     */
    private static LatLng getLatLngFromCorner(LatLng latLng, double d, double d2) {
        return SphericalUtil.computeOffset(latLng, d * Math.sqrt(2.0d), d2);
    }

    public static LatLng getLatLngFromNortheastCorner(LatLng latLng, double d) {
        return getLatLngFromCorner(latLng, d, ANGLE_45);
    }

    public static LatLng getLatLngFromSouthwestCorner(LatLng latLng, double d) {
        return getLatLngFromCorner(latLng, d, ANGLE_225);
    }

    /**
     * The builder must already hold at least one point, since the centre comes from build(). With
     * d = 1 km, d2 = 707 m north and east and 707 m south and west, so both added corners sit
     * about 1 km from the centre.
     */
    public static void addMinimumVisibilityRadiusInKilometers(LatLngBounds.Builder builder, double d) {
        double d2 = d * 0.707d * 1000.0d;
        LatLng center = builder.build().getCenter();
        LatLng latLngMove = move(center, d2, d2);
        LatLng latLngMove2 = move(center, -d2, -d2);
        builder.include(latLngMove2);
        builder.include(latLngMove);
    }
}
