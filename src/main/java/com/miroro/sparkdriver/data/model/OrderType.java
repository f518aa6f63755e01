/*
 * Enumerates order types; getFromValue matches a name ignoring case, so "grd" gives GRD, and null
 * or unknown text gives UNKNOWN.
 */
package com.miroro.sparkdriver.data.model;

public enum OrderType {
    GRP,
    GRD,
    GRSP,
    UNKNOWN;

    public static OrderType getFromValue(final String type) {
        for (final OrderType orderType : values()) {
            if (orderType.name().equalsIgnoreCase(type)) {
                return orderType;
            }
        }
        return UNKNOWN;
    }
}
