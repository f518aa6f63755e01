/*
 * Enumerates every trip status, marks a subset as started trips, and maps status strings back to
 * constants. getFromValue matches the exact, case-sensitive constant name. Null or unknown text
 * falls back to RECEIVED, so a caller cannot tell an unknown status from a real RECEIVED one.
 */
package com.miroro.sparkdriver.data.model;

import java.util.Arrays;
import java.util.List;

/**
 * The Enum for all statuses that can be set for a Trip.
 *
 */
public enum TripStatus {
    RECEIVED,
    LOADED,
    DISPATCHED,
    ENROUTE_TO_PICKUP,
    @Deprecated ARRIVED_AT_STORE,
    ARRIVED_AT_PICKUP,
    ENROUTE_TO_DROPOFF,
    DELIVERED,
    COURIER_DRIVER_CANCELLED,
    REJECTED,
    UNDELIVERED,
    ASSIGNED,
    EMPTY_MANIFEST,
    ENROUTE_TO_STORE,
    ARRIVED_AT_STORE_RETURN,
    ARRIVED_AT_STORE_RETURN_FREELANCER,
    TRIP_TO_RETURN,
    CONFIRM_DROPOFF_REJECTED_ORDERS,
    RETURNED_TO_STORE,
    MILEAGE_SENT,
    COMPLETED,
    @Deprecated ARRIVED_AT_CUSTOMERS_LOCATION,
    ARRIVED_AT_DROPOFF,
    OFFER_PUBLISHED,
    CREATED,
    REJECTED_TRIP_UNASSIGNED,
    REJECTED_TRIP_ASSIGNED,
    TRIP_ASSIGNED,
    TRIP_UNASSIGNED,
    TRIP_STARTED,
    ACCEPTED,
    ARRIVED_AT_DOCK_DOOR,
    DOOR_SCAN_COMPLETED,
    LOADING,
    APPROVAL_REQUESTED,
    APPROVED;

    /**
     * Membership list for containsStartedStatus. Any status not listed counts as not started,
     * including TRIP_STARTED, ASSIGNED and RECEIVED, while the deprecated ARRIVED_AT_STORE is
     * still included.
     */
    private static final List<TripStatus> startedTripStatuses = Arrays.asList(
            DISPATCHED,
            ENROUTE_TO_PICKUP,
            ARRIVED_AT_STORE,
            ARRIVED_AT_PICKUP,
            ENROUTE_TO_DROPOFF,
            ENROUTE_TO_STORE,
            ARRIVED_AT_STORE_RETURN,
            TRIP_TO_RETURN,
            RETURNED_TO_STORE,
            ARRIVED_AT_DOCK_DOOR,
            DOOR_SCAN_COMPLETED,
            LOADING,
            APPROVAL_REQUESTED,
            APPROVED

    );

    /**
     * Linear scan of the fixed list; a null status finds no match and returns false.
     */
    public static boolean containsStartedStatus(TripStatus status) {
        return startedTripStatuses.contains(status);
    }

    /**
     * Loops over values() comparing name(); for example "DELIVERED" returns DELIVERED, but
     * "delivered" or "" returns RECEIVED.
     */
    public static TripStatus getFromValue(String value) {
        if (value != null) {
            for (TripStatus tripStatus : values()) {
                if (tripStatus.name().equals(value)) {
                    return tripStatus;
                }
            }
        }

        return TripStatus.RECEIVED; // fallback for any unsupported status
    }
}
